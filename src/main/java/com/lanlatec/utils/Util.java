/*
 * Decodes a resource into a Bitmap with 16-bit pixels to cut memory use.
 */
package com.lanlatec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * 图片工具
 */
public class Util {

	/**
	 * 以省内存的方式读取本地资源的图片
	 * 
	 * @param context
	 * @param resId
	 * @return
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, e.g. a 100×100 image takes
		// 20,000 bytes rather than 40,000.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		return BitmapFactory.decodeStream(is, null, opt);
	}
}
