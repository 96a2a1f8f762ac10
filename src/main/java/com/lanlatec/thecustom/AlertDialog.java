/*
 * Builds a small modal message box in code, without a layout file. builder() creates the dialog
 * and its views, the setters fill and reveal the title, message and buttons, and show() displays
 * it. builder() must run first, since every setter and show() use fields it assigns; calling them
 * before it ends in a NullPointerException. Parts that are never set stay GONE and take no space.
 */
package com.lanlatec.thecustom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框，链式调用：
 * new AlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show()
 * 点击按钮时先执行监听再关闭对话框。
 */
public class AlertDialog {

	private Context mContext;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private LinearLayout lLayout_btn;
	private Button btn_neg;
	private Button btn_pos;

	public AlertDialog(Context context) {
		this.mContext = context;
	}

	public AlertDialog builder() {
		lLayout_bg = new LinearLayout(mContext);
		lLayout_bg.setOrientation(LinearLayout.VERTICAL);
		lLayout_bg.setBackgroundColor(Color.WHITE);
		// dp converts to pixels for the current screen, e.g. at density 2.0 the minimum width is
		// 560 px.
		lLayout_bg.setMinimumWidth(dp(280));

		txt_title = new TextView(mContext);
		txt_title.setGravity(Gravity.CENTER);
		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		txt_title.setTextColor(Color.BLACK);
		txt_title.setPadding(dp(16), dp(16), dp(16), 0);
		// Hidden until setTitle is called, so a dialog without a title has no empty gap at the
		// top.
		txt_title.setVisibility(View.GONE);
		lLayout_bg.addView(txt_title, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		txt_msg = new TextView(mContext);
		txt_msg.setGravity(Gravity.CENTER);
		txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		txt_msg.setTextColor(Color.DKGRAY);
		txt_msg.setPadding(dp(16), dp(16), dp(16), dp(16));
		txt_msg.setVisibility(View.GONE);
		lLayout_bg.addView(txt_msg, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		lLayout_btn = new LinearLayout(mContext);
		lLayout_btn.setOrientation(LinearLayout.HORIZONTAL);
		btn_neg = new Button(mContext);
		btn_neg.setVisibility(View.GONE);
		// A width of 0 with weight 1 on each button splits the row evenly; when one button stays
		// GONE, the other takes the whole row.
		lLayout_btn.addView(btn_neg, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		btn_pos = new Button(mContext);
		btn_pos.setVisibility(View.GONE);
		lLayout_btn.addView(btn_pos, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		lLayout_bg.addView(lLayout_btn, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog = new Dialog(mContext);
		// The no-title request must come before setContentView, because Android refuses window
		// features once content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(lLayout_bg);
		// A transparent window background leaves only the white lLayout_bg visible, without the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		return this;
	}

	public AlertDialog setTitle(String title) {
		txt_title.setText(title);
		txt_title.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		txt_msg.setText(msg);
		txt_msg.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialog setPositiveButton(String text,
			final View.OnClickListener listener) {
		setButton(btn_pos, text, listener);
		return this;
	}

	public AlertDialog setNegativeButton(String text,
			final View.OnClickListener listener) {
		setButton(btn_neg, text, listener);
		return this;
	}

	/**
	 * 显示按钮，点击时先执行listener再关闭对话框
	 */
	private void setButton(Button button, String text,
			final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		// Each call replaces the click listener, so setting the same button twice keeps only the
		// last text and listener.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				// Dismissal comes after the caller's listener has run; with a null listener the
				// click just closes the dialog.
				dialog.dismiss();
			}
		});
	}

	public void show() {
		dialog.show();
	}

	private int dp(int value) {
		// The float result is truncated by the cast, e.g. 16 dp at density 1.5 is exactly 24 px,
		// while 1 dp at 1.5 gives 1.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				value, mContext.getResources().getDisplayMetrics());
	}
}
