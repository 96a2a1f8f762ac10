/*
 * Holds one payment unit's id and name; the capitalised field names match the keys that Gson
 * reads.
 */
package com.lanlatec.bean;

/**
 * 缴费单位（Gson按字段名解析缴费接口的PayUnit列表）
 */
public class PayUnit {

	private String PayUnitId;// 缴费单位id
	private String PayUnitName;// 缴费单位名称

	public String getPayUnitId() {
		return PayUnitId;
	}

	public String getPayUnitName() {
		return PayUnitName;
	}
}
