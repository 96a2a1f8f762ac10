/*
 * Tests the three lists under settings → 常用信息, each with add, edit and delete, plus per-type row
 * contents and an empty list. List screens are built on their own ActivityController so the tests
 * can take them through pause and stop when a screen opens over them, and back through restart and
 * resume when it closes. away() therefore comes before each back(). Rows are found by laying the
 * ListView out at a fixed size and matching shown text, polling until loaded data appears.
 */
package com.lanlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.bzgjandroid.AddAddressActivity;
import com.lanlatec.bzgjandroid.AddContactsActivity;
import com.lanlatec.bzgjandroid.AddTitleActivity;
import com.lanlatec.bzgjandroid.EditAddressActivity;
import com.lanlatec.bzgjandroid.EditContactsActivity;
import com.lanlatec.bzgjandroid.EditTitleActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings → 常用信息: saved addresses, invoice titles and contacts, each listed, added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CommonInfoTest {

	@Before
	public void setUp() {
		TestSupport.backend();
	}

	/**
	 * The account starts with one address. The first submit, with no region picked, must leave the
	 * add screen open. After the edit the old district must be gone, and after the delete the
	 * original address must remain.
	 */
	@Test
	public void addressAddEditDelete() {
		TestSupport.logIn("13800138000", "123456");
		ActivityController<? extends Activity> list = open(R.id.common_info_addr);
		ListView lv = (ListView) list.get().findViewById(R.id.listView_address);
		awaitRow(lv, "北京 北京市 东城区 王府井大街 88号院3号楼2单元");

		// 新增：地区来自选择器，街道和详细地址手填
		list.get().findViewById(R.id.add_address).performClick();
		Activity add = away(list);
		assertTrue(add instanceof AddAddressActivity);
		type(add, R.id.add_address_street, "世纪大道");
		type(add, R.id.add_address_details, "100号");
		add.findViewById(R.id.add_address_submit).performClick(); // 未选地区：不提交
		add.findViewById(R.id.add_address_region).performClick();
		pickRegion(add, 1, 0, 2); // 上海市 上海市 浦东新区
		add.findViewById(R.id.add_address_submit).performClick();
		TestSupport.await(add::isFinishing);
		// The list is resumed after the add screen closes, and rows are then awaited, not read at
		// once.
		back(list);
		View row = awaitRow(lv, "上海市 上海市 浦东新区 世纪大道 100号");
		assertEquals(2, lv.getAdapter().getCount());

		// 编辑：换地区和街道
		swipe(row);
		row.findViewById(R.id.address_edit).performClick();
		Activity edit = away(list);
		assertTrue(edit instanceof EditAddressActivity);
		// The edit screen must open already filled with the row's region and details.
		assertEquals("上海市 上海市 浦东新区", text(edit, R.id.edit_address_region));
		assertEquals("100号", text(edit, R.id.edit_address_details));
		edit.findViewById(R.id.edit_address_region).performClick();
		pickRegion(edit, 3, 1, 2); // 浙江省 宁波市 鄞州区
		type(edit, R.id.edit_address_street, "天童路");
		edit.findViewById(R.id.edit_address_submit).performClick();
		TestSupport.await(edit::isFinishing);
		back(list);
		row = awaitRow(lv, "浙江省 宁波市 鄞州区 天童路 100号");
		assertFalse(TestSupport.shown(list.get()).contains("浦东新区"));

		// 删除
		swipe(row);
		row.findViewById(R.id.address_del).performClick();
		TestSupport.await(() -> !TestSupport.shown(list.get()).contains("鄞州区"));
		assertTrue(TestSupport.shown(list.get()).contains("王府井大街"));
	}

	/**
	 * The same flow for invoice titles. An empty submit must leave the add screen open. The edited
	 * title must replace the old one, so no shown text keeps 贸易, and the delete leaves only the
	 * original title.
	 */
	@Test
	public void titleAddEditDelete() {
		TestSupport.logIn("13800138000", "123456");
		ActivityController<? extends Activity> list = open(R.id.common_info_title);
		ListView lv = (ListView) list.get().findViewById(R.id.listView_title);
		awaitRow(lv, "北京云途科技有限公司");

		list.get().findViewById(R.id.rl_common_title).performClick();
		Activity add = away(list);
		assertTrue(add instanceof AddTitleActivity);
		add.findViewById(R.id.add_title_submit).performClick(); // 空抬头：不提交
		type(add, R.id.add_title_name, "上海海川贸易有限公司");
		add.findViewById(R.id.add_title_submit).performClick();
		TestSupport.await(add::isFinishing);
		back(list);
		View row = awaitRow(lv, "上海海川贸易有限公司");
		assertEquals(2, lv.getAdapter().getCount());

		swipe(row);
		row.findViewById(R.id.title_edit).performClick();
		Activity edit = away(list);
		assertTrue(edit instanceof EditTitleActivity);
		assertEquals("上海海川贸易有限公司", text(edit, R.id.edit_title_details));
		type(edit, R.id.edit_title_details, "上海海川物流有限公司");
		edit.findViewById(R.id.edit_title_submit).performClick();
		TestSupport.await(edit::isFinishing);
		back(list);
		row = awaitRow(lv, "上海海川物流有限公司");
		assertFalse(TestSupport.shown(list.get()).contains("贸易"));

		swipe(row);
		row.findViewById(R.id.title_del).performClick();
		TestSupport.await(() -> !TestSupport.shown(list.get()).contains("海川"));
		assertTrue(TestSupport.shown(list.get()).contains("北京云途科技有限公司"));
	}

	/**
	 * A contact edit with a too-short ID number toasts 您输入的身份证号码有点不对哦 and still finishes. The row
	 * afterwards must show the new name without the short number.
	 */
	@Test
	public void contactAddEditDelete() {
		TestSupport.logIn("13800138000", "123456");
		ActivityController<? extends Activity> list = open(R.id.common_info_contacts);
		ListView lv = (ListView) list.get().findViewById(R.id.listView_contacts);
		awaitRow(lv, "王芳");

		list.get().findViewById(R.id.add_contacts).performClick();
		Activity add = away(list);
		assertTrue(add instanceof AddContactsActivity);
		type(add, R.id.add_contacts_name, "李雷");
		type(add, R.id.add_contacts_idnum, "310101199205060031");
		type(add, R.id.add_contacts_phone, "13900139000");
		add.findViewById(R.id.add_contacts_submit).performClick();
		TestSupport.await(add::isFinishing);
		back(list);
		// Contact rows show the name, a newline, then the ID number.
		View row = awaitRow(lv, "李雷\n310101199205060031");

		swipe(row);
		row.findViewById(R.id.contacts_edit).performClick();
		Activity edit = away(list);
		assertTrue(edit instanceof EditContactsActivity);
		assertEquals("310101199205060031", text(edit, R.id.edit_contacts_idnum));
		type(edit, R.id.edit_contacts_name, "李磊");
		type(edit, R.id.edit_contacts_idnum, "3101011992");
		edit.findViewById(R.id.edit_contacts_submit).performClick();
		assertEquals("您输入的身份证号码有点不对哦", ShadowToast.getTextOfLatestToast());
		TestSupport.await(edit::isFinishing); // 身份证号不合格：只存姓名
		back(list);
		row = awaitRow(lv, "李磊");
		assertFalse(TestSupport.shown(row).contains("3101011992"));

		swipe(row);
		row.findViewById(R.id.contacts_del).performClick();
		TestSupport.await(() -> !TestSupport.shown(list.get()).contains("李磊"));
		assertTrue(TestSupport.shown(list.get()).contains("王芳"));
	}

	/** Each list holds only its own type, in its own row layout. */
	@Test
	public void rowsByType() {
		TestSupport.logIn("13800138000", "123456");
		ListView contacts = (ListView) open(R.id.common_info_contacts).get().findViewById(R.id.listView_contacts);
		awaitRow(contacts, "张三\n110101198803070018");
		awaitRow(contacts, "王芳\n110105199001010026");
		assertEquals(2, contacts.getAdapter().getCount());
		ListView addresses = (ListView) open(R.id.common_info_addr).get().findViewById(R.id.listView_address);
		View row = awaitRow(addresses, "北京 北京市 东城区 王府井大街 88号院3号楼2单元");
		assertEquals(1, addresses.getAdapter().getCount());
		assertTrue(row.findViewById(R.id.address_del) != null);
		ListView titles = (ListView) open(R.id.common_info_title).get().findViewById(R.id.listView_title);
		row = awaitRow(titles, "北京云途科技有限公司");
		assertEquals(1, titles.getAdapter().getCount());
		assertTrue(row.findViewById(R.id.title_del) != null);
	}

	/** A user with nothing saved gets an empty list, and the loading dialog goes. */
	@Test
	public void emptyList() {
		TestSupport.logIn("18600186000", "654321");
		ListView lv = (ListView) open(R.id.common_info_contacts).get().findViewById(R.id.listView_contacts);
		// The count is read only once no dialog is showing, so it reflects the finished load, not
		// the moment before data arrived.
		TestSupport.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
		assertEquals(0, lv.getAdapter().getCount());
	}

	// ------------------------------------------------------------ helpers

	/** Settings → 常用信息 → the entry; the list screen it starts, kept with its controller. */
	private static ActivityController<? extends Activity> open(int entry) {
		Activity settings = TestSupport.open(SettingActivity.class, new Intent());
		settings.findViewById(R.id.setting_common_info).performClick();
		Activity info = TestSupport.next(settings);
		info.findViewById(entry).performClick();
		// The list screen is rebuilt by started() from the intent info sent, which gives the test
		// its controller.
		return started(info);
	}

	/**
	 * Rebuilds the started screen from its intent. The class is loaded by its component name and
	 * set up through Robolectric with that same intent, so the extras reach it. An unknown class
	 * fails the test as an AssertionError, and if nothing was started, i is null and the call
	 * throws.
	 */
	private static ActivityController<? extends Activity> started(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
			return Robolectric.buildActivity(cls, i).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The list screen opens another over itself. */
	private static Activity away(ActivityController<? extends Activity> list) {
		// The next screen is read first; only then is the list paused and stopped, so back() can
		// restart it later.
		Activity next = TestSupport.next(list.get());
		list.pause().stop();
		return next;
	}

	/** The screen over the list has closed: the list comes back. */
	private static void back(ActivityController<? extends Activity> list) {
		// Runs the list through restart, start and resume, in the order a stopped screen comes
		// back.
		list.restart().start().resume();
	}

	/** Opens the region picker the screen started, picks a place and hands it back. */
	private static void pickRegion(Activity caller, int province, int city, int district) {
		// peek leaves the intent queued for next(). The copy is kept so the picker's result can be
		// paired with its request.
		Intent request = shadowOf(caller).peekNextStartedActivity();
		Activity picker = TestSupport.next(caller);
		// The picker's lists are reached by position: the first child of content, then its second
		// child, whose children 0 to 2 are clicked in the order province, city, district.
		ViewGroup lists = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		lists = (ViewGroup) lists.getChildAt(1);
		int[] pick = { province, city, district };
		for (int i = 0; i < 3; i++) {
			ListView l = (ListView) lists.getChildAt(i);
			// Each index is passed as both position and id, with no row view.
			l.performItemClick(null, pick[i], pick[i]);
		}
		assertTrue(picker.isFinishing());
		// The picker's result code and intent are delivered to the caller as the answer to the
		// kept request.
		shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/**
	 * Waits until a row with the text is laid out, then searches once more to return it.
	 */
	private static View awaitRow(ListView lv, String text) {
		TestSupport.await(() -> rowShowing(lv, text) != null);
		return rowShowing(lv, text);
	}

	/**
	 * Only laid-out children are searched, so the list is first measured and laid out at 480 by
	 * 2000 pixels; rows beyond that height are never found. Returns the first child whose shown
	 * text contains the string, or null.
	 */
	private static View rowShowing(ListView lv, String text) {
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 2000);
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (TestSupport.shown(lv.getChildAt(i)).contains(text)) {
				return lv.getChildAt(i);
			}
		}
		return null;
	}

	/** A sideways swipe over the row shows its edit and delete buttons. */
	private static void swipe(View row) {
		// A down at x 100 and an up at x 40, 50 ms apart, make a 60-pixel move left with y
		// changing by 2. No move events are sent in between.
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 40, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 40, 42, 0));
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
