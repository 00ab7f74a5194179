package com.dalvirex.yizufang.bean;

/**
 * 生活服务地图列表，与房源地图列表同样的形状
 */
public class HouseshenghuoListBean extends MainGetHouseMaplistBean {
}
