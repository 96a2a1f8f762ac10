/*
 * First step of rebinding the account's phone number. The screen shows the currently bound number
 * from the "phone" extra, and tapping the change row asks for the current password in a
 * CustomDialog. Confirming stores the typed text, closes the dialog and calls check, which
 * MD5-hashes it and verifies it with the uid through VolleyAquireUnsign. A "01" reply opens
 * TeleChangeActivity with the hashed password and request code 1001, and when that screen returns
 * result code 1001 this one finishes too.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.CustomDialog;
import com.lanlatec.net.VolleyAquireUnsign;
import com.lanlatec.utils.Utils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * @description 手机换绑
 * 
 */

public class PhoneChangeActivity extends Activity implements
		View.OnClickListener{


	private ImageView backimage;
	private TextView title_name;
	private TextView lanlatec_tele;
	
	private RelativeLayout change_phone;
	
	private String binzhitele;//绑着的手机号码
	
	private SharedPreferences sharedPreferences;
	private CustomDialog dialog;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_phonechange);
		
		inDate();
	
	
	}

	private void inDate() { 
		backimage = (ImageView) findViewById(R.id.title_back);
		title_name = (TextView)findViewById(R.id.title_name);
		lanlatec_tele = (TextView)findViewById(R.id.now_tele);
		change_phone = (RelativeLayout)findViewById(R.id.change_phone);
	
		title_name.setText("绑定手机号");
		backimage.setOnClickListener(this);
		change_phone.setOnClickListener(this);
		binzhitele = getIntent().getStringExtra("phone");
		lanlatec_tele.setText(binzhitele);
	}
	/**
	 * Holds the raw text from the dialog until check replaces it with its MD5 hash; the hash is
	 * what gets passed to TeleChangeActivity.
	 */
	private String password;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	
		case R.id.change_phone:
			CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
			// The negative slot carries the confirm label and runs the password check, while the
			// positive slot carries the cancel label and only closes the dialog.
			customBuilder
					.setTitle("验证原密码")
					.setMessage("位保障您的账户安全，更换手机号前\n请输入原密码")
					.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									password = customBuilder.getEditText();
									dialog.dismiss();
									check();
								}
							})
					.setPositiveButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
			dialog = customBuilder.create();
			dialog.show();
			// 对话框显示后再弹出键盘
			Timer timer1 = new Timer();
			timer1.schedule(new TimerTask() {
				@Override
				public void run() {
					customBuilder.showKeyboard();
					// 只用一次，用完结束计时线程
					timer1.cancel();
				}
			}, 200);
			
			break;
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}
	}


	private void check() {
		
		// The uid is read from the "shared" preferences of PageChangedManager.app rather than from
		// this activity's own context.
		sharedPreferences = PageChangedManager.app.getSharedPreferences(
				"shared", MODE_PRIVATE);
		String uid = sharedPreferences.getString("uid", "");
		// From here on password holds the hash, so the server check and the next screen both see
		// the hashed form.
		password = Utils.getMD5(password);
		VolleyAquireUnsign.checkpassword(uid, password,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (response.optString("result").equals("01")) {
								Intent intent = new Intent();
								intent.setClass(
										PhoneChangeActivity.this,
										TeleChangeActivity.class);
								intent.putExtra("password", password);
								// Request code 1001 ties this launch to onActivityResult, although
								// that method checks only the result code.
								startActivityForResult(intent, 1001);
							
						} else {
							System.out.println("出错");
							Toast.makeText(PhoneChangeActivity.this,
									"密码输入错误", Toast.LENGTH_SHORT).show();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("error");
						Toast.makeText(PhoneChangeActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
					}
				});
	
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1001 closes this screen; any other code, such as RESULT_CANCELED from a
		// back press, leaves it open so the user can try again.
		if (resultCode == 1001) {	
		finish();
		} 
	}

	

}
