/*
 * Shows the details of one utility bill order passed in the launching intent and lets the user go
 * on to pay it. initView reads the first OrderBean of the "orderList" extra into string fields,
 * fills the text views from them, and shows the pay bar only for the status "0401". The shared
 * click listener then does one of two things: it forwards the stored type, total and order id to
 * PhoneOrderActivity, or it just closes the screen.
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

//水电费详情界面

public class OrderUtilityExpenseDetailsActivity extends Activity {
	
	private Context mContext;
	private TextView company,project,statename,money,account,total,createtime;//公司名,充值项目,账单标志,金额,账户列表,充值金额,创建时间
	private ImageView mback;//返回
	private Button utilityexpense_pay;//支付水电费
	private RelativeLayout utilityexpense_pay_visible;//支付水电费布局，是否显示支付按钮
	private String orders_total,createtime1,productname,type,order_status,account1,orderstatename,orderid;//价格，创建时间，公司名，充值项目，账单状态，账户列表，账单标志，订单号
	private ArrayList<OrderBean> orderList = new ArrayList<OrderBean>();//水电费详情信息 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		setContentView(R.layout.activity_order_utilityexpense_details);
		mContext = this;
	
		initView();
	
	}
	
	private void initView() {

		mback = (ImageView) findViewById(R.id.order_utilityexpense_back);
		mback.setOnClickListener(listener);
		company = (TextView)findViewById(R.id.utilityexpense_company);//公司名
		project = (TextView)findViewById(R.id.utilityexpense_project);//充值项目
		money = (TextView)findViewById(R.id.order_utilityexpense_money);//金额
		account = (TextView)findViewById(R.id.utilityexpense_account);//账户列表
		total = (TextView)findViewById(R.id.utilityexpense_total);//充值金额
		statename = (TextView)findViewById(R.id.utilityexpense_statename);//账单标志
		createtime = (TextView)findViewById(R.id.utilityexpense_createtime);//创建时间
		utilityexpense_pay = (Button)findViewById(R.id.utilityexpense_pay);
		utilityexpense_pay_visible = (RelativeLayout)findViewById(R.id.utilityexpense_pay_visible);
		utilityexpense_pay.setOnClickListener(listener);
		
		// The caller must put a non-empty ArrayList of OrderBean under "orderList". Only element 0
		// is read, and any further entries are ignored.
		orderList = (ArrayList<OrderBean>)getIntent().getSerializableExtra("orderList");
		orderstatename = orderList.get(0).getOrderstatename();//账单标志
		orders_total = orderList.get(0).getOrdertotal();//金额
		createtime1 = orderList.get(0).getCreatedtime();//创建时间
		productname = orderList.get(0).getUproductname();//水电费公司名
		type = orderList.get(0).getCtype();//充值项目
		order_status = orderList.get(0).getOrderstate();//账单状态
		account1 = orderList.get(0).getUaccount();//账户列表
		orderid = orderList.get(0).getOrderid();//订单号
		
		statename.setText(orderstatename);
		// The amount and the recharge total both show the same order total with the yuan suffix,
		// so "35.5" is displayed as "35.5元" in both views.
		money.setText(orders_total+"元");
		total.setText(orders_total+"元");
		createtime.setText(createtime1);
		company.setText(productname);
		project.setText(type);
		account.setText(account1);
	
		//判断是否显示支付按钮
		if(order_status.equals("0401")){
			// This is reached only for the exact status string "0401". Any other status leaves the
			// pay bar with whatever visibility the layout gives it.
			utilityexpense_pay_visible.setVisibility(View.VISIBLE);
		}

	}
	
	
	/*
	 * 点击事件
	 */
		View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent1;
				switch (v.getId()) {
				case R.id.utilityexpense_pay://支付水电费
					
					intent1 = new Intent();
					intent1.setClass(mContext, PhoneOrderActivity.class);
					// If PhoneOrderActivity is already in the task, CLEAR_TOP closes every
					// activity above it before it is delivered, so the back stack does not keep
					// growing.
					intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					// The payment title is the recharge item followed by "付款", so an item "X"
					// gives the title "X付款".
					intent1.putExtra("ordername", type+"付款");
					intent1.putExtra("money", orders_total);
					intent1.putExtra("orders_id", orderid);
					
					startActivity(intent1);
					// The detail screen closes right after handing off, so coming back from the
					// payment screen does not land on it again.
					OrderUtilityExpenseDetailsActivity.this.finish();
					break;
				case R.id.order_utilityexpense_back:
					OrderUtilityExpenseDetailsActivity.this.finish();
					break;  
				
				default:
					break;
				}
			}
		};
	
}
