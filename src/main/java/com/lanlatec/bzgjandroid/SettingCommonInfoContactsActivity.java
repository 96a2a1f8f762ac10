/*
 * Lists saved contacts through a ContactsAdapter of type "3" with the caller's "from" value, and
 * opens AddContactsActivity from the add row. A fresh adapter is set in onResume, so contacts
 * added on that screen appear after returning.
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
import com.lanlatec.bean.CommonInfoBean;

import java.util.ArrayList;

import org.json.JSONArray;

public class SettingCommonInfoContactsActivity extends Activity {
	private Context mContext;
	private ImageView mback;
	private JSONArray jsonArray;
	private LayoutInflater inflater;
	public ListView contactListView;
	private RelativeLayout add_contacts;
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_common_info_contacts);
		mContext = SettingCommonInfoContactsActivity.this;
		initView();
		// Read after initView but before the adapter is built, because the adapter takes it. It is
		// null when the caller omitted it.
		from = getIntent().getStringExtra("from");
		ContactsAdapter contactAdapter = new ContactsAdapter(from, "3", this,
				inflater);
		contactListView.setAdapter(contactAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Also runs on first start, right after onCreate, so the adapter shown is always the one
		// built here.
		ContactsAdapter contactAdapter = new ContactsAdapter(from, "3",
				SettingCommonInfoContactsActivity.this, inflater);
		contactListView.setAdapter(contactAdapter);
	}

	private void initView() {
		mback = (ImageView) findViewById(R.id.common_info_contacts_back);
		mback.setOnClickListener(clickListener);
		add_contacts = (RelativeLayout) findViewById(R.id.add_contacts);
		add_contacts.setOnClickListener(clickListener);
		contactListView = (ListView) findViewById(R.id.listView_contacts);
		// Stored for the adapters, so initView must come before both adapter constructions.
		inflater = this.getLayoutInflater();
	}

	private ArrayList<CommonInfoBean> array = new ArrayList<CommonInfoBean>();

	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.common_info_contacts_back:
				finish();
				break;
			case R.id.add_contacts:
				startActivity(new Intent(mContext, AddContactsActivity.class));
				break;
			}
		}
	};
}
