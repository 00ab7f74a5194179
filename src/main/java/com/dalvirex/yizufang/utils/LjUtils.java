/*
 * Converts dp sizes to pixels on the view's existing params object, which is changed in place and
 * returned.
 */
package com.dalvirex.yizufang.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按dp设置控件宽高，0表示不改
 */
public class LjUtils {

    public static ViewGroup.LayoutParams setWidth_v(Context context, View view, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width > 0) {
            // Adding 0.5 rounds to the nearest pixel: 33 dp at density 1.5 gives 49.5 + 0.5 = 50
            // px.
            params.width = (int) (width * density + 0.5f);
        }
        if (height > 0) {
            params.height = (int) (height * density + 0.5f);
        }
        return params;
    }
}
