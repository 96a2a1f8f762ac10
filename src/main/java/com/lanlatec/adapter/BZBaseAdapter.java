/*
 * Shared base for list adapters: holds the hosting Activity and a replaceable data list, and
 * leaves getView to subclasses.
 */
package com.lanlatec.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类，持有Activity和数据列表
 */
public abstract class BZBaseAdapter<T> extends BaseAdapter {

	protected Activity mContext;
	private List<T> mList;

	public BZBaseAdapter(Activity mContext) {
		this.mContext = mContext;
	}

	public List<T> getList() {
		return mList;
	}

	public void setList(List<T> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before setList is called.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
