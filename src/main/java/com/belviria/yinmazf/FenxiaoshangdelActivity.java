/*
 * Shows one distributor's details, taken from string extras on the launching Intent. A level code
 * becomes a text label, and the name and phone are shown as given. A region line is built by
 * looking up province, city and district codes in lists held statically by LoginActivity. All of
 * this happens once in onCreate; the only interaction is the header back button, which closes the
 * screen.
 */
package com.belviria.yinmazf;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.activity.LoginActivity;
import com.belviria.yinmazf.info.AreaDataInfo;
import com.belviria.yinmazf.info.CityDataInfo;
import com.belviria.yinmazf.info.ShenDataInfo;

public class FenxiaoshangdelActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView textV_dengji;
	private TextView textV_name;
	private TextView textV_phone;
	private TextView textV_shiqu;
	private TextView textV_address;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenxiaoshangdel);
		initview();
	}

	private void initview() {
		((TextView) findViewById(R.id.head_text_title)).setText("查看分销商");
		findViewById(R.id.head_img_left).setOnClickListener(this);

		textV_dengji = (TextView) findViewById(R.id.textv_fxde_dengji);
		textV_name = (TextView) findViewById(R.id.textv_fxde_mincheng);
		textV_phone = (TextView) findViewById(R.id.textv_fxde_phone);

		textV_shiqu = (TextView) findViewById(R.id.textv_fxde_shiqu);
		textV_address = (TextView) findViewById(R.id.textv_fxde_address);
		Intent intent = this.getIntent();

		String dengji = intent.getStringExtra("dengji");
		String name = intent.getStringExtra("name");
		String tel = intent.getStringExtra("tel");
		String shen = intent.getStringExtra("shen");
		String city = intent.getStringExtra("city");
		String qu = intent.getStringExtra("qu");
		String address = intent.getStringExtra("address");
		// Level codes "1", "2" and "3" map to their own labels; any other value falls back to the
		// same label as "1".
		if (dengji.equals("1")) {
			textV_dengji.setText("会员");
		} else if (dengji.equals("2")) {
			textV_dengji.setText("分销商");
		} else if (dengji.equals("3")) {
			textV_dengji.setText("代理商");
		} else {
			textV_dengji.setText("会员");
		}
		textV_name.setText(name);
		textV_phone.setText(tel);

		// A missing or "0" province code leaves both the region and address views untouched, and
		// city and district are only parsed when a province code is present.
		if (shen == null || shen.equals("0")) {
		} else {
			int shen_new = Integer.parseInt(shen);
			int city_new = Integer.parseInt(city);
			int qu_new = Integer.parseInt(qu);
			// Codes are 1-based positions in LoginActivity's static lists, e.g. shen "3" reads
			// province.get(2), so those lists must already hold that many entries or get throws.
			ShenDataInfo shenDataInfo = LoginActivity.province.get(shen_new - 1);
			CityDataInfo cityDataInfo = LoginActivity.city.get(city_new - 1);
			AreaDataInfo areaDataInfo = LoginActivity.area.get(qu_new - 1);
			// The three names are joined with no separator between them.
			textV_shiqu.setText(shenDataInfo.getName() + cityDataInfo.getName()
					+ areaDataInfo.getName());
			textV_address.setText(address);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fenxiaoshangdel, menu);
		return true;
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
