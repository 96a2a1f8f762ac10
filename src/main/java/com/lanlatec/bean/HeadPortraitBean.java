/*
 * Holds the reply to changing the avatar; only result has a getter, and image_url and uid are
 * write-only here.
 */
package com.lanlatec.bean;

/**
 * 修改头像返回的信息
 */
public class HeadPortraitBean {

	private String result;// 返回码
	private String image_url;// 头像地址
	private String uid;// 用户id

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
