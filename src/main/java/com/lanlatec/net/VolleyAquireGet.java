/*
 * Wraps each backend query in a static method that puts its arguments into a fresh HashMap under
 * the server's field names. It then passes that map, a path and the caller's listener pair to
 * VolleyClientGet.get. No method keeps state or returns a value, so the listener pair handed in is
 * the only way a result can reach the caller. The utility-fee methods build on one another's keys.
 * getPaycostunit narrows by province, city and project. getProduce adds the unit id. getUtility
 * adds the product id and account, and switches from province and city ids to names.
 */
package com.lanlatec.net;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 需要签名的GET请求(VolleyClientGet,header中带access-token)
 * 
 */

public class VolleyAquireGet {

	/**
	 * 根据宾号查询钱包余额
	 * 
	 * @param lanlatec_id
	 *            宾号
	 */
	public static void getWalletByBZid(String lanlatec_id,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// Each call gets its own map, so two calls never share parameters. A null argument is
		// stored as a null value, since HashMap accepts it, and what becomes of it afterwards is
		// up to VolleyClientGet.
		Map<String, String> params = new HashMap<String, String>();
		params.put("lanlatec_id", lanlatec_id);
		VolleyClientGet.get("/wallet/getWalletByBZid", params, listener,
				errorListener);
	}

	/**
	 * 获取消费明细
	 */
	public static void getWalletHistory(String uid,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		VolleyClientGet.get("/wallet/getWalletHistory", params, listener,
				errorListener);
	}

	/**
	 * 获取用户的常用信息(地址,发票抬头,联系人)
	 */
	public static void getContactsByUId(String uid,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// Keyed by uid like the wallet history and order queries; only the path tells these three
		// apart.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		VolleyClientGet.get("/userused/getContactsByUId", params, listener,
				errorListener);
	}

	/**
	 * 获取用户所有订单
	 */
	public static void getOrderByUId(String uid,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		VolleyClientGet.get("/orders/getOrderByUId", params, listener,
				errorListener);
	}

	/**
	 * 获取订单详情
	 * 
	 * @param orders_id
	 *            订单号
	 */
	public static void getOrdersDetailsByUId(String orders_id,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		// The key sent is orders_id, the order number, not a user id, although the method name
		// ends in UId.
		params.put("orders_id", orders_id);
		VolleyClientGet.get("/orders/getOrdersDetailsByUId", params,
				listener, errorListener);
	}

	/**
	 * 获取缴费单位
	 * 
	 * @param provinceId
	 *            省份id
	 * @param cityId
	 *            城市id
	 * @param payProjectId
	 *            缴费项目(c2679水费,c2680电费,c2681燃气费)
	 */
	public static void getPaycostunit(String provinceId, String cityId,
			String payProjectId, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("provinceId", provinceId);
		params.put("cityId", cityId);
		params.put("payProjectId", payProjectId);
		VolleyClientGet.get("/utilityExpense/getPaycostunit", params,
				listener, errorListener);
	}

	/**
	 * 获取缴费单位的缴费产品
	 * 
	 * @param payUnitId
	 *            缴费单位id
	 */
	public static void getProduce(String provinceId, String cityId,
			String payProjectId, String payUnitId,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// Repeats the three keys of getPaycostunit and adds payUnitId; all four go in one flat
		// map.
		Map<String, String> params = new HashMap<String, String>();
		params.put("provinceId", provinceId);
		params.put("cityId", cityId);
		params.put("payProjectId", payProjectId);
		params.put("payUnitId", payUnitId);
		VolleyClientGet.get("/utilityExpense/getProduce", params, listener,
				errorListener);
	}

	/**
	 * 查询缴费账户的账单
	 * 
	 * @param provinceName
	 *            省份名称
	 * @param cityName
	 *            城市名称
	 * @param payProjectId
	 *            缴费项目
	 * @param payUnitId
	 *            缴费单位id
	 * @param payUnitName
	 *            缴费单位名称
	 * @param account
	 *            户号
	 * @param productId
	 *            产品id
	 * @param type
	 *            查询方式("1"按户号)
	 */
	public static void getUtility(String provinceName, String cityName,
			String payProjectId, String payUnitId, String payUnitName,
			String account, String productId, String type,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// Eight keys, one per argument; province and city go by name here, while getPaycostunit
		// and getProduce take their ids.
		Map<String, String> params = new HashMap<String, String>();
		params.put("provinceName", provinceName);
		params.put("cityName", cityName);
		params.put("payProjectId", payProjectId);
		params.put("payUnitId", payUnitId);
		params.put("payUnitName", payUnitName);
		params.put("account", account);
		params.put("productId", productId);
		params.put("type", type);
		VolleyClientGet.get("/utilityExpense/getUtility", params, listener,
				errorListener);
	}

	/**
	 * 查询手机充值面额的价格
	 * 
	 * @param phone
	 *            充值号码
	 * @param money
	 *            面额
	 */
	public static void getPhonePrepaid(String phone, String money,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		// Both values go as strings, so the face value is sent exactly as the caller formats it,
		// e.g. "50" stays "50".
		params.put("phone", phone);
		params.put("money", money);
		VolleyClientGet.get("/phonePrepaid/getPhonePrepaid", params,
				listener, errorListener);
	}

}
