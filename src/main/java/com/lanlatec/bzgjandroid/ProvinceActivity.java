/*
 * First step of the bill-payment location picker. It shows the current city from the "city" extra,
 * or a prompt when none is set, and lists the provinces through NewProviceAdapter.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.adapter.NewProviceAdapter;

/**
 * 生活缴费的省份列表。点击省份由 NewProviceAdapter 打开 CityActivity 并关闭本页。
 */
public class ProvinceActivity extends Activity {
	private Context mContext;
	private ImageView back;
	private TextView now_city; //当前城市
	private ListView listView;
	private NewProviceAdapter adapter;
	private String city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_province);
		mContext = this;
		// This is null when the extra is missing, and the check below treats null the same as "".
		city = getIntent().getStringExtra("city");
		back = (ImageView) findViewById(R.id.province_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		now_city = (TextView) findViewById(R.id.province_now_city);
		// 还没选过城市时传入的是 ""
		if (city != null && city.length() != 0) {
			// The text is built by concatenation, so the city string appears exactly as it was
			// passed.
			now_city.setText("当前城市：" + city);
		} else {
			now_city.setText("请选择城市");
		}
		// The adapter receives only the Context, and it handles row clicks itself.
		listView = (ListView) findViewById(R.id.province_listview);
		adapter = new NewProviceAdapter(mContext);
		listView.setAdapter(adapter);
	}
}
