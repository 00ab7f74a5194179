/*
 * Keeps the running Application in a static field during onCreate and starts xUtils there, so
 * later static helpers and requests can rely on both.
 */
package com.dalvirex.baseproject;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * 基础Application：初始化xUtils，并保存全局Context
 */
public class BaseApp extends Application {

    private static BaseApp application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        x.Ext.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return application;
    }
}
