/*
 * Wraps one private SharedPreferences file, named by the caller, in paired save, remove and get
 * methods for trader, username, mid, login, location, welcome, main-screen and city entries. Each
 * save or remove builds a fresh Editor and commits synchronously, returning whether the write
 * reached storage. Each getter copies the stored strings into a new HashMap under the same keys
 * and puts an empty string for any key never saved or already removed. Helpers created with the
 * same file name read and write the same data.
 */
package com.garbetix.utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferenceHelper {
	/**
	 * Bound once in the constructor, so every method works on this one file.
	 */
	private SharedPreferences sharedPreferences;
	// 用于获取保存的上下文
	private Context context;

	public SharedPreferenceHelper(Context context, String file_name) {
		this.context = context;
		// MODE_PRIVATE limits the file to this app.
		this.sharedPreferences = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
	}
	
	//保存用户中介者信息
	public boolean saveTraderMessage(String trader,String trader_phone){
		Editor editor=sharedPreferences.edit();
		editor.putString("trader", trader);
		editor.putString("trader_phone", trader_phone);
		// Both keys go out in one commit, so a false result means neither value was stored.
		return editor.commit();
	}
	
	//删除用户中介者信息
	public boolean removeTraderMessage(){
		Editor editor=sharedPreferences.edit();
		editor.remove("trader");
		editor.remove("trader_phone");
		return editor.commit();
	}
	
	/**
	 * Missing keys come back as empty strings, so a trader that was never saved looks the same as
	 * one saved as "".
	 */
	public Map<String, Object> getTraderMessage(){
		Map<String , Object> map=new HashMap<String, Object>();
		map.put("trader", sharedPreferences.getString("trader", ""));
		map.put("trader_phone", sharedPreferences.getString("trader_phone", ""));
		return map;
	}
	
	//保存用户名信息
	public boolean saveUsernameMessge(String username){
		Editor editor=sharedPreferences.edit();
		editor.putString("username", username);
		return editor.commit();
	}
	
	//删除用户名信息
	public boolean removeUsernameMessge(){
		Editor editor=sharedPreferences.edit();
		editor.remove("username");
		return editor.commit();
	}
	
	public Map<String, Object> getUsernameMessge(){
		Map<String , Object> map=new HashMap<String, Object>();
		map.put("username", sharedPreferences.getString("username", ""));
		return map;
	}
	
	//保存用户id信息
	public  boolean saveMidMessge(String mid){
		Editor editor=sharedPreferences.edit();
		editor.putString("mid", mid);
		return editor.commit();
	}
	
	//删除用户id信息
	public boolean removeMidMessge(){
		Editor editor=sharedPreferences.edit();
		editor.remove("mid");
		return editor.commit();
	}
	
	public Map<String, Object> getMidMessge(){
		Map<String , Object> map=new HashMap<String, Object>();
		map.put("mid", sharedPreferences.getString("mid", ""));
		return map;
	}
	
	// 保存登录状态
	public boolean saveLoginState(String isLogin) {
		Editor editor = sharedPreferences.edit();
		editor.putString("login_state", isLogin);
		return editor.commit();
	}

	// 删除登录状态
	public boolean removeLoginState() {
		Editor editor = sharedPreferences.edit();
		editor.remove("login_state");
		return editor.commit();
	}

	/**
	 * The returned map always holds "login_state", and an empty value means nothing is stored.
	 */
	public Map<String, Object> getLoginState() {
		Map<String, Object> isLoginState = new HashMap<String, Object>();
		isLoginState.put("login_state", sharedPreferences.getString("login_state", ""));

		return isLoginState;
	}
	
	// 保存定位成功的状态;保存经纬度
	public boolean saveLocationState(String Longitude, String Latitude) {
		Editor editor = sharedPreferences.edit();
		editor.putString("Longitude", Longitude);
		editor.putString("Latitude", Latitude);
		return editor.commit();
	}
	
	//删除定位状态
	public boolean removeLocationState(){
		Editor editor=sharedPreferences.edit();
		editor.remove("Longitude");
		editor.remove("Latitude");
		return editor.commit();
	}
	
	//获取定位状态
	public Map<String, Object> getLocationState(){
		Map<String , Object> isLoginState=new HashMap<String, Object>();
		isLoginState.put("Longitude", sharedPreferences.getString("Longitude", ""));
		isLoginState.put("Latitude", sharedPreferences.getString("Latitude", ""));
		return isLoginState;
	}

	
	//保存欢迎界面是否已经打开
	public boolean saveWelcomeState(String welcome_state){
		// Any earlier value under "welcome" is overwritten.
		Editor editor = sharedPreferences.edit();
		editor.putString("welcome", welcome_state);
		return editor.commit();
	}

	//获取欢迎界面打开状态
	public Map<String, Object> getWelcomeState(){
		Map<String , Object> isLogWelcomeState=new HashMap<String, Object>();
		isLogWelcomeState.put("welcome", sharedPreferences.getString("welcome", ""));
		return isLogWelcomeState;
	}
	
	//保存启动首页的标记(通过这里判断首页是否已经打开)
	public boolean saveOpenMainActivityState(String mainactivity_state){
		Editor editor = sharedPreferences.edit();
		editor.putString("mainactivity", mainactivity_state);
		return editor.commit();
	}

	//获取启动首页的标记
	public Map<String, Object> getOpenMainActivityState(){
		Map<String , Object> isLogWelcomeState=new HashMap<String, Object>();
		isLogWelcomeState.put("mainactivity", sharedPreferences.getString("mainactivity", ""));
		return isLogWelcomeState;
	}
	
	//删除启动状态的标记
	public boolean removeOpenMainActivityState(){
		// After this commit, getOpenMainActivityState yields an empty string.
		Editor editor=sharedPreferences.edit();
		editor.remove("mainactivity");
		return editor.commit();
	}
	
	//保存用户定位城市的信息
	public boolean saveCityMessge(String city){
		Editor editor=sharedPreferences.edit();
		editor.putString("city", city);
		return editor.commit();
	}
	
	//删除用户定位城市信息
	public boolean removeCityMessge(){
		Editor editor=sharedPreferences.edit();
		editor.remove("city");
		return editor.commit();
	}
	
	
	/**
	 * A new map is built on each call, so changing it leaves the stored preference untouched.
	 */
	public Map<String, Object> getCityMessge(){
		Map<String , Object> map=new HashMap<String, Object>();
		map.put("city", sharedPreferences.getString("city", ""));
		return map;
	}
}
