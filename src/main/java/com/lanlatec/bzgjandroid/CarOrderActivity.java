/*
 * Shows a car order received in the launching intent and pays it from the user's balance. The back
 * image and the cancel button close the screen with the extra "ok" set to "no". The confirm button
 * shows a progress dialog and calls Yu_e, whose Volley callbacks dismiss the dialog and then
 * either close the screen with "ok" set to "ok" or open a recharge screen. Both outcomes use
 * LocallWebActivity.REQUEST_PAY as the result code, so the caller tells them apart only by the
 * "ok" extra. onCreate sets carorder before initData runs, and the click listener reads it later.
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
import com.lanlatec.bean.CarOrder;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.utils.NetWorkUtils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class CarOrderActivity  extends Activity{
	private Context mContext;
	private ImageView back;
	private TextView car_origin,car_distion,car_name,car_phone,car_price,car_time;
	private Button btn_TopUp,btn_withdrawal;
    private ProgressDialog progressDialog;
    private boolean progressShow;
    private CarOrder carorder;
    private int REQUEST_RECHARG=5555;

	/**
	 * One listener serves the back image and both buttons, and it picks the action by view id.
	 */
	View.OnClickListener listener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intetn=new Intent();

			switch (v.getId()) {
			case R.id.mine_payorder_back:
				// The back image and the cancel button return the same "no" extra, so the caller
				// cannot tell them apart.
				intetn.putExtra("ok", "no");
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				CarOrderActivity.this.finish();
				break;
			case R.id.btn_exc:
				intetn.putExtra("ok", "no");
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				CarOrderActivity.this.finish();
				break;
			case R.id.btn_ok:
				// carorder is null when the intent had no "phone" extra; then no request is sent
				// and the screen stays open.
				if (carorder == null) {
					Toast.makeText(mContext, "订单不存在", Toast.LENGTH_SHORT).show();
					break;
				}
				// The dialog must be shown before Yu_e runs, because both of its callbacks call
				// dismiss on it.
				progressDialog = getProgressDialog();
				progressDialog.setMessage(getResources().getString(R.string.pay_on_ing));
			    progressDialog.show();
				Yu_e(carorder.getOrderid());
				break;

			default:
				break;
			}
			
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_car_order);
		mContext=this;
		System.out.println("PayOrderActivity:"+getCallingActivity());
	    // The order arrives as a Serializable under the key "phone"; when the extra is absent this
	    // is null and the text views are left as laid out.
	    carorder=(CarOrder) getIntent().getSerializableExtra("phone");
	 	initData();
	}
	private void initData() {
		back=(ImageView) findViewById(R.id.mine_payorder_back);
		back.setOnClickListener(listener);
		car_origin=(TextView) findViewById(R.id.car_origin);
		car_distion=(TextView) findViewById(R.id.car_distion);
		car_name=(TextView) findViewById(R.id.car_name);
		car_phone=(TextView) findViewById(R.id.car_phone);
		car_price=(TextView) findViewById(R.id.car_price);
		car_time=(TextView) findViewById(R.id.car_time);
		btn_TopUp=(Button) findViewById(R.id.btn_exc);
		btn_withdrawal=(Button) findViewById(R.id.btn_ok);
		btn_TopUp.setOnClickListener(listener);
		btn_withdrawal.setOnClickListener(listener);
		if (carorder!=null) {
			car_origin.setText(carorder.getStart_position());
			car_distion.setText(carorder.getEnd_position());
			car_name.setText(carorder.getName());
			car_phone.setText(carorder.getPhone());
			// For example, a price of 25 is shown as "25元".
			car_price.setText(carorder.getPrice()+"元");
			car_time.setText(carorder.getTime());
		}
	}
	  /**
	   * Creates the dialog on first use and reuses it on later taps; touching outside cannot
	   * cancel it, and cancelling it by other means clears progressShow.
	   */
	  private ProgressDialog getProgressDialog() {
	        if (progressDialog== null) {
	            progressDialog= new ProgressDialog(this);
	            progressDialog.setCanceledOnTouchOutside(false);
	            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						progressShow= false;
					}
	            });
	        }
	        return progressDialog;
	    }
	  private void Yu_e(String order_id){
			// The user id comes from the app-wide "shared" preferences; an empty string is sent
			// when none was stored.
			SharedPreferences sp =PageChangedManager.app.getSharedPreferences("shared", MODE_PRIVATE);
			String uid = sp.getString("uid", "");
			// The IP address is only logged and is not passed to the request.
			String ip = NetWorkUtils.getLocalIpAddress(this);// 获取ip地址
			System.out.println("ip地址"+ip);
			VolleyAquire.Yu_e_Order(uid, order_id, new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject object) {
				     progressDialog.dismiss();
					System.out.println("余额支付返回" +object.toString());
					// Result "04" means the balance is too low: the returned balance goes to the
					// recharge screen as "money", and this activity stays open under it.
					if (object.optString("result").equals("04")) {
					Toast.makeText(mContext, "您的余额不足哦", Toast.LENGTH_SHORT).show();
					String blance=object.optString("balance");
					
					Intent intent = new Intent();
					intent = new Intent(mContext, CashRechargeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
					intent.putExtra("ordername", "余额充值");  
					intent.putExtra("money", blance);  
					startActivityForResult(intent, REQUEST_RECHARG);
					}
					else if (object.optString("result").equals("01")) {
						Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT).show();
						Intent intent=new Intent();
						intent.putExtra("ok", "ok");
						setResult(LocallWebActivity.REQUEST_PAY, intent);
						CarOrderActivity.this.finish();			
				  }
					else{
						System.out.println("余额出错");
					}

						}

					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// Called on a network or server failure; the screen stays open, so the
							// order can be paid again.
							progressDialog.dismiss();
							Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
							System.out.println("error" +error.toString());
						}
					});
		}
	  
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    	super.onActivityResult(requestCode, resultCode, data);
	    	
	    }
}
