/*
 * Static request builders for the user, contact, wallet, order and points endpoints. Each method
 * copies its arguments into a fresh HashMap under the server's field names, then passes the path,
 * the map and both listeners to VolleyClient.post. Nothing is returned; the outcome arrives only
 * through the listeners. PersonalInfoActivity and AddContactsActivity read the JSON "result" field
 * and treat "01" as success.
 */
package com.lanlatec.net;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 需要签名的POST请求(VolleyClient,header中带access-token)
 * 
 */

public class VolleyAquire {

	/**
	 * 获取用户信息
	 * 
	 * @param uid
	 *            用户id
	 */
	public static void getAppuserByUId(String uid,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// HashMap keeps no insertion order and accepts null values, so a null argument is stored
		// as a null entry.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// PersonalInfoActivity reads the user fields from the "pd" object of this response.
		VolleyClient.post("/bzuser/getAppuserByUId", params, listener,
				errorListener);
	}

	/**
	 * 修改姓名
	 */
	public static void EditPersonalName(String uid, String name,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// The name is stored exactly as passed, with no trimming or length check here.
		params.put("name", name);
		VolleyClient.post("/bzuser/EditPersonalName", params, listener,
				errorListener);
	}

	/**
	 * 修改性别
	 */
	public static void EditPersonalSex(String uid, String sex,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// PersonalInfoActivity reads the server's codes as "0" for 男 and "1" for 女.
		params.put("sex", sex);
		VolleyClient.post("/bzuser/EditPersonalSex", params, listener,
				errorListener);
	}

	/**
	 * 修改所在城市
	 * 
	 * @param province
	 *            省份
	 * @param city
	 *            城市
	 */
	public static void EditPersonalCity(String uid, String province,
			String city, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("province", province);
		// Province and city are sent as two separate fields.
		params.put("city", city);
		VolleyClient.post("/bzuser/EditPersonalCity", params, listener,
				errorListener);
	}

	/**
	 * 新增常用信息(地址"1",发票抬头"2",联系人"3")
	 * 
	 * @param uid
	 *            用户id
	 * @param infoValueA
	 *            地区/抬头名称/姓名
	 * @param infoValueB
	 *            街道/身份证号
	 * @param infoValueC
	 *            详细地址/电话
	 * @param infoType
	 *            信息类型
	 */
	public static void addContacts(String uid, String infoValueA,
			String infoValueB, String infoValueC, String infoType,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// What the three values mean depends on infoType. For "3", AddContactsActivity sends the
		// name, the ID number (or "") and the phone as A, B and C.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("infoValueA", infoValueA);
		params.put("infoValueB", infoValueB);
		params.put("infoValueC", infoValueC);
		params.put("infoType", infoType);
		VolleyClient.post("/userused/addContacts", params, listener,
				errorListener);
	}

	/**
	 * 修改常用信息
	 * 
	 * @param id
	 *            常用信息id
	 */
	public static void editContact(String id, String infoValueA,
			String infoValueB, String infoValueC, String infoType,
			String uid, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		// Unlike addContacts, the record id selects the entry to change, and uid is sent as well.
		params.put("id", id);
		params.put("infoValueA", infoValueA);
		params.put("infoValueB", infoValueB);
		params.put("infoValueC", infoValueC);
		params.put("infoType", infoType);
		params.put("uid", uid);
		VolleyClient.post("/userused/editContact", params, listener,
				errorListener);
	}

	/**
	 * 删除常用信息
	 */
	public static void ContactsDelete(String id, String uid,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		// The entry is named by its record id, and uid is sent alongside it.
		params.put("id", id);
		params.put("uid", uid);
		VolleyClient.post("/userused/ContactsDelete", params, listener,
				errorListener);
	}

	/**
	 * 余额支付订单
	 * 
	 * @param orders_id
	 *            订单号
	 */
	public static void Yu_e_Order(String uid, String orders_id,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// Only the uid and the order number are sent; the amount is not part of this request.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("orders_id", orders_id);
		VolleyClient.post("/wallet/Yu_e_Order", params, listener,
				errorListener);
	}

	/**
	 * 创建手机充值订单
	 * 
	 * @param phone
	 *            充值号码
	 * @param money
	 *            充值面额
	 */
	public static void createPhoneOrder(String uid, String phone,
			String money, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// money is the face value as text, for example "50", and its format is not checked here.
		params.put("phone", phone);
		params.put("money", money);
		VolleyClient.post("/orders/createPhoneOrder", params, listener,
				errorListener);
	}

	/**
	 * 查询积分总值
	 */
	public static void getIntegral(String uid,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		// Only the uid is needed to query the points total.
		params.put("uid", uid);
		VolleyClient.post("/userpoints/getIntegral", params, listener,
				errorListener);
	}

}
