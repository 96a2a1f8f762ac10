/*
 * Logs a user in with phone number and password and reports the result to the screen that started
 * it. Tapping login trims both fields and rejects an empty password or one shorter than six
 * characters. login then shows a progress dialog and posts the phone with the Utils.getMD5 form of
 * the password. A "01" reply copies the pd profile into the "shared" preferences, returns name,
 * phone, uid and lanlatec_id with RESULT_PASS and closes; the other known codes show a toast. Two
 * text links open the forgot-password and verification-code screens.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquireUnsign;
import com.lanlatec.utils.MyUtils_Http;
import com.lanlatec.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码登录界面
 */
@SuppressWarnings("deprecation")
public class LoginPasswordActivity extends Activity {
	// 输入手机号码和密码
	private EditText phone;
	private EditText phonePassword;
	// 忘记密码
	private TextView Forgotpassword;
	private TextView code;
	// 返回键
	private ImageView back;
	// 返回码
	public static final int RESULT_TURE = 55;
	/**
	 * Result codes seen by the caller: RESULT_PASS after a direct login here, RESULT_TURE when a
	 * child screen returned a login that this screen forwards.
	 */
	public static final int RESULT_PASS = 1118;
	// 确认
	private Button loginbtn;
	private ProgressDialog progressDialog;
	private boolean progressShow;

	// 接收值
	String phoneString;
	/**
	 * Filled from a successful reply or from a child screen's result, then passed back to the
	 * caller.
	 */
	String name;
	String lanlatec_id;
	String hx_id;
	String tel;
	String password;
	String uid;
	
	
	
