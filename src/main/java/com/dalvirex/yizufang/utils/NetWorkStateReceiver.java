/*
 * For any broadcast it receives, it shows a toast only when NetworkUtil reports no connected
 * network.
 */
package com.dalvirex.yizufang.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvirex.baseproject.utils.UIUtils;

/**
 * 网络状态变化：断网时提示
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            UIUtils.showToastSafe("请检查您的网络");
        }
    }
}
