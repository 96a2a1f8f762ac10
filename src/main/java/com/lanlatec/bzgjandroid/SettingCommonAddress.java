/*
 * Lists the user's saved addresses through a ContactsAdapter created with type "1" and the
 * caller's "from" value, and opens AddAddressActivity from the add row. The adapter is built again
 * in onResume, so an address added on that screen shows once the user comes back.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lanlatec.adapter.ContactsAdapter;

public class SettingCommonAddress extends Activity {
	public ListView addressListView;
	private String from;
	private Context mContext;
	private ImageView mback;
	private LayoutInflater inflater;
	private RelativeLayout add_address;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_common_address);
		mContext = SettingCommonAddress.this;
		initView();
		// Must be read before the adapter is built, since it is passed into it. It is null when
		// the caller sent no extra.
		from = getIntent().getStringExtra("from");
		ContactsAdapter addressAdapter = new ContactsAdapter(from, "1", this,
				inflater);
		addressListView.setAdapter(addressAdapter);
	}

	private void initView() {
		mback = (ImageView) findViewById(R.id.common_address_back);
		mback.setOnClickListener(clickListener);
		add_address = (RelativeLayout) findViewById(R.id.add_address);
		add_address.setOnClickListener(clickListener);
		addressListView = (ListView) findViewById(R.id.listView_address);
		// Kept for the adapters made in onCreate and onResume, so initView has to run before
		// either.
		inflater = this.getLayoutInflater();
	}

	@Override
	public void onResume() {
		super.onResume();
		ContactsAdapter addressAdapter = new ContactsAdapter(from, "1", this,
				inflater);
		addressListView.setAdapter(addressAdapter);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.common_address_back:
				finish();
				break;
			case R.id.add_address:
				startActivity(new Intent(mContext, AddAddressActivity.class));
				break;
			}
		}
	};
}
