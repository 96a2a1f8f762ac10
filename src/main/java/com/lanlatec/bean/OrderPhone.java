/*
 * Serializable holder of five text values: phone, price, type, orderid and belong. Setters are
 * declared before getters, and each getter returns what the matching setter last stored, or null
 * if it was never set.
 */
package com.lanlatec.bean;

import java.io.Serializable;

public class OrderPhone implements Serializable {

	private String phone;
	private String price;
	private String type;
	private String orderid;
	private String belong;
	public void setType(String type) {
		this.type = type;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setBelong(String belong){
		this.belong = belong;
	}
	public String getType(){
		return this.type;
	}
	public String getPrice(){
		return this.price;
	}
	public String getPhone(){
		return this.phone;
	}
	public String getOrderid(){
		return this.orderid;
	}
	public String getBelong() {
		return this.belong;
	}
}
