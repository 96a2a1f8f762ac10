/*
 * Runs the app's main screen: a bottom bar of three tabs, an area that holds an embedded child
 * activity, and a first-launch guide pager. Tabs 0 and 2 start ServerActivity or MineActivity
 * through a LocalActivityManager and place the child's decor view in main_content; tab 1 instead
 * opens MyorderActivity for a result. It registers itself with PageChangedManager.app, so other
 * screens can switch tabs through pageChanged and update the badge through messageBell. The guide
 * shows until its start button writes isFirst=false to the "shared" preferences, and lifecycle
 * calls are forwarded to the child manager.
 */
package com.lanlatec.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.helpdeskdemo.utils.NeedPageChanged;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.fragment.FragmentOne;
import com.lanlatec.fragment.FragmentThree;
import com.lanlatec.fragment.FragmentTwo;

import java.util.ArrayList;

/**
 * 主界面：底部 首页 / 自订 / 我的，首页(ServerActivity)和我的(MineActivity)作为子界面嵌在这里，
 * 第一次打开时先显示引导页
 */
public class MainActivity extends FragmentActivity implements NeedPageChanged {

	/** 自订界面的请求码，它把商机需求(2055)原样传回 */
	public static final int REQUEST_MYORDER = 2055;
	/** 商机需求的返回码，带 data */
	public static final int RESULT_BUSESS = 2055;

	private Context mContext;
	private SharedPreferences sharedPreferences;
	// 子界面管理
	private LocalActivityManager manager;
	// 子界面容器
	private FrameLayout main_content;
	// 底部
	private TextView main_home, main_myorder, main_mine;
	// 消息数
	private TextView main_bell;
	// 引导页
	private RelativeLayout main_guide;
	private ViewPager guide_pager;
	private Button guide_start;
	private ArrayList<Fragment> fragmentsList;
	private MyPagerAdapter myadapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		mContext = this;
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		// 聊天，设置里的消息开关要用
		MyorderActivity.applicationContext = getApplicationContext();
		MyorderActivity.hxSDKHelper.onInit(getApplicationContext());
		// 切换页面和消息数由这里接收
		PageChangedManager.app.setNeedPageChanged(this);

