/*
 * Shows one phone top-up order handed over by the launching screen and lets the user go back or
 * pay for it. initView reads the first OrderBean from the serialized "orderList" extra. It detects
 * the carrier from the card name to pick a logo and label, then fills the number, time, state, id
 * and amount views. The pay bar is revealed for state "0401". The shared listener forwards the
 * total and order id to PhoneOrderActivity under a fixed order name and finishes this screen.
 */
package com.lanlatec.bzgjandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatec.bean.OrderBean;

import java.util.ArrayList;

public class OrderPhoneDetailsActivity  extends Activity {
    /**
     * These order values are read once in initView and reused later by the pay handler.
     */
    private String orders_total,cardname,ptel;
    private ImageView imag_operator;
    private RelativeLayout phone_pay_visible;
    private TextView creatTimeText,recharge_number,details_operator,text_operator,mine_order_details_money,order_detail_charge,phone_statename,recharge_orderid;
    private Context mContext;
    private Button phone_pay;
    private String createdtime,orderid,orderstate,orderstatename;
    private ArrayList<OrderBean>orderList=new ArrayList<OrderBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_orderphone_details);
        mContext=this;
        initView();

    }
    /**
     * This is the back button, declared between the methods but set up in initView like the other
     * views.
     */
    private ImageView mback;
    private void initView() {
        mback=(ImageView) findViewById(R.id.mine_order_details_back);
        mback.setOnClickListener(listener);
        recharge_number=(TextView) findViewById(R.id.recharge_number);
        creatTimeText=(TextView) findViewById(R.id.creatTimeText);
        mine_order_details_money=(TextView) findViewById(R.id.mine_order_details_money);
        order_detail_charge=(TextView) findViewById(R.id.order_detail_charge);
        details_operator=(TextView) findViewById(R.id.details_operator);
        imag_operator=(ImageView) findViewById(R.id.imag_operator);
        text_operator=(TextView) findViewById(R.id.text_operator);
        phone_statename=(TextView) findViewById(R.id.phone_statename);
        recharge_orderid=(TextView) findViewById(R.id.recharge_orderid);
        phone_pay=(Button) findViewById(R.id.phone_pay);
        phone_pay_visible=(RelativeLayout) findViewById(R.id.phone_pay_visible);
        phone_pay.setOnClickListener(listener);
        // The extra must hold a non-empty list. A missing extra makes the toString call below
        // throw, and an empty list makes get(0) throw.
        orderList=(ArrayList<OrderBean>) getIntent().getSerializableExtra("orderList");
        Log.d("传过来的都是啥数据啊啊啊 ", orderList.toString());
        orderid=orderList.get(0).getOrderid();
        orderstate=orderList.get(0).getOrderstate();
        orderstatename=orderList.get(0).getOrderstatename();
        orders_total=orderList.get(0).getOrdertotal();
        createdtime=orderList.get(0).getCreatedtime();
        ptel=orderList.get(0).getPtel();
        // cardname must be non-null, because the carrier scan below calls length on it.
        cardname=orderList.get(0).getPremark();
        // scan every two-character window of the card name for a carrier name
        for(int i=0;i+1<cardname.length();i++){
            String s;
            // The bound i+1<length keeps i+2 in range, so a name shorter than two characters skips
            // the scan. For "移动50元", the window at i=0 is "移动" and matches at once.
            s=cardname.substring(i, i+2);
            // The first matching window wins because each branch breaks. If no window matches, the
            // operator image and label keep their layout content.
            if(s.equals("联通")){
                imag_operator.setImageResource(R.drawable.liantong1);
                text_operator.setText("中国联通");
                break;
            }else if(s.equals("移动")){
                imag_operator.setImageResource(R.drawable.yidong1);
                text_operator.setText("中国移动");
                break;
            }else if(s.equals("电信")){
                imag_operator.setImageResource(R.drawable.dianxin);
                text_operator.setText("中国电信");
                break;
            }
        }
        details_operator.setText(cardname);
        recharge_number.setText(ptel);
        creatTimeText.setText(createdtime);
        phone_statename.setText(orderstatename);
        recharge_orderid.setText(orderid);
        // The same total fills both the header amount and the charge line, each with the 元 suffix.
        mine_order_details_money.setText(orders_total+"元");
        order_detail_charge.setText(orders_total+"元");
        // orderstate must be non-null. Other states leave the pay bar as the layout sets it.
        if(orderstate.equals("0401")){
            System.out.println("进入显示方法");
            phone_pay_visible.setVisibility(View.VISIBLE);
        }
    }
    OnClickListener listener =new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.phone_pay:
                    Log.d("手机充值付款", orderid);
                    Intent intent=new Intent();
                    intent.setClass(mContext, PhoneOrderActivity.class);
                    // With CLEAR_TOP, an existing PhoneOrderActivity in the task is reused by
                    // clearing the activities above it. finish() keeps this screen off the back
                    // stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    intent.putExtra("ordername","手机充值付款");
                    intent.putExtra("money",orders_total);
                    intent.putExtra("orders_id", orderid);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.mine_order_details_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
