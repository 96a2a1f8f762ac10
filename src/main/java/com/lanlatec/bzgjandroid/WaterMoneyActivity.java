/*
 * Utility-payment screen with water, electricity and gas tiles for the chosen city. The city name,
 * city id and province id come from the "shared" preferences through PageChangedManager.app. With
 * no city saved, the province picker opens once per activity instance; otherwise serchtype asks
 * GetApi for that city's payment types. onResponse ignores the network response and parses the
 * JSON stored under "Message", and changebackground enables each tile whose project id appears
 * there. onClick opens NewPayMessageActivity only for enabled tiles, and onResume repeats the
 * lookup so a city picked in the picker applies on return.
 */
package com.lanlatec.bzgjandroid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.lanlatec.bean.CharType;
import com.lanlatec.net.GetApi;
import com.lanlatec.net.ResponseListener;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaterMoneyActivity extends Activity implements
		android.view.View.OnClickListener {

	private SharedPreferences sharedPreferences;
	private ImageView mine_member_back;
	private TextView title_name;
	private String cityid;
	private String cityname;
	private String provinceid;
	private RelativeLayout water;
	private LinearLayout adress;
	private RelativeLayout electric;
	private RelativeLayout gas;
	/**
	 * These three flags are 1 when the last parsed reply offered that tile's project and 0
	 * otherwise; onClick ignores taps on tiles whose flag is 0.
	 */
	private int waterflag = 0;
	private int electricflag = 0;
	private int gasflag = 0;
	/**
	 * Counts automatic jumps to the picker. After the first, a user who backs out without choosing
	 * stays on "请选择城市" instead of being sent back.
	 */
	private int sum = 0;

	private List<CharType> orderDetail;
	private TextView water_address;
	private TextView water_electric;
	private TextView water_water;
	private TextView water_gas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_watermoney);
		initView();
	}

	private void initView() {
		mine_member_back = (ImageView) findViewById(R.id.title_back);
		mine_member_back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("生活缴费");

		water = (RelativeLayout) findViewById(R.id.water);
		electric = (RelativeLayout) findViewById(R.id.electric);
		gas = (RelativeLayout) findViewById(R.id.gas);
		adress = (LinearLayout) findViewById(R.id.adress);
		water_address = (TextView) findViewById(R.id.water_address);
		water.setOnClickListener(this);
		electric.setOnClickListener(this);
		gas.setOnClickListener(this);
		adress.setOnClickListener(this);

		water_gas = (TextView) findViewById(R.id.water_gas);
		water_electric = (TextView) findViewById(R.id.water_electric);
		water_water = (TextView) findViewById(R.id.water_water);

		getCity();
	}

	// 初始化数据
	private void getCity() {
		// 找到保存的city 值
		sharedPreferences = PageChangedManager.app.getSharedPreferences("shared",
				Context.MODE_PRIVATE);
		cityname = sharedPreferences.getString("CityName", "");
		cityid = sharedPreferences.getString("CityId", "");
		provinceid = sharedPreferences.getString("ProvinceId", "");

		System.out.println("所选城市" + cityname + "|" + provinceid);
		// The defaults are "", so an unsaved city lands here. With a city saved, the first display
		// sends the type request three times: once from initView's getCity and twice from
		// onResume.
		if (cityname == null || cityname.length() == 0) {
			water_address.setText("请选择城市");
			if (sum == 0) {
				Intent intent = new Intent();
				// 仅首次未选城市时跳转省市界面
				intent.setClass(WaterMoneyActivity.this, ProvinceActivity.class);
				intent.putExtra("city", cityname);
				startActivity(intent);
				sum++;
			}
		} else {
			water_address.setText(cityname);
			serchtype();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		getCity();
		serchtype();
	}

	@SuppressLint("NewApi")
	private void changebackground(List<CharType> orderDetail) {

		// Every tile is first reset to its grey drawable and flag 0, so a type missing from a new
		// city's reply is disabled. For example, a reply listing only c2680 enables electricity
		// alone.
		waterflag = 0;
		electricflag = 0;
		gasflag = 0;
		// setBackground needs API level 16, which is why the method carries
		// @SuppressLint("NewApi").
		water_water.setBackground(getResources()
				.getDrawable(R.drawable.unwater));
		water_electric.setBackground(getResources().getDrawable(
				R.drawable.unelectric));
		water_gas.setBackground(getResources().getDrawable(R.drawable.ungas));

		// A null or empty list leaves all three tiles disabled.
		if (orderDetail != null && orderDetail.size() > 0) {
			for (int i = 0; i < orderDetail.size(); i++) {
				if (orderDetail.get(i).getPayProjectId().equals("c2679")) {
					water_water.setBackground(getResources().getDrawable(
							R.drawable.water));
					waterflag = 1;
				}

				if (orderDetail.get(i).getPayProjectId().equals("c2680")) {
					water_electric.setBackground(getResources().getDrawable(
							R.drawable.electric));
					electricflag = 1;
				}
				if (orderDetail.get(i).getPayProjectId().equals("c2681")) {
					water_gas.setBackground(getResources().getDrawable(
							R.drawable.gas));
					gasflag = 1;
				}
			}

		}

	}

	// 按钮监听事件
	@Override
	public void onClick(View v) {
		// One intent is prepared up front; a tile case fills it in only when its flag is 1. "type"
		// 1, 2 and 3 pair with the same project ids that changebackground checks.
		Intent intent = new Intent();
		switch (v.getId()) {
		// 返回
		case R.id.title_back:
			finish();
			break;
		// 当所选城市栏点击事件跳转
		case R.id.adress:
			intent.setClass(WaterMoneyActivity.this, ProvinceActivity.class);
			intent.putExtra("city", cityname);
			startActivity(intent);
			break;
		// 水费点击事件
		case R.id.water:
			if (waterflag == 1) {
				intent.setClass(WaterMoneyActivity.this,
						NewPayMessageActivity.class);
				intent.putExtra("city", cityname);
				intent.putExtra("type", "1");
				intent.putExtra("typeid", "c2679");
				intent.putExtra("cityid", cityid);
				intent.putExtra("provinceid", provinceid);
				startActivity(intent);
				break;
			} else {
				break;
			}
			// 电费圈中点击事件
		case R.id.electric:
			if (electricflag == 1) {
				intent.setClass(WaterMoneyActivity.this,
						NewPayMessageActivity.class);
				intent.putExtra("city", cityname);
				intent.putExtra("type", "2");
				intent.putExtra("typeid", "c2680");
				intent.putExtra("cityid", cityid);
				intent.putExtra("provinceid", provinceid);
				startActivity(intent);
				break;
			} else {
				break;
			}
			// 煤气点击事件
		case R.id.gas:
			if (gasflag == 1) {
				intent.setClass(WaterMoneyActivity.this,
						NewPayMessageActivity.class);
				intent.putExtra("city", cityname);
				intent.putExtra("type", "3");
				intent.putExtra("typeid", "c2681");
				intent.putExtra("cityid", cityid);
				intent.putExtra("provinceid", provinceid);
				startActivity(intent);
				break;
			} else {
				break;
			}
		}
	}

	private void serchtype() {
		// getCity never yields null for these ids, so from onResume the request is also sent with
		// "" ids when no city is saved.
		if (cityid != null) {
			if (provinceid != null) {
				GetApi.getTypeMoney(cityid, provinceid,
						new ResponseListener<NetworkResponse>() {

							@Override
							public void onErrorResponse(VolleyError error) {
								Toast.makeText(WaterMoneyActivity.this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
								System.out.println("GET error");
							}

							@Override
							public void onResponse(NetworkResponse response) {
								// The response object is not read; the reply is taken from the
								// "Message" preference instead.
								sharedPreferences = PageChangedManager.app
										.getSharedPreferences("shared",
												Context.MODE_PRIVATE);
								String result = sharedPreferences.getString(
										"Message", "");
								// getString returns "" rather than null here, and new
								// JSONObject("") throws a JSONException. That is caught below and
								// leaves the tiles unchanged.
								if (result != null) {
									System.out.println("GET succs" + result);

									try {
										JSONObject jsonObject = new JSONObject(
												result);

										if (jsonObject.optString("result")
												.equals("01")) {
											if (jsonObject.optString("data") != null
													&& jsonObject.optString(
															"data").length() != 0) {
												JSONObject object = jsonObject
														.optJSONObject("data");
												// The PayProject string is parsed with Gson into
												// CharType beans, which changebackground then
												// matches against the three project ids.
												orderDetail = new Gson()
														.fromJson(
																object.optString("PayProject"),
																new TypeToken<List<CharType>>() {
																}.getType());
												System.out.println("进入了");
												changebackground(orderDetail);

											}
										}

									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
						});
			}
		}
	}
}
