/*
 * Gson fills the two private fields from the reply's success and msg keys; there are no setters.
 */
package com.dalvirex.baseproject;

/**
 * 服务器返回的公共字段
 */
public class BaseBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
