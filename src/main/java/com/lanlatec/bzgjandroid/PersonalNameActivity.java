/*
 * Lets the user edit their display name and save it to the server. onCreate wires the name field,
 * the back image and the save button to one shared click listener. Saving reads the trimmed text
 * into name1, takes the uid from the "shared" preferences and passes both to editPersonanName,
 * which sends them through VolleyAquire. Only a "01" result stores the new name in BZApplication
 * and returns to PersonalInfoActivity; other results and request errors just show a toast. The
 * runnable field is a second route that posts name1 through MyUtils_Http and reports the parsed
 * result with toasts from the thread that runs it.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.base.BZApplication;
import com.lanlatec.bean.NameBean;
import com.lanlatec.info.JSONInfo;
import com.lanlatec.net.VolleyAquire;
import com.lanlatec.utils.MyUtils_Http;

import java.util.ArrayList;

import org.json.JSONObject;

public class PersonalNameActivity extends Activity {
    public static final String LOG = "PersonalNameActivity";
    private Context mContext;
    /**
     * Filled only inside the runnable, from the beans parsed out of its HTTP response.
     */
    private ArrayList<NameBean> list;
    private ImageView back;
    private Button save;
    /**
     * Trimmed name captured when save is tapped; both the Volley success callback and the runnable
     * read this field, so it must be set before either of them runs.
     */
    private String name1;
    private EditText name;

    /**
     * Created during field initialisation on the main thread, so runnables posted to it run on the
     * UI thread and may touch views.
     */
    private Handler mHandler = new Handler();
    private ScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_personal_name);
        mContext = this;
        mScrollView = (ScrollView) findViewById(R.id.scroll);
        name = (EditText) findViewById(R.id.edit_user);
        name.setOnClickListener(listener);
        back = (ImageView) findViewById(R.id.mine_personal_name_back);
        back.setOnClickListener(listener);
        save = (Button) findViewById(R.id.button1);// 保存
        save.setOnClickListener(listener);

    }

    /**
     * One listener shared by all three views, dispatching on the clicked view's id.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mine_personal_name_back:
                    finish();
                    break;
                case R.id.button1:// 保存姓名
                    // Trimming turns "  Ann " into "Ann"; blank input becomes "" and is still sent
                    // to the server.
                    name1 = name.getText().toString().trim();
                    Log.d("姓名", name1 + "");
                    SharedPreferences preferences = getSharedPreferences("shared", Context.MODE_PRIVATE);
                    // Falls back to "" when no uid was ever stored, and that empty uid is sent as
                    // is.
                    String uid = preferences.getString("uid", "");
                    editPersonanName(uid, name1);
                    break;
                case R.id.edit_user:
                    // 等键盘弹出后再滚动到底部
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }, 100);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * The name parameter shadows the EditText field; the success branch stores name1, not this
     * parameter, in BZApplication.
     */
    public void editPersonanName(String uid, String name) {
        VolleyAquire.EditPersonalName(uid, name, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString gives "" when "result" is missing, so equals cannot throw here; any
                // value other than "01" takes the toast branch.
                if (response.optString("result").equals("01")) {
                    // 保存成功后才改本地姓名并回到个人信息
                    Intent intent = new Intent(PersonalNameActivity.this, PersonalInfoActivity.class);
                    // Set before starting PersonalInfoActivity so that screen can read the new
                    // name from the application object.
                    BZApplication.getInstance().setName(name1);
                    // With CLEAR_TOP, if PersonalInfoActivity is already in the task, every
                    // activity above it is removed and that entry is brought forward rather than
                    // stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    Log.d(LOG, response.toString());
                } else
                    Toast.makeText(mContext, response.optString("wushuju "), Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "请求错误", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.personal_name, menu);
        return true;
    }

    /**
     * Performs a blocking HTTP post, so it must run off the main thread; unlike the save button it
     * takes the uid from BZApplication rather than from preferences.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            boolean isnet = MyUtils_Http.isNetworkConnected(PersonalNameActivity.this);
            if (isnet) {
                String uid = BZApplication.getInstance().getId();
                String name = name1;
                Log.e("用户名字...", name);
                String RequestURL = "http://203.0.113.31:10000/lanlatec_interface/bzuser/editAppuserByUId?";
                String str = MyUtils_Http.requestByHttpPostUserName(uid, name, RequestURL);
                System.out.println("str....." + str);

                if (str != null) {
                    list = JSONInfo.getNameString(str);// 解析返回的json
                    if (list != null && list.size() > 0) {
                        String result;
                        // Each parsed bean is checked in turn; its uid and name overwrite the
                        // local copies.
                        for (int i = 0; i < list.size(); i++) {
                            result = list.get(i).getResult();
                            uid = list.get(i).getUid();
                            name = list.get(i).getName();
                            if ("01".equals(result)) {// 成功
                                // Looper.prepare gives this worker thread a message queue so a
                                // Toast can be created on it, and Looper.loop then processes that
                                // queue so the toast is shown.
                                Looper.prepare();
                                Toast.makeText(PersonalNameActivity.this, "用户名修改成功", Toast.LENGTH_SHORT).show();
                                Looper.loop();
                            } else if ("02".equals(result)) {//失败
                                Looper.prepare();
                                Toast.makeText(PersonalNameActivity.this, "用户名修改失败", Toast.LENGTH_SHORT).show();
                                Looper.loop();
                            }
                        }
                    }
                } else {
                    // A null body means the post returned nothing to parse.
                    Looper.prepare();
                    Toast.makeText(PersonalNameActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            } else {
                // Reached when MyUtils_Http reports no network connection, before any request is
                // made.
                Looper.prepare();
                Toast.makeText(PersonalNameActivity.this, "网络链接失败", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }
    };
}
