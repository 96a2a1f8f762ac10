/*
 * Confirms a phone recharge order and pays it from the account balance. The OrderPhone passed
 * under the "phone" extra fills the order id, phone, region and price views. The back and cancel
 * buttons close with result code 1002 and "ok"="no". The pay button shows a progress dialog and
 * calls Yu_e. Yu_e's Volley callbacks dismiss the dialog and then either close with "ok"="ok",
 * send the user to CashRechargeActivity when the balance is short, or report the error.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.OrderPhone;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.utils.NetWorkUtils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

public class PayOrderActivity extends Activity {
	private TextView text;
	private TextView phone;
	private TextView adress;
	private TextView price;
    private Button btn_withdrawal;
    private Button btn_TopUp;
    private Context mContext;
    private boolean  progressShow;
    private ImageView back;
    /**
     * Request code for the balance recharge screen, which opens when payment fails for lack of
     * funds.
     */
    private int REQUEST_RECHARG = 5555;
    private OrderPhone orderphone;
    private ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		this.setContentView(R.layout.activity_pay_order);
		mContext = this;
		System.out.println("PayOrderActivity:"+this.getCallingActivity());
		// This is null when the caller put no OrderPhone under "phone". The views then keep their
		// layout text, and paying is refused.
		orderphone = (OrderPhone) getIntent().getSerializableExtra("phone");
		initData();
	}
	
	private void initData() {
		//返回按钮
		back = (ImageView) this.findViewById(R.id.mine_payorder_back);
		back.setOnClickListener(listener);
	    text = (TextView) this.findViewById(R.id.payorder_text);
	    phone = (TextView) this.findViewById(R.id.payorder_phone);
	    adress = (TextView) this.findViewById(R.id.payorder_adress);
	    price = (TextView) this.findViewById(R.id.payorder_price);
	    btn_TopUp = (Button) this.findViewById(R.id.btn_exc);
	    btn_withdrawal = (Button) this.findViewById(R.id.btn_ok);
	    btn_TopUp.setOnClickListener(listener);
	    btn_withdrawal.setOnClickListener(listener);
	    if (orderphone != null) {
		    text.setText(orderphone.getOrderid());
	        phone.setText(orderphone.getPhone());
	        adress.setText(orderphone.getBelong());
	        price.setText(orderphone.getPrice());
	}
	    
   }
	//点击事件
	View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intetn = new Intent();
			switch (v.getId()) {
			case R.id.mine_payorder_back:
			  intetn.putExtra("ok", "no");
			  // Every exit in this listener uses result code 1002 and reports the outcome through
			  // the "ok" extra. The system back key sets no result, so in that case the caller
			  // gets RESULT_CANCELED.
			  PayOrderActivity.this.setResult(1002,intetn);
			  PayOrderActivity.this.finish();
				break;
				//取消支付
			case R.id.btn_exc:
				 
				 intetn.putExtra("ok", "no");
				  PayOrderActivity.this.setResult(1002,intetn);
				  PayOrderActivity.this.finish();
			      break;
			      //余额支付
			case R.id.btn_ok:
				 // Without an order there is nothing to pay, so no dialog is shown and no request
				 // is sent.
				 if (orderphone == null) {
					 Toast.makeText(mContext, "订单不存在", Toast.LENGTH_SHORT).show();
					 break;
				 }
				 // The dialog is shown before the request is made so that both Volley callbacks
				 // can dismiss it.
				 progressDialog = getProgressDialog();
				 progressDialog.setMessage(getResources()
	                        .getString(R.string.pay_on_ing));
				 progressDialog.show();
				 Yu_e(orderphone.getOrderid());
				break;
		}

	     }
	};
	
  private ProgressDialog getProgressDialog() {
      // The dialog is created once and reused across taps. It cannot be closed by touching outside
      // it, only by the back key or by dismiss in the callbacks.
      if (progressDialog == null) {  
          progressDialog = new ProgressDialog(this);
          progressDialog.setCanceledOnTouchOutside(false);
          progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){

              @Override
              public void onCancel(DialogInterface arg0) {
                  progressShow = false;
        
              }
          });
      }
      return progressDialog;
  }
  
  /**
   * 余额支付订单
   * @param order_id
   */
  private void Yu_e(String order_id) {
	  // The uid comes from the "shared" preferences of the application object held by
	  // PageChangedManager, the same file PayMoneyActivity reads. If no uid is stored, an empty
	  // string is sent.
	  SharedPreferences fshared = PageChangedManager.app.getSharedPreferences("shared",
		MODE_PRIVATE);
	   String uid = fshared.getString("uid", "");
	   String ip = NetWorkUtils.getLocalIpAddress(this);//获取手机ip地址
		System.out.println("ip地址"+ip);
	   
	   VolleyAquire.Yu_e_Order(uid, order_id, new Response.Listener<JSONObject>() {

		@Override
		public void onResponse(JSONObject object) {
			// The dialog is dismissed first so the spinner goes away whatever the result is.
			progressDialog.dismiss();
			System.out.println("余额支付返回"+object.toString());
			if(object.optString("result").equals("04")){
				Toast.makeText(mContext, "您的余额不足哦", Toast.LENGTH_SHORT).show();
				// The server's current balance is passed on as the "money" extra of the recharge
				// screen.
				String blance = object.optString("balance");
				Intent intent = new Intent();
				intent = new Intent(mContext,
						CashRechargeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				intent.putExtra("ordername", "余额充值");
				intent.putExtra("money", blance);//当前余额
				// This activity stays open underneath, so after recharging the user can tap pay
				// again.
				startActivityForResult(intent, REQUEST_RECHARG);
			}
			 // Only result "01" reports success and closes with ok=ok. Every other result
			 // but "04" is only logged.
			 else if(object.optString("result").equals("01")){
				 Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT).show();
	               Intent intent = new Intent();
	               intent.putExtra("ok", "ok");
	               PayOrderActivity.this.setResult(1002,intent);
	               PayOrderActivity.this.finish();
			}else{
				System.out.println("余额出错");
			}
		}
	}, new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			progressDialog.dismiss();
			Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
			System.out.println("error"+error.toString());
		}
	});
	
  }
  
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
