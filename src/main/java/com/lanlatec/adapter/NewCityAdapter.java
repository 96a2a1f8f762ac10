/*
 * Lists the cities of one province, whose id is given to the constructor. Construction calls
 * GetApi.getCityMessage for that id. On success, the reply JSON is read from the "Message"
 * preference, and its data.City array becomes the rows. Tapping a city writes the province id, the
 * city name and the city id into the "shared" preferences, then finishes the hosting Activity. No
 * result Intent is set, so later screens must read the choice from preferences, and the context
 * must be an Activity for the cast in the click handler.
 */
package com.lanlatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.lanlatec.bean.NewCity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.net.GetApi;
import com.lanlatec.net.ResponseListener;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCityAdapter extends BaseAdapter{
	private Context mContext;
	private SharedPreferences sharedPreferences;
	private List<NewCity> cities;
	/**
	 * Kept so that a click can store it next to the chosen city.
	 */
	private String id;//传入省份的ID
	private TextView tall_text;
	public NewCityAdapter(Context context,String ProviceId){
		super();
		this.mContext = context;
		this.id = ProviceId;
		Seach();
	}
		
	@Override
	public int getCount() {
		return cities!=null ? cities.size() : 0;
	}

	@Override
	public NewCity getItem(int position) {
		return cities.get(position);
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(null == convertView){
			LayoutInflater mInflater = LayoutInflater.from(mContext);
			MyListener mListener = new MyListener(position);
			convertView = mInflater.inflate(R.layout.collect_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.viewBtn = (TextView)convertView.findViewById(R.id.province_name);
			viewHolder.province_but=(RelativeLayout)convertView.findViewById(R.id.province_but);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
			
		}
		// Reads the name straight from the list, which relies on position being below getCount.
		final String str_title = cities.get(position).getCityName();
		System.out.println("设置名字"+str_title);
		viewHolder.viewBtn.setText(str_title);
		final NewCity item = getItem(position);
		// 绑定listener 根据此中方法来处理 点击按钮之后的动作
		viewHolder.province_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		
        // Uses the application-wide context from PageChangedManager rather than mContext. commit
        // writes the values synchronously, so they are saved before the Activity closes.
        sharedPreferences = PageChangedManager.app.getSharedPreferences("shared",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		System.out.println("保存的省份id"+id);
		editor.putString("ProvinceId", id);
		editor.putString("CityName", item.getCityName());
		editor.putString("CityId", item.getCityId());
		editor.commit();
		((Activity) mContext).finish();
			}
		});
		
		return convertView;
	}

	private class ViewHolder{
		/** 子项标题 */
		TextView viewBtn;
		RelativeLayout province_but;
	}
	private class MyListener implements View.OnClickListener{
		int mPosition;
		public MyListener(int inPosition){
			mPosition = inPosition;
		}
		@Override
		public void onClick(View v) {
			System.out.println("544554s");
		}
	}
  private void Seach() {
	  GetApi.getCityMessage(id, new ResponseListener<NetworkResponse>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("GET error");
			}

			@Override
			public void onResponse(NetworkResponse response) {
				// The reply body is read from the "Message" entry of the "shared" preferences, not
				// from the response argument.
				sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", Context.MODE_PRIVATE);
				String s_data = sharedPreferences.getString("Message", "");
				// getString with a "" default returns "" when no message is stored; that empty
				// text then fails JSON parsing and ends up in the catch block.
				if(s_data!=null){	
				System.out.println("GET succs" + s_data);
				}else{return;}
				try {
					JSONObject jsonObject = new JSONObject(s_data);
					if(jsonObject.optString("result").equals("01")){//说明成功
					// optString("data") is "" when the key is absent, so replies without data are
					// skipped here.
					if(jsonObject.optString("data").length()!=0){
					JSONObject data = jsonObject.optJSONObject("data");
					Gson gson = new Gson();
					// If the "City" key is missing, optString gives "", and Gson returns null for
					// empty input, which leaves cities null and the row count at 0.
					cities = gson.fromJson(data.optString("City"), new TypeToken<List<NewCity>>() {
					}.getType());
					System.out.println("进入了");
					notifyDataSetChanged();
					}	
					}
		
		
				} catch (JSONException e) {
					e.printStackTrace();
				} 
			}
		});

	  
  }

}
