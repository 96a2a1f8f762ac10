/*
 * Holds the fields of an image upload response. Only result can be read back; the other four
 * fields have setters but no getters.
 */
package com.lanlatec.bean;

/**
 * 上传图片返回的信息
 */
public class PhotoBean {

	private String result;// 返回码
	private String path;// 图片路径
	private String id;
	private String type;
	private String parentid;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}
}
