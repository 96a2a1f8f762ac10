package com.lanlatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.helpdeskdemo.utils.PageChangedManager;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Test helpers: the backend stand-in, waiting for Volley answers on the main looper, what a screen shows.
 */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts the backend stand-in once per JVM, with freshly seeded data, and logs out. */
	public static void backend() {
		BackendServer.start();
		BackendServer.reset();
		prefs().edit().clear().commit();
	}

	/** Runs the main looper until the condition holds (Volley answers arrive from its own threads). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The texts of the shown TextViews (buttons and edits included), one line each. */
	public static String shown(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	public static String shown(Activity a) {
		return shown(a.getWindow().getDecorView());
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	/** Starts the activity that a caller's intent names, as Android would. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(PageChangedManager.app, cls));
		return c.setup().get();
	}

	/** The next activity the given screen started, opened as Android would open it. */
	public static Activity next(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		if (i == null) {
			throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
			return open(cls, i);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in through the password log-in screen, as a user does; the prefs then hold the user. */
	public static void logIn(String phone, String password) {
		Activity a = open(com.lanlatec.bzgjandroid.LoginPasswordActivity.class, new Intent());
		((android.widget.EditText) a.findViewById(com.lanlatec.bzgjandroid.R.id.edit_phone)).setText(phone);
		((android.widget.EditText) a.findViewById(com.lanlatec.bzgjandroid.R.id.edit_phonePasswod)).setText(password);
		a.findViewById(com.lanlatec.bzgjandroid.R.id.butLogin).performClick();
		await(() -> !prefs().getString("uid", "").isEmpty());
	}

	/** The screen MainActivity embeds under the given id ("server", "mine"). */
	public static Activity child(com.lanlatec.activity.MainActivity main, String id) {
		return ((android.app.LocalActivityManager) field(main, "manager")).getActivity(id);
	}

	/** Shows the 我的 page, embedded in the launcher screen, and gives it. */
	public static Activity mine(Activity main) {
		main.findViewById(com.lanlatec.bzgjandroid.R.id.main_mine).performClick();
		return child((com.lanlatec.activity.MainActivity) main, "mine");
	}

	/** Hands a finished screen's result to the screen that started it for result, as Android does. */
	public static void giveBack(Activity caller, Activity finished) {
		org.junit.Assert.assertTrue(finished.isFinishing());
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}

	/** Types into the field as the keyboard does (edits its text in place). */
	public static void type(Activity a, int id, String text) {
		android.widget.EditText e = (android.widget.EditText) a.findViewById(id);
		e.getText().replace(0, e.getText().length(), text);
	}

	/** Clicks the province / city list's row that shows the text. */
	public static void clickRow(android.widget.ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (text.equals(((TextView) row.findViewById(com.lanlatec.bzgjandroid.R.id.text_province)).getText().toString())) {
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** The first TextView under v (v included) that shows the text, or null. */
	public static View withText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = withText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A private field's value. */
	public static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static android.content.SharedPreferences prefs() {
		return PageChangedManager.app.getSharedPreferences("shared", Context.MODE_PRIVATE);
	}
}
