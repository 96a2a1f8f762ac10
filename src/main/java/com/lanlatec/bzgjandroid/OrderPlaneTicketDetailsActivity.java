/*
 * Shows one plane-ticket order handed over by the launching screen and lets the user go back or
 * pay for it. initView reads the first OrderBean from the serialized "orderList" extra and fills
 * the airline, flight, cabin, price, total and time views. It reveals the pay bar for state
 * "0401". The shared listener forwards the total and order id to PhoneOrderActivity under a fixed
 * order name and finishes this screen.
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

import com.lanlatec.bean.OrderBean;

import java.util.ArrayList;

public class OrderPlaneTicketDetailsActivity extends Activity {
	private TextView starttime,order_id,money,statename,flightnumber,total;
	private TextView cabin_style,price1,creatTimeText;
	private TextView start_hend,planeticket_hname,tax_fuel;
	private String createdtime,orderstatename,orders_total,price;
	private String orderid,order_status;
	private ImageView mback;
	private Context mContext;
	private ArrayList<OrderBean>orderList=new ArrayList<OrderBean>();
	/**
	 * These flight values are copied from the bean in initView. After that, only orders_total and
	 * orderid are still used, by the pay handler.
	 */
	private String flight_company,flight_date,flight_number,depart_time,cabin,ptarrivaltime;
	private Button planeticket_pay;
	private RelativeLayout planeticket_pay_visible;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_planeticket_details);
		mContext=this;
		initView();

	}
	private void initView() {
		mback=(ImageView) findViewById(R.id.order_planeticket_back);
		mback.setOnClickListener(listener);
		money=(TextView) findViewById(R.id.order_planeticket_money);
		creatTimeText=(TextView) findViewById(R.id.planeticket_createtime);
		planeticket_hname=(TextView) findViewById(R.id.planeticket_hname);
		starttime=(TextView) findViewById(R.id.planeticket_starttime);
		order_id=(TextView) findViewById(R.id.planeticket_orderid);
		flightnumber=(TextView) findViewById(R.id.planeticket_flight_number);
		start_hend=(TextView) findViewById(R.id.planeticket_start_hend);
		statename=(TextView) findViewById(R.id.planeticket_statename);
		cabin_style=(TextView) findViewById(R.id.planeticket_cabin_style);
		price1=(TextView) findViewById(R.id.planeticket_price);
		tax_fuel=(TextView) findViewById(R.id.planeticket_tax_fuel);
		total=(TextView) findViewById(R.id.planeticket_total);
		planeticket_pay=(Button) findViewById(R.id.planeticket_pay);
		planeticket_pay.setOnClickListener(listener);
		planeticket_pay_visible=(RelativeLayout) findViewById(R.id.planeticket_pay_visible);
		// The extra must hold a non-empty list, because get(0) throws otherwise. Only the first
		// entry is read.
		orderList=(ArrayList<OrderBean>) getIntent().getSerializableExtra("orderList");
		orderid=orderList.get(0).getOrderid();
		order_status=orderList.get(0).getOrderstate();
		orderstatename=orderList.get(0).getOrderstatename();
		orders_total=orderList.get(0).getOrdertotal();
		flight_company=orderList.get(0).getPtflightcompany();
		flight_date=orderList.get(0).getPtflightdate();
		flight_number=orderList.get(0).getPtflightnumber();
		depart_time=orderList.get(0).getPtdeparttime();
		cabin=orderList.get(0).getPtcabin();
		price=orderList.get(0).getPtprice();
		createdtime=orderList.get(0).getCreatedtime();
		// The arrival time shown after the departure time is taken from the bean's hiphone value.
		ptarrivaltime=orderList.get(0).getHiphone();
		statename.setText(orderstatename);
		money.setText(orders_total+"元");
		// The total appears in both the header and the total line, so "1200" shows as "1200元". The
		// price line is shown without a suffix.
		total.setText(orders_total+"元");
		planeticket_hname.setText(flight_company);
		starttime.setText("出发时间:"+flight_date);
		order_id.setText(orderid);
		flightnumber.setText(flight_number);
		// Departure and arrival are joined with a spaced dash, so "08:00" and "10:30" show as
		// "08:00 - 10:30".
		start_hend.setText(depart_time+" - "+ptarrivaltime);
		cabin_style.setText(cabin);
		price1.setText(price);
		creatTimeText.setText(createdtime);
		// order_status must be non-null. Other states leave the pay bar as the layout sets it.
		if(order_status.equals("0401")){
			planeticket_pay_visible.setVisibility(View.VISIBLE);
		}
	}
	OnClickListener listener =new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.planeticket_pay:
				Intent intent=new Intent();
				intent.setClass(mContext, PhoneOrderActivity.class);
				// With CLEAR_TOP, the activities above an existing PhoneOrderActivity in the task
				// are cleared. finish() below keeps this detail screen off the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.putExtra("ordername","机票付款");
				intent.putExtra("money",orders_total);
				intent.putExtra("orders_id", orderid);
				startActivity(intent);
				finish();
				break;
			case R.id.order_planeticket_back:
				finish();
				break;
			default:
				break;
			}
		}
	};

}
