/*
 * A Volley GET request that decodes the reply body with Gson into the type given at construction.
 * Before handing the object to the listener, it saves the raw body text in shared preferences
 * under "Message". parseNetworkResponse fills the jsonString field and deliverResponse reads it
 * later, so the two steps pass data through that per-request field.
 */
package com.lanlatec.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * 
 * Get请求的封装，返回一个Object对象
 * 
 */

public class GetObjectRequest<T> extends Request<T> {
	private ResponseListener mListener;

	private Gson mGson;
	private Type mClazz;
	private SharedPreferences sharedPreferences;
	private String jsonString;

	/**
	 * Make a GET request and return a object.
	 */
	public GetObjectRequest(String url, Type type,
			ResponseListener responseListener) {
		// The listener also serves as the error listener, since ResponseListener extends both
		// Volley listener interfaces.
		super(Method.GET, url, responseListener);
		mListener = responseListener;
		// With this setting only fields marked @Expose in the target type are filled; all other
		// fields keep their defaults.
		mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
				.create();
		mClazz = type;
		// Caching is off, so each call goes to the network and the saved "Message" always comes
		// from a fresh reply.
		this.setShouldCache(false);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> netResponse;
		try {
			// The charset comes from the response headers, so the text decodes the way the server
			// declared it.
			jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			T t = mGson.fromJson(jsonString, this.mClazz);
			netResponse = Response.success(t,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			netResponse = Response.error(new ParseError(e));
		}
		return netResponse;
	}

	@Override
	protected void deliverResponse(T response) {
		// 交给监听器前才写入，同时进行的请求不会读到别的回复
		sharedPreferences = PageChangedManager.app.getSharedPreferences(
				"shared", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedPreferences.edit();
		ed.putString("Message", jsonString);
		ed.commit();
		mListener.onResponse(response);
	}
}
