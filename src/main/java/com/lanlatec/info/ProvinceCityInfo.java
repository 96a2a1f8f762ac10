/*
 * Holds fixed Chinese region names, one list of 34 top-level regions and one list of sub-entries
 * per region, served as freshly built lists of beans. Each public static method creates a new
 * ArrayList, wraps each hard-coded name in a bean through its one-argument constructor, appends
 * the beans in a fixed order and returns the list. There are no fields, no shared state and no
 * required call order. Repeated calls return distinct lists, so a caller that edits, sorts or
 * clears one result does not change what later calls return. The region a sub-entry method serves
 * is shown by the Chinese names it holds, not by its method name.
 */
package com.lanlatec.info;

import com.lanlatec.bean.CityBean;
import com.lanlatec.bean.ProvinceListBean;

import java.util.ArrayList;

/**
 * All members are static and the class keeps no instance state, so callers use it as
 * ClassName.method() without creating an object.
 */
public class ProvinceCityInfo {
	/**
	 * 获取省份
	 */
	public static ArrayList<ProvinceListBean> getProvinceString() {
		// The order of the add calls below, not the numeric suffixes of the variable names, sets
		// each province's list index.
		ArrayList<ProvinceListBean> beans = new ArrayList<ProvinceListBean>();
		// Suffixes do not match list positions: bean27 holds 上海, bean29 holds 天津, bean31 holds 重庆,
		// and there is no bean12. Check the add sequence before relying on any index.
		ProvinceListBean bean0 = new ProvinceListBean("北京");
		ProvinceListBean bean1 = new ProvinceListBean("河北");
		ProvinceListBean bean2 = new ProvinceListBean("山西");
		ProvinceListBean bean3 = new ProvinceListBean("辽宁");
		ProvinceListBean bean4 = new ProvinceListBean("吉林");
		ProvinceListBean bean5 = new ProvinceListBean("黑龙江");
		ProvinceListBean bean6 = new ProvinceListBean("江苏");
		ProvinceListBean bean7 = new ProvinceListBean("浙江");
		ProvinceListBean bean8 = new ProvinceListBean("安徽");
		ProvinceListBean bean9 = new ProvinceListBean("江西");
		ProvinceListBean bean10 = new ProvinceListBean("山东");
		ProvinceListBean bean11 = new ProvinceListBean("河南");
		ProvinceListBean bean27 = new ProvinceListBean("上海");
		ProvinceListBean bean13 = new ProvinceListBean("湖北");
		ProvinceListBean bean14 = new ProvinceListBean("湖南");
		ProvinceListBean bean15 = new ProvinceListBean("广东");
		ProvinceListBean bean16 = new ProvinceListBean("海南");
		ProvinceListBean bean17 = new ProvinceListBean("四川");
		ProvinceListBean bean18 = new ProvinceListBean("贵州");
		ProvinceListBean bean19 = new ProvinceListBean("云南");
		ProvinceListBean bean20 = new ProvinceListBean("陕西");
		ProvinceListBean bean21 = new ProvinceListBean("甘肃");
		ProvinceListBean bean22 = new ProvinceListBean("青海");
		ProvinceListBean bean23 = new ProvinceListBean("内蒙古");
		ProvinceListBean bean24 = new ProvinceListBean("广西");
		ProvinceListBean bean25 = new ProvinceListBean("西藏");
		ProvinceListBean bean26 = new ProvinceListBean("宁夏");
		ProvinceListBean bean28 = new ProvinceListBean("新疆");
		ProvinceListBean bean29 = new ProvinceListBean("天津");
		ProvinceListBean bean30 = new ProvinceListBean("福建");
		ProvinceListBean bean31 = new ProvinceListBean("重庆");
		ProvinceListBean bean32 = new ProvinceListBean("香港");
		ProvinceListBean bean33 = new ProvinceListBean("澳门");
		ProvinceListBean bean34 = new ProvinceListBean("台湾");
		// The first four indices are 0 北京, 1 天津 (bean29), 2 重庆 (bean31) and 3 上海 (bean27). The
		// remaining regions follow from index 4 with 河北.
		beans.add(bean0);
		beans.add(bean29);
		beans.add(bean31);

		// 上海 lands at index 3. Moving this add elsewhere shifts every later index by one, which
		// matters to any caller that looks up a province by position.
		beans.add(bean27);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		// The add sequence jumps from bean11 to bean13 because no bean12 is declared. 湖北 therefore
		// follows 河南 directly, at index 15.
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		beans.add(bean17);
		beans.add(bean18);
		beans.add(bean19);
		beans.add(bean20);
		beans.add(bean21);
		beans.add(bean22);
		// 福建 (bean30) is placed after 青海 (index 24), so it sits at index 25 and 内蒙古 moves to index
		// 26, not to the slot its variable number would suggest.
		beans.add(bean30);
		beans.add(bean23);
		beans.add(bean24);
		beans.add(bean25);
		beans.add(bean26);
		beans.add(bean28);
		// The last three adds put 香港, 澳门 and 台湾 at indices 31, 32 and 33. Every one of the 34
		// declared beans is added exactly once, so size() is 34.
		beans.add(bean32);
		beans.add(bean33);
		beans.add(bean34);
		// Each call returns a new list and new beans, so changes made by one caller are not seen
		// by another.
		return beans;
	}

