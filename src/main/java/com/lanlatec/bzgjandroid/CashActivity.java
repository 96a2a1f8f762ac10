/*
 * Loads the wallet total for the stored id once, in onCreate, and keeps it in cash_num, which the
 * recharge button then passes on as "money". Each button first swaps the background and text
 * colours of the pair to mark itself as pressed, then opens its screen. When the recharge screen
 * returns, this screen closes.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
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
import com.lanlatec.net.VolleyAquireGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallet screen. It shows the total balance for the stored lanlatec_id and leads to the recharge and
 * consumption-detail screens.
 */
public class CashActivity extends Activity{
	private Context mContext;
	private ImageView back;
	private TextView cash;
	private Button btn_TopUp,btn_withdrawal;
	/**
	 * Request code that marks the recharge screen's return in onActivityResult.
	 */
	private final static int REQUEST_RECHARGE=31;
	private SharedPreferences sharedPreferences;
    /**
     * cash_num stays null until a wallet response with result "01" arrives, so tapping recharge
     * before that passes a null "money" extra.
     */
    private String cash_num,lanlatec_id;
	
	View.OnClickListener listener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.mine_Cash_back:
				finish();
				break;
			case R.id.btn_TopUp:
				// Marks recharge as selected with xianjin_03 and white text and resets the other
				// button to xianjin_05 and red text; the withdrawal case does the reverse.
				btn_TopUp.setBackgroundDrawable(getResources().getDrawable(
					    R.drawable.xianjin_03));
				btn_withdrawal.setBackgroundDrawable(getResources().getDrawable(
					    R.drawable.xianjin_05));
				btn_TopUp.setTextColor(getResources().getColor(R.color.common_white));
				btn_withdrawal.setTextColor(getResources().getColor(R.color.common_red));

				Intent intent1 = new Intent(mContext, RechargeActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.putExtra("money", cash_num);
				startActivityForResult(intent1, REQUEST_RECHARGE);
				
				break;
			case R.id.btn_withdrawal:
				btn_withdrawal.setBackgroundDrawable(getResources().getDrawable(
					    R.drawable.xianjin_03));
				btn_TopUp.setBackgroundDrawable(getResources().getDrawable(
					    R.drawable.xianjin_05));
				btn_withdrawal.setTextColor(getResources().getColor(R.color.common_white));
				btn_TopUp.setTextColor(getResources().getColor(R.color.common_red));
				// The details screen starts without a request code, so returning from it leaves
				// the wallet open.
				Intent intent = new Intent(mContext, ConsumerDetailsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;

			default:
				break;
			}
			
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cash);
		mContext=this;
		sharedPreferences=getSharedPreferences("shared", MODE_PRIVATE);
		// When lanlatec_id was never stored, an empty string is sent to the request as is.
		lanlatec_id=sharedPreferences.getString("lanlatec_id", "");
		initView();
		initDate(lanlatec_id);

	}
	private void initView() {
		back=(ImageView)findViewById(R.id.mine_Cash_back);
		back.setOnClickListener(listener);
		btn_TopUp=(Button) findViewById(R.id.btn_TopUp);
		btn_withdrawal=(Button) findViewById(R.id.btn_withdrawal);
		btn_TopUp.setOnClickListener(listener);
		btn_withdrawal.setOnClickListener(listener);
		cash=(TextView) findViewById(R.id.mine_cash_num);

	}
	private void initDate(String lanlatec_id){
			VolleyAquireGet.getWalletByBZid(lanlatec_id, new Response.Listener<JSONObject>() {
				
				@Override
				public void onResponse(JSONObject response) {
					// Only "01" updates the display; other result codes change nothing and show no
					// message.
					if (response.optString("result").equals("01")) {
						System.out.println(response.toString());
						try {
							// The total is read from the nested "pd" object and is "" if that
							// field is absent; a missing "pd" throws JSONException, which is
							// printed and leaves the text unchanged.
							cash_num=response.getJSONObject("pd").optString("total");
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
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	switch (requestCode) {
		// resultCode is not checked, so the wallet closes even when the user backs out of the
		// recharge screen.
		case REQUEST_RECHARGE:   //充值转跳关闭此界面
			CashActivity.this.finish();
			break;

		default:
			break;
		}
    }
}
