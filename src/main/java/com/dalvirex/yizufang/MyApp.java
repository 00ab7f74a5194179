/*
 * The app's Application class, built on GdDinwei, stores itself for getMyApp and opens the RongIM
 * connection with a token the caller supplies. getMyApp returns null until onCreate has run. Only
 * a successful connect has a visible effect: the user id goes out as a broadcast under action
 * shezhiId with extra userId.
 */
package com.dalvirex.yizufang;

import android.content.Intent;

import com.dalvirex.yizufang.gaodeditu.GdDinwei;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class MyApp extends GdDinwei {

    private static MyApp myApp;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
    }

    public static MyApp getMyApp() {
        return myApp;
    }

    /**
     * 连接融云，成功后广播当前用户id（聊天页据此刷新用户信息）
     */
    public void connect(String token) {
        // A wrong token and other errors are both ignored, so listeners simply receive no
        // broadcast in those cases.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userId) {
                Intent intent = new Intent("shezhiId");
                intent.putExtra("userId", userId);
                sendBroadcast(intent);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
