/*
 * Shows the signed-in user's wallet history as rows with a description, a time and an amount.
 * Constructing the adapter at once shows a progress dialog and starts a Volley request with the
 * uid stored in the "shared" preferences. The response listener replaces the backing list and
 * calls notifyDataSetChanged, so the list stays empty until the response arrives. getView only
 * reads from that list and colors the amount by entry type.
 */
package com.lanlatec.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.ConsumerDetailsBean;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.net.VolleyAquireGet;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsumerDetailsAdapter extends BaseAdapter {
	private Context mContext;
	LayoutInflater inflater;
	private SharedPreferences sharedPreferences;
	private String uid;
	private JSONArray jsonArray;
	private ProgressDialog progressDialog;
	private boolean progressShow;

	/**
	 * Backing rows, filled only by the response handler in getWalletHistory; getCount and getView
	 * read them when the list redraws.
	 */
	private ArrayList<ConsumerDetailsBean> array = new ArrayList<ConsumerDetailsBean>();

	public ConsumerDetailsAdapter(Context mContext, LayoutInflater inf) {
		this.mContext = mContext;
		inflater = inf;
		sharedPreferences = PageChangedManager.app
				.getSharedPreferences("shared", Context.MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		progressDialog = getProgressDialog();
		progressDialog.setMessage(mContext.getResources().getString(
				R.string.data));
		progressDialog.show();
		getWalletHistory(uid);
	}

	@Override
	public int getCount() {
		return array.size();
	}

	@Override
	public Object getItem(int position) {
		return array.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Log.d("这就开始了", "");
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.listview_consumer_details,
					null);

			vh.remark = (TextView) convertView
					.findViewById(R.id.consumer_remark);
			vh.createtime = (TextView) convertView
					.findViewById(R.id.consumer_createtime);
			vh.total = (TextView) convertView.findViewById(R.id.consumer_total);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// 设置数据

		vh.remark.setText(array.get(position).getRemark());
		vh.createtime.setText(array.get(position).getCreatetime());
		vh.total.setText(array.get(position).getTotal());

		// Type "1" entries get a red amount and type "2" black; any other type sets no color, so a
		// recycled row keeps whatever color it last had.
		if (array.get(position).getType().equals("1")) {

			vh.total.setTextColor(Color.rgb(255, 48, 48));
		} else if (array.get(position).getType().equals("2")) {

			vh.total.setTextColor(Color.rgb(0, 0, 0));
		}

		return convertView;
	}

	public void getWalletHistory(String uid) {
		VolleyAquireGet.getWalletHistory(uid, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject object) {
				// The dialog is closed first so it disappears on every response, whatever the
				// result code.
				progressDialog.dismiss();
				System.out.println("返回消费明细数据" + object.toString());
				// Only a result of "01" is parsed; any other code leaves the current rows
				// unchanged and shows no message.
				if (object.optString("result").equals("01")) {
					try {
						jsonArray = object.getJSONArray("list");

						if (array != null) {
							array.clear();
						}

						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject ob = jsonArray.getJSONObject(i);
							String createtime = ob.getString("time");
							String total = ob.getString("number");
							String type = ob.getString("type");
							String remark = ob.getString("name");
							// Every entry must contain orders_id. Otherwise getString throws,
							// parsing stops and the rows read so far are shown with an error.
							ob.getString("orders_id");

							ConsumerDetailsBean cdb = new ConsumerDetailsBean(
									remark, createtime, total, type);
							// Inserting at index 0 reverses the server order: entries [a, b, c]
							// end up displayed as c, b, a.
							array.add(0, cdb);
						}
						notifyDataSetChanged(); // 得到数据之后改变显示
					} catch (JSONException e) {

						e.printStackTrace();
						// Refreshing here matters because array was already cleared before
						// parsing; without it the view would keep showing rows that are no longer
						// in array.
						notifyDataSetChanged();
						Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
					}
				} else {
					progressDialog.dismiss();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure closes the dialog, shows a toast and leaves the previous rows
				// in place.
				progressDialog.dismiss();
				Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT)
						.show();
				System.out.println(error.toString());
			}
		});
	}

	/**
	 * Creates the dialog once and reuses it; touches outside it don't dismiss it, and cancelling
	 * it with back clears progressShow.
	 */
	private ProgressDialog getProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(mContext);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					progressShow = false;
				}
			});
		}
		return progressDialog;
	}

	class ViewHolder {
		TextView remark;
		TextView createtime; // 消费时间
		TextView total; // 消费金额
	}
}
