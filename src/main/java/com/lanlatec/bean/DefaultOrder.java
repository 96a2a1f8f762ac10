/*
 * Carries one general order's id, name, detail, date and total as strings with getters only; it is
 * Serializable, so it fits in an Intent or Bundle extra.
 */
package com.lanlatec.bean;

import java.io.Serializable;

/**
 * 普通订单信息
 */
public class DefaultOrder implements Serializable {

	private String orderid;// 订单号
	private String ordername;// 订单名称
	private String orderdetail;// 订单详情
	private String orderdate;// 下单时间
	private String ordertotal;// 订单金额

	public String getOrderid() {
		return orderid;
	}

	public String getOrdername() {
		return ordername;
	}

	public String getOrderdetail() {
		return orderdetail;
	}

	public String getOrderdate() {
		return orderdate;
	}

	public String getOrdertotal() {
		return ordertotal;
	}
}