	/**
	 * 获取北京市下面的城市
	 */
	public static ArrayList<CityBean> getCityBJString() {
		// The returned list holds 18 district names. Each call allocates a new list.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("海淀区");
		CityBean bean1 = new CityBean("朝阳区");
		CityBean bean2 = new CityBean("丰台区");
		CityBean bean3 = new CityBean("东城区");
		CityBean bean4 = new CityBean("西城区");
		CityBean bean5 = new CityBean("石景山");
		CityBean bean6 = new CityBean("通州区");
		CityBean bean7 = new CityBean("顺义区");
		CityBean bean8 = new CityBean("房山区");
		CityBean bean9 = new CityBean("大兴区");
		CityBean bean10 = new CityBean("昌平区");
		CityBean bean11 = new CityBean("怀柔区");
		CityBean bean12 = new CityBean("平谷区");
		// 门头沟 is declared as bean13 but, because of the add order below, it ends up at index 12,
		// ahead of 平谷区.
		CityBean bean13 = new CityBean("门头沟");
		CityBean bean14 = new CityBean("密云区");
		CityBean bean15 = new CityBean("延庆区");
		// Both the 区 and 县 forms of 密云 and 延庆 are present as separate entries, so a name search
		// can match either form and a count of this list includes both.
		CityBean bean16 = new CityBean("密云县");
		CityBean bean17 = new CityBean("延庆县");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		// bean13 is added before bean12, giving index 12 = 门头沟 and index 13 = 平谷区. Swapping these
		// two lines changes what a caller gets for those positions.
		beans.add(bean13);
		beans.add(bean12);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		beans.add(bean17);
		return beans;
	}

	/**
	 * 获取河北下面的城市
	 */
	public static ArrayList<CityBean> getCityHBString() {
		// Adds follow the declaration order exactly, so index n holds beanN: 石家庄 at 0 through 衡水
		// at 10, 11 entries in total.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("石家庄");
		CityBean bean1 = new CityBean("邢台");
		CityBean bean2 = new CityBean("邯郸");
		CityBean bean3 = new CityBean("唐山");
		CityBean bean4 = new CityBean("秦皇岛");
		CityBean bean5 = new CityBean("保定");
		CityBean bean6 = new CityBean("张家口");
		CityBean bean7 = new CityBean("承德");
		CityBean bean8 = new CityBean("沧州");
		CityBean bean9 = new CityBean("廊坊");
		CityBean bean10 = new CityBean("衡水");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		return beans;
	}

	/**
	 * 获取山西下面的城市
	 */
	public static ArrayList<CityBean> getCitySXString() {
		// Adds follow declaration order: 11 entries, with 太原 at index 0 and 吕梁 at index 10. The
		// sibling method getCityshanxiString returns a different list, starting with 西安.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("太原");
		CityBean bean1 = new CityBean("大同");
		CityBean bean2 = new CityBean("阳泉");
		CityBean bean3 = new CityBean("长治");
		CityBean bean4 = new CityBean("晋城");
		CityBean bean5 = new CityBean("朔州");
		CityBean bean6 = new CityBean("晋中");
		CityBean bean7 = new CityBean("运城");
		CityBean bean8 = new CityBean("忻州");
		CityBean bean9 = new CityBean("临汾");
		CityBean bean10 = new CityBean("吕梁");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		return beans;
	}

	/**
	 * 获取辽宁下面的城市
	 */
	public static ArrayList<CityBean> getCityLnString() {
		// Adds follow declaration order: 14 entries from 沈阳 at index 0 to 葫芦岛 at index 13.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("沈阳");
		CityBean bean1 = new CityBean("大连");
		CityBean bean2 = new CityBean("鞍山");
		CityBean bean3 = new CityBean("抚顺");
		CityBean bean4 = new CityBean("本溪");
		CityBean bean5 = new CityBean("丹东");
		CityBean bean6 = new CityBean("锦州");
		CityBean bean7 = new CityBean("营口");
		CityBean bean8 = new CityBean("阜新");
		CityBean bean9 = new CityBean("辽阳");
		CityBean bean10 = new CityBean("盘锦");
		CityBean bean11 = new CityBean("铁岭");
		// The name 朝阳 is stored here without a suffix, which makes it a different string from 朝阳区
		// in the 北京 list, so equals() between them is false.
		CityBean bean12 = new CityBean("朝阳");
		CityBean bean13 = new CityBean("葫芦岛");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		return beans;
	}

