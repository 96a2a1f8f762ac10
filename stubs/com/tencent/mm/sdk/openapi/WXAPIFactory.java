/*
 * Stand-in for the WeChat SDK: makes IWXAPI handles. registerApp records the app id (see
 * getRegisteredAppId) so a test can see it. WeChat Pay is a billing service and this stand-in
 * never takes money: sendReq sends nothing and answers false (unpaid).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

	private static String registeredAppId;

	/** 最近一次 registerApp 注册的 app id，未注册时为 null */
	public static String getRegisteredAppId() {
		return registeredAppId;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {

			@Override
			public boolean registerApp(String id) {
				registeredAppId = id;
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				// 不收款：支付总是未完成
				return false;
			}
		};
	}
}
