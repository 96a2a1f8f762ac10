/*
 * Lists saved titles through a ContactsAdapter of type "2" with the caller's "from" value, and
 * opens AddTitleActivity from the add row. The adapter is rebuilt in onResume, so titles added
 * there appear on return.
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

public class SettingCommonTitle extends Activity {
	private Context mContext;
	private ImageView mback;
	public ListView titleListView;
	private LayoutInflater inflater;
	private RelativeLayout add_title;
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_common_title);
		mContext = SettingCommonTitle.this;
		initView();
		// Null when the caller sent no "from" extra. It is passed to both adapters built here.
		from = getIntent().getStringExtra("from");
		ContactsAdapter titleAdapter = new ContactsAdapter(from, "2", this,
				inflater);
		titleListView.setAdapter(titleAdapter);
	}

	private void initView() {
		mback = (ImageView) findViewById(R.id.common_title_back);
		mback.setOnClickListener(clickListener);
		add_title = (RelativeLayout) findViewById(R.id.rl_common_title);
		add_title.setOnClickListener(clickListener);
		titleListView = (ListView) findViewById(R.id.listView_title);
		// Needed by the adapters, so initView has to run before the adapter in onCreate.
		inflater = this.getLayoutInflater();
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.common_title_back:
				finish();
				break;

			case R.id.rl_common_title:
				startActivity(new Intent(mContext,AddTitleActivity.class));
				break;
			}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Also runs on first start, right after onCreate, so the list always shows the adapter
		// built here.
		ContactsAdapter titleAdapter = new ContactsAdapter(from, "2", this,
				inflater);
		titleListView.setAdapter(titleAdapter);
	}
}
