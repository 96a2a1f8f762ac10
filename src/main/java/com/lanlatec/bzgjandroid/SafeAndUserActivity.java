/*
 * Security settings hub that shows the stored phone number and opens screens to change it, set a
 * new password after confirming the old one, or recover the password. onResume refreshes the phone
 * label from the "shared" preferences, and the phone row passes that same value on. The password
 * row builds a CustomDialog whose confirm button hashes the typed text with Utils.getMD5 and hands
 * the hash to SetPasswordActivity. Both password flows start with REQUEST_PASSWORD.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatec.bean.CustomDialog;
import com.lanlatec.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 安全与隐私：绑定手机号、修改密码、找回密码
 */
public class SafeAndUserActivity extends Activity {

	/** 设置密码、找回密码的请求码 */
	public static final int REQUEST_PASSWORD = 1001;

	private Context mContext;
	private ImageView safe_back;
	private RelativeLayout safe_phone_layout, safe_password_layout, safe_find_layout;
	private TextView safe_phone;
	private SharedPreferences sharedPreferences;
	private String phone;
	private CustomDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_safe_and_user);
		mContext = this;
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		safe_back = (ImageView) findViewById(R.id.safe_back);
		safe_back.setOnClickListener(listener);
		safe_phone_layout = (RelativeLayout) findViewById(R.id.safe_phone_layout);
		safe_phone_layout.setOnClickListener(listener);
		safe_password_layout = (RelativeLayout) findViewById(R.id.safe_password_layout);
		safe_password_layout.setOnClickListener(listener);
		safe_find_layout = (RelativeLayout) findViewById(R.id.safe_find_layout);
		safe_find_layout.setOnClickListener(listener);
		safe_phone = (TextView) findViewById(R.id.safe_phone);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 换绑手机后号码会变
		phone = sharedPreferences.getString("phone", "");
		safe_phone.setText(phone);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.safe_back:
				finish();
				break;
			// 绑定手机号
			case R.id.safe_phone_layout:
				intent = new Intent(mContext, PhoneChangeActivity.class);
				// This passes the phone number cached by the last onResume.
				intent.putExtra("phone", phone);
				startActivity(intent);
				break;
			// 修改密码：先输入原密码
			case R.id.safe_password_layout:
				final CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
				customBuilder
						.setTitle("验证原密码")
						.setMessage("为保障您的账户安全，修改密码前\n请输入原密码")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Only the hash leaves this dialog. The old password is
										// not verified here before SetPasswordActivity opens.
										String password = Utils.getMD5(customBuilder.getEditText());
										dialog.dismiss();
										Intent setIntent = new Intent(mContext, SetPasswordActivity.class);
										setIntent.putExtra("password", password);
										startActivityForResult(setIntent, REQUEST_PASSWORD);
									}
								})
						.setPositiveButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
				// The dialog is kept in a field and replaced on every tap of this row.
				dialog = customBuilder.create();
				dialog.show();
				// 对话框显示后再弹出键盘
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						customBuilder.showKeyboard();
					}
				}, 200);
				break;
			// 找回密码
			case R.id.safe_find_layout:
				intent = new Intent(mContext, FindPasswordActivity.class);
				startActivityForResult(intent, REQUEST_PASSWORD);
				break;
			default:
				break;
			}
		}
	};
}
