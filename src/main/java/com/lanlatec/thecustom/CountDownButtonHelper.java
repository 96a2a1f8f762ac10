/*
 * Turns a button into a count-down. start() disables the button, and the timer then rewrites its
 * text every interval seconds with the seconds left. On finish the button is re-enabled, shows
 * defaultString again, and the optional listener is called.
 */
package com.lanlatec.thecustom;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 倒计时按钮：开始后按钮不可点，显示剩余秒数，结束后显示text并恢复可点
 */
public class CountDownButtonHelper {

	private CountDownTimer countDownTimer;
	private OnFinishListener listener;
	private Button button;

	/**
	 * @param button
	 *            需要显示倒计时的按钮
	 * @param defaultString
	 *            倒计时结束后按钮显示的文字
	 * @param max
	 *            倒计时总秒数
	 * @param interval
	 *            每隔多少秒更新一次
	 */
	public CountDownButtonHelper(final Button button,
			final String defaultString, int max, int interval) {
		this.button = button;
		// Seconds are multiplied as long, so a large max cannot overflow the milliseconds as an
		// int would.
		countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {

			// E.g. with max 60, the first tick arrives just under 60000 ms, and (59990 + 999) /
			// 1000 gives 60.
			@Override
			public void onTick(long millisUntilFinished) {
				// 向上取整，第一次显示max秒
				button.setText((millisUntilFinished + 999) / 1000 + "秒后"
						+ defaultString);
			}

			@Override
			public void onFinish() {
				button.setEnabled(true);
				button.setText(defaultString);
				// The listener is read at finish time, so it may be set after start().
				if (listener != null) {
					listener.finish();
				}
			}
		};
	}

	/**
	 * 开始倒计时
	 */
	public void start() {
		button.setEnabled(false);
		countDownTimer.start();
	}

	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}

	/**
	 * 倒计时结束的回调
	 */
	public interface OnFinishListener {
		public void finish();
	}
}
