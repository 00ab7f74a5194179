/*
 * Serializable holder of one position: coordinates, address text, administrative names and region
 * codes, all as public fields that nothing checks or guards.
 */
package com.dalvirex.yizufang.gaodeditu;

import java.io.Serializable;

public class PositionEntity implements Serializable{

	public String id;

	public double latitue;
	public double longitude;
	public String address;

	public String nation;
	public String province;
	public String city;

	public String divisionCode;//区域编号
	public String citycode;//城市编号

	public PositionEntity() {
		super();
	}
	/**
	 * Sets every field except id, which stays null; the latitude argument is stored in the field
	 * named latitue.
	 */
	public PositionEntity(double latitude,double longitude,String address,String nation,String province,String city,String divisionCode,String  citycode) {

		this.latitue=latitude;
		this.longitude=longitude;
		this.address=address;

		this.nation=nation;
		this.province=province;
		this.city=city;

		this.divisionCode=divisionCode;
		this.citycode=citycode;
	}
}
