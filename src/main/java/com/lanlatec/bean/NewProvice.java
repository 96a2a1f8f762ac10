/*
 * Holds one payment-service province as an id and a name, with no setters.
 */
package com.lanlatec.bean;

/**
 * 缴费省份（Gson按字段名解析缴费接口的Province列表）
 */
public class NewProvice {

	private String ProvinceId;// 省份id
	private String ProvinceName;// 省份名称

	public String getProvinceId() {
		return ProvinceId;
	}

	public String getProvinceName() {
		return ProvinceName;
	}
}
