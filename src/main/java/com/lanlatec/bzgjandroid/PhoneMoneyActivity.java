/*
 * Lets the user type or pick from contacts a mobile number, shows it grouped 3-4-4 with spaces,
 * and checks it against a fixed pattern before enabling eight preset top-up amounts. Once the
 * number passes, the amount views are looked up, given click listeners and highlighted. Tapping
 * one sends the space-free number and amount through VolleyAquireGet.getPhonePrepaid, and a result
 * of "01" opens PayMoneyActivity with the reply's fields. The state is shared by the text watcher,
 * the contact-pick result and the click handler: flag gates amount clicks, and flage_draw records
 * that the highlight is on so that shortening the number can undo it.
 */
package com.lanlatec.bzgjandroid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatec.net.VolleyAquireGet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机充值
 */

public class PhoneMoneyActivity extends Activity implements View.OnClickListener {
    private ImageView mine_member_back;
    private TextView title_name;

    private EditText money_phone;

    private TextView contactButton;

    private TextView money_5;
    private TextView money_10;
    private TextView money_20;
    private TextView money_30;
    private TextView money_50;
    private TextView money_100;
    private TextView money_200;
    private TextView money_300;

    private Context mContext;
    private String phone;
    /**
     * While 0, clicks on the amounts are ignored. It is set to 1 once a full mobile number is typed
     * or picked from contacts.
     */
    private int flag = 0;
    /**
     * 1 while the amount views carry the highlighted background. When it is 1 and the text drops
     * below 13 characters, the highlight is removed and flag is reset.
     */
    private int flage_draw = 0;

    /**
     * Values copied from the last successful prepaid reply and passed on to PayMoneyActivity.
     */
    private String cardname;
    private String order_total;
    private String game_area;

