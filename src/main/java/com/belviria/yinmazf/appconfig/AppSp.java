/*
 * Names used with SharedPreferences; SPConfig opens the file named SP_CASH and reads and writes
 * the key sp_cash inside it to keep the cash-type record.
 */
package com.belviria.yinmazf.appconfig;

/***
 * 
 * the class has declared some sharedpreference tags
 * 
 */
public class AppSp {

	public static String SP_USER = "sp_user";

	public static String SP_CASH = "sp_cash_type";

	public static String sp_uid = "uid";

	public static String sp_token = "access_token";

	public static String sp_cash = "cash_type";

}
