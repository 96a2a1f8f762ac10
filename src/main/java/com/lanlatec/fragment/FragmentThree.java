/*
 * Third guide page: decodes guide_03 into image01 and starts the same slow left-and-back drift as
 * the other guide pages. The image has to be set in onViewCreated before intimageview animates it.
 */
package com.lanlatec.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatec.bzgjandroid.R;
import com.lanlatec.utils.Util;

/**
 * 引导页 第三页
 * */
public class FragmentThree extends Fragment implements View.OnClickListener{

    private ImageView image01;
    private TextView title01;
    private TextView title02;
    

	/**
	 * 实例化引导页
	 * 
	 * **/
	public static FragmentThree newInstance(String title, String status) {
		final FragmentThree newFragment = new FragmentThree();
		return newFragment;

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Uses its own layout, order_guidethree_layout, whose image view id is threeimage01.
		View view = inflater.inflate(R.layout.order_guidethree_layout, container,
				false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	    image01=(ImageView)view.findViewById(R.id.threeimage01);
	    image01.setImageBitmap(Util.readBitMap(getActivity(), R.drawable.guide_03));
	    inttextview();
		intimageview();
		
	}
	
	
	private void inttextview() {
		
	}

	private void intimageview() {
		WindowManager wm = (WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		// Pixel deltas: X moves from 0 to -40 while Y stays 1 pixel down.
		TranslateAnimation animation = new TranslateAnimation(0, -40, 1, 1);
		// 1000 reversing repeats of 7000 ms give 1001 passes, about 7007 s; fillAfter keeps the
		// final position.
		animation.setRepeatCount(1000);
		animation.setFillAfter(true);
		animation.setDuration(7000);
		animation.setRepeatMode(Animation.REVERSE);
		System.gc();
		image01.startAnimation(animation);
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
