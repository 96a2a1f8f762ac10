/*
 * Lists the user's saved entries of one kind (type "3" contacts, "1" addresses, "2" titles),
 * fetched from the server on construction and filtered to the adapter's type. Each row handles its
 * own touches: a drag reveals edit and delete buttons on that row and hides those of the row
 * revealed before. A plain tap returns the entry to the calling activity when from is "chat".
 * Delete sends a server request and refetches the whole list on success, while edit opens the edit
 * activity that matches the type. The type picks both the row layout and the holder fields that
 * getView fills.
 */
package com.lanlatec.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.CommonInfoBean;
import com.lanlatec.bzgjandroid.EditAddressActivity;
import com.lanlatec.bzgjandroid.EditContactsActivity;
import com.lanlatec.bzgjandroid.EditTitleActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.SettingCommonInfoContactsActivity;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.net.VolleyAquireGet;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsAdapter extends BaseAdapter {
	private Context mContext;
	LayoutInflater inflater;
	private SharedPreferences sharedPreferences;
	private String uid;
	private JSONArray jsonArray;
	private ProgressDialog progressDialog;
	private boolean progressShow;
	private SettingCommonInfoContactsActivity settingCommonInfoContactsActivity;

	/**
	 * Touch-down and touch-up coordinates, shared by all rows because only one gesture is in
	 * progress at a time.
	 */
	private float x = 0, y = 0;
	private float ux = 0, uy = 0;
	private Button del_btn; // 只是暂时对某个item的显示，不代表整体显示
	/**
	 * Together with del_btn, these are the buttons of the one row now showing them, so a new
	 * touch-down on any row can hide them.
	 */
	private Button edit_btn;
	private String type, from = "";
	private TextView name;
	private TextView idnum;

	private ArrayList<CommonInfoBean> array = new ArrayList<CommonInfoBean>();

	public ContactsAdapter(String from, String type, Context mContext,
			LayoutInflater inf) {
		this.from = from;
		this.type = type;
		this.mContext = mContext;
		inflater = inf;
		sharedPreferences = PageChangedManager.app
				.getSharedPreferences("shared", Context.MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		progressDialog = getProgressDialog();
		progressDialog.setMessage(mContext.getResources().getString(
				R.string.data));
		progressDialog.show();
		getUserUsedList(uid);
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			// Each type inflates its own layout and fills different holder fields: type "3" uses
			// name and idnum, while types "1" and "2" reuse address; edit and del are found in all
			// three.
			if (type.equals("3")) {
				convertView = inflater.inflate(
						R.layout.listview_common_info_contacts, null);
				vh.name = (TextView) convertView
						.findViewById(R.id.contacts_name);
				vh.idnum = (TextView) convertView
						.findViewById(R.id.contacts_idnum);
				vh.edit = (Button) convertView.findViewById(R.id.contacts_edit);
				vh.del = (Button) convertView.findViewById(R.id.contacts_del);
			} else if (type.equals("1")) {
				convertView = inflater.inflate(R.layout.listview_common_address,
						null);
				vh.address = (TextView) convertView
						.findViewById(R.id.address_name);
				vh.edit = (Button) convertView.findViewById(R.id.address_edit);
				vh.del = (Button) convertView.findViewById(R.id.address_del);
			} else if (type.equals("2")) {
				convertView = inflater.inflate(R.layout.listview_common_title,
						null);
				vh.address = (TextView) convertView.findViewById(R.id.title_name);
				vh.edit = (Button) convertView.findViewById(R.id.title_edit);
				vh.del = (Button) convertView.findViewById(R.id.title_del);
			}
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		if (type.equals("3")) {
			vh.name.setText(array.get(position).getName());
			// For contacts the ID number travels in the bean's address slot, since the bean is
			// built with infoValueB in that position.
			vh.idnum.setText(array.get(position).getAddress());

		} else if (type.equals("1")) {
			// An address row joins name, address and phone with single spaces: name "A", address
			// "B" and phone "C" show as "A B C".
			vh.address.setText(array.get(position).getName() + " "
					+ array.get(position).getAddress() + " "
					+ array.get(position).getPhone());

		} else if (type.equals("2")) {
			vh.address.setText(array.get(position).getName());
		}

		// The listener is set on the row view, whose tag is its ViewHolder, so v.getTag() gives
		// the touched row's own buttons.
		convertView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ViewHolder temp = (ViewHolder) v.getTag();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					x = event.getX();
					y = event.getY();
					if (del_btn != null) {
						// 重新初始化要显示的按钮
						edit_btn.setVisibility(View.GONE);
						del_btn.setVisibility(View.GONE);
					}

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					ux = event.getX();
					uy = event.getY();
					if (temp.del != null) {
						// A move of more than 10 pixels on either axis counts as a drag and
						// reveals the buttons. Down at (100, 50) and up at (130, 52) gives dx 30,
						// a drag; up at (105, 48) gives dx 5 and dy 2, a tap.
						if (Math.abs(x - ux) > 10 || Math.abs(y - uy) > 10) {
							temp.del.setVisibility(View.VISIBLE);
							temp.edit.setVisibility(View.VISIBLE);
							del_btn = temp.del;
							edit_btn = temp.edit;
						} else {
							// A tap acts only when the list was opened from chat: it returns id,
							// name, address, phone and type with result code 2017 and closes the
							// activity.
							if (from.equals("chat")) {
								Log.d("from", from);
								System.out.println("点击事件，，监听");
								Intent intent = new Intent();
								intent.putExtra("id", array.get(position)
										.getId());
								intent.putExtra("name", array.get(position)
										.getName());
								intent.putExtra("address", array.get(position)
										.getAddress());
								intent.putExtra("phone", array.get(position)
										.getPhone());
								intent.putExtra("type", array.get(position)
										.getType());
								System.out.println("点击事件获得信息："
										+ intent.toString());
								((Activity) mContext).setResult(2017, intent);
								System.out.println("点击事件获得信息成功：");
								((Activity) mContext).finish();
							}
						}
					}
				}
				// Returning true consumes every event, so the row's own click handling never runs
				// and taps are handled only here.
				return true;
			}
		});

		vh.del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (del_btn != null) {
					del_btn.setVisibility(View.GONE);
				}
				edit_btn.setVisibility(View.GONE);
				Log.d("contacts", "删除第" + array.get(position).getId() + "项");
				// Deletion goes to the server; the row stays on screen until the refetch after a
				// successful response rebuilds the list.
				ContactsDelete(array.get(position).getId(), uid);
			}
		});

		vh.edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edit_btn != null) {
					del_btn.setVisibility(View.GONE);
				}
				edit_btn.setVisibility(View.GONE);
				Log.d("contacts", "编辑第" + array.get(position).getId() + "项");
				final Intent intent = new Intent();
				intent.putExtra("id", array.get(position).getId());
				intent.putExtra("name", array.get(position).getName());
				// The edit screen gets the address field under "idnum", matching how contacts keep
				// the ID number there.
				intent.putExtra("idnum", array.get(position).getAddress());
				intent.putExtra("phone", array.get(position).getPhone());
				// The target activity follows the adapter's type, the same mapping getView uses
				// for layouts.
				if (type.equals("3")) {
					intent.setClass(mContext, EditContactsActivity.class);
				} else if (type.equals("1")) {
					intent.setClass(mContext, EditAddressActivity.class);
				} else if (type.equals("2")) {
					intent.setClass(mContext, EditTitleActivity.class);
				}
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	public void getUserUsedList(String uid) {
		VolleyAquireGet.getContactsByUId(uid,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject object) {
						progressDialog.dismiss();
						if (object.optString("result").equals("01")) { // 数据正确
							try {
								// Every fetch clears and rebuilds the list from the "pd" array, so
								// after a delete the removed entry is simply not added again.
								jsonArray = object.getJSONArray("pd");
								if (array != null) {
									array.clear();
								}
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject ob = jsonArray.getJSONObject(i);
									String id = ob.getString("id");
									String name = ob.getString("infoValueA");
									String idnum = ob.getString("infoValueB");
									String phone = ob.getString("infoValueC");
									String type_temp = ob.getString("infoType");

									CommonInfoBean cib = new CommonInfoBean(id,
											name, idnum, phone, type_temp);
									// 只保留当前类型的条目
									if (type_temp.equals(type)) {
										array.add(cib);
									}

								}
								notifyDataSetChanged();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else { // 数据请求错误
							progressDialog.dismiss();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						progressDialog.dismiss();
						Toast.makeText(mContext, "请检查网络是否连接",
								Toast.LENGTH_SHORT).show();
						System.out.println(error.toString());
					}
				});
	}

	public void ContactsDelete(String id, final String uid) {
		VolleyAquire.ContactsDelete(id, uid, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// Only a "01" result triggers the refetch. The notifyDataSetChanged call right
				// after it runs before the asynchronous refetch returns, so the visible change
				// comes from the refresh inside getUserUsedList.
				if (response.optString("result").equals("01")) {
					getUserUsedList(uid);
					notifyDataSetChanged();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Built when the constructor first calls it and reused after that; touches outside the dialog
	 * don't dismiss it.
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
		Button edit; // 编辑
		Button del; // 删除
		TextView name; // 姓名
		TextView idnum; // 身份证
		TextView address; // 地址
	}
}
