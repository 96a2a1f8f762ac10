/*
 * Backs a list where each row shows up to three tappable cells, each naming a choice, and tapping
 * one ends the hosting activity with a result. The constructor loads the row data and a parallel
 * two-dimensional array of return values from Utils by the given stype. getView reads row position
 * and cell column 0 to 2 from both, so the two must line up. The choice is handed back through the
 * inherited mContext activity, with MainActivity.RESULT_BUSESS and the chosen string under the
 * "data" extra.
 */
package com.lanlatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatec.activity.MainActivity;
import com.lanlatec.bean.BusessName;
import com.lanlatec.bean.ProvinceListBean;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.utils.Utils;

import java.util.List;

/* 
* 类描述：商务Adapter
*/
public class BusessServerAdapter extends BZBaseAdapter<ProvinceListBean> {
	private LayoutInflater layoutInflater;
	public List<BusessName> list;
	public Context context;
	public  String stype;
	/**
	 * Values returned on tap, indexed as message[row][column]; each row needs at least three
	 * columns to match the three cells.
	 */
	public  String[][] message;
	public static String pro;

	public BusessServerAdapter(Activity mContext,String stype) {
		super(mContext);
		System.out.println("进入商务适配器");
		this.layoutInflater = LayoutInflater.from(mContext);
		this.context = mContext;
		this.list = Utils.getBuessList(stype);
		this.message = Utils.getBuessMesage(stype);
		// This log line reads list.size() and message[0][0], so construction needs a non-null list
		// and at least one message row.
		System.out.println("适配器里面的list数值：" + list.size() + message[0][0]);
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public BusessName getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.activity_buess_item,
					null);
			holder.busess_one = (LinearLayout) convertView
					.findViewById(R.id.busess_one);
			holder.busess_two = (LinearLayout) convertView
					.findViewById(R.id.busess_two);
			holder.busess_three = (LinearLayout) convertView
					.findViewById(R.id.busess_three);
			holder.busess_text_one = (TextView) convertView
					.findViewById(R.id.busess_text_one);
			holder.busess_text_two = (TextView) convertView
					.findViewById(R.id.busess_text_two);
			holder.busess_text_three = (TextView) convertView
					.findViewById(R.id.busess_text_three);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each item's inner list must hold at least three entries, because indexes 0, 1 and 2 are
		// read unconditionally here and below.
		System.out.println("适配器里面的list数值："
				+ list.get(position).getList().get(0).getName());
		// All three cells are reset because a recycled row may still hide cells
		// from an earlier item.
		holder.busess_one.setVisibility(View.VISIBLE);
		holder.busess_two.setVisibility(View.VISIBLE);
		holder.busess_three.setVisibility(View.VISIBLE);
		// A cell name of "0" marks an empty slot: its cell is made INVISIBLE rather than GONE, so
		// the remaining cells keep their column positions. For names ["A", "B", "0"] the row shows
		// A and B with a blank third column.
		if (!"0".equals(list.get(position).getList().get(0).getName())) {
			holder.busess_text_one.setText(list.get(position).getList().get(0)
					.getName());
		} else {
			holder.busess_one.setVisibility(View.INVISIBLE);
		}
		if (!"0".equals(list.get(position).getList().get(1).getName())) {
			holder.busess_text_two.setText(list.get(position).getList().get(1)
					.getName());
		} else {
			holder.busess_two.setVisibility(View.INVISIBLE);
		}
		if (!"0".equals(list.get(position).getList().get(2).getName())) {
			holder.busess_text_three.setText(list.get(position).getList()
					.get(2).getName());
		} else {
			holder.busess_three.setVisibility(View.INVISIBLE);
		}
		// Listeners are replaced on every bind because they capture position; a recycled row keeps
		// only the latest one, so tapping the middle cell of row 4 returns message[4][1] even if
		// the view first showed row 1.
		holder.busess_one.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("点击事件1:"
						+ list.get(position).getList().get(0).getName());
				Intent intent = new Intent();
				intent.putExtra("data", message[position][0]);
				mContext.setResult(MainActivity.RESULT_BUSESS, intent);
				mContext.finish();
			}
		});
		holder.busess_two.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("点击事件2:"
						+ list.get(position).getList().get(1).getName());
				Intent intent = new Intent();
				intent.putExtra("data", message[position][1]);
				mContext.setResult(MainActivity.RESULT_BUSESS, intent);
				mContext.finish();
			}
		});
		holder.busess_three.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("点击事件3:"
						+ list.get(position).getList().get(2).getName());
				Intent intent = new Intent();
				intent.putExtra("data", message[position][2]);
				mContext.setResult(MainActivity.RESULT_BUSESS, intent);
				mContext.finish();
			}

		});
		return convertView;
	}

	/**
	 * Caches the three cell containers and their labels so findViewById runs only when a row is
	 * first inflated.
	 */
	class ViewHolder {
		private LinearLayout busess_one;
		private LinearLayout busess_two;
		private LinearLayout busess_three;
		private TextView busess_text_one;
		private TextView busess_text_two;
		private TextView busess_text_three;
	}

}
