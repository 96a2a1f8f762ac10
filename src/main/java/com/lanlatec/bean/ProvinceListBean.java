/*
 * Read-only holder for one province name, set once by the constructor.
 */
package com.lanlatec.bean;

/**
 * 省份
 */
public class ProvinceListBean {

	private String province;// 省份名称

	public ProvinceListBean(String province) {
		super();
		this.province = province;
	}

	public String getProvince() {
		return province;
	}
}
