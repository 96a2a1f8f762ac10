/*
 * Shows a circular menu of six service entries: tapping an entry sends an analytics event and
 * opens the in-app web activity with that entry's address and title, and tapping the centre asks
 * the application object to show page 0. The view is inflated in onCreateView and wired in
 * onViewCreated, which casts the hosting application to PageChangedManager, so the app's
 * Application class has to be that type. onResume and onPause bracket page-timing analytics under
 * a single page name.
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
 * 服务
 * 
 */
@SuppressLint("NewApi")
public class LifeServer extends Fragment implements View.OnClickListener {

	private CircleMenuLayout mCircleMenuLayout;

	/**
	 * The three arrays are parallel: index i of the texts, the normal icons and the pressed icons
	 * describe the same item, and that index comes back as pos in itemClick, so the arrays and the
	 * switch cases have to keep the same order and length (six).
	 */
	private String[] mItemTexts = new String[] { "演出票", "医省时", "家政", "送药上门",
			"厨师上门", "在线医生" };
	private int[] mItemImgs = new int[] { R.drawable.life_ticket,
			R.drawable.life_yishengshi, R.drawable.life_house,
			R.drawable.life_medicine, R.drawable.life_cook,
			R.drawable.online_yisheng };
	private int[] mItemImgsclick = new int[] { R.drawable.life_ticket_01,
			R.drawable.life_yishengshi1, R.drawable.life_house_01,
			R.drawable.life_medicine_01, R.drawable.life_cook_01,
			R.drawable.onling_yisheng_01 };
	public static LifeServer newInstance(String title, String status) {
		LifeServer newFragment = new LifeServer();
		return newFragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false, so the container only supplies layout parameters and the fragment
		// machinery attaches the returned view itself.
		View view = inflater.inflate(R.layout.main_out_server, container, false);
		return view;
	}
	
	public PageChangedManager man;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getActivity() is set while the view is being created; the cast throws ClassCastException
		// if the application object is not a PageChangedManager.
		man =((PageChangedManager)getActivity().getApplication());
		mCircleMenuLayout = (CircleMenuLayout) view
				.findViewById(R.id.id_menulayout);
		// The menu takes the normal and pressed icon for each item from the same index as its
		// text.
		mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs,mItemImgsclick, mItemTexts);

		mCircleMenuLayout
				.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {

					@Override
					public void itemCenterClick(View view) {
						// The centre button opens no page; it only tells the application-wide
						// manager to switch to page 0.
						man.sendPageChanged(0);
					}

					@Override
					public void itemClick(View view, int pos, ImageView iv) {
						// One intent is built per tap; each case sends its own analytics event,
						// targets the same web activity and passes the address and heading under
						// the extras keys "URL" and "title".
						Intent intent=new Intent();
						// pos is the index into the menu arrays; a value outside 0 to 5 matches no
						// case, so no event is sent and no activity starts.
						switch (pos) {
						case 0:
							MobclickAgent.onEvent(getActivity(), "HOME_TICKET");
							intent.setClass(LifeServer.this.getActivity(), LocallWebActivity.class);
							intent.putExtra("URL", "http://m.228.cn/unionAction?unionId=53224525");
							intent.putExtra("title", "演出票");
							startActivity(intent);	
							break;
						case 1:
							MobclickAgent.onEvent(getActivity(), "HOME_recharge");
							intent.setClass(LifeServer.this.getActivity(), LocallWebActivity.class);
							intent.putExtra("URL", "http://m.yishengshi.xywy.com");
							intent.putExtra("title", "医省时");
							startActivity(intent);	
							break;
						case 2:
							MobclickAgent.onEvent(getActivity(), "HOME_HOUSE");
							intent.setClass(LifeServer.this.getActivity(), LocallWebActivity.class);
							intent.putExtra("URL", "http://bingzhi.yunjiazheng.com/index/index?worktype=null&platform=other");
							intent.putExtra("title", "无忧保姆");
							startActivity(intent);								
							break;
						case 3:
							MobclickAgent.onEvent(getActivity(), "HOME_MEDICINE");
							intent.setClass(LifeServer.this.getActivity(), LocallWebActivity.class);
							intent.putExtra("URL", "http://h.ddky.com/index.html?source=binzhiguanjia");
							intent.putExtra("title", "送药上门");
							startActivity(intent);								
							break;
						case 4:
							MobclickAgent.onEvent(getActivity(), "HOME_COOK");
							intent.setClass(LifeServer.this.getActivity(), LocallWebActivity.class);
							intent.putExtra("URL", "http://www.idachu.cn/?ichannel=628");
							intent.putExtra("title", "厨师上门");
							startActivity(intent);	
							break;
						case 5:
							MobclickAgent.onEvent(getActivity(), "HOME_DOCTOR");
							intent.setClass(LifeServer.this.getActivity(), LocallWebActivity.class);
							intent.putExtra("URL", "http://guahao.quyiyuan.com/m/#/tab/home");
							intent.putExtra("title", "在线医生");
							startActivity(intent);	
							break;
						}
					}

				});

	}
    @Override
    public void onResume() {
    	super.onResume();
    	// Paired with onPageEnd in onPause so each visible period is timed under one page name;
    	// renaming only one side would leave the page start and end unmatched.
    	MobclickAgent.onPageStart("MainScreen");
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
