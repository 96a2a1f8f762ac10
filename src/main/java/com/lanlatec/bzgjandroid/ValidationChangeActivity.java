/*
 * Confirms a new phone number with a verification code and submits the change. It receives the
 * phone and password from the previous screen. On demand it requests a code for that phone, while
 * a 60-second countdown locks the request button, and it enables Next once four characters are
 * entered. changephone sends the phone, the code, the stored user id and the MD5 of the password.
 * On result "01" it saves the new phone in preferences and returns 1002, which TeleChangeActivity
 * treats as success.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.lanlatec.net.GetApi;
import com.lanlatec.net.ResponseListener;
import com.lanlatec.net.VolleyAquireUnsign;
import com.lanlatec.utils.Utils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class ValidationChangeActivity extends Activity implements OnClickListener {

	private TextView lanlatec_tele, lanlatec_id, title_name;
	private ImageView backimage;
	private EditText validation;
	private Button next_but, validation_but;
	private String password, phone, vcode;
	/**
	 * One timer of 60000 ms with 1000 ms ticks, reused for every code request; the button label
	 * counts down in whole seconds.
	 */
	private TimeCount time = new TimeCount(60000, 1000);
	private SharedPreferences sharedPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_validationchange);
		Intent intent = getIntent();
		password = intent.getStringExtra("password");
		phone = intent.getStringExtra("phone");
		inDate();
	}

	private void inDate() {
		lanlatec_id = (TextView) findViewById(R.id.lanlatec_id);
		backimage = (ImageView) findViewById(R.id.title_back);
		title_name = (TextView) findViewById(R.id.title_name);
		validation = (EditText) findViewById(R.id.verification_text);
		validation_but = (Button) findViewById(R.id.tv_verification_btn_icon);
		// The phone input type brings up a digit keypad for the code field.
		validation.setInputType(InputType.TYPE_CLASS_PHONE);
		validation_but.setOnClickListener(this);
		next_but = (Button) findViewById(R.id.next);
		next_but.setOnClickListener(this);
		next_but.setEnabled(false);
		title_name.setText("更换手机号");
		backimage.setOnClickListener(this);
		lanlatec_id.setText("请输入" + phone + "收到的验证码");
		
		
		validation.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;
			private int editStart;
			private int editEnd;
			private final int charMaxNum = 4;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				temp = s;

			}

			@Override
			public void afterTextChanged(android.text.Editable s) {

				editStart = validation.getSelectionStart();
				editEnd = validation.getSelectionEnd();

				// Same trimming as the phone screen, with a cap of 4: an extra character is
				// removed from just before the cursor, and Next is enabled only at exactly four
				// characters.
				if (temp.length() > charMaxNum) {

					s.delete(editStart - 1, editEnd);

					int tempSelection = editStart;

					validation.setText(s);

					validation.setSelection(tempSelection);

					validation.clearFocus();

				}

				if (temp.length() == 4) {

					next_but.setEnabled(true);

				}

				if (temp.length() < 4) {

					next_but.setEnabled(false);

				}

			}

		});
		
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_back:
			this.finish();
			break;
		case R.id.next:
			vcode = validation.getText().toString().trim();
			// The check runs on the trimmed text, so a code of only spaces is not submitted.
			if (vcode.length() != 0) {
				changephone();
			}

			break;
		case R.id.tv_verification_btn_icon:
			// The countdown starts right after the request call, without waiting for a response;
			// on error the listener stops it and resets the button.
			getValidation();
			time.start();
			break;
		

		}

	}

	private void getValidation() {
		GetApi.getCode(phone, new ResponseListener<NetworkResponse>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("GET error");
				Toast.makeText(ValidationChangeActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
				// cancel stops further ticks, and calling onFinish directly restores the retry
				// label and re-enables the button at once instead of after the full minute.
				time.cancel();
				time.onFinish();
			}

			// A successful code request needs no action here; the running countdown keeps the
			// button locked.
			@Override
			public void onResponse(NetworkResponse response) {

			}

		});
	}

	private void changephone() {
		sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", Context.MODE_PRIVATE);
		String uid = sharedPreferences.getString("uid", "");
		// Only the MD5 digest of the password is sent, together with the uid read from the
		// "shared" preferences.
		String md5Password=Utils.getMD5(password);
		VolleyAquireUnsign.PhoneChange(phone, vcode, uid, md5Password, new Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// On "01" the new number replaces the stored value under "phone", and commit
				// writes it before the result is set. Any other result shows a failure toast and
				// leaves the user here to retry.
				if (response.optString("result").equals("01")) {
					sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", Context.MODE_PRIVATE);
					Editor editor = sharedPreferences.edit();

					editor.putString("phone", phone);
					editor.commit();
					Toast.makeText(ValidationChangeActivity.this, "更换成功", Toast.LENGTH_SHORT).show();
					// TeleChangeActivity waits for this result code before it closes as well.
					setResult(1002);
					finish();
				} else {
					System.out.println("出错");
					Toast.makeText(ValidationChangeActivity.this, "更换失败", Toast.LENGTH_SHORT).show();
				}
			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("error");
				Toast.makeText(ValidationChangeActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 离开页面时停止倒计时
		time.cancel();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			validation_but.setText("重新验证");
			validation_but.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Each tick keeps the button disabled, so a second request cannot start mid-countdown.
			// The label uses integer division: 42500 ms remaining shows 42.
			validation_but.setEnabled(false);
			validation_but.setText(millisUntilFinished / 1000 + "秒"); // 设置TextView上显示的内容，这里是秒数

		}
	}
}
