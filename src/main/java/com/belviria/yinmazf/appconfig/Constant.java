/*
 * Gathers shared constants: int request codes, string codes for business and card types,
 * SharedPreferences names and keys, storage paths, and web page addresses built from
 * AppConfig.SERVER_HOST. Everything is static, so values are reached as Constant.X without an
 * instance. The final int and String literals are compile-time constants copied into the classes
 * that use them, while the paths, maps and page addresses are computed or created when this class
 * first loads.
 */
package com.belviria.yinmazf.appconfig;

import android.os.Environment;

import java.util.HashMap;

/**
 * 
 * 
 * @功能 组件配置
 * 
 */
public class Constant {
	/*************
	 * 联网类型
	 ****/
	public final static int SEND_SMS = 0;
	/**
	 * Request codes 0 to 55 run in strict sequence. Each is a plain int, so nothing stops two
	 * names from sharing a value, and a new code must be checked by hand against every number in
	 * this class, including the scattered ones below.
	 */
	public final static int REGISTER = 1;
	public final static int LOGIN = 2;
	public final static int GET_USER_INFO = 3;
	public final static int POS_INFO = 4;
	public final static int RATE_QUERY = 5;
	public final static int USER_UPGRADE = 6;
	public final static int ADD_SHOP = 7;
	public final static int ADD_GOODS = 8;
	public final static int GET_GOODS = 9;
	public final static int ORDER_QUERY = 10;
	public final static int ORDER_DETAIL_INFO_QUERY = 11;
	public final static int CREATE_TO_PAY_ORDER = 12;
	public final static int TO_PAY_ORDER_QUERY = 13;
	public final static int TO_PAY_ORDER_DETAIL_QUERY = 14;
	public final static int ACCOUNT_BALANCE = 15;
	public final static int CASH_OUT_BALANCE = 16;
	public final static int CASHOUT = 17;
	public final static int INTELLIGENT_AIR_PAYMENT = 18;
	public final static int REMOTE_PAYMENT = 19;
	public final static int GET_PAYMETOD = 20;
	public final static int GET_WITHDRAWAL_METHOD = 21;
	public final static int UPDATA_APP = 22;
	public final static int UPLOAD_FILE = 23;
	public final static int LOWER_MERCHANT = 24;
	public final static int LOWER_MERCHANT_ACCOUNT = 25;
	public final static int RESET_PASSWORD = 26;
	public final static int IMPROVE_INFORMATION = 27;
	public final static int GET_SHOP_INFORMATION = 28;
	public final static int PURCHASE_GOODS = 29;
	public final static int LEVEL_FREE = 30;
	public final static int DELETE_GOOD = 31;
	public final static int EDIT_GOOD = 32;
	public final static int PUSH_MESSAGE = 33;
	public final static int FEEDBACK = 34;
	public final static int EDIT_SHOP = 35;
	public final static int GET_CONTENT = 36;
	public final static int GET_CASH = 37;
	public final static int GET_COMM = 38;
	public final static int GET_AD = 39;
	public final static int GET_BANK = 40;
	public final static int RESET_PASSWORD_MESSAGE = 41;
	public final static int TFT1 = 42;
	public final static int TFT_MDM = 43;
	public final static int PROVIDER_SHOP = 44;
	public final static int ADD_PROVIDER_SHOP = 45;
	public final static int DELETE_PROVIDER_SHOP = 46;
	public final static int PROVIDER_INFO = 47;
	public final static int UPGRADE_DEPOSIT = 48;
	public final static int EXPRESS_LIST = 49;
	public final static int EXPRESS_INFO = 50;
	public final static int SEND = 51;
	public final static int LOW_USER = 52;
	public final static int MY_MERCHANT = 53;
	public final static int MY_AGENT = 54;
	public final static int MY_AREA = 55;

