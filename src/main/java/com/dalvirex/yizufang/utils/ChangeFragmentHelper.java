/*
 * Holds a target fragment and replaces the contents of a container with it in one committed
 * transaction.
 */
package com.dalvirex.yizufang.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 把目标Fragment放进容器
 */
public class ChangeFragmentHelper {

    private Fragment targetFragment;

    public void setTargetFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    public static void changeFragment(ChangeFragmentHelper helper, FragmentManager manager, int containerViewId) {
        // setTargetFragment must be called first, because the transaction uses the helper's stored
        // fragment.
        manager.beginTransaction().replace(containerViewId, helper.targetFragment).commit();
    }
}
