/*
 * Holds the reply to setting a birthday; of its three fields only result has a getter, and the
 * others are write-only here.
 */
package com.lanlatec.bean;

/**
 * 设置生日返回的信息
 */
public class BirthdayBean {

	private String result;// 返回码
	private String birthday;// 生日
	private String uid;// 用户id

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
