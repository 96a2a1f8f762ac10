/*
 * Shows one car-rental order. It takes the first element of the serializable "orderList" extra
 * from OrderActivity and copies its fields into text views. When the order state is "0401", it
 * reveals a pay bar. That bar's button opens PhoneOrderActivity with the order's total and id and
 * then closes this screen.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatec.bean.OrderBean;

import java.util.ArrayList;

public class OrderCarRentalDetailsActivity extends Activity{
	private ArrayList<OrderBean> orderList = new ArrayList<OrderBean>();
	private Context mContext;
	private ImageView mback;
	private TextView predicttime,cend_text,cstart_text,fare_name,carrental_ordertypename;
	private String orderstatename,ordertotal,orderid,cname,cstart,cend,createdtime,order_status,ordertypename,start_time;
	private TextView statename,money,order_id,createtime;
	private Button carrental_pay;
	private RelativeLayout carrental_pay_visible;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_carrental_details);
		mContext = this;
		initView();
	}
	private void initView() {
		mback = (ImageView) findViewById(R.id.order_carrental_back);
		mback.setOnClickListener(listener);
		predicttime=(TextView) findViewById(R.id.carrental_predicttime);
		order_id=(TextView) findViewById(R.id.carrental_orderid);
		money=(TextView) findViewById(R.id.order_carrental_money);		
		fare_name=(TextView) findViewById(R.id.carrental_fare_name);
		cstart_text=(TextView) findViewById(R.id.carrental_cstart);
		cend_text=(TextView) findViewById(R.id.carrental_cend);
		statename=(TextView) findViewById(R.id.carrental_statename);
		createtime=(TextView) findViewById(R.id.carrental_createtime);
		carrental_pay=(Button) findViewById(R.id.carrental_pay);
		carrental_pay_visible=(RelativeLayout) findViewById(R.id.carrental_pay_visible);
		carrental_pay.setOnClickListener(listener);
		carrental_ordertypename=(TextView) findViewById(R.id.carrental_ordertypename);
		// An unchecked cast; the extra must be a non-empty list, and only element 0 is read.
		orderList=(ArrayList<OrderBean>)getIntent().getSerializableExtra("orderList");
		orderstatename=orderList.get(0).getOrderstatename();
		ordertotal=orderList.get(0).getOrdertotal();
		orderid=orderList.get(0).getOrderid();
		cname=orderList.get(0).getCname();
		cstart=orderList.get(0).getCstart();
		cend=orderList.get(0).getCend();
		createdtime=orderList.get(0).getCreatedtime();
		order_status=orderList.get(0).getOrderstate();
		ordertypename=orderList.get(0).getOrdertypename();
		// The order's Premark field supplies the expected departure time shown below.
		start_time=orderList.get(0).getPremark();
		carrental_ordertypename.setText(ordertypename);
		predicttime.setText("预计出发时间："+start_time);
		statename.setText(orderstatename);
		// The total string gets "元" appended, so "30" shows as "30元".
		money.setText(ordertotal+"元");
		order_id.setText(orderid);
		fare_name.setText(cname);
		cstart_text.setText(cstart);
		cend_text.setText(cend);
		createtime.setText(createdtime);
		// Only state "0401" reveals the pay bar; any other state leaves the layout's default
		// visibility.
		if(order_status.equals("0401")){
			carrental_pay_visible.setVisibility(View.VISIBLE);
		}
	}
	
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.order_carrental_back:
				finish();
				break;
			// PhoneOrderActivity reads "ordername", "money" and "orders_id"; finish() follows so
			// Back does not return to this detail screen.
			case R.id.carrental_pay: {
				Intent intent=new Intent();
				intent.setClass(mContext, PhoneOrderActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("ordername", "租车付款");
				intent.putExtra("money", ordertotal);
				intent.putExtra("orders_id", orderid);
				startActivity(intent);
				finish();
				break;
			}
			default:
				break;
			}
		}
	};
}
