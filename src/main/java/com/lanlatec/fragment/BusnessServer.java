/*
 * Fragment with a circular menu of four business service entries. Tapping an entry logs an Umeng
 * event and starts BusessServerActivity with a "type" code and a display name through the hosting
 * activity's parent, using request code 2055. A tap on the center asks the application's
 * PageChangedManager to switch to page 0. onResume and onPause bracket the page for Umeng page
 * statistics.
 */
package com.lanlatec.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlatec.bzgjandroid.BusessServerActivity;
import com.lanlatec.bzgjandroid.R;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.CircleMenuLayout;

/**
 * 商务服务 商机需求
 *  法律咨询
 * */
@SuppressLint("NewApi")
public class BusnessServer extends Fragment implements View.OnClickListener {

	/**
	 * Set in onViewCreated from the Application object, which must be a PageChangedManager or the
	 * cast throws.
	 */
	public PageChangedManager man;
	/**商务服务界面*/
	private CircleMenuLayout mCircleMenuLayout;
	/**
	 * The three arrays are parallel: menu position i shows text i with normal icon i and pressed
	 * icon i, and case i of itemClick handles it, so a new entry is added in all four places.
	 */
	private String[] mItemTexts = new String[] { "企业服务", "招商加盟","法律咨询","金融服务"};
	private int[] mItemImgs = new int[] { R.drawable.bussess_demand,R.drawable.server_jiameng_01,
										  R.drawable.falv_01,R.drawable.jinrong_01 };
	private int[] mItemImgsclick = new int[] { R.drawable.bussess_demand_01,R.drawable.server_jiameng,
											     R.drawable.falv,	R.drawable.jinrong};

 
	/**
	 * 实例化商务服务页面
	 * 
	 * **/
	public static BusnessServer newInstance(String title, String status) {
		// title and status are ignored, and the fragment gets no arguments.
		final BusnessServer newFragment = new BusnessServer();
		return newFragment;

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Same layout as FragmentOutServer; only the menu data differs.
		View view = inflater.inflate(R.layout.main_out_server, container,
				false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		man=(PageChangedManager) this.getActivity().getApplication();
		mCircleMenuLayout = (CircleMenuLayout) view.findViewById(R.id.id_menulayout);
		mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs,mItemImgsclick, mItemTexts);
		mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {		
			@Override
			public void itemCenterClick(View view) {
				man.sendPageChanged(0);
			}		
			@Override
			public void itemClick(View view, int pos,ImageView iv) {
				Intent intent=new Intent();
				// Type codes do not follow menu order: position 0 sends "3", 1 sends "4", 2 sends
				// "1" and 3 sends "2", so tapping 法律咨询 at position 2 opens type "1".
				switch (pos) {
				case 0:
					MobclickAgent.onEvent(getActivity(), "HOME_enterprise");
					intent.setClass(getActivity(),BusessServerActivity.class);
					intent.putExtra("type", "3");
					intent.putExtra("name", "企业服务");
					// The activity is started from the hosting activity's parent, which is null
					// unless the host is embedded in another activity. That parent then receives
					// the result with code 2055.
					getActivity().getParent().startActivityForResult(intent, 2055);
					
					break;
				case 1:
					MobclickAgent.onEvent(getActivity(), "HOME_merchants");
					intent.setClass(getActivity(), BusessServerActivity.class);
					intent.putExtra("type", "4");
					intent.putExtra("name", "招商加盟");
					getActivity().getParent().startActivityForResult(intent, 2055);
					
					break;
				case 2:
					MobclickAgent.onEvent(getActivity(), "HOME_law");
					intent.setClass(getActivity(), BusessServerActivity.class);
					intent.putExtra("type", "1");
					intent.putExtra("name", "法律咨询");
					getActivity().getParent().startActivityForResult(intent, 2055);
					
					break;
				case 3:
					MobclickAgent.onEvent(getActivity(), "HOME_finance");
				   	intent.setClass(getActivity(), BusessServerActivity.class);
					intent.putExtra("type", "2");
					intent.putExtra("name", "金融服务");
					getActivity().getParent().startActivityForResult(intent, 2055);
					
				   break;
				default:
					break;
				}
			}
		});
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same name; FragmentOutServer records the same
		// "MainScreen" name.
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		default:
			break;
		}
	}
}
