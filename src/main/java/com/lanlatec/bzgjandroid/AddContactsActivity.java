/*
 * Form screen that collects a contact's name, ID number and phone, checks only the ID number, and
 * posts the contact through VolleyAquire.addContacts with info type "3". The submit click trims
 * the three inputs and calls contactsSubmit, which decides whether the ID number goes along.
 * addContact then sends the request and closes the screen when the result is "01". uid is read
 * from the "shared" preferences in onCreate, before any click can happen.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquire;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 新增联系人：姓名、身份证号、手机号，以类型 "3" 提交。
 */
public class AddContactsActivity extends Activity {

	public static final String LOG = "AddContactsActivity";

	private Context mContext;
	private ImageView mback;
	private EditText add_name; //姓名
	private EditText add_idnum; //身份证号
	private EditText add_phone; //手机号
	private Button submit;
	private String uid;// 用户ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_contacts);
		mContext = this;
		SharedPreferences sharedPref = getSharedPreferences("shared",
				Context.MODE_PRIVATE);
		// Defaults to "" when no uid is stored, and the request is still sent with that empty
		// value.
		uid = sharedPref.getString("uid", "");
		initView();
	}

	private void initView() {
		// 返回
		mback = (ImageView) findViewById(R.id.add_contacts_back);
		mback.setOnClickListener(clickListener);
		add_name = (EditText) findViewById(R.id.add_contacts_name);
		add_idnum = (EditText) findViewById(R.id.add_contacts_idnum);
		add_phone = (EditText) findViewById(R.id.add_contacts_phone);
		// 提交
		submit = (Button) findViewById(R.id.add_contacts_submit);
		submit.setOnClickListener(clickListener);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.add_contacts_back:
				finish();
				break;
			case R.id.add_contacts_submit:// 新增
				// Trimmed values are passed on as they are; an empty name or phone is not rejected
				// here.
				String name = add_name.getText().toString().trim();
				String idnum = add_idnum.getText().toString().trim();
				String phone = add_phone.getText().toString().trim();
				contactsSubmit(name, idnum, phone);
				break;
			default:
				break;
			}
		}
	};

	// 身份证号不合格时只提交姓名和手机号
	private void contactsSubmit(String name, String idnum, String phone) {
		boolean idnumok = false;
		// 身份证号为空时不检查，按 "" 提交
		if (!idnum.equals("")) {
			// Whole-string match: 14 digits plus one letter or digit (15 chars), or 17 digits plus
			// one letter or digit (18 chars). For example "12345678901234567X" passes, while a
			// 16-character entry fails and only triggers the toast below.
			Pattern idnumPattern = Pattern
					.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
			Matcher idnumMatcher = idnumPattern.matcher(idnum);
			if (idnumMatcher.matches()) {
				idnumok = true;
			} else {
				Toast.makeText(mContext, "您输入的身份证号码有点不对哦", Toast.LENGTH_SHORT).show();
			}
		}
		// 姓名放在地区位置，身份证号放在街道位置，手机号放在详细地址位置
		if (idnumok) {
			addContact(uid, name, idnum, phone, "3");
		} else {
			addContact(uid, name, "", phone, "3");
		}
	}

	/**
	 * 增加联系人
	 */
	public void addContact(String id, String region, String street, String details, String type) {
		VolleyAquire.addContacts(id, region, street, details, type, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// "01" 关闭本页，联系人列表在 onResume 时重新加载
				if (response.optString("result").equals("01")) {
					finish();
					// finish only schedules the close, so this log line still runs.
					Log.d(LOG, response.toString());
				} else {
					// For any result other than "01", the toast shows the raw JSON response text
					// and the form stays open.
					Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network or HTTP failure the form keeps its input, so the user can tap
				// submit again.
				Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
