/*
 * Shows the saved user's bank card and the balance passed in the "yue" extra, checks the amount
 * typed in, and sends a withdrawal request. onClick checks the amount against a 50 minimum and
 * against the balance before getMoney posts it. On success the remaining value goes into the
 * static xiugai_money and xiugai becomes "yes". It then opens Yue_tixian2Activity with the amount,
 * bank and last four card digits, and this screen finishes. On failure xiugai becomes "no" and the
 * server message is toasted.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.FeedBack;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.Tixian_yuemessage_Info;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

public class Yue_tixianActivity extends Activity implements View.OnClickListener {

	private SPConfig spConfig;
	private String id;
	private String yue;
	private EditText editT_money;
	private DialogUtil dialogUtil;

	private String bank_name;
	private String bank_no_new;
	/**
	 * Set to "yes" after a successful withdrawal and to "no" after a failed one; being static, it
	 * keeps that value after this activity finishes.
	 */
	public static String xiugai="no";
	/**
	 * Holds the splitter_remain value from the last successful response; it stays "0" until one
	 * arrives.
	 */
	public static String xiugai_money="0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yue_tixian);
		initview();
	}

	private void initview() {
		spConfig = SPConfig.getInstance(getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		id = userinfo.getId();
		bank_name = userinfo.getBank_name();
		String bank_no = userinfo.getBank_no();
		// Keeps the last four characters of the card number, e.g. "6222021234567890" gives "7890",
		// so the bank number needs at least four characters.
		bank_no_new = bank_no.substring(bank_no.length() - 4, bank_no.length());

		// The balance stays a string here; onClick parses it as a double on each tap of the
		// confirm button.
		yue = getIntent().getStringExtra("yue");
		ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);
		TextView textV_jump = (TextView) findViewById(R.id.right_tv);
		textV_jump.setVisibility(View.GONE);
		
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("余额提现");

		TextView textV_bankname = (TextView) findViewById(R.id.textV_bankname);
		TextView textV_bankno = (TextView) findViewById(R.id.textV_bankno_wei);
		TextView textV_yue = (TextView) findViewById(R.id.textV_yue);
		TextView textV_ok = (TextView) findViewById(R.id.zhuan_btn_ok);
		textV_ok.setOnClickListener(this);
		editT_money = (EditText) findViewById(R.id.editT_money);

		textV_bankname.setText(bank_name);
		textV_bankno.setText("尾号" + bank_no_new + "储蓄卡");
		textV_yue.setText(yue);
	}

	/**
	 * 提现
	 */
	private void getMoney() {
		// A new dialog is made on each request, and both callbacks dismiss it.
		dialogUtil = new DialogUtil(this);
		FeedBack params = new FeedBack();
		// The request reuses FeedBack: type carries the user id and content carries the raw amount
		// text.
		params.setType(id);
		params.setContent(editT_money.getText().toString());
		RequestParam param = new RequestParam(
				WebSite.tixian_jiekou_new, params, this, Constant.TIXIAN_JIEKOU_NEW);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				dialogUtil.dismiss();
				Tixian_yuemessage_Info info_msg = (Tixian_yuemessage_Info) result;
				String amount_hou = info_msg.getData().getAmount();
				String bank_hou = info_msg.getData().getBank();
				String bank_no_hou = info_msg.getData().getBank_no();
				xiugai="yes";
				// Holds the remaining amount from the response, not the withdrawn amount.
				xiugai_money=info_msg.getData().getSplitter_remain();
				// Same last-four cut as in initview, applied to the bank number returned by the
				// server.
				String bank_no_hou_new = bank_no_hou.substring(
						bank_no_hou.length() - 4, bank_no_hou.length());
				Intent toTwointent = new Intent(Yue_tixianActivity.this,
						Yue_tixian2Activity.class);
				toTwointent.putExtra("amount_hou", amount_hou);
				toTwointent.putExtra("bank_hou", bank_hou);
				toTwointent.putExtra("bank_no_hou_new", bank_no_hou_new);
				startActivity(toTwointent);
				// Finishing here means going back from the result screen skips this form.
				finish();
			}

			@Override
			public void onFailure(String message) {
				xiugai="no";
				dialogUtil.dismiss();
				Toast.makeText(Yue_tixianActivity.this, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.yue_tixian, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.zhuan_btn_ok:
			String m = editT_money.getText().toString();
			// Only the empty string and a single space are rejected. Any other text that is not a
			// number, such as a lone ".", counts as 0 and falls under the minimum.
			if (m != null && !"".equals(m) && !" ".equals(m)) {
				String money = editT_money.getText().toString();
				double money_dou = 0;
				try {
					// Text that does not parse leaves money_dou at 0, which then fails the 50
					// minimum.
					money_dou = Double.parseDouble(money);
				} catch (NumberFormatException e) {
				}
				double money_yue = Double.parseDouble(yue);
				// Both bounds are inclusive: "30" gets the minimum message, while "80" against a
				// balance of "60.5" gets the over-balance message. "50" against "50" sends the
				// request.
				if (money_dou >= 50.0) {
					if (money_yue >= money_dou) {
						getMoney();
					} else {
						Toast.makeText(this, "提现金额不能超过当前余额", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(this, "金额满50元才可以提现", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(Yue_tixianActivity.this, "请输入转出金额", Toast.LENGTH_LONG)
						.show();
			}
			break;
		default:
			break;
		}
	}
}
