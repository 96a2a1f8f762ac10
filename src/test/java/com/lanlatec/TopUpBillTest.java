/*
 * Drives the phone top-up and water-bill screens end to end under Robolectric against
 * BackendServer, which is reset before every test. Each test moves through the screens as a user
 * does: it clicks, opens whatever screen the current one started with next(), and waits with
 * await() while the main looper runs until asynchronous answers arrive. Results that a screen
 * started for result would return are handed back explicitly through receiveResult in
 * payFromBalance, pickUnit and returnResult. Payments come out of the wallet balance, so each flow
 * ends in an order screen that closes once paid.
 */
package com.lanlatec;

import static com.lanlatec.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.bzgjandroid.OrderActivity;
import com.lanlatec.bzgjandroid.PhoneMoneyActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.VerificationcodeActivity;
import com.lanlatec.bzgjandroid.WaterMoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: phone top-up, and a water bill, each paid from the wallet balance. */
@RunWith(RobolectricTestRunner.class)
public class TopUpBillTest {

	@Before
	public void setUp() {
		// backend() also clears the "shared" prefs, so every test starts logged out; the top-up
		// test depends on that to meet the log-in prompt.
		backend();
	}

	@Test
	public void phoneTopUpIsOrderedPaidAndListed() {
		// Registers Contacts under the contacts authority, so the picked URI handed back below
		// resolves to its single seeded person.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		PhoneMoneyActivity a = open(PhoneMoneyActivity.class, new Intent());
		EditText number = (EditText) a.findViewById(R.id.money_phone);
		// Keys go in one by one through the private type below; once the eleven digits are in, the
		// screen shows the toast asserted next.
		type(number, "12345678901");
		assertEquals("请输入正确的手机号哦", ShadowToast.getTextOfLatestToast());
		// phone_tailk opens the contact picker; the test checks that it is a pick intent and then
		// answers it by hand with contact 7.
		a.findViewById(R.id.phone_tailk).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The data URI is Contacts.CONTENT_URI with "7" appended; Contacts.query returns its row
		// only when the first selection argument is "7".
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		// The picked 13812345678 replaces the typed text and comes back grouped 3-4-4 with spaces.
		assertEquals("138 1234 5678", number.getText().toString());
		a.findViewById(R.id.money_50).performClick();
		// The pay screen is started only after an asynchronous step, so the test waits until a
		// start is queued before opening it.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Activity pay = next(a);
		assertTrue(shown(pay).contains("中国移动话费50元\n中国移动\n49.75元"));

		// Paying while logged out raises a dialog; confirming it starts VerificationcodeActivity,
		// and getNextStartedActivity removes that start from the queue, so the peek below sees
		// only the screen started after logging in.
		pay.findViewById(R.id.button_pay).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertTrue(shown(dialog).contains("你现在还没登录，是否要登录？"));
		withText(dialog, "确定").performClick();
		assertEquals(VerificationcodeActivity.class.getName(),
				shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		// Logs in through the password screen rather than the check-code screen that was just
		// started; the prefs now hold the user, so the second tap on pay goes ahead.
		logIn("13800138000", "123456");
		pay.findViewById(R.id.button_pay).performClick();
		await(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Activity order = next(pay);
		assertTrue(shown(order).contains("手机充值"));
		// The order screen must show the same 49.75 total the pay screen showed for the 50 option.
		payFromBalance(order, "49.75");

		// A freshly opened order list shows the paid order with type 充值, state 已付款 and the number
		// without its spaces.
		Activity list = open(OrderActivity.class, new Intent());
		await(() -> shown(list).contains("充值\n已付款\n13812345678\n"));
	}

	@Test
	public void spaceTypedAfterThePhoneNumberIsDropped() {
		PhoneMoneyActivity a = open(PhoneMoneyActivity.class, new Intent());
		EditText number = (EditText) a.findViewById(R.id.money_phone);
		// After "138" the watcher adds a space, so the keys 1,3,8,1 and a space end as "138 1":
		// the trailing space that was typed is dropped.
		type(number, "1381 ");
		assertEquals("138 1", number.getText().toString());
	}

	@Test
	public void waterBillIsOrderedAndPaid() {
		// Logged in first, so the bill flow never meets the log-in dialog.
		logIn("13800138000", "123456");
		// Keeps the controller, so the test can pause and resume the water screen once the city
		// has been chosen.
		ActivityController<WaterMoneyActivity> water = Robolectric.buildActivity(WaterMoneyActivity.class).setup();
		Activity w = water.get();
		// The water screen starts the province picker as soon as it is set up; next() fails if it
		// has not.
		Activity province = next(w);
		row(province, R.id.province_listview, "北京").performClick();
		Activity city = next(province);
		// Choosing the city finishes the city screen without a result being handed back, so the
		// test pauses and resumes the water screen and waits until the water circle shows its
		// active picture.
		row(city, R.id.bill_city_listview, "北京").performClick();
		assertTrue(city.isFinishing());
		water.pause().resume();
		await(() -> active(w, R.id.water_water, R.drawable.water));
		assertTrue(shown(w).contains("北京"));
		w.findViewById(R.id.water).performClick();
		Activity account = next(w);
		pickUnit(account, "北京市自来水集团");
		((EditText) account.findViewById(R.id.user_id)).setText("100000001");
		account.findViewById(R.id.nex_titile).performClick();
		// The bill screen opens only after the account lookup answers.
		await(() -> shadowOf(account).peekNextStartedActivity() != null);

		Activity bill = next(account);
		// The bill shows the account, the masked holder name and the amount owed, -56.30.
		assertTrue(shown(bill).contains("100000001\n张*\n-56.30\n"));
		// With no amount entered, pay only toasts and starts no screen.
		bill.findViewById(R.id.btn_ok).performClick();
		assertEquals("输入缴纳金额", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bill).peekNextStartedActivity());
		((EditText) bill.findViewById(R.id.balance_paymoney)).setText("56.30");
		bill.findViewById(R.id.btn_ok).performClick();
		await(() -> shadowOf(bill).peekNextStartedActivity() != null);
		Activity order = next(bill);
		assertTrue(shown(order).contains("水费缴费"));
		payFromBalance(order, "56.30");
	}

	/** Pays the order shown in PhoneOrderActivity through PayOrderActivity; the order screen then closes. */
	static void payFromBalance(Activity order, String total) {
		// The total must appear followed by 元, e.g. "56.30元".
		assertTrue(shown(order).contains(total + "元"));
		order.findViewById(R.id.phone_order_pay).performClick();
		Activity payOrder = next(order);
		payOrder.findViewById(R.id.btn_ok).performClick();
		// Paying is asynchronous; the pay screen finishes only after the answer, and only then is
		// the success toast asserted.
		await(payOrder::isFinishing);
		assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
		// The order screen closes only once it receives PayOrderActivity's result.
		returnResult(order, payOrder);
		assertTrue(order.isFinishing());
	}

	/** In the account screen: opens the pay unit list, picks the named unit and hands it back. */
	static void pickUnit(Activity account, String unit) {
		account.findViewById(R.id.new_moneystypebut).performClick();
		Activity units = next(account);
		row(units, R.id.listview, unit).performClick();
		returnResult(account, units);
		assertTrue(shown(account).contains(unit));
	}

	/** Hands the finished callee's result to its caller, as Android does. */
	static void returnResult(Activity caller, Activity callee) {
		// Uses the caller's next started-for-result request, so the request code matches the one
		// the caller is waiting for; each call consumes one request, so calls must follow the
		// order in which the screens were started.
		Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
		shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
	}

	/** The clickable part of the list row showing this name, once the list has it. */
	static View row(Activity a, int listId, String name) {
		ListView list = (ListView) a.findViewById(listId);
		// Rows arrive asynchronously; the test waits until a laid-out row shows the name, then
		// clicks its province_but, the view that takes the click.
		await(() -> rowOf(list, name) != null);
		return rowOf(list, name).findViewById(R.id.province_but);
	}

	private static View rowOf(ListView list, String name) {
		// Scans only the children currently laid out, not the whole adapter, so a name in a row
		// that is not laid out is never found.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (withText(list.getChildAt(i), name) != null) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** True when the pay project's circle shows its active picture. */
	static boolean active(Activity w, int viewId, int drawable) {
		// Compares the resource the circle's background was created from with the expected
		// drawable.
		return shadowOf(((TextView) w.findViewById(viewId)).getBackground()).getCreatedFromResId() == drawable;
	}

	/** Types key by key, as the number field's formatting watcher sees it. */
	private static void type(EditText field, String text) {
		for (char c : text.toCharArray()) {
			// Inserting at the cursor one character at a time lets the formatting watcher react to
			// each key, unlike TestSupport.type, which swaps the whole text at once.
			field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
		}
	}

	/** The phone's contacts: one person, 王芳 (id 7), with the number 13812345678. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Builds the single row in whatever column order the caller asked for: the display
			// name column gets 王芳, the phone number column 13812345678, and any other column "7".
			MatrixCursor c = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				row[i] = projection[i].equals(ContactsContract.Contacts.DISPLAY_NAME) ? "王芳"
						: projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? "13812345678" : "7";
			}
			// Any first selection argument other than "7" gives an empty cursor.
			if (args[0].equals("7")) {
				c.addRow(row);
			}
			return c;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
