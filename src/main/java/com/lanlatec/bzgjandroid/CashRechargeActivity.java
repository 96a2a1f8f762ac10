package com.lanlatec.bzgjandroid;

/**
 * 余额不足时的充值页面，与 RechargeActivity 是同一个页面。
 */
public class CashRechargeActivity extends RechargeActivity {
}
