/*
 * Shows two balances with their totals, all taken from intent extras, and offers a withdrawal for
 * each. The split-balance withdrawal screen reports back only through its static xiugai and
 * xiugai_money fields: onCreate resets the marker and onResume reads it. The quick-pay withdrawal
 * makes one request for a page URL and opens it in the generic web screen.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belviria.yinmazf.activity.MyWeiViewActivity;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.FeedBack;
import com.belviria.yinmazf.info.Get_zhangyumessage_Info;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

/**
 * 账户余额: the split balance and the quick-pay balance passed in by the caller, each with its
 * total. The split balance is withdrawn through Yue_tixianActivity; the quick-pay balance through
 * the page whose URL flag 772 returns.
 */
public class Zhanghuyue_newActivity extends Activity implements View.OnClickListener {
	/**
	 * yuer is the split balance shown and handed to the withdrawal screen; it starts as the "yuer"
	 * extra and is replaced by Yue_tixianActivity's remainder after a withdrawal.
	 */
	private String id, yuer;
	private TextView textV_yuer;
	private DialogUtil dialogUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhanghuyue_new);
		// Only a withdrawal made from this screen may replace the balance it was given.
		Yue_tixianActivity.xiugai = "no";
		initview();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After a withdrawal the split balance is the remainder the server returned.
		if (Yue_tixianActivity.xiugai.equals("yes")) {
			// xiugai is reset only in onCreate, so every later resume applies xiugai_money again;
			// returning from the quick-pay page, for example, shows the same remainder.
			yuer = Yue_tixianActivity.xiugai_money;
			textV_yuer.setText(yuer);
		}
	}

	private void initview() {
		ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("账户余额");
		// Needs a stored login; the profile id is sent as usid with flag 772.
		id = SPConfig.getInstance(getApplicationContext()).getUserInfo_new().getData().getProfile().getId();
		Intent intent = getIntent();
		yuer = intent.getStringExtra("yuer");
		textV_yuer = (TextView) findViewById(R.id.textV_yuer);
		textV_yuer.setText(yuer);
		((TextView) findViewById(R.id.textV_fenrunlj)).setText("累计分润" + intent.getStringExtra("fenrunlj") + "元");
		((TextView) findViewById(R.id.textV_yuer_kuaijie)).setText(intent.getStringExtra("yuer_kuaijie"));
		((TextView) findViewById(R.id.textV_fenrunlj_kuaijie)).setText("快捷支付累计收款" + intent.getStringExtra("fenrunlj_kuaijie") + "元");
		findViewById(R.id.lay_yue_tx).setOnClickListener(this);
		findViewById(R.id.lay_kuaijie_tx).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.lay_yue_tx:
			Intent intent = new Intent(this, Yue_tixianActivity.class);
			// Passes the balance as currently shown, so a second withdrawal starts from the
			// updated remainder.
			intent.putExtra("yue", yuer);
			startActivity(intent);
			break;
		case R.id.lay_kuaijie_tx:
			tixian_kuaijie();
			break;
		}
	}

	/**
	 * 快捷支付余额提现: the server answers the URL of the withdrawal page, opened in MyWeiViewActivity.
	 */
	private void tixian_kuaijie() {
		// A new dialog for each tap, dismissed by either callback.
		dialogUtil = new DialogUtil(this);
		FeedBack feedBack = new FeedBack();
		feedBack.setType(id);
		// Uses the quick-pay endpoint and its flag constant, so the connection layer yields the
		// Get_zhangyumessage_Info that onSuccess casts; the profile id goes in the FeedBack type
		// field.
		RequestParam param = new RequestParam(WebSite.tixian_kuaijie_new, feedBack, this, Constant.TIXIAN_ZHANGHUYUE_KUAIJIE);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				dialogUtil.dismiss();
				Get_zhangyumessage_Info info = (Get_zhangyumessage_Info) result;
				Intent web = new Intent(Zhanghuyue_newActivity.this, MyWeiViewActivity.class);
				// The URL is taken straight from the reply's data object, and the "title" extra
				// labels the web screen's header.
				web.putExtra("url", info.getData().getUrl());
				web.putExtra("title", "快捷支付提现");
				startActivity(web);
			}

			@Override
			public void onFailure(String message) {
				dialogUtil.dismiss();
				Toast.makeText(Zhanghuyue_newActivity.this, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