	/**
	 * From here the numbers leave the sequence: this group spans 151 to 163 but is listed out of
	 * order, 161 is unused, and ORDER_QUEREN sits at 136 beside it.
	 */
	public final static int TIANSQ = 152;
	public final static int TIANSQ_huoqu = 153;
	public final static int TIANSQ_UP = 154;
	public final static int TIAN_JL = 155;
	public final static int XIAJI_FX = 156;
	public final static int YONJIN_JL = 157;
	public final static int ORDER_QUERY_nopaid = 158;
	public final static int ORDER_QUERY_nofahuo = 159;
	public final static int ORDER_QUERY_fahuo = 160;
	public final static int PUSH_MESSAGE_new = 162;// 消息
	public final static int GET_MESSAGE_new = 163;// 消息
	public final static int LOGIN_desk = 151;
	public final static int ORDER_QUEREN = 136;
	/****************************** 新接口 ************************************/
	public final static int GET_TOKEN = 721;
	/**
	 * Later groups take numbers from separate hundreds, such as 211 to 214 for payment and 502 to
	 * 507 for withdrawal, with extra entries in the 700s and 800s added to several groups.
	 */
	public final static int GET_NEW = 128;
	// 支付
	public final static int ORDER_MONEY_NEW = 211;
	public final static int ORDER_MONEY_UP = 212;// 升级支付
	public static final int ORDER_MONEY_UP_kuaijie = 871;
	public static final int ORDER_MONEY_UP_sj = 844;
	public static final int ORDER_MONEY_UP_two = 842;
	public final static int ORDER_MONEY_ZHIFUBAO = 213;// 支付宝
	public final static int UPLOAD_FILE_add = 611;
	public final static int SHENG_JI = 214; // 升级
	public final static int SHENG_JI_NEW = 322; // 升级
	public final static int ZIDONG_SHENGJI_NEW = 701; // 自动升级
	public final static int ZIDONG_SHENGJI_xuyao_NEW = 845; // 自动升级
	/****************************** 静态码 ************************************/
	public final static int FENRUNXIN_ONE = 660;// 获取分润记录
	public final static int GET_QIANBAO_MESSAGE_two = 848;// 新获取钱包
	public final static int GET_QIANBAO_MESSAGE = 600;// 获取钱包
	public final static int GET_QIANBAO_MESSAGE_pic = 843;
	public final static int RESET_PASSWORD_MESSAGE_new = 341;// 新密码修改
	public final static int GET_MESSAGE_web_new = 331;
	public final static int TUISONG_MESSAGE_new = 363;
	public final static int GET_CITY_MESSAGE_new = 364;
	public final static int GET_ZHIHANG_MESSAGE_new = 365;// 获取开户信息
	// 提现
	public final static int HUOQU_DENGJIXIN_NEW = 507;
	public final static int HUOQU_XIAJI_NEW = 506;
	public final static int FENRUN_DEL = 503;
	public final static int FENRUN_DEL_guding = 847;
	public final static int SHOUKUAN_DEL = 502;
	public final static int TIXIAN_DEL_NEW = 504;
	public final static int TIXIAN_JIEKOU_NEW = 505;
	public final static int TIXIAN_ZHANGHUYUE_KUAIJIE = 772;
	public final static int GET_ZHANGHUYUE_KUAIJIE = 771;

	public final static int UP_MENDIN_MESS = 751;
	public static final int GET_MENDIAN_STATIC = 841;
	public static final int TEST_new = 821;

	public final static int ZHANGDAN_TWO = 325;
	public final static int XIAJIXINXI = 323;
	public final static int XIAJIXINXI_TWO = 324;
	public static final int GET_XINWEN_SHUJU = 849;
	public static final int GET_XINWEN_YUAN = 846;

	/**
	 * These codes fill the gap between the first sequence and 128 with 79, 82 and 110, while 256
	 * and 257 sit higher up.
	 */
	public final static int GET_HotGOODS = 79;// 获取热卖商品
	public final static int GET_GOODSME = 110;// 获取自己的商品
	public final static int IMPROVE_INFORMATION_xin = 82;
	public final static int IMPROVE_INFORMATION_all = 257;
	public final static int IMPROVE_INFORMATION_wenben = 256;

