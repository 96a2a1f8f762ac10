/*
 * Stand-in for the Umeng analytics SDK: no data leaves the device. Event ids sent with onEvent are
 * kept in memory, in the order sent, so a test can see them; the other calls do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

	private static final List<String> events = new ArrayList<String>();

	/** 已发送的事件 id，按发送顺序 */
	public static List<String> getEvents() {
		return events;
	}

	public static void onEvent(Context context, String eventId) {
		events.add(eventId);
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}

	public static void onProfileSignIn(String userId) {
	}

	public static void onProfileSignOff() {
	}
}
