/*
 * Lists screening options as single lines of text, taking each item from the list kept by
 * BZBaseAdapter.
 */
package com.lanlatec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatec.bean.ScreeningBean;
import com.lanlatec.bzgjandroid.R;

public class ScreeningAdapter extends BZBaseAdapter<ScreeningBean> {

	private LayoutInflater mLayoutInflater;

	public ScreeningAdapter(Activity mContext) {
		super(mContext);
		mLayoutInflater = LayoutInflater.from(mContext);

	}

	class ViewHolder {
		TextView textView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled through the holder stored in the view's tag, so the text view is
		// looked up only when a row is inflated.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.screening_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.textconvertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The row text comes from the bean at this position in the base class list, so position
		// must lie within that list.
		ScreeningBean currentBean = getList().get(position);
		holder.textView.setText(currentBean.getScreening());
		return convertView;

	}
}
