/*
 * Turns JSON reply strings from the server into lists of beans, with one static method per reply
 * kind. Each method reads the top-level result first and treats "01" as success, then copies
 * fields from the nested pd object into a single bean. The list holds at most one bean. It comes
 * back empty when the text is not valid JSON or a required key is missing, and in every method
 * except getCodeString also when the result is not "01". Parse errors are printed, not thrown, so
 * callers have to test for an empty list.
 */
package com.lanlatec.info;

import com.lanlatec.bean.BirthdayBean;
import com.lanlatec.bean.CityBeann;
import com.lanlatec.bean.CodeLoginBean;
import com.lanlatec.bean.HeadPortraitBean;
import com.lanlatec.bean.LoginBean;
import com.lanlatec.bean.NameBean;
import com.lanlatec.bean.PhotoBean;
import com.lanlatec.bean.SexBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 解析JSON数据
 * 
 */

public class JSONInfo {

	/**
	 * 获取验证的信息
	 * 
	 * @param conn
	 * @return
	 */
	public static ArrayList<LoginBean> getCodeString(String conn) {
		// Unlike the other parsers, this one adds the bean whatever the result is, so a caller
		// still sees the result code of a failed reply.
		ArrayList<LoginBean> list = new ArrayList<LoginBean>();
		try {
			JSONObject json = new JSONObject(conn);
			LoginBean loginBean = new LoginBean();
			// getString throws when result is absent, which jumps to the catch before the bean is
			// added and leaves the list empty.
			loginBean.setResult(json.getString("result"));
			String result = loginBean.getResult();
			if ("01".equals(result)) {
				// optString yields an empty string instead of throwing when checkcode is missing,
				// so a "01" reply without a code still produces a bean.
				loginBean.setCheckcode(json.optString("checkcode"));
			}
			list.add(loginBean);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 返回登陆的信息
	 * 
	 * @param conn
	 * @return
	 */
	public static ArrayList<CodeLoginBean> getCodeLoginString(String conn) {
		ArrayList<CodeLoginBean> list = new ArrayList<CodeLoginBean>();
		try {
			JSONObject json = new JSONObject(conn);
			CodeLoginBean codeLoginBeans = new CodeLoginBean();
			codeLoginBeans.setResult(json.getString("result"));
			String result = codeLoginBeans.getResult();
			if ("01".equals(result)) {
				// getJSONObject throws if pd is absent or not an object, and each field below uses
				// getString, so one missing key aborts the bean and the list comes back empty even
				// though result was "01".
				JSONObject js = json.getJSONObject("pd");
				codeLoginBeans.setId(js.getString("id"));
				codeLoginBeans.setSex(js.getString("sex"));
				codeLoginBeans.setImage_url(js.getString("image_url"));
				codeLoginBeans.setEmail(js.getString("email"));
				codeLoginBeans.setNickname(js.getString("nickname"));
				codeLoginBeans.setLanlatec_id(js.getString("lanlatec_id"));
				codeLoginBeans.setLast_login_time(js
						.getString("last_login_time"));
				codeLoginBeans.setAge(js.getString("age"));
				codeLoginBeans.setHx_id(js.getString("hx_id"));
				// The bean is added only after every field has parsed; for example {"result":"02"}
				// gives an empty list, while result "01" with a complete pd gives one bean.
				list.add(codeLoginBeans);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 返回图片信息
	 * 
	 * @param conn
	 * @return
	 */
	public static ArrayList<PhotoBean> getPhotoString(String conn) {
		ArrayList<PhotoBean> list = new ArrayList<PhotoBean>();
		try {
			JSONObject json = new JSONObject(conn);
			PhotoBean photoBeans = new PhotoBean();
			photoBeans.setResult(json.getString("result"));
			String result = photoBeans.getResult();
			if ("01".equals(result)) {
				JSONObject js = json.getJSONObject("pd");
				// Same rule as above: all four pd fields must be present, or nothing is added.
				photoBeans.setPath(js.getString("path"));
				photoBeans.setId(js.getString("id"));
				photoBeans.setType(js.getString("type"));
				photoBeans.setParentid(js.getString("parentid"));
				list.add(photoBeans);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 返回修改名字的信息
	 * 
	 * @param conn
	 * @return
	 */
	public static ArrayList<NameBean> getNameString(String conn) {
		ArrayList<NameBean> list = new ArrayList<NameBean>();
		try {
			JSONObject json = new JSONObject(conn);
			NameBean nameBeans = new NameBean();
			nameBeans.setResult(json.getString("result"));
			String result = nameBeans.getResult();
			if ("01".equals(result)) {
				JSONObject js = json.getJSONObject("pd");
				// Only uid and name are read here; any other keys in pd are ignored.
				nameBeans.setUid(js.getString("uid"));
				nameBeans.setName(js.getString("name"));
				list.add(nameBeans);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 返回修改性别的接口
	 * 
	 * @param conn
	 * @return
	 */
	public static ArrayList<SexBean> getSexString(String conn) {
		ArrayList<SexBean> list = new ArrayList<SexBean>();
		try {
			JSONObject json = new JSONObject(conn);
			SexBean sexBeans = new SexBean();
			sexBeans.setResult(json.getString("result"));
			String result = sexBeans.getResult();
			if ("01".equals(result)) {
				JSONObject js = json.getJSONObject("pd");
				sexBeans.setUid(js.getString("uid"));
				sexBeans.setSex(js.getString("sex"));
				list.add(sexBeans);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 返回设置生日的信息
	 * 
	 * @param conn
	 * @return
	 */
	public static ArrayList<BirthdayBean> getBrithdayString(String conn) {
		ArrayList<BirthdayBean> list = new ArrayList<BirthdayBean>();
		try {
			JSONObject json = new JSONObject(conn);
			BirthdayBean birthdayBeans = new BirthdayBean();
			birthdayBeans.setResult(json.getString("result"));
			String result = birthdayBeans.getResult();
			if ("01".equals(result)) {
				JSONObject js = json.getJSONObject("pd");
				// The birthday is kept as the raw string from the reply and is not parsed as a
				// date.
				birthdayBeans.setBirthday(js.getString("birthday"));
				birthdayBeans.setUid(js.getString("uid"));
				list.add(birthdayBeans);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 返回城市信息
	 * 
	 * @param conn
	 * @return
	 */
	public static ArrayList<CityBeann> getCityString(String conn) {
		ArrayList<CityBeann> list = new ArrayList<CityBeann>();
		try {
			JSONObject json = new JSONObject(conn);
			CityBeann cityBeanns = new CityBeann();
			cityBeanns.setResult(json.getString("result"));
			String result = cityBeanns.getResult();
			if ("01".equals(result)) {
				JSONObject js = json.getJSONObject("pd");
				cityBeanns.setCity(js.getString("city"));
				cityBeanns.setUid(js.getString("uid"));
				list.add(cityBeanns);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 返回头像的信息
	 * 
	 * @param conn
	 * @return
	 */
	public static ArrayList<HeadPortraitBean> getImage_urlString(String conn) {
		ArrayList<HeadPortraitBean> list = new ArrayList<HeadPortraitBean>();
		try {
			JSONObject json = new JSONObject(conn);
			HeadPortraitBean headPortraitBeans = new HeadPortraitBean();
			headPortraitBeans.setResult(json.getString("result"));
			String result = headPortraitBeans.getResult();
			if ("01".equals(result)) {
				JSONObject js = json.getJSONObject("pd");
				headPortraitBeans.setImage_url(js.getString("image_url"));
				headPortraitBeans.setUid(js.getString("uid"));
				list.add(headPortraitBeans);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Every method returns its list instance whether parsing succeeded or failed, so the
		// result is never null.
		return list;
	}
}
