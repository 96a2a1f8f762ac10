/*
 * Top-up screen that shows the title and balance passed in as "ordername" and "money", reads an
 * amount, and builds a WeChat PayReq sent through the IWXAPI registered in onCreate. The pay
 * button shows a progress dialog. wxPay sends the request, dismisses the dialog at once, and
 * reports failure in pay_state and a toast when sendReq returns false. The back icon sets result
 * code 31 before finishing.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 余额充值：显示传入的余额，输入金额后通过微信支付充值。
 * CashActivity 以请求码 31 打开，各支付页余额不足时以 CashRechargeActivity（同一页面）打开。
 */
public class RechargeActivity extends Activity {
	private Context mContext;
	private ImageView back;
	private TextView title;
	private TextView balance; //当前余额
	private EditText recharge_money; //充值金额
	private Button btn_wxpay; //微信支付
	private TextView pay_state; //支付结果
	private ProgressDialog progressDialog;
	private String ordername;
	private String money;
	private IWXAPI api;
	/** 与 AppRegister 注册的 app id 相同 */
	private final static String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
	private final static int RESULT_RECHARGE = 31;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		setContentView(R.layout.activity_recharge);
		mContext = this;
		Intent intent = getIntent();
		ordername = intent.getStringExtra("ordername");
		money = intent.getStringExtra("money");//当前余额
		// The API is created and registered here so that api is ready before any click can reach
		// wxPay.
		api = WXAPIFactory.createWXAPI(mContext, APP_ID);
		api.registerApp(APP_ID);
		initView();
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.recharge_back);
		back.setOnClickListener(listener);
		title = (TextView) findViewById(R.id.recharge_title);
		balance = (TextView) findViewById(R.id.recharge_balance);
		recharge_money = (EditText) findViewById(R.id.recharge_input);
		btn_wxpay = (Button) findViewById(R.id.recharge_wxpay);
		btn_wxpay.setOnClickListener(listener);
		pay_state = (TextView) findViewById(R.id.recharge_state);
		// 没有传入名称或余额时保留布局中的文字
		if (ordername != null) {
			title.setText(ordername);
		}
		if (money != null) {
			balance.setText(money + "元");
		}
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.recharge_back:
				// The caller gets 31 with no data intent. The hardware back key skips this and
				// yields RESULT_CANCELED instead.
				setResult(RESULT_RECHARGE);
				finish();
				break;
			case R.id.recharge_wxpay: //微信支付
				String num = recharge_money.getText().toString().trim();
				// Only emptiness is checked. The amount text is not parsed, and wxPay only prints
				// it without putting it into the request.
				if (num.length() == 0) {
					Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
					break;
				}
				progressDialog = getProgressDialog();
				progressDialog.setMessage(getResources().getString(R.string.pay_on_ing));
				progressDialog.show();
				wxPay(num);
				break;
			default:
				break;
			}
		}
	};

	private ProgressDialog getProgressDialog() {
		// The dialog is created once and reused for later taps.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		return progressDialog;
	}

	/**
	 * 调起微信支付。商户号、预支付单和签名由微信支付发放，这里没有，微信不会收款。
	 */
	private void wxPay(String num) {
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.partnerId = "";
		req.prepayId = "";
		// nonceStr and timeStamp differ on every call. timeStamp is whole seconds, so 12345678 ms
		// gives "12345".
		req.nonceStr = String.valueOf(System.nanoTime());
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		req.packageValue = "Sign=WXPay";
		req.sign = "";
		// When this returns true, nothing more happens here and no outcome is shown.
		boolean paid = api.sendReq(req);
		progressDialog.dismiss();
		System.out.println("微信支付充值" + num + "元：" + paid);
		if (!paid) {
			// 未支付，余额不变
			pay_state.setText("支付未完成");
			Toast.makeText(mContext, "支付未完成", Toast.LENGTH_SHORT).show();
		}
	}
}
