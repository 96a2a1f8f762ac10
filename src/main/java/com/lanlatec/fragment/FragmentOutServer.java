/*
 * Fragment with a circular menu of six travel and local services, each of which opens
 * LocallWebActivity on a fixed mobile web page. The application's PageChangedManager is fetched in
 * onViewCreated, and a center tap asks it to switch to page 0. Each item logs an Umeng event, then
 * puts the page under "URL" and a display title under "title". onResume and onPause mark the page
 * start and end for Umeng statistics.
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

import com.lanlatec.bzgjandroid.LocallWebActivity;
import com.lanlatec.bzgjandroid.R;
import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.CircleMenuLayout;

/**
 * 可售服务 同城
 * 周边服务
 * */
@SuppressLint("NewApi")
public class FragmentOutServer extends Fragment implements View.OnClickListener {

	/**
	 * Assigned in onViewCreated; the Application object must be a PageChangedManager or the cast
	 * throws.
	 */
	public PageChangedManager man;
	/**可售服务界面*/
	private CircleMenuLayout mCircleMenuLayout;
	/**
	 * Parallel arrays: position i shows text i with normal icon i and pressed icon i, and case i
	 * of itemClick opens the matching page, so the six entries have to stay in the same order in
	 * all four places.
	 */
	private String[] mItemTexts = new String[] { "酒店", "机票","打车","火车票",
											     "周边游","代驾"};
	private int[] mItemImgs = new int[] { R.drawable.main_02,R.drawable.main_03,R.drawable.main_05,
									      R.drawable.main_06,R.drawable.life_surrounding,R.drawable.out_daijia};
	private int[] mItemImgsclick=new int[]{R.drawable.home_01,R.drawable.air_01,R.drawable.taxi_01,
										   R.drawable.tran_01,R.drawable.life_surrounding_01,R.drawable.out_daijai_01};

 
	/**
	 * 实例化可售服务页面
	 * 
	 * **/
	public static FragmentOutServer newInstance(String title, String status) {
		// Both parameters are ignored, and the fragment is created without arguments.
		final FragmentOutServer newFragment = new FragmentOutServer();
		return newFragment;

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Reuses the main_out_server layout that BusnessServer also inflates, so both rely on the
		// id_menulayout view inside it.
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
				switch (pos) {
				case 0:
					MobclickAgent.onEvent(getActivity(), "HOME_HOTLE");
					intent.setClass(getActivity(),LocallWebActivity.class);
					intent.putExtra("URL","http://touch.qunar.com/h5/hotel/?bd_source=YOUR_SOURCE_ID");
					intent.putExtra("title", "酒店");
			
					// Started straight from the fragment with no request code, unlike
					// BusnessServer, so no result comes back here.
					startActivity(intent);
					break;
				case 1:
					MobclickAgent.onEvent(getActivity(), "HOME_AIRTICK");
					intent.setClass(getActivity(),LocallWebActivity .class);
					intent.putExtra("URL", "http://touch.qunar.com/h5/flight/?bd_source=YOUR_SOURCE_ID");
					intent.putExtra("title", "机票");
					startActivity(intent);
					break;
				case 2:
					MobclickAgent.onEvent(getActivity(), "HOME_TAXI");
					intent.setClass(getActivity(),LocallWebActivity .class);
					intent.putExtra("URL", "http://common.diditaxi.com.cn/general/webEntry?channel=YOUR_CHANNEL_ID");
					intent.putExtra("title", "打车");
					startActivity(intent);
					break;
				case 3:
					MobclickAgent.onEvent(getActivity(), "HOME_TRAIN");
				   	intent.setClass(getActivity(),LocallWebActivity .class);
					intent.putExtra("URL", "http://m.51maipiao.cn/page1.aspx");
					intent.putExtra("title", "火车票"); 
					startActivity(intent);
				   break;
			case 4:
					MobclickAgent.onEvent(getActivity(), "HOME_TRIP");
			    	intent.setClass(getActivity(),LocallWebActivity .class);
					intent.putExtra("URL", "http://m.ly.com/selftrip/ ");
					intent.putExtra("title", "周边游"); 
					startActivity(intent);
				   break;
			case 5:
					MobclickAgent.onEvent(getActivity(), "HOME_DRIVING");
			    	intent.setClass(getActivity(),LocallWebActivity .class);
					intent.putExtra("URL", "http://h5.edaijia.cn/app/index.html?from=YOUR_PARTNER_ID");
					intent.putExtra("title", "代驾");
					startActivity(intent);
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
		// Same page name as BusnessServer, so Umeng records both fragments under one page name.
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
