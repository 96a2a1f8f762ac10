package com.lanlatec.net;

import com.android.volley.Response;

/**
 * 封装Listener,定义了观察者模式,用于监听请求响应输出的结果
 * 
 */

public interface ResponseListener<T> extends Response.ErrorListener, Response.Listener<T> {

}