	/**
	 * 获取吉林下面的城市
	 */
	public static ArrayList<CityBean> getCityJLString() {
		// Adds follow declaration order: 11 entries from 长春 at index 0 to 延边 at index 10.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("长春");
		// This entry has the same text, 吉林, as a name in the province list. Code that mixes
		// province and sub-entry names cannot tell them apart by string alone.
		CityBean bean1 = new CityBean("吉林");
		CityBean bean2 = new CityBean("四平");
		CityBean bean3 = new CityBean("辽源");
		CityBean bean4 = new CityBean("通化");
		CityBean bean5 = new CityBean("白山");
		CityBean bean6 = new CityBean("白城");
		CityBean bean7 = new CityBean("松原");
		CityBean bean8 = new CityBean("梅河");
		CityBean bean9 = new CityBean("公主岭");
		CityBean bean10 = new CityBean("延边");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		return beans;
	}

	/**
	 * 获取黑龙江下面的城市
	 */
	public static ArrayList<CityBean> getCityHLJString() {
		// Adds follow declaration order: 13 entries from 哈尔滨 at index 0 to 大兴安岭 at index 12.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("哈尔滨");
		CityBean bean1 = new CityBean("齐齐哈尔");
		CityBean bean2 = new CityBean("牡丹江");
		CityBean bean3 = new CityBean("佳木斯");
		CityBean bean4 = new CityBean("大庆");
		CityBean bean5 = new CityBean("伊春");
		CityBean bean6 = new CityBean("鸡西");
		CityBean bean7 = new CityBean("鹤岗");
		CityBean bean8 = new CityBean("双鸭山");
		CityBean bean9 = new CityBean("七台河");
		CityBean bean10 = new CityBean("绥化");
		CityBean bean11 = new CityBean("黑河");
		CityBean bean12 = new CityBean("大兴安岭");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		return beans;
	}

	/**
	 * 获取江苏下面的城市
	 */
	public static ArrayList<CityBean> getCityJSString() {
		// Returns the 江苏 list, starting with 南京, 13 entries.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("南京");
		CityBean bean1 = new CityBean("无锡");
		CityBean bean2 = new CityBean("徐州");
		CityBean bean3 = new CityBean("常州");
		// No bean4 is declared, so 南通 (bean5) is added right after 常州 and takes index 4. Every
		// later entry sits one below its variable suffix, with 苏州 (bean13) last at index 12.
		CityBean bean5 = new CityBean("南通");
		CityBean bean6 = new CityBean("连云港");
		CityBean bean7 = new CityBean("淮安");
		CityBean bean8 = new CityBean("盐城");
		CityBean bean9 = new CityBean("扬州");
		CityBean bean10 = new CityBean("镇江");
		CityBean bean11 = new CityBean("泰州");
		CityBean bean12 = new CityBean("宿迁");
		CityBean bean13 = new CityBean("苏州");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		return beans;
	}

	/**
	 * 获取浙江下面的城市
	 */
	public static ArrayList<CityBean> getCityZJString() {
		// Adds follow declaration order: 11 entries from 杭州 at index 0 to 舟山 at index 10.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("杭州");
		CityBean bean1 = new CityBean("宁波");
		CityBean bean2 = new CityBean("温州");
		CityBean bean3 = new CityBean("绍兴");
		CityBean bean4 = new CityBean("湖州");
		CityBean bean5 = new CityBean("嘉兴");
		CityBean bean6 = new CityBean("金华");
		CityBean bean7 = new CityBean("衢州");
		CityBean bean8 = new CityBean("台州");
		CityBean bean9 = new CityBean("丽水");
		CityBean bean10 = new CityBean("舟山");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		return beans;
	}

	/**
	 * 获取安徽下面的城市
	 */
	public static ArrayList<CityBean> getCityAHString() {
		// Adds follow declaration order: 17 entries. 合肥 sits at index 7, after 安庆, 蚌埠, 亳州, 巢湖, 池州,
		// 滁州 and 阜阳, not at index 0.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("安庆");
		CityBean bean1 = new CityBean("蚌埠");
		CityBean bean2 = new CityBean("亳州");
		CityBean bean3 = new CityBean("巢湖");
		CityBean bean4 = new CityBean("池州");
		CityBean bean5 = new CityBean("滁州");
		CityBean bean6 = new CityBean("阜阳");
		CityBean bean7 = new CityBean("合肥");
		CityBean bean8 = new CityBean("淮北");
		CityBean bean9 = new CityBean("淮南");
		CityBean bean10 = new CityBean("黄山");
		CityBean bean11 = new CityBean("六安");
		CityBean bean12 = new CityBean("马鞍山");
		CityBean bean13 = new CityBean("宿州");
		CityBean bean14 = new CityBean("铜陵");
		CityBean bean15 = new CityBean("芜湖");
		CityBean bean16 = new CityBean("宣城");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		return beans;
	}

