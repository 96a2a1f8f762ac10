/*
 * Carries one car order's details as strings with getters only; being Serializable, it can travel
 * as an Intent or Bundle extra.
 */
package com.lanlatec.bean;

import java.io.Serializable;

/**
 * 专车订单信息
 */
public class CarOrder implements Serializable {

	private String orderid;// 订单号
	private String start_position;// 出发地
	private String end_position;// 目的地
	private String name;// 乘车人
	private String phone;// 手机号
	/**
	 * Time and price are plain text; nothing here parses or checks them.
	 */
	private String time;// 用车时间
	private String price;// 价格

	public String getOrderid() {
		return orderid;
	}

	public String getStart_position() {
		return start_position;
	}

	public String getEnd_position() {
		return end_position;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getTime() {
		return time;
	}

	public String getPrice() {
		return price;
	}
}
