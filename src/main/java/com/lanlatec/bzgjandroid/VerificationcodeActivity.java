/*
 * Lets a user sign in with a phone number and an SMS code. The resend button checks that the
 * number has 11 characters, starts a 60-second countdown on the button and fetches a code on a
 * background thread, then reports the server's result code by toast on the UI thread. The login
 * button sends the phone number and code through VolleyAquireUnsign behind a progress dialog. On
 * result "01" it stores the user fields in the "shared" preferences, reports the uid to
 * MobclickAgent and returns the fields to the caller with MineActivity.RESULT_PASS. Choosing
 * password login forwards that screen's successful result the same way.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.activity.MineActivity;
import com.lanlatec.bean.CodeLoginBean;
import com.lanlatec.bean.LoginBean;
import com.lanlatec.info.JSONInfo;
import com.lanlatec.net.VolleyAquireUnsign;
import com.lanlatec.thecustom.CountDownButtonHelper;
import com.lanlatec.utils.MyUtils_Http;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证码登录界面
 * 
 */

public class VerificationcodeActivity extends Activity {

	public static final String LOG = VerificationcodeActivity.class
			.getSimpleName();

	private Context mContext;
	private boolean progressShow;
	/**
	 * Beans parsed from the code request's reply. Each request overwrites this list, and only
	 * getCodeRun reads it.
	 */
	private ArrayList<LoginBean> list;
	private ArrayList<CodeLoginBean> list1;

	private EditText Codephone;
	private EditText CodePassword;
	/**
	 * Written by the click handler on the main thread and read by getCodeRun on its own thread. In
	 * Verificationcode a parameter of the same name hides it, so code there reaches the field
	 * through VerificationcodeActivity.this.
	 */
	String MobileNo;
	private Button loginbtn;
	private Button btn_code;
	private TextView password;
	private String hx_id;
	private String lanlatec_id;
	private String name;
	private String uid;
	private String phoneString;
	private ProgressDialog progressDialog;
	private JSONArray jsonArray;
	private ImageView back;

