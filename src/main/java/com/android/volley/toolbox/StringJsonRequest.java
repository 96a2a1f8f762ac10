/*
 * Sends a Volley request whose response body is parsed into a JSONObject and handed to the
 * listener given at construction. For GET, getUrl appends the form-encoded getParams() to the URL,
 * and getCacheKey builds on getUrl, so each parameter set is cached separately. For other methods
 * the URL is unchanged and the parameters are left to Volley's request body. parseNetworkResponse
 * decodes and parses the body, and its result reaches deliverResponse only when parsing succeeds.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回JSONObject的请求。POST时参数（getParams）按Volley默认方式以表单编码放在请求体里；
 * GET时Volley不发送参数，所以把getParams()编码后拼在URL后面。
 */
public class StringJsonRequest extends Request<JSONObject> {

	private final Response.Listener<JSONObject> mListener;

	public StringJsonRequest(int method, String url,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
	}

	/**
	 * GET请求把参数拼在URL上
	 */
	@Override
	public String getUrl() {
		String url = super.getUrl();
		if (getMethod() != Method.GET) {
			return url;
		}
		Map<String, String> params;
		try {
			params = getParams();
		} catch (AuthFailureError e) {
			return url;
		}
		if (params == null || params.size() == 0) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url);
		// Uses '&' when the URL already has a query, so "list?x=1" with {q: "a b"} becomes
		// "list?x=1&q=a+b".
		sb.append(url.indexOf('?') < 0 ? "?" : "&");
		try {
			for (Entry<String, String> entry : params.entrySet()) {
				sb.append(URLEncoder.encode(entry.getKey(), getParamsEncoding()));
				sb.append('=');
				sb.append(URLEncoder.encode(entry.getValue(), getParamsEncoding()));
				sb.append('&');
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
		}
		// Drops the '&' left after the last pair; the map is non-empty here, so there is always
		// one to remove.
		sb.setLength(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * 缓存按带参数的完整URL区分，不同参数的GET请求不共用一条缓存
	 */
	@Override
	public String getCacheKey() {
		return getMethod() + ":" + getUrl();
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header and falls back to UTF-8 when the
			// header names none.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers, "utf-8"));
			return Response.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		mListener.onResponse(response);
	}
}
