/*
 * A serializable holder for one transaction order. Every field is a String with a plain getter and
 * setter, so the type code, times and fees stay as text, and nothing here checks or converts them.
 * Because the class implements Serializable, an instance can be written by Java serialization, for
 * example as an Android Intent extra.
 */
package com.lanlatec.bean;

import java.io.Serializable;

public class TranOrder implements Serializable {
	/**
	 * The type is a text code, so callers must compare it with equals rather than ==. A missing
	 * type is null, not an empty string.
	 */
	private String type;   //交易类型，1手机充值，2水费，3话费，4铁路机票预定，5违章交罚款
	private String orderid; //订单号
	private String startstation; 	//始发站
	private String endstation; 		//终点站
	private String startdatetime;	//开始时间
	/**
	 * This fee, purchasingfee and totalfee are separate texts, and this class does not keep them
	 * consistent with each other. A caller that does arithmetic on them has to parse them first,
	 * and parsing fails on null, empty or non-numeric values.
	 */
	private String ticketfee;		//交易金额
	private String seatclass;		//座位等级
	private String trainno;		//车次号
	private String ordertel;		//订票人电话
	private String purchasingfee;	//购票价格
	private String totalfee;		//金额
	private String createdatetime;	//下单时间
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getStartstation() {
		return startstation;
	}
	public void setStartstation(String startstation) {
		this.startstation = startstation;
	}
	public String getEndstation() {
		return endstation;
	}
	public void setEndstation(String endstation) {
		this.endstation = endstation;
	}
	public String getStartdatetime() {
		return startdatetime;
	}
	public void setStartdatetime(String startdatetime) {
		this.startdatetime = startdatetime;
	}
	public String getTicketfee() {
		return ticketfee;
	}
	public void setTicketfee(String ticketfee) {
		this.ticketfee = ticketfee;
	}
	public String getSeatclass() {
		return seatclass;
	}
	public void setSeatclass(String seatclass) {
		this.seatclass = seatclass;
	}
	public String getTrainno() {
		return trainno;
	}
	public void setTrainno(String trainno) {
		this.trainno = trainno;
	}
	public String getOrdertel() {
		return ordertel;
	}
	public void setOrdertel(String ordertel) {
		this.ordertel = ordertel;
	}
	public String getPurchasingfee() {
		return purchasingfee;
	}
	public void setPurchasingfee(String purchasingfee) {
		this.purchasingfee = purchasingfee;
	}
	public String getTotalfee() {
		return totalfee;
	}
	public void setTotalfee(String totalfee) {
		this.totalfee = totalfee;
	}
	public String getCreatedatetime() {
		return createdatetime;
	}
	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}
	
	
}
