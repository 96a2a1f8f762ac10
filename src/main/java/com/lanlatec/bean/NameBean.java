/*
 * Holds the reply to changing a name; unlike the other reply beans here, each of its three fields
 * has both a getter and a setter.
 */
package com.lanlatec.bean;

/**
 * 修改姓名返回的信息
 */
public class NameBean {

	private String result;// 返回码
	private String uid;// 用户id
	private String name;// 姓名

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
