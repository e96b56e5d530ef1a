/*
 * Shows one image, whose address comes from the saved login data, in the screen's image view
 * during onCreate, and closes when the header's left button is tapped.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.leon.commons.imgutil.Img_headUtil;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;

/**
 * 升级规则：显示登录信息里 upgrade_img 的图片。
 */
public class ShengjigzActivity extends Activity implements View.OnClickListener {
	private ImageView imageV_gz;
	private SPConfig spConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shengjigz_new);
		// The activity is its own click listener, and onClick reacts only to this header button.
		findViewById(R.id.head_img_left).setOnClickListener(this);
		imageV_gz = (ImageView) findViewById(R.id.imageV_shengjigz);
		// 需要已保存的登录信息
		spConfig = SPConfig.getInstance(getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		Img_headUtil.load_img_head(this, data.getUpgrade_img(), imageV_gz);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			// Finishing returns to the screen that started this one; any other id does nothing.
			finish();
			break;
		default:
			break;
		}
	}
}
