/*
 * Shows the signed-in user's points records as rows giving the amount, a type name and a record
 * time. The constructor starts a network fetch keyed by the "uid" stored in the "shared"
 * preferences. When the reply arrives, its "userPointsList" array is parsed with Gson into
 * pointsList, and the list is told to refresh. Until then, or if the reply is rejected or has no
 * array, the adapter reports no rows. A failed request only shows a toast asking the user to check
 * the network connection.
 */
package com.lanlatec.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.IntergralMessage;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.net.VolleyAquireUnsign;
import com.lanlatec.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class IntegralAdapter extends BaseAdapter {
	private Context mContext;
	private SharedPreferences sharedPreferences;
	private List<IntergralMessage> pointsList;
	private TextView tall_text;

	public IntegralAdapter(Context context) {
		super();
		this.mContext = context;
		// The request is asynchronous. Until a reply is parsed, pointsList stays null and
		// getCount returns 0.
		Seach();
	}

	@Override
	public int getCount() {
		return pointsList != null ? pointsList.size() : 0;
	}

	@Override
	public IntergralMessage getItem(int position) {
		return pointsList.get(position);
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (null == convertView) {
			LayoutInflater mInflater = LayoutInflater.from(mContext);
			MyListener mListener = new MyListener(position);
			convertView = mInflater.inflate(R.layout.collect_integral_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.integral_price = (TextView) convertView
					.findViewById(R.id.integral_price);
			viewHolder.integral_name = (TextView) convertView
					.findViewById(R.id.integral_name);
			viewHolder.integral_time = (TextView) convertView
					.findViewById(R.id.integral_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		System.out.println("控件刷新");
		// When there are no records, the name field gets a prompt saying that points come after
		// placing orders.
		if(pointsList!=null&&pointsList.size()!=0){//代表有数据	
	    System.out.println("有数字");
		viewHolder.integral_price.setText(pointsList.get(position).getPoints());
		// The stored type is a code, and Utils.getTypeName turns it into the text that is shown.
		viewHolder.integral_name.setText(Utils.getTypeName(pointsList.get(position).getType()));
		viewHolder.integral_time.setText(pointsList.get(position).getRecordtime());
		}else{
			System.out.println("没有数字");
			viewHolder.integral_name.setText("你目前还没有积分，产生订单后会有相应的积分哦！");
		}

		return convertView;
	}

	private class ViewHolder {
		/** 子项标题 */
		TextView integral_price;
		TextView integral_name;
		TextView integral_time;
	}

	private class MyListener implements View.OnClickListener {
		int mPosition;

		public MyListener(int inPosition) {
			mPosition = inPosition;
		}

		@Override
		public void onClick(View v) {
			System.out.println("544554s");
		}
	}
	  private void Seach() {
			// When no uid has been saved the default is an empty string, and that empty value is
			// still sent with the request.
			SharedPreferences preferences = mContext.getSharedPreferences("shared", Context.MODE_PRIVATE);
			String uid = preferences.getString("uid", "");
			VolleyAquireUnsign.getIntegralList(uid, new Response.Listener<JSONObject>(){

				@Override
				public void onResponse(JSONObject response) {
					// optString returns "" when "result" is missing, so such a reply fails this
					// test and leaves the list unchanged.
					if(response.optString("result").equals("01")){//成功
						System.out.println("积分总值"+response.toString());
						if(response.optJSONArray("userPointsList")!=null){
						System.out.println("积分总值"+"11"+response.toString());
						Gson gson = new Gson();
						// Gson parses the array from its string form, and the result replaces any
						// earlier list.
						pointsList = gson.fromJson(response.optString("userPointsList"), new TypeToken<List<IntergralMessage>>() {
						}.getType());
						// An empty array gets one fixed record (500 points, with a set type and
						// time), so a successful reply always shows at least one row.
						if(pointsList.size()==0){//给一个初始化数据
						IntergralMessage inergral = new IntergralMessage();
						inergral.setPoints("500");
						inergral.setRecordtime("2015-11-30");
						inergral.setType("cxjd");
						pointsList.add(inergral);
						}
						// Makes the ListView call getCount again and rebuild its rows now that
						// pointsList is set.
						notifyDataSetChanged();
						}
					}

				}}, new Response.ErrorListener(){

					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
						
					}});
				
			

	  }

}
