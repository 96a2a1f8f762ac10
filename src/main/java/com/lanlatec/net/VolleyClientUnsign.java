/*
 * Sends unsigned POST requests to the same app interface server through PageChangedManager's
 * shared Volley queue. The static five-argument post builds an anonymous StringJsonRequest that
 * supplies the caller's parameters and retry policy. The shorter overloads fill in the default
 * policy, a null map or a null error listener before reaching it.
 */
package com.lanlatec.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringJsonRequest;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class VolleyClientUnsign {
	
	private static final String TAG = VolleyClientUnsign.class.getSimpleName();
	private static final String UTF_8 = "UTF-8";

	private static final String POST = "POST";
	private static final String KEY_NET_BASE_INFO = "base_info";
	private static final String KEY_NET_time_token = "time_token";
	private static final String KEY_NET_sig = "sig";
	private static final String KEY_NET_APP_KEY = "app_key";
	
	/**
	 * Initial timeout of 8000 ms, one retry, and a backoff multiplier of 1.0.
	 */
	private static final RetryPolicy retryPolicyDefault = new DefaultRetryPolicy(
			8000,
			1,
			1.0F);
    

	public static void post(String url, Map<String, String> param,
			final RetryPolicy retryPolicy,
			Response.Listener<JSONObject> Listener, Response.ErrorListener errorListener) {
		StringJsonRequest postRequest = new StringJsonRequest(Request.Method.POST,
				getAbsoluteUrl(url), Listener, errorListener) {

			@Override
			protected Map<String, String> getParams() {
				// The caller's map is read when the request asks for its parameters, not when post
				// was called, so later changes to it are still sent.
				return initHashMap(url, param);
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				// A null policy passed to the five-argument post falls back to the default.
				return retryPolicy == null ? retryPolicyDefault : retryPolicy;
			}
		};

		// Queues the request and returns immediately; the listeners fire later.
		PageChangedManager.requestQueue.add(postRequest);
	}

	public static void post(String url, Map<String, String> param,
			Response.Listener Listener, Response.ErrorListener errorListener) {
		post(url, param, retryPolicyDefault, Listener, errorListener);
	}

	public void post(String url, Response.Listener Listener,
			Response.ErrorListener errorListener) {
		post(url, null, Listener, errorListener);
	}

	
	/**
	 * Sends no parameters and passes a null error listener.
	 */
	public void post(String url, Response.Listener Listener) {
		post(url, null, Listener, null);
	}
	
	/**
	 * Never returns null: a missing map becomes an empty HashMap, and otherwise the caller's own
	 * map is returned.
	 */
	public static Map initHashMap(String url, Map<String, String> param) {
		if (param == null) {
			param = new HashMap<String, String>(4);
		}
		if (PageChangedManager.IS_DEBUG_MODE) {
			StringBuffer sb = new StringBuffer(getAbsoluteUrl(url));
			sb.append("?");
			for (Iterator<Map.Entry<String, String>> iterator = param.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<String, String> entry = iterator.next();
				sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
			} 
			sb.toString();
		}
		return param;
	}
	
	public static String getAbsoluteUrl(String relativeUrl) {

		// relativeUrl is appended with no separator, so it needs its own leading slash.
		return "https://www.service.example:8080/app_interface" + relativeUrl;

	}

}
