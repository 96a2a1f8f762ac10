/*
 * Lets the user choose male or female and saves the choice to the server. The current value comes
 * from the "sex" extra and is shown as a selected/unselected pair of icons. Tapping a row updates
 * the icons at once, puts the Chinese label into a reusable result intent and sends the code "0"
 * or "1" with the uid from the "shared" preferences via VolleyAquire. Only a "01" reply hands that
 * intent back with result code INTENT_SEX and closes the screen; otherwise the screen stays open
 * and a toast shows the reply or a network hint.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquire;

import org.json.JSONObject;

public class PersonalSexActivity extends Activity {
    public static final String LOG = "PersonalSexActivity";
    /**
     * Result code the calling screen receives when the new value has been saved.
     */
    public static final int INTENT_SEX = 4;

    // 性别
    private RelativeLayout sex_male;// 男
    private RelativeLayout sex_female;// 女
    private ImageView ima_sex_male;
    private ImageView ima_sex_female;
    private ImageView mback;

    private String sex;

    private String uid;

    private Context mContext;

    /**
     * A single intent is reused for all taps, so each tap overwrites the "sex" extra and the label
     * from the latest tap is the one returned.
     */
    private Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_personal_sex);
        mContext = this;
        initData();

    }

    // 点击事件
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sex_male:
                    ima_sex_male.setImageResource(R.drawable.sex_selected);
                    ima_sex_female.setImageResource(R.drawable.sex_unselected);
                    intent.putExtra("sex", "男");
                    // The server receives the code "0" for male, while the caller receives the
                    // label "男".
                    EditPersonalSex(uid, "0");
                    break;

                case R.id.sex_female:

                    ima_sex_male.setImageResource(R.drawable.sex_unselected);
                    ima_sex_female.setImageResource(R.drawable.sex_selected);
                    intent.putExtra("sex", "女");
                    // Female is sent as code "1" and returned as label "女".
                    EditPersonalSex(uid, "1");
                    break;
                case R.id.personal_sex_back:
                    finish();
                    break;
            }
        }
    };

    // 初始化
    private void initData() {
        SharedPreferences preferences = getSharedPreferences("shared", Context.MODE_PRIVATE);
        // The uid is read once here and reused for every save request from this screen.
        uid = preferences.getString("uid", "");
        mback = (ImageView) findViewById(R.id.personal_sex_back);
        mback.setOnClickListener(clickListener);
        // 性别
        sex_male = (RelativeLayout) findViewById(R.id.sex_male);
        sex_male.setOnClickListener(clickListener);
        sex_female = (RelativeLayout) findViewById(R.id.sex_female);
        sex_female.setOnClickListener(clickListener);
        ima_sex_male = (ImageView) findViewById(R.id.ima_sex_male);
        ima_sex_female = (ImageView) findViewById(R.id.ima_sex_female);

        // The caller must pass a "sex" extra, because equals is called on it directly; any value
        // other than "女" shows male as selected.
        sex = getIntent().getStringExtra("sex");
        if (sex.equals("女")) {
            ima_sex_male.setImageResource(R.drawable.sex_unselected);
            ima_sex_female.setImageResource(R.drawable.sex_selected);
        } else {
            ima_sex_male.setImageResource(R.drawable.sex_selected);
            ima_sex_female.setImageResource(R.drawable.sex_unselected);
        }


    }

    /**
     * The sex parameter is the server code, not the label, and it shadows the field that holds the
     * value passed in.
     */
    public void EditPersonalSex(String uid, String sex) {
        VolleyAquire.EditPersonalSex(uid, sex, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optString("result").equals("01")) {
                    // 保存成功后才把新性别交给上一页
                    setResult(INTENT_SEX, intent);
                    finish();
                    Log.d(LOG, response.toString());
                } else {
                    // Shows the whole JSON reply, since no message field is picked out of it.
                    Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
