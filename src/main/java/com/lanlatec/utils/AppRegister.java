/*
 * Each time this receiver gets a broadcast, it creates a WeChat API handle for the given context
 * and registers the app id with it.
 */
package com.lanlatec.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);

		// 将该app注册到微信
		api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
		System.out.println("jinru zheli kakakkkak ");
	}

}
