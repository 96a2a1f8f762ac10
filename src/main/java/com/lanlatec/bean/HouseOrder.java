/*
 * Serializable hotel-order record in which every value, including dates, night and room counts,
 * yes/no flags and the total, is a String read and written through paired accessors that store
 * exactly what they are given. Nothing here parses, validates or links fields, so keeping them
 * consistent falls to whoever fills the object. There is no explicit constructor, so a new
 * instance starts with every field null.
 */
package com.lanlatec.bean;

import java.io.Serializable;

/**
 * 酒店订单信息
 *
 */
public class HouseOrder implements Serializable {

	private String orderid ; // 订单号
	/**
	 * Kept apart from hroom; neither setter touches the other, so the two can disagree.
	 */
	private String type; //roomtype
	private String hname ;// 酒店名称
	private String haddress ;// 酒店地址
	private String hroom;// 房型
	private String hbed;// 床型
	private String hwlan;// 宽带
	private String hwifi;// 热点
	/**
	 * hstart and hend are free text; nothing checks that hend falls after hstart or that hnights
	 * equals the days between them.
	 */
	private String hstart;// 入住日期
	private String hend;// 再住日期
	private String hnights ;// 入住晚数
	private String hrnumber;// 订房数
	private String cname;// 姓名
	private String cphone; //手机号
	private String rask;// 特殊要求
	/**
	 * Flag fields store any text unchanged, so code reading them must test for the exact spelling
	 * the writer used.
	 */
	private String highflg;// 高楼层（是/否）
	private String nofrogflg; // 无青蛙 True／False
	private String invoiceflg; // 提供发票
	private String cancelrools; // 取消规则
	private String secureflg; // 担保（True／False）
	/**
	 * Not derived from hnights or hrnumber; it holds whatever string the caller set.
	 */
	private String total;// 订单总价
	private String checkintip;// 入住须知开头提示文字
	private String checkouttip;// 离店须知开头提示文字
	
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * The accessor names differ from the field, so tools that discover properties through getters
	 * and setters (JavaBeans introspection) see a property named orders_id rather than orderid,
	 * and that is the key they read and write.
	 */
	public String getOrders_id() {
		return orderid;
	}
	/**
	 * Stores the order number in orderid; there is no getOrderid/setOrderid pair.
	 */
	public void setOrders_id(String orders_id) {
		this.orderid = orders_id;
	}
	public String getHname() {
		return hname;
	}
	public void setHname(String hname) {
		this.hname = hname;
	}
	public String getHaddress() {
		return haddress;
	}
	public void setHaddress(String haddress) {
		this.haddress = haddress;
	}
	public String getHroom() {
		return hroom;
	}
	public void setHroom(String hroom) {
		this.hroom = hroom;
	}
	public String getHbed() {
		return hbed;
	}
	public void setHbed(String hbed) {
		this.hbed = hbed;
	}
	public String getHwlan() {
		return hwlan;
	}
	public void setHwlan(String hwlan) {
		this.hwlan = hwlan;
	}
	public String getHwifi() {
		return hwifi;
	}
	public void setHwifi(String hwifi) {
		this.hwifi = hwifi;
	}
	public String getHstart() {
		return hstart;
	}
	public void setHstart(String hstart) {
		this.hstart = hstart;
	}
	public String getHend() {
		return hend;
	}
	public void setHend(String hend) {
		this.hend = hend;
	}
	public String getHnights() {
		return hnights;
	}
	public void setHnights(String hnights) {
		this.hnights = hnights;
	}
	public String getHrnumber() {
		return hrnumber;
	}
	public void setHrnumber(String hrnumber) {
		this.hrnumber = hrnumber;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getCphone() {
		return cphone;
	}
	public void setCphone(String cphone) {
		this.cphone = cphone;
	}
	public String getRask() {
		return rask;
	}
	public void setRask(String rask) {
		this.rask = rask;
	}
	public String getHighflg() {
		return highflg;
	}
	public void setHighflg(String highflg) {
		this.highflg = highflg;
	}
	public String getNofrogflg() {
		return nofrogflg;
	}
	public void setNofrogflg(String nofrogflg) {
		this.nofrogflg = nofrogflg;
	}
	public String getInvoiceflg() {
		return invoiceflg;
	}
	public void setInvoiceflg(String invoiceflg) {
		this.invoiceflg = invoiceflg;
	}
	public String getCancelrools() {
		return cancelrools;
	}
	public void setCancelrools(String cancelrools) {
		this.cancelrools = cancelrools;
	}
	public String getSecureflg() {
		return secureflg;
	}
	public void setSecureflg(String secureflg) {
		this.secureflg = secureflg;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getCheckintip() {
		return checkintip;
	}
	public void setCheckintip(String checkintip) {
		this.checkintip = checkintip;
	}
	public String getCheckouttip() {
		return checkouttip;
	}
	public void setCheckouttip(String checkouttip) {
		this.checkouttip = checkouttip;
	}
	
	
	
	
	
	
	
}
