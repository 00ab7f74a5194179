/*
 * Turns a URL into xUtils request params, posts them, and routes each outcome to one of two
 * overridable hooks, tagged with the caller's requestCode. On success the reply text is
 * deserialized by Gson into the bean class the caller passes, so the subclass casts obj back to
 * that class. Errors and cancellation both reach onFaild, told apart only by isCancell. The
 * requestCode is passed through untouched, so it is the only way a subclass with several requests
 * in flight can tell which one answered.
 */
package com.dalvirex.baseproject;

import com.google.gson.Gson;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * presenter基类：用xUtils发请求，Gson解析成bean后回调success/onFaild（主线程）
 */
public class BasePre {

    protected GActivityCallback callback;

    public BasePre(GActivityCallback callback) {
        this.callback = callback;
    }

    public RequestParams getParamas(String url) {
        return new RequestParams(url);
    }

    public void post(RequestParams params, final int requestCode, final Class<?> beanClass) {
        // 有文件时按multipart上传
        for (KeyValue kv : params.getBodyParams()) {
            if (kv.value instanceof File) {
                params.setMultipart(true);
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                success(new Gson().fromJson(result, beanClass), requestCode);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is dropped, so onFaild cannot tell a network error from one raised
                // inside the success handling.
                onFaild(requestCode, false, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                onFaild(requestCode, true, cex);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Empty in the base class; a subclass only learns of results by overriding this and onFaild.
     */
    public void success(Object obj, int requestCode) {

    }

    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }
}
