/*
 * Keeps one shared, lazily created stack of open activities so that all of them can be finished at
 * once.
 */
package com.dalvirex.yizufang.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的Activity栈（YizufangActivity创建时入栈，销毁时出栈）
 */
public class ActivityStack {

    private static ActivityStack instance;
    private Stack<Activity> activityStack = new Stack<>();

    public static ActivityStack getScreenManager() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void clearAllActivity() {
        while (!activityStack.isEmpty()) {
            // Each activity is removed before finish is called, so the loop ends with the stack
            // empty.
            activityStack.pop().finish();
        }
    }
}
