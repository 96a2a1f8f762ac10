/*
 * Holds one payment-type id; the capitalised field name matches the JSON key that Gson reads.
 */
package com.lanlatec.bean;

/**
 * 缴费类型（Gson按字段名解析缴费接口的PayProject列表）
 */
public class CharType {

	private String PayProjectId;// 缴费类型id：c2679水费，c2680电费，c2681燃气费

	public String getPayProjectId() {
		return PayProjectId;
	}
}
