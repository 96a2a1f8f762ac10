/*
 * Edits a single title text, prefilled from the "name" extra, and submits it through
 * VolleyAquire.editContact with type "2", the intent's "id" and the uid from the "shared"
 * preferences. Only a "01" response closes the screen, and request errors show a toast.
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

import org.json.JSONObject;

public class EditTitleActivity extends Activity {

	private Context mContext;
	private EditText title_name;
	private ImageView mback;
	private Button edit_submit;
	private String nameString;
	public static final String LOG = "EditTitleActivity";
	private String uid;
	private SharedPreferences sharedPreferences;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_title);
		sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		mContext = this;
		initView();
	}

	private void initView() {
		mback = (ImageView) findViewById(R.id.edit_title_back);
		mback.setOnClickListener(clickListener);
		title_name = (EditText) findViewById(R.id.edit_title_details);
		edit_submit = (Button) findViewById(R.id.edit_title_submit);
		edit_submit.setOnClickListener(clickListener);
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		nameString = intent.getStringExtra("name");
		title_name.setText(nameString);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.edit_title_back:
				finish();
				break;
			case R.id.edit_title_submit:
				// Overwrites nameString with the trimmed input, so the field holds the text last
				// submitted.
				nameString = title_name.getText().toString().trim();
				// The title fills the second position, street and details are sent empty, and type
				// "2" marks the entry kind.
				editTitle(id, nameString, "", "", "2",
						uid);
				break;
			default:
				break;
			}
		}
	};

	// 编辑抬头
	public void editTitle(String id, String region, String street,
			String details, String type, String uid) {
		VolleyAquire.editContact(id, region, street, details, type, uid,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// There is no else branch, so any other result leaves the screen open with
						// no message.
						if (response.optString("result").equals("01")) {
							finish();
							Log.d("Title", "成功" + response.toString());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a request error the screen stays open and the user can submit again.
						Toast.makeText(mContext, "这里请求错误", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
