/*
 * Holds a city name, set once in the constructor, for display by CityAdapter.
 */
package com.lanlatec.bean;

/**
 * 城市（区县）
 */
public class CityBean {

	private String city;// 城市名称

	public CityBean(String city) {
		super();
		this.city = city;
	}

	public String getCity() {
		return city;
	}
}
