/*
 * Shows one hotel order handed over by the launching screen and lets the user go back or pay for
 * it. initView reads the first OrderBean from the serialized "orderList" extra and formats its
 * dates, room, bed and night values into the text views. It makes the pay bar visible for state
 * "0401". The shared listener sends the total and order id to PhoneOrderActivity under a fixed
 * order name, then finishes this screen. Separately, getOrderDetails requests the order's detail
 * JSON through VolleyAquireGet and reads its fields when the server reports result "01".
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.OrderBean;
import com.lanlatec.net.VolleyAquireGet;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHotelDetailsActivity extends Activity {
	private TextView statename,money,creatTimeText,hotel_hname,hotel_haddress,hotel_orderid,hotel_hroom_hbed;
	private TextView hotel_hstart_hend,hotel_hnights,hotel_hrnumber,hotel_hrname,hotel_hiphone;
	/**
	 * These are string copies of the bean values. The pay handler reuses orders_total and orderid
	 * after initView.
	 */
	private String createdtime,orderstatename,orders_total,hname,hiname,haddress,hroom,hbed,hstart,hend,hnights,hrnumber,iphone, ordertype;
	private String orderid,order_status;
	private ImageView mback;
	private Context mContext;
	private ArrayList<OrderBean>orderList=new ArrayList<OrderBean>();
	private Button hotel_pay;
	private RelativeLayout hotel_pay_visible;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_hotel_details);
		mContext=this;
		initView();

	}
	private void initView() {
		mback=(ImageView) findViewById(R.id.order_hotel_back);
		mback.setOnClickListener(listener);
		money=(TextView) findViewById(R.id.order_hotel_money);
		creatTimeText=(TextView) findViewById(R.id.hotel_createtime);
		hotel_hname=(TextView) findViewById(R.id.hotel_hname);
		hotel_haddress=(TextView) findViewById(R.id.hotel_haddress);
		hotel_orderid=(TextView) findViewById(R.id.hotel_orderid);
		hotel_hroom_hbed=(TextView) findViewById(R.id.hotel_hroom_hbed);
		hotel_hstart_hend=(TextView) findViewById(R.id.hotel_hstart_hend);
		statename=(TextView) findViewById(R.id.hotel_statename);
		hotel_hnights=(TextView) findViewById(R.id.hotel_hnights);
		hotel_hrnumber=(TextView) findViewById(R.id.hotel_hrnumber);
		hotel_hrname=(TextView) findViewById(R.id.hotel_hrname);
		hotel_hiphone=(TextView) findViewById(R.id.hotel_hiphone);
		hotel_pay_visible=(RelativeLayout) findViewById(R.id.hotel_pay_visible);
		hotel_pay=(Button) findViewById(R.id.hotel_pay);
		hotel_pay.setOnClickListener(listener);
		// The extra must hold a non-empty list, because get(0) throws otherwise. Only the first
		// entry is read.
		orderList=(ArrayList<OrderBean>) getIntent().getSerializableExtra("orderList");
		createdtime=orderList.get(0).getCreatedtime();
		order_status=orderList.get(0).getOrderstate();
		orderstatename=orderList.get(0).getOrderstatename();
		orders_total=orderList.get(0).getOrdertotal();
		// The hotel name label is filled from the bean's ptel value, and the guest name label from
		// premark.
		hname=orderList.get(0).getPtel();
		hiname=orderList.get(0).getPremark();
		haddress=orderList.get(0).getHaddress();
		orderid=orderList.get(0).getOrderid();
		hroom=orderList.get(0).getHroom();
		hbed=orderList.get(0).getHbed();
		hstart=orderList.get(0).getHstart();
		hend=orderList.get(0).getHend();
		hnights=orderList.get(0).getHnights();
		// The room-count text comes from the bean's cname value and is shown with the 间 suffix.
		hrnumber=orderList.get(0).getCname();
		iphone=orderList.get(0).getHiphone();
		statename.setText(orderstatename);
		money.setText(orders_total+"元");
		creatTimeText.setText(createdtime);
		hotel_hname.setText(hname);
		hotel_haddress.setText(haddress);
		hotel_orderid.setText(orderid);
		// Composite labels are built here. Room "A" and bed "B" show as "A/B", the start and end
		// dates are joined by 至, and a nights value of "2" shows as "共2天".
		hotel_hroom_hbed.setText(hroom+"/"+hbed);
		hotel_hstart_hend.setText(hstart+"至"+hend);
		hotel_hnights.setText("共"+hnights+"天");
		hotel_hrnumber.setText(hrnumber+"间");
		hotel_hrname.setText(hiname);
		hotel_hiphone.setText(iphone);
		// order_status must be non-null. Only "0401" reveals the pay bar; other states leave it as
		// the layout sets it.
		if(order_status.equals("0401")){
			hotel_pay_visible.setVisibility(View.VISIBLE);
		}
	}
	OnClickListener listener =new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.hotel_pay:
				Intent intent=new Intent();
				intent.setClass(mContext, PhoneOrderActivity.class);
				// With CLEAR_TOP, an existing PhoneOrderActivity in the task is reused by clearing
				// what sits above it. finish() then removes this screen from the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.putExtra("ordername","酒店付款");
				intent.putExtra("money",orders_total);
				intent.putExtra("orders_id", orderid);
				startActivity(intent);
				finish();
				break;
			case R.id.order_hotel_back:
				finish();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * The request runs asynchronously. The error callback builds its Toast with mContext, so this
	 * method must be called after onCreate has set it.
	 */
	public void getOrderDetails(final String orders_id) {
		VolleyAquireGet.getOrdersDetailsByUId(orders_id, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				System.out.println("返回酒店订单详情数据"+response.toString());
				// optString does not throw on a missing key, so a response without result simply
				// fails this check and nothing is parsed.
				if(response.optString("result").equals("01")){
					try {
						// getJSONObject and each getString throw JSONException when their key is
						// absent. That skips every remaining read and lands in the catch below.
						JSONObject detail=response.getJSONObject("detail");

						String iname=detail.getString("iname");
						String hwlan=detail.getString("hwlan");
						String breakfast=detail.getString("breakfast");
						String secure=detail.getString("secure");
						String imailfee=detail.getString("imailfee");
						String hname=detail.getString("hname");
						String icontent=detail.getString("icontent");
						String iheader=detail.getString("iheader");
						String hbed=detail.getString("hbed");
						String cphone=detail.getString("cphone");
						String hend=detail.getString("hend");
						String haddress=detail.getString("haddress");
						String highflg=detail.getString("highflg");
						String checkouttip=detail.getString("checkouttip");

						String iphone=detail.getString("iphone");


						String imailtype=detail.getString("imailtype");
						String invoiceflg=detail.getString("invoiceflg");
						String checkintip=detail.getString("checkintip");
						final String price=detail.getString("price");

						final String hroom=detail.getString("hroom");
						String iaddress=detail.getString("iaddress");
						String rask=detail.getString("rask");
						final  String hnights=detail.getString("hnights");
						final String createdtime=detail.getString("createdtime");
						String nofrogflg=detail.getString("nofrogflg");
						String hwifi=detail.getString("hwifi");
						final String hrnumber=detail.getString("hrnumber");
						final String hstart=detail.getString("hstart");
						final String cname=detail.getString("cname");

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Every Volley failure, whether a timeout, no connection or a server error status,
				// shows this same network-check toast.
				Toast.makeText(mContext,"请检查网络是否连接", Toast.LENGTH_SHORT).show();
				System.out.println(error.toString());
			}
		});
	}
}