		// The manager must exist and receive dispatchCreate before pageChanged(0) starts the first
		// child below; the true argument puts it in single mode, so at most one child is resumed
		// at a time.
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);

		// initView must run before pageChanged(0), because pageChanged sets text colours on
		// main_home and main_mine.
		initView();
		initGuide();
		pageChanged(0);
	}

	private void initView() {
		main_content = (FrameLayout) findViewById(R.id.main_content);
		main_home = (TextView) findViewById(R.id.main_home);
		main_myorder = (TextView) findViewById(R.id.main_myorder);
		main_mine = (TextView) findViewById(R.id.main_mine);
		main_bell = (TextView) findViewById(R.id.main_bell);
		main_home.setOnClickListener(listener);
		main_myorder.setOnClickListener(listener);
		main_mine.setOnClickListener(listener);
	}

	/**
	 * 引导页，只在第一次打开时显示
	 */
	private void initGuide() {
		main_guide = (RelativeLayout) findViewById(R.id.main_guide);
		guide_pager = (ViewPager) findViewById(R.id.guide_pager);
		guide_start = (Button) findViewById(R.id.guide_start);
		// The flag defaults to true, so with no stored value, as on a fresh install, the guide is
		// shown.
		if (!sharedPreferences.getBoolean("isFirst", true)) {
			main_guide.setVisibility(View.GONE);
			return;
		}
		main_guide.setVisibility(View.VISIBLE);
		fragmentsList = new ArrayList<Fragment>();
		fragmentsList.add(FragmentOne.newInstance("", ""));
		fragmentsList.add(FragmentTwo.newInstance("", ""));
		fragmentsList.add(FragmentThree.newInstance("", ""));
		// The adapter and the page listener share fragmentsList, so the page count and the
		// last-page index come from the same list.
		myadapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentsList);
		guide_pager.setAdapter(myadapter);
		guide_pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			// With three guide fragments, selecting position 2 shows the start button, and
			// positions 0 and 1 hide it.
			@Override
			public void onPageSelected(int position) {
				// 最后一页显示“立即体验”
				if (position == fragmentsList.size() - 1) {
					guide_start.setVisibility(View.VISIBLE);
				} else {
					guide_start.setVisibility(View.GONE);
				}
			}
		});
		guide_start.setOnClickListener(listener);
	}

	/**
	 * Created as a field initializer, so it is already set when initView and initGuide attach it
	 * during onCreate.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_home:
				pageChanged(0);
				break;
			case R.id.main_myorder:
				pageChanged(1);
				break;
			case R.id.main_mine:
				pageChanged(2);
				break;
			case R.id.guide_start:
				// 引导页看完，以后不再显示
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("isFirst", false);
				// commit writes synchronously, so the stored flag is in place before the guide is
				// hidden.
				editor.commit();
				main_guide.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 显示第 n 页：0 首页，1 自订，2 我的
	 */
	@Override
	public void pageChanged(int current) {
		switch (current) {
		case 0:
			showChild("server", ServerActivity.class);
			// Highlights the chosen tab and resets the other one; main_myorder is never recoloured
			// here.
			main_home.setTextColor(Color.parseColor("#c73755"));
			main_mine.setTextColor(Color.parseColor("#000000"));
			break;
		case 1:
			// 自订
			Intent intent = new Intent(mContext, MyorderActivity.class);
			// Tab 1 leaves the tab colours and the embedded child unchanged; what follows depends
			// on the result that comes back to onActivityResult.
			startActivityForResult(intent, REQUEST_MYORDER);
			break;
		case 2:
			showChild("mine", MineActivity.class);
			main_home.setTextColor(Color.parseColor("#000000"));
			main_mine.setTextColor(Color.parseColor("#c73755"));
			break;
		default:
			break;
		}
	}

	/**
	 * 消息数
	 */
	@Override
	public void messageBell(int count) {
		// A count of zero or less hides the badge; a count of 3 makes the badge read "3".
		if (count > 0) {
			main_bell.setText(String.valueOf(count));
			main_bell.setVisibility(View.VISIBLE);
		} else {
			main_bell.setVisibility(View.GONE);
		}
	}

	private void showChild(String id, Class<?> cls) {
		// Keeps one child view in the container at a time; the previous child's view is removed,
		// but its activity stays registered in the manager.
		main_content.removeAllViews();
		main_content.addView(getView(id, new Intent(mContext, cls)));
	}

	private View getView(String id, Intent intent) {
		// The id registers the child in the manager, and onActivityResult later finds the tab 2
		// child with getActivity("mine").
		return manager.startActivity(id, intent).getDecorView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 商机需求：回首页并显示
		if (resultCode == RESULT_BUSESS) {
			// Checked on resultCode alone, so any request that returns RESULT_BUSESS switches to
			// tab 0 and shows its "data" string as a toast.
			pageChanged(0);
			Toast.makeText(mContext, data.getStringExtra("data"), Toast.LENGTH_LONG).show();
			return;
		}
		// 我的界面通过这里打开的登录(1)和设置(10)
		if (requestCode == MineActivity.LOGIN || requestCode == MineActivity.ISEXIT) {
			// Looks up the child started under the id "mine" by tab 2 and hands it the result
			// directly.
			MineActivity mine = (MineActivity) manager.getActivity("mine");
			mine.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		manager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the manager whether the children should finish along with this
		// activity.
		manager.dispatchPause(isFinishing());
	}

	@Override
	protected void onStop() {
		super.onStop();
		manager.dispatchStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.dispatchDestroy(isFinishing());
	}

	/**
	 * 引导页适配器
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		private ArrayList<Fragment> fragmentsList;

		public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
			super(fm);
			this.fragmentsList = fragments;
		}

		@Override
		public int getCount() {
			return fragmentsList.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentsList.get(position);
		}
	}
}