	/**
	 * 获取江西下面的城市
	 */
	public static ArrayList<CityBean> getCityJiangXiString() {
		// Adds follow declaration order: 11 entries from 南昌 at index 0 to 鹰潭 at index 10.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("南昌");
		CityBean bean1 = new CityBean("九江");
		CityBean bean2 = new CityBean("上饶");
		CityBean bean3 = new CityBean("抚州");
		CityBean bean4 = new CityBean("宜春");
		CityBean bean5 = new CityBean("吉安");
		CityBean bean6 = new CityBean("赣州");
		CityBean bean7 = new CityBean("景德镇");
		CityBean bean8 = new CityBean("萍乡");
		CityBean bean9 = new CityBean("新余");
		CityBean bean10 = new CityBean("鹰潭");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		return beans;
	}

	/**
	 * 获取山东下面的城市
	 */
	public static ArrayList<CityBean> getCityShangDongString() {
		// Adds follow declaration order: 17 entries from 济南 at index 0 to 莱芜 at index 16.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("济南");
		CityBean bean1 = new CityBean("青岛");
		CityBean bean2 = new CityBean("淄博");
		CityBean bean3 = new CityBean("枣庄");
		CityBean bean4 = new CityBean("东营");
		CityBean bean5 = new CityBean("烟台");
		CityBean bean6 = new CityBean("潍坊");
		CityBean bean7 = new CityBean("济宁");
		CityBean bean8 = new CityBean("泰安");
		CityBean bean9 = new CityBean("威海");
		CityBean bean10 = new CityBean("日照");
		CityBean bean11 = new CityBean("滨州");
		CityBean bean12 = new CityBean("德州");
		CityBean bean13 = new CityBean("聊城");
		CityBean bean14 = new CityBean("临沂");
		CityBean bean15 = new CityBean("菏泽");
		CityBean bean16 = new CityBean("莱芜");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		return beans;
	}

	/**
	 * 获取河南下面的城市
	 */
	public static ArrayList<CityBean> getCityHNString() {
		// Adds follow declaration order: 17 entries from 郑州 at index 0 to 驻马店 at index 16.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("郑州");
		CityBean bean1 = new CityBean("开封");
		CityBean bean2 = new CityBean("洛阳");
		CityBean bean3 = new CityBean("平顶山");
		CityBean bean4 = new CityBean("安阳");
		CityBean bean5 = new CityBean("鹤壁");
		CityBean bean6 = new CityBean("新乡");
		CityBean bean7 = new CityBean("焦作");
		CityBean bean8 = new CityBean("濮阳");
		CityBean bean9 = new CityBean("许昌");
		CityBean bean10 = new CityBean("漯河");
		CityBean bean11 = new CityBean("三门峡");
		CityBean bean12 = new CityBean("南阳");
		CityBean bean13 = new CityBean("商丘");
		CityBean bean14 = new CityBean("信阳");
		CityBean bean15 = new CityBean("周口");
		CityBean bean16 = new CityBean("驻马店");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		return beans;
	}

	/**
	 * 获取上海下面的城市
	 */
	public static ArrayList<CityBean> getCitySHString() {
		// Adds follow declaration order: 19 entries. 卢湾, 静安 and 南汇 come after 崇明县, at indices 16,
		// 17 and 18.
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("黄浦");
		CityBean bean1 = new CityBean("浦东新区");
		CityBean bean2 = new CityBean("徐汇");
		CityBean bean3 = new CityBean("长宁");
		CityBean bean4 = new CityBean("普陀");
		CityBean bean5 = new CityBean("闸北");
		CityBean bean6 = new CityBean("虹口");
		CityBean bean7 = new CityBean("杨浦");
		CityBean bean8 = new CityBean("闵行");
		CityBean bean9 = new CityBean("宝山");
		CityBean bean10 = new CityBean("嘉定");
		CityBean bean11 = new CityBean("金山");
		CityBean bean12 = new CityBean("松江");
		CityBean bean13 = new CityBean("青浦");
		CityBean bean14 = new CityBean("奉贤");
		CityBean bean15 = new CityBean("崇明县");
		CityBean bean16 = new CityBean("卢湾");
		CityBean bean17 = new CityBean("静安");
		CityBean bean18 = new CityBean("南汇");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		beans.add(bean17);
		beans.add(bean18);
		return beans;
	}

