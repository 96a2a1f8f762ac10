/*
 * Shows a fixed list of four order categories and opens the order list only for the category that
 * matches the order type held by the application singleton. The type is read once in onCreate,
 * before initData builds the list and wires the row and back-button listeners. A change to the
 * application's order type while this screen is open is therefore not seen until the screen is
 * recreated.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatec.adapter.ScreeningAdapter;
import com.lanlatec.base.BZApplication;
import com.lanlatec.bean.ScreeningBean;

import java.util.ArrayList;

public class ScreeningActivity extends Activity {

	private ImageView back;
	private ListView listView;
	private ScreeningAdapter adapter;
	private ArrayList<ScreeningBean> list;
	private Context mcontext;
	private String Orders_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_screening);
		mcontext = ScreeningActivity.this;
		// Read once here. If the application holds null, equals in the click handler is false for
		// every row, so every tap shows the toast.
		Orders_type = BZApplication.getInstance().getOrders_type();
		initData();
	}

	private void initData() {
		listView = (ListView) findViewById(R.id.listScreening);
		list = new ArrayList<ScreeningBean>();
		ScreeningBean bean1 = new ScreeningBean("充值");
		ScreeningBean bean2 = new ScreeningBean("滴滴专车");
		ScreeningBean bean3 = new ScreeningBean("酒店");
		ScreeningBean bean4 = new ScreeningBean("租车");
		list.add(bean1);
		list.add(bean2);
		list.add(bean3);
		list.add(bean4);
		adapter = new ScreeningAdapter(this);
		adapter.setList(list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Compares the label shown in the tapped row, not the bean at position. For
				// example, with the order type set to the hotel label, only the third row opens
				// OrderActivity.
				TextView textview = (TextView) view
						.findViewById(R.id.textconvertView);

				// Only the current order type opens the order list
				String TypeN = textview.getText().toString();
				if (TypeN.equals(Orders_type)) {
					Intent intent = new Intent(ScreeningActivity.this,
							OrderActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				} else if (!TypeN.equals(Orders_type)) {
					Toast.makeText(mcontext, "您还没有" + TypeN + "订单",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		back = (ImageView) findViewById(R.id.mine_screen_back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