    // 读取通讯录的请求码
    private int REQUEST_CONTACT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonemoney);
        mContext = this;
        initView();
    }

    private void initView() {
        mine_member_back = (ImageView) findViewById(R.id.title_back);
        mine_member_back.setOnClickListener(this);
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("手机充值");
        indataview();
        money_phone = (EditText) findViewById(R.id.money_phone);
        // The watcher does two jobs. onTextChanged rewrites the text into 3-4-4 groups, and
        // afterTextChanged enforces the 13-character limit (11 digits plus 2 spaces) and turns the
        // amounts on or off.
        money_phone.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            private final int charMaxNum = 13;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;
                // 按 3-4-4 的格式在号码中插入空格
                StringBuilder sb = new StringBuilder();
                // Spaces are kept only at indexes 3 and 8 and dropped everywhere else. A space is
                // inserted before a digit that lands at length 4 or 9. For example, "1381" becomes
                // "138" and then "138 1".
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // The text is only set again when the formatting changed it, which keeps the
                // nested watcher call made by setText from looping.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor is placed after the edited character and shifted across an
                    // inserted or removed space. When typing "1" at start 3 gives "138 1",
                    // sb.charAt(3) is a space and before is 0, so index is 5, right after the new
                    // digit.
                    int index = start + 1;

                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    money_phone.setText(sb.toString());
                    // Math.min keeps the cursor inside the new text when deletions made it
                    // shorter.
                    money_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = money_phone.getSelectionStart();
                editEnd = money_phone.getSelectionEnd();
                // 字数达到13个时校验手机号
                if (temp.length() == 13) {
                    // 判断输入的手机号是否是正确的
                    String phone = money_phone.getText().toString().trim().replaceAll(" ", "");
                    if (!isMobile(phone)) {
                        Toast.makeText(mContext, "请输入正确的手机号哦", Toast.LENGTH_SHORT).show();
                        // An invalid number returns before flag is set, so the amounts stay
                        // disabled.
                        return;
                    }
                    // 字数等于13的时候重新改变面额背景
                    flag = 1;
                    // changimage must run before changebackground and before any later changeback,
                    // because it is where the amount fields are assigned.
                    changimage();
                    changebackground();
                    flage_draw = 1;
                    money_phone.clearFocus();
                    lostfous();
                }
                // Input past 13 characters removes the character just before the cursor, then
                // restores the text and the cursor position.
                if (temp.length() > 13) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    money_phone.setText(s);
                    money_phone.setSelection(tempSelection);
                } else if (flage_draw == 1 && temp.length() < 13) {
                    changeback();
                    flage_draw = 0;
                    flag = 0;
                }
            }
        });

    }

    /**
     * 判断手机格式是否正确
     */
    public static boolean isMobile(String mobiles) {
        // Accepts exactly 11 digits: prefix 13x, 17x, 147, 15 followed by any digit except 4, or
        // 18 followed by 0 or 5–9, then eight more digits. For example, "13812345678" matches and
        // "15412345678" does not. The class [^4,\D] excludes 4, the comma and non-digits.
        Pattern p = Pattern.compile("^((13[0-9])|(17[0-9])|(147)|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 匹配面额
     */
    private void changimage() {
        // Runs each time a number is accepted, so the views are looked up and the listeners set
        // again. Repeating this is harmless because the same views and listener are reused.
        money_5 = (TextView) findViewById(R.id.money_5);
        money_10 = (TextView) findViewById(R.id.money_10);
        money_20 = (TextView) findViewById(R.id.money_20);
        money_30 = (TextView) findViewById(R.id.money_30);
        money_50 = (TextView) findViewById(R.id.money_50);
        money_100 = (TextView) findViewById(R.id.money_100);
        money_200 = (TextView) findViewById(R.id.money_200);
        money_300 = (TextView) findViewById(R.id.money_300);
        money_5.setOnClickListener(this);
        money_10.setOnClickListener(this);
        money_20.setOnClickListener(this);
        money_30.setOnClickListener(this);
        money_50.setOnClickListener(this);
        money_100.setOnClickListener(this);
        money_200.setOnClickListener(this);
        money_300.setOnClickListener(this);
    }

    /**
     * 面额背景还原
     */
    @SuppressLint("NewApi")
    private void changeback() {
        // Restores the neutral background and black text on all eight amounts. It is only called
        // after changimage has assigned them, because flage_draw is 1 only then.
        money_5.setBackground(getResources().getDrawable(R.drawable.background));
        money_10.setBackground(getResources().getDrawable(R.drawable.background));
        money_20.setBackground(getResources().getDrawable(R.drawable.background));
        money_30.setBackground(getResources().getDrawable(R.drawable.background));
        money_50.setBackground(getResources().getDrawable(R.drawable.background));
        money_100.setBackground(getResources().getDrawable(R.drawable.background));
        money_200.setBackground(getResources().getDrawable(R.drawable.background));
        money_300.setBackground(getResources().getDrawable(R.drawable.background));
        money_5.setTextColor(Color.parseColor("#000000"));
        money_10.setTextColor(Color.parseColor("#000000"));
        money_20.setTextColor(Color.parseColor("#000000"));
        money_30.setTextColor(Color.parseColor("#000000"));
        money_50.setTextColor(Color.parseColor("#000000"));
        money_100.setTextColor(Color.parseColor("#000000"));
        money_200.setTextColor(Color.parseColor("#000000"));
        money_300.setTextColor(Color.parseColor("#000000"));

    }

    /**
     * 改变面额的背景
     */
    @SuppressLint("NewApi")
    private void changebackground() {
        // Highlights all eight amounts together with background_01 and colour #c73755 to show they
        // can be tapped.
        money_5.setBackground(getResources().getDrawable(R.drawable.background_01));
        money_10.setBackground(getResources().getDrawable(R.drawable.background_01));
        money_20.setBackground(getResources().getDrawable(R.drawable.background_01));
        money_30.setBackground(getResources().getDrawable(R.drawable.background_01));
        money_50.setBackground(getResources().getDrawable(R.drawable.background_01));
        money_100.setBackground(getResources().getDrawable(R.drawable.background_01));
        money_200.setBackground(getResources().getDrawable(R.drawable.background_01));
        money_300.setBackground(getResources().getDrawable(R.drawable.background_01));
        money_5.setTextColor(Color.parseColor("#c73755"));
        money_10.setTextColor(Color.parseColor("#c73755"));
        money_20.setTextColor(Color.parseColor("#c73755"));
        money_30.setTextColor(Color.parseColor("#c73755"));
        money_50.setTextColor(Color.parseColor("#c73755"));
        money_100.setTextColor(Color.parseColor("#c73755"));
        money_200.setTextColor(Color.parseColor("#c73755"));
        money_300.setTextColor(Color.parseColor("#c73755"));
    }

    // 通讯录获取手机号
    private void indataview() {
        // The view with id phone_tailk starts the contact picker in onClick.
        contactButton = (TextView) findViewById(R.id.phone_tailk);
        contactButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The spaces added by the watcher are stripped on every click, so the request gets the
        // bare 11 digits.
        phone = money_phone.getText().toString().trim();
        phone = phone.replaceAll(" ", "");// 添加这一句后输入时可以使用空格
        switch (v.getId()) {
            // 面额点击事件
            case R.id.money_5:
                // Each amount case sends only while flag is non-zero, meaning a valid number was
                // typed or picked. Otherwise the tap does nothing. The amount goes to the server
                // as a string.
                if (flag != 0) {
                    getPhonePrepaid(phone, "5");
                }
                break;
            case R.id.money_10:
                if (flag != 0) {
                    getPhonePrepaid(phone, "10");
                }
                break;
            case R.id.money_20:
                if (flag != 0) {
                    getPhonePrepaid(phone, "20");
                }
                break;
            case R.id.money_30:
                if (flag != 0) {
                    getPhonePrepaid(phone, "30");
                }
                break;
            case R.id.money_50:
                if (flag != 0) {
                    getPhonePrepaid(phone, "50");
                }
                break;
            case R.id.money_100:
                if (flag != 0) {
                    getPhonePrepaid(phone, "100");
                }
                break;
            case R.id.money_200:
                if (flag != 0) {
                    getPhonePrepaid(phone, "200");
                }
                break;
            case R.id.money_300:
                if (flag != 0) {
                    getPhonePrepaid(phone, "300");
                }
                break;
            case R.id.phone_tailk:// 获取手机号
                System.out.println("点击获取");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                // The picked contact comes back in onActivityResult, matched by REQUEST_CONTACT.
                startActivityForResult(intent, REQUEST_CONTACT);
                break;
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取手机充值面额
     */
    private void getPhonePrepaid(final String phone, final String money) {
        // Only a reply with result "01" opens the payment screen. Other result codes produce no
        // feedback. Network and server errors go to the error listener, which shows a connection
        // toast.
        VolleyAquireGet.getPhonePrepaid(phone, money, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (response.optString("result").equals("01")) {
                    try {
                        // getString throws JSONException if cardname is missing, so the catch
                        // skips navigation. The optString fields fall back to an empty string
                        // instead.
                        cardname = response.getString("cardname");
                        order_total = response.optString("order_total");
                        game_area = response.optString("game_area");
                        Intent intent = new Intent();
                        intent.setClass(mContext, PayMoneyActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("cardname", cardname);
                        intent.putExtra("order_total", order_total);
                        intent.putExtra("money", money);
                        intent.putExtra("game_area", game_area);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
                System.out.println(error.toString());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancelled pick normally returns null data and is skipped by
        // the null test below.
        super.onActivityResult(requestCode, resultCode, data);
        // 判断请求码是否一致 并且data是否为null
        if (requestCode == REQUEST_CONTACT && data != null) {
            Uri result = data.getData();
            // The id comes from the picked ContactsContract URI and is used to query the same
            // provider's contacts and phone rows.
            String contactId = result.getLastPathSegment();// 获得手机通讯录id号
            String phone = "";
            String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
            // Looks up the contact row by its id, reading the display name from the first row if
            // there is one.
            Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, ContactsContract.Contacts._ID + " = ?", new String[]{contactId}, null);
            if (cursor.moveToFirst()) {
                // 手机联系人名称
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
            cursor.close();
            projection = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER};
            // Only the first phone row of the contact is used. If the contact has no number, phone
            // stays empty, and the check below rejects it.
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            if (cursor.moveToFirst()) {
                // 手机联系人号码
                phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursor.close();
            // setText passes through the watcher, which inserts the spaces. The amounts are then
            // enabled only when a mobile number was found.
            money_phone.setText(phone);
            System.out.println("手机号码：" + phone);
            // Formatted numbers and other strings that fail isMobile only raise a toast. flag is
            // not changed here, so a valid number entered earlier keeps the amounts enabled.
            if (!isMobile(phone.replaceAll(" ", ""))) {
                Toast.makeText(mContext, "请输入正确的手机号哦", Toast.LENGTH_SHORT).show();
                return;
            }
            // 手机号赋值后激活面额的标志位
            flag = 1;
            changimage();
            changebackground();
            flage_draw = 1;
            money_phone.clearFocus();
            lostfous();

        }

    }

    /**
     * 隐藏软键盘
     */
    public void lostfous() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS asks the input method to hide the keyboard unless the user opened it
        // explicitly.
        imm.hideSoftInputFromWindow(money_phone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
