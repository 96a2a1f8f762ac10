/*
 * Sets up a new utility payment account from the city, type and region ids passed in the launching
 * Intent. The user picks a payment unit in InstitutionsActivity, whose reply arrives in
 * onActivityResult, and then enters an account number that is checked by length for the current
 * type. Two requests then run in a fixed order. Seachproduce first fetches the product for the
 * region, type and unit and stores produceid and producename. Only after that succeeds, Seach
 * queries the account, fills the shared CreateOrder and opens BalanceOrderActivity with it and the
 * returned Balance.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.bean.Balance;
import com.lanlatec.bean.CreateOrder;
import com.lanlatec.net.VolleyAquireGet;
import com.lanlatec.thecustom.AlertDialog;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class NewPayMessageActivity extends Activity implements View.OnClickListener{
	private RelativeLayout electric, water, gas,new_moneystypebut;
	private LinearLayout adress;
	private ImageView mine_member_back;
	private TextView type_size, new_moneystype, water_address, title_name;
	private RelativeLayout titile;
	private SharedPreferences sharedPreferences;
	private EditText user_id;
	/**
	 * provincename comes from shared preferences under "ProvinceName", while cityname and all the
	 * ids come from Intent extras in initView.
	 */
	private String provincename,cityname;
	/**
	 * name and unitid stay null until onActivityResult receives a unit; the nex_titile click
	 * refuses to query while unitid is null or empty.
	 */
	private String name,provinceid,cityid,type,typeid;
	/**
	 * Set only in Seachproduce's success callback and then read by Seach, so Seach must run after
	 * that callback.
	 */
	private String produceid;
	private String producename;
	private String unitid;
	/**
	 * A single CreateOrder lives as long as the Activity; each successful Seach overwrites its
	 * fields before it is serialized into the next Intent.
	 */
	private CreateOrder createorder = new CreateOrder();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_newpaymessage);
		// Preferences are opened through PageChangedManager.app rather than this Activity, using
		// the same "shared" file name.
		sharedPreferences=PageChangedManager.app.getSharedPreferences("shared",MODE_PRIVATE);	
		provincename=sharedPreferences.getString("ProvinceName", "");
		initView();
		changimage();
		
	}
	private void initView() {
		mine_member_back = (ImageView) findViewById(R.id.title_back);
		mine_member_back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		type_size = (TextView) findViewById(R.id.type_size);
		new_moneystype=(TextView) findViewById(R.id.new_moneystype);
		user_id=(EditText) findViewById(R.id.user_id);
		new_moneystype.setText("选择缴费单位");
		title_name.setText("新增缴费账户");
		titile=(RelativeLayout) findViewById(R.id.nex_titile);
		new_moneystypebut=(RelativeLayout) findViewById(R.id.new_moneystypebut);
		new_moneystypebut.setOnClickListener(this);
		titile.setOnClickListener(this);
		Intent intent=getIntent();
		cityname=intent.getStringExtra("city");
		type=intent.getStringExtra("type");
		typeid=intent.getStringExtra("typeid");
		cityid=intent.getStringExtra("cityid");
		provinceid=intent.getStringExtra("provinceid");
		// The "type" extra is required here; "1" shows the 9-digit hint, "2" the 10-digit hint,
		// and "3" hides the hint while INVISIBLE keeps its space in the layout.
		if(type.equals("1")){
			type_size.setText("户号是9位数字");		
		}
		if(type.equals("2")){
			type_size.setText("户号是10位数字");
		}
		if(type.equals("3")){
			type_size.setVisibility(View.INVISIBLE);
		}
	}
	private void changimage() {
		water_address = (TextView) findViewById(R.id.now_city);
		water_address.setText(cityname);
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();	
		switch (v.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.new_moneystypebut:
				System.out.println("马丹+"+provinceid);
				intent.setClass(NewPayMessageActivity.this, InstitutionsActivity.class);
				intent.putExtra("provinceId", provinceid);
				intent.putExtra("cityId", cityid);
				intent.putExtra("typeid", typeid);
				// Request code 1078 is sent, but onActivityResult checks only the result code
				// 2066.
				startActivityForResult(intent,1078);
				break;
			case R.id.nex_titile:
				System.out.println("点击进入");
				// Checks run in order: a unit must be chosen first, then the length for types "1"
				// and "2"; type "3" has no length check.
				if(unitid==null||unitid.length()==0){
					Toast.makeText(NewPayMessageActivity.this, "请选择缴费单位", Toast.LENGTH_SHORT).show();
					return;
				}
				// Only the trimmed length is compared: " 123456789 " passes for type "1", while an
				// 8-character entry shows the toast and returns.
				if(type.equals("1")&&user_id.getText().toString().trim().length()!=9){
					Toast.makeText(NewPayMessageActivity.this, "户号应为9位数字", Toast.LENGTH_SHORT).show();
					return;
				}
				if(type.equals("2")&&user_id.getText().toString().trim().length()!=10){
					Toast.makeText(NewPayMessageActivity.this, "户号应为10位数字", Toast.LENGTH_SHORT).show();
					return;
				}
				// Starts the request chain with the trimmed account; Seach is reached only through
				// Seachproduce's success path.
				Seachproduce(user_id.getText().toString().trim());
				break;
		default:
			break;	
		}

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2066 updates the selection, so backing out of the unit screen keeps any
		// earlier unit and name.
		if(resultCode==2066){
			name=data.getStringExtra("name");
			unitid=data.getStringExtra("unid");
		    new_moneystype.setText(name);
		}
	}
	
	/**
	 * Sends province and city names rather than ids, plus typeid, unit id, unit name, account,
	 * produceid and the fixed "1" to getUtility. A "01" result builds the order and opens the
	 * balance screen; any other result shows the server's "msg" in a dialog.
	 */
	private void Seach(final String account) {
		System.out.println("查询信息"+provinceid+cityid+typeid);
		
		VolleyAquireGet.getUtility(provincename, cityname, typeid, unitid, name, account, produceid, "1", new Response.Listener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject json) {
				if (json.optString("result").equals("01")) {
					System.out.println("查询成功");
				// This response nests its payload under "Data", while getProduce's response uses
				// lowercase "data".
				JSONObject data=json.optJSONObject("Data");
				String UserCode=data.optString("UserCode");
				String Account =	data.optString("Account");
				// Balance arrives as a JSON string inside Data and is parsed separately with Gson.
				Balance balance=new Gson().fromJson(data.optString("Balance"),new TypeToken<Balance>(){}.getType());
			
					// The order keeps the account the user typed, while the Intent's "Account"
					// extra carries the server's value.
					createorder.setAccount(account);
				createorder.setCityid(cityid);
				createorder.setCityname(cityname);
				createorder.setPaymodel("v2602");
				 createorder.setPaymodelid("户号");
				 createorder.setPayproject(typeid);
				 createorder.setPayunitid(unitid);
				 createorder.setPayunitname(name);
				 
				 createorder.setProductid(produceid);
				 createorder.setProductname(producename);
				 
				 
				 createorder.setProvinceid(provinceid);
				 createorder.setProvincename(provincename); 
				 
				Intent intent=new Intent();
				 intent.setClass(NewPayMessageActivity.this, BalanceOrderActivity.class);
				 intent.putExtra("UserCode",UserCode );
				 intent.putExtra("Account",Account );
				 Bundle bundle=new Bundle();
				 // putSerializable takes Serializable values, so CreateOrder and Balance both
				 // implement Serializable; BalanceOrderActivity reads them under "user" and
				 // "balance".
				 bundle.putSerializable("user", createorder);
				 bundle.putSerializable("balance", balance);
				 intent.putExtras(bundle);
				 startActivity(intent);
				}else {
					System.out.println("没有数据");
					
					new AlertDialog(
							NewPayMessageActivity.this)
							.builder()
							.setTitle("提示")
							.setMsg(json.optString("msg"))
							.setPositiveButton("确定",
									new View.OnClickListener() {
										// The confirm button's listener is empty, so pressing it
										// runs no code of its own here.
										@Override
										public void onClick(View v) {
										}
									}).show();
				}
			}
		}, new Response.ErrorListener() {
			// Network errors are logged and shown to the user.
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(NewPayMessageActivity.this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
				System.out.println("请求失败："+error.toString());
			}
		});
	}

	/**
	 * Unlike Seach, this request uses province and city ids, not names. Reads data.Card.ProductId
	 * and ProductName; only a "01" result stores them and moves on to Seach.
	 */
	private void Seachproduce(final String account) {
		System.out.println("查询信息"+provinceid+cityid+typeid);
		
		VolleyAquireGet.getProduce(provinceid, cityid,typeid, unitid, new Response.Listener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject json) {
				System.out.println("返回版本信息："+json.toString());
				if (json.optString("result").equals("01")) {
					JSONObject data = json.optJSONObject("data");
					JSONObject card=data.optJSONObject("Card");
					// 获取某一产品信息
					produceid=card.optString("ProductId");
					producename=card.optString("ProductName");
					// Called only after produceid and producename are set, which keeps the order
					// the chain needs.
					Seach(account);
					System.out.println("进入了");
					
				}else {
					System.out.println("没有数据");
					
					new AlertDialog(
							NewPayMessageActivity.this)
							.builder()
							.setTitle("提示")
							.setMsg(json.optString("msg"))
							.setPositiveButton("确定",
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
										}
									}).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(NewPayMessageActivity.this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
				System.out.println("请求失败："+error.toString());
			}
		});
	}
}
