/*
 * Screen for adding a contact address. onCreate reads the stored user id, and initView attaches a
 * single click listener to the back icon, the region label, the submit button and the scroll view.
 * Tapping the region opens CitySelectActivity for a result, and onActivityResult keeps the
 * returned "address" extra in myAddress and shows it. Submit sends the user id, region, trimmed
 * street and trimmed details with type "1" through VolleyAquire.addContacts. The screen closes
 * only when the reply's "result" is "01", and a network error shows a toast.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquire;
import com.mrwujay.cascade.activity.CitySelectActivity;

import org.json.JSONObject;

/**
 * 新增地址
 * 
 */
public class AddAddressActivity extends Activity {

	public static final String LOG = "AddAddressActivity";
	/**
	 * Request code for the city picker. onActivityResult does not check it.
	 */
	public static final int CITY = 0;

	private EditText add_street;// 街道
	private EditText add_details;// 详细地址
	private TextView add_region;// 地区
	private Button submit;
	private Context mContext;
	private String uid;// 用户ID
	/**
	 * Stays null until a region comes back from the picker, and submit is blocked while it is
	 * null.
	 */
	private String myAddress;// 地区信息
	private ImageView mback;
	private Handler mHandler=new Handler();
	private ScrollView add_address_scroll;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_address);
		mContext = this;
		SharedPreferences sharedPref = getSharedPreferences("shared",
				Context.MODE_PRIVATE);
		// Falls back to an empty string when no user id is stored, and that empty id is then sent
		// with the request.
		uid = sharedPref.getString("uid", "");
		initView();
	}

	private void initView() {
		// 返回
		mback = (ImageView) findViewById(R.id.add_address_back);
		mback.setOnClickListener(clickListener);

		// 地区
		add_region = (TextView) findViewById(R.id.add_address_region);
		add_region.setOnClickListener(clickListener);

		// 街道
		add_street = (EditText) findViewById(R.id.add_address_street);

		// 详细地址
		add_details = (EditText) findViewById(R.id.add_address_details);

		// 提交
		submit = (Button) findViewById(R.id.add_address_submit);
		submit.setOnClickListener(clickListener);

		// 点击弹出键盘
		add_address_scroll=(ScrollView) findViewById(R.id.add_address_scroll);
		add_address_scroll.setOnClickListener(clickListener);
	}

	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.add_address_back:
				finish();
				break;

			case R.id.add_address_region:// 地区
				Intent intent = new Intent(mContext, CitySelectActivity.class);
				AddAddressActivity.this.startActivityForResult(intent, CITY);
				break;

			case R.id.add_address_submit:// 新增
				String add_address_street = add_street.getText().toString()
						.trim();
				String add_address_details = add_details.getText().toString()
						.trim();
				// A tap does nothing until a region has been chosen. Street and details are not
				// checked, so they may be sent as empty strings.
				if (myAddress != null) {
					addAddress(uid, myAddress, add_address_street,
							add_address_details, "1");
				}
				break;
			case R.id.add_address_scroll:
				// The 10 ms delay lets the current click finish before the view scrolls to its
				// bottom.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						 add_address_scroll.fullScroll(ScrollView.FOCUS_DOWN);

					}
	       	    }, 10);
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only RESULT_OK is handled. If the picker is cancelled, the region chosen earlier is
		// kept.
		if (resultCode == RESULT_OK) {
			myAddress = data.getExtras().getString("address");
			add_region.setText(myAddress);
		}

	}
	
	/**
	 * 增加联系人地址
	 */
	public void addAddress(String id,String region,String street,String details,String type){
		VolleyAquire.addContacts(id,region,street,details,type, new Response.Listener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				// Any result other than "01" is ignored, so the screen stays open and shows no
				// message.
				if(response.optString("result").equals("01")){
					finish();
					Log.d(LOG, response.toString());
			    }
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
			}
		});
		
	}

}
