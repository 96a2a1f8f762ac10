/*
 * Static helpers that build fixed menu data and do small conversions, with no shared state. The
 * business lookups turn a type code from "1" to "4" into grids of the same shape: canned request
 * messages in one, short labels in the other. Rows are padded with "0" so each has three columns.
 * The type-name lookup maps short keys to display names, and the self-order builder assembles
 * icon-grid rows from parallel title, url, drawable and id tables. MD5 hex hashing, an intent
 * check and number parsing that falls back to zero complete the class.
 */
package com.lanlatec.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lanlatec.bean.BusessName;
import com.lanlatec.bean.BusessStrin;
import com.lanlatec.bean.MyselfNumber;
import com.lanlatec.bean.SelfOrder;
import com.lanlatec.bzgjandroid.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 静态类
 * */
public class Utils {

	public static final int LOGIN = 1;// 已经登陆

	/**
	 * 获取业务留言
	 * 
	 * @param stype
	 * @return
	 */
	public static String[][] getBuessMesage(String stype) {
		// Stays null when stype matches none of "1" to "4", so callers must handle a null grid; a
		// null stype throws NullPointerException at the first equals call.
		String[][] s = null;
		// Each grid here must keep the same shape as the label grid for the same type in
		// getBuessList, so a message lines up with its label by row and column.
		if (stype.equals("1")) {
			String[][] s1 = { { "管家你好，我需要民事类律师……", "管家你好，我需要公司类律师……", "管家你好，我需要知识产权类律师……" },
					{ "管家你好，我需要刑事类律师……", "管家你好，我需要行政类律师……", "管家你好，我需要经济类律师……" },
					{ "管家你好，我需要涉外类律师……", "管家你好，我要咨询法律方面的事宜……", "0" } };
			s = s1;
		}
		if (stype.equals("2")) {
			String[][] s1 = { { "管家你好，我有个项目需要融资……", "管家你好，我公司需要贷款……", "管家你好，我要申请信用卡……" },
					{ "管家你好，我要进行投资理财……", "管家你好，我个人需要贷款……", "管家你好，我要购买保险……" } };
			s = s1;
		}
		if (stype.equals("3")) {
			String[][] s1 = {
					{ "管家你好，我要注册公司……", "管家你好，我要申请专利……", "管家你好，我要注册商标……" },
					{ "管家你好，我需要企业咨询服务……", "管家你好，我需要财务服务机构……",
							"管家你好，我需要靠谱的IPO机构……" },
					{ "管家你好，我需要靠谱的创业服务机构……", "管家你好，我需要开展营销策划……",
							"管家你好，我要采购媒体资源……" },
					{ "管家你好，我公司要开展高薪认定……", "管家你好，我公司要进行版权保护……",
							"管家你好，我公司要采购礼品……" } };
			s = s1;
		}
		if (stype.equals("4")) {
			String[][] s1 = { { "管家你好，我要找政府项目……", "管家你好，我要找合作项目……", "管家你好，我想加盟知名品牌……" },
					{ "管家你好，我要加盟服装鞋帽的相关品牌……",
							"管家你好，我要加盟家居装饰的相关品牌……", "管家你好，我要加盟教育培训的相关品牌……" },
					{ "管家你好，我要加盟美容保健的相关品牌……",
							"管家你好，我要加盟饰品礼品的相关品牌……", "管家你好，我要加盟餐饮小吃的相关品牌……" },
					{ "管家你好，我要加盟食品保健的相关品牌……", "0", "0" } };
			s = s1;
		}
		return s;
	}

