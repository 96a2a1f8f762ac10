/*
 * Settings menu that routes taps to back, the feature introduction page, feedback, common info,
 * security settings and logout. A non-empty "phone" in the "shared" preferences counts as logged
 * in. It decides whether the logout button is made visible, and whether common info and security
 * open directly or first send the user to the verification-code login screen. Logout asks for
 * confirmation, clears the stored identity keys and returns ISEXITED to the caller.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlatec.thecustom.AlertDialog;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends Activity {
	private Context mContext;
	private String uid, phone;
	private ImageView mine_setting_back;
	private RelativeLayout setting_common_info, setting_feedback, setting_pwd_security, setting_about;
	private Button setting_exit;
	/**
	 * Request code for the login screen started by isLogin.
	 */
	public static final int LOGIN = 1;
    /**
     * Result code returned after logout so the caller can react to the signed-out state.
     */
    public static final  int ISEXITED=51;
	private SharedPreferences sharedPreferences;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		mContext = SettingActivity.this;
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		// Empty string when nobody has signed in, which leaves the logout button in its layout
		// state.
		phone = sharedPreferences.getString("phone", "");
		initView();
	}
	
	private void initView() {
		mine_setting_back = (ImageView) findViewById(R.id.mine_setting_back);
		mine_setting_back.setOnClickListener(listener);
		setting_common_info = (RelativeLayout) findViewById(R.id.setting_common_info);
		setting_common_info.setOnClickListener(listener);
		setting_feedback = (RelativeLayout) findViewById(R.id.setting_Anewmessage_info);
		setting_feedback.setOnClickListener(listener);
		setting_pwd_security = (RelativeLayout) findViewById(R.id.setting_pwd_security);
		setting_pwd_security.setOnClickListener(listener);
		setting_about = (RelativeLayout) findViewById(R.id.setting_about);
		setting_about.setOnClickListener(listener);
		setting_exit = (Button) findViewById(R.id.setting_exit);
		setting_exit.setOnClickListener(listener);
		//登录后显示“退出登录”按钮
		if(phone.length() != 0){
			setting_exit.setVisibility(View.VISIBLE);
		}
	}
	
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 返回键
			case R.id.mine_setting_back:
				finish();
				break;
			// 功能介绍
			case R.id.setting_about:
				intent = new Intent(SettingActivity.this,
						LocallWebActivity.class);
				intent.putExtra("URL",
						"https://www.company.example:8080/app_interface/h5/functionIntroduction.html");
				intent.putExtra("title", "功能介绍");
				startActivity(intent);
				break;
			// 用户反馈
			case R.id.setting_Anewmessage_info:
				startActivity(new Intent(SettingActivity.this,UserFeedbackActivity.class));				
				break;
			// 常用信息
			case R.id.setting_common_info:
                // Reread on each tap rather than reusing the value from onCreate, so a login
                // completed on the verification screen takes effect here without recreating this
                // activity.
                phone = sharedPreferences.getString("phone", "");
			    if(phone.length() ==0){
				    isLogin();
			    } else if (phone.length() !=0){
				    Intent intent = new Intent(mContext, SettingCommonInfoActivity.class);
				    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    startActivity(intent);
			    }
				break;
			// 安全与隐私
			case R.id.setting_pwd_security:
				phone = sharedPreferences.getString("phone", "");
				if (phone.length() == 0) {
					isLogin();
				} else if (phone.length() != 0) {
					Intent intent = new Intent(mContext, SafeAndUserActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				break;
			// 点击退出按钮
			case R.id.setting_exit:
				new AlertDialog(mContext).builder().setTitle("提示")
						.setMsg("您好好想想真的要退出登录吗？").setPositiveButton("确定", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								MobclickAgent.onProfileSignOff();
								exit();
							}
						}).setNegativeButton("没想好", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						}).show();
				break;
			default:
				break;
			}
		}
		// Removes the phone, name, lanlatec_id and uid keys with a synchronous commit before
		// finishing. A caller that reads the preferences in response to ISEXITED therefore already
		// sees them gone.
		private void exit() {
			SharedPreferences sharedPreferences = SettingActivity.this.getSharedPreferences("shared",
					SettingActivity.this.MODE_PRIVATE);
			Editor editor = sharedPreferences.edit();
			editor.putString("phone","");
			editor.remove("name");
			editor.remove("lanlatec_id");
			editor.remove("uid");
			editor.remove("phone");
			editor.commit();

			Intent intent = new Intent();
			setResult(ISEXITED, intent);
			finish();

		}
	};

	/**
	 * Opens the login screen for a result under LOGIN. The result is not acted on; the next tap
	 * rereads the phone instead.
	 */
	private void isLogin() {
		Intent intent = new Intent(mContext, VerificationcodeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent,LOGIN);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	
}
