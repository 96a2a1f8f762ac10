/*
 * Checks the bill screen, WaterMoneyActivity, against the province and city held in prefs. It
 * covers which of water, electricity and gas are active for that city, which account screen each
 * opens with its typeid and digit hint, how account numbers are refused, and how a new province
 * and city pick is stored. store() writes the four pref keys before each screen is opened. active,
 * pickUnit and row are shared with TopUpBillTest.
 */
package com.lanlatec;

import static com.lanlatec.TestSupport.*;
import static com.lanlatec.TopUpBillTest.active;
import static com.lanlatec.TopUpBillTest.pickUnit;
import static com.lanlatec.TopUpBillTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.WaterMoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rules of the bill job: the pay projects a city has, the account checks, the stored province / city. */
@RunWith(RobolectricTestRunner.class)
public class BillRulesTest {

	@Before
	public void setUp() {
		backend();
	}

	/**
	 * In 上海, water and electricity show their active drawables and gas shows ungas, so a gas click
	 * starts nothing. The other two open account pages with typeid c2679 and a 9-digit hint, or
	 * c2680 and a 10-digit hint. In 广州 water is off and gas opens a page whose type_size is
	 * invisible.
	 */
	@Test
	public void onlyTheCitysPayProjectsOpenTheirAccountPage() {
		Activity w = openWith("310000", "上海", "310100", "上海");
		// Projects load after the screen opens, so the first check waits until electricity shows
		// its drawable.
		await(() -> active(w, R.id.water_electric, R.drawable.electric));
		assertTrue(active(w, R.id.water_water, R.drawable.water));
		assertTrue(active(w, R.id.water_gas, R.drawable.ungas));
		w.findViewById(R.id.gas).performClick();
		assertNull(shadowOf(w).getNextStartedActivity());
		w.findViewById(R.id.water).performClick();
		assertAccountPage(next(w), "c2679", "户号是9位数字");
		w.findViewById(R.id.electric).performClick();
		assertAccountPage(next(w), "c2680", "户号是10位数字");

		Activity gz = openWith("440000", "广东", "440100", "广州");
		await(() -> active(gz, R.id.water_gas, R.drawable.gas));
		assertTrue(active(gz, R.id.water_water, R.drawable.unwater));
		gz.findViewById(R.id.water).performClick();
		assertNull(shadowOf(gz).getNextStartedActivity());
		gz.findViewById(R.id.gas).performClick();
		Activity gas = next(gz);
		assertEquals("c2681", gas.getIntent().getStringExtra("typeid"));
		assertEquals(View.INVISIBLE, gas.findViewById(R.id.type_size).getVisibility());
	}

	/**
	 * In 北京, a query with no unit picked is refused with 请选择缴费单位. Water takes only 9 digits, so 10
	 * are refused; electricity takes only 10, so 9 are refused. A gas number the backend does not
	 * know brings a dialog saying no bill was found and starts no screen.
	 */
	@Test
	public void theAccountIsCheckedForItsProjectAndAnUnknownOneIsRefused() {
		Activity w = openWith("110000", "北京", "110100", "北京");
		await(() -> active(w, R.id.water_gas, R.drawable.gas));

		w.findViewById(R.id.water).performClick();
		Activity water = next(w);
		query(water, "100000001");
		assertEquals("请选择缴费单位", ShadowToast.getTextOfLatestToast());
		pickUnit(water, "北京市自来水集团");
		query(water, "1000000001");
		assertEquals("户号应为9位数字", ShadowToast.getTextOfLatestToast());

		w.findViewById(R.id.electric).performClick();
		Activity power = next(w);
		pickUnit(power, "国网北京市电力公司");
		query(power, "100000001");
		assertEquals("户号应为10位数字", ShadowToast.getTextOfLatestToast());

		w.findViewById(R.id.gas).performClick();
		Activity gas = next(w);
		pickUnit(gas, "北京市燃气集团");
		query(gas, "20000009");
		await(() -> ShadowDialog.getLatestDialog() != null);
		assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未查到该户号的账单，请核对户号"));
		assertNull(shadowOf(gas).getNextStartedActivity());
	}

	/**
	 * The bill screen is built with a controller so it can be paused and resumed. Picking 广东 and
	 * then 深圳 must replace all four keys with 440000, 广东, 440300 and 深圳. After a pause and resume,
	 * the same screen must show 深圳 and pass those ids to the account page.
	 */
	@Test
	public void aProvinceAndCityPickIsStoredAndReplacesTheLastOne() {
		store("110000", "北京", "110100", "北京");
		ActivityController<WaterMoneyActivity> c = Robolectric.buildActivity(WaterMoneyActivity.class).setup();
		Activity w = c.get();
		assertTrue(shown(w).contains("北京"));
		await(() -> active(w, R.id.water_gas, R.drawable.gas));
		w.findViewById(R.id.adress).performClick();
		Activity province = next(w);
		assertTrue(shown(province).contains("当前城市：北京"));
		row(province, R.id.province_listview, "广东").performClick();
		assertTrue(province.isFinishing());
		Activity city = next(province);
		row(city, R.id.bill_city_listview, "深圳").performClick();
		assertEquals("440000", prefs().getString("ProvinceId", ""));
		assertEquals("广东", prefs().getString("ProvinceName", ""));
		assertEquals("440300", prefs().getString("CityId", ""));
		assertEquals("深圳", prefs().getString("CityName", ""));

		// No new bill screen is created; the stored city must show after this pause and resume
		// alone.
		c.pause().resume();
		assertTrue(shown(w).contains("深圳"));
		await(() -> active(w, R.id.water_water, R.drawable.water));
		w.findViewById(R.id.water).performClick();
		Intent account = shadowOf(w).getNextStartedActivity();
		assertEquals("440300", account.getStringExtra("cityid"));
		assertEquals("440000", account.getStringExtra("provinceid"));
	}

	/** The province and city as the bill pickers store them. */
	private static void store(String provinceId, String province, String cityId, String city) {
		prefs().edit().putString("ProvinceId", provinceId).putString("ProvinceName", province)
				.putString("CityId", cityId).putString("CityName", city).commit();
	}

	/**
	 * Stores the place first, then opens a new bill screen, so it starts with that city.
	 */
	private static Activity openWith(String provinceId, String province, String cityId, String city) {
		store(provinceId, province, cityId, city);
		return open(WaterMoneyActivity.class, new Intent());
	}

	private static void assertAccountPage(Activity account, String typeid, String hint) {
		assertEquals(typeid, account.getIntent().getStringExtra("typeid"));
		assertTrue(shown(account).contains(hint));
	}

	/**
	 * Types the number into user_id and presses nex_titile. Callers read the outcome from toasts,
	 * dialogs or started screens.
	 */
	private static void query(Activity account, String number) {
		((EditText) account.findViewById(R.id.user_id)).setText(number);
		account.findViewById(R.id.nex_titile).performClick();
	}
}
