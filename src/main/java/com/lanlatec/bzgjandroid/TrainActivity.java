/*
 * Shows a pending train order and pays it from the user's account balance. The TranOrder arrives
 * as a serializable extra under the key "phone". initData fills the labels from it and wires the
 * three buttons to one shared listener. Back and cancel both return LocallWebActivity.REQUEST_PAY
 * with "ok" set to "no". Pay shows a reused progress dialog and calls Yu_e, whose response either
 * returns REQUEST_PAY with "ok" set to "ok" or opens the recharge screen when the balance is
 * short.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.lanlatec.bean.TranOrder;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.utils.NetWorkUtils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class TrainActivity extends Activity  {
	private ImageView back;
	private TextView default_no;
	private TextView default_name;
	private TextView default_menssage;
	private TextView dafault_time;
	private TextView default_price;
	private Button btn_TopUp;
	private Button btn_withdrawal;
	/**
	 * Request code for the recharge screen opened from Yu_e; onActivityResult hands that result
	 * only to the superclass.
	 */
	private int REQUEST_RECHARG = 5555;
	private TranOrder trainorder;
	private Context mContext;
	private ProgressDialog progressDialog;
	private boolean progressShow;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_default_order);
		mContext=this;
		System.out.println("PayOrderActivity:"+getCallingActivity());
		// Null when the extra is absent; the labels then keep their inflated text, and pay only
		// shows a toast.
		trainorder=(TranOrder) getIntent().getSerializableExtra("phone");
		initData();

	}


	private void initData() {

		back=(ImageView)findViewById(R.id.mine_payorder_back);
		back.setOnClickListener(listener);
		default_no=(TextView)findViewById(R.id.default_no);
		default_name=(TextView)findViewById(R.id.default_name);
		default_menssage=(TextView)findViewById(R.id.default_menssage);
		dafault_time=(TextView)findViewById(R.id.dafault_time);
		default_price=(TextView)findViewById(R.id.default_price);
		btn_TopUp=(Button)findViewById(R.id.btn_exc);
		btn_withdrawal=(Button)findViewById(R.id.btn_ok);
		btn_TopUp.setOnClickListener(listener);
		btn_withdrawal.setOnClickListener(listener);		
		if(trainorder!=null){
		default_no.setText(trainorder.getOrderid());
		default_name.setText(trainorder.getTrainno());
		dafault_time.setText(trainorder.getStartdatetime());
		default_price.setText(trainorder.getTotalfee()+"元");
		}
	}

	/**
	 * Back, cancel and a successful payment all use the same result code, so the caller tells them
	 * apart only by the "ok" extra.
	 */
	OnClickListener listener = new OnClickListener() {	
		@Override
		public void onClick(View v) {
			Intent intetn=new Intent();
			switch (v.getId()) {
			case R.id.mine_payorder_back://返回
				intetn.putExtra("ok", "no");
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				finish();
				break;
			case R.id.btn_exc:  //取消订单
				intetn.putExtra("ok", "no");
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				finish();
				break;
				
			case R.id.btn_ok://去支付
				if (trainorder == null) {
					Toast.makeText(mContext, "订单不存在", Toast.LENGTH_SHORT).show();
					break;
				}
				progressDialog= getProgressDialog();
				progressDialog.setMessage(getResources().getString(R.string.pay_on_ing));
				progressDialog.show();
				Yu_e(trainorder.getOrderid());
				break;
			default:
				break;
			}

		}
	};
	/**
	 * Builds the dialog on first use and reuses it on later taps. Outside touches do not dismiss
	 * it. A cancel, such as the back key, only clears progressShow; the request keeps going and
	 * its callbacks dismiss the dialog.
	 */
	private ProgressDialog getProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);

			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					progressShow = false;
				}
			});

		}
		return progressDialog;
	}

	private void Yu_e(String order_id) {
		// The user id is read from the "shared" preferences of the application object held by
		// PageChangedManager; a missing id is sent as an empty string.
		SharedPreferences sp=PageChangedManager.app.getSharedPreferences("shared", MODE_PRIVATE);
		String uid=sp.getString("uid", "");
		String ip= NetWorkUtils.getLocalIpAddress(this);
		System.out.println("ip地址"+ip);
		VolleyAquire.Yu_e_Order(uid, order_id, new Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject object) {
				progressDialog.dismiss();
				System.out.println("余额支付返回"+object.toString());
				// "04" means the balance is too low, and the reported balance is passed to
				// CashRechargeActivity with FLAG_ACTIVITY_CLEAR_TOP. "01" finishes with success.
				// Any other code is only logged, leaving the user on this screen with the dialog
				// already dismissed.
				if(object.optString("result").equals("04")){
					Toast.makeText(mContext, "您的余额不足哦", Toast.LENGTH_SHORT).show();
					String blance=object.optString("balance");
					Intent intent_my_money=new Intent();
					intent_my_money=new Intent(mContext,CashRechargeActivity.class);
					intent_my_money.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent_my_money.putExtra("ordername", "余额充值");
					intent_my_money.putExtra("money", blance);
					startActivityForResult(intent_my_money, REQUEST_RECHARG);
				}else if(object.optString("result").equals("01")){
					Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT).show();
					Intent intetn=new Intent();
					intetn.putExtra("ok", "ok");
					setResult(LocallWebActivity.REQUEST_PAY, intetn);
					finish();
				}else{
					System.out.println("余额出错");
				}

			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A request error dismisses the dialog and leaves the order unpaid, so pay can be
				// tapped again.
				progressDialog.dismiss();
				Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
				System.out.println("error"+error.toString());

			}
		});

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