	private String VerCode;
	/**
	 * Written on the request thread and read inside the runOnUiThread callback. When the reply
	 * holds several beans, the last one's result is the one shown.
	 */
	private volatile String codeResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_verificationcode);
		mContext = this;
		initData();
	}

	private void initData() {
		Codephone = (EditText) findViewById(R.id.edit_Codephone);
		CodePassword = (EditText) findViewById(R.id.edit_Code);
		btn_code = (Button) findViewById(R.id.butagain);
		password = (TextView) findViewById(R.id.textPasswordLogin);
		back = (ImageView) findViewById(R.id.mine_logincode_name_back);
		loginbtn = (Button) findViewById(R.id.butCodeLogin);
		loginbtn.setOnClickListener(listener);
		btn_code.setOnClickListener(listener);
		back.setOnClickListener(listener);
		password.setOnClickListener(listener);
	}

	android.view.View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.butagain:
				MobileNo = Codephone.getText().toString().trim();
				System.out.println("......ver" + MobileNo);
				// The number was trimmed, so whitespace alone counts as empty. Because this is an
				// else-if chain, exactly one branch runs: "1380013" (7 characters) gets the format
				// toast, and 11 characters start the request.
				if (MobileNo.length() == 0) {
					Toast.makeText(VerificationcodeActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT)
							.show();
					break;
				} else if (MobileNo.length() != 0
						&& MobileNo.length() != 11) {
					Toast.makeText(VerificationcodeActivity.this, "手机号码格式不正确",
							Toast.LENGTH_SHORT).show();
					break;
				} else if (MobileNo.length() != 0
						&& MobileNo.length() == 11) {
					// The countdown starts before the request is sent, so it runs whether or not
					// the fetch succeeds.
					CountDownButtonHelper helper = new CountDownButtonHelper(
							btn_code, "重获", 60, 1);
					helper.start();
					// requestByHttpGet blocks until it returns a string, and Android does not
					// allow network calls on the main thread, so the fetch runs on a new thread.
					new Thread(getCodeRun).start();
				}
				break;

			case R.id.mine_logincode_name_back:
				finish();
				break;
			case R.id.butCodeLogin:
				MobileNo = Codephone.getText().toString().trim();
				VerCode = CodePassword.getText().toString().trim();
				// 验证码由服务器核对，不对时服务器的回复在下面显示
				System.out.println(MobileNo + "+++++++");
				// Nothing checks the code or the number here; empty values go to the server as
				// they are, and a rejection appears as the raw reply in onResponse.
				Verificationcode(MobileNo, VerCode);
				break;
			case R.id.textPasswordLogin:
				Intent intent = new Intent(VerificationcodeActivity.this,
						LoginPasswordActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// onActivityResult does not test this request code; it reacts to any result.
				startActivityForResult(intent, 1119);
				break;
			default:
				break;
			}

		}

	};

	Runnable getCodeRun = new Runnable() {
		@Override
		public void run() {
			// When there is no connection, no request is made and only the network toast is shown.
			if (MyUtils_Http.isNetworkConnected(mContext)) {
				String result = null;
				try {
					// The phone number is URL-encoded before it goes into the query. If encoding
					// throws, result stays null and the "获取数据失败" branch below runs.
					String URL_LOGING = "https://api.example:8080/service_interface/user/getCheckCode?phone=" + URLEncoder.encode(MobileNo, "UTF-8");
					result = MyUtils_Http.requestByHttpGet(URL_LOGING);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				if (result != null) {
					list = JSONInfo.getCodeString(result);
					// A null or empty list shows no toast at all. Codes "01" and "14" only log or
					// do nothing.
					if (list != null && list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							codeResult = list.get(i).getResult();
							System.out.println("验证码返回数据：" + codeResult);
							if (codeResult.equals("01")) {
								Log.e("验证码状态  -", codeResult);
							} else if (codeResult.equals("14")) {
							}
						}
						// 回复一到就在界面线程告诉用户
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Toasts must run on the UI thread. Any code not listed here, "01"
								// included, shows nothing.
								if (codeResult.equals("00")) {
									Toast.makeText(VerificationcodeActivity.this, "短信发送不支持该号码", Toast.LENGTH_SHORT)
											.show();
								} else if (codeResult.equals("02")) {
									Toast.makeText(VerificationcodeActivity.this, "返回空值", Toast.LENGTH_SHORT)
											.show();
								} else if (codeResult.equals("03")) {
									Toast.makeText(VerificationcodeActivity.this, "请求协议参数不完整", Toast.LENGTH_SHORT)
											.show();
								} else if (codeResult.equals("05")) {
									Toast.makeText(VerificationcodeActivity.this, "FKEY验证失败", Toast.LENGTH_SHORT)
											.show();
								} else if (codeResult.equals("06")) {
									Toast.makeText(VerificationcodeActivity.this, "用户名不存在", Toast.LENGTH_SHORT)
											.show();
								} else if (codeResult.equals("01")) {
								}
							}
						});
					}
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(VerificationcodeActivity.this, "获取数据失败", Toast.LENGTH_SHORT)
									.show();
						}
					});
				}
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(VerificationcodeActivity.this, "网络链接失败", Toast.LENGTH_SHORT)
								.show();
					}
				});
			}
		}
	};

	/**
	 * Shows the shared progress dialog, then lets VolleyAquireUnsign post the phone number and
	 * code. Volley delivers both callbacks on the main thread, so they can close the dialog and
	 * touch the views directly.
	 */
	public void Verificationcode(String MobileNo, String VerCode) {
		progressDialog = getProgressDialog();
		progressDialog.setMessage(getResources().getString(
				R.string.log_on_ing));
		progressDialog.show();
		VolleyAquireUnsign.VerificationcodeLogin(MobileNo, VerCode,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// The dialog is dismissed before the branch so it closes on every outcome;
						// the error listener does the same.
						progressDialog.dismiss();
						// optString returns "" when "result" is missing, so a reply without it
						// takes the else branch and shows the whole JSON.
						if (response.optString("result").equals("01")) {
							// A JSONException stops at the first missing key; storage and the
							// result intent below still run with whatever the four fields then
							// hold.
							try {
								JSONObject jsonobject = response
										.getJSONObject("pd");
								lanlatec_id = jsonobject.getString("lanlatec_id");
								name = jsonobject.getString("name");
								uid = jsonobject.getString("id");
								hx_id = jsonobject.getString("hx_id");

							} catch (JSONException e) {
								e.printStackTrace();
							}
							// 友盟login
							MobclickAgent.onProfileSignIn(uid);
							SharedPreferences sharedPreferences = getSharedPreferences(
									"shared", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putString("phone", MobileNo);
							editor.putString("checkCode", VerCode);
							editor.putString("uid", uid);
							editor.putString("name", name);
							editor.putString("lanlatec_id", lanlatec_id);
							editor.putString("hx_id", hx_id);
							// commit writes the preferences synchronously, so they are on disk
							// before finish() returns control to the caller.
							editor.commit();
							System.out.println("验证码登录界面binzhi_id" + lanlatec_id);
							System.out.println("验证码登录界面uid" + uid);
							// Reads the field rather than the parameter; both were set from the
							// same click, so they match.
							System.out.println("验证码登录界面phone" + VerificationcodeActivity.this.MobileNo);
							System.out.println("验证码登录界面hx_id" + hx_id);

							Intent resultintent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putString("name", name);
							bundle.putString("phone", VerificationcodeActivity.this.MobileNo);
							bundle.putString("uid", uid);
							bundle.putString("lanlatec_id", lanlatec_id);
							resultintent.putExtras(bundle);
							// The caller receives name, phone, uid and lanlatec_id in the bundle;
							// hx_id and checkCode go only to the preferences.
							setResult(MineActivity.RESULT_PASS, resultintent);
							finish();
						} else {
							Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT)
									.show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						progressDialog.dismiss();
						Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful password login is passed on. This screen finishes in every case, so
		// backing out of the password screen also closes it.
		if (resultCode == LoginPasswordActivity.RESULT_PASS) {
			setResult(MineActivity.RESULT_PASS, data);
		}
		finish();
	}

	/**
	 * Creates the dialog once and reuses it on later logins. Touching outside cannot dismiss it,
	 * but a cancel such as the back key clears progressShow.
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

}
