/*
 * Water-bill payment screen. initData reads a CreateOrder ("user"), a Balance ("balance") and the
 * UserCode and Account strings from the launching Intent, then shows the account details. When the
 * user enters an amount and taps pay, the amount is stored with setFee and creatorder sends every
 * order field through VolleyAquireUnsign.getWaterOrder. On a "01" reply, the new order's id, type
 * and total from the "pd" object are passed to PhoneOrderActivity to be paid. Network errors show
 * a toast.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.Balance;
import com.lanlatec.bean.CreateOrder;
import com.lanlatec.net.VolleyAquireUnsign;

import org.json.JSONObject;

public class BalanceOrderActivity extends Activity {
	private ImageView back;
	
	private Button btn_TopUp; //余额充值按钮
	private Button btn_withdrawal; //立即缴纳费用按钮
	private Context mContext;
	
	private Balance balance;
	
	private TextView balance_balance; //余额
	private TextView balance_id; //水表户号
	private TextView balance_name; //账户名称
	private TextView balance_hetongno; //合同编号
	private TextView balance_time; //合同生效时间
	private TextView balance_no; //水表用户号
	private EditText balance_paymoney; //缴纳费用
	
	private CreateOrder order;
	private String UserCode;
	/**
	 * Account is shown in balance_id, and UserCode in balance_no.
	 */
	private String Account;
	private Button btn_ok;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_balance_order);
		mContext=this;
		initData();
	}
	private void initData(){
		back=(ImageView)findViewById(R.id.mine_payorder_back);
		back.setOnClickListener(listener);
		balance_no=(TextView)findViewById(R.id.balance_no);
		balance_id=(TextView)findViewById(R.id.balance_id);
		balance_name=(TextView)findViewById(R.id.balance_name);
		balance_balance=(TextView)findViewById(R.id.balance_balance);
		balance_hetongno=(TextView)findViewById(R.id.balance_hetongno);
		balance_time=(TextView)findViewById(R.id.balance_time);
		balance_paymoney=(EditText)findViewById(R.id.balance_paymoney);
		btn_ok=(Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(listener);
		
		Intent intent=getIntent();
		order=(CreateOrder) intent.getSerializableExtra("user");
		// The "balance" extra is required, because its getters are called below with no null
		// check. The "user" order has to be present before pay is tapped.
		balance=(Balance) intent.getSerializableExtra("balance");
		UserCode=intent.getStringExtra("UserCode");
		Account=intent.getStringExtra("Account");
		balance_no.setText(UserCode);
		balance_id.setText(Account);
		balance_name.setText(balance.getAccountName());
		balance_balance.setText(balance.getBalance());
		balance_hetongno.setText(balance.getContractNo());
		balance_time.setText(balance.getPayMentDay());
		
		
	}
	OnClickListener listener=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intetn=new Intent();
			
			switch (v.getId()) {
			case R.id.mine_payorder_back:
				finish();
				break;
			case R.id.btn_exc:			//余额充值
				intetn.putExtra("ok", "no");
				setResult(1002, intetn);
				finish();
				break;
			case R.id.btn_ok:			//立即支付
				// An empty or whitespace-only amount only shows a prompt, and no order is created.
				if(balance_paymoney.getText().toString().trim().length()==0){
					Toast.makeText(BalanceOrderActivity.this, "输入缴纳金额", Toast.LENGTH_SHORT).show();
					break;
				}
				// The amount is stored as trimmed text with no numeric check, then the order is
				// created.
				order.setFee(balance_paymoney.getText().toString().trim());
			
				creatorder();
				break;

			default:
				break;
			}
		}
	};
	
	/**
     * 创建水费订单
     */
    private void creatorder(){
    // Sends the stored order fields in this fixed order, with the fee entered on this screen as
    // the last value before the listeners.
    VolleyAquireUnsign.getWaterOrder(order.getProvincename(), order.getProvinceid(),
    		order.getCityname(), order.getCityid(),
    		order.getPayproject(), order.getPayunitname(), order.getPayunitid(), order.getPaymodel(), order.getPaymodelid(),
    		order.getProductname(), order.getProductid(), order.getAccount(), order.getFee(), 
    		new Response.Listener<JSONObject>(){
    			
				@Override
				public void onResponse(JSONObject response) {
					// Replies other than "01" are ignored without any message.
					if(response.optString("result").equals("01")){
				    	System.out.println("积分总值"+response.toString());
				    	if(response.optString("pd")!=null){
				       	 // "pd" describes the created order. Only orders_id, orders_type and
				       	 // order_total are used; the other reads discard their values.
				       	 JSONObject obj=response.optJSONObject("pd");
				       	 obj.optString("user_id");
				       	 String orders_id=obj.optString("orders_id");
				       	 obj.optString("created_time");
				       	 String orders_type=obj.optString("orders_type");
				       	 obj.optString("order_status");
				       	 String order_total=obj.optString("order_total");
				       	Intent intent=new Intent();
			       		intent.setClass(mContext, PhoneOrderActivity.class);
			       		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			       		// The order type is passed as the "ordername" extra.
			       		intent.putExtra("ordername",orders_type);
			       		intent.putExtra("money", order_total);
			       		intent.putExtra("orders_id", orders_id);
			       		// Started without asking for a result, so this screen stays underneath
			       		// PhoneOrderActivity and does not react when payment finishes.
			       		startActivity(intent);
				       	 
				       }
				  }
				}
    		
    	}, new Response.ErrorListener() {
    		
    		@Override
    		public void onErrorResponse(VolleyError error) {
    			Toast.makeText(mContext,"请检查网络是否连接", Toast.LENGTH_SHORT).show();
    		}
    	});
    }
}
