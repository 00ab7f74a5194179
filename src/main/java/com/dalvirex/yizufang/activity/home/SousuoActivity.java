/*
 * Searches life posts within the nation, province and city kept in shared preferences. The
 * "number" extra read at start picks one of two modes. "2" loads second-hand posts into
 * datalistershou, and any other value loads the service list into dataList. The same check picks
 * the adapter in initData, the request in the search handler and the list read by shxq, so all
 * three stay in step. Each search replaces the shown results in success. A row's detail callback
 * opens ShfwXqActivity with the number as its type.
 */
package com.dalvirex.yizufang.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.yizufang.adapter.GuanJiaListAdapter;
import com.dalvirex.yizufang.adapter.JiaoliuershouAdapter1;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.GuanJiaListBean;
import com.dalvirex.yizufang.bean.ShengErshouBean;
import com.dalvirex.yizufang.callback.ShXqCallBack;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.pre.ShenghuoPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the housekeeper tab's list by title: "2" the second-hand posts, "3" the housekeepers.
 */
public class SousuoActivity extends YizufangActivity implements ShXqCallBack {

    EditText et_sousuo;
    ListView listView;
    ShenghuoPre shenghuoPre;
    List<ShengErshouBean.ResultBean> datalistershou = new ArrayList<>();
    List<GuanJiaListBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();
    JiaoliuershouAdapter1 adapterEr;
    GuanJiaListAdapter adapter;
    /**
     * Read once in initView from the intent; null or any value other than "2" takes the
     * non-second-hand branch everywhere.
     */
    private String number;

    @Override
    public int setLayoutId() {
        return R.layout.activity_sousuo;
    }

    @Override
    public void initView() {
        setTitleText("搜索");
        et_sousuo = (EditText) findViewById(R.id.et_sousuo);
        listView = (ListView) findViewById(R.id.listView);
        shenghuoPre = new ShenghuoPre(this);
        number = getIntent().getStringExtra("number");
    }

    @Override
    public void initData() {
        if ("2".equals(number)) {
            et_sousuo.setHint("请输入二手物品名");
            // Only the adapter for the current mode is created, so success relies on each response
            // type arriving only in its own mode.
            adapterEr = new JiaoliuershouAdapter1(this, datalistershou, this);
            listView.setAdapter(adapterEr);
        } else {
            et_sousuo.setHint("可搜索区域");
            adapter = new GuanJiaListAdapter(this, dataList, this);
            listView.setAdapter(adapter);
        }
        findViewById(R.id.tv_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location is read on every click, so preference changes made after the screen
                // opened are used.
                String nation = SharePreferenceUtil.getSharedStringData(SousuoActivity.this, "nation");
                String province = SharePreferenceUtil.getSharedStringData(SousuoActivity.this, "province");
                String city = SharePreferenceUtil.getSharedStringData(SousuoActivity.this, "city");
                String searchName = et_sousuo.getText().toString();
                showDialog(null);
                // Both requests start at page 1 with "10"; the second-hand call also passes "2" as
                // its first argument.
                if ("2".equals(number)) {
                    shenghuoPre.getseszsy("2", nation, province, city, 1, "10", searchName);
                } else {
                    shenghuoPre.zhaoGuanJiaList(nation, province, city, 1, "10", searchName);
                }
            }
        });
    }

    @Override
    public void shxq(int position) {
        Intent intent = new Intent(this, ShfwXqActivity.class);
        intent.putExtra("type", number);
        // The position comes from the adapter through ShXqCallBack and indexes whichever list
        // backs the current adapter. For example, with number "2", position 0 sends the id of the
        // first entry in datalistershou.
        intent.putExtra("lifeId", "2".equals(number) ? datalistershou.get(position).getId() : dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_ErshouzhaoshiyouList:
                ShengErshouBean bean = (ShengErshouBean) obj;
                if (bean.isSuccess()) {
                    // Replaces rather than appends, so each search shows only its own results.
                    datalistershou.clear();
                    datalistershou.addAll(bean.getResult());
                    adapterEr.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case ReturnCode.ZhaoGuanJiaList:
                GuanJiaListBean bean1 = (GuanJiaListBean) obj;
                if (bean1.isSuccess()) {
                    dataList.clear();
                    // These results are nested: the rows come from the result's service list, not
                    // from the result itself.
                    dataList.addAll(bean1.getResult().getServiceList());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean1.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only the dialog is closed; the previous results stay on screen.
        dismissDialog();
    }
}
