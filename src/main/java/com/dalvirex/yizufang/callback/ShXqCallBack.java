/*
 * One-method callback that receives the position of a tapped list item.
 */
package com.dalvirex.yizufang.callback;

/**
 * 列表条目点击，打开详情
 */
public interface ShXqCallBack {
    void shxq(int position);
}
