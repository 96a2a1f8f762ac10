/*
 * Collects a new 11-digit phone number and passes it, along with the password this screen
 * received, to ValidationChangeActivity for code verification. The Next button stays disabled
 * until the field holds 11 characters. The verification screen is started with request code 1002.
 * When that screen reports result code 1002, this activity returns 1001 to its own caller and
 * closes, so one successful change closes both screens.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class TeleChangeActivity extends Activity implements OnClickListener{
	
	private TextView lanlatec_tele,lanlatec_id,title_name;
	private ImageView backimage;
	private EditText tele;
	private Button next;
	private String password;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.activity_telechange);	
	Intent intent = getIntent();
	// The password is not used on this screen; it is only forwarded to the verification screen
	// from onClick.
	password = intent.getStringExtra("password");
	inDate();
	}

	private void inDate() {
		backimage = (ImageView) findViewById(R.id.title_back);
		title_name = (TextView)findViewById(R.id.title_name);
		tele = (EditText) findViewById(R.id.telt_text);
		tele.setInputType(InputType.TYPE_CLASS_PHONE);
		next=(Button)findViewById(R.id.next);
		title_name.setText("更换手机号");
		backimage.setOnClickListener(this);
		next.setOnClickListener(this);
		next.setEnabled(false);
		tele.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			private int editStart ;

			private int editEnd ;

			private final int charMaxNum = 11;

			@Override

			public void onTextChanged(CharSequence s, int start, int before,

					int count) {

			}

			@Override

			public void beforeTextChanged(CharSequence s, int start, int count,

					int after) {

				temp = s;

			}

			@Override

			public void afterTextChanged(android.text.Editable s) {

			 editStart = tele.getSelectionStart();  

			 editEnd = tele.getSelectionEnd(); 

			// Past the 11-character cap, the character just before the cursor is removed: with 12
			// characters and the cursor at 12, delete(11, 12) drops the last one typed.
			if (temp.length() > charMaxNum) {

			s.delete(editStart - 1, editEnd);

			int tempSelection = editStart;

			tele.setText(s);

			tele.setSelection(tempSelection);

			tele.clearFocus();

			}

			// Next is enabled at exactly 11 characters and disabled below that; the length read is
			// that of temp, the reference captured in beforeTextChanged.
			if(temp.length()==11){

				next.setEnabled(true);

			}

			if(temp.length()<11){

				next.setEnabled(false);

			}

			}

		});
		
	}
	public void onClick(View v) {	
	switch(v.getId()){
	case R.id.title_back:
	this.finish();
	break;
	case R.id.next:	
	String phone=tele.getText().toString().trim();
	Intent intent = new Intent();//申明Intent  
	intent.setClass(TeleChangeActivity.this, ValidationChangeActivity.class);
	intent.putExtra("phone", phone);
	intent.putExtra("password", password);
	startActivityForResult(intent,1002);
	break;
	
	}

	}
@Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  super.onActivityResult(requestCode, resultCode, data);
  // The switch checks resultCode, not requestCode. 1002 is what the verification screen sets on
  // success, so leaving that screen by its back button sets no result and keeps this screen open.
  switch (resultCode) {
  case 1002:
	setResult(1001);
	finish();
    break;
  }
}
}
