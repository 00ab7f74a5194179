package com.dalvirex.yizufang.myview.wheeldialog;

/**
 * 滚轮控件, 这里只作为监听接口的参数类型
 */
public class WheelView {
}
