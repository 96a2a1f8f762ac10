/*
 * Lets a signed-in user set a new password. It shows the stored phone number and checks that both
 * entries are filled and equal. It then sends the MD5 of the new password, the password passed in
 * by the caller and the stored uid through a Volley request. A reply whose result field is "01"
 * counts as success: it sets the SafeAndUserActivity.REQUEST_PASSWORD result and closes the
 * screen. Any other reply, or a network error, only shows a toast and leaves the inputs in place.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquireUnsign;
import com.lanlatec.utils.Utils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class SetPasswordActivity extends Activity implements OnClickListener {
	private ImageView backimage;
	private TextView set_ok, set_phone, title_name,lanlatec_id,lanlatec_tele;
	private EditText set_password, second_password;
	private String binzhitele,binzhidi;
	private String secpassword;
	private String newpassword;
	private String oldpassword;
	private  SharedPreferences sharedPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setpassword);
		 inDate();
	}

	private void inDate() {
		Intent intent = getIntent();
		// Sent unchanged as the old password in update. It is null if the caller gave no extra.
		oldpassword = intent.getStringExtra("password");
				
		backimage = (ImageView) findViewById(R.id.title_back);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("设置密码");
		backimage.setOnClickListener(this);
		set_phone = (TextView) findViewById(R.id.set_phone);
		set_ok = (TextView) findViewById(R.id.set_ok);
		set_password = (EditText) findViewById(R.id.set_password);
		second_password = (EditText) findViewById(R.id.second_password);
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		binzhitele = sharedPreferences.getString("phone", "");
		set_phone.setText(binzhitele);
		set_ok.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reread on every resume so the number shown follows changes that other screens save to
		// the shared preferences.
		binzhitele = sharedPreferences.getString("phone", "");
		set_phone.setText(binzhitele);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.set_ok:				
				newpassword = set_password.getText().toString().trim();
				secpassword = second_password.getText().toString().trim();
				// Checks run in order and stop at the first failure: empty new password, then
				// empty confirmation, then mismatch. Both values are trimmed, so input of only
				// spaces counts as empty.
				if (newpassword==null||newpassword.length()==0) {
					Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
				}else if (secpassword==null||secpassword.length()==0) {
					Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
				}else if(!secpassword.equals(newpassword)){
					Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
				}else{
						update();
				}
			break;

		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}

	private void update() {
		sharedPreferences = PageChangedManager.app.getSharedPreferences(
				"shared", MODE_PRIVATE);
		String uid = sharedPreferences.getString("uid", "");

		// Overwrites the field with its hash, so the plain text is no longer held once a request
		// starts. A second tap hashes afresh, because onClick reads the edit text again first.
		newpassword = Utils.getMD5(newpassword);
		VolleyAquireUnsign.PasswordChange(oldpassword, newpassword,uid,new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						if (response.optString("result").equals("01")) {
							Toast.makeText(SetPasswordActivity.this, "设置成功",
									Toast.LENGTH_SHORT).show();
							setResult(SafeAndUserActivity.REQUEST_PASSWORD);
							finish();
						} else {
							System.out.println("出错");
							Toast.makeText(SetPasswordActivity.this,
									"设置失败，密码错误", Toast.LENGTH_SHORT).show();
						}

					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("error" + error.toString());
						Toast.makeText(SetPasswordActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
					}
				});

	}

}
