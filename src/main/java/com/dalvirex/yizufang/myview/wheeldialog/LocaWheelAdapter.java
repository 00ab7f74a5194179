/*
 * Backs a wheel picker with a fixed array, and each element's toString gives its label.
 */
package com.dalvirex.yizufang.myview.wheeldialog;

/**
 * 存储数据
 *
 */
public class LocaWheelAdapter<T> implements WheelAdapter {
	private T[] items;
	private int length;

	/**
	 * length is only returned by getMaximumLength; it does not limit which items are served.
	 */
	public LocaWheelAdapter(T[] items, int length) {
		this.items = items;
		this.length = length;
	}

	public LocaWheelAdapter(T[] items) {
		this.items = items;
		// -1 marks that no maximum length was given.
		this.length = DEFAULT_LENGTH;
	}

	/**
	 * Constants
	 */
	public static final int DEFAULT_LENGTH = -1;

	private String format;

	@Override
	public String getItem(int index) {
		// An index outside the array gives null instead of throwing.
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public int getMaximumLength() {
		return length;
	}
}
