/*
 * Edits a contact's name and ID number, prefilled from the "id", "name" and "idnum" extras, and
 * submits them with VolleyAquire.editContact using type "3". Before sending, contactsSubmit checks
 * the ID number against a pattern: a matching number is sent with the name, and otherwise the name
 * goes alone with an empty ID number. A "01" response finishes the screen, and other responses or
 * request errors show a toast.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class EditContactsActivity extends Activity {

	private Context mContext;
	private EditText edit_name, edit_idnum;
	private ImageView mback;
	private String nameString;
	private String idnumString;
	private String id;
	private Button mSave;
	private String uid;
	private SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_contacts);
		mContext = this;
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		initView();
	}

	private void initView() {
		mback = (ImageView) findViewById(R.id.edit_contacts_back);
		mback.setOnClickListener(clickListener);
		mSave = (Button) findViewById(R.id.edit_contacts_submit);
		mSave.setOnClickListener(clickListener);
		Intent intent = getIntent();
		id =intent.getStringExtra("id");
		nameString = intent.getStringExtra("name");
		idnumString = intent.getStringExtra("idnum");
		edit_name = (EditText) findViewById(R.id.edit_contacts_name);
		edit_idnum = (EditText) findViewById(R.id.edit_contacts_idnum);
		edit_name.setText(nameString);
		edit_idnum.setText(idnumString);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.edit_contacts_back:
				finish();
				break;
			case R.id.edit_contacts_submit:
				// Input is trimmed first, so a number typed with surrounding spaces can still
				// match the pattern.
				String newName = edit_name.getText().toString().trim();
				String newIdnum = edit_idnum.getText().toString().trim();
				contactsSubmit(newName, newIdnum);
				break;
			default:
				break;
			}
		}
	};

	// 身份证号不合格时只提交姓名
	private void contactsSubmit(String nameString, String idnumString) {
		// Stays false both for an empty ID number and for one that fails the pattern, and both
		// cases submit "" in its place.
		boolean idnumok = false;
		if (!idnumString.equals("")) {
			Pattern idnumStringPattern = Pattern
					.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
			Matcher idnumStringMatcher = idnumStringPattern.matcher(idnumString);
			if (idnumStringMatcher.matches()) {
				System.out.println("您的出生年月日是：");
				// Skips six digits and captures the next four, two and two. For the 18-character
				// example that gives 1990, 01 and 01, which are only printed.
				Pattern birthDatePattern = Pattern.compile("\\d{6}(\\d{4})(\\d{2})(\\d{2}).*");
				Matcher birthDateMather =birthDatePattern.matcher(idnumString);
				// Set as soon as the main pattern matches, whether or not the date step finds
				// anything.
				idnumok = true;
				if (birthDateMather.find()) {
					String year = birthDateMather.group(1);
					String month = birthDateMather.group(2);
					String date = birthDateMather.group(3);
					System.out.println(year + "年" + month + "月" + date+ "日");
				}
			} else {
				Log.d("姓名", nameString);
				Log.d("身份证", idnumString);
				// The user is warned, but submission still goes ahead without the ID number.
				Toast.makeText(mContext, "您输入的身份证号码有点不对哦", Toast.LENGTH_SHORT).show();
			}
		}
		if (idnumok) {
			editContact(id,
					nameString, idnumString, "3", uid);
		} else {
			editContact(id,
					nameString, "", "3", uid);
		}
	}

	// 编辑联系人
	public void editContact(String id, String nameString,
			String idnumString, String type, String uid) {
		// The name and ID number take the second and third positions of editContact, and the
		// fourth is left empty.
		VolleyAquire.editContact(id, nameString, idnumString, "",
				type, uid, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Only "01" closes the screen, and no result is set for the caller.
						if (response.optString("result").equals("01")) {
							finish();
							Log.d("cans", "成功" + response.toString());
						} else {
							Toast.makeText(mContext, response.optString("wushuju "), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a request error the screen stays open with the edits in place.
						Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
