/*
 * Wraps one screening string, set through the one-argument constructor or setScreening; the
 * no-argument constructor leaves it null.
 */
package com.lanlatec.bean;

public class ScreeningBean {
	
	private String screening;

	public String getScreening() {
		return screening;
	}

	public void setScreening(String screening) {
		this.screening = screening;
	}

	public ScreeningBean(String screening) {
		super();
		this.screening = screening;
	}

	public ScreeningBean() {
		super();
	}

}
