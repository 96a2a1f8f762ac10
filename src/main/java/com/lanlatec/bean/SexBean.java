/*
 * Holds a sex-change response. Only result has a getter, so uid and sex can be set but not read
 * back here.
 */
package com.lanlatec.bean;

/**
 * 修改性别返回的信息
 */
public class SexBean {

	private String result;// 返回码
	private String uid;// 用户id
	private String sex;// 性别

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
