/*
 * Carries a check code and a result string, filled either by setters after the empty constructor
 * or at once by the two-argument one; toString prints both, e.g. LoginBean [checkcode=ab12,
 * result=null].
 */
package com.lanlatec.bean;

public class LoginBean {
   
	private String checkcode ;
	private String result;
	public String getCheckcode() {
		return checkcode;
	}
	public void setCheckcode(String checkcode) {
		this.checkcode = checkcode;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public LoginBean(String checkcode, String result) {
		super();
		this.checkcode = checkcode;
		this.result = result;
	}
	public LoginBean() {
		super();
	}
	@Override
	public String toString() {
		return "LoginBean [checkcode=" + checkcode + ", result=" + result + "]";
	}
	
	

}
