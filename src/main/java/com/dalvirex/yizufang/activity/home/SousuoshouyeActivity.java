/*
 * Finds rental listings whose text matches what is typed in et_sousuo, within the location stored
 * in shared preferences, and opens ZhizuXqActivity for a tapped row. The search button sends the
 * request through MainPre. success replaces dataList, and the adapter redraws from that same list.
 * The item click reads dataList by position, so it depends on the adapter showing that list in
 * order.
 */
package com.dalvirex.yizufang.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.adapter.ZhizuAdapter;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.HomeZhizuBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.pre.MainPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the listings of the stored location by a word of their title.
 */
public class SousuoshouyeActivity extends YizufangActivity {

    EditText et_sousuo;
    ListView listView;
    MainPre mainPre;
    ZhizuAdapter adapter;
    /**
     * Shared with ZhizuAdapter by reference; it is cleared and refilled but never reassigned, so
     * the adapter keeps seeing the current data.
     */
    List<HomeZhizuBean.ResultBean> dataList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_sousuoshouye;
    }

    @Override
    public void initView() {
        setTitleText("搜索");
        et_sousuo = (EditText) findViewById(R.id.et_sousuo);
        listView = (ListView) findViewById(R.id.listView);
        mainPre = new MainPre(this);
    }

    @Override
    public void initData() {
        adapter = new ZhizuAdapter(dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SousuoshouyeActivity.this, ZhizuXqActivity.class);
                intent.putExtra("fabu", "shouye");
                // The id goes under "houseOwnerd", the exact key ZhizuXqActivity reads in
                // initView.
                intent.putExtra("houseOwnerd", dataList.get(i).getId());
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(null);
                // Always asks for page 1 with "10", using the untrimmed box text; an empty box
                // still sends a request.
                mainPre.gethomezhizulist(SharePreferenceUtil.getSharedStringData(SousuoshouyeActivity.this, "nation"),
                        SharePreferenceUtil.getSharedStringData(SousuoshouyeActivity.this, "province"),
                        SharePreferenceUtil.getSharedStringData(SousuoshouyeActivity.this, "city"),
                        1, "10", et_sousuo.getText().toString());
            }
        });
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_Gethomezhizulist:
                HomeZhizuBean bean = (HomeZhizuBean) obj;
                if (bean.isSuccess()) {
                    // Each successful response replaces the previous results instead of adding to
                    // them.
                    dataList.clear();
                    dataList.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed search leaves the earlier results in place and shows no message.
        dismissDialog();
    }
}
