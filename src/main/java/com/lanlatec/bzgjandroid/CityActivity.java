/*
 * Second step of the bill-payment location picker. It reads the province id from the "id" extra
 * and gives it to NewCityAdapter, which loads and shows that province's cities.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanlatec.adapter.NewCityAdapter;

/**
 * 生活缴费的城市列表（省份 id 由 extra "id" 传入）。点击城市由 NewCityAdapter 保存并关闭本页，
 * WaterMoneyActivity 在 onResume 时读取所选城市。
 */
public class CityActivity extends Activity {
	private Context mContext;
	private ImageView back;
	private ListView listView;
	private NewCityAdapter adapter;
	private String id;//省份ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bill_city);
		mContext = this;
		// This is null when the extra is missing, and it is passed to the adapter as is.
		id = getIntent().getStringExtra("id");
		back = (ImageView) findViewById(R.id.bill_city_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.bill_city_listview);
		adapter = new NewCityAdapter(mContext, id);
		listView.setAdapter(adapter);
	}
}
