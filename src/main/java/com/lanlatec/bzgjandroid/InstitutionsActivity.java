/*
 * Shows the payment units that match a service type, city and province, and lets the user go back.
 * onCreate reads typeid and cityId from the launching intent and the province from the "shared"
 * preferences. It then builds the list with an empty InstitutionsAdapter before Seach issues the
 * GET request. When the reply's result is "01", the data.PayUnit array is parsed with Gson into a
 * List<PayUnit>, handed to the adapter and the list is redrawn. Any other result, or a network
 * error, only prints a line.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.adapter.InstitutionsAdapter;
import com.lanlatec.bean.PayUnit;
import com.lanlatec.net.VolleyAquireGet;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 机构选择
 */
public class InstitutionsActivity extends Activity implements View.OnClickListener {

	///控件展示
	private InstitutionsAdapter merchantAdapter;
	private ImageView mine_member_back;
	private TextView title_name;
	private ListView list;
	private SharedPreferences sharedPreferences;
	private LinearLayout adress;
	private TextView water_address;
	private RelativeLayout water;
	private RelativeLayout electric;
	private RelativeLayout gas;


	/**
	 * Replaced as a whole by each successful reply rather than appended to.
	 */
	private List<PayUnit> listtext = new ArrayList<PayUnit>();
	private String cityname;
	private String cityid;
	private String typeid;
	private String provinceid;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//属于无titie的
		setContentView(R.layout.activity_institutions);
		Intent it = getIntent();
		typeid = it.getStringExtra("typeid");
		cityid = it.getStringExtra("cityId");
		provinceid = it.getStringExtra("provinceId");
		//获取省份ID
		sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", MODE_PRIVATE);
		// Overwrites the provinceId extra read just above, so the stored ProvinceId wins; it is an
		// empty string when nothing was ever saved.
		provinceid = sharedPreferences.getString("ProvinceId","");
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
		title_name.setText("机构选择");
	}
	/**
	 * 适配器
	 */
	private void changimage() {
		list = (ListView) findViewById(R.id.listview);
		// The adapter must exist before Seach runs, since the response callback writes into it.
		merchantAdapter = new InstitutionsAdapter(this);
		list.setAdapter(merchantAdapter);
		Seach();
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch(v.getId()){
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}
	private void Seach(){
		System.out.println("查询信息" + provinceid + cityid +typeid);
		VolleyAquireGet.getPaycostunit(provinceid, cityid, typeid, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				System.out.println("返回版本信息：" + jsonObject.toString());
				String result = jsonObject.optString("result");
				// Only "01" counts as success; optString gives "" for a missing result, which
				// falls to the else branch.
				if(result.equals("01")){
					//解析缴费单位列表
					JSONObject jsondata = jsonObject.optJSONObject("data");
					Gson gson = new Gson();
					// optString turns the PayUnit array into its JSON text, and the TypeToken
					// gives Gson the generic List<PayUnit> type that a plain class literal cannot
					// express.
					listtext= gson.fromJson(jsondata.optString("PayUnit"),new TypeToken<List<PayUnit>>(){}.getType());
					System.out.println(listtext.size());
					// The parsed list is handed to the adapter and notifyDataSetChanged makes the
					// ListView redraw its rows from it.
					merchantAdapter.resetlist(listtext);
					merchantAdapter.notifyDataSetChanged();
					System.out.println("进入了");
				}else {
					System.out.println("没有数据");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				System.out.println("请求失败：" + volleyError.toString());
			}
		});
	}
}
