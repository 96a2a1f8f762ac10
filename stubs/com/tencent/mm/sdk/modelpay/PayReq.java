/*
 * Stand-in for the WeChat SDK: a WeChat Pay request. Only carries the order fields; the stand-in
 * IWXAPI.sendReq never pays it.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;
}