	/**
	 * Builds one BusessName per grid row, numbered by its row index, each holding three
	 * BusessStrin named from that row; for example, type "2" yields two entries numbered 0 and 1.
	 * An unknown type returns an empty list rather than null.
	 */
	public static List<BusessName> getBuessList(String stype) {
		List<BusessName> list = new ArrayList<BusessName>();
		ArrayList<BusessStrin> listorder;
		BusessStrin selforder;
		BusessName selfnum;
		if (stype.equals("1")) {
			String[][] s = { { "民事类", "公司类", "知识产权" }, { "刑事类", "行政类", "经济类" },
					{ "涉外类", "其他", "0" } };
			// The bound 3 is written by hand and must equal the number of rows in s; adding a row
			// without raising it drops that row silently.
			for (int i = 0; i < 3; i++) {
				listorder = new ArrayList<BusessStrin>();
				for (int j = 0; j < 3; j++) {
					selforder = new BusessStrin();
					selforder.setName(s[i][j]);
					listorder.add(selforder);
				}
				selfnum = new BusessName();
				selfnum.setUnmber(i);
				selfnum.setList(listorder);
				list.add(selfnum);
			}
		}
		if (stype.equals("2")) {
			String[][] s = { { "项目融资", "企业贷款", "申请信用卡" },
					{ "投资理财", "个人贷款", "保险业务" } };
			for (int i = 0; i < 2; i++) {
				listorder = new ArrayList<BusessStrin>();
				for (int j = 0; j < 3; j++) {
					selforder = new BusessStrin();
					selforder.setName(s[i][j]);
					listorder.add(selforder);
				}
				selfnum = new BusessName();
				selfnum.setUnmber(i);
				selfnum.setList(listorder);
				list.add(selfnum);
			}
		}
		if (stype.equals("3")) {
			String[][] s = { { "工商注册", "申请专利", "商标注册" },
					{ "企业咨询", "财务服务", "IPO服务" },
					{ "创业服务", "营销策划", "媒介采购" },
					{ "高薪认定", "版权保护", "礼品采购" } };
			for (int i = 0; i < 4; i++) {
				listorder = new ArrayList<BusessStrin>();
				for (int j = 0; j < 3; j++) {
					selforder = new BusessStrin();
					selforder.setName(s[i][j]);
					listorder.add(selforder);
				}
				selfnum = new BusessName();
				selfnum.setUnmber(i);
				selfnum.setList(listorder);
				list.add(selfnum);
			}
		}
		if (stype.equals("4")) {
			String[][] s = { { "政府项目", "项目合作", "品牌加盟" },
					{ "服装鞋帽", "家居装饰", "教育培训" },
					{ "美容保健", "饰品礼品", "餐饮小吃" },
					{ "食品保健", "0", "0" } };
			// The "0" padding cells are not skipped: they become BusessStrin items whose name is
			// "0".
			for (int i = 0; i < 4; i++) {
				listorder = new ArrayList<BusessStrin>();
				for (int j = 0; j < 3; j++) {
					selforder = new BusessStrin();
					selforder.setName(s[i][j]);
					listorder.add(selforder);
				}
				selfnum = new BusessName();
				selfnum.setUnmber(i);
				selfnum.setList(listorder);
				list.add(selfnum);
			}
		}
		return list;

	}

	/**
	 * 应用管家点开应该名称
	 * 
	 * @param stype
	 * @return
	 */
	public static String getTypeName(String stype) {
		// Linear search that returns the first matching name, or null when the key is not in the
		// table.
		String name = null;
		String[] stypelist = { "cxjd", "cxjp", "cxhc", "cxdc", "cxjj", "cxzc",
				"cxzj", "swzl", "swhw", "swdk", "swxy", "swlc", "shms", "shcp",
				"shcz", "shdy", "shsd", "shys", "smmj", "smbm", "c1ye",
				"c1wz", "c1kd", "check", "edit", "share", "deft" };
		// Must stay index-aligned with stypelist, since both hold 27 entries; for example, "cxhc"
		// sits at index 2 and maps to 火车票.
		String[] nametype = { "酒店", "机票", "火车票", "打车", "接机", "租车", "专机",
				"助理", "会务", "贷款", "信用卡", "理财", "美食", "菜谱", "充值", "电影",
				"水电煤", "在线医生", "秀美甲", "无忧保姆", "查余额", "查违章", "查快递",
				"通过审核", "管理员修改", "分享\t", "默认订单" };
		for (int i = 0; i < stypelist.length; i++) {
			if (stype.equals(stypelist[i])) {
				name = nametype[i];
				break;
			}
		}
		return name;
	}

