/*
 * Serializable, read-only record of a utility-bill order. It has no setters, so LocallWebActivity
 * fills it with Gson from the page's JSON, whose keys must match these field names, and passes it
 * on as an intent extra.
 */
package com.lanlatec.bean;

import java.io.Serializable;

/**
 * 水电煤订单信息
 */
public class WaterOrder implements Serializable {

	private String orderid;// 订单号
	private String provincename;// 省份
	private String cityname;// 城市
	private String payproject;// 缴费类型
	private String payunitname;// 缴费单位
	private String paymodel;// 缴费方式
	private String productname;// 缴费产品
	private String account;// 户号
	private String fee;// 金额

	public String getOrderid() {
		return orderid;
	}

	public String getProvincename() {
		return provincename;
	}

	public String getCityname() {
		return cityname;
	}

	public String getPayproject() {
		return payproject;
	}

	public String getPayunitname() {
		return payunitname;
	}

	public String getPaymodel() {
		return paymodel;
	}

	public String getProductname() {
		return productname;
	}

	public String getAccount() {
		return account;
	}

	public String getFee() {
		return fee;
	}
}
