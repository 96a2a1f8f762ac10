/*
 * Shows the signed-in user's wallet balance and links to the cash and bank-card screens. The
 * lanlatec_id that login saved in the "shared" preferences is read once in onCreate and used to
 * fetch the wallet through VolleyAquireGet. The reply's "total" fills the cash label and is kept
 * in cash_num, which is passed on when the cash screen opens. The fetch runs in onCreate and again
 * in every onResume, so the figure refreshes when the user returns from the other screens.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquireGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包页面
 * 
 */
public class WalletActivity extends Activity {
	public static final String LOG = WalletActivity.class.getSimpleName();

	/**
	 * Request code for the cash screen, matched in onActivityResult.
	 */
	private static final int REQUEST_CASH = 34;
	
	private Context mContext;
	private ImageView mine_wallet_back;

	private TextView cash;
	private SharedPreferences sharedPreferences;
	private RelativeLayout LinearmyCash;
	private RelativeLayout LinearMyBankcard;
	private String lanlatec_id;
	private String cash_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wallet);
		mContext = this;
		sharedPreferences = getSharedPreferences("shared", Context.MODE_PRIVATE);
		// With no login saved this is "", and the wallet request is still sent with it.
		lanlatec_id = sharedPreferences.getString("lanlatec_id", "");
		initView();
		initDate(lanlatec_id);
	}

	private void initView() {
		mine_wallet_back = (ImageView) findViewById(R.id.mine_wallet_back);
		LinearmyCash = (RelativeLayout) findViewById(R.id.LinearmyCash);
		LinearMyBankcard = (RelativeLayout) findViewById(R.id.LinearMyBankcard);
		cash = (TextView) findViewById(R.id.mine_wallet_cash);
		
		mine_wallet_back.setOnClickListener(listener);
		LinearmyCash.setOnClickListener(listener);
		LinearMyBankcard.setOnClickListener(listener);
	}

	private void initDate(String lanlatec_id) {
		// Volley delivers these callbacks on the main thread, so the label is set directly.
		VolleyAquireGet.getWalletByBZid(lanlatec_id, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d("钱包返回数据", "" + response);
				// Any result other than "01" leaves both the label and cash_num unchanged; a
				// missing "total" shows "".
				if (response.optString("result").equals("01")) {
					try {
						JSONObject jsonobject = response
								.getJSONObject("pd");
						cash_num = jsonobject.optString("total");
						cash.setText(cash_num);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
			}
		});
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.mine_wallet_back:
				finish();
				break;
			case R.id.LinearmyCash:
				Intent intent = new Intent(mContext, CashActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// cash_num stays null until the first successful reply, so the cash screen can
				// receive a null extra.
				intent.putExtra("cash_num", cash_num);
				startActivityForResult(intent, REQUEST_CASH);
				break;
			case R.id.LinearMyBankcard:
				Intent intent_band = new Intent(mContext, BankcardActivity.class);
				intent_band.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent_band);
				break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first display requests the wallet twice.
		initDate(lanlatec_id);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The REQUEST_CASH case takes no action; the balance is refreshed by onResume instead.
		switch (requestCode) {
		case REQUEST_CASH:
			
			break;
		}
	}
	
}
