/*
 * Stand-in for the cascade province/city/district picker library: an activity built in code with
 * three lists side by side, province -> city -> district, from a small built-in table. Picking a
 * district finishes it with RESULT_OK and the String extra "address" ("province city district");
 * back finishes it with RESULT_CANCELED.
 */
package com.mrwujay.cascade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class CitySelectActivity extends Activity {

	private static final String[] PROVINCES = { "北京市", "上海市", "广东省", "浙江省" };

	private static final String[][] CITIES = {
			{ "北京市" },
			{ "上海市" },
			{ "广州市", "深圳市" },
			{ "杭州市", "宁波市" } };

	private static final String[][][] DISTRICTS = {
			{ { "东城区", "西城区", "朝阳区", "海淀区" } },
			{ { "黄浦区", "徐汇区", "浦东新区" } },
			{ { "越秀区", "海珠区", "天河区" }, { "福田区", "罗湖区", "南山区" } },
			{ { "上城区", "西湖区", "滨江区" }, { "海曙区", "江北区", "鄞州区" } } };

	private ListView provinceList, cityList, districtList;
	private int province = -1, city = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(this);
		title.setText("选择地区");
		title.setTextSize(18);
		title.setGravity(Gravity.CENTER);
		title.setPadding(0, 24, 0, 24);
		root.addView(title, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout lists = new LinearLayout(this);
		lists.setOrientation(LinearLayout.HORIZONTAL);
		root.addView(lists, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		provinceList = newList(lists);
		cityList = newList(lists);
		districtList = newList(lists);
		setContentView(root);

		setItems(provinceList, PROVINCES);
		provinceList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				province = position;
				city = -1;
				setItems(cityList, CITIES[province]);
				setItems(districtList, new String[0]);
			}
		});
		cityList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				city = position;
				setItems(districtList, DISTRICTS[province][city]);
			}
		});
		districtList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("address", PROVINCES[province] + " " + CITIES[province][city]
						+ " " + DISTRICTS[province][city][position]);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	private ListView newList(LinearLayout parent) {
		ListView list = new ListView(this);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		parent.addView(list, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1));
		return list;
	}

	private void setItems(ListView list, String[] items) {
		list.clearChoices();
		list.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_activated_1, items));
	}
}
