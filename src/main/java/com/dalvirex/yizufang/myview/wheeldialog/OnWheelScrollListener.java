package com.dalvirex.yizufang.myview.wheeldialog;

public interface OnWheelScrollListener {

	/**
	 * 开始转动
	 * 
	 * @param wheel
	 *            the wheel view
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 当滚动停止时
	 * 
	 * @param wheel
	 *            the wheel view
	 */
	void onScrollingFinished(WheelView wheel);
}
