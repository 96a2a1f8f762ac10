/*
 * Lists business-opportunity requests of one kind. It reads the "type" and "name" extras, shows
 * name as the title, and hands type to BusessServerAdapter, which builds and handles the rows.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.adapter.BusessServerAdapter;

/**
 * 商机需求：按 type 列出需求，选中后由适配器返回 2055 和 data
 */
public class BusessServerActivity extends Activity {

	private ImageView busess_back;
	private TextView busess_title;
	private ListView busess_list;
	private BusessServerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_busess_server);
		// This is null when the caller omits the extra, and it is passed to the adapter unchecked.
		String type = getIntent().getStringExtra("type");
		busess_back = (ImageView) findViewById(R.id.busess_back);
		busess_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		busess_title = (TextView) findViewById(R.id.busess_title);
		// The title comes straight from the caller; a missing "name" extra leaves the title empty.
		busess_title.setText(getIntent().getStringExtra("name"));
		busess_list = (ListView) findViewById(R.id.busess_list);
		adapter = new BusessServerAdapter(this, type);
		busess_list.setAdapter(adapter);
	}
}
