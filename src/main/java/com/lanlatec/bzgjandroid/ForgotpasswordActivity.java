/*
 * Resets a password for a phone number that the user types in, without needing stored login data.
 * The resend button passes the typed number to GetApi.getCode and starts a 60-second TimeCount
 * that disables the button. The confirm button re-reads the phone, code and both password entries
 * and validates them. It then shows a progress dialog and sends the MD5 of the new password
 * through VolleyAquireUnsign.findpssword, closing the screen on result "01". The timer is shared
 * by the resend button, the error callback and onDestroy. The progress dialog is created once and
 * reused.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ForgotpasswordActivity extends Activity {

	private String verification, phone;
	private String password;
	private Context mContext;
	private Button Forgotagain;
	private SharedPreferences sharedPreferences;
	private EditText edit_Forgot, edit_NewPsw, edit_NewPswagain,
			edit_Forgotphone;
	private ImageView back;
	private ProgressDialog progressDialog;
	private boolean progressShow;
	private Button determine;
	/**
	 * There is one timer for the whole activity: 60000 ms long, ticking every 1000 ms. Each tick
	 * disables the resend button, so repeated taps are blocked while it runs.
	 */
	private TimeCount time = new TimeCount(60000, 1000);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_forgotpassword);
		mContext = this;
		initData();
	}

	private void initData() {
		edit_Forgotphone = (EditText) findViewById(R.id.edit_Forgotphone);
		edit_NewPsw = (EditText) findViewById(R.id.edit_NewPsw);
		edit_Forgot = (EditText) findViewById(R.id.edit_Forgot);
		edit_NewPswagain = (EditText) findViewById(R.id.edit_NewPswagain);
		back = (ImageView) findViewById(R.id.mine_flogin_name_back);
		determine = (Button) findViewById(R.id.butForgotLogin);
		Forgotagain = (Button) findViewById(R.id.Forgotagain);
		Forgotagain.setOnClickListener(listener);
		determine.setOnClickListener(listener);
		back.setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.mine_flogin_name_back:
				finish();// 返回上一个页面
				break;
			case R.id.Forgotagain:
				// The phone is read when the code is requested and sent without any check. An
				// empty field sends "" to getCode.
				phone = edit_Forgotphone.getText().toString().trim();
				getValidation(phone);
				time.start();
				break;
			case R.id.butForgotLogin:
				// The phone is read again at submit, so the number sent is whatever the field
				// holds now, not necessarily the one the code was requested for.
				phone = edit_Forgotphone.getText().toString().trim();
				password = edit_NewPsw.getText().toString().trim();
				verification = edit_Forgot.getText().toString().trim();
				// The checks run in a fixed order: code empty, password empty, entries differ,
				// shorter than 6 after trim. The first failure shows a toast and returns. For
				// example, "12345" typed twice fails only the length check.
				if (verification == null || verification.length() == 0) {
					Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (password == null || password.length() == 0) {
					Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!password.equals(edit_NewPswagain.getText().toString()
						.trim())) {
					Toast.makeText(mContext, "两次输入密码不一致", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				if (password.length() < 6) {
					Toast.makeText(mContext, "密码不能小于六位", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				update();
				break;
			}
		}
	};

	private void getValidation(String phone) {
		GetApi.getCode(phone, new ResponseListener<NetworkResponse>() {
			@Override
			public void onResponse(NetworkResponse vresponse) {
				// The success callback never reads vresponse. It only logs the "Message" value
				// held in the shared preferences.
				sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", Context.MODE_PRIVATE);
				String message = sharedPreferences.getString("Message", "");
				if (message != null) {
					System.out.println("返回验证码" + message);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("GET error");
				Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
				// onFinish is called after cancel because cancel does not trigger it. This puts
				// the button back to "重新验证" and enabled.
				time.cancel();
				time.onFinish();
			}
		});
	}

	private void update() {
		// The same dialog instance is reused across submits. It shows the log_on_ing string while
		// the request runs.
		progressDialog = getProgressDialog();
		progressDialog.setMessage(this.getResources().getString(R.string.log_on_ing));
		progressDialog.show();
		sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", Context.MODE_PRIVATE);
		sharedPreferences.getString("uid", "");
		// The password field is replaced by its MD5 digest before sending. The next submit
		// re-reads the plain text from the field, so the value is never hashed twice.
		password = Utils.getMD5(password);
		VolleyAquireUnsign.findpssword(phone, verification, password,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject json) {
						// Both callbacks dismiss the dialog first, so it closes even when the
						// result is not "01".
						progressDialog.dismiss();
						Log.d("忘记密码","已经进入了");
						// optString returns "" for a missing key, so only "01" closes the screen.
						// No result code is set for the caller.
						if (json.optString("result").equals("01")) {
							finish();
						} else {
							// Any other result is only logged and the user stays on the form.
							System.out.println("忘记密码出错");
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						progressDialog.dismiss();
						System.out.println("error" + error.toString());
						Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops its callbacks from touching the button after the activity is
		// destroyed.
		super.onDestroy();
		// 离开页面时停止倒计时
		time.cancel();
	}

	/**
	 * The dialog is built lazily and only once. Touching outside it does nothing, while the back
	 * key cancels it and sets progressShow to false.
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

	/**
	 * This is an inner class so that onTick and onFinish can update the Forgotagain button.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Forgotagain.setText("重新验证");
			Forgotagain.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			Forgotagain.setEnabled(false);
			// The remaining milliseconds are divided by 1000 with integer division, so 7900 ms is
			// shown as "7秒".
			Forgotagain.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
