/*
 * Collects the choices for a utility payment order one setter at a time: province, city, payment
 * type, pay unit, payment mode, product, account number and amount. Most choices are stored twice,
 * as a display name and an id, and each pair is set independently, so keeping the two in step is
 * up to the caller. Being Serializable, a partly filled order can be passed as an Intent or Bundle
 * extra.
 */
package com.lanlatec.bean;

import java.io.Serializable;

/**
 * 创建水电煤订单的信息
 */
public class CreateOrder implements Serializable {

	private String provincename;// 省份名称
	private String provinceid;// 省份id
	private String cityname;// 城市名称
	private String cityid;// 城市id
	/**
	 * The payment type has no separate name field, unlike the pairs around it.
	 */
	private String payproject;// 缴费类型
	private String payunitname;// 缴费单位名称
	private String payunitid;// 缴费单位id
	private String paymodel;// 缴费方式
	private String paymodelid;// 缴费方式id
	private String productname;// 产品名称
	private String productid;// 产品id
	/**
	 * The account number and fee are free text; nothing here checks their format or that fee is a
	 * number.
	 */
	private String account;// 户号
	private String fee;// 缴费金额

	public String getProvincename() {
		return provincename;
	}

	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}

	public String getProvinceid() {
		return provinceid;
	}

	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getPayproject() {
		return payproject;
	}

	public void setPayproject(String payproject) {
		this.payproject = payproject;
	}

	public String getPayunitname() {
		return payunitname;
	}

	public void setPayunitname(String payunitname) {
		this.payunitname = payunitname;
	}

	public String getPayunitid() {
		return payunitid;
	}

	public void setPayunitid(String payunitid) {
		this.payunitid = payunitid;
	}

	public String getPaymodel() {
		return paymodel;
	}

	public void setPaymodel(String paymodel) {
		this.paymodel = paymodel;
	}

	public String getPaymodelid() {
		return paymodelid;
	}

	public void setPaymodelid(String paymodelid) {
		this.paymodelid = paymodelid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}
}
