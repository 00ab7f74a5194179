/*
 * Shows the service list with the same rows and detail callback as JiaoliuershouAdapter1, passing
 * the list and callback straight through.
 */
package com.dalvirex.yizufang.adapter;

import android.content.Context;

import com.dalvirex.yizufang.bean.GuanJiaListBean;
import com.dalvirex.yizufang.callback.ShXqCallBack;

import java.util.List;

/**
 * 管家列表: 与二手列表同样的行
 */
public class GuanJiaListAdapter extends JiaoliuershouAdapter1 {

    public GuanJiaListAdapter(Context context, List<GuanJiaListBean.ResultBean.ServiceListBean> list, ShXqCallBack callBack) {
        super(context, list, callBack);
    }
}
