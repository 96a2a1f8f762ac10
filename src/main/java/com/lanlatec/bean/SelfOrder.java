/*
 * Plain holder for one entry on the customizable page. All four fields stay at their defaults
 * (null or 0) until the SelfOrder method is called, and after that they can only be read.
 */
package com.lanlatec.bean;

/**
 * 自订页面的一个入口：名称、图标、地址（或跳转代码）、友盟事件id
 */
public class SelfOrder {

	private String title;// 名称，"0"表示空位
	private int image;// 图标资源id
	private String url;// 网页地址，或"0"~"6"的跳转代码
	private String umengid;// 友盟事件id

	/**
	 * 设置全部字段（普通方法，不是构造方法）
	 */
	public void SelfOrder(String title, int image, String url, String umengid) {
		this.title = title;
		this.image = image;
		this.url = url;
		this.umengid = umengid;
	}

	public String getTitle() {
		return title;
	}

	public int getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public String getUmengid() {
		return umengid;
	}
}
