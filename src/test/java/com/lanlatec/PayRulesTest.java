/*
 * Drives the pay screens, the order list and the points page through their buttons against the
 * local backend server, checking the balance, the screens started and the toasts shown. payScreen
 * opens any of the seven pay screens for an order id, either through PhoneOrderActivity's pay
 * button or as a partner page carrying the order as JSON. Requests answer on Volley threads, so
 * each click is followed by a wait on the main looper, often until the progress dialog the click
 * showed is gone. setUp reseeds the server, so the account for 13800138000 starts each test at
 * 500.00.
 */
package com.lanlatec;

import static com.lanlatec.TestSupport.await;
import static com.lanlatec.TestSupport.next;
import static com.lanlatec.TestSupport.open;
import static com.lanlatec.TestSupport.shown;
import static com.lanlatec.WalletOrderTest.HOTEL;
import static com.lanlatec.WalletOrderTest.balance;
import static com.lanlatec.WalletOrderTest.click;
import static com.lanlatec.WalletOrderTest.orders;
import static com.lanlatec.WalletOrderTest.partner;
import static com.lanlatec.WalletOrderTest.payAndHandBack;
import static com.lanlatec.WalletOrderTest.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.adapter.OrderAdapter;
import com.lanlatec.bzgjandroid.CashRechargeActivity;
import com.lanlatec.bzgjandroid.IntegralActivity;
import com.lanlatec.bzgjandroid.IntegralMessageActivity;
import com.lanlatec.bzgjandroid.OrderActivity;
import com.lanlatec.bzgjandroid.PayOrderActivity;
import com.lanlatec.bzgjandroid.PhoneOrderActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The rules paying from the balance and the order list rest on. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

	/** The seven pay screens: PayOrderActivity (through PhoneOrderActivity) and the partner pages' six. */
	static final String[] KINDS = { "pay", "air", "car", "house", "train", "water", "default" };

	@Before
	public void setUp() {
		TestSupport.backend();
	}

	@Test
	public void enoughBalancePaysAnOrderOnceAndTheDetailsListIt() {
		TestSupport.logIn("13800138000", "123456");
		Activity phoneOrder = phoneOrder(HOTEL);
		// The pay screen's answer is "ok", and the balance drops from 500.00 by the order's 398.00
		// to 102.00.
		assertEquals("ok", payAndHandBack(phoneOrder, payOrder(phoneOrder)));
		assertEquals("102.00", balance());
		// paid already: the second try takes nothing and the screen stays
		Activity again = payScreen("pay", HOTEL);
		again.findViewById(R.id.btn_ok).performClick();
		// Waits on the progress dialog rather than on a started screen, since this second try
		// starts nothing.
		awaitAnswer();
		assertFalse(again.isFinishing());
		assertEquals("102.00", balance());
		Activity wallet = open(WalletActivity.class, new Intent());
		// Wallet, then the cash page, then its withdrawal button lead to the details list; next()
		// opens each screen the click started.
		wallet.findViewById(R.id.LinearmyCash).performClick();
		Activity cash = next(wallet);
		cash.findViewById(R.id.btn_withdrawal).performClick();
		Activity details = next(cash);
		await(() -> shown(details).contains("-398.00"));
		// The new -398.00 entry must be listed above the -180.00 one.
		assertTrue(shown(details).indexOf("-398.00") < shown(details).indexOf("-180.00"));
	}

	@Test
	public void tooLittleBalanceOpensTheRechargeScreenWithTheBalanceOnEveryPayScreen() {
		TestSupport.logIn("18600186000", "654321");
		for (String kind : KINDS) {
			// Every kind is tried against the same order, and none of the tries changes the 20.00
			// balance.
			Activity screen = payScreen(kind, "20151205000008");
			screen.findViewById(R.id.btn_ok).performClick();
			// The recharge screen starts only once the server answers, so the wait is on the
			// started intent rather than on the dialog.
			await(() -> shadowOf(screen).peekNextStartedActivity() != null);
			Activity recharge = next(screen);
			assertEquals(kind, CashRechargeActivity.class, recharge.getClass());
			// The recharge screen shows the balance the server reported, followed by 元.
			assertTrue(kind, shown(recharge).contains("20.00元"));
			assertFalse(kind, screen.isFinishing());
		}
		assertEquals("20.00", balance());
	}

	@Test
	public void unknownOrderPaysNothingAndTheScreenStays() {
		TestSupport.logIn("13800138000", "123456");
		// An order id for which the server takes nothing and starts no screen.
		Activity pay = payScreen("pay", "20990101999999");
		pay.findViewById(R.id.btn_ok).performClick();
		awaitAnswer();
		assertFalse(pay.isFinishing());
		// getNextStartedActivity returns null when the screen started nothing.
		assertNull(shadowOf(pay).getNextStartedActivity());
		assertEquals("500.00", balance());
	}

	@Test
	public void backAndCancelAnswerNoOnEveryPayScreen() {
		TestSupport.logIn("13800138000", "123456");
		for (String kind : KINDS) {
			// Both the back arrow and the cancel button are tried, each on a fresh screen per
			// kind, 14 screens in all.
			for (int button : new int[] { R.id.mine_payorder_back, R.id.btn_exc }) {
				Activity screen = payScreen(kind, HOTEL);
				screen.findViewById(button).performClick();
				assertTrue(kind, screen.isFinishing());
				assertEquals(kind, 1002, shadowOf(screen).getResultCode());
				assertEquals(kind, "no", shadowOf(screen).getResultIntent().getStringExtra("ok"));
			}
		}
		// After all 14 screens the balance is still the seeded 500.00.
		assertEquals("500.00", balance());
	}

	@Test
	public void failedPayRequestTakesTheProgressDialogDown() {
		TestSupport.logIn("13800138000", "123456");
		// With the server stopped, each pay request fails.
		BackendServer.stop();
		for (String kind : KINDS) {
			Activity screen = payScreen(kind, HOTEL);
			// Cleared per kind, so the toast checked is the one this screen's failure shows, not
			// an earlier kind's.
			ShadowToast.reset();
			screen.findViewById(R.id.btn_ok).performClick();
			// Taken right after the click, so it is the dialog this click showed.
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(kind, progress.isShowing());
			await(() -> !progress.isShowing());
			assertEquals(kind, "请求错误", ShadowToast.getTextOfLatestToast());
			assertFalse(kind, screen.isFinishing());
		}
	}

	@Test
	public void payWithoutAnOrderSaysSoOnEveryPayScreen() {
		TestSupport.logIn("13800138000", "123456");
		for (String kind : KINDS) {
			// a partner page that hands no order opens its pay screen without one
			Activity screen = kind.equals("pay") ? open(PayOrderActivity.class, new Intent()) : partner(kind, "");
			// The toast is checked straight after the click with no looper wait, so it is shown
			// during the click itself.
			screen.findViewById(R.id.btn_ok).performClick();
			assertEquals(kind, "订单不存在", ShadowToast.getTextOfLatestToast());
			assertFalse(kind, screen.isFinishing());
		}
		assertEquals("500.00", balance());
	}

	@Test
	public void orderListOfAnAccountTheServerDoesNotKnowClosesItsDialog() {
		TestSupport.logIn("13800138000", "123456");
		// The uid is overwritten after log-in, so the order list asks for an account the server
		// has no data for.
		TestSupport.prefs().edit().putString("uid", "gone").commit();
		open(OrderActivity.class, new Intent());
		awaitAnswer();
		assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderListRowsFollowTheirTypeAndTheFilterFollowsTheOrderOpened() {
		TestSupport.logIn("13800138000", "123456");
		Activity list = open(OrderActivity.class, new Intent());
		OrderAdapter adapter = orders(list);
		String rows = "";
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built straight from the adapter, so rows outside the visible part of the
			// list are checked too.
			rows += shown(adapter.getView(i, null, (ListView) list.findViewById(R.id.listOrderView1)));
		}
		assertTrue(rows, rows.contains("2016-01-20至2016-01-22  2晚/1间"));
		assertTrue(rows, rows.contains("出发：东城区王府井大街\n到达：首都国际机场T3"));
		assertTrue(rows, rows.contains("北京-上海\n2015-12-20 08:00至10:15 CA1501"));
		assertTrue(rows, rows.contains("鲜花速递\n待付款\n红玫瑰11枝"));
		// Each click starts a detail screen and next() consumes its intent, so the later
		// next(list) opens the filter screen and not a detail screen.
		click(list, position(adapter, "GJ_Order_Hotel"));
		next(list);
		click(list, position(adapter, "GJ_Order_CarRental"));
		next(list);
		list.findViewById(R.id.imageleft).performClick();
		Activity filter = next(list);
		ListView types = (ListView) filter.findViewById(R.id.listScreening);
		// Rows 2 and 3 of the filter list: the first gives a toast and starts nothing, the second
		// starts OrderActivity.
		types.performItemClick(types.getChildAt(2), 2, 2);
		assertEquals("您还没有酒店订单", ShadowToast.getTextOfLatestToast());
		types.performItemClick(types.getChildAt(3), 3, 3);
		assertEquals(OrderActivity.class, next(filter).getClass());
	}

	@Test
	public void emptyPointsHistoryIsNotOpened() {
		TestSupport.logIn("18600186000", "654321");
		Activity points = open(IntegralActivity.class, new Intent());
		TextView total = (TextView) points.findViewById(R.id.textView1);
		// Waits until the server's total of 0 is shown before clicking, since the click's outcome
		// depends on it.
		await(() -> total.getText().toString().equals("0"));
		points.findViewById(R.id.mine_jf).performClick();
		assertEquals("您目前还没有积分哦", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(points).getNextStartedActivity());
	}

	@Test
	public void pointsRowOpensTheHistoryWhenTheTotalDidNotArrive() {
		TestSupport.logIn("13800138000", "123456");
		// Stopping the server before the page opens makes its total request fail, so no total
		// arrives.
		BackendServer.stop();
		Activity points = open(IntegralActivity.class, new Intent());
		await(() -> "请检查网络是否连接".equals(ShadowToast.getTextOfLatestToast()));
		points.findViewById(R.id.mine_jf).performClick();
		assertEquals(IntegralMessageActivity.class.getName(),
				shadowOf(points).getNextStartedActivity().getComponent().getClassName());
	}

	// ---------------------------------------------------------------- helpers

	/** The pay screen of this kind for the order, opened as the app opens it. */
	static Activity payScreen(String kind, String orderid) {
		// The pay kind opens PhoneOrderActivity and then its pay button.
		if (kind.equals("pay")) {
			return payOrder(phoneOrder(orderid));
		}
		// Other kinds get the order as JSON with fixed hotel dates; orderid 20151205000008 gives
		// {"orderid":"20151205000008","hstart":"2016-01-20","hend":"2016-01-22"}.
		return partner(kind, "{\"orderid\":\"" + orderid + "\",\"hstart\":\"2016-01-20\",\"hend\":\"2016-01-22\"}");
	}

	/** PhoneOrderActivity as an order detail screen's pay button opens it. */
	static Activity phoneOrder(String orderid) {
		// The amount is always 398.00, whatever orderid is passed.
		return open(PhoneOrderActivity.class,
				new Intent().putExtra("ordername", "酒店付款").putExtra("money", "398.00").putExtra("orders_id", orderid));
	}

	static Activity payOrder(Activity phoneOrder) {
		// The pay button records a started intent; next() opens the screen it names.
		phoneOrder.findViewById(R.id.phone_order_pay).performClick();
		return next(phoneOrder);
	}

	/** Waits until the pay screen's progress dialog is gone: the stand-in has answered. */
	static void awaitAnswer() {
		// Must run after the click that shows the dialog, since it takes whichever dialog is
		// latest.
		Dialog progress = ShadowDialog.getLatestDialog();
		await(() -> !progress.isShowing());
	}
}
