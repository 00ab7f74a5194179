/*
 * Two callbacks, each passed a PositionEntity: one per location fix, one per online lookup.
 */
package com.dalvirex.yizufang.gaodeditu;

public interface OnLocationGetListener {
    /**
     * 定位成功
     * @param positionEntity
     */
    public void onLocationGet(PositionEntity positionEntity);

    /**
     * 通过在线方式获取地理信息成功
     */
    public void onRegecodeGet(PositionEntity positionEntity);

}
