/*
 * Contract a wheel view uses to read item labels, their count and a maximum length.
 */
package com.dalvirex.yizufang.myview.wheeldialog;

public interface WheelAdapter {

	//获得指定位置的数据
	String getItem(int index);


	//获得数据长度
	int getItemsCount();


	// 获得最长数据
	int getMaximumLength();
}
