/*
 * Persists login, account, message, rate and cash-type data in SharedPreferences through one
 * shared instance created by getInstance. Every method first reopens the named preferences file
 * into the sp field and then reads or writes one key in it, so no call depends on an earlier one.
 * Objects are stored as JSON strings by Gson, and the object readers return null when nothing was
 * saved; writes use commit, which finishes writing before it returns.
 */
package com.belviria.yinmazf.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belviria.yinmazf.info.Cash_Data;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.MessageInfo;
import com.belviria.yinmazf.info.RateData;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SPConfig {
	/**
	 * Created once by getInstance and kept for the life of the class, together with the context it
	 * was given.
	 */
	private static SPConfig instance;

	private Context context;

	/**
	 * Overwritten at the start of every method, so it only holds the last file opened and carries
	 * no data between calls.
	 */
	private SharedPreferences sp;

	private SPConfig(Context context) {
		this.context = context;
	}

	/**
	 * The first check skips the lock once the instance exists; the second, inside the lock, stops
	 * two threads that both saw null from each building one. Only the first caller's context is
	 * kept; later context arguments are ignored.
	 */
	public static SPConfig getInstance(Context context) {
		if (instance == null) {
			synchronized (SPConfig.class) {
				if (instance == null) {
					instance = new SPConfig(context);
				}
			}
		}
		return instance;
	}

	/**
	 * False until true has been stored under IS_HAVE_SHOP.
	 */
	public boolean isHaveShop() {
		sp = context.getSharedPreferences(Constant.IS_HAVE_SHOP,
				Context.MODE_PRIVATE);
		return sp.getBoolean(Constant.IS_HAVE_SHOP, false);
	}

	public void setKeepPassword(boolean isKeepPassword) {
		sp = context.getSharedPreferences(Constant.IS_KEEP_PASSWORD,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(Constant.IS_KEEP_PASSWORD, isKeepPassword)
				.commit();
	}

	/**
	 * Defaults to false when setKeepPassword was never called.
	 */
	public boolean getKeepPassword() {
		sp = context.getSharedPreferences(Constant.IS_KEEP_PASSWORD,
				Context.MODE_PRIVATE);
		return sp.getBoolean(Constant.IS_KEEP_PASSWORD, false);
	}

	/*******************************************************
	 * 账户信息
	 ************************************************/

	public void setAccountInfo(String username, String password) {
		// Both strings go through one editor and one commit, so username and password are stored
		// together.
		sp = context.getSharedPreferences(Constant.ACCOUNT_INFO,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(Constant.USERNAME, username);
		editor.putString(Constant.PASSWORD, password);
		editor.commit();
	}

	/**
	 * The map always has both keys; a value never saved comes back as an empty string, not null.
	 */
	public HashMap<String, String> getAccountInfo() {
		HashMap<String, String> data = new HashMap<String, String>();
		sp = context.getSharedPreferences(Constant.ACCOUNT_INFO,
				Context.MODE_PRIVATE);
		data.put(Constant.USERNAME, sp.getString(Constant.USERNAME, ""));
		data.put(Constant.PASSWORD, sp.getString(Constant.PASSWORD, ""));
		return data;
	}

	/***********************************************************************
	 * 用户信息与消息记录
	 ************************************************************************/

	public void saveUserInfo(LoginInfo_old info) {
		Gson gson = new Gson();
		Type type = new TypeToken<LoginInfo_old>() {
		}.getType();
		// The explicit TypeToken gives the same type that getUserInfo passes to fromJson, so the
		// stored JSON maps back onto LoginInfo_old.
		String jsonString = gson.toJson(info, type);
		sp = context.getSharedPreferences(Constant.USER_INFO,
				Context.MODE_PRIVATE);
		sp.edit().putString(Constant.USER_INFO, jsonString).commit();
	}

	public void saveMessageInfo(MessageInfo info_message) {
		Gson gson = new Gson();
		Type type = new TypeToken<MessageInfo>() {
		}.getType();
		String jsonString = gson.toJson(info_message, type);
		sp = context.getSharedPreferences(Constant.MESSAGE_INFO,
				Context.MODE_PRIVATE);
		sp.edit().putString(Constant.MESSAGE_INFO, jsonString).commit();
	}

	public MessageInfo getMessageInfo() {
		sp = context.getSharedPreferences(Constant.MESSAGE_INFO,
				Context.MODE_PRIVATE);
		MessageInfo data = null;
		Gson gson = new Gson();
		Type type = new TypeToken<MessageInfo>() {
		}.getType();
		String jsonString = sp.getString(Constant.MESSAGE_INFO, "");
		// An empty string is the default for a missing key, so it is treated as nothing saved and
		// null is returned.
		if (!"".equals(jsonString)) {
			data = gson.fromJson(jsonString, type);
		}
		return data;
	}

	public LoginInfo_old getUserInfo() {
		sp = context.getSharedPreferences(Constant.USER_INFO,
				Context.MODE_PRIVATE);
		LoginInfo_old data = null;
		Gson gson = new Gson();
		Type type = new TypeToken<LoginInfo_old>() {
		}.getType();
		String jsonString = sp.getString(Constant.USER_INFO, "");
		if (!"".equals(jsonString)) {
			data = gson.fromJson(jsonString, type);
		}
		return data;
	}

	/**
	 * Same file, key and steps as getUserInfo, so both return equal results for the same stored
	 * data.
	 */
	public LoginInfo_old getUserInfo_new() {
		sp = context.getSharedPreferences(Constant.USER_INFO,
				Context.MODE_PRIVATE);
		LoginInfo_old data = null;
		Gson gson = new Gson();
		Type type = new TypeToken<LoginInfo_old>() {
		}.getType();
		String jsonString = sp.getString(Constant.USER_INFO, "");
		if (!"".equals(jsonString)) {
			data = gson.fromJson(jsonString, type);
		}
		return data;
	}

	public void clearUserInfo() {
		sp = context.getSharedPreferences(Constant.USER_INFO,
				Context.MODE_PRIVATE);
		// Removes every key in the USER_INFO file, after which getUserInfo returns null; the
		// account and message files are untouched.
		sp.edit().clear().commit();
	}

	public boolean isHaveCreateShop() {
		sp = context.getSharedPreferences(Constant.IS_HAVE_CREATE_SHOP,
				Context.MODE_PRIVATE);
		return sp.getBoolean(Constant.IS_HAVE_CREATE_SHOP, false);
	}

	public void setIsHaveCreateShop(boolean flag) {
		sp = context.getSharedPreferences(Constant.IS_HAVE_CREATE_SHOP,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(Constant.IS_HAVE_CREATE_SHOP, flag).commit();
	}

	/****************************** 会员优惠券 ************************************/
	public void setLevelFree(RateData rateData) {
		Gson gson = new Gson();
		Type type = new TypeToken<RateData>() {
		}.getType();
		String jsonString = gson.toJson(rateData, type);
		sp = context.getSharedPreferences(Constant.LEVELFREE,
				Context.MODE_PRIVATE);
		sp.edit().putString(Constant.LEVELFREE, jsonString).commit();
	}

	public RateData getLevelFree() {
		Gson gson = new Gson();
		Type type = new TypeToken<RateData>() {
		}.getType();
		RateData rateData = null;
		sp = context.getSharedPreferences(Constant.LEVELFREE,
				Context.MODE_PRIVATE);
		// Uses null instead of an empty string as the missing-key default, so only an absent key
		// yields null here.
		String levelfree = sp.getString(Constant.LEVELFREE, null);
		if (levelfree != null) {
			rateData = gson.fromJson(levelfree, type);
		}
		return rateData;
	}

	/****************************** 现金类型 ************************************/
	public void setCashType(Cash_Data info) {
		Gson gson = new Gson();
		Type type = new TypeToken<Cash_Data>() {
		}.getType();
		String jsonString = gson.toJson(info, type);
		// Unlike the other methods, file name and key differ here: the file is SP_CASH and the key
		// is sp_cash, both from AppSp.
		sp = context.getSharedPreferences(AppSp.SP_CASH, Context.MODE_PRIVATE);
		sp.edit().putString(AppSp.sp_cash, jsonString).commit();
	}

	public Cash_Data getCashType() {
		Gson gson = new Gson();
		Type type = new TypeToken<Cash_Data>() {
		}.getType();
		Cash_Data info = null;
		sp = context.getSharedPreferences(AppSp.SP_CASH, Context.MODE_PRIVATE);
		// Null when setCashType has never stored a value.
		String cash = sp.getString(AppSp.sp_cash, null);
		if (cash != null) {
			info = gson.fromJson(cash, type);
		}
		return info;
	}

}
