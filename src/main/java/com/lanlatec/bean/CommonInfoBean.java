/*
 * Holds one saved contact entry whose five strings are fixed at construction and exposed through
 * getters only.
 */
package com.lanlatec.bean;

/**
 * 常用信息（联系人）
 */
public class CommonInfoBean {

	private String id;
	private String name;// 姓名
	private String address;// 地址/证件号
	private String phone;// 手机号
	private String type;// 信息类型

	/**
	 * The arguments run id, name, address, phone, type; all are strings, so a swapped pair still
	 * compiles.
	 */
	public CommonInfoBean(String id, String name, String address, String phone, String type) {
		super();
		this.id = id;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getType() {
		return type;
	}
}
