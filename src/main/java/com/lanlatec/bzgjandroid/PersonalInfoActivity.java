/*
 * Shows the user's name, sex and city. Cached values from the "shared" preferences appear first,
 * then getAppuserByUId replaces them with the server's copy. Tapping a row opens the editor for
 * that field. Only the sex editor returns a result, which onActivityResult writes straight into
 * its label. sexText maps the server codes "0" and "1" to 男 and 女 for both the cached and the
 * fetched value.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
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
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.thecustom.ProvinceListActivity;

import org.json.JSONObject;

/**
 * 个人信息：姓名、性别、城市
 */
public class PersonalInfoActivity extends Activity {

	private Context mContext;
	private ImageView personal_info_back;
	// 姓名、性别、城市
	private RelativeLayout personal_name_layout, personal_sex_layout, personal_city_layout;
	private TextView personal_name, personal_sex, personal_city;
	private SharedPreferences sharedPreferences;
	private String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_personal_info);
		mContext = this;
		initView();
		// 先显示本地保存的，再向服务器取
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		personal_name.setText(sharedPreferences.getString("name", ""));
		// A cached "1" shows as 女; an empty or any other cached value is shown as stored.
		personal_sex.setText(sexText(sharedPreferences.getString("sex", "")));
		personal_city.setText(sharedPreferences.getString("city", ""));
		// The request is sent even when uid is "", and the cached text stays if the request fails.
		getAppuserByUId(uid);
	}

	private void initView() {
		personal_info_back = (ImageView) findViewById(R.id.personal_info_back);
		personal_info_back.setOnClickListener(listener);
		personal_name_layout = (RelativeLayout) findViewById(R.id.personal_name_layout);
		personal_name_layout.setOnClickListener(listener);
		personal_sex_layout = (RelativeLayout) findViewById(R.id.personal_sex_layout);
		personal_sex_layout.setOnClickListener(listener);
		personal_city_layout = (RelativeLayout) findViewById(R.id.personal_city_layout);
		personal_city_layout.setOnClickListener(listener);
		personal_name = (TextView) findViewById(R.id.personal_name);
		personal_sex = (TextView) findViewById(R.id.personal_sex);
		personal_city = (TextView) findViewById(R.id.personal_city);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.personal_info_back:
				finish();
				break;
			// 姓名，保存后会重新打开本界面
			case R.id.personal_name_layout:
				intent = new Intent(mContext, PersonalNameActivity.class);
				startActivity(intent);
				break;
			// 性别
			case R.id.personal_sex_layout:
				intent = new Intent(mContext, PersonalSexActivity.class);
				// The editor receives the label text as displayed (男/女 after sexText), not the
				// server code.
				intent.putExtra("sex", personal_sex.getText().toString());
				startActivityForResult(intent, PersonalSexActivity.INTENT_SEX);
				break;
			// 城市，选好后会重新打开本界面
			case R.id.personal_city_layout:
				intent = new Intent(mContext, ProvinceListActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 性别返回 男/女
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is compared; requestCode is not checked.
		if (resultCode == PersonalSexActivity.INTENT_SEX) {
			// The returned text is shown as is, without passing through sexText.
			personal_sex.setText(data.getStringExtra("sex"));
		}
	}

	/**
	 * 服务器的性别 0 男，1 女
	 */
	private String sexText(String sex) {
		// Callers pass values from getString with a "" default or from optString, and both give ""
		// rather than null when the key is missing.
		if (sex.equals("0")) {
			return "男";
		} else if (sex.equals("1")) {
			return "女";
		}
		return sex;
	}

	/**
	 * 获取用户信息
	 */
	private void getAppuserByUId(String uid) {
		VolleyAquire.getAppuserByUId(uid, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Any result other than "01" is reported like a network failure, and the cached
				// values stay.
				if (response.optString("result").equals("01")) {
					// optString gives "" for a missing key, so an absent field blanks its label.
					JSONObject pd = response.optJSONObject("pd");
					personal_name.setText(pd.optString("name"));
					personal_sex.setText(sexText(pd.optString("sex")));
					personal_city.setText(pd.optString("city"));
				} else {
					Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
