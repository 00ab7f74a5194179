/*
 * Reads this app's own package info to return its version code and version name.
 */
package com.dalvirex.yizufang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装包的版本号和版本名
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
