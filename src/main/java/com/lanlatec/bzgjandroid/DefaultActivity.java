/*
 * Shows one order received through the intent and lets the user either leave or pay it from the
 * account balance. The shared click listener sends back and btn_exc to a "no" result, and sends
 * btn_ok to a progress dialog followed by a balance-payment request through
 * VolleyAquire.Yu_e_Order. The response decides what happens next: "01" returns "ok" to the caller
 * and closes, "04" opens CashRechargeActivity with the returned balance, and anything else is only
 * logged. The progress dialog is created once and reused on later taps.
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
import com.lanlatec.bean.DefaultOrder;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.utils.NetWorkUtils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class DefaultActivity extends Activity {

	private TextView default_no, default_name, default_menssage, dafault_time,
			default_price;
	private Button btn_TopUp, btn_withdrawal;
	private Context mContext;
	private DefaultOrder defaultorder;
	private ImageView back;
	private ProgressDialog progressDialog;
	private boolean progressShow;
	/**
	 * Request code used when opening the recharge screen, and onActivityResult here only forwards
	 * to the superclass.
	 */
	private int REQUEST_RECHARG=5555;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_default_order);
		mContext = this;
		System.out.println("PayOrderActivity:"
				+ DefaultActivity.this.getCallingActivity());
		Intent intent=getIntent();
		// The order arrives as a Serializable under the key "phone". It may be null, and both
		// initData and the pay button check for that.
		defaultorder = (DefaultOrder)intent.getSerializableExtra("phone");
		initData();
	}

	private void initData() {
		back=(ImageView)findViewById(R.id.mine_payorder_back);//添加返回功能
		back.setOnClickListener(listener);
		default_no = (TextView) findViewById(R.id.default_no);
		default_name = (TextView) findViewById(R.id.default_name);
		default_menssage = (TextView) findViewById(R.id.default_menssage);
		dafault_time = (TextView) findViewById(R.id.dafault_time);
		default_price = (TextView) findViewById(R.id.default_price);
		btn_TopUp = (Button) findViewById(R.id.btn_exc);
		btn_withdrawal = (Button) findViewById(R.id.btn_ok);

		btn_TopUp.setOnClickListener(listener);
		btn_withdrawal.setOnClickListener(listener);

		// Without an order the text views keep their layout text, but the buttons are still wired.
		if (defaultorder != null) {
			default_no.setText(defaultorder.getOrderid());
			default_name.setText(defaultorder.getOrdername());
			default_menssage.setText(defaultorder.getOrderdetail());
			dafault_time.setText(defaultorder.getOrderdate());
			// The yuan suffix is appended to the total, so a total of 25 shows as "25元".
			default_price.setText(defaultorder.getOrdertotal() + "元");
		}

		
	}
	
	View.OnClickListener listener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The result data carries the key "ok" with the value "no" or "ok", which lets the
			// caller tell a cancelled visit from a paid one.
			Intent intetn=new Intent();
			switch (v.getId()) {
			case R.id.btn_exc:
			case R.id.mine_payorder_back:
				intetn.putExtra("ok", "no");
				// Cancel paths also use LocallWebActivity.REQUEST_PAY as the result code, so the
				// caller must read the "ok" extra rather than the code.
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				finish();
				break;
			case R.id.btn_ok://用余额支付
				if (defaultorder == null) {
					Toast.makeText(mContext, "订单不存在", Toast.LENGTH_SHORT).show();
					break;
				}
				// The dialog is shown before the request and dismissed when the answer or the error arrives.
				progressDialog = getProgressDialog();
				progressDialog.setMessage(getResources().getString(
						R.string.pay_on_ing));
				progressDialog.show();
				Yu_e(defaultorder.getOrderid());
				
				break;
				
			default:
				break;
			}
			
		}
	};
	/**
	 * Creates the dialog lazily and returns the same instance on later calls, so the cancel
	 * listener is attached only once. Touching outside does not close it, but the back key can
	 * still cancel it.
	 */
	private ProgressDialog getProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(DefaultActivity.this);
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
	private void Yu_e(final String order_id) {
		// The uid comes from the app-wide "shared" preferences, and an empty string is sent when
		// no uid is stored.
		SharedPreferences share = PageChangedManager.app
				.getSharedPreferences("shared", Context.MODE_PRIVATE);
		String uid = share.getString("uid", "");
		// The IP is only printed and is not passed to the request.
		String ip = NetWorkUtils.getLocalIpAddress(DefaultActivity.this);
		System.out.println("ip地址"+ip);
		VolleyAquire.Yu_e_Order(uid,order_id,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The dialog is dismissed first, so it closes whatever result code comes
						// back.
						progressDialog.dismiss();
						System.out.println("余额支付返回"+response.toString());
						// optString returns "" for a missing key, so a response without "result"
						// falls to the last branch.
						if(response.optString("result").equals("04")){
							Toast.makeText(mContext, "您的余额不足哦", Toast.LENGTH_SHORT).show();
							String blance = response.optString("balance") ;
							Intent intent = new Intent();
						    intent = new Intent(mContext,
									CashRechargeActivity.class);
							// With CLEAR_TOP, if CashRechargeActivity is already in the task, the
							// activities above it are cleared and that instance is brought
							// forward.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
							intent.putExtra("ordername", "余额充值");
							intent.putExtra("money", blance);
							// The server's balance is passed on as "money", and the outcome comes
							// back to onActivityResult under REQUEST_RECHARG.
							startActivityForResult(intent, REQUEST_RECHARG);
						} else if (response.optString("result").equals("01")) {
							Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT).show();
							Intent intent = new Intent();
							intent.putExtra("ok", "ok");
							setResult(LocallWebActivity.REQUEST_PAY, intent);
							finish();
						} else{
							System.out.println("余额出错");
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Errors also dismiss the dialog, so the user stays on this screen and can
						// tap pay again.
						progressDialog.dismiss();
						Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
						System.out.println("error"+error.toString());
					}
				});
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
