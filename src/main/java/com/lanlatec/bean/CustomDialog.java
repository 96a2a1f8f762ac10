/*
 * Builds a dialog laid out in code, with an optional title and message, a single-line password
 * field and up to two buttons. Callers set texts and listeners on Builder, then call create(),
 * which makes the views and the EditText that getEditText and showKeyboard use, so those two need
 * create() first. The buttons only forward clicks to their listener with the dialog and
 * BUTTON_NEGATIVE or BUTTON_POSITIVE; they do not close the dialog.
 */
package com.lanlatec.bean;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带输入框（密码）的对话框，用Builder创建
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		/**
		 * Set by create(); each call to create replaces it, so the getters read the field of the
		 * most recently built dialog.
		 */
		private EditText editText;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * 输入框里的内容
		 */
		public String getEditText() {
			// Surrounding spaces are removed, so "  abc " returns "abc".
			return editText.getText().toString().trim();
		}

		/**
		 * 输入框获取焦点并弹出键盘，可在任意线程调用
		 */
		public void showKeyboard() {
			// Posting queues the work on the view's message queue, so the focus and keyboard
			// requests run on the UI thread after pending layout work.
			editText.post(new Runnable() {
				@Override
				public void run() {
					editText.requestFocus();
					InputMethodManager imm = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
				}
			});
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundColor(Color.WHITE);
			layout.setPadding(dp(16), dp(16), dp(16), dp(8));
			layout.setMinimumWidth(dp(280));

			// Title and message views are added only when set, so a builder with neither shows
			// just the field and the buttons.
			if (title != null) {
				TextView titleView = new TextView(context);
				titleView.setText(title);
				titleView.setGravity(Gravity.CENTER);
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				titleView.setTextColor(Color.BLACK);
				layout.addView(titleView, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			if (message != null) {
				TextView messageView = new TextView(context);
				messageView.setText(message);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				messageView.setTextColor(Color.DKGRAY);
				messageView.setPadding(0, dp(8), 0, dp(8));
				layout.addView(messageView, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			editText = new EditText(context);
			editText.setSingleLine(true);
			// The password variation hides the typed characters.
			editText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			layout.addView(editText, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			LinearLayout buttons = new LinearLayout(context);
			buttons.setOrientation(LinearLayout.HORIZONTAL);
			// The negative button is added before the positive one, so it comes first (on the left
			// in a left-to-right layout) when both exist.
			if (negativeButtonText != null) {
				addButton(context, buttons, dialog, negativeButtonText,
						negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			}
			if (positiveButtonText != null) {
				addButton(context, buttons, dialog, positiveButtonText,
						positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			}
			layout.addView(buttons, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * 加一个按钮，点击时把 which 交给 listener
		 */
		private void addButton(Context context, LinearLayout buttons,
				final CustomDialog dialog, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = new Button(context);
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null listener makes the click do nothing, and the dialog stays open either
					// way.
					if (listener != null) {
						listener.onClick(dialog, which);
					}
				}
			});
			// Width 0 with weight 1 makes the buttons split the row equally: half each for two
			// buttons, or the full width for one.
			buttons.addView(button, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}

		/**
		 * Converts dp to pixels and truncates the result; at density 2.0, dp(16) is 32 px and
		 * dp(280) is 560 px.
		 */
		private int dp(int value) {
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					value, context.getResources().getDisplayMetrics());
		}
	}
}
