/*
 * Holds one spending record, fixed at construction and read through getters.
 */
package com.lanlatec.bean;

/**
 * 消费明细
 */
public class ConsumerDetailsBean {

	private String remark;// 消费名称
	private String createtime;// 消费时间
	private String total;// 消费金额
	private String type;// 类型

	/**
	 * The argument order is remark, createtime, total, type; all are strings, so a swapped pair
	 * still compiles.
	 */
	public ConsumerDetailsBean(String remark, String createtime, String total, String type) {
		super();
		this.remark = remark;
		this.createtime = createtime;
		this.total = total;
		this.type = type;
	}

	public String getRemark() {
		return remark;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getTotal() {
		return total;
	}

	public String getType() {
		return type;
	}
}
