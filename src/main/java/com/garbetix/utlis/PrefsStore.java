/*
 * Wraps one SharedPreferences file named "garbetix" to read and write the located position, city
 * and province, a login flag and a stored user profile. Every instance, whether built directly or
 * through getInstance, shares the same static preferences, so values written through one are seen
 * by all. Each save method writes through an editor and commits synchronously. Each getter returns
 * a fixed default when its key is absent.
 */
package com.garbetix.utlis;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.garbetix.bean.PaperBean;
import com.garbetix.bean.UserBean;

public class PrefsStore {
	private Context context;
	/**
	 * Static and assigned only by the first constructor call; later contexts are kept in their
	 * instance but do not reopen the file.
	 */
	private static SharedPreferences prefs;
	private static PrefsStore instance;

	public PrefsStore(Context context) {
		this.context = context;
		if (prefs == null) {
			prefs = this.context.getSharedPreferences("garbetix",
					Context.MODE_PRIVATE); // 获取一个SharedPreferences对象
		}
	}

	public PrefsStore(Context context, Service service) {
		this.context = context;
		if (prefs == null) {
			prefs = this.context.getSharedPreferences("garbetix",
					Context.MODE_PRIVATE);
		}
	}

	/**
	 * Caches one instance built from the application context, so the held context outlives any
	 * activity that first asked for it.
	 */
	public static PrefsStore getInstance(Context cxt) {
		if (instance == null) {
			instance = new PrefsStore(cxt.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 保存定位信息
	 * 
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 */
	public void saveLocation(String latitude, String longitude) {
		// LocationHelper writes "-1" for both values after a failed fix, so "-1" means a failed
		// fix while "" (the getter default) means none was ever saved.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("Latitude", latitude);
		editor.putString("Longitude", longitude);
		editor.commit();
	}

	public String getLatitude() {
		return prefs.getString("Latitude", "");
	}

	public String getLongitude() {
		return prefs.getString("Longitude", "");
	}

	/**
	 * 保存定位城市信息
	 * 
	 * @param city
	 *            定位的城市
	 */
	public void saveCity(String city) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("dw_city", city);
		editor.commit();
	}
	
	public void saveProvince(String province){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("dw_Province", province);
		editor.commit();
	}
	
	/**
	 * Returns the placeholder label 省份 (getCity likewise returns 城市) until a value has been saved.
	 */
	public String getProvince(){
		return  prefs.getString("dw_Province", "省份");
	}
	
	public String getCity() {
		return prefs.getString("dw_city", "城市");
	}

	public void setLoggedIn(Boolean isLogin) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("isLogin", isLogin);
		editor.commit();
	}

	/**
	 * Reads false until setLoggedIn has been called.
	 */
	public Boolean isLoggedIn() {
		return prefs.getBoolean("isLogin", false);
	}

	/**
	 * Expects a non-null user; each field goes under its own key, and getUser reads it back with
	 * the same key.
	 */
	public void saveUser(UserBean user) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("mid", user.getMid());
		editor.putString("user_name", user.getUser_name());
		editor.putString("user_user", user.getUser_user());
		editor.putString("user_psw", user.getUser_psw());
		editor.putString("user_company", user.getUser_company());
		editor.putString("user_mode", user.getUser_mode());
		editor.putString("user_follow", user.getUser_follow());
		editor.putString("is_reg", user.getIs_reg());
		editor.putString("user_kftel", user.getUser_kftel());
		editor.putString("user_province", user.getUser_province());
		editor.putString("user_region", user.getUser_region());
		editor.putString("main", user.getMain());
		editor.putString("trader", user.getTrader());
		editor.putString("trader_phone", user.getTrader_phone());
		editor.putString("province", user.getProvince());
		editor.putString("city", user.getCity());
		editor.putString("provinceCityName", user.getProvinceCityName());
		editor.putInt("score", user.getScore());
		// If reading the profession part throws, for example when getUserProfessionList() returns
		// null, all four profession keys are rewritten to 0 or "", so no partial value from the
		// try block survives the commit.
		try {
			editor.putInt("pagetype_id",
					user.getUserProfessionList().getPagetype_id());
			editor.putInt("brand_id",
					user.getUserProfessionList().getBrand_id());
			editor.putString("pagetypename",
					user.getUserProfessionList().getPagetypename());
			editor.putString("brandname",
					user.getUserProfessionList().getBrandname());
		} catch (Exception e) {
			editor.putInt("pagetype_id", 0);
			editor.putInt("brand_id", 0);
			editor.putString("pagetypename", "");
			editor.putString("brandname", "");
		}
		editor.commit();
	}

	/**
	 * Writes the same values as the catch branch in saveUser, which match getUser's defaults, so a
	 * cleared profession reads back like one never saved.
	 */
	public void clearProfession() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("pagetype_id", 0);
		editor.putInt("brand_id", 0);
		editor.putString("pagetypename", "");
		editor.putString("brandname", "");
		editor.commit();
	}

	/**
	 * Builds a new UserBean and attaches a new profession bean every time; keys never saved come
	 * back as 0 or "".
	 */
	public UserBean getUser() {
		UserBean user = new UserBean();
		user.setMid(prefs.getInt("mid", 0));
		user.setUser_name(prefs.getString("user_name", ""));
		user.setUser_user(prefs.getString("user_user", ""));
		user.setUser_psw(prefs.getString("user_psw", ""));
		user.setUser_company(prefs.getString("user_company", ""));
		user.setUser_mode(prefs.getString("user_mode", ""));
		user.setUser_follow(prefs.getString("user_follow", ""));
		user.setIs_reg(prefs.getString("is_reg", ""));
		user.setUser_kftel(prefs.getString("user_kftel", ""));
		user.setUser_province(prefs.getString("user_province", ""));
		user.setUser_region(prefs.getString("user_region", ""));
		user.setMain(prefs.getString("main", ""));
		user.setTrader(prefs.getString("trader", ""));
		user.setTrader_phone(prefs.getString("trader_phone", ""));
		user.setProvince(prefs.getString("province", ""));
		user.setCity(prefs.getString("city", ""));
		user.setProvinceCityName(prefs.getString("provinceCityName", ""));
		user.setScore(prefs.getInt("score", 0));
		PaperBean userPaper = new PaperBean();
		userPaper.setPagetype_id(prefs.getInt("pagetype_id", 0));
		userPaper.setBrand_id(prefs.getInt("brand_id", 0));
		userPaper.setPagetypename(prefs.getString("pagetypename", ""));
		userPaper.setBrandname(prefs.getString("brandname", ""));
		
		user.setUserProfessionList(userPaper);
		return user;
	}
}
