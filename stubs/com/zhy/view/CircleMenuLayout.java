/*
 * Stand-in for the circle menu view library: a ViewGroup that lays its menu items (an icon above a
 * text each) evenly on a circle round a centre view, the first item at the top, going clockwise.
 * An item shows its "click" icon while pressed. Item clicks (with their index) and centre clicks
 * are reported through OnMenuItemClickListener. The centre is the first child given in the layout
 * file; with none there, the view makes a round centre button of its own.
 */
package com.zhy.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays the menu items out at fixed angles only: this stub handles no touch events, so the ring
 * never turns. In the library's CircleMenuLayout, dragging or flinging the ring rotates the items
 * round the centre.
 */
public class CircleMenuLayout extends ViewGroup {

	public interface OnMenuItemClickListener {
		void itemClick(View view, int pos, ImageView iv);

		void itemCenterClick(View view);
	}

	private View mCenter;
	private OnMenuItemClickListener mListener;

	public CircleMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initCenter();
	}

	private void initCenter() {
		if (mCenter != null) {
			return;
		}
		if (getChildCount() > 0) {
			mCenter = getChildAt(0);
		} else {
			GradientDrawable round = new GradientDrawable();
			round.setShape(GradientDrawable.OVAL);
			round.setColor(0xFF3A8EE6);
			mCenter = new ImageView(getContext());
			mCenter.setBackgroundDrawable(round);
			addView(mCenter);
		}
		mCenter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.itemCenterClick(v);
				}
			}
		});
	}

	/**
	 * 设置菜单项：图标、按下时的图标、文字，三个数组一一对应
	 */
	public void setMenuItemIconsAndTexts(int[] resIds, int[] resIdsClick, String[] texts) {
		initCenter();
		removeViews(1, getChildCount() - 1);
		for (int i = 0; i < resIds.length; i++) {
			final int pos = i;
			LinearLayout item = new LinearLayout(getContext());
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER_HORIZONTAL);

			StateListDrawable icon = new StateListDrawable();
			icon.addState(new int[] { android.R.attr.state_pressed },
					getResources().getDrawable(resIdsClick[i]));
			icon.addState(new int[] {}, getResources().getDrawable(resIds[i]));
			final ImageView iv = new ImageView(getContext());
			iv.setImageDrawable(icon);
			item.addView(iv, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

			TextView tv = new TextView(getContext());
			tv.setText(texts[i]);
			tv.setTextSize(12);
			tv.setGravity(Gravity.CENTER);
			item.addView(tv, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			item.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.itemClick(v, pos, iv);
					}
				}
			});
			addView(item);
		}
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = sizeOf(widthMeasureSpec);
		int height = sizeOf(heightMeasureSpec);
		int diameter = Math.min(width, height);
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			width = diameter;
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			height = diameter;
		}
		setMeasuredDimension(width, height);

		int centerSize = MeasureSpec.makeMeasureSpec(diameter / 3, MeasureSpec.EXACTLY);
		int itemSize = MeasureSpec.makeMeasureSpec(diameter / 4, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child == mCenter) {
				child.measure(centerSize, centerSize);
			} else {
				child.measure(itemSize, itemSize);
			}
		}
	}

	private int sizeOf(int measureSpec) {
		if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED) {
			return getResources().getDisplayMetrics().widthPixels;
		}
		return MeasureSpec.getSize(measureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cx = (r - l) / 2;
		int cy = (b - t) / 2;
		int diameter = Math.min(r - l, b - t);
		int count = getChildCount() - 1;
		int index = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (child == mCenter) {
				child.layout(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
				continue;
			}
			// 从正上方开始，顺时针均匀分布
			double angle = Math.toRadians(-90 + 360.0 * index / count);
			double radius = diameter / 2.0 - w / 2.0;
			int x = cx + (int) Math.round(radius * Math.cos(angle));
			int y = cy + (int) Math.round(radius * Math.sin(angle));
			child.layout(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
			index++;
		}
	}
}
