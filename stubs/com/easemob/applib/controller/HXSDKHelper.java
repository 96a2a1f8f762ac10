/*
 * Stand-in for the Easemob app helper library: the base of the app's SDK helper. Creating a helper
 * makes it the one getInstance() returns; onInit(Context) asks the subclass for the settings model
 * that getModel() returns and sets the chat options from the saved settings. No chat server is
 * contacted.
 */
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

public abstract class HXSDKHelper {

	private static HXSDKHelper me;

	protected Context appContext;

	private HXSDKModel hxModel;

	public HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	public boolean onInit(Context context) {
		appContext = context.getApplicationContext();
		hxModel = createModel();
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		options.setNotificationEnable(hxModel.getSettingMsgNotification());
		options.setNoticeBySound(hxModel.getSettingMsgSound());
		options.setNoticedByVibrate(hxModel.getSettingMsgVibrate());
		return true;
	}

	/** 子类提供设置模型 */
	protected abstract HXSDKModel createModel();

	public HXSDKModel getModel() {
		return hxModel;
	}
}
