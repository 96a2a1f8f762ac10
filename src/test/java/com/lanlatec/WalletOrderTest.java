/*
 * Tests the wallet, points, orders and balance payments while logged in as 13800138000 against a
 * freshly reset BackendServer. Screens are reached the way a user reaches them, mostly through 我的
 * on the launcher via fromMine. Each payment test checks the balance by opening a fresh wallet
 * screen and then the paid order's row in a fresh order list; e.g. paying 56.30 from 500.00 leaves
 * 443.70. The partner-page tests call LocallWebActivity.payOrder with a JSON order, and
 * payAndHandBack returns the pay screen's result to the page that asked. The static web field
 * carries that page from partner() to payAndHandBack.
 */
package com.lanlatec;

import static com.lanlatec.TestSupport.await;
import static com.lanlatec.TestSupport.mine;
import static com.lanlatec.TestSupport.next;
import static com.lanlatec.TestSupport.open;
import static com.lanlatec.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.activity.MainActivity;
import com.lanlatec.adapter.OrderAdapter;
import com.lanlatec.bzgjandroid.IntegralMessageActivity;
import com.lanlatec.bzgjandroid.LocallWebActivity;
import com.lanlatec.bzgjandroid.OrderActivity;
import com.lanlatec.bzgjandroid.OrderCarRentalDetailsActivity;
import com.lanlatec.bzgjandroid.OrderGeneralDetailsActivity;
import com.lanlatec.bzgjandroid.OrderHotelDetailsActivity;
import com.lanlatec.bzgjandroid.OrderPhoneDetailsActivity;
import com.lanlatec.bzgjandroid.OrderPlaneTicketDetailsActivity;
import com.lanlatec.bzgjandroid.OrderUtilityExpenseDetailsActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.VerificationcodeActivity;
import com.lanlatec.bzgjandroid.WalletActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Wallet, points, orders and paying from the balance, logged in as 张三 (wallet 500.00), each screen
 * opened as 我的 opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletOrderTest {

	/** 张三's seeded unpaid orders. */
	static final String PHONE = "20151201000003", UTILITY = "20151202000004", HOTEL = "20151203000005",
			FLOWERS = "20151204000006";

	@Before
	public void setUp() {
		// backend() clears the prefs before the log-in, so the log-in must come second.
		TestSupport.backend();
		TestSupport.logIn("13800138000", "123456");
	}

	@Test
	public void walletShowsBalanceAndUnpaidTopUpLeavesIt() {
		Activity wallet = fromMine(R.id.mine_wallet);
		// The balance is loaded asynchronously, so the test waits for 500.00 to appear on both the
		// wallet and the cash screen.
		await(() -> shown(wallet).contains("500.00"));
		wallet.findViewById(R.id.LinearmyCash).performClick();
		Activity cash = next(wallet);
		await(() -> shown(cash).contains("500.00"));
		cash.findViewById(R.id.btn_TopUp).performClick();
		Activity recharge = next(cash);
		assertTrue(shown(recharge).contains("500.00元"));
		((EditText) recharge.findViewById(R.id.recharge_input)).setText("100");
		// Tapping WeChat pay for 100 leaves the screen showing 支付未完成, and balance() still reads
		// 500.00, so nothing was credited.
		recharge.findViewById(R.id.recharge_wxpay).performClick();
		assertTrue(shown(recharge).contains("支付未完成"));
		assertEquals("500.00", balance());
	}

	@Test
	public void consumerDetailsListWhatWasPaidNewestFirst() {
		Activity wallet = fromMine(R.id.mine_wallet);
		wallet.findViewById(R.id.LinearmyCash).performClick();
		Activity cash = next(wallet);
		cash.findViewById(R.id.btn_withdrawal).performClick();
		Activity details = next(cash);
		// -1250.00 appears only once the details have loaded; the car rental must show above the
		// plane ticket, newest first.
		await(() -> shown(details).contains("-1250.00"));
		String s = shown(details);
		assertTrue(s, s.indexOf("租车 王府井-首都机场T3") < s.indexOf("机票 北京-上海 CA1501"));
		assertTrue(s, s.contains("-180.00") && s.contains("余额充值"));
	}

	@Test
	public void bankcardSaysNoCardIsBound() {
		Activity wallet = fromMine(R.id.mine_wallet);
		wallet.findViewById(R.id.LinearMyBankcard).performClick();
		// The bank card entry opens a screen that says no card is bound.
		assertTrue(shown(next(wallet)).contains("未绑定银行卡"));
	}

	@Test
	public void pointsShowTotalAndHistoryWithTypeNames() {
		Activity points = fromMine(R.id.mine_member);
		// 1450 is the points total loaded from the backend.
		await(() -> shown(points).contains("1450"));
		points.findViewById(R.id.mine_jf).performClick();
		// opened as next() would, with the list told of the history once it arrives
		ActivityController<IntegralMessageActivity> c = Robolectric.buildActivity(IntegralMessageActivity.class,
				shadowOf(points).getNextStartedActivity()).create();
		// A one-element array so the observer can set a flag that the await lambda reads.
		boolean[] told = { false };
		((ListView) c.get().findViewById(R.id.listview)).getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				told[0] = true;
			}
		});
		Activity history = c.start().resume().visible().get();
		await(() -> told[0]);
		String s = shown(history);
		// Each history row shows the type's name, the date and the points, e.g. 机票, 2015-11-29,
		// 1250.
		assertTrue(s, s.contains("机票\n2015-11-29\n1250") && s.contains("租车\n2015-11-30\n180"));
	}

	@Test
	public void ordersListEachTypeAndEachDetailShowsItsOrder() {
		Map<String, Class<?>> details = new HashMap<>();
		// Maps each order type the adapter reports to the detail screen it must open; six orders,
		// one of each type.
		details.put("GJ_PhonePrepaid", OrderPhoneDetailsActivity.class);
		details.put("GJ_Order_CarRental", OrderCarRentalDetailsActivity.class);
		details.put("GJ_UtilityExpense", OrderUtilityExpenseDetailsActivity.class);
		details.put("GJ_Order_Hotel", OrderHotelDetailsActivity.class);
		details.put("GJ_PlaneTicket_Order", OrderPlaneTicketDetailsActivity.class);
		details.put("GJ_Order_Default", OrderGeneralDetailsActivity.class);
		Activity list = fromMine(R.id.mine_order);
		OrderAdapter adapter = orders(list);
		assertEquals(6, adapter.getCount());
		for (int i = 0; i < 6; i++) {
			String total = adapter.getOrderDetail(i).getOrdertotal();
			click(list, i);
			Activity d = next(list);
			assertEquals(details.get(adapter.getOrderType(i)), d.getClass());
			String s = shown(d);
			// Each detail shows its order's total followed by 元.
			assertTrue(s, s.contains(total + "元"));
			// only unpaid orders offer to pay
			assertEquals(s, "0401".equals(adapter.getOrderDetail(i).getOrderstate()), s.contains("去支付"));
		}
	}

	@Test
	public void orderEntryThatLacksAFieldLeavesTheOtherRowsWholeAndSaysSo() {
		// 18900189000 logs in by check code; the entry of its older order has no orderdetail
		Activity login = open(VerificationcodeActivity.class, new Intent());
		TestSupport.type(login, R.id.edit_Codephone, "18900189000");
		login.findViewById(R.id.butagain).performClick();
		// Waits until the backend has issued a check code for the number, then types that code in.
		await(() -> BackendServer.checkCode("18900189000") != null);
		TestSupport.type(login, R.id.edit_Code, BackendServer.checkCode("18900189000"));
		login.findViewById(R.id.butCodeLogin).performClick();
		// The check-code screen finishes once the log-in succeeds.
		await(login::isFinishing);
		Activity list = fromMine(R.id.mine_order);
		OrderAdapter adapter = orders(list);
		// Only the entry that parses becomes a row; the 请求错误 toast reports the one that failed.
		assertEquals(1, adapter.getCount());
		assertTrue(shown(list), shown(list).contains("充值\n待付款\n18900189000"));
		assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void filterOpensTheListForTheTypeOfTheOrderOpened() {
		Activity list = fromMine(R.id.mine_order);
		// Opens the hotel order and goes back before the filter, so the filter is opened after an
		// order of that type was viewed.
		click(list, position(orders(list), "GJ_Order_Hotel"));
		next(list).findViewById(R.id.order_hotel_back).performClick();
		list.findViewById(R.id.imageleft).performClick();
		Activity filter = next(list);
		ListView types = (ListView) filter.findViewById(R.id.listScreening);
		types.performItemClick(types.getChildAt(2), 2, 2);
		// Row 2 opens OrderActivity; next() consumes that start, so the null check below sees only
		// starts made by the row 1 tap.
		assertEquals(OrderActivity.class, next(filter).getClass());
		types.performItemClick(types.getChildAt(1), 1, 1);
		// Row 1 has no orders, so it toasts and starts nothing.
		assertEquals("您还没有滴滴专车订单", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(filter).getNextStartedActivity());
	}

	@Test
	public void unpaidOrderPaysThroughPhoneOrderAndPayOrder() {
		Activity list = fromMine(R.id.mine_order);
		click(list, position(orders(list), "GJ_UtilityExpense"));
		Activity detail = next(list);
		detail.findViewById(R.id.utilityexpense_pay).performClick();
		Activity phoneOrder = next(detail);
		// The phone order screen shows the utility order's number, UTILITY.
		assertTrue(shown(phoneOrder).contains(UTILITY));
		phoneOrder.findViewById(R.id.phone_order_pay).performClick();
		assertEquals("ok", payAndHandBack(phoneOrder, next(phoneOrder)));
		assertTrue(phoneOrder.isFinishing());
		// 500.00 minus the 56.30 utility order leaves 443.70.
		assertEquals("443.70", balance());
		assertTrue(orderRow("北京市自来水集团").contains("已付款"));
	}

	@Test
	public void airOrderFromPartnerPagePaysFromBalance() {
		Activity air = partner("air", "{\"orderid\":\"" + PHONE + "\",\"depart_city\":\"北京\",\"arrival_city\":\"上海\","
				+ "\"flight_number\":\"MU5101\",\"price\":\"49.75\"}");
		assertTrue(shown(air).contains("MU5101"));
		// After the result is handed back, the page's web view is told by loading payResult('ok').
		assertEquals("ok", payAndHandBack(web, air));
		assertEquals("javascript:payResult('ok')", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		// The order paid is the one named by orderid, PHONE (49.75), not the flight: 500.00 -
		// 49.75 = 450.25, and the phone order's row, which shows 13800138000, turns 已付款.
		assertEquals("450.25", balance());
		assertTrue(orderRow("13800138000").contains("已付款"));
	}

	@Test
	public void carOrderFromPartnerPagePaysFromBalance() {
		Activity car = partner("car", "{\"orderid\":\"" + FLOWERS + "\",\"start_position\":\"王府井\","
				+ "\"end_position\":\"首都机场T3\",\"name\":\"张三\",\"price\":\"88.00\"}");
		assertTrue(shown(car).contains("首都机场T3"));
		assertEquals("ok", payAndHandBack(web, car));
		// FLOWERS is 88.00, so 412.00 remains and the 鲜花速递 row is paid.
		assertEquals("412.00", balance());
		assertTrue(orderRow("鲜花速递").contains("已付款"));
	}

	@Test
	public void houseOrderFromPartnerPagePaysFromBalance() {
		Activity house = partner("house", "{\"orderid\":\"" + HOTEL + "\",\"hname\":\"王府井大饭店\","
				+ "\"hstart\":\"2016-01-20\",\"hend\":\"2016-01-22\",\"hnights\":\"2\",\"hrnumber\":\"1\","
				+ "\"total\":\"398.00\"}");
		// The stay dates hstart and hend are shown as 01月20日-01月22日; paying 398.00 leaves 102.00.
		assertTrue(shown(house).contains("01月20日-01月22日"));
		assertEquals("ok", payAndHandBack(web, house));
		assertEquals("102.00", balance());
		assertTrue(orderRow("王府井大饭店").contains("已付款"));
	}

	@Test
	public void trainOrderFromPartnerPagePaysFromBalance() {
		Activity train = partner("train", "{\"orderid\":\"" + UTILITY + "\",\"trainno\":\"G101\","
				+ "\"startdatetime\":\"2016-01-20 07:00\",\"totalfee\":\"56.30\"}");
		// The train order pays UTILITY, 56.30, so 443.70 remains and the utility row is paid.
		assertTrue(shown(train).contains("G101"));
		assertEquals("ok", payAndHandBack(web, train));
		assertEquals("443.70", balance());
		assertTrue(orderRow("北京市自来水集团").contains("已付款"));
	}

	@Test
	public void waterOrderFromPartnerPagePaysFromBalance() {
		Activity water = partner("water", "{\"orderid\":\"" + UTILITY + "\",\"provincename\":\"北京\","
				+ "\"cityname\":\"北京\",\"payproject\":\"水费\",\"account\":\"100000001\",\"fee\":\"56.30\"}");
		// Same order and amount as the train test, reached through the water kind.
		assertTrue(shown(water).contains("100000001"));
		assertEquals("ok", payAndHandBack(web, water));
		assertEquals("443.70", balance());
		assertTrue(orderRow("北京市自来水集团").contains("已付款"));
	}

	@Test
	public void defaultOrderFromPartnerPagePaysFromBalance() {
		Activity order = partner("default", "{\"orderid\":\"" + FLOWERS + "\",\"ordername\":\"鲜花速递\","
				+ "\"orderdetail\":\"红玫瑰11枝\",\"ordertotal\":\"88.00\"}");
		// The default kind shows the order's detail text; FLOWERS again leaves 412.00.
		assertTrue(shown(order).contains("红玫瑰11枝"));
		assertEquals("ok", payAndHandBack(web, order));
		assertEquals("412.00", balance());
		assertTrue(orderRow("鲜花速递").contains("已付款"));
	}

	// ---------------------------------------------------------------- helpers

	/** Opens the launcher, shows 我的 and taps the entry; the screen it opens. */
	static Activity fromMine(int entry) {
		// Needs a logged-in user in the prefs, set up in setUp.
		Activity main = open(MainActivity.class, new Intent());
		mine(main).findViewById(entry).performClick();
		// 我的 starts its screens through the launcher that holds it
		return next(main);
	}

	/** The partner page last opened by partner(). */
	static LocallWebActivity web;

	/** A partner page hands an order to the app through LocallWebActivity's interface; the pay screen. */
	static Activity partner(String kind, String json) {
		// The page opens with a title and URL extras; payOrder is then called directly with the
		// kind and JSON, and the screen it starts is returned.
		web = open(LocallWebActivity.class, new Intent().putExtra("title", "合作方")
				.putExtra("URL", "http://www.service.example:8080/app_interface/h5/functionIntroduction.html"));
		web.payOrder(kind, json);
		return next(web);
	}

	/** Pays on the pay screen and hands its result back to the screen that asked; the "ok" extra. */
	static String payAndHandBack(Activity caller, Activity pay) {
		ShadowActivity c = shadowOf(caller);
		// The request is read from the pay screen's own intent, so it matches what the caller
		// asked for even after the caller's start queue has been read.
		Intent request = pay.getIntent();
		pay.findViewById(R.id.btn_ok).performClick();
		await(pay::isFinishing);
		ShadowActivity p = shadowOf(pay);
		// The pay screen must finish with result code 1002.
		assertEquals(1002, p.getResultCode());
		c.receiveResult(request, p.getResultCode(), p.getResultIntent());
		return p.getResultIntent().getStringExtra("ok");
	}

	/** The order list's last adapter (set when its loading dialog goes) once the orders have arrived. */
	static OrderAdapter orders(Activity list) {
		// Captures the loading dialog before waiting, so a later dialog cannot take its place in
		// the check.
		Dialog loading = ShadowDialog.getLatestDialog();
		ListView lv = (ListView) list.findViewById(R.id.listOrderView1);
		// Waits until loading has ended and the adapter holds at least one order.
		await(() -> !loading.isShowing() && lv.getAdapter().getCount() > 0);
		return (OrderAdapter) lv.getAdapter();
	}

	static int position(OrderAdapter adapter, String type) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getOrderType(i).equals(type)) {
				return i;
			}
		}
		// Fails the test if no order of the type was loaded.
		throw new AssertionError("no order of type " + type);
	}

	static void click(Activity list, int position) {
		((ListView) list.findViewById(R.id.listOrderView1)).performItemClick(null, position, position);
	}

	/** The order list's row that shows the text. */
	static String orderRow(String text) {
		// Opens a fresh order list, so the rows reflect the backend after payment.
		Activity list = open(OrderActivity.class, new Intent());
		OrderAdapter adapter = orders(list);
		for (int i = 0; i < adapter.getCount(); i++) {
			// Renders each row through the adapter and returns the text of the first row
			// containing the given text.
			String row = shown(adapter.getView(i, null, (ListView) list.findViewById(R.id.listOrderView1)));
			if (row.contains(text)) {
				return row;
			}
		}
		throw new AssertionError("no order row shows " + text);
	}

	/** The balance the wallet screen shows. */
	static String balance() {
		Activity wallet = open(WalletActivity.class, new Intent());
		TextView cash = (TextView) wallet.findViewById(R.id.mine_wallet_cash);
		// Waits until the text is only digits and dots, meaning the loaded balance has replaced
		// whatever the view showed before.
		await(() -> cash.getText().toString().matches("[0-9.]+"));
		return cash.getText().toString();
	}
}
