/*
 * Collection tab for the merchant. initView takes the logged-in user's id from the stored SPConfig
 * profile, and the OK button runs up(). up() rejects amounts that are not positive, posts an order
 * with that id and the typed amount under flag ORDER_MONEY_UP_kuaijie, and hands the returned
 * code_url to ZhifuerweiActivity. The id is read once, when the view is built, so a later re-login
 * is seen only after the view is recreated. Success and failure both dismiss the DialogUtil
 * created for that request.
 */
package com.belviria.yinmazf;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.KuaijiezhifubaodownInfo;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

/**
 * 收款标签：商户输入金额，生成收款二维码（快捷支付，flag 871），由 ZhifuerweiActivity 显示。
 */
public class DeskActivity_new extends Fragment implements View.OnClickListener {

	private View layout;
	private EditText editText_money;
	private SPConfig spConfig;
	/**
	 * Payer id from the stored profile. initView must run before up(), because every order sends
	 * it as paid.
	 */
	private String id;
	private DialogUtil dialogUtil;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a null root, the root layout params written in the XML are not applied, and the
		// fragment's container decides the size.
		layout = inflater.inflate(R.layout.activity_desk_new, null);
		initView();
		return layout;
	}

	private void initView() {
		// 需要已保存的登录信息
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		id = userinfo.getId();

		editText_money = (EditText) layout.findViewById(R.id.edit_desk_money);
		// Only the OK button is wired. The amount field is read when the button is pressed, not on
		// every edit.
		layout.findViewById(R.id.desk_btn_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.desk_btn_ok:
			up();
			break;
		default:
			break;
		}
	}

	// 获取收款二维码
	private void up() {
		final String money = editText_money.getText().toString().trim();
		double money_dou = 0;
		// If parsing fails, money_dou stays 0, so "abc" or an empty field falls through to the
		// toast below. " 12.5 " trims to "12.5" and passes.
		try {
			money_dou = Double.parseDouble(money);
		} catch (NumberFormatException e) {
		}
		// 空的、零或不是数字的金额不能收款
		if (money_dou <= 0) {
			Toast.makeText(getActivity(), "请输入收款金额", Toast.LENGTH_SHORT).show();
			return;
		}

		// A new instance is made for each request, so the callbacks below dismiss the one that
		// belongs to this request.
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		// Connect 把金额乘 100 作为 amount 发送
		params.setMoney(money);

		// onSuccess casts the result to KuaijiezhifubaodownInfo, so this URL and flag must keep
		// producing that type.
		@SuppressWarnings("rawtypes")
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new_kuaijie,
				params, getActivity(), Constant.ORDER_MONEY_UP_kuaijie);

		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {

					@Override
					public void onSuccess(Object result) {
						dialogUtil.dismiss();
						KuaijiezhifubaodownInfo zhifubao_Info = (KuaijiezhifubaodownInfo) result;
						String web_url = zhifubao_Info.getData().getCode_url();

						log.e("*********" + web_url);
						Intent intent = new Intent(getActivity(),
								ZhifuerweiActivity.class);
						intent.putExtra("web_url", web_url);
						// The trimmed text is passed on unchanged, so "12.50" stays "12.50" rather
						// than the parsed 12.5.
						intent.putExtra("money", money);
						// type_input is "0" here, while the paid upgrades in
						// Shengji_xiugaiActivity send "2".
						intent.putExtra("type_input", "0");
						startActivity(intent);
					}

					@Override
					public void onFailure(String message) {
						dialogUtil.dismiss();
						// Appending "" turns a null message into the text "null" instead of
						// passing null to the toast.
						Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
