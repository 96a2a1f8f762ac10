/*
 * Backs a list of pay units that the caller hands in through resetlist, showing each unit's name
 * in a collect_list_item row. Tapping a row puts the unit's name and id into a result Intent with
 * result code 2066 and finishes the hosting screen. The context given to the constructor must
 * therefore be an Activity, because the click handler casts it to one.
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

import com.lanlatec.bean.PayUnit;
import com.lanlatec.bzgjandroid.R;

import java.util.ArrayList;
import java.util.List;

public class InstitutionsAdapter extends BaseAdapter{
	private Context mContext;
	private SharedPreferences sharedPreferences;
	/**
	 * Starts as an empty list rather than null, so getCount gives 0 until resetlist adds entries.
	 */
	private List<PayUnit> payUnits = new ArrayList<>();;
	private TextView tall_text;
	public InstitutionsAdapter(Context context){
		super();
		this.mContext = context;

	}
		
	@Override
	public int getCount() {
		return payUnits!=null ? payUnits.size() : 0;
	}

	@Override
	public PayUnit getItem(int position) {
		return payUnits.get(position);
	}
	/**
	 * Appends to the current entries instead of replacing them, so passing the same list twice
	 * shows each unit twice. Nothing here calls notifyDataSetChanged, so an adapter that is
	 * already attached needs that call afterwards.
	 */
	public void resetlist(List<PayUnit> list){
		payUnits.addAll(list);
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
			// A recycled row keeps the holder it got when first inflated, so only the text and the
			// click listener are bound again below.
			viewHolder = (ViewHolder)convertView.getTag();
			
		}
		final String str_title = payUnits.get(position).getPayUnitName();
		System.out.println("设置名字"+str_title);
		viewHolder.viewBtn.setText(str_title);
		// The item is captured as final for this position, so the handler reports this unit; a
		// reused row gets a fresh listener on its next bind.
		final PayUnit item = getItem(position);
		// 绑定listener 根据此中方法来处理 点击按钮之后的动作
		viewHolder.province_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		
				System.out.println("我在这里"+item.getPayUnitName());
				// "name" and "unid" are the extra keys the caller reads back from the returned
				// Intent.
				Intent intent = new Intent();
				intent.putExtra("name", item.getPayUnitName());
				intent.putExtra("unid",item.getPayUnitId());
				((Activity) mContext).setResult(2066, intent);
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



}