	/**
	 * Combines four parallel tables cell by cell at the same [i][j] position. Each row becomes a
	 * MyselfNumber numbered by its row index, holding eight SelfOrder items.
	 */
	public static List<MyselfNumber> getSelfOrderList() {
		List<MyselfNumber> list = new ArrayList<MyselfNumber>();
		ArrayList<SelfOrder> listorder;
		SelfOrder selforder;
		MyselfNumber selfnum;
		String[][] title = { { "酒店", "机票", "火车票", "打车", "代驾", "0", "0", "0" },
				{ "信用卡", "金融服务", "法律咨询", "招商加盟", "企业服务", "手机充值", "0", "0" },
				{ "美食", "演出票", "水电煤", "在线医生", "送药上门", "医省时", "秀美甲", "无忧保姆" },
				{ "0", "0", "0", "0", "0", "0", "0", "0" },
				{ "查余额", "查违章", "查快递", "0", "0", "0", "0", "0" } };
		// Cells hold either web addresses or short codes such as "1" to "6" and "0"; they are
		// passed through unchanged to each item.
		String[][] url = {
				{ "http://touch.qunar.com/h5/hotel/?bd_source=lanlatec",
						"http://touch.qunar.com/h5/flight/?bd_source=lanlatec",
						"http://m.51maipiao.cn/page1.aspx",
						"http://common.diditaxi.com.cn/general/webEntry?channel=70021",
						"http://h5.edaijia.cn/app/index.html?from=01051241",
						"0", "0", "0" },
				{ "http://www.51zhangdan.com/www_bks/v4/index.html?channel=bwz&isthird=1",
						"3",
						"4",
						"5", "6", "1", "0", "0" },
				{ "http://www.idachu.cn/?ichannel=628",
						"http://m.228.cn/unionAction?unionId=53224525",
						"2",
						"http://guahao.quyiyuan.com/m/#/tab/home",
						"http://h.ddky.com/index.html?source=binzhiguanjia",
						"http://m.yishengshi.xywy.com",
						"http://m.quxiu8.com/",
						"http://bingzhi.yunjiazheng.com/index/index?worktype=null&platform=other" },
				{ "http://m.quxiu8.com/",
						"http://bingzhi.yunjiazheng.com/index/index?worktype=null&platform=other",
						"0", "0", "0", "0", "0", "0" },
				{ "0", "0", "0", "0", "0", "0", "0", "0" } };
		// Drawable resource ids, laid out in the same rows and columns as title so that each icon
		// matches its label.
		int[][] image = { { R.drawable.hotle, R.drawable.air, R.drawable.train,
				R.drawable.dache, R.drawable.e_driving, R.drawable.special,
				R.drawable.rental, R.drawable.pick },
				{ R.drawable.creditcard, R.drawable.jinrong_server,
						R.drawable.falv_server, R.drawable.jiameng_server,
						R.drawable.qiye_server, R.drawable.financial,
						R.drawable.financial, R.drawable.financial },
				{ R.drawable.food, R.drawable.yanchupiao_03,
						R.drawable.electricity, R.drawable.doctor,
						R.drawable.medicine, R.drawable.yishengshi,
						R.drawable.nail, R.drawable.nanny },
				{ R.drawable.nail, R.drawable.nanny, R.drawable.financial,
						R.drawable.financial, R.drawable.financial,
						R.drawable.financial, R.drawable.nail, R.drawable.nanny },
				{ R.drawable.balance, R.drawable.illegal, R.drawable.courier,
						R.drawable.financial, R.drawable.financial,
						R.drawable.financial, R.drawable.financial,
						R.drawable.financial } };
		// Per-cell ids in the same layout, handed to each item as its fourth value.
		String[][] umengid = {
				{ "custom_HOTLE", "custom_AIRTICK", "custom_TRAIN",
						"custom_TAXI", "custom_DRIVING", "", "", "" },
				{ "custom_CRID", "custom_finance", "custom_law",
						"custom_merchants", "custom_enterprise", "custom_",
						"custom_", "custom_" },
				{ "custom_COOK", "custom_TICKET", "custom_electricity",
						"custom_DOCTOR", "custom_MEDICINE", "custom_TIME",
						"custom_NAILART", "custom_HOUSE" },
				{ "custom_NAILART", "custom_HOUSE", "custom_", "custom_",
						"custom_", "custom_", "custom_", "custom_" },
				{ "custom_", "custom_", "custom_", "custom_", "custom_",
						"custom_", "custom_", "custom_" } };
		// Loop bounds 4 and 8 index all four tables directly, so every table must have at least
		// four rows of eight cells.
		for (int i = 0; i < 4; i++) {
			listorder = new ArrayList<SelfOrder>();
			for (int j = 0; j < 8; j++) {
				System.out.println("布局开始，第二层" + j + "|" + title[i][j]);
				selforder = new SelfOrder();
				// Fills the new item through its SelfOrder method with the title, icon, url and id
				// taken from the same cell.
				selforder.SelfOrder(title[i][j], image[i][j], url[i][j],
						umengid[i][j]);
				listorder.add(selforder);
			}
			selfnum = new MyselfNumber();
			selfnum.setUnmber(i);
			selfnum.setList(listorder);
			list.add(selfnum);
		}
		return list;

	}

