/*
 * Screen for the bank card layout whose only behavior is closing when the back icon is tapped. No
 * card data is loaded here, so the layout alone decides what is shown.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * 我的银行卡：银行卡由支付服务绑定，没有绑定的卡时显示未绑定银行卡。
 */
public class BankcardActivity extends Activity {
	private Context mContext;
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		setContentView(R.layout.activity_bankcard);
		mContext = this;
		back = (ImageView) findViewById(R.id.bankcard_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
