/*
 * First guide page: decodes guide_01 into image01 and sets it drifting slowly left and back.
 * onViewCreated must assign image01 before intimageview starts the animation on it.
 */
package com.lanlatec.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.lanlatec.bzgjandroid.R;
import com.lanlatec.utils.Util;

/**
 * 引导页 第一页
 * */
public class FragmentOne extends Fragment implements View.OnClickListener{

    private ImageView image01;
    private Paint paint;

	/**
	 * 实例化引导页
	 * 
	 * **/
	public static FragmentOne newInstance(String title, String status) {
		final FragmentOne newFragment = new FragmentOne();
		return newFragment;

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_guide_layout, container,
				false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		image01=(ImageView)view.findViewById(R.id.image01);
		// Decoded through Util.readBitMap from the drawable resource and set as a bitmap.
		image01.setImageBitmap(Util.readBitMap(getActivity(), R.drawable.guide_01));
		inttextview();
		intimageview();
	}
	

	protected void bitmapScale(float x, float y) {
		
	}
	@SuppressLint("NewApi")
	private void inttextview() {
		ValueAnimator animator = new ValueAnimator();
	}

	@SuppressLint("NewApi")
	private void intimageview() {
		WindowManager wm = (WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		// Deltas are in pixels: X goes from 0 to -40, while Y stays fixed 1 pixel down.
		TranslateAnimation animation = new TranslateAnimation(0, -40, 1, 1);
		// With REVERSE, each 7000 ms pass runs the other way, and 1000 repeats give 1001 passes,
		// about 7007 s or nearly two hours of drifting. fillAfter keeps the image at the end point
		// of the last pass.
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
