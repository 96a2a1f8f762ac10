/*
 * Shows a utility bill order handed over in the launching Intent and lets the user pay it from the
 * account balance. The pay button shows a progress dialog and calls Yu_e, which sends the stored
 * user id and the order id through VolleyAquire.Yu_e_Order. The dialog field is shared by the
 * click handler and the response callbacks, which dismiss it. A result of "01" returns the extra
 * ok="ok" to the caller and finishes, while "04" opens CashRechargeActivity with the returned
 * balance. The back and cancel buttons return ok="no", and every path that finishes hands the
 * caller LocallWebActivity.REQUEST_PAY as the result code.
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
import com.lanlatec.bean.WaterOrder;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.utils.NetWorkUtils;
import com.easemob.helpdeskdemo.utils.PageChangedManager;

import org.json.JSONObject;

/**
 * 完善订单信息
 * 
 */
public class WaterOrderActivity extends Activity {
	private Context mContext;//上下文
    /**
     * Request code for the recharge screen, which is started when the server reports a short
     * balance.
     */
    private int REQUEST_RECHARG = 5555;//充值
    private Button btn_TopUp;
    private Button btn_withdrawal;
    
    private TextView water_provinces;      //省
    private TextView water_city;           //市
    private TextView water_type;           //水费/电费/气费
    private TextView water_unit;           //供电单位中文
    private TextView water_pricertype;     //用户类型//居民用等级
    private TextView water_price;          //金额
    private TextView water_huhao;          //户号
    private TextView water_message;        //缴费内容
    
    /**
     * Read from the "phone" extra. When that extra is absent it stays null, the labels keep their
     * layout text and the pay button only shows a toast.
     */
    private WaterOrder waterorder;
    private ImageView back;
  
    /**
     * Created lazily by getProgressDialog and reused for every payment attempt, so each tap resets
     * its message before showing it.
     */
    private ProgressDialog progressDialog;
    private boolean progressShow;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_water_order);
		mContext=this;
		// The cast throws ClassCastException if a Serializable of another type was stored under
		// this key.
		waterorder=(WaterOrder) getIntent().getSerializableExtra("phone");
		initData();
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		back=(ImageView)findViewById(R.id.mine_payorder_back);
		back.setOnClickListener(listener);
	    water_provinces=(TextView)findViewById(R.id.water_provinces);   //省
		water_city=(TextView)findViewById(R.id.water_city);             //市
		water_type=(TextView)findViewById(R.id.water_type);             //水费/电费/气费
		water_unit=(TextView)findViewById(R.id.water_unit);             //供电单位中文
		water_pricertype=(TextView)findViewById(R.id.water_pricertype); //用户类型//居民用等级
		water_price=(TextView)findViewById(R.id.water_price);           //金额
		water_huhao=(TextView)findViewById(R.id.water_huhao);           //户号
		water_message=(TextView)findViewById(R.id.water_message);       //缴费内容
		
		btn_TopUp=(Button)findViewById(R.id.btn_exc);
		btn_withdrawal=(Button)findViewById(R.id.btn_ok);
		btn_TopUp.setOnClickListener(listener);
		btn_withdrawal.setOnClickListener(listener);
		// Each label adds a fixed suffix to the order value; for example, a fee of 50 is shown as
		// "50元" and a product name P as "P:".
		if(waterorder!=null){
			water_provinces.setText(waterorder.getProvincename()+"省  ");
			water_city.setText(waterorder.getCityname()+"市 ");
			water_type.setText(waterorder.getPayproject()+"充值");
			water_unit.setText(waterorder.getPayunitname());
			water_pricertype.setText(waterorder.getPaymodel());
			water_price.setText(waterorder.getFee()+"元");
			water_huhao.setText(waterorder.getAccount()); 
			water_message.setText(waterorder.getProductname()+":");
		}
	}
	/**
	 * 等待
	 */
	private ProgressDialog getProgressDialog() {

		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);

			// Touching outside does not close it, but the back key still cancels it because
			// dialogs are cancelable by default. Cancelling runs the listener below while the
			// request keeps going.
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
	View.OnClickListener listener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// One result Intent is built per click; the back arrow and the cancel button both
			// report ok="no" and close the page.
			Intent intetn=new Intent();
			switch (v.getId()) {
			case R.id.mine_payorder_back:
				intetn.putExtra("ok", "no");
				// The request constant is passed as the result code, so the caller has to compare
				// resultCode with REQUEST_PAY rather than RESULT_OK.
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				finish();
				break;
			case R.id.btn_exc:
				intetn.putExtra("ok", "no");
				setResult(LocallWebActivity.REQUEST_PAY, intetn);
				finish();
				break;
			case R.id.btn_ok:
				// Without an order there is no id to pay, so the click ends after the toast and no
				// dialog is shown.
				if (waterorder == null) {
					Toast.makeText(mContext, "订单不存在", Toast.LENGTH_SHORT).show();
					break;
				}
				progressDialog = getProgressDialog();
				progressDialog.setMessage(getResources().getString(R.string.pay_on_ing));
				progressDialog.show();
				Yu_e(waterorder.getOrderid());
				break;
				
			default:
				break;
			}
		}
	};
	
	/**
	 * 余额支付订单
	 * 
	 * @param order_id
	 *            订单号
	 *
	 */
	private void Yu_e(String order_id) {
		// The user id comes from the app-wide "shared" preferences; when none is stored, the empty
		// string is still sent to the server.
		SharedPreferences sp = PageChangedManager.app.getSharedPreferences(
				"shared", Context.MODE_PRIVATE);
		String uid = sp.getString("uid", "");
		// 获取本地IP地址
		String ip = NetWorkUtils.getLocalIpAddress(this);
		System.out.println("ip地址" + ip);
		VolleyAquire.Yu_e_Order(uid, order_id, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// Dismissed before the result is inspected, so the dialog closes whatever code
				// comes back.
				progressDialog.dismiss();
				System.out.println("余额支付返回" + response.toString());
				// optString yields an empty string when "result" is missing, so such a response
				// falls to the last branch; "04" means the balance is too low.
				if (response.optString("result").equals("04")) {
					Toast.makeText(mContext, "您的余额不足哦", Toast.LENGTH_SHORT).show();
					//调用充值页面
					String blance=response.optString("balance");
					Intent intent = new Intent();
					intent= new Intent(mContext, CashRechargeActivity.class);
					// If CashRechargeActivity is already in the task, the activities above it are
					// closed and it is brought to the front.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("ordername", "余额充值");
					// The server's "balance" field is passed on as "money" unchanged.
					intent.putExtra("money", blance);
					startActivityForResult(intent, REQUEST_RECHARG);
				}
				else if (response.optString("result").equals("01")) {
					Toast.makeText(mContext, "支付成功！", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent();
					intent.putExtra("ok", "ok");
					setResult(LocallWebActivity.REQUEST_PAY, intent);
					finish();
				} else {
					System.out.println("余额出错");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network error, the dialog is closed with a message and the page stays open,
				// so the user can tap pay again.
				progressDialog.dismiss();
				Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
				System.out.println("error" + error.toString());
			}
		});

	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
