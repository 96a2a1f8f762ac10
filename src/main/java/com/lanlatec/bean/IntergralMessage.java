/*
 * Holds one points record; all three fields are strings with getters and setters, so points is not
 * numeric here and must be parsed before any arithmetic.
 */
package com.lanlatec.bean;

/**
 * 积分记录（Gson按字段名解析userPointsList）
 */
public class IntergralMessage {

	private String points;// 积分
	private String type;// 业务类型代码，见Utils.getTypeName
	private String recordtime;// 记录时间

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRecordtime() {
		return recordtime;
	}

	public void setRecordtime(String recordtime) {
		this.recordtime = recordtime;
	}
}
