/*
 * Shows the points detail screen: a title, a back button that closes it, and a ListView bound to a
 * new IntegralAdapter. The activity itself issues no request and gives the adapter no data, so
 * whatever the list shows comes from the adapter.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.adapter.IntegralAdapter;

/**
 * 积分明细
 */
public class IntegralMessageActivity extends Activity implements View.OnClickListener {
	private IntegralAdapter merchantAdapter;
	private ImageView mine_member_back;
	private TextView title_name;
	private ListView list;
	private TextView water_address;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//属于无titie的
		setContentView(R.layout.activity_integralmessage);
		initView();
		changimage();
	}
	/**
	 * 功能：初始化页面布局
	 */
	private void initView(){
		mine_member_back = (ImageView)findViewById(R.id.title_back);
		mine_member_back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("积分明细");
	}
	/**
	 * 适配器
	 */
	private void changimage() {
		// Must run after setContentView, otherwise findViewById returns null for the list.
		list = (ListView) findViewById(R.id.listview);
		merchantAdapter = new IntegralAdapter(this);
		list.setAdapter(merchantAdapter);
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch(v.getId()){
		// The back arrow is the only view registered with this listener.
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}
}
