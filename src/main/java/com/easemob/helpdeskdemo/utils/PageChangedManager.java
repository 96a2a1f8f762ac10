/*
 * Application subclass that, when created, stores itself in a static field, reads a debug flag
 * from the manifest meta-data, builds a shared Volley request queue, and initializes VollayUtil
 * and the universal image loader. It also keeps a single NeedPageChanged listener and forwards
 * page changes and bell counts to it, so setNeedPageChanged must run before sendPageChanged or
 * messageBell.
 */
package com.easemob.helpdeskdemo.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanlatec.net.VollayUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PageChangedManager extends Application {
	/**
	 * 全局application实例
	 */
	public static PageChangedManager app;
	private NeedPageChanged listener;
	/** 标记调试模式，取自清单的 meta-data */
	public static boolean IS_DEBUG_MODE;
    /** 大基准码 **/
    private static final int BASE_CODE             = 0X000000200;
	/**
	 * Request codes are offsets from BASE_CODE, for example 0x200 + 1 = 513 here and 514, 515
	 * below.
	 */
	public static final int QRCODE_FIND_GOODS = BASE_CODE + 1;
    public static final int QRCODE_RESULT_CODE     = BASE_CODE + 2;
    /** 二维码查看商品详情 **/
    public static final int QRCODE_GOODS_DETAIL    = BASE_CODE + 3;
    /** 全局 RequestQueue */
    public static RequestQueue requestQueue ;
    private ApplicationInfo applicationInfo;

    @Override
    public void onCreate() {
    	super.onCreate();
		// Assigned first because the package lookups below go through app.
		app = this;
		try {
			applicationInfo = app.getPackageManager().getApplicationInfo(
					app.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	// Bundle.getBoolean yields false when the key is absent.
    	IS_DEBUG_MODE = app.applicationInfo.metaData.getBoolean("IS_DEBUG_MODE");
    	
        initVolley();
        initRequestQueue();

        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
    }


    public void setNeedPageChanged(NeedPageChanged npc) {
    	this.listener = npc;
    }

    public void sendPageChanged(int current) {
    	// Reaches only the listener most recently passed to setNeedPageChanged.
    	listener.pageChanged(current);
    }

	private void initVolley() {
    	requestQueue = Volley.newRequestQueue(this);
    }

    private void initRequestQueue(){
        VollayUtil.initialize(this);
    }

    /**
     * Forwards the count to the bell; needs a listener set first.
     */
    public void messageBell(int count){
		listener.messageBell(count);
	}
}
