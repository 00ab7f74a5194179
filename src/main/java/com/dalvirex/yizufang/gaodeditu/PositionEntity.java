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
	public PositionEntity(double latituede,double longitudet,String addres,String nations,String provinces,String citys,String divisionCodes,String  citycode) {

		this.latitue=latituede;
		this.longitude=longitudet;
		this.address=addres;

		this.nation=nations;
		this.province=provinces;
		this.city=citys;

		this.divisionCode=divisionCodes;
		this.citycode=citycode;
	}
}
