/*
 * Shows a non-cancelable alert titled text1, with text2 as the message unless it is null or empty.
 * The left text labels the negative button, which calls onleftClick, and the right text labels the
 * positive button, which calls onRightClick. When single is true, only the left button is added.
 */
package com.dalvirex.yizufang.myview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dalvirex.yizufang.myview.wheeldialog.OnCommonDiaClick;

/**
 * 通用提示框: text1 为标题, text2 为内容; 左键回调 onleftClick, 右键回调 onRightClick; single 时只有左键
 */
public class WinDialog {

    public static AlertDialog showCommenDialog(Context context, String text1, String text2, String leftText, String rightText,
                                               final OnCommonDiaClick listener, boolean single) {
        // setCancelable(false) makes back presses and outside taps do nothing, so the dialog
        // closes only through a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(text1).setCancelable(false);
        if (text2 != null && !"".equals(text2)) {
            builder.setMessage(text2);
        }
        builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onleftClick();
            }
        });
        if (!single) {
            builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onRightClick();
                }
            });
        }
        return builder.show();
    }
}
