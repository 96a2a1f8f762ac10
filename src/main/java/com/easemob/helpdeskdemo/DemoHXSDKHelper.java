package com.easemob.helpdeskdemo;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.model.HXSDKModel;

/**
 * 应用的环信 SDK 帮助类：创建即成为 HXSDKHelper.getInstance() 返回的那一个，
 * onInit(Context) 之后 getModel() 返回保存在 "shared" 里的消息设置。
 */
public class DemoHXSDKHelper extends HXSDKHelper {

	@Override
	protected HXSDKModel createModel() {
		return new HXSDKModel(appContext);
	}
}
