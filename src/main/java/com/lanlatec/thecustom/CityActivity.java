/*
 * Lists the cities of the province picked on the previous screen and saves the tapped city to the
 * user's profile. onCreate reads the stored uid and takes the province name from
 * ProvinceListActivity's static provinceChanged. It then picks the matching city list from
 * ProvinceCityInfo and binds it to the list. A tap sends the uid, province and city through
 * VolleyAquire and at once opens PersonalInfoActivity. The response callback then finishes this
 * screen on a "01" result or shows a network toast on error.
 */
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
	/**
	 * Cities for the current province; stays null if the province matches no branch below.
	 */
	private ArrayList<CityBean> mList;
	public static final String LOG="CityActivity";
	private TextView title;
	private String province;
	/**
	 * Text of the most recently tapped row, trimmed.
	 */
	private String cityChanged;
	private String uid;
	private Context mContext;
	private ImageView mback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws,
		// so this order is required.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_city);
		mContext=this;
		SharedPreferences sharedPreferences = this.getSharedPreferences("shared", MODE_PRIVATE);
		// Read once here; it is an empty string if no user id was ever saved.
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
		// ProvinceListActivity must set this static field before starting this screen; its value
		// is both the title and the key for the city lookup.
		province = ProvinceListActivity.provinceChanged;
		title.setText(province);

		// 34 exact-match branches on the Chinese province name; for example, "河北" loads
		// getCityHBString. Any other name leaves mList null, and the adapter receives it as is.
		if (province.equals("北京")) {
			mList = ProvinceCityInfo.getCityBJString();
		} else if (province.equals("河北")) {
			mList = ProvinceCityInfo.getCityHBString();
		} else if (province.equals("山西")) {
			mList = ProvinceCityInfo.getCitySXString();
		} else if (province.equals("辽宁")) {
			mList = ProvinceCityInfo.getCityLnString();
		} else if (province.equals("吉林")) {
			mList = ProvinceCityInfo.getCityJLString();
		} else if (province.equals("黑龙江")) {
			mList = ProvinceCityInfo.getCityHLJString();
		} else if (province.equals("江苏")) {
			mList = ProvinceCityInfo.getCityJSString();
		} else if (province.equals("浙江")) {
			mList = ProvinceCityInfo.getCityZJString();
		} else if (province.equals("安徽")) {
			mList = ProvinceCityInfo.getCityAHString();
		} else if (province.equals("江西")) {
			mList = ProvinceCityInfo.getCityJiangXiString();
		} else if (province.equals("山东")) {
			mList = ProvinceCityInfo.getCityShangDongString();
		} else if (province.equals("河南")) {
			mList = ProvinceCityInfo.getCityHNString();
		} else if (province.equals("上海")) {
			mList = ProvinceCityInfo.getCitySHString();
		} else if (province.equals("湖北")) {
			mList = ProvinceCityInfo.getCityHuBeiString();
		} else if (province.equals("湖南")) {
			mList = ProvinceCityInfo.getCityHuNanString();
		} else if (province.equals("广东")) {
			mList = ProvinceCityInfo.getCityguangdongString();
		} else if (province.equals("海南")) {
			mList = ProvinceCityInfo.getCityHainanString();
		} else if (province.equals("四川")) {
			mList = ProvinceCityInfo.getCitysichuanString();
		} else if (province.equals("贵州")) {
			mList = ProvinceCityInfo.getCityguizhouString();
		} else if (province.equals("云南")) {
			mList = ProvinceCityInfo.getCityyunnanString();
		} else if (province.equals("陕西")) {
			mList = ProvinceCityInfo.getCityshanxiString();
		} else if (province.equals("甘肃")) {
			mList = ProvinceCityInfo.getCityGansuString();
		} else if (province.equals("青海")) {
			mList = ProvinceCityInfo.getCityqinghaiString();
		} else if (province.equals("内蒙古")) {
			mList = ProvinceCityInfo.getCityneimengString();
		} else if (province.equals("广西")) {
			mList = ProvinceCityInfo.getCityguangxiString();
		} else if (province.equals("西藏")) {
			mList = ProvinceCityInfo.getCityXiZangString();
		} else if (province.equals("宁夏")) {
			mList = ProvinceCityInfo.getCityningxiaString();
		} else if (province.equals("新疆")) {
			mList = ProvinceCityInfo.getCityxinjiangString();
		} else if (province.equals("天津")) {
			mList = ProvinceCityInfo.getCitytianjinString();
		} else if (province.equals("福建")) {
			mList = ProvinceCityInfo.getCityfujianString();
		} else if (province.equals("重庆")) {
			mList = ProvinceCityInfo.getCitychongqingString();
		} else if (province.equals("香港")) {
			mList = ProvinceCityInfo.getCityxianggangString();
		} else if (province.equals("澳门")) {
			mList = ProvinceCityInfo.getCityaomenString();
		} else if (province.equals("台湾")) {
			mList = ProvinceCityInfo.getCitytaiwanString();
		}

		adapter = new CityAdapter(this);
		adapter.setList(mList);
		listView.setAdapter(adapter);

		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The city name comes from the row's TextView rather than from mList at position,
				// so it is whatever the adapter displayed, with surrounding spaces trimmed.
				TextView cityText = (TextView) v.findViewById(R.id.text_province);
				cityChanged = cityText.getText().toString().trim();
				// The update runs asynchronously, so the next lines open PersonalInfoActivity
				// without waiting for the server's answer.
				EditPersonalCity(uid, province, cityChanged);
				Intent intent = new Intent(CityActivity.this,
						PersonalInfoActivity.class);
				// CLEAR_TOP makes Android finish any activities above an existing
				// PersonalInfoActivity in this task instead of stacking a new copy on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				CityActivity.this.startActivity(intent);
				
			}
			
			private void EditPersonalCity(String uid, String province,
					String cityChanged) {
				VolleyAquire.EditPersonalCity(uid, province, cityChanged, new Response.Listener<JSONObject>(){
					@Override
					public void onResponse(JSONObject response) {
						// Only "01" counts as success and closes this screen; any other result
						// leaves it open and logs nothing.
						if(response.optString("result").equals("01")){
							CityActivity.this.finish();
							Log.d(LOG, response.toString());
						}
						
					}
				}, new Response.ErrorListener() {
					
					@Override
					public void onErrorResponse(VolleyError error) {
						// Any Volley failure, whatever its cause, shows the same check-the-network
						// message, using the activity context saved in onCreate.
						Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
					}
				});
				
			}
		});

	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated city menu be shown.
		getMenuInflater().inflate(R.menu.city, menu);
		return true;
	}



	

}
