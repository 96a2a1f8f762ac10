/*
 * Lists the signed-in user's orders and opens a detail screen for the tapped one. onCreate reads
 * the uid from the "shared" preferences and calls Seach. Seach shows a progress dialog and
 * requests the orders by uid. A "01" reply posts MSG_SUCCESS or MSG_FAILURE to handlerOrder, which
 * updates the views on the main thread; any other reply or a network error dismisses the dialog
 * and shows a toast. A tap maps the order type string to a detail Activity and passes that single
 * order in "orderList".
 */
package com.lanlatec.bzgjandroid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.adapter.OrderAdapter;
import com.lanlatec.base.BZApplication;
import com.lanlatec.bean.OrderBean;
import com.lanlatec.net.VolleyAquireGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单列表
 */
@SuppressLint("HandlerLeak")
public class OrderActivity extends Activity {
	private LinearLayout LL1,LL2;
	private ArrayList<OrderBean> list = new ArrayList<OrderBean>();
	private ListView listView;
	private Context mContext;
	private OrderAdapter adapter;
	private LayoutInflater inflater;
	private ImageView mine_order_back, imageleft;
	private SharedPreferences sharedPreferences;
	private String uid;
//	消息标识
	private static final int MSG_SUCCESS = 11;
	private static final int MSG_FAILURE = 12;
	public static final int ORDER = 1109;
//	进度条，Message对象
	private ProgressDialog progressDialog;
	private boolean progressShow;
	/**
	 * A single Message is created with the Activity, and Seach sets its what before each send.
	 */
	private Message myMessage = new Message();
//	传给订单明细页面的订单对象
	private ArrayList<OrderBean> orderList = new ArrayList<OrderBean>();
//	创建Intent对象，用来跳转界面
	private Intent intent = new Intent();
	
	private JSONArray jsonArray;
	/*
	 * 订单类型，根据订单类型将查询的订单显示在相应的订单明细页面上
	 */
	private String orders_type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order);
		// 初始化上下文
		mContext = this;
		// 从共享文件中获取uid
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		initView();
//		根据uid查询订单
		Seach(uid);
	}
	
	private void initView() {

		mine_order_back = (ImageView) findViewById(R.id.mine_order_back);
		imageleft = (ImageView) findViewById(R.id.imageleft);
		mine_order_back.setOnClickListener(listener);
		imageleft.setOnClickListener(listener);
		LL1= (LinearLayout) findViewById(R.id.LL1);
		LL2= (LinearLayout) findViewById(R.id.LL2);

		inflater = getLayoutInflater();
		listView = (ListView) findViewById(R.id.listOrderView1);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
//				清除任务明细列表
				orderList.clear();
//				根据点击的position获取当前对象
				orderList.add(adapter.getOrderDetail(position));
				
//			检测当前点击的任务类型，做出相应的处理,Intent跳转界面，
				orders_type = adapter.getOrderType(position);
				// The order type name is stored in the BZApplication singleton before the detail
				// screen starts.
				BZApplication.getInstance().setOrders_type(adapter.getOrderDetail(position).getOrdertypename());
				
				// If the type matches none of these strings, setClass is not called and the shared
				// intent field keeps any class an earlier tap gave it.
				if (orders_type.equals("GJ_PhonePrepaid")) {
					intent.setClass(mContext,OrderPhoneDetailsActivity.class);
				} else if (orders_type.equals("GJ_Order_CarRental")){
					intent.setClass(mContext,OrderCarRentalDetailsActivity.class);
				} else if (orders_type.equals("GJ_UtilityExpense")){
					intent.setClass(mContext,OrderUtilityExpenseDetailsActivity.class);
				} else if (orders_type.equals("GJ_Order_Hotel")){
					intent.setClass(mContext,OrderHotelDetailsActivity.class);
				} else if (orders_type.equals("GJ_PlaneTicket_Order")){
					intent.setClass(mContext,OrderPlaneTicketDetailsActivity.class);
				} else if (orders_type.equals("GJ_Order_Default")){
					Log.d("普通订单", "");
					intent.setClass(mContext,OrderGeneralDetailsActivity.class);
				}
//				将删选的任务传入，在任务明细中显示
				intent.putExtra("orderList", orderList);
				Log.d("订单详细数据",orderList.toString());
				// CLEAR_TOP means that if the target Activity is already in the task, the
				// activities above it are finished first.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		
	}
	
//	根据UID查询订单
		private void Seach(final String uid) {
			// getProgressDialog returns the same dialog on every call, so repeated searches reuse
			// one instance.
			progressDialog = getProgressDialog();
			progressDialog.setMessage(mContext.getResources().getString(R.string.data));
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			VolleyAquireGet.getOrderByUId(uid, new Response.Listener<JSONObject>() {
					@SuppressLint("NewApi")
					@Override
					public void onResponse(JSONObject json) {						
						if (json.optString("result").equals("01")) {
//							判断当前用户是否有任务
							if (!json.optString("list").isEmpty())
							{
								myMessage.what = MSG_SUCCESS;
							}
							else
							{
								myMessage.what = MSG_FAILURE;
								
							}
							// Success results are passed through handlerOrder so the views and
							// dialog are touched only in handleMessage.
							handlerOrder.sendMessage(myMessage);	
						} else {
							// Failure replies dismiss the dialog here directly instead of going
							// through handlerOrder.
							progressDialog.dismiss();
							Toast.makeText(mContext, "获取数据失败", Toast.LENGTH_SHORT).show();
						}
					}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError arg0) {
					progressDialog.dismiss();
					Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
					System.out.println(arg0.toString());
				}
			});
			
		}
		/**
		 * Created without a Looper during Activity construction, so it is bound to the main
		 * thread's looper and handleMessage can touch views.
		 */
		private Handler handlerOrder = new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				
				switch (msg.what) {
					case MSG_SUCCESS:
						// Builds a fresh adapter from the context and inflater and attaches it
						// before closing the dialog.
						adapter = new OrderAdapter(mContext, inflater);
						listView.setAdapter(adapter);
						progressDialog.dismiss();
						break;
					case MSG_FAILURE:
						// An empty result hides LL2 and shows LL1 in its place.
						LL2.setVisibility(View.GONE);
						LL1.setVisibility(View.VISIBLE);
						progressDialog.dismiss();
						break;
				default:
					break;
				}
				
			}
		};

		/**
		 * The dialog is created on first use; its cancel listener clears progressShow.
		 */
		private ProgressDialog getProgressDialog() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(mContext);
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
		
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.mine_order_back:
				finish();
				break;
			case R.id.imageleft:
				// Opens the filter screen with CLEAR_TOP, like the detail screens.
				Intent intent3 = new Intent(OrderActivity.this,ScreeningActivity.class);
				intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				OrderActivity.this.startActivity(intent3);
				break;
			}
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		adapter = new OrderAdapter(mContext, inflater);
		listView.setAdapter(adapter);
	}
	
}
