/*
 * Callbacks a dialog fires when its left or right part is clicked.
 */
package com.dalvirex.yizufang.myview.wheeldialog;

public interface OnCommonDiaClick {

	/**
	 * 左部被点击的回调代码
	 */
	void onleftClick();

	/**
	 * 右部点击回调代码
	 */
	void onRightClick();

}
