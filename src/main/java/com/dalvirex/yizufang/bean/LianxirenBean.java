/*
 * Declares no fields of its own; BaseBean supplies all of them.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

public class LianxirenBean extends BaseBean {
}
