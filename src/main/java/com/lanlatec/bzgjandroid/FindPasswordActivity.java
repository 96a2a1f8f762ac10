/*
 * Lets a user reset the password for the phone number saved in the app-wide "shared" preferences.
 * One button asks GetApi.getCode to send a code to that number and starts a 60-second TimeCount
 * that keeps the button disabled. The confirm action checks the code and the two password entries,
 * then sends phone, code and the MD5 of the new password through VolleyAquireUnsign.findpssword.
 * On result "01" it returns result code 1001 and closes. The request button, the code-request
 * error callback and onDestroy all drive the same timer instance.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.GetApi;
import com.lanlatec.net.ResponseListener;
import com.lanlatec.net.VolleyAquireUnsign;
import com.lanlatec.utils.Utils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class FindPasswordActivity extends Activity implements View.OnClickListener {
	private TextView title_name, find_password, find_ok;
	private Button find_verification_btn;
	private ImageView backimage;
	private String phone, verification, password;
	private EditText find_verification_text, find_oldpassword, find_secpassword;
	private SharedPreferences sharedPreferences;
	/**
	 * One timer is built with the activity and reused: 60000 ms in total, ticking every 1000 ms.
	 * Because every tick disables the button, the user cannot tap it again until onFinish runs.
	 */
	private TimeCount time = new TimeCount(60000, 1000);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_password);
		inDate();
	}

	private void inDate() {
		// The phone number comes only from preferences. When no value is stored it is "", and both
		// the prompt and the code request then use "".
		sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", MODE_PRIVATE);
		phone = sharedPreferences.getString("phone", "");
		backimage = (ImageView) findViewById(R.id.title_back);
		title_name = (TextView) findViewById(R.id.title_name);
		find_password = (TextView) findViewById(R.id.find_password);
		find_ok = (TextView) findViewById(R.id.find_ok);
		find_verification_text = (EditText) findViewById(R.id.find_verification_text);
		find_oldpassword = (EditText) findViewById(R.id.find_oldpassword);
		find_secpassword = (EditText) findViewById(R.id.find_secpassword);
		find_verification_btn = (Button) findViewById(R.id.find_verification_btn);
		title_name.setText("找回密码");
		backimage.setOnClickListener(this);
		find_verification_btn.setOnClickListener(this);
		find_ok.setOnClickListener(this);
		find_password.setText("请输入" + phone + "收到的验证码");
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.find_verification_btn:
			getValidation();
			// The countdown starts as soon as the request is sent, without waiting for a reply.
			// The error callback in getValidation undoes it.
			time.start();
			break;
		case R.id.find_ok:
			// The new password is read from find_oldpassword and later compared with
			// find_secpassword. Both fields are re-read on every tap, so the hashing in update
			// never hashes an already hashed value.
			password = find_oldpassword.getText().toString().trim();
			verification = find_verification_text.getText().toString().trim();
			// The checks run in a fixed order and the first one to fail shows its toast and
			// returns. For example, "abc" typed twice passes the match check and is then stopped
			// by the length check.
			if (verification == null || verification.length() == 0) {
				Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (password == null || password.length() == 0) {
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!password.equals(find_secpassword.getText().toString().trim())) {
				Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
				return;
			}
			// Length is counted after trim, so " 12345 " counts as 5 characters and is rejected.
			if (password.length() < 6) {
				Toast.makeText(this, "密码不能小于六位", Toast.LENGTH_SHORT).show();
				return;
			}
			update();
			break;
		}
	}

	private void getValidation() {
		GetApi.getCode(phone, new ResponseListener<NetworkResponse>() {

			@Override
			public void onResponse(NetworkResponse vresponse) {
				sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", MODE_PRIVATE);
				String message = sharedPreferences.getString("Message", "");
				if (message != null) {
					System.out.println("返回验证码" + message);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("GET error");
				Toast.makeText(FindPasswordActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
				// cancel() alone does not call onFinish. Calling onFinish by hand re-enables the
				// button and sets its text to "重新验证", so the user can ask again at once.
				time.cancel();
				time.onFinish();
			}

		});
	}

	private void update() {
		sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", MODE_PRIVATE);
		sharedPreferences.getString("uid", "");
		//加密后
		password=Utils.getMD5(password);
		VolleyAquireUnsign.findpssword(phone, verification, password,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject json) {
						// optString gives "" when "result" is missing, so only an explicit "01"
						// counts as success. Result code 1001 tells the calling screen that the
						// reset succeeded.
						if (json.optString("result").equals("01")) {
							setResult(1001);
							finish();
						} else {
							// Any other result is only logged. No toast is shown and the screen
							// stays open for another try.
							System.out.println("找回密码出错");
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("error" + error.toString());
						Toast.makeText(FindPasswordActivity.this, "请求错误", Toast.LENGTH_SHORT).show();

					}
				});

	}

	@Override
	protected void onDestroy() {
		// Cancelling here keeps pending ticks from updating the button after the activity is gone.
		super.onDestroy();
		// 离开页面时停止倒计时
		time.cancel();
	}

	/**
	 * 回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When a screen started from here returns 1001, the same code this screen sets on success,
		// this activity closes as well.
		if (resultCode == 1001) {
			finish();
		}
	}

	/**
	 * This is an inner, non-static class, so its callbacks can reach find_verification_btn
	 * directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			find_verification_btn.setText("重新验证");
			find_verification_btn.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			find_verification_btn.setEnabled(false);
			// Integer division drops the remainder, so 45300 ms left is shown as "45秒".
			find_verification_btn.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
