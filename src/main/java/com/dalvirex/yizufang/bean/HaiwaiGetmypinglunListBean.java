/*
 * Declares nothing beyond BaseBean, so only the base fields are read.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

public class HaiwaiGetmypinglunListBean extends BaseBean {
}
