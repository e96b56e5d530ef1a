/*
 * The launch screen. It prefills the saved account, then chains two startup requests, the region
 * lists being requested only after the token arrives, and keeps both results in static fields that
 * other screens read. Login sends the typed phone and password with that token. On success it
 * saves the account and user info to SPConfig, fills the static session fields and starts
 * SecondActivity, staying underneath it.
 */
package com.belviria.yinmazf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.leon.commons.util.TextUtil;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.AreaDataInfo;
import com.belviria.yinmazf.info.CityDataInfo;
import com.belviria.yinmazf.info.Getcity_message_Info;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.RegisterInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.ShenDataInfo;
import com.belviria.yinmazf.info.TokenInfo;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 登录界面（启动页）。启动时先取访问令牌（flag 721），再取省市区（flag 364）；登录（flag 2）成功后保存
 * 账号与用户信息，打开 SecondActivity。本界面留在 SecondActivity 之下，退出账号时由 ThreeFrement_new
 * 通过 activity 关闭。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/** 取令牌用的账号和密钥 */
	private static final String ACCOUNT = "yinmazf";
	private static final String KEY = "a7c3e9f1b5d2";

	/** 访问令牌，每个请求都带上 */
	public static String accessToken_xin;
	/** 登录返回的 access_token（twid） */
	public static String token;
	/** 登录用户的 id */
	public static String user_id;
	/** 登录用的手机号和密码，升级后重新登录用 */
	public static String dl_phone;
	public static String dl_pw;
	/** 当前的登录界面 */
	public static Activity activity;
	/** 省、市、区 */
	public static ArrayList<ShenDataInfo> province;
	/**
	 * Filled by getCity here, or by PersonalInformationActivity when they are still null; city
	 * entries are tied to provinces through their pid.
	 */
	public static ArrayList<CityDataInfo> city;
	public static ArrayList<AreaDataInfo> area;

	private Context mContext;
	private SPConfig spConfig;
	private EditText username_et;
	private EditText password_et;
	private DialogUtil dialogUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mContext = this;
		activity = this;
		spConfig = SPConfig.getInstance(getApplicationContext());
		initview();
		// The token comes first: getCity starts only from getToken's success, so a failed token
		// request also leaves the region lists null until another screen fetches them.
		getToken();
	}

	private void initview() {
		username_et = (EditText) findViewById(R.id.username_et);
		password_et = (EditText) findViewById(R.id.password_et);
		findViewById(R.id.login_bt).setOnClickListener(this);
		findViewById(R.id.login_register_tv).setOnClickListener(this);
		findViewById(R.id.login_forget_tv).setOnClickListener(this);

		// 保存过的账号填入输入框
		HashMap<String, String> account = spConfig.getAccountInfo();
		// Fills both fields from the account that login's success stored with setAccountInfo.
		username_et.setText(account.get(Constant.USERNAME));
		password_et.setText(account.get(Constant.PASSWORD));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_bt:
			login();
			break;
		case R.id.login_register_tv:// 注册
			toRegister(0);
			break;
		case R.id.login_forget_tv:// 忘记密码
			toRegister(1);
			break;
		default:
			break;
		}
	}

	/**
	 * The int extra "register" separates the two entry points: 0 from the register link, 1 from
	 * the forgot-password link.
	 */
	private void toRegister(int flag) {
		Intent toRegisterActivity = new Intent(mContext, RegisterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("register", flag);
		toRegisterActivity.putExtras(bundle);
		startActivity(toRegisterActivity);
	}

	/**
	 * 获取访问令牌，成功后再取省市区
	 */
	private void getToken() {
		TokenInfo tokenInfo = new TokenInfo();
		tokenInfo.setAccount(ACCOUNT);
		tokenInfo.setKey(KEY);
		RequestParam param = new RequestParam(WebSite.gettoken_Url, tokenInfo, mContext, Constant.GET_TOKEN);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				// For this flag the connection layer yields a bare String, which is stored before
				// getCity is chained.
				accessToken_xin = (String) result;
				getCity();
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 获取省市区
	 */
	private void getCity() {
		// No request body is sent; a failure is only logged, leaving the lists as they were.
		RequestParam param = new RequestParam(WebSite.getcity_new, null, mContext, Constant.GET_CITY_MESSAGE_new);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				Getcity_message_Info info_city = (Getcity_message_Info) result;
				province = info_city.getData().getProvince();
				city = info_city.getData().getCity();
				area = info_city.getData().getArea();
			}

			@Override
			public void onFailure(String message) {
				log.e("getcity:" + message);
			}
		});
	}

	private void login() {
		// Final so the success callback saves exactly what was sent, even if the fields are edited
		// while the request runs.
		final String username = username_et.getText().toString();
		final String password = password_et.getText().toString();
		TextUtil textUtil = TextUtil.getInstance();
		// Phone is checked before password, so at most one toast shows, and an empty field sends
		// no request.
		if (textUtil.isEmpty(username)) {
			Toast.makeText(mContext, getResources().getString(R.string.please_input_phone), Toast.LENGTH_SHORT).show();
			return;
		}
		if (textUtil.isEmpty(password)) {
			Toast.makeText(mContext, getResources().getString(R.string.password_not_empty), Toast.LENGTH_SHORT).show();
			return;
		}

		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.setMobile(username);
		registerInfo.setPassword(password);
		registerInfo.setAccessToken(accessToken_xin);
		RequestParam param = new RequestParam(WebSite.login_new, registerInfo, mContext, Constant.LOGIN);
		dialogUtil = new DialogUtil(mContext);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				dialogUtil.dismiss();
				LoginInfo_old loginData = (LoginInfo_old) result;
				// The account is stored only after the server accepts it, so the next launch
				// prefills credentials that last worked.
				spConfig.setAccountInfo(username, password);
				spConfig.saveUserInfo(loginData);

				LoginData data = loginData.getData();
				token = data.getAccess_token();
				user_id = data.getProfile().getId();
				dl_phone = username;
				dl_pw = password;

				Intent intent = new Intent(mContext, SecondActivity.class);
				// LoginActivity is not finished, so going back from SecondActivity returns here.
				startActivity(intent);
			}

			@Override
			public void onFailure(String message) {
				dialogUtil.dismiss();
				Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
