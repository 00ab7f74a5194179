/*
 * Reads and writes string values in one private preferences file named "yizufang".
 */
package com.dalvirex.yizufang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录信息、位置等字符串
 */
public class SharePreferenceUtil {

    private static final String FILE_NAME = "yizufang";

    /**
     * 没有保存过时返回""
     */
    public static String getSharedStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply writes to disk in the background but updates memory at once, so the next get
        // already sees the value.
        getSp(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
