/*
 * Screen for adding an invoice title. It sends one name through the same VolleyAquire.addContacts
 * call that addresses use. The name goes in the region slot, street and details are empty, and
 * type is "2", where addresses use "1". initView reads the stored user id and wires the listener.
 * Submit sends the request only when the trimmed name is not empty. A "01" reply closes the
 * screen, any other reply shows its raw JSON, and a failure shows a generic error toast.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquire;

import org.json.JSONObject;

/**
 * 新增抬头
 * 
 */
public class AddTitleActivity extends Activity {

	public static final String LOG = "AddTitleActivity";
	public static final int CITY = 0;

	private EditText add_title;//名称
	private ScrollView add_title_scroll;
	private Button submit;
	private Context mContext;
	private String uid;// 用户ID
	private ImageView mback;
	private Handler mHandler=new Handler();
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_title);
		mContext = this;
		initView();
	}

	private void initView() {
		SharedPreferences sharedPref = getSharedPreferences("shared",
				Context.MODE_PRIVATE);
		uid = sharedPref.getString("uid", "");
		// 返回
		mback = (ImageView) findViewById(R.id.add_title_back);
		mback.setOnClickListener(clickListener);

		// 名称
		add_title = (EditText) findViewById(R.id.add_title_name);
		// Taps on the name field are caught so the scroll view can be moved to its bottom.
		add_title.setOnClickListener(clickListener);

		// 提交
		submit = (Button) findViewById(R.id.add_title_submit);
		submit.setOnClickListener(clickListener);
		//点击弹出键盘
		add_title_scroll=(ScrollView) findViewById(R.id.add_title_scroll);
	}

	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.add_title_back:
				finish();
				break;
			case R.id.add_title_name:// 名称

				// Posted 10 ms later, so the scroll runs after the click has been handled.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						 add_title_scroll.fullScroll(ScrollView.FOCUS_DOWN);

					}
	       	    }, 10);
				break;

			case R.id.add_title_submit:// 新增
				System.out.println("uid"+uid);
				String add_title_name = add_title.getText().toString()
						.trim();
				// An empty or whitespace-only name skips the request and gives no feedback.
				if (!add_title_name.equals("")) {
					addTitle(uid, add_title_name, "", "", "2");
				}
				break;
			}
		}
	};

	/**
	 * 增加发票抬头
	 */
	public void addTitle(String id,String region,String street,String details,String type){
		VolleyAquire.addContacts(id,region,street,details,type, new Response.Listener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				if(response.optString("result").equals("01")){
					finish();
					System.out.println(response.toString());
				}else{
					// Shows the whole response JSON as the message, not a specific field.
					Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
			}
		});
		
	}

}
