/*
 * Shows a house booking order passed in through the intent and lets the user pay it from their
 * account balance. initData fills the text views from the HouseOrder. The back and btn_exc buttons
 * both return result code LocallWebActivity.REQUEST_PAY with extra "ok" set to "no". btn_ok shows
 * a progress dialog and calls Yu_e with the order id. Result "01" returns "ok"="ok" and closes the
 * screen. Result "04" opens CashRechargeActivity for a result under REQUEST_RECHARG while this
 * screen stays open.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.HouseOrder;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.utils.NetWorkUtils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class HouseOrderActivity extends Activity {
	private Context mContext;
	private ImageView back;
	/**
	 * This is the request code used when the recharge screen is opened from Yu_e.
	 */
	private int REQUEST_RECHARG = 5555;
	private Button btn_TopUp;;

	// 余额支付界面
	private Button btn_withdrawal;
	private TextView house_name, house_adress, house_housetype, house_wifi,
			house_time, house_sum, house_people, house_phone, house_price;
	private ProgressDialog progressDialog;
	private boolean progressShow;
	private HouseOrder houseorder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_house_order);
		mContext = this;
		System.out.println("PayOrderActivity:" + getCallingActivity());
		// The order is read from the extra named "phone". When that extra is absent the order is
		// null, the fields stay blank and btn_ok refuses to pay.
		houseorder = (HouseOrder) getIntent().getSerializableExtra("phone");
		initData();
	}

	private void initData() {
		back = (ImageView) findViewById(R.id.mine_payorder_back);
		back.setOnClickListener(listener);
		house_name = (TextView) findViewById(R.id.house_name);
		house_adress = (TextView) findViewById(R.id.house_adress);
		house_housetype = (TextView) findViewById(R.id.house_housetype);
		house_wifi = (TextView) findViewById(R.id.house_wifi);
		house_time = (TextView) findViewById(R.id.house_time);
		house_sum = (TextView) findViewById(R.id.house_sum);
		house_people = (TextView) findViewById(R.id.house_people);
		house_phone = (TextView) findViewById(R.id.house_phone);
		house_price = (TextView) findViewById(R.id.house_price);
		btn_TopUp = (Button) findViewById(R.id.btn_exc);
		btn_withdrawal = (Button) findViewById(R.id.btn_ok);
		btn_TopUp.setOnClickListener(listener);
		btn_withdrawal.setOnClickListener(listener);
		if (houseorder != null) {
			house_name.setText(houseorder.getHname());
			house_adress.setText(houseorder.getHaddress());
			house_housetype.setText(houseorder.getHbed());
			house_wifi.setText(houseorder.getHwifi());
			// The start and end strings are expected in "yyyy-MM-dd" form. substring(5,7) takes
			// the MM part and substring(8,10) takes the dd part. A string shorter than 10
			// characters throws StringIndexOutOfBoundsException.
			String startmoons = houseorder.getHstart().substring(5, 7);
			String startdays = houseorder.getHstart().substring(8, 10);
			String endmoons = houseorder.getHend().substring(5, 7);
			String enddays = houseorder.getHend().substring(8, 10);
			// The result has the form "MM月dd日-MM月dd日", with each part taken straight from the
			// sliced strings.
			house_time.setText(startmoons + "月" + startdays + "日" + "-" + endmoons
					+ "月" + enddays + "日");
			// This produces text like "共2晚 1间" from the night count and the room count.
			house_sum.setText("共" + houseorder.getHnights() + "晚 "
					+ houseorder.getHrnumber() + "间");
			house_people.setText(houseorder.getCname());
			house_phone.setText(houseorder.getCphone());
			house_price.setText(houseorder.getTotal());
		}
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A single Intent carries the "ok" extra for whichever branch runs.
			Intent intetn = new Intent();
			switch (v.getId()) {
			// Back and btn_exc behave the same way. Success also uses REQUEST_PAY as its result
			// code, so the caller can tell the outcomes apart only by the "ok" extra.
			case R.id.mine_payorder_back:
				intetn.putExtra("ok", "no");
				setResult(LocallWebActivity.REQUEST_PAY, intetn); // 修改状态码
				finish();// 返回上一个页面
				break;
			case R.id.btn_exc:
				intetn.putExtra("ok", "no");
				setResult(LocallWebActivity.REQUEST_PAY, intetn); // 修改状态码
				finish();// 返回上一个页面
				break;
			case R.id.btn_ok:
				if (houseorder == null) {
					Toast.makeText(mContext, "订单不存在", Toast.LENGTH_SHORT).show();
					break;
				}
				// The dialog stays up until one of the Yu_e callbacks dismisses it.
				progressDialog = getProgressDialog();
				progressDialog.setMessage(HouseOrderActivity.this.getResources().getString(R.string.pay_on_ing));
				progressDialog.show();
				Yu_e(houseorder.getOrders_id());
				break;
			}

		}
	};

	/**
	 * The dialog is created once and reused for later payments. Outside touches do not close it,
	 * and the back key cancels it and sets progressShow to false.
	 */
	private ProgressDialog getProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					progressShow = false;
				}
			});
		}
		return progressDialog;
	}

	private void Yu_e(String order_id) {
		// The uid comes from the app-wide "shared" preferences and is "" when none is stored.
		SharedPreferences sp = PageChangedManager.app.getSharedPreferences("shared", Context.MODE_PRIVATE);
		String uid = sp.getString("uid", "");
		// The local IP address is fetched only to be logged. It is not passed to the payment call.
		String ip = NetWorkUtils.getLocalIpAddress(this);
		System.out.println("ip地址" + ip);
		VolleyAquire.Yu_e_Order(uid, order_id,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject object) {
						// The dialog is dismissed before the result is checked, so it closes for
						// every response.
						progressDialog.dismiss();
						System.out.println("余额支付返回" + object.toString());
						// Result "04" means the balance is too low. The returned "balance" value
						// is passed as "money" to the recharge screen, which is started with
						// FLAG_ACTIVITY_CLEAR_TOP.
						if (object.optString("result").equals("04")) {
							Toast.makeText(mContext, "您的余额不足哦", Toast.LENGTH_SHORT)
									.show();
							String blance = object.optString("balance");
							Intent intent = new Intent();
							intent = new Intent(mContext,
									CashRechargeActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("ordername", "余额充值");
							intent.putExtra("money", blance);
							startActivityForResult(intent, REQUEST_RECHARG);
						} else if (object.optString("result").equals("01")) {
							Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT)
									.show();
							Intent intetn = new Intent();
							intetn.putExtra("ok", "ok");
							setResult(LocallWebActivity.REQUEST_PAY, intetn); // 修改状态码
							finish();// 返回上一个页面
						} else {
							// Any other result is only logged. The dialog is already gone and the
							// screen stays open.
							System.out.println("余额出错");
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network error the dialog is closed and a generic toast is shown.
						// The screen remains open so the user can tap pay again.
						progressDialog.dismiss();
						Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
						System.out.println("error" + error.toString());

					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returned results, including the recharge screen's under 5555, are only handed to super.
		// After recharging, the user taps pay again to repeat the balance payment.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