	public static final int LOGIN = 1;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 属于无titie的
		setContentView(R.layout.activity_login_bin_zhi);
		mContext = this;
		initData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login_bin_zhi, menu);
		return true;
	}

	// 从控件中得到数据
	private void initData() {
		phone = (EditText) findViewById(R.id.edit_phone);
		phonePassword = (EditText) findViewById(R.id.edit_phonePasswod);
		// 忘记密码
		Forgotpassword = (TextView) findViewById(R.id.textForgotpassword);
		// 验证码登录
		code = (TextView) findViewById(R.id.textverificationcode);
		// 返回
		back = (ImageView) findViewById(R.id.mine_login_name_back);
		// 确认
		loginbtn = (Button) findViewById(R.id.butLogin);
		back.setOnClickListener(listener);
		Forgotpassword.setOnClickListener(listener);
		code.setOnClickListener(listener);
		loginbtn.setOnClickListener(listener);
	}

	// 监听
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 返回
			case R.id.mine_login_name_back:
				finish();
				break;
			// 忘记密码跳到忘记密码界面
			case R.id.textForgotpassword:
				Intent intent2 = new Intent(LoginPasswordActivity.this,
						ForgotpasswordActivity.class);
				// If the target screen already runs in this task, CLEAR_TOP closes the screens
				// above it rather than stacking a second copy.
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent2);
				break;
			// 验证登录
			case R.id.textverificationcode:
				Intent intent1 = new Intent(LoginPasswordActivity.this,
						VerificationcodeActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent1);
				break;
			// 登录
			case R.id.butLogin:
				// Trimmed input is what gets validated and sent, so spaces around either value are
				// dropped.
				tel = phone.getText().toString().trim();
				password = phonePassword.getText().toString().trim();

				Log.e("数据--", tel);
				// Only the password is validated: empty stops with a toast, 1 to 5 characters
				// stops with another, and 6 or more goes on to login.
				if (password.length() == 0) {
					Toast.makeText(LoginPasswordActivity.this, "密码不能为空",Toast.LENGTH_SHORT).show();
					break;
				} else {
					if (password.length() != 0) {
						if (password.length() < 6) {
							Toast.makeText(LoginPasswordActivity.this,"密码不能小于六位", Toast.LENGTH_SHORT)
									.show();
							break;
						} else {
							// 密码登录请求
							login(tel, password);
							break;
						}
					}
				}
			default:
				break;
			}
		}
	};

	// 登录后呈现界面
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any request code; when a child screen returns RESULT_OK its four extras are
		// forwarded to this screen's caller under RESULT_TURE.
		if (resultCode == RESULT_OK) {
			name = data.getStringExtra("name");
			phoneString = data.getStringExtra("phone");
			uid = data.getStringExtra("uid");
			lanlatec_id = data.getStringExtra("lanlatec_id");
			System.out.println("密码登录界面uid" + uid);
			Intent it = new Intent();
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			it.putExtra("name", name);
			it.putExtra("phone", phoneString);
			it.putExtra("uid", uid);
			it.putExtra("lanlatec_id", lanlatec_id);

			setResult(RESULT_TURE, it);

		}
		// Runs whatever the child returned, so a cancelled child also closes this screen.
		finish();
	}

	/**
	 * 功能：手机号+密码 登录请求
	 * 
	 */
	private void login(final String phone, String password) {
		// The dialog is created once and reused across attempts; both the response and error
		// callbacks dismiss it.
		progressDialog = getProgressDialog();
		progressDialog.setMessage(getResources().getString(R.string.log_on_ing));
		progressDialog.show();
		VolleyAquireUnsign.PasswordLogin(phone, Utils.getMD5(password),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {

						Log.d("登录返回", jsonObject + "");

						// 隐藏ProgressDialog
						progressDialog.dismiss();

						// "01" means success, and "00", "02", "04" and "06" each map to a toast;
						// any other code only dismisses the dialog.
						if (jsonObject.optString("result").equals("01")) {

							System.out.println("账号登录" + jsonObject.toString());
							
							Toast.makeText(LoginPasswordActivity.this, "登录成功",
									Toast.LENGTH_SHORT).show();
							// getString throws when lanlatec_id, name, id or hx_id is missing. The
							// catch then skips every preference write, yet the result is still
							// returned with whatever fields were set before the throw.
							try {

								// 获取返回的信息
								JSONObject jsondata = jsonObject.getJSONObject("pd");
								lanlatec_id = jsondata.getString("lanlatec_id");
								name = jsondata.getString("name");
								uid = jsondata.getString("id");
								hx_id = jsondata.getString("hx_id");

								// 设置用户id
								MobclickAgent.onProfileSignIn(uid);

								// 存储数据
								SharedPreferences pref = getSharedPreferences("shared", MODE_PRIVATE);
								// This is the same "shared" file that IntegralActivity reads uid
								// from.
								SharedPreferences.Editor editor = pref.edit();
								editor.putString("phone", jsondata.optString("tel"));// 电话号码
								editor.putString("uid", uid);
								editor.putString("name", name);// 名字
								editor.putString("lanlatec_id", lanlatec_id);// 宾之id
								editor.putString("hx_id", hx_id);
								editor.putString("last_login_time",
										jsondata.optString("last_login_time"));// 最后登录时间
								// Writes the "name" key a second time with optString; the later
								// put replaces the earlier one in the same edit.
								editor.putString("name", jsondata.optString("name"));// 名字
								editor.putString("nickname",
										jsondata.optString("nickname"));// 昵称
								editor.putString("age", jsondata.optString("age"));// 年龄
								editor.putString("sex", jsondata.optString("sex"));// 性别
								editor.putString("city", jsondata.optString("city"));// 城市
								editor.putString("area", jsondata.optString("area"));// 地区
								editor.putString("birthday",
										jsondata.optString("birthday"));// 生日
								editor.putString("email", jsondata.optString("email"));// 邮箱
								editor.putString("image_url",
										jsondata.optString("image_url"));// 头像路径
								editor.putString("bzlevel",
										jsondata.optString("bzlevel"));// 会员等级
								// commit writes synchronously, so the profile is on disk before
								// the result is returned and the screen closes.
								editor.commit();

							} catch (JSONException e) {
								e.printStackTrace();
							}
		
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putString("name", name);
							// phone here is the method parameter, the trimmed number the user
							// typed, not the tel value from the reply.
							bundle.putString("phone", phone);
							bundle.putString("uid", uid);
							bundle.putString("lanlatec_id", lanlatec_id);
							intent.putExtras(bundle);
							// setResult must come before finish so the caller receives RESULT_PASS
							// with these extras.
							setResult(RESULT_PASS, intent);
							finish();

						} else if (jsonObject.optString("result").equals("00")) {
							Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT)
									.show();
						} else if (jsonObject.optString("result").equals("02")) {
							Toast.makeText(mContext, "请设置密码", Toast.LENGTH_SHORT)
									.show();
						} else if (jsonObject.optString("result").equals("04")) {
							Toast.makeText(mContext, "用户名或密码错误",
									Toast.LENGTH_SHORT).show();
						} else if (jsonObject.optString("result").equals("06")) {
							Toast.makeText(mContext, "用户名不存在", Toast.LENGTH_SHORT)
									.show();
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Toast.makeText(LoginPasswordActivity.this, "请检查网络是否连接",
								Toast.LENGTH_SHORT).show();
						// A network failure also dismisses the dialog, leaving the user free to
						// retry.
						progressDialog.dismiss();
					}
				});
	}

	/**
	 * 功能：加载对话框字符串信息
	 * 
	 * @return progressDialog
	 */
	private ProgressDialog getProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			// Touching outside cannot dismiss it, so only the back key can cancel while the
			// request runs.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling only clears the flag; the request keeps running and its callback
					// still fires.
					progressShow = false;
				}
			});
		}

		return progressDialog;
	}

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (!MyUtils_Http.isNetworkConnected(LoginPasswordActivity.this)) {
				// A Toast needs a Looper on the calling thread, so one is prepared here, and
				// loop() then keeps that thread processing its messages.
				Looper.prepare();
				Toast.makeText(LoginPasswordActivity.this, "网络链接失败", Toast.LENGTH_SHORT).show();
				Looper.loop();
			}
		}
	};
}
