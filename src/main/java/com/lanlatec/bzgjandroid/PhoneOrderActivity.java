/*
 * Shows an order's name, number and amount from the "ordername", "orders_id" and "money" extras.
 * The pay button wraps them in an OrderPhone for PayOrderActivity. onActivityResult closes this
 * screen only after a successful payment. When this screen was opened for a result, it forwards
 * PayOrderActivity's data with code 1002.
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
import android.widget.TextView;

import com.lanlatec.bean.OrderPhone;

/**
 * 订单支付：显示订单名称、订单号和金额，余额支付交给 PayOrderActivity。
 */
public class PhoneOrderActivity extends Activity {
	private Context mContext;
	private ImageView back;
	private TextView order_name; //订单名称
	private TextView order_id; //订单号
	private TextView order_money; //订单金额
	private Button btn_pay; //余额支付
	private String ordername;
	private String money;
	private String orders_id;
	/**
	 * PayOrderActivity 的请求码，它的返回码也是 1002，"ok" 为 "ok" 时支付成功。
	 */
	private final static int REQUEST_PAY = 1002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		setContentView(R.layout.activity_phone_order);
		mContext = this;
		Intent intent = getIntent();
		ordername = intent.getStringExtra("ordername");
		money = intent.getStringExtra("money");
		orders_id = intent.getStringExtra("orders_id");
		initView();
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.phone_order_back);
		back.setOnClickListener(listener);
		order_name = (TextView) findViewById(R.id.phone_order_name);
		order_id = (TextView) findViewById(R.id.phone_order_id);
		order_money = (TextView) findViewById(R.id.phone_order_money);
		btn_pay = (Button) findViewById(R.id.phone_order_pay);
		btn_pay.setOnClickListener(listener);
		order_name.setText(ordername);
		order_id.setText(orders_id);
		// The amount is shown as given with 元 appended, so "30" becomes 30元 and a missing extra
		// shows null元.
		order_money.setText(money + "元");
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.phone_order_back:
				finish();
				break;
			case R.id.phone_order_pay: //余额支付
				OrderPhone orderPhone = new OrderPhone();
				orderPhone.setOrderid(orders_id);
				orderPhone.setPrice(money);
				// The order name is stored in OrderPhone's type field.
				orderPhone.setType(ordername);
				Intent intent = new Intent(mContext, PayOrderActivity.class);
				intent.putExtra("phone", orderPhone);
				startActivityForResult(intent, REQUEST_PAY);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 支付成功才关闭；取消或返回（"ok" 为 "no"）留在本页，可再次支付
		if (requestCode == REQUEST_PAY && data != null
				&& "ok".equals(data.getStringExtra("ok"))) {
			// getCallingActivity is non-null only when this screen was started with
			// startActivityForResult, so a plain start just finishes.
			if (getCallingActivity() != null) {
				// Passing PayOrderActivity's intent along lets a caller that checks resultCode
				// 1002 read the same "ok" extra.
				setResult(1002, data);
			}
			finish();
		}
	}
}
