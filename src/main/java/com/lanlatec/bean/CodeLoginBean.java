/*
 * Holds the user record returned by a verification-code login. Only result has a getter; the other
 * nine fields are written through setters and never read within this class.
 */
package com.lanlatec.bean;

/**
 * 验证码登录返回的用户信息
 */
public class CodeLoginBean {

	/**
	 * All fields are strings, including age and the login time.
	 */
	private String result;// 返回码
	private String id;// 用户id
	private String sex;// 性别
	private String image_url;// 头像地址
	private String email;// 邮箱
	private String nickname;// 昵称
	private String lanlatec_id;
	private String last_login_time;// 最后登录时间
	private String age;
	private String hx_id;// 环信id

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setLanlatec_id(String lanlatec_id) {
		this.lanlatec_id = lanlatec_id;
	}

	public void setLast_login_time(String last_login_time) {
		this.last_login_time = last_login_time;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setHx_id(String hx_id) {
		this.hx_id = hx_id;
	}
}
