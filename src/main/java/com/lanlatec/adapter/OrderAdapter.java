/*
 * Shows a user's orders in a list, fetching them once from the server when the adapter is built.
 * The constructor reads the user id from shared preferences and calls Seach. Seach's Volley
 * listener turns each JSON entry into an OrderBean, appends it to orderList, and appends its type
 * string to stypeList at the same index. getView reads both lists by position, picks an icon and
 * text layout from the type string, and fills a cached ViewHolder. The list stays empty until the
 * response arrives. After that, notifyDataSetChanged makes the view ask getCount and getView
 * again.
 */
package com.lanlatec.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.OrderBean;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.net.VolleyAquireGet;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater layoutInflater;
	/**
	 * Parsed orders. Index i always pairs with stypeList index i, because every parsing branch
	 * adds to both lists one right after the other.
	 */
	private ArrayList<OrderBean> orderList = new ArrayList<OrderBean>();
	/**
	 * Type string of each order. It also backs getCount and getItem, so rows exist only for types
	 * the parser recognises.
	 */
	private List<String> stypeList = new ArrayList<String>();
	private ProgressDialog progressDialog;
	private SharedPreferences sharedPreferences;
	private String uid;
	/**
	 * Set to false when the user cancels the progress dialog.
	 */
	private boolean progressShow;
	/**
	 * Reused across all entries of a response and holds the type of the entry being parsed.
	 */
	private String ordertype;
	/**
	 * The order array of the latest successful response, replaced on each one.
	 */
	private JSONArray jsonArray;

	public OrderAdapter(Context mContext, LayoutInflater layoutInflater) {
		super();
		this.mContext = mContext;
		this.layoutInflater = layoutInflater;
		// Preferences come from the application object held by PageChangedManager rather than from
		// mContext. A missing uid yields the empty string, which is still sent in the request.
		sharedPreferences = PageChangedManager.app.getSharedPreferences(
				"shared", Context.MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		// Going through getProgressDialog means the dialog is created once; it then gets the
		// loading text from resources.
		progressDialog = getProgressDialog();
		progressDialog.setMessage(mContext.getResources().getString(R.string.data));
		// Starts the request at once; the adapter reports zero rows until the listener fills the
		// lists.
		Seach(uid);

	}

	/**
	 * Counts type strings, which match orderList in length because both are appended together.
	 */
	public int getCount() {
		return stypeList.size();
	}

	/**
	 * Returns the type string, not the order; callers that need the bean use getOrderDetail.
	 */
	public Object getItem(int position) {
		return stypeList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public String getOrderType(int position) {
		return stypeList.get(position).toString();
	}

	public OrderBean getOrderDetail(int position) {
		return orderList.get(position);
	}

	/**
	 * Holds the six views of one row, so findViewById runs only when a row is inflated and not
	 * each time a recycled row is rebound.
	 */
	class ViewHolder {
		private ImageView order_img;
		private TextView order_type;
		private TextView order_state;
		private TextView order_tel;
		private TextView order_cend;
		private TextView order_total;

	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		System.out.println("GEtView 订单类型"
				+ stypeList.get(position).toString() + "  position   "
				+ position + "  " + convertView);
		ViewHolder holder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// views are looked up once. Otherwise the holder stored in the tag is reused.
		if (convertView == null) {
			Log.v("初始化方法", "convertView==null");
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.order_item,
					null);

			holder.order_img = (ImageView) convertView
					.findViewById(R.id.mine_order_img);
			holder.order_type = (TextView) convertView
					.findViewById(R.id.order_type_name);
			holder.order_state = (TextView) convertView
					.findViewById(R.id.order_state);
			holder.order_tel = (TextView) convertView
					.findViewById(R.id.order_tel);
			holder.order_cend = (TextView) convertView
					.findViewById(R.id.order_cend);
			holder.order_total = (TextView) convertView
					.findViewById(R.id.order_total);

			// Storing the holder on the view lets the else branch recover it when the list
			// recycles this row.
			convertView.setTag(holder);
			Log.d("holder", "" + holder);

		} else {
			Log.v("初始化方法", "convertView不为空");
			holder = (ViewHolder) convertView.getTag();
			Log.d("holder", "" + holder);
		}
		// The type string chosen at parse time selects the icon and which bean fields fill the
		// five text views.
		if (stypeList.get(position).toString().equals("GJ_PhonePrepaid")) {
			holder.order_img.setImageResource(R.drawable.order_phone);
			holder.order_type.setText(orderList.get(position).getOrdertypename());
			holder.order_state.setText(orderList.get(position).getOrderstatename());
			holder.order_tel.setText(orderList.get(position).getPtel());
			holder.order_cend.setText(orderList.get(position).getCreatedtime());
			holder.order_total.setText(orderList.get(position).getOrdertotal());
		} else if (stypeList.get(position).toString()
				.equals("GJ_Order_CarRental")) {
			holder.order_img.setImageResource(R.drawable.order_phone);
			holder.order_type.setText(orderList.get(position).getOrdertypename());
			holder.order_state.setText(orderList.get(position).getOrderstatename());
			// Car rental rows show the start and end places in the two detail lines, prefixed with
			// labels meaning departure and arrival.
			holder.order_tel.setText("出发：" + orderList.get(position).getCstart());
			holder.order_cend.setText("到达：" + orderList.get(position).getCend());
			holder.order_total.setText(orderList.get(position).getOrdertotal());

		} else if (stypeList.get(position).toString()
				.equals("GJ_UtilityExpense")) {
			// The utility icon depends on ctype, compared against the Chinese names for water,
			// electricity and gas fees.
			if (orderList.get(position).getCtype().equals("水费")) {
				holder.order_img.setImageResource(R.drawable.order_water);
			} else if (orderList.get(position).getCtype().equals("电费")) {
				holder.order_img.setImageResource(R.drawable.order_electric);
			} else if(orderList.get(position).getCtype().equals("燃气费")) {
				holder.order_img.setImageResource(R.drawable.order_gas);
			}
			holder.order_type.setText(orderList.get(position).getOrdertypename());
			holder.order_state.setText(orderList.get(position).getOrderstatename());
			holder.order_tel.setText(orderList.get(position).getUproductname());
			holder.order_cend.setText(orderList.get(position).getCreatedtime());
			holder.order_total.setText(orderList.get(position).getOrdertotal());
		} else if (stypeList.get(position).toString()
				.equals("GJ_Order_Hotel")) {
			holder.order_img.setImageResource(R.drawable.order_tavern);
			holder.order_type.setText(orderList.get(position).getOrdertypename());
			holder.order_state.setText(orderList.get(position).getOrderstatename());
			holder.order_tel.setText(orderList.get(position).getPtel());
			// Builds a stay summary. For example, hstart A, hend B, hnights 2 and cname 1 give
			// "A至B  2晚/1间", meaning A to B, 2 nights / 1 room.
			holder.order_cend.setText(orderList.get(position).getHstart()+"至"+orderList.get(position).getHend()+"  "+orderList.get(position).getHnights()
					+"晚/"+orderList.get(position).getCname()+"间");
			holder.order_total.setText(orderList.get(position).getOrdertotal());
		} else if (stypeList.get(position).toString()
				.equals("GJ_PlaneTicket_Order")) {
			holder.order_img.setImageResource(R.drawable.order_plane);
			holder.order_type.setText(orderList.get(position).getOrdertypename());
			holder.order_state.setText(orderList.get(position).getOrderstatename());
			// Flight rows join ptel and premark with a dash. The next line joins flight date,
			// departure time, getHiphone and flight number.
			holder.order_tel.setText(orderList.get(position).getPtel()+"-"+orderList.get(position).getPremark());
			holder.order_cend.setText(orderList.get(position).getPtflightdate()+" "+orderList.get(position).getPtdeparttime()
					+"至"+orderList.get(position).getHiphone() +" "+ orderList.get(position).getPtflightnumber());
			holder.order_total.setText(orderList.get(position).getOrdertotal());		
		}else if (stypeList.get(position).toString()
				.equals("GJ_Order_Default")) {
			holder.order_img.setImageResource(R.drawable.order_general);
			// Default rows read getPtel and getPremark for the title and detail lines. The parsing
			// branch passes ordername and orderdetail in the same argument positions the phone
			// branch uses for ptel and premark.
			holder.order_type.setText(orderList.get(position).getPtel());
			holder.order_state.setText(orderList.get(position).getOrderstatename());
			holder.order_tel.setText(orderList.get(position).getPremark());
			holder.order_cend.setText(orderList.get(position).getCreatedtime());
			holder.order_total.setText(orderList.get(position).getOrdertotal());
		}
		return convertView;
	}

	/**
	 * Sends one request for the given uid. Both listeners run later, so the constructor returns
	 * before any order is parsed. Each call appends to the existing lists without clearing them.
	 */
	private void Seach(String uid) {
		
		VolleyAquireGet.getOrderByUId(uid, new Response.Listener<JSONObject>() {
			public void onResponse(JSONObject jsonObject) {
				// Only a result code of "01" is parsed; any other response is ignored with no
				// message to the user.
				if (jsonObject.optString("result").equals("01")) {
					System.out.println("返回订单数据" + jsonObject.toString());
					try {
						jsonArray = jsonObject.getJSONArray("list");
						// json.getString throws JSONException when a key is missing, which ends
						// the whole loop in the catch block. Entries parsed before that stay in
						// the lists and are still shown.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject json = jsonArray.getJSONObject(i);
							ordertype = null;
							ordertype = json.getString("ordertype");// 订单类型
							// Each known type reads its own set of keys and passes them in fixed
							// constructor positions, filling the rest with null. An entry with any
							// other type is skipped.
							if (ordertype.equals("GJ_PhonePrepaid")) {
								String orderid = json.getString("orderid");
								String orderstate = json.getString("orderstate");
								String createdtime = json.getString("createdtime");
								String ordertypename = json.getString("ordertypename");
								String orderstatename = json.getString("orderstatename");
								String ordertotal = json.getString("ordertotal");
								String orderType = json.getString("ordertype");
								String ptel = json.getString("ptel");
								String premark = json.getString("premark");
								OrderBean orderbean = new OrderBean(orderid,
										createdtime, orderstate, orderType,
										ordertypename, orderstatename, ordertotal,
										ptel, premark, null, null, null, null,
										null, null, null, null, null, null,
										null, null, null, null, null, null,
										null, null, null);
								orderList.add(orderbean);
								// The type is appended only once its bean is added, so an entry that
								// lacks a field goes into neither list.
								stypeList.add("GJ_PhonePrepaid");
							} else if (ordertype.equals("GJ_Order_CarRental")) {
								String orderid = json.getString("orderid");
								String orderstate = json.getString("orderstate");
								String createdtime = json.getString("createdtime");
								String ordertypename = json.getString("ordertypename");
								String orderstatename = json.getString("orderstatename");
								String ordertotal = json.getString("ordertotal");
								String orderType = json.getString("ordertype");
								String ctype = json.getString("ctype");
								String start_time = json.getString("start_time");
								String ccartype = json.getString("ccartype");
								String cname = json.getString("cname");
								String cnumber = json.getString("cnumber");
								String cphone = json.getString("cphone");
								String cstart = json.getString("cstart");
								String cend = json.getString("cend");
								OrderBean orderbean = new OrderBean(orderid,
										createdtime, orderstate, orderType,
										ordertypename, orderstatename, ordertotal,
										null, start_time, null, null, cstart, ctype,
										cend, cname, null, null, null, null, null,
										null, null, null, null, null, null, null,
										null);
								orderList.add(orderbean);
								stypeList.add("GJ_Order_CarRental");
							} else if (ordertype.equals("GJ_UtilityExpense")) {
								String orderid = json.getString("orderid");
								String orderstate = json.getString("orderstate");
								String createdtime = json.getString("createdtime");
								String ordertypename = json.getString("ordertypename");
								String orderstatename = json.getString("orderstatename");
								String ordertotal = json.getString("ordertotal");
								String orderType = json.getString("ordertype");
								String uprovincename = json.getString("uprovincename");
								String ucityname = json.getString("ucityname");
								String upayproject = json.getString("upayproject");
								String upayunitname = json.getString("upayunitname");
								String upaymodel = json.getString("upaymodel");
								String uproductname = json.getString("uproductname");
								String ufee = json.getString("ufee");
								String uaccount = json.getString("uaccount");
								// ufee goes in the position the other branches fill with
								// ordertotal. ordertotal is still read above, so a missing
								// ordertotal key aborts parsing here too.
								OrderBean orderbean = new OrderBean(orderid, 
										createdtime, orderstate, orderType,
										ordertypename, orderstatename, ufee,
										null, null, upayunitname, uaccount, null, 
										upayproject, null, null, null, null, null, 
										null, null, null, null, null, null, null,
										null, null, null);
								orderList.add(orderbean);
								stypeList.add("GJ_UtilityExpense");
								Log.d("orderList",orderList.toString());
							} else if (ordertype.equals("GJ_Order_Hotel")) {
								String orderid = json.getString("orderid");
								String orderstate = json.getString("orderstate");
								String createdtime = json.getString("createdtime");
								String ordertypename = json.getString("ordertypename");
								String orderstatename = json.getString("orderstatename");
								String ordertotal = json.getString("ordertotal");
								String hname = json.getString("hname");
								String hcname = json.getString("hcname");
								String hbed = json.getString("hbed");
								String hstart = json.getString("hstart");
								String hend = json.getString("hend");
								String haddress = json.getString("haddress");
								String hroom = json.getString("hroom");
								String hnights = json.getString("hnights");
								String hrnumber = json.getString("hrnumber");
								String hcphone = json.getString("hcphone");

								// Passes the ordertype field rather than a separate local copy;
								// both hold the value read at the top of the loop.
								OrderBean orderbean = new OrderBean(orderid, 
										createdtime, orderstate, ordertype,
										ordertypename, orderstatename, ordertotal,
										hname, hcname, null, null, null, null, null, 
										hrnumber, hbed, hend, haddress, hroom, hnights, 
										hstart, hcphone, null, null, null, null, null, null);
								orderList.add(orderbean);
								stypeList.add("GJ_Order_Hotel");
							} else if(ordertype.equals("GJ_PlaneTicket_Order")){
								String orderid = json.getString("orderid");
								String orderstate = json.getString("orderstate");
								String createdtime = json.getString("createdtime");
								String ordertypename = json.getString("ordertypename");
								String orderstatename = json.getString("orderstatename");
								String ordertotal = json.getString("ordertotal");
								String ptcabin = json.getString("ptcabin");
								String ptflightcompany = json.getString("ptflightcompany");
								String ptdepartcity = json.getString("ptdepartcity");
								String ptarrivalcity = json.getString("ptarrivalcity");
								String ptflightdate= json.getString("ptflightdate");
								String ptdeparttime = json.getString("ptdeparttime");
								String ptflightnumber= json.getString("ptflightnumber");
								String ptarrivaltime = json.getString("ptarrivaltime");
								String ptprice = json.getString("ptprice");
								OrderBean orderbean = new OrderBean(orderid, 
										createdtime, orderstate, ordertype,
										ordertypename, orderstatename, ordertotal,
										ptdepartcity, ptarrivalcity, null, null, null, null, null, 
										null, null, null, null, null, null, 
										null, ptarrivaltime, ptcabin, ptflightcompany, ptflightdate, ptdeparttime,
										ptflightnumber, ptprice);
								orderList.add(orderbean);
								stypeList.add("GJ_PlaneTicket_Order");
							}else if(ordertype.equals("GJ_Order_Default")){
								String orderid = json.getString("orderid");
								String orderstatename = json.getString("orderstatename");
								String orderstate = json.getString("orderstate");
								String ordername = json.getString("ordername");
								String createdtime = json.getString("createdtime");
								String orderdetail = json.getString("orderdetail");
								String orderType = json.getString("ordertype");
								String ordertotal = json.getString("ordertotal");
								String ordertypename = json.getString("ordertypename");
								OrderBean orderbean = new OrderBean(orderid,
										createdtime, orderstate, orderType,
										ordertypename, orderstatename, ordertotal,
										ordername,orderdetail, null, null, null, null,
										null, null, null, null, null, null,
										null, null, null, null, null, null,
										null, null, null);
								orderList.add(orderbean);
								stypeList.add("GJ_Order_Default");
							}
						}
						// Called once after the loop, so the list redraws with all new rows
						// together.
						OrderAdapter.this.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
						// Notifies even on failure so the rows parsed before the bad entry appear,
						// then tells the user the request failed.
						OrderAdapter.this.notifyDataSetChanged();
						Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
					}
				}
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network and HTTP failures reported by Volley land here, leaving the lists
				// unchanged.
				Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
				System.out.println(error.toString());

			}
		});	
	
	}

	/**
	 * Creates the dialog only on the first call and returns the same instance afterwards. Touching
	 * outside does not cancel it, while a cancel such as a back press clears progressShow.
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
}
