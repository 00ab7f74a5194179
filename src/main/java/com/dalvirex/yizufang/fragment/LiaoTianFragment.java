/*
 * Shows a chat tab: a Rong IM conversation list nested in container_linear, topped by a row
 * summarising the newest system message. initView creates the presenter, places the conversation
 * list with ChangeFragmentHelper and registers two broadcast receivers on the host activity.
 * onResume and the "shuaxin1" broadcast reconnect to IM with the stored token and ask MainPre for
 * the first page of system messages; the answer returns through success with
 * ReturnCode.getMyMsgList. The "shezhiId" broadcast sets the current IM user from stored
 * preferences and fetches another user's profile over HTTP to refresh the IM user cache. onDestroy
 * unregisters both receivers.
 */
package com.dalvirex.yizufang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvirex.yizufang.MyApp;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.home.MessageSystemDetailActivity;
import com.dalvirex.yizufang.adapter.GrouponListFragmentPagerAdapter;
import com.dalvirex.yizufang.base.YizufangFragment;
import com.dalvirex.yizufang.bean.HuoquziliaoBean;
import com.dalvirex.yizufang.bean.XTXXListBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.pre.MainPre;
import com.dalvirex.yizufang.rongyun.ConversationListAdapterEx;
import com.dalvirex.yizufang.utils.ChangeFragmentHelper;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LiaoTianFragment extends YizufangFragment {


    /**
     * These fields are filled by LiaoTianFragment$$ViewBinder and are null before binding and
     * after unbind.
     */
    @Bind(R.id.container_linear)
    LinearLayout container_linear;
    @Bind(R.id.linear_xitong_xiaoxi)
    LinearLayout linear_xitong_xiaoxi;
    @Bind(R.id.item_message_info1)
    TextView item_message_info1;
    @Bind(R.id.item_message_date1)
    TextView item_message_date1;
    @Bind(R.id.tv_red)
    TextView tv_red;

    private GrouponListFragmentPagerAdapter adapter;
    private ChangeFragmentHelper helper;
    private FragmentManager manager;
    /**
     * getSystemMsgList dereferences this, so initView must have created it before any refresh
     * runs.
     */
    MainPre mainPre;//引用presenter
    /**
     * It is never changed in this class, so only the first page is ever requested.
     */
    int pageNumber = 1;//系统消息列表页
    /**
     * This holds the same instance as conversationList, the fragment shown in container_linear.
     */
    Fragment fragment = null;
    private List<Fragment> dataSource = new ArrayList<>();
    @Override
    public int setLayoutId() {
        return R.layout.fragment_liaotian;
    }

    @Override
    public void initData(View view) {

    }
    /**
     * 查询系统消息
     */
    private void getSystemMsgList(){
        String access_id= SharePreferenceUtil.getSharedStringData(getContext(),"access_id");
        if (!"".equals(access_id)){
            mainPre.getMyMsgList(access_id,pageNumber,10,"0");
        }
    }
    @Override
    public void initView(View view) { mainPre=new MainPre(this);
        helper = new ChangeFragmentHelper();
        manager = getChildFragmentManager();
        conversationList = initConversationList();
        fragment = conversationList;

        helper.setTargetFragment(fragment);
        ChangeFragmentHelper.changeFragment(helper,manager,R.id.container_linear);
        IntentFilter filter = new IntentFilter();
        filter.addAction("shuaxin1");
        // Both receivers are registered on the activity, so they have to be unregistered from that
        // same activity in onDestroy.
        getActivity().registerReceiver(receiver, filter);

        IntentFilter filter1= new IntentFilter();

        filter1.addAction("shezhiId");
        getActivity().registerReceiver(receiver1,filter1);
    }
    /**
     * Handles "shuaxin1" by refreshing the system-message row and reconnecting IM with the stored
     * token.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getSystemMsgList();
            String token = SharePreferenceUtil.getSharedStringData(getContext(), "ryToken");
            MyApp.getMyApp().connect(token);
        }
    };
    /**
     * Handles "shezhiId", which carries a "userId" extra. It sets the current IM user from the
     * stored access_id, nickName and touxiang preferences, with the avatar path passed through
     * ImagePanDuanUtils.getUrl, then loads the profile for userId.
     */
    BroadcastReceiver receiver1=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String targetId = intent.getStringExtra("userId");
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(SharePreferenceUtil.getSharedStringData(getContext(),"access_id"),  SharePreferenceUtil.getSharedStringData(getContext(),"nickName"), Uri.parse(ImagePanDuanUtils.getUrl(SharePreferenceUtil.getSharedStringData(getContext(),"touxiang")))));

            findUserById(targetId);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on initView having run.
        getActivity().unregisterReceiver(receiver);
        getActivity().unregisterReceiver(receiver1);
    }
    /**
     * This holds the last parsed profile response and is overwritten by each findUserById reply.
     */
    HuoquziliaoBean bean;
    /**
     * 通过id获取用户资料
     */
    public void findUserById(String access_id){
        // It POSTs access_id as a form parameter. Only onSuccess acts; the other callbacks are
        // empty, so a failed request leaves the IM cache unchanged.
        RequestParams paramas = new RequestParams("https://app.rental.example/tenement/api/member/getMemberInfo");
        paramas.addBodyParameter("access_id",access_id);
        x.http().post(paramas, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson =new Gson();
                bean = gson.fromJson(result, HuoquziliaoBean.class);
                if (bean.isSuccess()){
                    // refreshUserInfoCache updates the name and avatar Rong IM shows for that id,
                    // taken from the response's access_id, nickName and headImage.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getResult().getAccess_id(),bean.getResult().getNickName(),Uri.parse(bean.getResult().getHeadImage())));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    public static void getList(){
        //获取会话列表
        List<Conversation> conversationList = RongIM.getInstance().getRongIMClient().getConversationList();
        //遍历会话列表

        if (conversationList != null && conversationList.size() > 0) {

            for (Conversation conversation : conversationList) {
                //选择需要更新名称的会话信息
                if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {

                }
            }
        }
    }
    /**
     * 被隐藏
     *
     * @param hidden 显示或隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // It reconnects whether hidden is true or false.
        super.onHiddenChanged(hidden);
        String token = SharePreferenceUtil.getSharedStringData(getContext(), "ryToken");
        MyApp.getMyApp().connect(token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the tab resumes, it reconnects and re-requests the system-message summary.
        String token = SharePreferenceUtil.getSharedStringData(getContext(), "ryToken");
        MyApp.getMyApp().connect(token);
        getSystemMsgList();
    }

    @OnClick(R.id.linear_xitong_xiaoxi) public void toXiTong(){
        // It opens the system-message detail screen with an empty Bundle.
        gotoActivity(MessageSystemDetailActivity.class,new Bundle());
    }
    /**
     * 请求成功
     *
     * @param obj
     * @param what
     */
    @Override
    public void success(Object obj, int what) {
        super.success(obj, what);
        // Only ReturnCode.getMyMsgList is handled here; any other code gets only the base class's
        // handling.
        switch (what) {
            case ReturnCode.getMyMsgList:
                getSystemMsgListSuccess(obj);
                break;
        }

    }
    /**
     * 查询系统消息
     * @param obj
     */
    private void getSystemMsgListSuccess(Object obj){
        // The cast holds because success routes only getMyMsgList replies here. Only the first
        // result item is shown. For example, [{content:"", unRead:2, createDate:d}] gives the
        // placeholder text, a visible tv_red and the date d.
        XTXXListBean bean= (XTXXListBean) obj;
        if (bean.isSuccess()){
            int size = bean.getResult().size();
            if (size>0){

                    if ("".equals(bean.getResult().get(0).getContent())) {
                        item_message_info1.setText("暂无系统消息");
                    } else {
                        item_message_info1.setText(bean.getResult().get(0).getContent());
                    }
                    // The unread count of the first item alone decides the red marker.
                    if (bean.getResult().get(0).getUnRead()>0){
                        tv_red.setVisibility(View.VISIBLE);
                    }else {
                        tv_red.setVisibility(View.GONE);
                    }
                    item_message_date1.setText(bean.getResult().get(0).getCreateDate());



            }else {
                // An empty list sets only the placeholder text; tv_red and the date keep whatever
                // they showed before.
                item_message_info1.setText("暂无系统消息");
            }

        }else {
            // A reply whose success flag is false shows the server's msg as a short toast and
            // leaves the row unchanged.
            Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 请求失败
     *
     * @param what
     * @param isOnCallback
     * @param ex
     */
    @Override
    public void onFaild(int what, boolean isOnCallback, Throwable ex) {
        super.onFaild(what, isOnCallback, ex);

    }
    Fragment conversationList;
    private ConversationListFragment mConversationListFragment = null;
    private Conversation.ConversationType[] mConversationsTypes = null;
    private Fragment initConversationList() {
        if (mConversationListFragment == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            // The adapter is given Rong's global context rather than this fragment's.
            listFragment.setAdapter(new ConversationListAdapterEx(RongContext.getInstance()));
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话是否显示
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话是否聚合显示
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话是否聚合显示
                    .build();
            mConversationsTypes = new Conversation.ConversationType[]{
                    Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.PUBLIC_SERVICE,
                    Conversation.ConversationType.APP_PUBLIC_SERVICE,
                    Conversation.ConversationType.SYSTEM};
            listFragment.setUri(uri);
            return mConversationListFragment = listFragment;
        } else {
            return mConversationListFragment;
        }
    }
}
