/*
 * Lists the logged-in user's system messages in a two-line list and deletes a message on long
 * press. initData creates the presenter and reads access_id before loading. The long-press handler
 * needs both to be set by the time any row exists. Results return through success, keyed by
 * request code. A list response rebuilds dataList and the parallel rows maps, and a successful
 * delete reloads the list. A failure only closes the progress dialog.
 */
package com.dalvirex.yizufang.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.XTXXListBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.pre.MainPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息列表（查看即标记已读），长按删除
 */
public class MessageSystemDetailActivity extends YizufangActivity {

    ListView lv_message;
    MainPre mainPre;
    String access_id = "";
    /**
     * dataList and rows stay parallel: adapter row i shows dataList entry i, and the long-press
     * handler relies on this to find the id to delete.
     */
    List<XTXXListBean.ResultBean> dataList = new ArrayList<>();
    List<Map<String, String>> rows = new ArrayList<>();
    SimpleAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_message_system_detail;
    }

    @Override
    public void initView() {
        lv_message = (ListView) findViewById(R.id.lv_message);
        // The adapter maps each row's "content" to text1 and "createDate" to text2 of the built-in
        // two-line layout. It holds the rows list itself, so rows is changed in place and never
        // replaced.
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"content", "createDate"}, new int[]{android.R.id.text1, android.R.id.text2});
        lv_message.setAdapter(adapter);
        lv_message.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showDialog(null);
                // The clicked position indexes dataList directly, because rows was built from it
                // in the same order.
                mainPre.deleteMsg(access_id, dataList.get(position).getId());
                return true;
            }
        });
    }

    @Override
    public void initData() {
        setTitleText("系统消息");
        mainPre = new MainPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        getMsgList();
    }

    private void getMsgList() {
        showDialog(null);
        // Always sends the same arguments (1, 10, "1"), so a reload after a delete repeats the
        // first request instead of appending to it.
        mainPre.getMyMsgList(access_id, 1, 10, "1");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.getMyMsgList:
                XTXXListBean bean = (XTXXListBean) obj;
                if (bean.isSuccess()) {
                    // Both lists are cleared before refilling so they keep the same length;
                    // without this, a reload after a delete would duplicate entries.
                    dataList.clear();
                    rows.clear();
                    dataList.addAll(bean.getResult());
                    for (XTXXListBean.ResultBean item : dataList) {
                        Map<String, String> row = new HashMap<>();
                        row.put("content", item.getContent());
                        row.put("createDate", item.getCreateDate());
                        rows.add(row);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case ReturnCode.Request_Code_DeleteMsg:
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    // Reloads rather than dropping the row locally, so the list shows what the
                    // server now holds.
                    getMsgList();
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the dialog for either request; no message is shown and the list stays as it was.
        dismissDialog();
    }
}
