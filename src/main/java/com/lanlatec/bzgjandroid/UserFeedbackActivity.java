/*
 * Settings screen for chat message notifications: a master new-message switch plus sound and
 * vibration switches, where a checked toggle means "off". On open, initView paints each switch
 * from the chat SDK's current options and writes the sound and vibration values back. It then sets
 * the checked states before attaching the listeners. Every later change is written to three places
 * in order: the shared EMChatOptions object, EMChatManager through setChatOptions, and the
 * HXSDKHelper model. All three hold the same value afterwards.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

public class UserFeedbackActivity extends Activity{
	/**
	 * Two rows and a divider that are visible only while new-message notification is on.
	 */
	private RelativeLayout mine_order_one,mine_order_two;
	private View line_01;
	private ImageView mback;
	private ToggleButton mSava,voice,vibration;
	/**
	 * Fetched once in onCreate and changed in place; each change is pushed back with
	 * setChatOptions.
	 */
	private EMChatOptions chatOptions;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_feedback);
		chatOptions = EMChatManager.getInstance().getChatOptions();
		initView();
	}
	private void initView() {
		mine_order_one=(RelativeLayout)findViewById(R.id.mine_order_one);
		mine_order_two=(RelativeLayout)findViewById(R.id.mine_order_two);
		line_01=findViewById(R.id.line_01);
		mback=(ImageView)findViewById(R.id.user_messageBack_back);
		mSava=(ToggleButton)findViewById(R.id.image_newMessage);
		voice=(ToggleButton)findViewById(R.id.image_voice);
		vibration=(ToggleButton)findViewById(R.id.image_vibration);
		mback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {			
				finish();
			}
		});
		// With notification off, the rows become INVISIBLE rather than GONE, so they keep their
		// space in the layout. Only this off branch sets mSava's background; when notification is
		// on, it keeps its inflated drawable.
		if(chatOptions.getNotificationEnable()){
			System.out.println("打开");
		mine_order_one.setVisibility(View.VISIBLE);
		mine_order_two.setVisibility(View.VISIBLE);
		line_01.setVisibility(View.VISIBLE);
		}else{
			mine_order_one.setVisibility(View.INVISIBLE);
			mine_order_two.setVisibility(View.INVISIBLE);
			line_01.setVisibility(View.INVISIBLE);
			mSava.setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
		}
		// These two blocks write back the value just read (true stays true, false stays false).
		// Their effect is to copy the current SDK setting into the HXSDKHelper model and pick the
		// open or close drawable; a sound-on value also shows a toast each time the screen opens.
		if(chatOptions.getNoticedBySound()){
			voice.setBackgroundDrawable(getResources().getDrawable(R.drawable.open));
			Toast.makeText(UserFeedbackActivity.this, "声音开启", Toast.LENGTH_SHORT).show();
			chatOptions.setNoticeBySound(true);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			HXSDKHelper.getInstance().getModel().setSettingMsgSound(true);
		}else{
			voice.setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
			chatOptions.setNoticeBySound(false);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			HXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
		}
		if(chatOptions.getNoticedByVibrate()){
		   vibration.setBackgroundDrawable(getResources().getDrawable(R.drawable.open));
		   chatOptions.setNoticedByVibrate(true);
		   EMChatManager.getInstance().setChatOptions(chatOptions);
		   HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(true);
		}else{
		   vibration.setBackgroundDrawable(getResources().getDrawable(R.drawable.close));	
		   chatOptions.setNoticedByVibrate(false);
		   EMChatManager.getInstance().setChatOptions(chatOptions);
		   HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(false);
		}
		// 选中表示关闭，在设置监听之前按当前设置置好，打开页面时不触发监听
		mSava.setChecked(!chatOptions.getNotificationEnable());
		// The mapping is inverted: with sound on, voice starts unchecked, and a tap then reports
		// isChecked true, which the listener treats as turning sound off.
		voice.setChecked(!chatOptions.getNoticedBySound());
		vibration.setChecked(!chatOptions.getNoticedByVibrate());
		mSava.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			//开关按钮监听事件
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Unchecked means on: the open drawable is shown, the rows reappear, and
				// notification is enabled in all three places. Checked reverses each of these
				// steps.
				if(!isChecked){
					mSava.setBackgroundDrawable(getResources().getDrawable(R.drawable.open));
					Toast.makeText(UserFeedbackActivity.this,"新消息通知开启", Toast.LENGTH_SHORT).show();
					mine_order_one.setVisibility(View.VISIBLE);
					mine_order_two.setVisibility(View.VISIBLE);
					line_01.setVisibility(View.VISIBLE);
					chatOptions.setNotificationEnable(true);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					HXSDKHelper.getInstance().getModel().setSettingMsgNotification(true);
				
				}else{
					mSava.setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
					Toast.makeText(UserFeedbackActivity.this,"新消息通知关闭", Toast.LENGTH_SHORT).show();
					mine_order_one.setVisibility(View.INVISIBLE);
					mine_order_two.setVisibility(View.INVISIBLE);
					line_01.setVisibility(View.INVISIBLE);
					chatOptions.setNotificationEnable(false);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					HXSDKHelper.getInstance().getModel().setSettingMsgNotification(false);

				}
				
			}
		});
		voice.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Same inverted pattern as the master switch, but only the sound setting changes;
				// the rows' visibility is left alone.
				if(!isChecked){
					voice.setBackgroundDrawable(getResources().getDrawable(R.drawable.open));
					Toast.makeText(UserFeedbackActivity.this, "声音开启", Toast.LENGTH_SHORT).show();
					chatOptions.setNoticeBySound(true);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					HXSDKHelper.getInstance().getModel().setSettingMsgSound(true);
					
				}else{
					voice.setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
				    Toast.makeText(UserFeedbackActivity.this, "声音关闭", Toast.LENGTH_SHORT).show();
				    chatOptions.setNoticeBySound(false);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					HXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
				}
				
			}
		});
		vibration.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Vibration follows the same mapping, writing setNoticedByVibrate and
				// setSettingMsgVibrate.
				if(!isChecked){
					vibration.setBackgroundDrawable(getResources().getDrawable(R.drawable.open));
					Toast.makeText(UserFeedbackActivity.this, "振动开启", Toast.LENGTH_SHORT).show();
					chatOptions.setNoticedByVibrate(true);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(true);
				}else{
					vibration.setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
					Toast.makeText(UserFeedbackActivity.this, "振动关闭", Toast.LENGTH_SHORT).show();
					chatOptions.setNoticedByVibrate(false);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(false);
				}
				
			}
		});
	}
	
}
