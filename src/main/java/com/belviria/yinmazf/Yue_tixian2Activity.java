/*
 * Displays a withdrawal receipt built only from intent extras (amount, bank name and card tail)
 * and makes no request of its own; the back arrow and the finish button both just close it. A
 * missing extra appears as the text "null", because each extra is concatenated into its label.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 提现结果: the amount, bank and card tail of the withdrawal Yue_tixianActivity has just made.
 */
public class Yue_tixian2Activity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yue_tixian2);
		ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("提现结果");
		Intent intent = getIntent();
		((TextView) findViewById(R.id.textV_amount_hou)).setText("提现金额：" + intent.getStringExtra("amount_hou") + "元");
		((TextView) findViewById(R.id.textV_bank_hou)).setText("到账银行：" + intent.getStringExtra("bank_hou"));
		((TextView) findViewById(R.id.textV_bankno_hou)).setText("尾号" + intent.getStringExtra("bank_no_hou_new") + "储蓄卡");
		// Shares the back arrow's handler, so finishing returns to whatever screen launched this
		// one.
		findViewById(R.id.btn_tixian_wancheng).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
		case R.id.btn_tixian_wancheng:
			finish();
			break;
		}
	}
}
