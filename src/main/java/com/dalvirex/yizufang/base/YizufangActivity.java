/*
 * Base activity for the app's screens. onCreate registers the activity in ActivityStack, sets the
 * subclass layout, wires an optional common back button, binds ButterKnife and then runs initView
 * followed by initData. onDestroy dismisses the dialog, unbinds and removes the activity from the
 * stack. The class also provides one shared progress dialog created on first use, a helper to
 * start activities with extras, a title setter and a transparent status bar mode. The
 * GActivityCallback network callbacks get empty defaults.
 */
package com.dalvirex.yizufang.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.utils.ActivityStack;

/**
 * Activity基类：setContentView(setLayoutId()) → ButterKnife.bind → initView() → initData()
 */
public abstract class YizufangActivity extends AppCompatActivity implements GActivityCallback {

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is pushed here and popped in onDestroy, so ActivityStack holds every live
        // screen built on this base.
        ActivityStack.getScreenManager().pushActivity(this);
        setContentView(setLayoutId());
        //公共标题栏的返回
        View back = findViewById(R.id.common_back);
        // A layout without common_back returns null and gets no listener.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Binding must follow setContentView, since views are looked up in that layout, and must
        // precede initView, which may use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract int setLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void showDialog(String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(msg);
        // The isShowing check lets repeated calls just update the message; the isFinishing check
        // skips showing on an activity that is closing.
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    public void showDialog() {
        showDialog(null);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Extras are copied only when a bundle is given; null starts the activity with a bare intent.
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 设置公共标题栏（common_title）的标题
     */
    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.common_title)).setText(title);
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public void zhuangtai_v() {
        // Below API 21 nothing changes, because setStatusBarColor exists only from Lollipop
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // LAYOUT_FULLSCREEN lets content draw under the status bar; LAYOUT_STABLE keeps the
            // insets steady when the bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // This flag is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown so its window is not left attached to a
        // destroyed activity.
        dismissDialog();
        ButterKnife.unbind(this);
        ActivityStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }
}
