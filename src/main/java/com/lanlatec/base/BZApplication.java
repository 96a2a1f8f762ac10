/*
 * Keeps process-wide user and order values in one lazily created instance, reached through
 * getInstance.
 */
package com.lanlatec.base;

/**
 * 全局数据的单例持有者（不是清单中的Application）
 */
public class BZApplication {

	private static BZApplication instance;

	private String province;// 选择的省份
	private String name;// 用户姓名
	private String id;// 用户id
	private String orders_type;// 当前订单类型

	private BZApplication() {
	}

	/**
	 * Synchronized, so two threads calling it first still share one instance; the values last only
	 * as long as the process.
	 */
	public static synchronized BZApplication getInstance() {
		if (instance == null) {
			instance = new BZApplication();
		}
		return instance;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getOrders_type() {
		return orders_type;
	}

	public void setOrders_type(String orders_type) {
		this.orders_type = orders_type;
	}
}
