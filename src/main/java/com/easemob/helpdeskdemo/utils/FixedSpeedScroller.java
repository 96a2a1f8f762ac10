/*
 * Makes every scroll, such as a ViewPager page change, last a fixed 500 ms, whatever duration the
 * caller asks for.
 */
package com.easemob.helpdeskdemo.utils;

import android.content.Context;
import android.widget.Scroller;

/**
 * 固定滚动时长的Scroller（用于ViewPager切换页面）
 */
public class FixedSpeedScroller extends Scroller {

	private int mDuration = 500;

	public FixedSpeedScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, mDuration);
	}
}
