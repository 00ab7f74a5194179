/*
 * Pages implement these two methods; their signatures match the hooks BasePre calls with the
 * parsed bean or the failure.
 */
package com.dalvirex.baseproject.net.callback;

/**
 * 网络请求结果回调（由页面实现）
 */
public interface GActivityCallback {

    void success(Object obj, int requestCode);

    void onFaild(int requestCode, boolean isCancell, Throwable ex);
}
