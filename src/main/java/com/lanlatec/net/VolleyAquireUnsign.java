/*
 * Static wrappers for the account and order calls that go through VolleyClientUnsign.post. Each
 * builds a new HashMap of form fields from its arguments and hands it, with a path and the
 * caller's listeners, to that client. Passwords are put in exactly as given, so any hashing
 * happens before these methods are called. getWaterOrder is the only method that reads stored
 * state: it fills uid from the "shared" preferences of PageChangedManager.app instead of taking it
 * as an argument.
 */
package com.lanlatec.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 不需要签名的POST请求(VolleyClientUnsign)
 * 
 */

public class VolleyAquireUnsign {

	/**
	 * 手机号+密码登录
	 * 
	 * @param phone
	 *            手机号
	 * @param password
	 *            MD5加密后的密码
	 */
	public static void PasswordLogin(String phone, String password,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// No uid is sent here: the account is named by phone alone, unlike checkpassword,
		// PhoneChange and PasswordChange, which all carry uid.
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("password", password);
		VolleyClientUnsign.post("/bzuser/PasswordLogin", params, listener,
				errorListener);
	}

	/**
	 * 手机号+短信验证码登录
	 * 
	 * @param phone
	 *            手机号
	 * @param checkCode
	 *            验证码
	 */
	public static void VerificationcodeLogin(String phone, String checkCode,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("checkCode", checkCode);
		VolleyClientUnsign.post("/bzuser/VerificationcodeLogin", params,
				listener, errorListener);
	}

	/**
	 * 找回密码
	 * 
	 * @param phone
	 *            手机号
	 * @param checkCode
	 *            验证码
	 * @param password
	 *            MD5加密后的新密码
	 */
	public static void findpssword(String phone, String checkCode,
			String password, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// The code and the new password travel together in one request, with the same checkCode
		// key that VerificationcodeLogin uses.
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("checkCode", checkCode);
		params.put("password", password);
		VolleyClientUnsign.post("/bzuser/findpssword", params, listener,
				errorListener);
	}

	/**
	 * 验证原密码
	 * 
	 * @param password
	 *            MD5加密后的密码
	 */
	public static void checkpassword(String uid, String password,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("password", password);
		VolleyClientUnsign.post("/bzuser/checkpassword", params, listener,
				errorListener);
	}

	/**
	 * 更换绑定手机号
	 * 
	 * @param phone
	 *            新手机号
	 * @param checkCode
	 *            新手机号收到的验证码
	 * @param password
	 *            原密码(checkpassword所用的MD5值再做一次MD5)
	 */
	public static void PhoneChange(String phone, String checkCode, String uid,
			String password, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// Four fields go in one request: the new phone and its code, plus uid and the password
		// value that identifies the user.
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("checkCode", checkCode);
		params.put("uid", uid);
		params.put("password", password);
		VolleyClientUnsign.post("/bzuser/PhoneChange", params, listener,
				errorListener);
	}

	/**
	 * 设置密码
	 * 
	 * @param oldpassword
	 *            MD5加密后的原密码(未设置过密码时为空)
	 * @param newpassword
	 *            MD5加密后的新密码
	 */
	public static void PasswordChange(String oldpassword, String newpassword,
			String uid, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// oldpassword is put in even when empty, so the key is always present; an empty string or
		// a null goes into the map unchanged.
		Map<String, String> params = new HashMap<String, String>();
		params.put("oldpassword", oldpassword);
		params.put("newpassword", newpassword);
		params.put("uid", uid);
		VolleyClientUnsign.post("/bzuser/PasswordChange", params, listener,
				errorListener);
	}

	/**
	 * 获取积分明细
	 */
	public static void getIntegralList(String uid,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// Reads a list, yet it uses this POST client like the account calls rather than
		// VolleyClientGet.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		VolleyClientUnsign.post("/userpoints/getIntegralList", params,
				listener, errorListener);
	}

	/**
	 * 创建水电煤缴费订单,订单属于当前登录的用户(uid取自"shared")
	 * 
	 * @param payproject
	 *            缴费项目(c2679水费,c2680电费,c2681燃气费)
	 * @param account
	 *            户号
	 * @param fee
	 *            缴费金额
	 */
	public static void getWaterOrder(String provincename, String provinceid,
			String cityname, String cityid, String payproject,
			String payunitname, String payunitid, String paymodel,
			String paymodelid, String productname, String productid,
			String account, String fee,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// PageChangedManager.app must already be set when this runs; if it is null, a
		// NullPointerException is thrown before any request is made.
		SharedPreferences sharedPreferences = PageChangedManager.app
				.getSharedPreferences("shared", Context.MODE_PRIVATE);
		Map<String, String> params = new HashMap<String, String>();
		// With no stored uid the default "" is put in, so the call still goes out, with an empty
		// uid, rather than stopping here.
		params.put("uid", sharedPreferences.getString("uid", ""));
		params.put("provincename", provincename);
		params.put("provinceid", provinceid);
		params.put("cityname", cityname);
		params.put("cityid", cityid);
		params.put("payproject", payproject);
		params.put("payunitname", payunitname);
		params.put("payunitid", payunitid);
		params.put("paymodel", paymodel);
		params.put("paymodelid", paymodelid);
		params.put("productname", productname);
		params.put("productid", productid);
		params.put("account", account);
		params.put("fee", fee);
		// Thirteen caller values plus uid make fourteen form fields in one POST.
		VolleyClientUnsign.post("/utilityExpense/getWaterOrder", params,
				listener, errorListener);
	}

}
