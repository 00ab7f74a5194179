/*
 * Subclass of BaseApp adding no members; all behaviour is inherited unchanged.
 */
package com.dalvirex.yizufang.gaodeditu;

import com.dalvirex.baseproject.BaseApp;

public class GdDinwei extends BaseApp{
}
