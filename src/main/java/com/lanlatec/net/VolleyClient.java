/*
 * Sends signed POST requests to the service through the application's shared request queue. post
 * builds an anonymous request whose fields are computed once, when post runs: they read uid and
 * checkCode from shared preferences, hash them with a timestamp and form a JSON access-token
 * header. The body parameters come from initHashMap. The other overloads only fill in defaults and
 * end in the five-argument post.
 */
package com.lanlatec.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringJsonRequest;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public class VolleyClient {
	private static final String TAG = VolleyClient.class.getSimpleName();
	private static final String POST = "POST";
	private static final String UTF_8 = "UTF-8";

	private static final String KEY_NET_APP_KEY = "app_key";
	private static final String KEY_NET_time_token = "time_token";
	private static final String KEY_NET_BASE_INFO = "base_info";
	private static final String KEY_NET_sig = "sig";

	/**
	 * 8000 ms initial timeout, one retry and backoff multiplier 1.0, so the retry's timeout
	 * becomes 8000 + 8000 × 1.0 = 16000 ms.
	 */
	private static final RetryPolicy retryPolicyDefault = new DefaultRetryPolicy(
			8000, 1, 1.0f);

	/**
	 * post请求,在headers中传输access-token
	 * 
	 * @param url
	 *            请求路径
	 * @param params
	 *            参数,可为null
	 * @param retryPolicy
	 * @param listener
	 * @param error
	 */
	public static void post(final String url, final Map<String, String> params,
			RetryPolicy retryPolicy, Response.Listener<JSONObject> listener,
			Response.ErrorListener error) {
		StringJsonRequest postRequest = new StringJsonRequest(
				Request.Method.POST, getAbsoluteUrl(url),
				listener, error) {
			// These initializers run once, when post constructs the request, so a retried request
			// sends the same timestamp and stored values even if preferences change later; a
			// missing key falls back to an empty string.
			SharedPreferences sharedPreferences = PageChangedManager.app
					.getSharedPreferences("shared",
							Context.MODE_PRIVATE);
			String uid = sharedPreferences.getString("uid", "");
			String checkCode = sharedPreferences.getString("checkCode", "");
			// 签名与header中使用同一个时间戳
			long timestamp = System.currentTimeMillis();
			// Example: uid 12, timestamp 1000 and checkCode ab give the string 121000ab, and its
			// MD5 hex becomes the sign.
			String token = uid + timestamp + checkCode;
			// The header value is JSON text with uid, timestamp and sign; with the numbers above
			// it reads {"uid":12,"timestamp":1000,"sign":"<hex>"}.
			String arrString = "{\"uid\":" + uid + ",\"timestamp\":"
					+ timestamp + ",\"sign\":" + "\""
					+ getMD5(token) + "\"}";

			@Override
			protected Map<String, String> getParams() {
				// Supplies the body parameters when the request asks for them; a null params map
				// comes back as an empty map.
				return VolleyClient.initHashMap(url, params);
			}

			public RetryPolicy getRetryPolicy() {
				// A null policy falls back to the shared default, so the four-argument overload
				// and an explicit null behave the same.
				return retryPolicy == null ? retryPolicyDefault : retryPolicy;
			};

			public String getMD5(String info) {
				String md5 = "";
				MessageDigest md;
				try {
					md = MessageDigest.getInstance("MD5");
					md.update(info.getBytes(UTF_8));
					byte[] encryption = md.digest();
					StringBuffer strBuf = new StringBuffer();
					for (int i = 0; i < encryption.length; i++) {
						// Each byte is masked with 0xff so negative bytes become 0 to 255, and
						// one-digit results get a leading zero: 0x0a gives "0a" and -1 gives "ff",
						// which keeps the hex for the 16-byte digest at 32 characters.
						if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
							strBuf.append("0").append(
									Integer.toHexString(0xff & encryption[i]));
						} else {
							strBuf.append(Integer.toHexString(0xff
									& encryption[i]));
						}
					}
					md5 = strBuf.toString();
				} catch (NoSuchAlgorithmException e) {
				} catch (UnsupportedEncodingException e) {
				}
				return md5;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("access-token", arrString);
				return headers;
			}

		};
		// Added to the static queue held by PageChangedManager, not the VollayUtil queue that
		// GetApi uses.
		PageChangedManager.requestQueue.add(postRequest);
	}

	/**
	 * 使用默认的运行策略
	 * 
	 * @param url
	 * @param params
	 * @param listener
	 * @param error
	 */
	public static void post(String url, Map<String, String> params,
			Response.Listener listener, Response.ErrorListener error) {
		post(url, params, retryPolicyDefault, listener, error);
	}

	/**
	 * 无params参数
	 * 
	 * @param url
	 * @param listener
	 * @param error
	 */
	public void post(String url, Response.Listener listener, Response.ErrorListener error) {
		// Instance method that only forwards to the static overloads with no parameters, which
		// ends at the default retry policy.
		post(url, null, listener, error);
	}

	/**
	 * 无params错误监听器参数
	 * 
	 * @param url
	 * @param listener
	 */
	public void post(String url, Response.Listener listener) {
		// Passes a null error listener, so a failed request reaches no error callback.
		post(url, null, listener, null);
	}

	/**
	 * 返回请求参数,为null时返回空map
	 * 
	 * @param params
	 * @return
	 */
	public static Map initHashMap(String url, Map<String, String> params) {
		// A null map is replaced, so getParams always receives a map.
		if (params == null) {
			params = new HashMap<String, String>(4);
		}
		boolean isDebug = PageChangedManager.IS_DEBUG_MODE;
		// In debug mode a key=value string is assembled from the parameters; the map returned
		// below is the same either way.
		if (isDebug) {
			StringBuffer sb = new StringBuffer(getAbsoluteUrl(url));
			sb = sb.append("?");
			for (Iterator<Entry<String, String>> it = params.entrySet()
					.iterator(); it.hasNext();) {
				Entry<String, String> entry = it.next();
				String key = entry.getKey();
				String vlaue = entry.getValue();
				sb.append(key).append("=").append(vlaue).append("&");
			}
			sb.toString();
		}
		return params;
	}

	/**
	 * Same base address as the one GetApi builds on, with the relative path appended directly.
	 */
	public static String getAbsoluteUrl(String relativeUrl) {
		return "https://www.service.example:8080/service_interface" + relativeUrl;
	}

}
