/*
 * Shows the signed-in user's "mine" screen. It fills the name, number and avatar header from the
 * "shared" preferences and refreshes it from the server through VolleyAquire.getAppuserByUId. A
 * non-empty stored "phone" counts as signed in: the wallet, member, order and personal-info rows
 * open their screens only in that state, and otherwise send the user to the verification-code
 * login screen. Most screens are launched through the parent activity. Login and logout outcomes
 * come back through onActivityResult as result codes and redraw the header.
 */
package com.lanlatec.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bzgjandroid.IntegralActivity;
import com.lanlatec.bzgjandroid.OrderActivity;
import com.lanlatec.bzgjandroid.PersonalInfoActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.SettingActivity;
import com.lanlatec.bzgjandroid.VerificationcodeActivity;
import com.lanlatec.bzgjandroid.WalletActivity;
import com.lanlatec.net.VolleyAquire;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class MineActivity extends Activity {
	

	/**
	 * Request code that isLogin passes when it starts the login screen.
	 */
	public static final int LOGIN = 1;
	/**
	 * Result code for a successful login; the returned intent carries the user's extras.
	 */
	public static final int RESULT_PASS = 1118;
	/**
	 * Request code used when the settings screen is started.
	 */
	public static final int ISEXIT = 10;
	/**
	 * Result code that resets the header to its signed-out look.
	 */
	public static final int ISEXITED = 51;//退出登录
	public static final int RESULT_TURE = 55;//个人中心进入登陆界面
	private String phone;
	private Intent intent;
	//设置
	private RelativeLayout mine_setting;
	//钱包
	private RelativeLayout mine_wallet;
	//会员
	private RelativeLayout mine_member;
	//订单
	private RelativeLayout mine_order;
	//个人信息 
	private RelativeLayout mine_personal_info;
	//姓名
	private TextView mine_name;
	//用户编号
	private TextView mine_number;
	//获得用户名
	private String name;
	//头像
	private ImageView mine_face;
	String anme,imageUrl	= "http://203.0.113.31:10000/app_interface/uploadFiles/uploadImgs/20151021/13450c251c4942b6ae9681f828edb73f.jpg";
	//私有数据库
	private SharedPreferences sharedPreferences;
	private Context mContext;
	//uid
	private String uid;
	//Bitmap,图片缓存
	Bitmap bitmap;
	
	private String imageIcon;
	/**
	 * Avatars are cached in memory and on disk, and the image view is cleared before each load, so
	 * an old face is not shown while a new one loads.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true)
			.build();
	//edittext键盘控制
	private InputMethodManager mamge;
	//返回用户编号
	private String lanlatec_id;
	//编号标签
	private TextView text_number;
	//环信ID
	private String hx_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine);
		// 上下文
		mContext=MineActivity.this;		
		// initData assigns sharedPreferences, so it must run before the reads below; otherwise
		// they hit a null field.
		initData();
		//查询是否有本地登录
		phone = sharedPreferences.getString("phone", "");
		System.out.println("测试  phone" + phone);
		 // An empty phone means signed out, so no server lookup is made.
		 if(phone.length()!=0){
			 uid = sharedPreferences.getString("uid", "");
			 name = sharedPreferences.getString("name", "");
			 System.out.println("个人信息界面uid"+uid + "name" + name +"phone"+phone);
			 getAppuserByUId(uid);
		 }
		//排除键盘显示
		hideKeyboard();

	}

	private void initData() {
		//设置界面
		mine_setting =(RelativeLayout) findViewById(R.id.mine_setting);
		mine_setting.setOnClickListener(listener);
		//钱包
		mine_wallet =(RelativeLayout) findViewById(R.id.mine_wallet);
		mine_wallet.setOnClickListener(listener);
		//会员
		mine_member =(RelativeLayout) findViewById(R.id.mine_member);
		mine_member.setOnClickListener(listener);
		//订单
		mine_order =(RelativeLayout) findViewById(R.id.mine_order);
		mine_order.setOnClickListener(listener);
		//个人设置
		mine_personal_info =(RelativeLayout) findViewById(R.id.mine_persona_info);
		mine_personal_info.setOnClickListener(listener);
		//私有数据库
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		//取得用户id
		uid = sharedPreferences.getString("uid", "");
		phone = sharedPreferences.getString("phone", "");
		// These values are loaded only when signed in, and the else branch of the display check
		// below is the only place in this method that reads them.
		if(phone.length()!=0){
			name = sharedPreferences.getString("name", "");
			lanlatec_id = sharedPreferences.getString("lanlatec_id", "");
			hx_id = sharedPreferences.getString("hx_id", "");
		}
		//姓名
		mine_name =(TextView)findViewById(R.id.mine_name);
		//账号
		mine_number=(TextView)findViewById(R.id.mine_number);
		mine_face=(ImageView)findViewById(R.id.mine_face);
		text_number=(TextView)findViewById(R.id.textmbView1);
		
		//显示
		if(phone.length()==0){
			mine_name.setText("一键登录");
				
		}else{
		if (name.equals("")) {
			mine_name.setText("姓名？");
			} else {
						mine_name.setText(name);
			      	}
		mine_number.setText(lanlatec_id);
		text_number.setText("宾号:");
		text_number.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * Each guarded row reads "phone" again at click time, so a login or logout made on another
	 * screen is seen without recreating this activity.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.mine_setting:
				// 设置界面
				intent = new Intent(mContext, SettingActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The settings row is not guarded by login. It is started through the parent with
				// request code ISEXIT.
				getParent().startActivityForResult(intent, ISEXIT);
				break;
			case R.id.mine_wallet:
				// 钱包界面
				phone = sharedPreferences.getString("phone", "");
				// Signed out: the number label is hidden and the login screen is opened instead of
				// the requested screen.
				if (phone.length()==0){
					text_number.setVisibility(View.GONE);
					isLogin();
				}else if(phone.length()!=0){
				intent = new Intent(mContext, WalletActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				getParent().startActivity(intent);
				}
				break;
			case R.id.mine_member:
				// 会员界面
				phone = sharedPreferences.getString("phone", "");
				if (phone.length() == 0) {
					text_number.setVisibility(View.GONE);
					isLogin();
				} else if (phone.length() != 0) {
					intent = new Intent(mContext, IntegralActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					getParent().startActivity(intent);
				}
				break;
			case R.id.mine_order:
				// 订单界面
				phone = sharedPreferences.getString("phone", "");
				if (phone.length() == 0) {
					text_number.setVisibility(View.GONE);
					isLogin();
				} else if (phone.length() != 0) {
					intent = new Intent(mContext, OrderActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					getParent().startActivity(intent);
				}
				break;
			case R.id.mine_persona_info:
				// 个人信息界面
				personalInfo();
				break;
			}

		}

		// When signed in, the header is redrawn from the current fields before the profile screen
		// opens. This screen is started from this activity, not the parent, and no result is
		// requested.
		private void personalInfo() {
			phone = sharedPreferences.getString("phone", "");
			if(phone.length()==0){
				isLogin();
			}else if(phone.length()!=0){
				text_number.setVisibility(View.VISIBLE);
			if (name.equals("")){
				mine_name.setText("姓名？");
				}else{
					mine_name.setText(name);
				}
			    mine_number.setText(lanlatec_id);
				Intent intent = new Intent(mContext, PersonalInfoActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				}

		}
	};

	/**
	 * 回调
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch is on resultCode only and requestCode is ignored, so any screen that returns
		// 51, 1118 or 55 triggers the matching branch.
		switch (resultCode) {
		case ISEXITED:// 注销
			phone = sharedPreferences.getString("phone", "");
			mine_name.setText("一键登录");
			text_number.setText("享受更多服务");
			// INVISIBLE hides the number but keeps its space in the layout, so the header does not
			// shift.
			mine_number.setVisibility(View.INVISIBLE);
			mine_face.setImageResource(R.drawable.wo);
			break;
		case RESULT_PASS:// 登陆成功返回
			System.out.println("登录成功返回");
			mine_number.setVisibility(View.VISIBLE);
			// The login result must carry name, phone, uid and lanlatec_id extras; name must be
			// non-null because equals() is called on it below.
			name = data.getStringExtra("name");
			phone = data.getStringExtra("phone");
			uid = data.getStringExtra("uid");
			lanlatec_id = data.getStringExtra("lanlatec_id");
			mine_number.setText(lanlatec_id);
			runOnUiThread(new Runnable() {
				public void run() {
					if (name.equals("")){
						mine_name.setText("姓名？");
						}else{
							mine_name.setText(name);
						}
					    mine_number.setText(lanlatec_id);
					    text_number.setText("宾号:");
					    mine_number.setVisibility(View.VISIBLE);
					    text_number.setVisibility(View.VISIBLE);
				}
			});
			break;
		// Handled like RESULT_PASS, but here the number text is set only inside the runnable.
		case RESULT_TURE:// 登陆成功返回
			mine_number.setVisibility(View.VISIBLE);
			System.out.println("登录返回");
			name = data.getStringExtra("name");
			phone = data.getStringExtra("phone");
			uid = data.getStringExtra("uid");
			lanlatec_id = data.getStringExtra("lanlatec_id");
			runOnUiThread(new Runnable() {
				public void run() {
					if (name.equals("")){
						mine_name.setText("姓名？");
						}else{
							mine_name.setText(name);
						}
					    mine_number.setText(lanlatec_id);
					    text_number.setText("宾号:");
					    text_number.setVisibility(View.VISIBLE);
				}
			});
			System.out.println("name" + name + "lanlatec_id" + lanlatec_id);
			break;
		}

	}

	/**
	 * 更新
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Read on every resume so the header follows changes made while other screens were in
		// front.
		phone = sharedPreferences.getString("phone", "");
		if (phone.length() != 0) {
			mine_number.setVisibility(View.VISIBLE);
			uid = sharedPreferences.getString("uid", "");
			// The request is asynchronous; name and lanlatec_id read below are shown first and later
			// overwritten by the server response. On first start onCreate and onResume both send
			// this request.
			getAppuserByUId(uid);
			name = sharedPreferences.getString("name", "");
			lanlatec_id = sharedPreferences.getString("lanlatec_id", "");
			mine_number.setText(lanlatec_id);
		}
		// MobclickAgent is paired with onPause so the analytics agent can time this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	/**
	 * 跳转登录界面
	 */
	private void isLogin() {
		// CLEAR_TOP makes an existing login-screen instance in the task come to the top instead of
		// stacking a second copy. The parent receives its result under request code LOGIN.
		Intent intent = new Intent(mContext, VerificationcodeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		getParent().startActivityForResult(intent, LOGIN);
		
	}
	 /**
	  * 隐藏键盘,
	  */
  	private void hideKeyboard() {
  			// Nothing is done if the window already asks for a hidden keyboard or no view has
  			// focus, since hiding needs a focused view's window token.
  			if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
  				if (getCurrentFocus() != null) {
  					// The InputMethodManager is fetched once and kept in mamge.
  					if (mamge == null)
  						mamge = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  					// HIDE_NOT_ALWAYS hides the keyboard only if the user did not explicitly open
  					// it.
  					mamge.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  				}
  			}
  	       }
  	 /**
     * 获取用户信息
     */
	private void getAppuserByUId(String uid){
		VolleyAquire.getAppuserByUId(uid,
				new Response.Listener<JSONObject>() {
		@Override
		public void onResponse(JSONObject response) {
			 // "01" is the success code. optString gives "" when "result" is missing, so such a
			 // reply takes the toast branch.
			 if (response.optString("result").equals("01")) {
			            	try {
							// getString throws if any of "pd", "lanlatec_id", "name" or
							// "image_url" is missing. The catch then leaves the fields and views
							// as far as they were updated before the throw.
							JSONObject pd= response.getJSONObject("pd");
							lanlatec_id = pd.getString("lanlatec_id");
							name= pd.getString("name");
							if (name.equals("")){
								mine_name.setText("姓名？");
								}else{
									mine_name.setText(name);
								}
							mine_number.setText(lanlatec_id);	 
							text_number.setText("宾号:");
							text_number.setVisibility(View.VISIBLE);
							System.out.println("获得数据" + pd.getString("image_url"));
							if(!pd.getString("image_url").equals("")){
							// The stored image_url is a relative name appended to the server's
							// upload-image base path, so "x/y.jpg" is loaded from that base plus
							// "x/y.jpg".
							ImageLoader.getInstance().displayImage("https://www.app-server.example:8080/app_interface/uploadFiles/uploadImgs/" + pd.getString("image_url"), mine_face,
									options);
							}else{
								// An empty image_url falls back to the default avatar drawable wo,
								// the same one shown after logout.
								mine_face.setImageResource(R.drawable.wo);
								}
						} catch (Exception e) {
							e.printStackTrace();
						}
			            }else{
			            	Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
			            }
			}}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Transport failures show the same toast as a non-"01" reply, so the user cannot
				// tell the two cases apart.
				Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
			}});}}
