/*
 * Holds one static Volley RequestQueue. getRequestQueue returns null until initialize runs, and
 * each later initialize call replaces the queue with a new one.
 */
package com.lanlatec.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局的Volley请求队列，在Application中初始化
 */
public class VollayUtil {

	private static RequestQueue mRequestQueue;

	private VollayUtil() {
	}

	public static void initialize(Context context) {
		mRequestQueue = Volley.newRequestQueue(context);
	}

	public static RequestQueue getRequestQueue() {
		return mRequestQueue;
	}
}
