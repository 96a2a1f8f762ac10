/*
 * Sends GET requests to the app interface server through PageChangedManager's shared Volley queue,
 * adding an access-token header signed with the stored uid and checkCode. The static five-argument
 * get builds an anonymous StringJsonRequest whose getParams, getRetryPolicy and getHeaders hooks
 * supply the caller's map, the chosen policy and the signed token, and every other overload
 * funnels into it. Calls return at once, and results arrive later through the listeners.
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

import org.json.JSONObject;

public class VolleyClientGet {
	
	private static final String TAG = VolleyClientGet.class.getSimpleName();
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
    
	public static void get(String url, Map<String, String> param,
			final RetryPolicy retryPolicy,
			Response.Listener<JSONObject> Listener, Response.ErrorListener errorListener) {
		
		StringJsonRequest getRequest = new StringJsonRequest(
				Request.Method.GET, getAbsoluteUrl(url), Listener, errorListener) {

			// 在request里使用HashMap传入参数
			@Override
			protected Map<String, String> getParams() {
				return initHashMap(url, param);
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				// A null policy from the caller falls back to the default.
				return retryPolicy == null ? retryPolicyDefault : retryPolicy;
			}
			
			// The anonymous request's field initializers run once at construction, so the
			// timestamp and sign are fixed then and reused if Volley retries.
			SharedPreferences sharedPreferences = PageChangedManager.app.getSharedPreferences(
					"shared", Context.MODE_PRIVATE);
			String uid = sharedPreferences.getString("uid", "");
			String checkCode = sharedPreferences.getString("checkCode", "");
			long timestamp = System.currentTimeMillis();
			// For example, uid "42", timestamp 1000 and checkCode "abc" give the sign input
			// "421000abc".
			String token = uid +timestamp+checkCode;
			String arrString = "{\"uid\":"+uid+",\"timestamp\":"+timestamp+",\"sign\":\""+getMD5(token)+"\"}";
			
		    // Returns the lowercase hex MD5 of the UTF-8 bytes, 32 characters for the 16-byte
		    // digest, or an empty string if MD5 or UTF-8 is unavailable.
		    public  String getMD5(String info) {
		    	String s = "";
		    	 try {
		             MessageDigest md5 = MessageDigest.getInstance("MD5");
		             md5.update(info.getBytes(UTF_8));
		             byte[] encryption = md5.digest();
		      
		             StringBuffer strBuf = new StringBuffer();
		             for (int i = 0; i < encryption.length; i++) {
		                 // toHexString drops leading zeros, so byte 0x0a gives "a" and gets a "0"
		                 // prepended.
		                 if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
		                     strBuf.append("0").append(Integer.toHexString(0xff & encryption[i]));
		                 } else {
		                     strBuf.append(Integer.toHexString(0xff & encryption[i]));
		                 }
		             }
		             return strBuf.toString();
		         } catch (NoSuchAlgorithmException e) {
		             return s;
		         } catch (UnsupportedEncodingException e) {
		         	return s;
		         }
		         
			}		 
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String,String> hMap = new HashMap<String,String>();
				hMap.put("access-token",arrString);
				return hMap;
			}
		};
		

		PageChangedManager.requestQueue.add(getRequest);
		
	}

	public static void get(String url, Map<String, String> param,
			Response.Listener Listener, Response.ErrorListener errorListener) {
		get(url, param, retryPolicyDefault, Listener, errorListener);
	}


	/**
	 * Routes to get with null parameters, so the request goes out as a GET; the one-argument form
	 * below also passes a null error listener.
	 */
	public void post(String url, Response.Listener Listener,
			Response.ErrorListener errorListener) {
		get(url, null, Listener, errorListener);
	}

	
	public void post(String url, Response.Listener Listener) {
		get(url, null, Listener, null);
	}
	
	/**
	 * Never returns null: a missing map becomes an empty HashMap, and otherwise the caller's own
	 * map is returned, not a copy.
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
	
	/**
	 * No separator is added, so relativeUrl needs its own leading slash.
	 */
	public static String getAbsoluteUrl(String relativeUrl) {
		return "https://www.service.example:8080/app_interface" + relativeUrl;

	}


}
