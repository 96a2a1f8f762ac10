/*
 * Shows a list of province names and, when one is tapped, records that name and opens the city
 * screen. onCreate fills a ListView from ProvinceCityInfo.getProvinceString() through a
 * ProvinceAdapter and wires a back button that simply closes the screen. The row click handler
 * reads the name from the tapped row's label. It saves the name in the static provinceChanged
 * field and in the BZApplication instance, and only then starts CityActivity, so the choice is
 * stored before that screen is launched. Every recognized name takes the same launch path. A name
 * that matches no branch is still saved, but nothing is opened.
 */
package com.lanlatec.thecustom;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatec.adapter.ProvinceAdapter;
import com.lanlatec.base.BZApplication;
import com.lanlatec.bean.ProvinceListBean;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.info.ProvinceCityInfo;

import java.util.ArrayList;

/**
 * 省份列表activity
 */
public class ProvinceListActivity extends Activity {

	
	/**
	 * Name of the most recently tapped province, written by the row click handler before
	 * CityActivity is started. Because it is public and static, it is shared across instances of
	 * this activity and outlives any one of them. It stays null until some code assigns it.
	 */
	public static String provinceChanged;

	/**
	 * Created once in onCreate and given mList; the click handler never reads it, relying on the
	 * row views instead.
	 */
	private ProvinceAdapter adapter;
	String[][] provinces;
	int provinceCount = 0;
	/**
	 * The province list view from activity_province_list; its rows come from the adapter and taps
	 * on them go to the listener set in onCreate.
	 */
	private ListView listView;

	private ImageView back;
	/**
	 * Province rows from ProvinceCityInfo.getProvinceString(), handed to the adapter through
	 * setList in onCreate.
	 */
	private ArrayList<ProvinceListBean> mList;

	/**
	 * Builds the screen in a fixed order: window feature, layout, view lookups, adapter, then the
	 * click listener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses a window feature request once
		// content has been set. Moving it below the next line would throw at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_province_list);

		// citylist_back is looked up in the layout just set. If the layout lacks that id,
		// findViewById returns null and the setOnClickListener call below throws.
		back = (ImageView) findViewById(R.id.citylist_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only closes this screen; no result is set, and provinceChanged and the
				// application's province keep whatever they held before.
				finish();
			}
		});

		listView = (ListView) findViewById(R.id.listview);

		// The order of this list decides the row order on screen. The click handler ignores
		// positions and uses only the displayed text, so reordering rows does not change which
		// branch a name reaches.
		mList = ProvinceCityInfo.getProvinceString();
		// Built with this activity as its context; it gets its data through setList before being
		// attached to the list view.
		adapter = new ProvinceAdapter(this);
		adapter.setList(mList);
		listView.setAdapter(adapter);

		// Handles row taps. position and id go unused; the choice comes from the row's displayed
		// text. Whatever the adapter writes into text_province must therefore match the strings
		// compared below exactly.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Assigned separately inside each branch from the platform API level; it is not
				// read outside those branches.
				int verson;
				// view is the tapped row itself, so this finds the province label inside that row
				// rather than anywhere else on the screen.
				TextView textView = (TextView) view
						.findViewById(R.id.text_province);
				// Stored before any branch is tested. Even a name that matches no branch replaces
				// the previous value here.
				provinceChanged = textView.getText().toString();
				// Also hands the same name to the BZApplication instance via setProvince, still
				// before CityActivity is started.
				BZApplication.getInstance().setProvince(provinceChanged);

				// Every branch of this chain does the same things. It builds an intent for
				// CityActivity with CLEAR_TOP, starts it for a result with request code 001, and
				// on API level 5 or higher sets a slide-in/fade-out transition. The intent carries
				// no extras; the chosen name is left in provinceChanged and BZApplication.
				// String.equals is exact, so a label with extra spaces or different characters
				// falls through every branch.
				if (provinceChanged.equals("北京")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, if a CityActivity is already in this task's
					// back stack, the activities above it are cleared so it ends up on top. This
					// avoids stacking another copy over them.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// 001 is an octal literal in Java and equals decimal 1, so any result for this
					// launch comes back with requestCode 1. Every branch uses the same code, so
					// the request code alone cannot tell which province was picked.
					startActivityForResult(intent, 001);
					// Build.VERSION.SDK is the API level as a string, for example "8".
					// Integer.valueOf parses it to 8, and auto-unboxing stores that in verson.
					verson = Integer.valueOf(Build.VERSION.SDK);
					// overridePendingTransition exists from API level 5, so older platforms skip
					// it and keep the default animation. It only takes effect when called right
					// after startActivity, which is why it follows the launch rather than
					// preceding it.
					if (verson >= 5) {
						// The new screen slides in from the left while this one fades out; both
						// animations are platform built-ins, so no app resources are needed.
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("河北")) {
					// Same launch as the 北京 branch; only the matched name differs.
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("山西")) {
					// Same launch again; moving any name between branches changes nothing, since
					// all of them run identical code.
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("辽宁")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("吉林")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("黑龙江")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("江苏")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("浙江")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("安徽")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("江西")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("山东")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("河南")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("上海")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("湖北")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("湖南") || provinceChanged.equals("广东") || provinceChanged.equals("海南")) {
					// One branch covers three names at once. The outcome for each is the same as a
					// branch of its own, because every branch is identical.
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("四川")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("贵州")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("云南")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("陕西")) {
					// Same CityActivity launch with request code 001 and the same version-guarded
					// transition.
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("甘肃")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("青海")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("内蒙古")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("广西")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("西藏")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("宁夏")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("新疆")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("天津")) {
					// Same launch; the position of a name in this chain matters only for speed,
					// since the names are distinct and at most one branch can match.
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("福建")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("重庆")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("香港")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("澳门")) {
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				} else if (provinceChanged.equals("台湾")) {
					// Last name tested in the chain. A name matching none of the branches passes
					// this point with the selection already saved but no screen opened.
					Intent intent = new Intent(ProvinceListActivity.this,
							com.lanlatec.thecustom.CityActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 001);
					verson = Integer.valueOf(Build.VERSION.SDK);
					if (verson >= 5) {
						ProvinceListActivity.this.overridePendingTransition(
								android.R.anim.slide_in_left,
								android.R.anim.fade_out);
					}

				}

			};
		});

	}

	/**
	 * Inflates R.menu.province_list into the options menu; returning true tells the framework to
	 * show it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.province_list, menu);
		return true;
	}
}
