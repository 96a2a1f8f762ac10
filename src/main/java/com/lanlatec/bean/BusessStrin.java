/*
 * Mutable holder for one business name string.
 */
package com.lanlatec.bean;

/**
 * 商务业务名称
 */
public class BusessStrin {

	private String name;// 业务名称，"0"表示空位

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
