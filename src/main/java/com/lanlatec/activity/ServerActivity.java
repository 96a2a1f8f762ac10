/*
 * Shows the home screen's three sections. Tapping one of the three labels puts that section's
 * fragment in server_content and highlights the label, and onCreate opens section 0.
 */
package com.lanlatec.activity;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanlatec.bzgjandroid.R;
import com.lanlatec.fragment.BusnessServer;
import com.lanlatec.fragment.FragmentOutServer;
import com.lanlatec.fragment.LifeServer;

/**
 * 首页：出行 / 商务 / 生活，嵌在 MainActivity 里
 */
public class ServerActivity extends Activity {

	private TextView server_out, server_busness, server_life;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_server);
		server_out = (TextView) findViewById(R.id.server_out);
		server_busness = (TextView) findViewById(R.id.server_busness);
		server_life = (TextView) findViewById(R.id.server_life);
		server_out.setOnClickListener(listener);
		server_busness.setOnClickListener(listener);
		server_life.setOnClickListener(listener);
		showServer(0);
	}

	/**
	 * Field initializer, so the listener exists before onCreate attaches it to the labels.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.server_out:
				showServer(0);
				break;
			case R.id.server_busness:
				showServer(1);
				break;
			case R.id.server_life:
				showServer(2);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 0 出行，1 商务，2 生活
	 */
	private void showServer(int index) {
		Fragment fragment;
		// All labels are reset first, so exactly one stays highlighted after the switch below.
		server_out.setTextColor(Color.parseColor("#000000"));
		server_busness.setTextColor(Color.parseColor("#000000"));
		server_life.setTextColor(Color.parseColor("#000000"));
		switch (index) {
		case 1:
			fragment = BusnessServer.newInstance("商务", "");
			server_busness.setTextColor(Color.parseColor("#c73755"));
			break;
		case 2:
			fragment = LifeServer.newInstance("生活", "");
			server_life.setTextColor(Color.parseColor("#c73755"));
			break;
		// The default case covers 0 and any value other than 1 or 2, so showServer(5) shows the
		// first section.
		default:
			fragment = FragmentOutServer.newInstance("出行", "");
			server_out.setTextColor(Color.parseColor("#c73755"));
			break;
		}
		// Each call builds a new fragment instance and replaces whatever the container held, so a
		// section's fragment state is not kept across switches.
		getFragmentManager().beginTransaction().replace(R.id.server_content, fragment).commit();
	}
}
