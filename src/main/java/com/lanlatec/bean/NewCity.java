/*
 * Holds one payment-service city as an id and a name, read through getters only.
 */
package com.lanlatec.bean;

/**
 * 缴费城市（Gson按字段名解析缴费接口的City列表）
 */
public class NewCity {

	private String CityId;// 城市id
	private String CityName;// 城市名称

	public String getCityId() {
		return CityId;
	}

	public String getCityName() {
		return CityName;
	}
}