	/**
	 * Separate field from AppConfig.encode with the same starting value; assigning one leaves the
	 * other unchanged.
	 */
	public static String encode = "utf-8";
	/**
	 * Not final and computed at class load from the external storage root, so it ends with a slash
	 * and a file name can be appended directly; IMAGE_PATH is built the same way.
	 */
	public static String VEDIO_PATH = Environment.getExternalStorageDirectory()
			.toString() + "/yunshang/Vedio/";
	public static final String IMAGE_PATH = Environment
			.getExternalStorageDirectory().toString() + "/yunshang/Image/";

	/**
	 * Process-wide HashMaps that start empty and that any class can read or modify, shared by
	 * every caller.
	 */
	public static HashMap<String, String> map = new HashMap<String, String>();
	public static HashMap<String, String> map_del = new HashMap<String, String>();
	public static int NUM = 15;
	/**
	 * Neither the reference nor the array is final, so callers can replace the list or its entries
	 * at run time.
	 */
	public static String[] Type = { "网购", "货款", "旅游", "票务", "其它" };

	/**
	 * Business-type codes are Strings, so comparisons against them need equals rather than ==.
	 */
	public final static String Shop = "1"; // 网店
	public final static String FaceToPay = "2"; // 面对面支付
	public final static String UpdateShoper = "3"; // 升级店长
	public final static String Updatedepoist = "4"; // 升级千人店
	// 经营类型 1网购店2面对面支付

	public final static String CASH = "1"; // 持卡人(卡类型) 1持卡人2信用卡3医疗4缴费
	/**
	 * COMM and SPLITCASH each come with a matching _PTID string, negative in both cases.
	 */
	public final static String COMM = "3";
	public final static String COMM_PTID = "-2";
	public final static String SPLITCASH = "2";
	public final static String SPLITCASH_PTID = "-1";
	// 认证状态
	public final static String Cash_type = "4";

	public static final String MID = "27";

	/**
	 * 判断是否为店长店长优惠券与店主
	 */
	public final static String LEVELFREE = "levelfree";// key_value

	// 存取信息
	public static final String IS_HAVE_SHOP = "is_have_shop"; // 是否经营门店
	/**
	 * SPConfig uses IS_HAVE_SHOP, IS_HAVE_CREATE_SHOP, USER_INFO, ACCOUNT_INFO and MESSAGE_INFO
	 * both as a SharedPreferences file name and as the key inside that file, so renaming one reads
	 * from a new, empty file and returns the default.
	 */
	public static final String IS_HAVE_CREATE_SHOP = "is_have_create_shop"; // 是否建立门店
	public static final String USER_INFO = "user_info"; // 用户信息
	public static final String ACCOUNT_INFO = "account_info"; // 用户信息
	public static final String MESSAGE_INFO = "message_info"; // 消息信息
	public static final String IS_KEEP_PASSWORD = "is_keep_password"; // 密码保存
	/**
	 * USERNAME and PASSWORD are only keys within the ACCOUNT_INFO file, written and read together
	 * by SPConfig.
	 */
	public static final String USERNAME = "username"; // 卡号
	public static final String PASSWORD = "password"; // 密码

	public static final String APPID = "YOUR_APP_ID";
	public static final String skey_one = "1";
	public static final String skey_two = "2";

	// 本地存储相关
	public static final String NETWORD_URL = "netword_url";
	public static final String LOCAL_URL = "local_url";

	// 网页推送链接
	public static final String lock_url = AppConfig.SERVER_HOST
			+ "wap.php/web/content/id/1";
	/**
	 * Built by string joining when Constant loads rather than as a compile-time constant, because
	 * AppConfig.SERVER_HOST is not final; a later change to SERVER_HOST does not reach these three
	 * values. SERVER_HOST ends with a slash, so each path needs none in front.
	 */
	public static final String re_url = AppConfig.SERVER_HOST
			+ "wap.php/web/content/id/2";
	public static final String link_url = AppConfig.SERVER_HOST
			+ "wap.php/web/content/id/3";
}
