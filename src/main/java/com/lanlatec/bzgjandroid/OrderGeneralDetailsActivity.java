/*
 * Shows one general order handed over by the launching screen and lets the user go back or pay for
 * it. onCreate inflates the layout and calls initView. initView connects both clickable views to
 * the shared listener, reads the first OrderBean from the serialized "orderList" extra and fills
 * the text views. The pay bar is made visible only for state "0401". Tapping pay forwards the
 * order's remark, total and id to PhoneOrderActivity and closes this screen.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatec.bean.OrderBean;

import java.util.ArrayList;

public class OrderGeneralDetailsActivity extends Activity {
	/**
	 * These fields are filled once in initView from the first bean, and the pay click handler
	 * reads them afterwards.
	 */
	private String orders_total;
	private Context mContext;
	private TextView creatTimeText,general_orderdetail,general_statename,recharge_number,general_orderid;
	private String createdtime,orderdetail,orderid,order_status,orderstatename;
	private ArrayList<OrderBean>orderList=new ArrayList<OrderBean>();
	private ImageView mback;
	private Button general_pay;
	private RelativeLayout general_pay_visible;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ordergeneral_details);

		mContext=this;
		initView();
	}

	private void initView() {
		mback=(ImageView) findViewById(R.id.mine_order_general_back);
		mback.setOnClickListener(listener);
		recharge_number=(TextView) findViewById(R.id.mine_order_general_money);
		creatTimeText=(TextView) findViewById(R.id.general_creatTime);
		general_orderdetail=(TextView) findViewById(R.id.general_orderdetail);
		general_statename=(TextView) findViewById(R.id.general_statename);
		general_orderid=(TextView) findViewById(R.id.general_orderid);
		general_pay=(Button) findViewById(R.id.general_pay);
		general_pay_visible=(RelativeLayout) findViewById(R.id.general_pay_visible);
		general_pay.setOnClickListener(listener);
		// The extra must be a non-empty ArrayList of OrderBean. If the extra is missing, the
		// toString call below throws; if the list is empty, get(0) throws.
		orderList=(ArrayList<OrderBean>) getIntent().getSerializableExtra("orderList");
		Log.d("传过来的都是啥数据啊啊啊 ", orderList.toString());
		orderid=orderList.get(0).getOrderid();
		order_status=orderList.get(0).getOrderstate();
		orderstatename=orderList.get(0).getOrderstatename();
		orders_total=orderList.get(0).getOrdertotal();
		createdtime=orderList.get(0).getCreatedtime();
		orderdetail=orderList.get(0).getPremark();
		general_orderdetail.setText(orderdetail);
		general_orderid.setText(orderid);
		// The total gets the 元 suffix, so a total of "30" shows as "30元".
		recharge_number.setText(orders_total+"元");
		creatTimeText.setText(createdtime);
		general_statename.setText(orderstatename);
		// order_status must be non-null here. For any other state the pay bar keeps whatever
		// visibility the layout gives it.
		if(order_status.equals("0401")){
			general_pay_visible.setVisibility(View.VISIBLE);
		}
	}

	OnClickListener listener =new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.general_pay:
				Log.d("通用订单付款", orderid);
				Intent intent=new Intent();
				intent.setClass(mContext, PhoneOrderActivity.class);
				// With CLEAR_TOP, an existing PhoneOrderActivity in the task is reused and the
				// activities above it are removed. finish() below then drops this screen, so back
				// does not return to it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.putExtra("ordername",orderdetail);
				intent.putExtra("money",orders_total);
				intent.putExtra("orders_id", orderid);
				startActivity(intent);
				finish();
				break;
			case R.id.mine_order_general_back:
				finish();
				break;
			default:
				break;
			}
		}
	};

}
