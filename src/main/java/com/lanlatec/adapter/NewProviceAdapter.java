/*
 * Lists provinces fetched once at construction through GetApi.getProviceMessage. The reply JSON is
 * read from the "Message" entry of the "shared" preferences, and the rows come from its
 * data.Province array. Tapping a province saves its name under "ProvinceName", opens CityActivity
 * with the province id as the "id" extra, and finishes the current screen. The name and the id
 * therefore travel by different routes: the name through preferences and the id through the
 * Intent. The context must be an Activity, because the click handler casts it to one for finish.
 */
package com.lanlatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.lanlatec.bean.NewProvice;
import com.lanlatec.bzgjandroid.CityActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.net.GetApi;
import com.lanlatec.net.ResponseListener;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewProviceAdapter extends BaseAdapter{
	private Context mContext;
	private SharedPreferences sharedPreferences;
	/**
	 * Stays null until the first successful reply, and getCount treats null as zero rows.
	 */
	private List<NewProvice> provinces;
	private TextView tall_text;
	public NewProviceAdapter(Context context){
		super();
		this.mContext = context;
		// The fetch is asynchronous, so the adapter is empty when first attached and fills in once
		// notifyDataSetChanged is called.
		Seach();
	}
		
	@Override
	public int getCount() {
		return provinces!=null ? provinces.size() : 0;
	}

	@Override
	public NewProvice getItem(int position) {
		return provinces.get(position);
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
		final String str_title = provinces.get(position).getProvinceName();
		System.out.println("设置名字"+str_title);
		viewHolder.viewBtn.setText(str_title);
		// The final local ties this row's handler to this province, and a reused row gets a new
		// listener on its next bind.
		final NewProvice item = getItem(position);
		// 绑定listener 根据此中方法来处理 点击按钮之后的动作
		viewHolder.province_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		        // Uses the application-wide context from PageChangedManager, so the saved name
		        // outlives this screen, which finishes a few lines below.
		        sharedPreferences = PageChangedManager.app.getSharedPreferences("shared",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("ProvinceName", item.getProvinceName());
				// commit writes synchronously, so the name is stored before CityActivity starts.
				editor.commit();
		        System.out.println("我在这里"+item.getProvinceName());
				Intent intent = new Intent();
				intent.setClass(mContext, CityActivity.class);
				// Only the province id goes through the Intent; CityActivity reads it back under
				// the "id" key.
				intent.putExtra("id", item.getProvinceId());
				mContext.startActivity(intent);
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
	  GetApi.getProviceMessage(new ResponseListener<NetworkResponse>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("GET error");
			}

			@Override
			public void onResponse(NetworkResponse response) {
				// The reply body is read from the "Message" entry of the "shared" preferences, not
				// from the response argument.
				sharedPreferences = PageChangedManager.app.getSharedPreferences("shared", Context.MODE_PRIVATE);
				// getString with a "" default returns "" when nothing is stored, and that empty
				// text fails JSON parsing and is caught below.
				String s_data = sharedPreferences.getString("Message", "");
				if(s_data!=null){	
				System.out.println("GET succs" + s_data);
				}else{return;}
				try {
					JSONObject jsonObject = new JSONObject(s_data);
					if(jsonObject.optString("result").equals("01")){//说明成功
					// A missing "data" key gives "" from optString, so such replies leave the list
					// unchanged.
					if(jsonObject.optString("data").length()!=0){
					JSONObject data = jsonObject.optJSONObject("data");
					Gson gson = new Gson();
					// A missing "Province" key gives "", and Gson returns null for empty input, so
					// provinces stays null and the count stays 0.
					provinces = gson.fromJson(data.optString("Province"), new TypeToken<List<NewProvice>>() {
					}.getType());
					System.out.println("进入了");
					// Makes the ListView query getCount again and redraw its rows from the newly
					// parsed list.
					notifyDataSetChanged();
					}	
					}
		
		
				} catch (JSONException e) {
					// Malformed JSON is only logged, and the rows shown stay as they were.
					e.printStackTrace();
				} 
			}
		});

	  
  }

}