	/**
	 * 进行MD5加密
	 * 
	 * @param info
	 * @return
	 */
	public static String getMD5(String info) {
		// Returned when MD5 or UTF-8 is unavailable; a null info is not caught and throws
		// NullPointerException.
		String str = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(info.getBytes("UTF-8"));
			byte[] encryption = md5.digest();
			StringBuffer strBuf = new StringBuffer();
			// Masks each byte to 0..255 and writes it as lowercase hex, padded with a leading zero
			// when only one digit results. For example, 0x0a becomes "0a" and byte -1 becomes
			// "ff", so the 16-byte digest gives 32 characters.
			for (int i = 0; i < encryption.length; i++) {
				if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
					strBuf.append("0").append(
							Integer.toHexString(0xff & encryption[i]));
				} else {
					strBuf.append(Integer.toHexString(0xff & encryption[i]));
				}
			}
			return strBuf.toString();
		} catch (NoSuchAlgorithmException e) {
			return str;
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	/**
	 * 检测是否有应用能接收intent数据
	 * */
	public static boolean isIntentSafe(Activity activity, Intent intent) {
		// Queries with flags 0 and returns true when at least one activity resolves the intent, so
		// a caller can check before starting it.
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> activities = packageManager.queryIntentActivities(
				intent, 0);
		return activities.size() > 0;
	}

	/**
	 * 转型
	 * */
	public static int parseInt(String str) {
		// Any failure, including null, "abc", "12.5" or a value beyond int range, returns 0, which
		// callers cannot tell apart from a real "0".
		int i = 0;
		try {
			i = Integer.parseInt(str);
		} catch (Exception e) {
			// 解析失败时返回0
		}
		return i;
	}

	/**
	 * 转型
	 * */
	public static float parseFloat(String str) {
		// Float.parseFloat trims surrounding whitespace, so " 2.5 " gives 2.5; null or unparsable
		// text falls back to 0.
		float f = 0;
		try {
			f = Float.parseFloat(str);
		} catch (Exception e) {
			// 解析失败时返回0
		}
		return f;
	}

}
