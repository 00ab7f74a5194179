/*
 * Builds a dialog of tappable text rows anchored to the bottom of the screen. builder() must be
 * called first, because it creates the dialog and the row container that setCancelable,
 * setCanceledOnTouchOutside, addSheetItem and show all use. Each row dismisses the dialog and
 * reports its index to its own listener.
 */
package com.dalvirex.yizufang.myview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部选项框: 每个选项一行, 点击后关闭并回调
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is the row count before this row is added, so rows are numbered 0, 1, 2 in the
        // order addSheetItem is called.
        final int which = content.getChildCount();
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(color.color);
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 30, 0, 30);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the listener gets the index captured when
                // the row was added.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        content.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        /**
         * The only color offered; each constant carries an ARGB int taken from Color.
         */
        Black(Color.BLACK);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
