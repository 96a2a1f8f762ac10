/*
 * Hub for the common contacts, addresses and titles screens; it forwards a "from" value to each
 * and relays their results. Each child is started for a result under its own code. When a child
 * returns data, that data goes back to this screen's caller under the same code and this screen
 * closes, so the caller receives the pick in one step.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SettingCommonInfoActivity extends Activity {
	private Context mContext;
	private ImageView mback;
	private RelativeLayout contacts, title, addr;
	private String from;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_common_info);
		mContext = SettingCommonInfoActivity.this;
		initView();
		from = getIntent().getStringExtra("from");
		// An absent or empty extra becomes "nochat", so every child receives a non-empty value.
		if(TextUtils.isEmpty(from)){
			from = "nochat";
		}
		Log.d("from",from + "");
	}

	private void initView() {
		mback = (ImageView) findViewById(R.id.mine_setting_common_info_back);
		mback.setOnClickListener(clickListener);
		contacts = (RelativeLayout) findViewById(R.id.common_info_contacts);
		contacts.setOnClickListener(clickListener);
		addr = (RelativeLayout) findViewById(R.id.common_info_addr);
		addr.setOnClickListener(clickListener);
		title = (RelativeLayout) findViewById(R.id.common_info_title);
		title.setOnClickListener(clickListener);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.mine_setting_common_info_back:
				finish();
				break;
			case R.id.common_info_contacts:
				Intent intent = new Intent(mContext,
						SettingCommonInfoContactsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("from", from);
				// 2017, 2018 and 2019 identify the contacts, address and title screens.
				// onActivityResult reuses them as the result codes it returns.
				startActivityForResult(intent, 2017);
				break;
			case R.id.common_info_addr:
				Intent intent_addr = new Intent(mContext,
						SettingCommonAddress.class);
				intent_addr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_addr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_addr.putExtra("from", from);
				startActivityForResult(intent_addr, 2018);
				break;
			case R.id.common_info_title:
				Intent intent_title = new Intent(mContext,
						SettingCommonTitle.class);
				intent_title.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_title.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_title.putExtra("from", from);
				startActivityForResult(intent_title, 2019);
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The child's resultCode is ignored. Only requestCode and whether data is present decide
		// what happens.
		switch (requestCode) {
		case 2017:
			// A child that ends without data, such as through its back button, leaves this screen
			// open. For example, contacts returning data gives setResult(2017, data) and then
			// finish.
			if (data != null) {
				setResult(2017, data);
				finish();
			}
			break;
		case 2018:
			if (data != null) {
				setResult(2018, data);
				finish();
			}
			break;
		case 2019:
			if (data != null) {
				setResult(2019, data);
				finish();
			}
		default:
			break;
		}
	}

}
