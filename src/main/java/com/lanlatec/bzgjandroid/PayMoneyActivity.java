/*
 * Shows a dialog-like window that confirms a phone recharge and creates the order on the server.
 * onCreate stretches the window to screen width and reads phone, card name, money, game area and
 * order total from the intent; initView then puts the card name, area and total on screen. Tapping
 * pay checks the stored login. With no stored phone it offers the login screen. Otherwise
 * createPhoneOrder sends uid, phone and money through VolleyAquire, and on result "01" opens
 * PhoneOrderActivity with the order id and total the server returned. Touches that no view
 * consumes, and taps on the delete text, close the window.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.thecustom.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMoneyActivity extends Activity implements View.OnClickListener{
	private Button button_pay;
	private TextView recharge_yys;
	private TextView paymoney_dele;
	private TextView paymony_money;
	private String uid;
	private String money;
	private String phone;
	private String phone_num;
	private String game_area;
	private String order_total;
	private String orders_id;
	private LinearLayout layout;
	private SharedPreferences sharedPreferences;
	private TextView ordermessage;
	private String cardname;
	private Context mContext;
	public final static int LOGIN = 1;// 调用登录页面标识
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, 
		WindowManager.LayoutParams.FLAG_BLUR_BEHIND); 
		setContentView(R.layout.activity_paymoney);
		mContext = this;
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth(); //手机屏幕宽度
		Window window = this.getWindow();
	    // Only the width is changed, to the full screen width read above; the height keeps
	    // whatever the window attributes already held.
	    android.view.WindowManager.LayoutParams params = window.getAttributes();
	    // 设置对话框窗口的布局参数
	    params.width = width;
	    window.setAttributes(params);
		sharedPreferences = getSharedPreferences("shared", Context.MODE_PRIVATE);
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		cardname = intent.getStringExtra("cardname");
		money = intent.getStringExtra("money");
		game_area = intent.getStringExtra("game_area");
		// This is shown as the amount on screen. createPhoneOrder later overwrites it with the
		// total the server returns.
		order_total = intent.getStringExtra("order_total");
		initView();
	}
	
	
	

	private void initView() {
		 paymoney_dele = (TextView)findViewById(R.id.paymoney_dele);
		 paymoney_dele.setOnClickListener(this);
		 paymony_money = (TextView)findViewById(R.id.recharge_money);
		 button_pay = (Button)findViewById(R.id.button_pay);
		 button_pay.setOnClickListener(this);
		 ordermessage = (TextView)findViewById(R.id.ordermessage);
		 ordermessage.setText(cardname);
		 recharge_yys = (TextView)findViewById(R.id.recharge_yys);
		 recharge_yys.setText(game_area);
		 paymony_money.setText(order_total+"元");
	}
	
	/**
	 * Activity.onTouchEvent only receives touches that no child view consumed, so tapping outside
	 * the dialog's controls closes the window. Returning true marks the event as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {   
		finish();
		return true;  
		}


	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.paymoney_dele:
				finish();
				break;
			
			case R.id.button_pay:
				// uid and phone are re-read from the "shared" preferences on every tap, so a login
				// completed while this window is open takes effect on the next tap.
				uid = sharedPreferences.getString("uid", "");
				phone_num = sharedPreferences.getString("phone", "");
				
				// An empty stored phone counts as logged out; the uid itself is not checked.
				if(phone_num.length() == 0){
					isLogin();
				}else{
					 // The phone and money sent come from the launching intent, not from the
					 // stored login phone.
					 createPhoneOrder(phone,money); 
				}
				Log.e("按钮状态", ""+button_pay.isClickable()+"");
				break;
			default:
				break;
			}
			
	}
	
 /*创建手机充值订单*/
	private void createPhoneOrder(String phone, String money) {
		VolleyAquire.createPhoneOrder(uid, phone, money, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				System.out.println("手机充值创建订单返回数据"+response.toString());
				// Results other than "01" are only printed, so the user sees no message. On "01"
				// this window is not finished and stays under the order screen.
				if(response.optString("result").equals("01")){
					try {
						JSONObject jsonObject= response.getJSONObject("pd");
						orders_id = jsonObject.getString("orders_id");
						order_total = jsonObject.getString("order_total");
						Intent intent = new Intent();
						intent.setClass(mContext, PhoneOrderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
						intent.putExtra("ordername", "手机充值");
						intent.putExtra("money", order_total);//手机充值金额
						intent.putExtra("orders_id",orders_id);
						startActivity(intent);
					} catch (JSONException e) {
						// A missing "pd" object or field ends up here, so no order screen is
						// opened and the user sees nothing.
						e.printStackTrace();
					}
					}
			}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
				}
			});
	}
	
	
	/* 是否登陆*/
	private void isLogin() {
		new AlertDialog(mContext).builder().setTitle("提示")
				.setMsg("你现在还没登录，是否要登录？")
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								VerificationcodeActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
						// Starts the login screen with request code LOGIN (1), so its result is
						// delivered back to this activity.
						startActivityForResult(intent, LOGIN);
					}
				}).setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				}).show();
	}


}
