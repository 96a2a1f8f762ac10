/*
 * Builds GET URLs for the service and queues them through Volley. Each public helper puts its
 * query parameters in a map and passes it to getObjectSearchApi. That method turns the path and
 * parameters into a full URL through initHashMap and getAbsoluteUrl, then adds a GetObjectRequest
 * to the queue from VollayUtil. The caller's ResponseListener receives the parsed reply or the
 * error. Each helper catches and prints the declared encoding exception, so none of them throws
 * it.
 */
package com.lanlatec.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 
 * 地址请求网络获取信息
 * 
 */

public class GetApi {

	/**
	 * Query parameter names used as map keys by the helpers below; they are URL-encoded like any
	 * other key.
	 */
	private static String PROVINCEID = "provinceId";// 省id
	private static String UID = "uid";// 用户id
	private static String CITYID = "cityId";
	private static String PHONE = "phone";

	/**
	 * Get请求,Map参数可以为null. 含有统一url前缀
	 * 
	 * @param url
	 *            不要含有统一url前缀
	 * @param params
	 * @param responseListener
	 * @throws UnsupportedEncodingException
	 */
	public static void getObjectSearchApi(String url,
			Map<String, String> params, ResponseListener responseListener)
			throws UnsupportedEncodingException {
		String geturl = initHashMap(url, params);
		// The reply type handed to GetObjectRequest, which gives it to Gson as the target type;
		// the anonymous TypeToken subclass keeps the generic type available at run time.
		Type type = new TypeToken<NetworkResponse>() {
		}.getType();
		Request request = new GetObjectRequest(geturl, type, responseListener);
		VollayUtil.getRequestQueue().add(request);
	}

	public static String initHashMap(String url, Map<String, String> params)
			throws UnsupportedEncodingException {
		// geturl stays null when there are no parameters, and the check further down then turns it
		// into the bare absolute URL with no question mark.
		String geturl = null;
		if (params == null) {
			// 创建初始大小为4的map
			params = new HashMap<>(4);
		}
		int size = params.size();
		if (size != 0) {
			// Example: path /bzuser/getCheckCode with {phone: "a b"} yields the base plus path
			// plus "?phone=a+b&"; an ampersand follows every pair including the last, and pair
			// order follows HashMap iteration, not insertion.
			StringBuffer sb = new StringBuffer(getAbsoluteUrl(url));
			sb = sb.append("?");
			for (Iterator<Entry<String, String>> it = params.entrySet()
					.iterator(); it.hasNext();) {
				Entry<String, String> entry = it.next();
				String key = entry.getKey();
				String vlaue = entry.getValue();
				// 键和值都要编码，null值发送为空
				sb.append(URLEncoder.encode(key, "UTF-8")).append("=")
						.append(vlaue == null ? "" : URLEncoder.encode(vlaue, "UTF-8")).append("&");
			}
			geturl = sb.toString();
		}
		if (geturl == null) {
			geturl = getAbsoluteUrl(url);
		}
		return geturl;
	}

	public static String getAbsoluteUrl(String relativeUrl) {
		// The path is appended directly, which is why every relative path in this class starts
		// with a slash.
		return "https://www.service.example:8080/service_interface" + relativeUrl;
	}

	/**
	 * 获取所有的省份
	 */
	public static void getProviceMessage(ResponseListener responseListener) {
		// An empty map gives the same URL as null would: initHashMap returns the base plus path
		// with no query string.
		Map<String, String> params = new HashMap<String, String>();
		try {
			getObjectSearchApi("/utilityExpense/queryProvince", params,
					responseListener);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 获取所有的城市
	 */
	public static void getCityMessage(String provinceId,
			ResponseListener responseListener) {
		Map<String, String> params = new HashMap<String, String>();
		// A null provinceId is still put in the map and is sent as "provinceId=" with an empty
		// value.
		params.put(PROVINCEID, provinceId);
		try {
			getObjectSearchApi("/utilityExpense/queryCity", params,
					responseListener);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 获取用户所有的已保存的充值信息
	 */
	public static void getUserUsedList(String uid,
			ResponseListener responseListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(UID, uid);
		try {
			getObjectSearchApi("/userused/getUserUsedList", params,
					responseListener);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 获取充值订单
	 */
	public static void getOrders(String uid, ResponseListener responseListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(UID, uid);
		try {
			getObjectSearchApi("/orders/findByUserid", params,
					responseListener);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 城市对应的充值的金额
	 * 
	 */
	public static void getTypeMoney(String cityid, String provinceid,
			ResponseListener responseListener) {
		Map<String, String> params = new HashMap<String, String>();
		// Two entries, so the query holds both pairs joined by ampersands, in hash order.
		params.put(PROVINCEID, provinceid);
		params.put(CITYID, cityid);
		try {
			getObjectSearchApi("/utilityExpense/rechargeType", params,
					responseListener);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 获取验证码
	 */
	public static void getCode(String phone, ResponseListener responseListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(PHONE, phone);
		try {
			getObjectSearchApi("/bzuser/getCheckCode", params, responseListener);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取版本的信息
	 */
	public static void getVersionName(ResponseListener responseListener) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			getObjectSearchApi("/version/getAndroidVersion", params,
					responseListener);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
