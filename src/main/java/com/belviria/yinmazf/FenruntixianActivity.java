/*
 * Shows a balance and an accumulated total taken from the extras "yuer" and "fenrunlj", and leads
 * to two further screens: the balance row opens Yue_tixianActivity with the current balance, the
 * other row opens Fenrun_tixiandelActivity_new. onCreate resets the static
 * Yue_tixianActivity.xiugai flag, and onResume reads it with xiugai_money to refresh the balance
 * shown.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FenruntixianActivity extends Activity implements View.OnClickListener{
    private String yuer;
    private TextView textV_yuer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenruntixian);
		// Only a withdrawal made from this screen may replace the balance it was given.
		Yue_tixianActivity.xiugai = "no";
		initview();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// After a withdrawal the balance is the remainder the server returned.
		if (Yue_tixianActivity.xiugai.equals("yes")) {
			  yuer = Yue_tixianActivity.xiugai_money;
			  textV_yuer.setText(yuer);
		}
	}
	
    private void initview() {
    	//"返回"
    	ImageView imageV_fanhui;
		imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);
		//头部标题
		TextView textV_title;
		textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("分润提现");
		Intent intent=getIntent();
		 // Kept in a field because onResume may replace it and onClick forwards it.
		 yuer=intent.getStringExtra("yuer");
		String fenrunlj=intent.getStringExtra("fenrunlj");
		
		textV_yuer=(TextView)findViewById(R.id.textV_yuer);
		TextView textV_ljfr=(TextView)findViewById(R.id.textV_ljfr);
		textV_yuer.setText(yuer);
		// A missing extra is concatenated as the text "null" inside this sentence.
		textV_ljfr.setText("钱包累计分润"+fenrunlj+"元");
		findViewById(R.id.lay_fenrun_tx).setOnClickListener(this);
		findViewById(R.id.lay_yue_tx).setOnClickListener(this);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fenruntixian, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_yue_tx:
			Intent intent5=new Intent(this, Yue_tixianActivity.class);
			// Sends the current value, so after a withdrawal the next one starts from the returned
			// remainder.
			intent5.putExtra("yue", yuer);
			startActivity(intent5);
			break;
		case R.id.lay_fenrun_tx:
			Intent intent4=new Intent(this, Fenrun_tixiandelActivity_new.class);
			startActivity(intent4);
			break;
		case R.id.head_img_left:
			finish();
			break;
		}
		
	}

	
}
