/*
 * Drives the account flows of the app through Robolectric, starting from the 我的 page of
 * MainActivity: code and password log-in, password resets, personal details, the settings toggles,
 * log-out, and changes of phone and password. Each test clicks views, fills fields and follows
 * every started screen with the TestSupport helpers, then checks what the screens show and what
 * lands in the shared preferences. Verification codes are read back from BackendServer after the
 * send button is clicked, so each await on checkCode has to come before the code is typed. State
 * carries between steps through prefs and the chat options, which setUp prepares before each test.
 */
package com.lanlatec;

import static com.lanlatec.TestSupport.await;
import static com.lanlatec.TestSupport.backend;
import static com.lanlatec.TestSupport.clickRow;
import static com.lanlatec.TestSupport.giveBack;
import static com.lanlatec.TestSupport.logIn;
import static com.lanlatec.TestSupport.mine;
import static com.lanlatec.TestSupport.next;
import static com.lanlatec.TestSupport.prefs;
import static com.lanlatec.TestSupport.shown;
import static com.lanlatec.TestSupport.type;
import static com.lanlatec.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.lanlatec.activity.MainActivity;
import com.lanlatec.bzgjandroid.IntegralActivity;
import com.lanlatec.bzgjandroid.LocallWebActivity;
import com.lanlatec.bzgjandroid.OrderActivity;
import com.lanlatec.bzgjandroid.PersonalInfoActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.SafeAndUserActivity;
import com.lanlatec.bzgjandroid.SettingActivity;
import com.lanlatec.bzgjandroid.SettingCommonInfoActivity;
import com.lanlatec.bzgjandroid.UserFeedbackActivity;
import com.lanlatec.bzgjandroid.VerificationcodeActivity;
import com.lanlatec.bzgjandroid.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The account jobs, each from the 我的 page inside MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Runs before every test: backend() is called first, isFirst is written as false before any
	 * screen opens, and the chat manager gets a new EMChatOptions so toggles left by an earlier
	 * test do not carry over.
	 */
	@Before
	public void setUp() {
		backend();
		prefs().edit().putBoolean("isFirst", false).commit();
		EMChatManager.getInstance().setChatOptions(new EMChatOptions());
	}

	/**
	 * While logged out, the header reads 一键登录 and the persona entry leads to the code log-in
	 * screen. The send button must be disabled right after its click, and the code issued for the
	 * phone is typed back. Once log-in finishes and is handed back to main, the header must show
	 * the user with 宾号, and uid, phone, lanlatec_id and a non-empty checkCode must all be in
	 * prefs.
	 */
	@Test
	public void codeLogInFromMine() {
		Activity main = launch();
		Activity mine = mine(main);
		assertTrue(shown(main).contains("一键登录"));
		mine.findViewById(R.id.mine_persona_info).performClick();
		Activity login = next(mine);
		type(login, R.id.edit_Codephone, "13800138000");
		login.findViewById(R.id.butagain).performClick();
		assertFalse(login.findViewById(R.id.butagain).isEnabled());
		// The code is issued asynchronously, so BackendServer is polled until one exists for this
		// phone before it is read.
		await(() -> BackendServer.checkCode("13800138000") != null);
		type(login, R.id.edit_Code, BackendServer.checkCode("13800138000"));
		login.findViewById(R.id.butCodeLogin).performClick();
		await(login::isFinishing);
		// The finished log-in screen is handed back to main before the header is read.
		giveBack(main, login);
		assertTrue(shown(main).contains("张三\n宾号:\n800001"));
		assertEquals("10001", prefs().getString("uid", ""));
		assertEquals("13800138000", prefs().getString("phone", ""));
		assertEquals("800001", prefs().getString("lanlatec_id", ""));
		assertFalse(prefs().getString("checkCode", "").isEmpty());
	}

	/**
	 * The password path goes through the code screen's link. After password log-in finishes, the
	 * code screen must be finishing as well, so results are handed back in order: log-in to code,
	 * then code to main.
	 */
	@Test
	public void passwordLogInFromMine() {
		Activity main = launch();
		Activity mine = mine(main);
		mine.findViewById(R.id.mine_persona_info).performClick();
		Activity code = next(mine);
		code.findViewById(R.id.textPasswordLogin).performClick();
		Activity login = next(code);
		type(login, R.id.edit_phone, "18600186000");
		type(login, R.id.edit_phonePasswod, "654321");
		login.findViewById(R.id.butLogin).performClick();
		await(login::isFinishing);
		giveBack(code, login);
		assertTrue(code.isFinishing());
		giveBack(main, code);
		assertTrue(shown(main).contains("李四\n宾号:\n800002"));
		assertEquals("10002", prefs().getString("uid", ""));
	}

	/**
	 * Two resets on one phone. The first comes from the forgotten-password link while logged out
	 * and is proved by logging in with the new password. The second comes from 安全与隐私 while logged
	 * in; there the page must name the logged-in phone and finish with result code 1001. Prefs are
	 * cleared before the last log-in so it starts without the earlier session, and the uid check
	 * shows the second password works.
	 */
	@Test
	public void forgottenPasswordIsSetAnew() {
		Activity mine = mine(launch());
		mine.findViewById(R.id.mine_persona_info).performClick();
		Activity code = next(mine);
		code.findViewById(R.id.textPasswordLogin).performClick();
		Activity login = next(code);
		login.findViewById(R.id.textForgotpassword).performClick();
		Activity forgot = next(login);
		type(forgot, R.id.edit_Forgotphone, "13800138000");
		forgot.findViewById(R.id.Forgotagain).performClick();
		await(() -> BackendServer.checkCode("13800138000") != null);
		type(forgot, R.id.edit_Forgot, BackendServer.checkCode("13800138000"));
		type(forgot, R.id.edit_NewPsw, "abcdef");
		type(forgot, R.id.edit_NewPswagain, "abcdef");
		forgot.findViewById(R.id.butForgotLogin).performClick();
		await(forgot::isFinishing);
		logIn("13800138000", "abcdef");
		// 找回密码 in 安全与隐私, for the logged-in phone
		Activity safe = TestSupport.open(SafeAndUserActivity.class, new Intent());
		safe.findViewById(R.id.safe_find_layout).performClick();
		Activity find = next(safe);
		assertTrue(shown(find).contains("请输入13800138000收到的验证码"));
		find.findViewById(R.id.find_verification_btn).performClick();
		await(() -> BackendServer.checkCode("13800138000") != null);
		type(find, R.id.find_verification_text, BackendServer.checkCode("13800138000"));
		type(find, R.id.find_oldpassword, "ghijkl");
		type(find, R.id.find_secpassword, "ghijkl");
		find.findViewById(R.id.find_ok).performClick();
		await(find::isFinishing);
		assertEquals(1001, shadowOf(find).getResultCode());
		prefs().edit().clear().commit();
		logIn("13800138000", "ghijkl");
		assertEquals("10001", prefs().getString("uid", ""));
	}

	/**
	 * While no one is logged in, each entry, clicked in turn on the same page, must start the code
	 * log-in screen. started() takes each intent off the queue, so every click is checked on its
	 * own.
	 */
	@Test
	public void mineLoggedOutAsksForLogInAtEachEntry() {
		Activity mine = mine(launch());
		for (int id : new int[] { R.id.mine_wallet, R.id.mine_member, R.id.mine_order, R.id.mine_persona_info }) {
			mine.findViewById(id).performClick();
			assertEquals(VerificationcodeActivity.class.getName(), started(mine).getComponent().getClassName());
		}
	}

	/**
	 * Ids and screens are paired by index, so both arrays must keep the same order and length.
	 * Each click's intent is consumed before the next click.
	 */
	@Test
	public void mineShowsTheUserAndOpensEntries() {
		logIn("13800138000", "123456");
		Activity main = launch();
		Activity mine = mine(main);
		await(() -> shown(main).contains("张三\n宾号:\n800001"));
		int[] ids = { R.id.mine_setting, R.id.mine_wallet, R.id.mine_member, R.id.mine_order, R.id.mine_persona_info };
		Class<?>[] screens = { SettingActivity.class, WalletActivity.class, IntegralActivity.class, OrderActivity.class,
				PersonalInfoActivity.class };
		for (int i = 0; i < ids.length; i++) {
			mine.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), started(mine).getComponent().getClassName());
		}
	}

	/**
	 * Name, sex and city are changed one after another. Name and city finish their screens and
	 * start a new info page, taken with next(). Sex is handed back to the same page with giveBack.
	 * That is why the checks move from info to info2 and then to info3. The final check needs all
	 * three changes on one page.
	 */
	@Test
	public void personalInfoChangesNameSexAndCity() {
		logIn("13800138000", "123456");
		Activity mine = mine(launch());
		mine.findViewById(R.id.mine_persona_info).performClick();
		Activity info = next(mine);
		await(() -> shown(info).contains("张三\n性别\n男\n城市\n北京"));
		// 姓名
		info.findViewById(R.id.personal_name_layout).performClick();
		Activity name = next(info);
		type(name, R.id.edit_user, "王五");
		name.findViewById(R.id.button1).performClick();
		await(name::isFinishing);
		// Later steps work on the info page that the finishing name screen started, not on the
		// first one.
		Activity info2 = next(name);
		await(() -> shown(info2).contains("王五"));
		// 性别
		info2.findViewById(R.id.personal_sex_layout).performClick();
		Activity sex = next(info2);
		sex.findViewById(R.id.sex_female).performClick();
		await(sex::isFinishing);
		giveBack(info2, sex);
		assertTrue(shown(info2).contains("性别\n女"));
		// 城市
		info2.findViewById(R.id.personal_city_layout).performClick();
		Activity provinces = next(info2);
		// Rows are picked by their shown text: first the province, then a city on the screen the
		// province list starts.
		clickRow((ListView) provinces.findViewById(R.id.listview), "河南");
		Activity cities = next(provinces);
		clickRow((ListView) cities.findViewById(R.id.listviewcity), "洛阳");
		await(cities::isFinishing);
		Activity info3 = next(cities);
		await(() -> shown(info3).contains("王五\n性别\n女\n城市\n洛阳"));
	}

	/**
	 * For each province, the city list must hold no name twice once 市 is stripped. It must include
	 * the expected city and must not contain 宿州 or 宜春. Rows are built through the adapter with a
	 * null convertView, so every row is new and the check does not depend on what the list has
	 * laid out.
	 */
	@Test
	public void cityPickerListsEachCityOfTheProvinceOnce() {
		logIn("13800138000", "123456");
		Activity mine = mine(launch());
		mine.findViewById(R.id.mine_persona_info).performClick();
		Activity info = next(mine);
		info.findViewById(R.id.personal_city_layout).performClick();
		Activity provinces = next(info);
		String[][] cases = { { "吉林", "延边" }, { "黑龙江", "伊春" }, { "江苏", "苏州" }, { "内蒙古", "乌兰察布" } };
		for (String[] c : cases) {
			// The same provinces screen is reused for each case, and each click starts one more
			// city screen.
			clickRow((ListView) provinces.findViewById(R.id.listview), c[0]);
			ListView cities = (ListView) next(provinces).findViewById(R.id.listviewcity);
			java.util.Set<String> names = new java.util.HashSet<>();
			for (int i = 0; i < cities.getAdapter().getCount(); i++) {
				View row = cities.getAdapter().getView(i, null, cities);
				// The message names the province and row if a duplicate is found. A row shown as
				// 苏州市 plus a newline is stored as 苏州 plus a newline, which is the form the
				// expected city is matched in below.
				assertTrue(c[0] + " " + shown(row), names.add(shown(row).replace("市", "")));
			}
			assertTrue(c[0] + names, names.contains(c[1] + "\n") && !names.contains("宿州\n") && !names.contains("宜春\n"));
		}
	}

	/**
	 * Both editor screens are opened before the backend stops. A failed name save must toast 请求错误,
	 * keep its screen open and start nothing. A failed sex save must toast 请检查网络是否连接 and stay
	 * open.
	 */
	@Test
	public void failedNameAndSexSavesAreNotShownAsSaved() {
		logIn("13800138000", "123456");
		Activity mine = mine(launch());
		mine.findViewById(R.id.mine_persona_info).performClick();
		Activity info = next(mine);
		await(() -> shown(info).contains("张三\n性别\n男"));
		info.findViewById(R.id.personal_name_layout).performClick();
		Activity name = next(info);
		info.findViewById(R.id.personal_sex_layout).performClick();
		Activity sex = next(info);
		// Stopping only after the screens are up makes just the save requests fail, not the page
		// loads.
		BackendServer.stop();
		type(name, R.id.edit_user, "王五");
		name.findViewById(R.id.button1).performClick();
		await(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(name.isFinishing());
		assertEquals(null, started(name));
		sex.findViewById(R.id.sex_female).performClick();
		await(() -> "请检查网络是否连接".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(sex.isFinishing());
	}

	/**
	 * Walks the settings page. About opens a web page containing 功能介绍, and common info and
	 * password security start their screens. On the notification page, sound and vibration are
	 * toggled and the reopened page's vibration toggle must be checked. After a new launch the
	 * saved values must be read back: vibration off, sound on. Turning notifications off must
	 * reach the options and prefs and hide mine_order_one. Log-out through the dialog clears phone
	 * and uid and restores the logged-out header.
	 */
	@Test
	public void settingsPagesTogglesAndLogOut() {
		logIn("13800138000", "123456");
		Activity main = launch();
		Activity mine = mine(main);
		mine.findViewById(R.id.mine_setting).performClick();
		Activity setting = next(mine);
		setting.findViewById(R.id.setting_about).performClick();
		Activity about = next(setting);
		assertTrue(about instanceof LocallWebActivity);
		assertTrue(shown(about).contains("功能介绍"));
		setting.findViewById(R.id.setting_common_info).performClick();
		assertEquals(SettingCommonInfoActivity.class.getName(), started(setting).getComponent().getClassName());
		setting.findViewById(R.id.setting_pwd_security).performClick();
		assertEquals(SafeAndUserActivity.class.getName(), started(setting).getComponent().getClassName());
		// 新消息通知
		setting.findViewById(R.id.setting_Anewmessage_info).performClick();
		Activity feedback = next(setting);
		assertTrue(feedback instanceof UserFeedbackActivity);
		// Two clicks in a row; only the latest toast, 振动关闭, is checked.
		feedback.findViewById(R.id.image_voice).performClick();
		feedback.findViewById(R.id.image_vibration).performClick();
		assertEquals("振动关闭", ShadowToast.getTextOfLatestToast());
		feedback.finish();
		setting.findViewById(R.id.setting_Anewmessage_info).performClick();
		Activity reopened = next(setting);
		assertTrue(((ToggleButton) reopened.findViewById(R.id.image_vibration)).isChecked());
		reopened.findViewById(R.id.image_voice).performClick();
		assertEquals("声音开启", ShadowToast.getTextOfLatestToast());
		// a new start of the app reads the saved settings back: 振动 stays off
		EMChatManager.getInstance().setChatOptions(new EMChatOptions());
		launch();
		assertFalse(EMChatManager.getInstance().getChatOptions().getNoticedByVibrate());
		assertTrue(EMChatManager.getInstance().getChatOptions().getNoticedBySound());
		feedback.findViewById(R.id.image_newMessage).performClick();
		assertFalse(EMChatManager.getInstance().getChatOptions().getNotificationEnable());
		// With true as the default, this passes only if false was written.
		assertFalse(prefs().getBoolean("setting_msg_notification", true));
		assertEquals(View.INVISIBLE, feedback.findViewById(R.id.mine_order_one).getVisibility());
		// 退出登录
		setting.findViewById(R.id.setting_exit).performClick();
		// The confirmation is a dialog, and its button is found by text in the latest dialog's
		// views.
		dialogButton("确定").performClick();
		assertTrue(setting.isFinishing());
		assertEquals("", prefs().getString("phone", ""));
		assertEquals("", prefs().getString("uid", ""));
		giveBack(main, setting);
		assertTrue(shown(main).contains("一键登录\n享受更多服务"));
		assertFalse(shown(main).contains("800001"));
	}

	/**
	 * Changes the bound phone and then the password, each behind a dialog asking for the current
	 * password. The phone change runs through a new-number screen and a code screen. Results are
	 * handed back validation to tele, then tele to phone, and the phone screen must then be
	 * finishing with prefs holding the new number. Prefs are cleared and the account logs in with
	 * the new phone and password, which must give the same uid.
	 */
	@Test
	public void securityChangesPhoneAndPassword() {
		logIn("13800138000", "123456");
		Activity mine = mine(launch());
		mine.findViewById(R.id.mine_setting).performClick();
		Activity setting = next(mine);
		setting.findViewById(R.id.setting_pwd_security).performClick();
		Activity safe = next(setting);
		assertTrue(shown(safe).contains("13800138000"));
		// 绑定手机号
		safe.findViewById(R.id.safe_phone_layout).performClick();
		Activity phone = next(safe);
		phone.findViewById(R.id.change_phone).performClick();
		dialogEdit().setText("123456");
		dialogButton("确定").performClick();
		// The next screen is started only after the password check answers, so the test waits for
		// an intent rather than reading one at once.
		await(() -> shadowOf(phone).peekNextStartedActivity() != null);
		Activity tele = next(phone);
		type(tele, R.id.telt_text, "13700137000");
		// next must be enabled once a number is typed, before it is clicked.
		assertTrue(tele.findViewById(R.id.next).isEnabled());
		tele.findViewById(R.id.next).performClick();
		Activity validation = next(tele);
		validation.findViewById(R.id.tv_verification_btn_icon).performClick();
		await(() -> BackendServer.checkCode("13700137000") != null);
		type(validation, R.id.verification_text, BackendServer.checkCode("13700137000"));
		assertTrue(validation.findViewById(R.id.next).isEnabled());
		validation.findViewById(R.id.next).performClick();
		await(validation::isFinishing);
		giveBack(tele, validation);
		giveBack(phone, tele);
		assertTrue(phone.isFinishing());
		assertEquals("13700137000", prefs().getString("phone", ""));
		// 修改密码
		safe.findViewById(R.id.safe_password_layout).performClick();
		dialogEdit().setText("123456");
		dialogButton("确定").performClick();
		Activity set = next(safe);
		type(set, R.id.set_password, "1234567");
		type(set, R.id.second_password, "1234567");
		set.findViewById(R.id.set_ok).performClick();
		await(set::isFinishing);
		prefs().edit().clear().commit();
		logIn("13700137000", "1234567");
		assertEquals("10001", prefs().getString("uid", ""));
	}

	/**
	 * Opens MainActivity through TestSupport.open with an empty intent.
	 */
	private static Activity launch() {
		return TestSupport.open(MainActivity.class, new Intent());
	}

	/**
	 * Reads and removes the next intent the activity started, or gives null if there is none, so
	 * repeated calls see successive starts.
	 */
	private static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * Finds the view with this text in the most recent dialog. Callers rely on the dialog they
	 * just triggered being the latest one.
	 */
	private static View dialogButton(String text) {
		return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}

	/**
	 * The first EditText in the latest dialog, found by the depth-first search below.
	 */
	private static EditText dialogEdit() {
		return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
	}

	/**
	 * Depth-first pre-order search: the view itself is tested first, then each child in index
	 * order. It returns the first match, or null when nothing in the tree is of the class. With
	 * two EditTexts, the one earlier in child order wins.
	 */
	private static <T extends View> T find(View v, Class<T> cls) {
		if (cls.isInstance(v)) {
			return cls.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T f = find(((ViewGroup) v).getChildAt(i), cls);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}
