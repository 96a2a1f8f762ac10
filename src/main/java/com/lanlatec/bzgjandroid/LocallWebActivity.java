/*
 * Hosts a partner web page in a WebView with JavaScript and DOM storage turned on, and exposes
 * this Activity to the page as window.app. A payOrder call parses the order JSON with Gson into a
 * class picked by type and opens the matching order screen for a result. onActivityResult then
 * passes that screen's "ok" extra back to the page through payResult. The page URL and the title
 * come from the "URL" and "title" extras.
 */
package com.lanlatec.bzgjandroid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlatec.bean.Air;
import com.lanlatec.bean.CarOrder;
import com.lanlatec.bean.DefaultOrder;
import com.lanlatec.bean.HouseOrder;
import com.lanlatec.bean.TranOrder;
import com.lanlatec.bean.WaterOrder;

/**
 * 合作方网页：打开 URL，标题 title。
 * 网页通过 window.app.payOrder(类型, 订单JSON) 把订单交给 app 支付，
 * 支付界面返回后调用网页的 payResult('ok' 或 'no')
 */
public class LocallWebActivity extends Activity {

	/** 支付界面的请求码和返回码 */
	public static final int REQUEST_PAY = 1002;

	private Context mContext;
	private ImageView web_back;
	private TextView web_title;
	private WebView web_view;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_locall_web);
		mContext = this;
		web_back = (ImageView) findViewById(R.id.web_back);
		web_title = (TextView) findViewById(R.id.web_title);
		web_view = (WebView) findViewById(R.id.web_view);
		web_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		web_title.setText(getIntent().getStringExtra("title"));

		// The page needs JavaScript for the payOrder bridge, and DOM storage for pages that use
		// localStorage.
		web_view.getSettings().setJavaScriptEnabled(true);
		web_view.getSettings().setDomStorageEnabled(true);
		// 链接在本界面里打开
		web_view.setWebViewClient(new WebViewClient());
		// On API 17 and later, the page can reach only methods annotated @JavascriptInterface,
		// which here means payOrder.
		web_view.addJavascriptInterface(this, "app");
		web_view.loadUrl(getIntent().getStringExtra("URL"));
	}

	/**
	 * 网页下单：type 为 air 机票、car 用车、house 酒店、train 火车票、water 水电煤、default 其他，
	 * order 为订单的 JSON，键名同订单类的字段名
	 */
	@JavascriptInterface
	public void payOrder(final String type, final String order) {
		// 网页的调用不在主线程
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An unknown or misspelled type falls to the last branch, so the order is parsed
				// as DefaultOrder.
				Gson gson = new Gson();
				Intent intent = new Intent();
				if (type.equals("air")) {
					intent.setClass(mContext, AirOrderActivity.class);
					// Every branch uses the same extra key "phone", whatever the order type.
					intent.putExtra("phone", gson.fromJson(order, Air.class));
				} else if (type.equals("car")) {
					intent.setClass(mContext, CarOrderActivity.class);
					intent.putExtra("phone", gson.fromJson(order, CarOrder.class));
				} else if (type.equals("house")) {
					intent.setClass(mContext, HouseOrderActivity.class);
					intent.putExtra("phone", gson.fromJson(order, HouseOrder.class));
				} else if (type.equals("train")) {
					intent.setClass(mContext, TrainActivity.class);
					intent.putExtra("phone", gson.fromJson(order, TranOrder.class));
				} else if (type.equals("water")) {
					intent.setClass(mContext, WaterOrderActivity.class);
					intent.putExtra("phone", gson.fromJson(order, WaterOrder.class));
				} else {
					intent.setClass(mContext, DefaultActivity.class);
					intent.putExtra("phone", gson.fromJson(order, DefaultOrder.class));
				}
				// onActivityResult checks resultCode against this value, not requestCode.
				startActivityForResult(intent, REQUEST_PAY);
			}
		});
	}

	/**
	 * 支付结果交回网页
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == REQUEST_PAY) {
			// The extra's value goes in verbatim between single quotes, so "ok" becomes
			// javascript:payResult('ok'). A missing extra turns into the text null.
			web_view.loadUrl("javascript:payResult('" + data.getStringExtra("ok") + "')");
		}
	}
}
