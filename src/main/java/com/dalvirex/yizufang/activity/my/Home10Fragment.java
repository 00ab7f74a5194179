/*
 * Lists the user's published items of type "3" a page at a time, in a swipeable list inside a
 * pull-to-refresh scroll view. initView creates the UserSq requester, finds listView and reads
 * access_id from shared preferences. initData then wires pull-down to reload page 1, pull-up to
 * fetch the next page, and a swipe action that deletes a row. success closes the dialog, ends the
 * refresh, and then either merges a page into dataList or reloads page 1 after a delete; onFaild
 * closes the dialog and undoes a failed page step. onResume reloads page 1 each time the fragment
 * resumes.
 */
package com.dalvirex.yizufang.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.yizufang.adapter.Jiaoliu5Adapter;
import com.dalvirex.yizufang.base.YizufangFragment;
import com.dalvirex.yizufang.bean.MyfabusheghuolistBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.pre.UserSq;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Home10Fragment extends YizufangFragment {


    /**
     * It is found by id in initView rather than bound, so it stays null until initView runs;
     * initData uses it and must come after.
     */
    SwipeMenuListView listView;
    @Bind(R.id.pullto)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    @Bind(R.id.rl_kongbaiye)
    RelativeLayout rl_kongbaiye;

    UserSq userSq;
    /**
     * Every adapter built here shares this list; pages are appended to it and page 1 clears it
     * first, so a new adapter sees the same contents.
     */
    List<MyfabusheghuolistBean.ResultBean> dataList = new ArrayList<>();
    Jiaoliu5Adapter adapter;
    String type = "3";
    private int pageNumber = 1;
    /**
     * Sent as a string; the pull-up check multiplies by the literal 10, so both must change
     * together.
     */
    private String pageSize = "10";
    private LinearLayoutManager mLinearLayoutManager;
    private String access_id = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuodelete1;
    }

    @Override
    public void initData(View view) {
        // Each row's swipe menu holds one delete item, 90dp wide, with a white size-16 title on a
        // red background.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFC, 0x35,
                        0x35)));
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);

            }
        };
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                showDialog(null);
                userSq.getmyfabushenghuolist(access_id, type, pageNumber, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A full page holds 10 items, so fewer than pageNumber * 10 items means the last
                // page came back short. With pageNumber 2 and 17 items, 17 < 20, so nothing is
                // requested; with 20 items, page 3 is requested. The indicator is closed a second
                // later because no request will reach success to close it.
                if (dataList.size() < pageNumber * 10) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // The page number goes up before the request. If the request fails, onFaild
                    // steps it back.
                    pageNumber = pageNumber + 1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id, type, pageNumber, pageSize);
                }
            }
        });
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The position is saved in delPos, and the delete sends the row's id with the
                // fixed value "2"; returning false lets the library close the menu.
                delPos = position;
                showDialog(null);
                userSq.getdeletemyfabuzhizu(access_id, dataList.get(position).getId(), "2");
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ShfwXqActivity.class);
                intent.putExtra("lifeId", dataList.get(i).getId());
                intent.putExtra("fabu", "delete");
                startActivity(intent);
            }
        });
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 90dp at density 3.0
     * gives 270px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        showDialog(null);
        userSq.getmyfabushenghuolist(access_id, type, pageNumber, pageSize);
        // The adapter is built after the request is sent and wraps the same dataList that ershou
        // later fills.
        adapter = new Jiaoliu5Adapter(getContext(), dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        userSq = new UserSq(this);
        listView = (SwipeMenuListView) view.findViewById(R.id.listView);
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Every reply ends the pull indicator, whether it answers a list request or a delete.
        scrollView.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Url_Myfabushenghuolist:
                ershou(obj);
                break;
            case ReturnCode.Url_GetDeleteFabu:
                BaseBean baseBean = (BaseBean) obj;
                // After a delete, the list reloads from page 1 instead of removing delPos locally,
                // so the server decides which rows remain.
                if (baseBean.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    pageNumber = 1;
                    showDialog(null);
                    userSq.getmyfabushenghuolist(access_id, type, pageNumber, pageSize);
                    adapter = new Jiaoliu5Adapter(getContext(), dataList);
                    listView.setAdapter(adapter);
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
        }
    }

    private void ershou(Object obj) {
        MyfabusheghuolistBean bean = (MyfabusheghuolistBean) obj;
        if (bean.isSuccess()) {
            // The empty-state layout shows only when page 1 comes back empty. An empty later page
            // leaves the items already held on screen.
            if (pageNumber == 1 && bean.getResult().size() < 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
                rl_kongbaiye.setVisibility(View.GONE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
                rl_kongbaiye.setVisibility(View.VISIBLE);
            }
            if (pageNumber == 1) {
                dataList.clear();
            }
            dataList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    int delPos = 0;

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // ButterKnife's unbind sets scrollView to null, so a late failure must check it before
        // use.
        if (scrollView != null) {
            scrollView.onRefreshComplete();
        }
        // Only a failed list request steps back; a failed delete leaves the page number alone, and
        // page 1 is never lowered.
        if (requestCode == ReturnCode.Url_Myfabushenghuolist && pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
    }
}
