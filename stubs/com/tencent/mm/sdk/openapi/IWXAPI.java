/*
 * Stand-in for the WeChat SDK: the handle the app gets from WXAPIFactory. It talks to no WeChat
 * app; see WXAPIFactory for what it does.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	/** 将 app 注册到微信 */
	boolean registerApp(String appId);

	/** 发送请求（如微信支付 PayReq） */
	boolean sendReq(BaseReq req);
}
