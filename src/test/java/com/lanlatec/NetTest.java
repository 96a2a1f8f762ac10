/*
 * Calls the net wrappers directly, with the arguments their screens pass, against the local
 * backend server, and checks the JSON each answer carries and the server state a later read shows.
 * Each test starts from setUp's reseeded data with empty prefs; tests that need a user log in
 * through the password screen first, which fills the prefs that uid() and the wallet id are read
 * from. call() turns a wrapper's two callbacks into one blocking result by idling the main looper
 * until either callback has fired.
 */
package com.lanlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.GetApi;
import com.lanlatec.net.ResponseListener;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.net.VolleyAquireGet;
import com.lanlatec.net.VolleyAquireUnsign;
import com.lanlatec.utils.Utils;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each wrapper group, called as its screen calls it, gets its answer from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

	@Before
	public void setUp() {
		// Reseeds the server and clears the prefs, so a payment or contact edit in one test never
		// shows in the next and each test starts logged out.
		TestSupport.backend();
	}

	/** Runs one wrapper call and waits for the stand-in's answer. */
	private static JSONObject call(BiConsumer<Response.Listener<JSONObject>, Response.ErrorListener> wrapper) {
		AtomicReference<Object> answer = new AtomicReference<>();
		// Both callbacks write the same reference: the success listener stores the JSONObject, the
		// error listener the VolleyError, so whichever fires first ends the wait.
		wrapper.accept(answer::set, answer::set);
		// Volley posts its callbacks to the main looper, so the wait must idle that looper; with
		// no answer it fails after 15 seconds.
		TestSupport.await(() -> answer.get() != null);
		if (answer.get() instanceof VolleyError) {
			// A failed request becomes an assertion error with the VolleyError as its cause, so
			// callers can read the answer as a JSONObject without checks.
			throw new AssertionError("request failed", (VolleyError) answer.get());
		}
		return (JSONObject) answer.get();
	}

	/**
	 * Returns the first element whose field key, read as a string, equals value, or null if none
	 * does; a missing field reads as the empty string.
	 */
	private static JSONObject find(JSONArray a, String key, String value) {
		for (int i = 0; i < a.length(); i++) {
			if (value.equals(a.optJSONObject(i).optString(key))) {
				return a.optJSONObject(i);
			}
		}
		return null;
	}

	private static String uid() {
		return TestSupport.prefs().getString("uid", "");
	}

	@Test
	public void passwordLogInAnswersUserOrWrongPasswordOrUnknownPhone() {
		// The password goes out as its MD5, as the log-in screen sends it.
		JSONObject ok = call((l, e) -> VolleyAquireUnsign.PasswordLogin("13800138000", Utils.getMD5("123456"), l, e));
		assertEquals("01", ok.optString("result"));
		assertEquals("10001", ok.optJSONObject("pd").optString("id"));
		assertEquals("800001", ok.optJSONObject("pd").optString("lanlatec_id"));
		// The same phone with a different password, then an unknown phone with the right one, each
		// draw their own result code.
		assertEquals("04", call((l, e) -> VolleyAquireUnsign.PasswordLogin("13800138000", Utils.getMD5("12345"), l, e))
				.optString("result"));
		assertEquals("06", call((l, e) -> VolleyAquireUnsign.PasswordLogin("13000130000", Utils.getMD5("123456"), l, e))
				.optString("result"));
	}

	@Test
	public void savedInfoAddEditDelete() throws Exception {
		TestSupport.logIn("13800138000", "123456");
		String uid = uid();
		// AddContactsActivity: 姓名, 身份证号, 手机号, "3"
		assertEquals("01", call((l, e) -> VolleyAquire.addContacts(uid, "赵六", "110101199001010011", "13900139000", "3", l, e))
				.optString("result"));
		// The new record's id is not known yet, so it is found in the list by the name sent in the
		// first slot.
		JSONObject added = find(call((l, e) -> VolleyAquireGet.getContactsByUId(uid, l, e)).getJSONArray("pd"), "infoValueA", "赵六");
		assertEquals("13900139000", added.optString("infoValueC"));
		String id = added.optString("id");

		// EditContactsActivity: the phone slot goes out as ""
		assertEquals("01", call((l, e) -> VolleyAquire.editContact(id, "赵小六", "110101199001010011", "", "3", uid, l, e))
				.optString("result"));
		// From here on the record is looked up by its id, since the edit changes the name.
		JSONObject edited = find(call((l, e) -> VolleyAquireGet.getContactsByUId(uid, l, e)).getJSONArray("pd"), "id", id);
		assertEquals("赵小六", edited.optString("infoValueA"));
		assertEquals("", edited.optString("infoValueC"));

		assertEquals("01", call((l, e) -> VolleyAquire.ContactsDelete(id, uid, l, e)).optString("result"));
		// After deletion no element of the list carries that id.
		assertNull(find(call((l, e) -> VolleyAquireGet.getContactsByUId(uid, l, e)).getJSONArray("pd"), "id", id));
	}

	@Test
	public void payFromBalanceTakesTheMoneyAndMarksTheOrderPaid() throws Exception {
		TestSupport.logIn("13800138000", "123456");
		String uid = uid();
		String bz = TestSupport.prefs().getString("lanlatec_id", "");
		// The seeded order is picked by its total of 88.00, since its id comes from the server.
		JSONObject order = find(call((l, e) -> VolleyAquireGet.getOrderByUId(uid, l, e)).getJSONArray("list"), "ordertotal", "88.00");
		String id = order.optString("orderid");
		assertEquals("0401", order.optString("orderstate"));

		assertEquals("01", call((l, e) -> VolleyAquire.Yu_e_Order(uid, id, l, e)).optString("result"));
		// The wallet is read by lanlatec_id, not uid; 412.00 is the seeded 500.00 less the 88.00
		// order.
		assertEquals("412.00", call((l, e) -> VolleyAquireGet.getWalletByBZid(bz, l, e)).getJSONObject("pd").optString("total"));
		assertEquals("0402", find(call((l, e) -> VolleyAquireGet.getOrderByUId(uid, l, e)).getJSONArray("list"), "orderid", id)
				.optString("orderstate"));
	}

	@Test
	public void payFromTooLittleBalanceAnswers04WithTheBalance() throws Exception {
		TestSupport.logIn("18600186000", "654321");
		String uid = uid();
		String bz = TestSupport.prefs().getString("lanlatec_id", "");
		// This account's wallet holds 20.00, less than the 88.00 order.
		String id = find(call((l, e) -> VolleyAquireGet.getOrderByUId(uid, l, e)).getJSONArray("list"), "ordertotal", "88.00")
				.optString("orderid");

		JSONObject answer = call((l, e) -> VolleyAquire.Yu_e_Order(uid, id, l, e));
		assertEquals("04", answer.optString("result"));
		assertEquals("20.00", answer.optString("balance"));
		// The refused payment leaves the wallet at 20.00 and the order at 0401, its state before
		// payment.
		assertEquals("20.00", call((l, e) -> VolleyAquireGet.getWalletByBZid(bz, l, e)).getJSONObject("pd").optString("total"));
		assertEquals("0401", find(call((l, e) -> VolleyAquireGet.getOrderByUId(uid, l, e)).getJSONArray("list"), "orderid", id)
				.optString("orderstate"));
	}

	@Test
	public void getApiGetsTheProvincesThroughGetObjectRequest() throws Exception {
		AtomicReference<Object> answer = new AtomicReference<>();
		// NewProviceAdapter: the answer is read from the prefs' "Message"
		GetApi.getProviceMessage(new ResponseListener<NetworkResponse>() {
			@Override
			public void onErrorResponse(VolleyError error) {
				answer.set(error);
			}

			@Override
			public void onResponse(NetworkResponse s) {
				// Only success is recorded here; the province data itself is checked through the
				// prefs afterwards.
				answer.set("ok");
			}
		});
		TestSupport.await(() -> answer.get() != null);
		assertEquals("ok", answer.get());
		// If nothing was stored under Message, the empty default makes the JSONObject constructor
		// throw and the test fails.
		JSONObject json = new JSONObject(TestSupport.prefs().getString("Message", ""));
		assertEquals("01", json.optString("result"));
		assertNotNull(find(json.getJSONObject("data").getJSONArray("Province"), "ProvinceName", "北京"));
	}
}
