/*
 * Robolectric tests that start the test backend before each case and then drive the account code
 * in two ways. Some call the JSONInfo parsers and the ProvinceCityInfo list directly. Others work
 * through the real screens by typing into fields, clicking, and reading the latest toast. The
 * screen tests check which input rule fires first when several are broken, which server answers
 * reach the user, and that failed attempts leave the activity open and store no uid.
 */
package com.lanlatec;

import static com.lanlatec.TestSupport.await;
import static com.lanlatec.TestSupport.backend;
import static com.lanlatec.TestSupport.clickRow;
import static com.lanlatec.TestSupport.next;
import static com.lanlatec.TestSupport.open;
import static com.lanlatec.TestSupport.prefs;
import static com.lanlatec.TestSupport.shown;
import static com.lanlatec.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.bean.CodeLoginBean;
import com.lanlatec.bean.LoginBean;
import com.lanlatec.bean.NameBean;
import com.lanlatec.bean.ProvinceListBean;
import com.lanlatec.bzgjandroid.FindPasswordActivity;
import com.lanlatec.bzgjandroid.ForgotpasswordActivity;
import com.lanlatec.bzgjandroid.LoginPasswordActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.SetPasswordActivity;
import com.lanlatec.bzgjandroid.TeleChangeActivity;
import com.lanlatec.bzgjandroid.ValidationChangeActivity;
import com.lanlatec.bzgjandroid.VerificationcodeActivity;
import com.lanlatec.info.JSONInfo;
import com.lanlatec.info.ProvinceCityInfo;
import com.lanlatec.thecustom.CityActivity;
import com.lanlatec.thecustom.ProvinceListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The rules the account jobs rest on: answer parsers, the province and city lists, password and phone checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

	/**
	 * Runs before each test, so the screen cases below that wait for server answers always have
	 * the backend set up.
	 */
	@Before
	public void setUp() {
		backend();
	}

	/**
	 * Each parser, given result "01", returns a list whose first element carries the answer's
	 * fields; the last check reads age through TestSupport.field rather than through a getter.
	 */
	@Test
	public void parsersReadTheAnswerOnSuccess() {
		ArrayList<LoginBean> code = JSONInfo.getCodeString("{\"result\":\"01\",\"checkcode\":\"0427\"}");
		assertEquals("0427", code.get(0).getCheckcode());
		ArrayList<NameBean> name = JSONInfo.getNameString("{\"result\":\"01\",\"pd\":{\"uid\":\"10001\",\"name\":\"王五\"}}");
		assertEquals("10001", name.get(0).getUid());
		assertEquals("王五", name.get(0).getName());
		assertEquals("01", JSONInfo.getSexString("{\"result\":\"01\",\"pd\":{\"uid\":\"10001\",\"sex\":\"1\"}}").get(0).getResult());
		assertEquals("01", JSONInfo.getCityString("{\"result\":\"01\",\"pd\":{\"uid\":\"10001\",\"city\":\"洛阳\"}}").get(0).getResult());
		assertEquals("01", JSONInfo.getBrithdayString("{\"result\":\"01\",\"pd\":{\"uid\":\"10001\",\"birthday\":\"1988-03-07\"}}").get(0).getResult());
		assertEquals("01", JSONInfo.getImage_urlString("{\"result\":\"01\",\"pd\":{\"uid\":\"10001\",\"image_url\":\"a.png\"}}").get(0).getResult());
		assertEquals("01", JSONInfo.getPhotoString("{\"result\":\"01\",\"pd\":{\"path\":\"p\",\"id\":\"1\",\"type\":\"t\",\"parentid\":\"0\"}}").get(0).getResult());
		ArrayList<CodeLoginBean> login = JSONInfo.getCodeLoginString("{\"result\":\"01\",\"pd\":{\"id\":\"10001\",\"sex\":\"男\",\"image_url\":\"\",\"email\":\"\","
				+ "\"nickname\":\"\",\"lanlatec_id\":\"800001\",\"last_login_time\":\"\",\"name\":\"张三\",\"age\":\"28\",\"hx_id\":\"hx10001\"}}");
		assertEquals("01", login.get(0).getResult());
		assertEquals("28", TestSupport.field(login.get(0), "age"));
	}

	/**
	 * Of the parsers tested, only getCodeString returns an element on a result other than "01";
	 * every other one gives an empty list, not null, for 02, 04 or 06.
	 */
	@Test
	public void parsersOnOtherResults() {
		// the check code answer keeps its result (the log-in screen tells the user what it means), without a code
		ArrayList<LoginBean> code = JSONInfo.getCodeString("{\"result\":\"00\",\"message\":\"短信发送不支持该号码\"}");
		assertEquals("00", code.get(0).getResult());
		assertNull(code.get(0).getCheckcode());
		// the others give nothing
		assertTrue(JSONInfo.getNameString("{\"result\":\"06\",\"wushuju \":\"无数据\"}").isEmpty());
		assertTrue(JSONInfo.getSexString("{\"result\":\"06\"}").isEmpty());
		assertTrue(JSONInfo.getCityString("{\"result\":\"06\"}").isEmpty());
		assertTrue(JSONInfo.getBrithdayString("{\"result\":\"02\"}").isEmpty());
		assertTrue(JSONInfo.getImage_urlString("{\"result\":\"02\"}").isEmpty());
		assertTrue(JSONInfo.getPhotoString("{\"result\":\"02\"}").isEmpty());
		assertTrue(JSONInfo.getCodeLoginString("{\"result\":\"04\"}").isEmpty());
	}

	@Test
	public void provincesInTheirOrder() {
		List<String> names = new ArrayList<String>();
		for (ProvinceListBean b : ProvinceCityInfo.getProvinceString()) {
			names.add(b.getProvince());
		}
		// 34 entries in a fixed order that starts with the four municipalities rather than going
		// alphabetically; positions 25 and 33 pin the middle and the end.
		assertEquals(34, names.size());
		assertEquals(List.of("北京", "天津", "重庆", "上海", "河北"), names.subList(0, 5));
		assertEquals("福建", names.get(25));
		assertEquals("台湾", names.get(33));
	}

	@Test
	public void everyProvinceOpensItsOwnCities() {
		Activity provinces = open(ProvinceListActivity.class, new Intent());
		ListView list = (ListView) provinces.findViewById(R.id.listview);
		Set<String> firstCities = new HashSet<String>();
		for (ProvinceListBean b : ProvinceCityInfo.getProvinceString()) {
			// Each pass reuses the same province screen: the click opens the next activity, which
			// must be a CityActivity titled with the province and holding at least one city.
			clickRow(list, b.getProvince());
			Activity cities = next(provinces);
			assertTrue(cities instanceof CityActivity);
			assertEquals(b.getProvince(), ((TextView) cities.findViewById(R.id.city_title)).getText().toString());
			ListView cityList = (ListView) cities.findViewById(R.id.listviewcity);
			assertTrue(b.getProvince(), cityList.getAdapter().getCount() > 0);
			View row = cityList.getAdapter().getView(0, null, cityList);
			// HashSet.add returns false on a repeat, so two provinces opening the same first city
			// fail here, with the province name as the message.
			assertTrue(b.getProvince(), firstCities.add(((TextView) row.findViewById(R.id.text_province)).getText().toString()));
		}
		// 34 distinct first cities, one per province, shows that no province opens another's list.
		assertEquals(34, firstCities.size());
	}

	@Test
	public void passwordChecks() {
		// log-in: empty, under six characters; nothing is sent
		Activity login = open(LoginPasswordActivity.class, new Intent());
		// A valid phone but no password: the empty-password toast comes first, and then five
		// characters trigger the length toast.
		type(login, R.id.edit_phone, "13800138000");
		login.findViewById(R.id.butLogin).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.edit_phonePasswod, "12345");
		login.findViewById(R.id.butLogin).performClick();
		assertEquals("密码不能小于六位", ShadowToast.getTextOfLatestToast());
		// forgotten / found password: the code, both entries alike, six characters at least
		for (Class<? extends Activity> cls : List.of(ForgotpasswordActivity.class, FindPasswordActivity.class)) {
			Activity a = open(cls, new Intent());
			boolean forgot = cls == ForgotpasswordActivity.class;
			int codeId = forgot ? R.id.edit_Forgot : R.id.find_verification_text;
			int pw1 = forgot ? R.id.edit_NewPsw : R.id.find_oldpassword;
			int pw2 = forgot ? R.id.edit_NewPswagain : R.id.find_secpassword;
			View ok = a.findViewById(forgot ? R.id.butForgotLogin : R.id.find_ok);
			// Matching six-letter passwords with no code still give the code toast, so the code is
			// checked before the passwords.
			type(a, pw1, "abcdef");
			type(a, pw2, "abcdef");
			ok.performClick();
			assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
			type(a, codeId, "1234");
			// With the code filled in, "abcdeg" differs from "abcdef" in the last letter, and the
			// mismatch toast wins.
			type(a, pw2, "abcdeg");
			ok.performClick();
			assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
			// The entries now match but are five characters long; reaching the length toast shows
			// that length is checked after the match.
			type(a, pw1, "abcde");
			type(a, pw2, "abcde");
			ok.performClick();
			assertEquals("密码不能小于六位", ShadowToast.getTextOfLatestToast());
			// After three refused attempts the screen is still open.
			assertFalse(a.isFinishing());
		}
		// set password: both entries alike
		Activity set = open(SetPasswordActivity.class, new Intent().putExtra("password", "x"));
		type(set, R.id.set_password, "1234567");
		set.findViewById(R.id.set_ok).performClick();
		assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
		// 1234567 against 1234568: same length, one digit apart, so only the mismatch rule can
		// fire.
		type(set, R.id.second_password, "1234568");
		set.findViewById(R.id.set_ok).performClick();
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(set.isFinishing());
	}

	@Test
	public void passwordLogInAnswers() {
		Activity login = open(LoginPasswordActivity.class, new Intent());
		// Three phones that the backend answers differently: wrong password, unknown user, and an
		// account that has no password set.
		String[][] cases = { { "13800138000", "654321", "用户名或密码错误" }, { "13900139000", "654321", "用户名不存在" },
				{ "18900189000", "123456", "请设置密码" } };
		for (String[] c : cases) {
			// Clearing the last toast makes the await wait for this case's answer instead of
			// seeing the previous one.
			ShadowToast.reset();
			type(login, R.id.edit_phone, c[0]);
			type(login, R.id.edit_phonePasswod, c[1]);
			login.findViewById(R.id.butLogin).performClick();
			await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		assertFalse(login.isFinishing());
		// No case logs in, so the stored uid stays at its empty default.
		assertEquals("", prefs().getString("uid", ""));
	}

	@Test
	public void phoneAndCodeChecks() {
		Activity code = open(VerificationcodeActivity.class, new Intent());
		View again = code.findViewById(R.id.butagain);
		again.performClick();
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits are non-empty but fail the format check before any request, and the button
		// stays enabled.
		type(code, R.id.edit_Codephone, "1380013800");
		again.performClick();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(again.isEnabled());
		// a number the SMS service refuses: told when the answer comes, during the count-down
		type(code, R.id.edit_Codephone, "23800138000");
		again.performClick();
		assertFalse(again.isEnabled());
		await(() -> "短信发送不支持该号码".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isEnabled());
		// 61 seconds of main-looper time lets the count-down finish, after which the button shows
		// its resting text again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重获", ((TextView) again).getText().toString());
		// a code that is not the one sent: the server refuses it
		type(code, R.id.edit_Codephone, "13800138000");
		again.performClick();
		await(() -> BackendServer.checkCode("13800138000") != null);
		// Appending 9 to the issued code always gives a different value, e.g. a code of 1234 is
		// entered as 12349.
		type(code, R.id.edit_Code, BackendServer.checkCode("13800138000") + "9");
		code.findViewById(R.id.butCodeLogin).performClick();
		await(() -> ShadowToast.getTextOfLatestToast().contains("验证码错误"));
		assertFalse(code.isFinishing());
		// changing the phone: on only with 11 digits, then a 4-digit code
		Activity tele = open(TeleChangeActivity.class, new Intent().putExtra("password", "x"));
		// Ten digits keep next disabled; the eleventh enables it without any click.
		type(tele, R.id.telt_text, "1370013700");
		assertFalse(tele.findViewById(R.id.next).isEnabled());
		type(tele, R.id.telt_text, "13700137000");
		assertTrue(tele.findViewById(R.id.next).isEnabled());
		Activity validation = open(ValidationChangeActivity.class,
				new Intent().putExtra("password", "x").putExtra("phone", "13700137000"));
		// The prompt names the phone passed in the intent extra.
		assertTrue(shown(validation).contains("请输入13700137000收到的验证码"));
		// Three digits keep next disabled; four enable it.
		type(validation, R.id.verification_text, "123");
		assertFalse(validation.findViewById(R.id.next).isEnabled());
		type(validation, R.id.verification_text, "1234");
		assertTrue(validation.findViewById(R.id.next).isEnabled());
	}
}
