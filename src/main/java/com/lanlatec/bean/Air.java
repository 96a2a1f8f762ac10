/*
 * Carries one flight order's details as strings with getters only, and is Serializable, so it can
 * be passed as an Intent or Bundle extra.
 */
package com.lanlatec.bean;

import java.io.Serializable;

/**
 * 机票订单信息
 */
public class Air implements Serializable {

	private String orderid;// 订单号
	private String depart_city;// 出发城市
	private String arrival_city;// 到达城市
	/**
	 * Times, date and price are kept as text; nothing here parses or checks them.
	 */
	private String depart_time;// 起飞时间
	private String arrival_time;// 到达时间
	private String flight_company;// 航空公司
	private String flight_number;// 航班号
	private String flight_date;// 起飞日期
	private String price;// 价格

	public String getOrderid() {
		return orderid;
	}

	public String getDepart_city() {
		return depart_city;
	}

	public String getArrival_city() {
		return arrival_city;
	}

	public String getDepart_time() {
		return depart_time;
	}

	public String getArrival_time() {
		return arrival_time;
	}

	public String getFlight_company() {
		return flight_company;
	}

	public String getFlight_number() {
		return flight_number;
	}

	public String getFlight_date() {
		return flight_date;
	}

	public String getPrice() {
		return price;
	}
}
