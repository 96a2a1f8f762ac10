/*
 * Shows the signed-in user's point balance and opens the points detail screen on request. onCreate
 * reads uid from the "shared" preferences and wires the back button and the points row to one
 * listener. It then calls seach to ask the server for the balance. A "01" reply with a pd object
 * stores userpoints in total and shows it; a network error shows a toast.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquire;

import org.json.JSONObject;

/**
 * 我的积分
 */
public class IntegralActivity extends Activity {
	private ImageView back;
	private RelativeLayout jf_layout;
	private TextView textView1;
	private String uid;
	/**
	 * Null until a successful reply arrives, then holds the balance text exactly as the server
	 * sent it.
	 */
	private String total;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//属于无titie的
		setContentView(R.layout.activity_integral);
		//我的积分
		back= (ImageView) this.findViewById(R.id.mine_jf_back);
		textView1=(TextView) findViewById(R.id.textView1);
		jf_layout=(RelativeLayout) this.findViewById(R.id.mine_jf);
		jf_layout.setOnClickListener(listener);
		back.setOnClickListener(listener);
		// Empty string when no login has stored a uid; it is sent to the server as is.
		uid=this.getSharedPreferences("shared", MODE_PRIVATE).getString("uid", "");
		seach();
	}
	/**
	 * 监听事件
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			switch (v.getId()) {
			case R.id.mine_jf_back:
				//返回键
				finish();
				break;

			case R.id.mine_jf:
				//积分明细
				if("0".equals(total)){
					Toast.makeText(IntegralActivity.this, "您目前还没有积分哦", Toast.LENGTH_SHORT).show();
				}else{
					intent.setClass(IntegralActivity.this,IntegralMessageActivity.class);
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 查询
	 */
	private void seach(){
		VolleyAquire.getIntegral(uid, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				String result = jsonObject.optString("result");
				if(result.equals("01")){
					JSONObject jsondata = jsonObject.optJSONObject("pd");
					// A "01" reply lacking pd leaves both total and the label unchanged.
					if (jsondata!=null) {
						total=jsondata.optString("userpoints");
						textView1.setText(jsondata.optString("userpoints"));
					}
				}}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Toast.makeText(IntegralActivity.this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
