/*
 * Lists CityBean names in rows built from the province_item layout, the same row layout that
 * ProvinceAdapter uses.
 */
package com.lanlatec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatec.bean.CityBean;
import com.lanlatec.bzgjandroid.R;

/**
 * 城市列表Adapter
 */
public class CityAdapter extends BZBaseAdapter<CityBean> {

	private LayoutInflater mLayoutInflater;

	public CityAdapter(Activity mContext) {
		super(mContext);
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	class ViewHolder {
		TextView text_province;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when there is none to recycle; its ViewHolder is stored as
		// the view tag, so recycled rows skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.province_item, parent, false);
			holder.text_province = (TextView) convertView.findViewById(R.id.text_province);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text_province.setText(getList().get(position).getCity());
		return convertView;
	}
}
