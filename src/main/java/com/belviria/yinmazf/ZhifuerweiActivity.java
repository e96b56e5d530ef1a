/*
 * Shows a payment QR page in a web view, with the amount under the title. The title is chosen from
 * "type_input", and any value other than "1" or "2", including a missing one, gets the collection
 * title. The page is configured and loaded by MyWeiViewActivity.showPage, which skips loading when
 * "web_url" is absent.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leon.commons.widget.ProgressWebView;
import com.belviria.yinmazf.activity.MyWeiViewActivity;

/**
 * 支付二维码页面：显示 "web_url" 的二维码页和金额 "money"。
 * "type_input"：收款为 "0"（DeskActivity_new），门店二维码押金为 "1"（QianbaoActivity），升级为 "2"（Shengji_xiugaiActivity）。
 */
public class ZhifuerweiActivity extends Activity implements View.OnClickListener {
	private ProgressWebView webView;
	private String web_url;
	private String money;
	private String type_input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifuerwei_new);
		Intent intent = getIntent();
		web_url = intent.getStringExtra("web_url");
		money = intent.getStringExtra("money");
		type_input = intent.getStringExtra("type_input");

		findViewById(R.id.head_img_left).setOnClickListener(this);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		if ("1".equals(type_input)) {
			textV_title.setText("门店二维码押金");
		} else if ("2".equals(type_input)) {
			textV_title.setText("升级支付");
		} else {
			textV_title.setText("收款二维码");
		}
		TextView textV_money = (TextView) findViewById(R.id.textV_zhifu_money);
		// A missing "money" extra shows as "null" after the currency sign.
		textV_money.setText("金额：￥" + money);

		webView = (ProgressWebView) findViewById(R.id.mywebview);
		MyWeiViewActivity.showPage(webView, web_url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		default:
			break;
		}
	}
}
