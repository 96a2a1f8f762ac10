/*
 * Edits an address entry whose id and current values arrive through the intent, then submits the
 * change with VolleyAquire.editContact using type "1". The region is not typed in: it is picked in
 * CitySelectActivity, and the picked value is kept in myAddress and submitted. Street and details
 * are read from the two text fields at submit time, and uid comes from the "shared" preferences. A
 * "01" response closes the screen, and any other response shows a toast.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquire;
import com.mrwujay.cascade.activity.CitySelectActivity;

import org.json.JSONObject;

public class EditAddressActivity extends Activity {

	private Context mContext;
	private EditText edit_street, edit_details;
	private ImageView mback;
	private TextView edit_region;
	private Button edit_submit;
	public static final String LOG = "EditAddressActivity";
	private String uid;
	private SharedPreferences sharedPreferences;
	/**
	 * Request code for the city picker.
	 */
	public static final int CITY = 0;
	/**
	 * Starts as the region passed in and is replaced by each picker result. Submit always sends
	 * this value, not the region view's text.
	 */
	private String myAddress;
	private String nameString;
	private String idnumString;
	private String phoneString;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_address);
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		mContext = this;
		initView();
	}

	private void initView() {
		mback = (ImageView) findViewById(R.id.edit_address_back);
		mback.setOnClickListener(clickListener);
		edit_region = (TextView) findViewById(R.id.edit_address_region);
		edit_region.setOnClickListener(clickListener);
		edit_street = (EditText) findViewById(R.id.edit_address_street);
		edit_details = (EditText) findViewById(R.id.edit_address_details);
		edit_submit = (Button) findViewById(R.id.edit_address_submit);
		edit_submit.setOnClickListener(clickListener);
		
		Intent intent=getIntent();
		id=intent.getStringExtra("id");
		nameString=intent.getStringExtra("name");
		idnumString=intent.getStringExtra("idnum");
		phoneString=intent.getStringExtra("phone");
		// The contact-style extras are reused for address parts: "name" holds the region, "idnum"
		// the street and "phone" the details.
		myAddress=nameString;
		edit_region.setText(nameString);
		edit_street.setText(idnumString);
		edit_details.setText(phoneString);
		
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.edit_address_back:
				finish();
				break;
			case R.id.edit_address_region:
				Intent i = new Intent(mContext, CitySelectActivity.class);
				startActivityForResult(i, CITY);
				break;
			case R.id.edit_address_submit:
				String streetString = edit_street.getText().toString().trim();
				// This local hides the phoneString field, which keeps the value from the intent.
				String phoneString = edit_details.getText().toString().trim();
				Log.d("提交地址", streetString+phoneString);
				editAddress(id,myAddress,streetString,
						phoneString, "1", uid);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked, so any RESULT_OK return updates the region whatever the
		// request code was.
		switch (resultCode) {
		case Activity.RESULT_OK:
			Bundle bundle = new Bundle();
			bundle = data.getExtras();
			myAddress = bundle.getString("address");
			edit_region.setText(myAddress);
		// The RESULT_OK case has no break and falls through to default, which only breaks.
		default:
			break;
		}
	}

	// 编辑地址
	public void editAddress(String id, String region, String street,
			String details, String type, String uid) {
		// The log reads the myAddress field, and the only caller passes that same value as region.
		Log.d("编辑地址方法", myAddress+street+details);
		VolleyAquire.editContact(id, region, street, details, type, uid,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Only "01" counts as success. finish then returns to the previous screen
						// without setting a result.
						if (response.optString("result").equals("01")) {
							finish();
							Log.d("Address", "成功" + response.toString());
						} else {
							// The toast shows the response value under the key "wushuju " as
							// written, and optString yields "" when that key is absent.
							Toast.makeText(mContext, response.optString("wushuju "), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(mContext, "这里请求错误",
								Toast.LENGTH_SHORT).show();
					}
				});
	}
}
