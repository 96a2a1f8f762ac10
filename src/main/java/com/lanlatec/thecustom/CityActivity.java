package com.lanlatec.thecustom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.adapter.CityAdapter;
import com.lanlatec.bean.CityBean;
import com.lanlatec.bzgjandroid.PersonalInfoActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.info.ProvinceCityInfo;
import com.lanlatec.net.VolleyAquire;

import java.util.ArrayList;

import org.json.JSONObject;

public class CityActivity extends Activity {
	private ListView listView;
	private CityAdapter adapter;
	private ArrayList<CityBean> mList;
	public static final String LOG="CityActivity";
	private TextView title;
	private String pay;
	private String cityChanged;
	private String uid;
	private Context mContext;
	private ImageView mback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_city);
		mContext=this;
		SharedPreferences sharedPreferences = this.getSharedPreferences("shared", MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		mback = (ImageView) findViewById(R.id.city_back);
		mback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CityActivity.this.finish();
			}
		});
		
		listView = (ListView) findViewById(R.id.listviewcity);
		title = (TextView) findViewById(R.id.city_title);
		pay = ProvinceListActivity.playerChanged;
		title.setText(pay);

		if (pay.equals("北京")) {
			mList = ProvinceCityInfo.getCityBJString();
		} else if (pay.equals("河北")) {
			mList = ProvinceCityInfo.getCityHBString();
		} else if (pay.equals("山西")) {
			mList = ProvinceCityInfo.getCitySXString();
		} else if (pay.equals("辽宁")) {
			mList = ProvinceCityInfo.getCityLnString();
		} else if (pay.equals("吉林")) {
			mList = ProvinceCityInfo.getCityJLString();
		} else if (pay.equals("黑龙江")) {
			mList = ProvinceCityInfo.getCityHLJString();
		} else if (pay.equals("江苏")) {
			mList = ProvinceCityInfo.getCityJSString();
		} else if (pay.equals("浙江")) {
			mList = ProvinceCityInfo.getCityZJString();
		} else if (pay.equals("安徽")) {
			mList = ProvinceCityInfo.getCityAHString();
		} else if (pay.equals("江西")) {
			mList = ProvinceCityInfo.getCityJiangXiString();
		} else if (pay.equals("山东")) {
			mList = ProvinceCityInfo.getCityShangDongString();
		} else if (pay.equals("河南")) {
			mList = ProvinceCityInfo.getCityHNString();
		} else if (pay.equals("上海")) {
			mList = ProvinceCityInfo.getCitySHString();
		} else if (pay.equals("湖北")) {
			mList = ProvinceCityInfo.getCityHuBeiString();
		} else if (pay.equals("湖南")) {
			mList = ProvinceCityInfo.getCityHuNanString();
		} else if (pay.equals("广东")) {
			mList = ProvinceCityInfo.getCityguangdongString();
		} else if (pay.equals("海南")) {
			mList = ProvinceCityInfo.getCityHainanString();
		} else if (pay.equals("四川")) {
			mList = ProvinceCityInfo.getCitysichuanString();
		} else if (pay.equals("贵州")) {
			mList = ProvinceCityInfo.getCityguizhouString();
		} else if (pay.equals("云南")) {
			mList = ProvinceCityInfo.getCityyunnanString();
		} else if (pay.equals("陕西")) {
			mList = ProvinceCityInfo.getCityshanxiString();
		} else if (pay.equals("甘肃")) {
			mList = ProvinceCityInfo.getCityGansuString();
		} else if (pay.equals("青海")) {
			mList = ProvinceCityInfo.getCityqinghaiString();
		} else if (pay.equals("内蒙古")) {
			mList = ProvinceCityInfo.getCityneimengString();
		} else if (pay.equals("广西")) {
			mList = ProvinceCityInfo.getCityguangxiString();
		} else if (pay.equals("西藏")) {
			mList = ProvinceCityInfo.getCityXiZangString();
		} else if (pay.equals("宁夏")) {
			mList = ProvinceCityInfo.getCityningxiaString();
		} else if (pay.equals("新疆")) {
			mList = ProvinceCityInfo.getCityxinjiangString();
		} else if (pay.equals("天津")) {
			mList = ProvinceCityInfo.getCitytianjinString();
		} else if (pay.equals("福建")) {
			mList = ProvinceCityInfo.getCityfujianString();
		} else if (pay.equals("重庆")) {
			mList = ProvinceCityInfo.getCitychongqingString();
		} else if (pay.equals("香港")) {
			mList = ProvinceCityInfo.getCityxianggangString();
		} else if (pay.equals("澳门")) {
			mList = ProvinceCityInfo.getCityaomenString();
		} else if (pay.equals("台湾")) {
			mList = ProvinceCityInfo.getCitytaiwanString();
		}

		adapter = new CityAdapter(this);
		adapter.setList(mList);
		listView.setAdapter(adapter);

		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				TextView cityText = (TextView) v.findViewById(R.id.text_province);
				cityChanged = cityText.getText().toString().trim();
				EditPersonalCity(uid, pay, cityChanged);
				Intent intent = new Intent(CityActivity.this,
						PersonalInfoActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				CityActivity.this.startActivity(intent);
				
			}
			
			private void EditPersonalCity(String uid, String pay,
					String cityChanged) {
				VolleyAquire.EditPersonalCity(uid, pay, cityChanged, new Response.Listener<JSONObject>(){
					@Override
					public void onResponse(JSONObject response) {
						if(response.optString("result").equals("01")){
							CityActivity.this.finish();
							Log.d(LOG, response.toString());
						}
						
					}
				}, new Response.ErrorListener() {
					
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
					}
				});
				
			}
		});

	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.city, menu);
		return true;
	}



	

}
