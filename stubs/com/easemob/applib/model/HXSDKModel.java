/*
 * Stand-in for the Easemob app helper library: the message settings model. Each setting is kept in
 * the SharedPreferences file "shared" under the keys setting_msg_notification, setting_msg_sound
 * and setting_msg_vibrate; a setting never saved reads as on.
 */
package com.easemob.applib.model;

import android.content.Context;
import android.content.SharedPreferences;

public class HXSDKModel {

	private SharedPreferences preferences;

	public HXSDKModel(Context context) {
		preferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE);
	}

	public void setSettingMsgNotification(boolean enabled) {
		preferences.edit().putBoolean("setting_msg_notification", enabled).commit();
	}

	public void setSettingMsgSound(boolean enabled) {
		preferences.edit().putBoolean("setting_msg_sound", enabled).commit();
	}

	public void setSettingMsgVibrate(boolean enabled) {
		preferences.edit().putBoolean("setting_msg_vibrate", enabled).commit();
	}

	public boolean getSettingMsgNotification() {
		return preferences.getBoolean("setting_msg_notification", true);
	}

	public boolean getSettingMsgSound() {
		return preferences.getBoolean("setting_msg_sound", true);
	}

	public boolean getSettingMsgVibrate() {
		return preferences.getBoolean("setting_msg_vibrate", true);
	}
}
