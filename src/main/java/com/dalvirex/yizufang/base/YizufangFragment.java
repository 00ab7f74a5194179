/*
 * Base fragment that inflates its layout once and keeps the view for the fragment's lifetime. The
 * first onCreateView binds ButterKnife and runs initView and then initData. Later calls detach the
 * kept view from its old parent and return it, so the subclass setup does not run again when the
 * fragment is shown again. It also has helpers for a progress dialog, for starting activities with
 * or without a result, for focus and for the host's status bar.
 */
package com.dalvirex.yizufang.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalvirex.baseproject.net.callback.GActivityCallback;

/**
 * Fragment基类：布局只加载一次并保留，FragmentTabHost重新attach时直接返回，
 * 所以 bind → initView(view) → initData(view) 只执行一次
 */
public abstract class YizufangFragment extends Fragment implements GActivityCallback {

    /**
     * Set from the host in onAttach; nothing here clears it on detach.
     */
    protected Context context;
    /**
     * The cached root view; a non-null value means the bind and init calls have already run.
     */
    private View view;
    private ProgressDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view that still has a parent from an earlier attach is removed from it first,
        // because adding a view that already has a parent throws IllegalStateException.
        if (view == null) {
            view = inflater.inflate(setLayoutId(), container, false);
            ButterKnife.bind(this, view);
            initView(view);
            initData(view);
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    public abstract int setLayoutId();

    public abstract void initView(View view);

    public abstract void initData(View view);

    public void showDialog(String msg) {
        if (dialog == null) {
            // The dialog is built on the host activity, so showDialog must be called while the
            // fragment is attached.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Uses the fragment's own startActivityForResult, so the result comes back to this fragment's
     * onActivityResult.
     */
    public void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void zhuangtai_v() {
        // Does nothing when the host is missing or is not a YizufangActivity.
        if (getActivity() instanceof YizufangActivity) {
            ((YizufangActivity) getActivity()).zhuangtai_v();
        }
    }

    /**
     * 让该控件获得焦点（避免页面一进来就滚到列表或输入框）
     */
    public void setJiaodian(View v) {
        // Making the view focusable in touch mode lets requestFocus succeed on touch devices, so
        // the view takes focus ahead of inputs or lists.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onDestroy() {
        // Unbinding in onDestroy and not onDestroyView matches keeping the view across
        // re-attaches.
        dismissDialog();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
