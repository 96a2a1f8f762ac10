/*
 * Confirm-and-pay screen for a flight order. onCreate takes an Air object from the "phone" extra,
 * and initData shows its cities, price, times, airline, flight number and date when it is present.
 * Back and the recharge button both return "ok"="no" with result code
 * LocallWebActivity.REQUEST_PAY. The pay button shows a progress dialog and calls Yu_e, which pays
 * the order from the account balance through VolleyAquire.Yu_e_Order. A "01" reply returns
 * "ok"="ok" with the same code, and "04" opens CashRechargeActivity with the returned balance.
 * Both the reply and error paths dismiss the dialog.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.Air;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.utils.NetWorkUtils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class AirOrderActivity extends Activity {
	
	private Button btn_TopUp;
	private Button btn_withdrawal;
	private Context mContext;
	
	private ImageView back;
	
	private TextView air_origin;//--> 始发地

	private TextView air_distion; //--> 目的地
	
	private TextView air_price; //--> 价格
	private TextView air_takeofftime; //--> 起飞时间
	private TextView air_takeontime; //--> 降落时间
	private TextView air_airlines;     //--> 航空公司名称
	private TextView air_flightno; //--> 航班号
	private TextView air_takeoffdate; //--> 出发日期
	private Air airorder;
	/**
	 * Request code for the recharge screen. onActivityResult only calls super, so returning from
	 * recharge does not retry the payment.
	 */
	private int REQUEST_RECHARG=5555;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_air_order);
		mContext=this;
		// Null when the extra is missing. The labels then stay blank and pay shows "订单不存在".
		airorder=(Air) getIntent().getSerializableExtra("phone");
		initData();
	}
	private void initData(){
		back=(ImageView)findViewById(R.id.mine_payorder_back);
		back.setOnClickListener(listener);
		air_origin=(TextView)findViewById(R.id.air_origin);
		air_distion=(TextView)findViewById(R.id.air_distion);
		air_price=(TextView)findViewById(R.id.air_price);
		air_takeofftime=(TextView)findViewById(R.id.air_takeofftime);
		air_takeontime=(TextView)findViewById(R.id.air_takeontime);
		air_airlines=(TextView)findViewById(R.id.air_airlines);
		air_flightno=(TextView)findViewById(R.id.air_flightno);
		air_takeoffdate=(TextView)findViewById(R.id.air_takeoffdate);
		btn_TopUp=(Button) findViewById(R.id.btn_exc);
		btn_withdrawal=(Button) findViewById(R.id.btn_ok);
		btn_TopUp.setOnClickListener(listener);
		btn_withdrawal.setOnClickListener(listener);
		if(airorder!= null){
			air_origin.setText(airorder.getDepart_city());
			air_distion.setText(airorder.getArrival_city());
			air_price.setText(airorder.getPrice()+"元");
			air_takeofftime.setText(airorder.getDepart_time()+"  至  ");
			air_takeontime.setText(airorder.getArrival_time());
			air_airlines.setText(airorder.getFlight_company());
			air_flightno.setText(airorder.getFlight_number());
			air_takeoffdate.setText(airorder.getFlight_date());
		}
	}
	OnClickListener listener=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intetn=new Intent();
			
			switch (v.getId()) {
			case R.id.mine_payorder_back:
				intetn.putExtra("ok", "no");
				// REQUEST_PAY is passed as the result code rather than RESULT_OK. The caller tells
				// success from cancel by the "ok" extra, which is "ok" or "no".
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				finish();
				break;
			case R.id.btn_exc:			//余额充值
				intetn.putExtra("ok", "no");
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				finish();
				break;
			case R.id.btn_ok:			//立即支付
				if (airorder == null) {
					Toast.makeText(mContext, "订单不存在", Toast.LENGTH_SHORT).show();
					break;
				}
				
				// The dialog is created once and reused on later taps. Both callbacks in Yu_e
				// dismiss it.
				progressDialog = getProgressDialog();
				progressDialog.setMessage(getResources().getString(R.string.pay_on_ing));
				progressDialog.show();
				Yu_e(airorder.getOrderid());
				
				break;

			default:
				break;
			}
		}
	};
	
	 private ProgressDialog progressDialog;
	 private boolean progressShow;
	 /**
	  * Builds the dialog on the first call and returns the same instance afterwards. Touches
	  * outside it do not cancel it, but the back key can, and cancelling does not stop the
	  * request.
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
	
	private void Yu_e(final String order_id) {	
		// The user id is read through the application context held by PageChangedManager.app, from
		// the same "shared" preferences that the other screens use.
		String uid = PageChangedManager.app.getSharedPreferences("shared",
				Activity.MODE_PRIVATE).getString("uid", "");
		// The IP address is only printed and is not passed to the request.
		String ip=NetWorkUtils.getLocalIpAddress(this);
		System.out.println("ip地址"+ip);
		VolleyAquire.Yu_e_Order(uid,order_id,new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject object) {
				progressDialog.dismiss();
				System.out.println("余额支付返回"+object.toString());
				if(object.optString("result").equals("04")){//余额不足跳转到充值
		       		Toast.makeText(mContext, "您的余额不足哦", Toast.LENGTH_SHORT).show();
		       		// The "balance" value from the reply is passed to the recharge screen as its
		       		// "money" extra.
		       		String blance=object.optString("balance");
		       		Intent ne=new Intent();
		       		Intent intent=new Intent(mContext,CashRechargeActivity.class);
		       		// If CashRechargeActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP
		       		// removes the activities above it before it is shown.
		       		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		       		intent.putExtra("ordername","余额充值");
		       		intent.putExtra("money",blance);
		       		startActivityForResult(intent,REQUEST_RECHARG);
		       	  }
				// Only "01" counts as paid. Any other code but "04" reaches the else branch and
				// prints.
				else if(object.optString("result").equals("01")){// 支付成功
		       		Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT).show();
		       		Intent nt = new Intent();
		    		nt.putExtra("ok", "ok");
		    		setResult(LocallWebActivity.REQUEST_PAY, nt);
		    		AirOrderActivity.this.finish();
		       	  }else{
		       		  System.out.println("余额出错");
		       	  }
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				progressDialog.dismiss();
				Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
				System.out.println("error"+error.toString());
			}
		});
		
	}
	/**
	 * Only delegates to super. After a recharge the user stays here and must tap pay again.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 }

}
