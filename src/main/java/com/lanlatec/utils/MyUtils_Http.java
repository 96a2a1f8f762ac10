/*
 * Blocking HTTP helpers built on HttpURLConnection, plus a network check. Both public request
 * methods funnel into request, which sends either a GET or a UTF-8 form POST and returns the body
 * of a 200 answer as a string. An I/O error, or any status other than 200, comes back as null
 * rather than as an exception.
 */
package com.lanlatec.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 网络请求工具（在子线程中调用）
 */
public class MyUtils_Http {

	private static final int TIMEOUT = 8000;

	/**
	 * 判断是否有可用的网络连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// When there is no active network, the manager gives null, which counts as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * GET请求，返回响应内容，失败返回null
	 * 
	 * @param url
	 * @return
	 */
	public static String requestByHttpGet(String url) {
		return request(url, null);
	}

	/**
	 * POST修改用户名（表单参数uid、name），返回响应内容，失败返回null
	 * 
	 * @param uid
	 * @param name
	 * @param url
	 * @return
	 */
	public static String requestByHttpPostUserName(String uid, String name,
			String url) {
		try {
			// Each value is URL-encoded as UTF-8, e.g. a space becomes "+" and "&" becomes "%26",
			// so a name cannot split the form into extra fields.
			return request(url, "uid=" + URLEncoder.encode(uid, "UTF-8")
					+ "&name=" + URLEncoder.encode(name, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 表单为null时GET，否则POST表单，返回响应内容，失败返回null
	 */
	private static String request(String url, String form) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (form == null) {
				conn.setRequestMethod("GET");
			} else {
				byte[] data = form.getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				// The body length is known in advance, so it is sent with a fixed Content-Length.
				conn.setFixedLengthStreamingMode(data.length);
				OutputStream os = conn.getOutputStream();
				os.write(data);
				os.close();
			}
			// Only 200 returns a body; any other code, 201 or 404 alike, falls through to null.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				return readString(conn.getInputStream());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				// Disconnect runs on every path, including the return with the body.
				conn.disconnect();
			}
		}
		return null;
	}

	private static String readString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = is.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		is.close();
		// Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8 character
		// split across two 1024-byte reads still decodes correctly.
		return out.toString("UTF-8");
	}
}
