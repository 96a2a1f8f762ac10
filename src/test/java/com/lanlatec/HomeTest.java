/*
 * Exercises the home screen inside MainActivity: the circle menus of the server child screen, and
 * the partner web page with its JavaScript payment hand-off. It also covers the business needs
 * list, whose pick comes back as a message, the 自订 grid with its tabs, list and cursor, and the
 * broadcast that registers the app with WeChat. Circle items are reached by child index in
 * id_menulayout. Analytics events are read from MobclickAgent's list, which setUp clears, and
 * asynchronous steps are settled by idling the main looper.
 */
package com.lanlatec;

import static com.lanlatec.TestSupport.giveBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.lanlatec.activity.MainActivity;
import com.lanlatec.activity.MyorderActivity;
import com.lanlatec.bzgjandroid.AirOrderActivity;
import com.lanlatec.bzgjandroid.BusessServerActivity;
import com.lanlatec.bzgjandroid.LocallWebActivity;
import com.lanlatec.bzgjandroid.PhoneMoneyActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.WaterMoneyActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The home circles, partner web pages, business needs, the 自订 grid and the WeChat receiver. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() {
		TestSupport.backend();
		MobclickAgent.getEvents().clear();
	}

	/**
	 * A click on each circle must log its event and open its screen. The first 出行 item starts a
	 * web page titled 酒店. The first 商务 item is started for result from main with request code 2055
	 * and type 3. The third 生活 item opens a page titled 无忧保姆. Switching to 我的 removes the server
	 * screen from main_content, and the centre button brings it back.
	 */
	@Test
	public void circlesShowItemsEachLogsItsEventThenOpensItsScreenAndCentreGoesHome() throws Exception {
		MainActivity main = launch();
		Activity server = TestSupport.child(main, "server");
		assertTrue(TestSupport.shown(server).contains("酒店\n机票\n打车\n火车票\n周边游\n代驾"));
		circleItem(server, 0);
		assertEquals("HOME_HOTLE", lastEvent());
		Intent hotel = shadowOf(server).getNextStartedActivity();
		assertEquals(LocallWebActivity.class.getName(), hotel.getComponent().getClassName());
		assertEquals("酒店", hotel.getStringExtra("title"));

		tab(server, R.id.server_busness);
		assertTrue(TestSupport.shown(server).contains("企业服务\n招商加盟\n法律咨询\n金融服务"));
		circleItem(server, 0);
		assertEquals("HOME_enterprise", lastEvent());
		// The need screen is started for result by main, not by server, so its intent is read from
		// main's queue.
		IntentForResult need = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(2055, need.requestCode);
		assertEquals(BusessServerActivity.class.getName(), need.intent.getComponent().getClassName());
		assertEquals("3", need.intent.getStringExtra("type"));

		tab(server, R.id.server_life);
		assertTrue(TestSupport.shown(server).contains("演出票\n医省时\n家政\n送药上门\n厨师上门\n在线医生"));
		circleItem(server, 2);
		assertEquals("HOME_HOUSE", lastEvent());
		assertEquals("无忧保姆", shadowOf(server).getNextStartedActivity().getStringExtra("title"));

		main.findViewById(R.id.main_mine).performClick();
		assertFalse(showing(main, server));
		((ViewGroup) server.findViewById(R.id.id_menulayout)).getChildAt(0).performClick();
		assertTrue(showing(main, server));
	}

	/**
	 * The web page must load its URL and expose an app interface. payOrder is called from a
	 * separate thread, as page script would, and then the looper is idled so work it queued on the
	 * main thread runs before the pay screen is looked for. Backing out of the pay screen must
	 * make the web view load javascript:payResult('no').
	 */
	@Test
	public void partnerPageShowsTitleLoadsUrlAndHandsItsOrderToThePayScreen() throws Exception {
		Activity server = TestSupport.child(launch(), "server");
		circleItem(server, 1);
		LocallWebActivity web = (LocallWebActivity) TestSupport.next(server);
		WebView view = (WebView) web.findViewById(R.id.web_view);
		assertEquals("机票", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
		assertEquals("http://touch.qunar.com/h5/flight/?bd_source=YOUR_SOURCE_ID", shadowOf(view).getLastLoadedUrl());

		// the page calls window.app.payOrder from its own thread
		final LocallWebActivity app = (LocallWebActivity) shadowOf(view).getJavascriptInterface("app");
		Thread page = new Thread(() -> app.payOrder("air",
				"{\"orderid\":\"A100\",\"depart_city\":\"北京\",\"arrival_city\":\"上海\",\"price\":\"650\"}"));
		page.start();
		// join ensures payOrder has returned before the looper is drained.
		page.join();
		shadowOf(Looper.getMainLooper()).idle();
		Activity pay = TestSupport.next(web);
		assertTrue(pay instanceof AirOrderActivity);
		String order = TestSupport.shown(pay);
		assertTrue(order.contains("北京") && order.contains("上海") && order.contains("650元"));

		pay.findViewById(R.id.mine_payorder_back).performClick();
		giveBack(web, pay);
		assertEquals("javascript:payResult('no')", shadowOf(view).getLastLoadedUrl());
	}

	/**
	 * Picking 刑事类 in the 法律咨询 list and handing the result back to main must toast the matching
	 * request text and bring the server screen to the front.
	 */
	@Test
	public void businessNeedPickedComesBackAsTheHomeMessage() throws Exception {
		MainActivity main = launch();
		Activity server = TestSupport.child(main, "server");
		tab(server, R.id.server_busness);
		circleItem(server, 2);
		Activity needs = TestSupport.next(main);
		assertTrue(TestSupport.shown(needs).contains("法律咨询\n民事类\n公司类\n知识产权\n刑事类"));
		need(needs, 1, R.id.busess_one).performClick();
		giveBack(main, needs);
		assertEquals("管家你好，我需要刑事类律师……", ShadowToast.getTextOfLatestToast());
		assertTrue(showing(main, server));
	}

	/**
	 * Grid cells open a web page with its own event and URL, the bill screen, top-up and a needs
	 * list. The needs pick travels back through the grid to main, which then shows the message and
	 * the server screen.
	 */
	@Test
	public void ownGridCellsOpenWebPagesNeedsBillsAndTopUp() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.main_mine).performClick();
		MyorderActivity grid = openGrid(main);

		cell(grid, R.id.myself_out, 0, R.id.order_one).performClick();
		assertEquals("custom_HOTLE", lastEvent());
		WebView hotel = (WebView) TestSupport.next(grid).findViewById(R.id.web_view);
		assertEquals("http://touch.qunar.com/h5/hotel/?bd_source=lanlatec", shadowOf(hotel).getLastLoadedUrl());
		cell(grid, R.id.myself_left, 2, R.id.order_three).performClick();
		assertTrue(TestSupport.next(grid) instanceof WaterMoneyActivity);
		View topUp = cell(grid, R.id.myself_buess, 1, R.id.ordertwo_two);
		assertTrue(TestSupport.shown(topUp).contains("手机充值"));
		topUp.performClick();
		assertTrue(TestSupport.next(grid) instanceof PhoneMoneyActivity);

		cell(grid, R.id.myself_buess, 1, R.id.order_two).performClick();
		Activity needs = TestSupport.next(grid);
		assertTrue(TestSupport.shown(needs).contains("金融服务\n项目融资"));
		need(needs, 0, R.id.busess_one).performClick();
		giveBack(grid, needs);
		giveBack(main, grid);
		assertEquals("管家你好，我有个项目需要融资……", ShadowToast.getTextOfLatestToast());
		assertTrue(showing(main, TestSupport.child(main, "server")));
	}

	@Test
	public void gridTabsMoveListAndCursorAlsoAfterTheListScrolledPastThem() {
		MyorderActivity grid = openGrid(launch());
		ListView list = (ListView) grid.findViewById(R.id.prgv_mainlist);
		// One third of the screen width, truncated. A width of 480 gives 160, the cursor's x for
		// the second tab.
		int step = (int) (grid.getResources().getDisplayMetrics().widthPixels / 3.0);

		gridTab(grid, R.id.myself_buess);
		assertEquals(1, list.getFirstVisiblePosition());
		assertEquals(step, cursorX(grid), 0.5f);
		assertEquals(Color.parseColor("#c73755"), ((TextView) grid.findViewById(R.id.myself_buess)).getCurrentTextColor());

		// the list reports a scroll that ends with row 3 (上门, no tab of its own) on top
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// The scroll is fed straight to the list's listener without moving the list, followed by
		// the idle state that ends a scroll.
		scroll.onScroll(list, 3, 1, list.getCount());
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

		gridTab(grid, R.id.myself_out);
		assertEquals(0, list.getFirstVisiblePosition());
		assertEquals(0f, cursorX(grid), 0.5f);
		assertEquals(Color.parseColor("#c73755"), ((TextView) grid.findViewById(R.id.myself_out)).getCurrentTextColor());

		// dragged to its end, then 出行: its row is bound to a reused row view, whose blank cells open nothing
		while (list.canScrollList(1)) {
			// Steps of 100 pixels until the list cannot scroll down any further.
			list.scrollListBy(100);
		}
		cell(grid, R.id.myself_out, 0, R.id.ordertwo_two).performClick();
		assertNull(shadowOf(grid).getNextStartedActivity());
	}

	@Test
	public void weChatRefreshBroadcastRegistersTheApp() throws Exception {
		// registeredAppId is cleared by reflection first, so the assertion sees only what the
		// receiver writes in this test.
		Field registered = WXAPIFactory.class.getDeclaredField("registeredAppId");
		registered.setAccessible(true);
		registered.set(null, null);
		// the action the manifest's intent-filter names for AppRegister
		PageChangedManager.app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		// Idling the looper delivers the broadcast before the id is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("WECHAT_APP_ID_PLACEHOLDER", WXAPIFactory.getRegisteredAppId());
	}

	/** Starts the app as Android does. */
	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	/**
	 * True when the child's window decor view is the first child of main_content.
	 */
	private static boolean showing(MainActivity main, Activity child) {
		return ((FrameLayout) main.findViewById(R.id.main_content)).getChildAt(0) == child.getWindow().getDecorView();
	}

	/** Switches the home page to the 出行 / 商务 / 生活 circle. */
	private static void tab(Activity server, int id) {
		server.findViewById(id).performClick();
		// Idling lets the circle switch finish before its items are clicked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks menu item pos of the shown circle (child 0 is the centre button). */
	private static void circleItem(Activity server, int pos) {
		((ViewGroup) server.findViewById(R.id.id_menulayout)).getChildAt(pos + 1).performClick();
	}

	/**
	 * The latest logged event; throws an index error if nothing was logged.
	 */
	private static String lastEvent() {
		List<String> events = MobclickAgent.getEvents();
		return events.get(events.size() - 1);
	}

	/** Opens the 自订 grid from the bottom bar. */
	private static MyorderActivity openGrid(MainActivity main) {
		main.findViewById(R.id.main_myorder).performClick();
		return (MyorderActivity) TestSupport.next(main);
	}

	/** Clicks a tab of the grid and lets the list lay out. */
	private static void gridTab(MyorderActivity grid, int tab) {
		grid.findViewById(tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the grid tab, then gives the cell of that row. */
	private static View cell(MyorderActivity grid, int tab, int row, int cell) {
		gridTab(grid, tab);
		ListView list = (ListView) grid.findViewById(R.id.prgv_mainlist);
		// Only visible rows are children, so the row index is shifted by the first visible
		// position. For example, row 2 with row 1 on top is child 1.
		return list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(cell);
	}

	/** A cell of the business needs list. */
	private static View need(Activity needs, int row, int cell) {
		// Rows are taken as laid-out children, so the row must be on screen.
		return ((ListView) needs.findViewById(R.id.busess_list)).getChildAt(row).findViewById(cell);
	}

	/** Where the grid's cursor ends after its last move. */
	private static float cursorX(Activity grid) {
		// Replays the cursor's last animation to its end. It is initialised with 1 by 1 sizes,
		// started at time 0 and sampled at its duration, so the x translation of the resulting
		// matrix is where the cursor stops. This needs an animation on the cursor; with none, a is
		// null.
		Animation a = grid.findViewById(R.id.myself_cursor).getAnimation();
		a.initialize(1, 1, 1, 1);
		a.setStartTime(0);
		Transformation t = new Transformation();
		a.getTransformation(a.getDuration(), t);
		float[] v = new float[9];
		t.getMatrix().getValues(v);
		return v[Matrix.MTRANS_X];
	}
}