	/**
	 * Builds the list that starts with 武汉. Variables begin at bean1 rather than bean0, so index n
	 * holds bean(n+1). For example, 随州 (bean16) is at index 15, and the list has 16 entries.
	 */
	public static ArrayList<CityBean> getCityHuBeiString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean1 = new CityBean("武汉");
		CityBean bean2 = new CityBean("黄石");
		CityBean bean3 = new CityBean("十堰");
		CityBean bean4 = new CityBean("荆州");
		CityBean bean5 = new CityBean("宜昌");
		CityBean bean6 = new CityBean("襄阳");
		CityBean bean7 = new CityBean("鄂州市");
		CityBean bean8 = new CityBean("荆门");
		CityBean bean9 = new CityBean("黄冈");
		CityBean bean10 = new CityBean("孝感");
		CityBean bean11 = new CityBean("咸宁");
		// 仙桃, 潜江 and 天门市 are kept as ordinary entries between the others, so they are counted and
		// indexed like the rest.
		CityBean bean12 = new CityBean("仙桃");
		CityBean bean13 = new CityBean("潜江");
		CityBean bean14 = new CityBean("恩施");
		CityBean bean15 = new CityBean("天门市");
		CityBean bean16 = new CityBean("随州");
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);

		return beans;
	}

	/**
	 * Builds the 14-entry list that starts with 长沙.
	 */
	public static ArrayList<CityBean> getCityHuNanString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("长沙");
		CityBean bean1 = new CityBean("株洲");
		CityBean bean2 = new CityBean("湘潭");
		CityBean bean3 = new CityBean("衡阳");
		CityBean bean4 = new CityBean("邵阳");
		CityBean bean5 = new CityBean("岳阳");
		CityBean bean6 = new CityBean("常德");
		CityBean bean7 = new CityBean("张家界");
		CityBean bean8 = new CityBean("益阳");
		CityBean bean9 = new CityBean("娄底");
		CityBean bean10 = new CityBean("郴州");
		CityBean bean11 = new CityBean("永州");
		CityBean bean12 = new CityBean("怀化");
		CityBean bean13 = new CityBean("湘西土家族苗族自治州");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		// bean12 and bean13 are added before bean11. This gives index 11 = 怀化, index 12 =
		// 湘西土家族苗族自治州 and index 13 = 永州, so the last entry is 永州, not the autonomous prefecture.
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean11);
		return beans;
	}

	/**
	 * Builds the 21-entry list that starts with 广州.
	 */
	public static ArrayList<CityBean> getCityguangdongString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("广州");
		CityBean bean1 = new CityBean("深圳");
		CityBean bean2 = new CityBean("珠海");
		CityBean bean3 = new CityBean("汕头");
		CityBean bean4 = new CityBean("佛山");
		CityBean bean5 = new CityBean("韶关");
		CityBean bean6 = new CityBean("湛江");
		CityBean bean7 = new CityBean("肇庆");
		CityBean bean8 = new CityBean("江门");
		CityBean bean9 = new CityBean("茂名");
		CityBean bean10 = new CityBean("惠州");
		CityBean bean11 = new CityBean("梅州");
		CityBean bean12 = new CityBean("汕尾");
		CityBean bean13 = new CityBean("河源");
		CityBean bean14 = new CityBean("阳江");
		CityBean bean15 = new CityBean("清远");
		CityBean bean16 = new CityBean("东莞");
		CityBean bean17 = new CityBean("中山");
		CityBean bean18 = new CityBean("潮州");
		CityBean bean19 = new CityBean("揭阳");
		CityBean bean20 = new CityBean("云浮");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		// bean12 and bean13 are added before bean11. This puts 汕尾 at index 11, 河源 at 12 and 梅州 at
		// 13. From 阳江 at index 14 onward, positions again match the variable suffixes.
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean11);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		beans.add(bean17);
		beans.add(bean18);
		beans.add(bean19);
		beans.add(bean20);
		return beans;
	}

	/**
	 * Builds the 海南 sub-list with just two entries: 海口 at index 0 and 三亚 at index 1.
	 */
	public static ArrayList<CityBean> getCityHainanString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("海口");
		CityBean bean1 = new CityBean("三亚");
		beans.add(bean0);
		beans.add(bean1);
		return beans;
	}

	/**
	 * Builds the list that starts with 成都. All 21 adds follow declaration order, so 眉山 (bean20) is
	 * last at index 20.
	 */
	public static ArrayList<CityBean> getCitysichuanString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("成都");
		CityBean bean1 = new CityBean("绵阳");
		CityBean bean2 = new CityBean("自贡");
		CityBean bean3 = new CityBean("攀枝花");
		CityBean bean4 = new CityBean("泸州");
		CityBean bean5 = new CityBean("德阳");
		CityBean bean6 = new CityBean("广元");
		CityBean bean7 = new CityBean("遂宁");
		CityBean bean8 = new CityBean("内江");
		CityBean bean9 = new CityBean("乐山");
		CityBean bean10 = new CityBean("资阳");
		CityBean bean11 = new CityBean("宜宾");
		CityBean bean12 = new CityBean("南充");
		CityBean bean13 = new CityBean("达州");
		CityBean bean14 = new CityBean("雅安");
		CityBean bean15 = new CityBean("阿坝");
		CityBean bean16 = new CityBean("甘孜");
		CityBean bean17 = new CityBean("凉山");
		CityBean bean18 = new CityBean("广安");
		CityBean bean19 = new CityBean("巴中");
		CityBean bean20 = new CityBean("眉山");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		beans.add(bean17);
		beans.add(bean18);
		beans.add(bean19);
		beans.add(bean20);
		return beans;
	}

	/**
	 * Builds the list that starts with 贵阳. All 9 adds follow declaration order. 遵义市 and 铜仁市 keep
	 * the 市 suffix while the other names do not, so string matches must use the exact text.
	 */
	public static ArrayList<CityBean> getCityguizhouString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("贵阳");
		CityBean bean1 = new CityBean("六盘水");
		CityBean bean2 = new CityBean("遵义市");
		CityBean bean3 = new CityBean("安顺");
		CityBean bean4 = new CityBean("毕节");
		CityBean bean5 = new CityBean("铜仁市");
		CityBean bean6 = new CityBean("黔西南");
		CityBean bean7 = new CityBean("黔东南");
		CityBean bean8 = new CityBean("黔南");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		return beans;
	}

	/**
	 * Builds the 16-entry list that starts with 昆明. The first 8 entries are short names; the last
	 * 8, from index 8, are full autonomous-prefecture names.
	 */
	public static ArrayList<CityBean> getCityyunnanString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("昆明");
		CityBean bean1 = new CityBean("曲靖");
		CityBean bean2 = new CityBean("玉溪");
		CityBean bean3 = new CityBean("保山");
		CityBean bean4 = new CityBean("昭通");
		CityBean bean5 = new CityBean("丽江");
		CityBean bean6 = new CityBean("普洱");
		CityBean bean7 = new CityBean("临沧");
		CityBean bean8 = new CityBean("大理白族自治州");
		CityBean bean9 = new CityBean("德宏傣族景颇族自治州");
		CityBean bean10 = new CityBean("迪庆藏族自治州");
		CityBean bean11 = new CityBean("红河哈尼族彝族自治州");
		CityBean bean12 = new CityBean("怒江傈僳族自治州");
		CityBean bean13 = new CityBean("文山壮族苗族自治州");
		CityBean bean14 = new CityBean("西双版纳傣族自治州");
		CityBean bean15 = new CityBean("楚雄彝族自治州");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		return beans;
	}

	/**
	 * Builds the 10-entry list that starts with 西安. The method name differs from getCitySXString
	 * only in letter form, so tell the two apart by their contents.
	 */
	public static ArrayList<CityBean> getCityshanxiString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("西安");
		CityBean bean1 = new CityBean("宝鸡");
		CityBean bean2 = new CityBean("咸阳");
		CityBean bean3 = new CityBean("渭南");
		CityBean bean4 = new CityBean("铜川");
		CityBean bean5 = new CityBean("延安");
		CityBean bean6 = new CityBean("榆林");
		CityBean bean7 = new CityBean("安康");
		CityBean bean8 = new CityBean("汉中");
		CityBean bean9 = new CityBean("商洛");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		return beans;
	}

	/**
	 * Builds the list that starts with 兰州. All 14 adds follow declaration order, ending with 甘南 at
	 * index 13.
	 */
	public static ArrayList<CityBean> getCityGansuString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("兰州");
		CityBean bean1 = new CityBean("嘉峪关");
		CityBean bean2 = new CityBean("金昌");
		CityBean bean3 = new CityBean("白银");
		CityBean bean4 = new CityBean("天水");
		CityBean bean5 = new CityBean("酒泉");
		CityBean bean6 = new CityBean("张掖");
		CityBean bean7 = new CityBean("定西");
		CityBean bean8 = new CityBean("武威");
		CityBean bean9 = new CityBean("陇南");
		CityBean bean10 = new CityBean("平凉");
		CityBean bean11 = new CityBean("庆阳");
		CityBean bean12 = new CityBean("临夏");
		CityBean bean13 = new CityBean("甘南");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		return beans;
	}

	/**
	 * Builds the list that starts with 西宁. All 8 adds follow declaration order.
	 */
	public static ArrayList<CityBean> getCityqinghaiString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("西宁");
		CityBean bean1 = new CityBean("海东");
		CityBean bean2 = new CityBean("果洛");
		CityBean bean3 = new CityBean("海北");
		// This entry has the text 海南, the same string as a province name and as the region served
		// by getCityHainanString, so a lookup by this text alone is ambiguous.
		CityBean bean4 = new CityBean("海南");
		CityBean bean5 = new CityBean("海西");
		CityBean bean6 = new CityBean("黄南");
		CityBean bean7 = new CityBean("玉树");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		return beans;
	}

	/**
	 * Returns the 内蒙古 list, starting with 呼和浩特, 12 entries.
	 */
	public static ArrayList<CityBean> getCityneimengString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("呼和浩特");
		CityBean bean1 = new CityBean("包头");
		CityBean bean2 = new CityBean("乌海市");
		CityBean bean3 = new CityBean("赤峰");
		CityBean bean4 = new CityBean("通辽");
		CityBean bean5 = new CityBean("鄂尔多斯");
		CityBean bean6 = new CityBean("呼伦贝尔");
		CityBean bean7 = new CityBean("巴彦淖尔");
		CityBean bean8 = new CityBean("乌兰察布");
		CityBean bean9 = new CityBean("兴安盟");
		CityBean bean10 = new CityBean("锡林郭勒盟");
		CityBean bean11 = new CityBean("阿拉善盟");
		// Adds follow declaration order, so the three 盟 entries occupy the last three indices, 9
		// to 11.
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		return beans;
	}

	/**
	 * Builds the 14-entry list that starts with 南宁.
	 */
	public static ArrayList<CityBean> getCityguangxiString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("南宁");
		CityBean bean1 = new CityBean("柳州");
		CityBean bean2 = new CityBean("桂林");
		CityBean bean3 = new CityBean("梧州");
		CityBean bean4 = new CityBean("北海");
		CityBean bean5 = new CityBean("防城港");
		CityBean bean6 = new CityBean("钦州");
		CityBean bean7 = new CityBean("贵港");
		CityBean bean8 = new CityBean("玉林");
		CityBean bean9 = new CityBean("百色");
		CityBean bean10 = new CityBean("贺州");
		CityBean bean11 = new CityBean("河池");
		CityBean bean12 = new CityBean("来宾");
		CityBean bean13 = new CityBean("崇左");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		// bean12 and bean13 are added before bean11. This gives 来宾 at index 11, 崇左 at 12 and 河池
		// last at 13.
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean11);
		return beans;
	}

	/**
	 * Builds the list that starts with 拉萨. All 7 adds follow declaration order, and the last three
	 * names carry the 地区 suffix.
	 */
	public static ArrayList<CityBean> getCityXiZangString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("拉萨");
		CityBean bean1 = new CityBean("昌都");
		CityBean bean2 = new CityBean("日喀则");
		CityBean bean3 = new CityBean("林芝");
		CityBean bean4 = new CityBean("山南地区");
		CityBean bean5 = new CityBean("那曲地区");
		CityBean bean6 = new CityBean("阿里地区");

		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		return beans;
	}

	/**
	 * Builds the 6-entry list that starts with 银川.
	 */
	public static ArrayList<CityBean> getCityningxiaString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("银川");
		CityBean bean1 = new CityBean("石嘴山");
		CityBean bean2 = new CityBean("吴忠市");
		CityBean bean3 = new CityBean("固原");
		CityBean bean4 = new CityBean("中卫");
		// 吴忠 appears here as well as 吴忠市 at index 2. They are different strings, so both are kept
		// as separate entries and the list has 6 items rather than 5.
		CityBean bean5 = new CityBean("吴忠");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		return beans;
	}

	/**
	 * Builds the 14-entry list that starts with 乌鲁木齐. The entries mix 地区 and 自治州 forms and are
	 * kept in declaration order.
	 */
	public static ArrayList<CityBean> getCityxinjiangString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("乌鲁木齐");
		CityBean bean1 = new CityBean("克拉玛依");
		CityBean bean2 = new CityBean("吐鲁番地区");
		CityBean bean3 = new CityBean("哈密地区");
		CityBean bean4 = new CityBean("昌吉回族自治州");
		CityBean bean5 = new CityBean("博尔塔拉蒙古自治州");
		CityBean bean6 = new CityBean("巴音郭楞蒙古自治州");
		CityBean bean7 = new CityBean("阿克苏地区");
		CityBean bean8 = new CityBean("克孜勒苏柯尔克孜自治州");
		CityBean bean9 = new CityBean("喀什地区");
		CityBean bean10 = new CityBean("和田地区");
		CityBean bean11 = new CityBean("伊犁哈萨克自治州");
		CityBean bean12 = new CityBean("阿勒泰地区");
		CityBean bean13 = new CityBean("塔城地区");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		return beans;
	}

	/**
	 * Builds the list that starts with 和平区. All 18 adds follow declaration order, with 区 and 县
	 * names interleaved as declared.
	 */
	public static ArrayList<CityBean> getCitytianjinString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("和平区");
		CityBean bean1 = new CityBean("河西区");
		CityBean bean2 = new CityBean("河北区");
		CityBean bean3 = new CityBean("河东区");
		CityBean bean4 = new CityBean("南开区");
		CityBean bean5 = new CityBean("红桥区");
		CityBean bean6 = new CityBean("东丽区");
		CityBean bean7 = new CityBean("西青区");
		CityBean bean8 = new CityBean("津南区");
		CityBean bean9 = new CityBean("北辰区");
		CityBean bean10 = new CityBean("武清县");
		CityBean bean11 = new CityBean("宝坻县");
		CityBean bean12 = new CityBean("蓟县");
		CityBean bean13 = new CityBean("静海县");
		CityBean bean14 = new CityBean("宁河县");
		CityBean bean15 = new CityBean("塘沽区");
		CityBean bean16 = new CityBean("大港区");
		CityBean bean17 = new CityBean("汉沽区");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		beans.add(bean17);
		return beans;
	}

	/**
	 * Builds the 9-entry list that starts with 福州. The later entries 龙岩 through 漳州 keep their
	 * declared order, with 厦门 at index 7.
	 */
	public static ArrayList<CityBean> getCityfujianString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("福州");
		CityBean bean1 = new CityBean("龙岩");
		CityBean bean2 = new CityBean("南平");
		CityBean bean3 = new CityBean("宁德");
		CityBean bean4 = new CityBean("莆田");
		CityBean bean5 = new CityBean("泉州");
		CityBean bean6 = new CityBean("三明");
		CityBean bean7 = new CityBean("厦门");
		CityBean bean8 = new CityBean("漳州");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		return beans;
	}

	/**
	 * Builds the 19-entry list that starts with 万州, not 渝中, which is at index 2. Adds follow
	 * declaration order.
	 */
	public static ArrayList<CityBean> getCitychongqingString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("万州");
		CityBean bean1 = new CityBean("涪陵");
		CityBean bean2 = new CityBean("渝中");
		CityBean bean3 = new CityBean("大渡口");
		CityBean bean4 = new CityBean("江北");
		CityBean bean5 = new CityBean("沙坪坝");
		CityBean bean6 = new CityBean("九龙坡");
		CityBean bean7 = new CityBean("南岸");
		CityBean bean8 = new CityBean("北碚");
		CityBean bean9 = new CityBean("万盛");
		CityBean bean10 = new CityBean("双桥");
		CityBean bean11 = new CityBean("渝北");
		CityBean bean12 = new CityBean("巴南");
		CityBean bean13 = new CityBean("黔江");
		CityBean bean14 = new CityBean("长寿");
		CityBean bean15 = new CityBean("江津");
		CityBean bean16 = new CityBean("合川");
		CityBean bean17 = new CityBean("永川");
		CityBean bean18 = new CityBean("南川");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		beans.add(bean5);
		beans.add(bean6);
		beans.add(bean7);
		beans.add(bean8);
		beans.add(bean9);
		beans.add(bean10);
		beans.add(bean11);
		beans.add(bean12);
		beans.add(bean13);
		beans.add(bean14);
		beans.add(bean15);
		beans.add(bean16);
		beans.add(bean17);
		beans.add(bean18);
		return beans;
	}

	/**
	 * Builds the 3-entry list: 香港岛, 九龙, 新界.
	 */
	public static ArrayList<CityBean> getCityxianggangString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("香港岛");
		CityBean bean1 = new CityBean("九龙");
		CityBean bean2 = new CityBean("新界");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		return beans;
	}

	public static ArrayList<CityBean> getCityaomenString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		// Both names end with a trailing space that is kept as part of the string. equals()
		// against the same text without the space is false, and display widths include the space.
		CityBean bean0 = new CityBean("澳门半岛 ");
		CityBean bean1 = new CityBean("澳门离岛 ");
		beans.add(bean0);
		beans.add(bean1);
		return beans;
	}

	/**
	 * Builds the 5-entry list: 台北, 台中, 台南, 新北, 高雄, in declaration order.
	 */
	public static ArrayList<CityBean> getCitytaiwanString() {
		ArrayList<CityBean> beans = new ArrayList<CityBean>();
		CityBean bean0 = new CityBean("台北");
		CityBean bean1 = new CityBean("台中");
		CityBean bean2 = new CityBean("台南");
		CityBean bean3 = new CityBean("新北");
		CityBean bean4 = new CityBean("高雄");
		beans.add(bean0);
		beans.add(bean1);
		beans.add(bean2);
		beans.add(bean3);
		beans.add(bean4);
		return beans;
	}
}
