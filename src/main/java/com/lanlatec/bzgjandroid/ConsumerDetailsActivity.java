/*
 * Shows a full-screen list whose rows come from ConsumerDetailsAdapter, which is built from this
 * activity and its layout inflater, with a back image that closes the screen.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanlatec.adapter.ConsumerDetailsAdapter;

public class ConsumerDetailsActivity extends Activity {

	private ListView lv_consumer_details;
	private ConsumerDetailsAdapter detailsAdapter;
	private LayoutInflater inf;
	private ImageView mback;
	private Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws if a
		// window feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_consumer_details);
		// mContext is assigned before the adapter is built, so the adapter receives this activity
		// as its context.
		mContext=this;
		mback=(ImageView)findViewById(R.id.consumer_details_back);
		mback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConsumerDetailsActivity.this.finish();
			}
		});

		lv_consumer_details = (ListView) findViewById(R.id.lv_consumer_details);
		inf = getLayoutInflater();
		detailsAdapter = new ConsumerDetailsAdapter(mContext, inf);
		lv_consumer_details.setAdapter(detailsAdapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.withdrawal, menu);
		return true;
	}

}
