/*
 * Stand-in for the Easemob chat SDK: the chat notification options, kept as plain fields (all on
 * at first).
 */
package com.easemob.chat;

public class EMChatOptions {

	private boolean notificationEnable = true;
	private boolean noticedBySound = true;
	private boolean noticedByVibrate = true;

	public boolean getNotificationEnable() {
		return notificationEnable;
	}

	public void setNotificationEnable(boolean enable) {
		notificationEnable = enable;
	}

	public boolean getNoticedBySound() {
		return noticedBySound;
	}

	public void setNoticeBySound(boolean sound) {
		noticedBySound = sound;
	}

	public boolean getNoticedByVibrate() {
		return noticedByVibrate;
	}

	public void setNoticedByVibrate(boolean vibrate) {
		noticedByVibrate = vibrate;
	}
}
