/*
 * Holds the reply to changing a city; only result can be read back, and city and uid are
 * write-only here.
 */
package com.lanlatec.bean;

/**
 * 修改城市返回的信息
 */
public class CityBeann {

	private String result;// 返回码
	private String city;// 城市
	private String uid;// 用户id

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
