/*
 * Summary screen for three profit-share totals. initview writes the strings passed as
 * "shoukuan_fenrun", "shengji_fenrun" and "erweima_fenrun" into three rows with a " 元" suffix, and
 * onClick turns taps into navigation. The first two rows open the same FenrundelActivity and
 * differ only in the "type" extra, while the third opens Fenrundel_gudingActivity with no extras.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 累计分润: three profit-share totals passed in by the caller; each row opens its detail list.
 */
public class Fenrun_leiji_newActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenrun_leiji_new);
		initview();
	}

	private void initview() {
		ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
		// The header's back image is made visible here, and its tap finishes the activity in
		// onClick.
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("累计分润");
		// A missing extra comes back as null, and string concatenation then shows it as "null 元".
		Intent intent = getIntent();
		((TextView) findViewById(R.id.textV_shoukuan_fenrun)).setText(intent.getStringExtra("shoukuan_fenrun") + " 元");
		((TextView) findViewById(R.id.textV_shengji_fenrun)).setText(intent.getStringExtra("shengji_fenrun") + " 元");
		((TextView) findViewById(R.id.textV_erweima_fenrun)).setText(intent.getStringExtra("erweima_fenrun") + " 元");
		findViewById(R.id.lay_shoukuan_fr).setOnClickListener(this);
		findViewById(R.id.lay_shengji_fr).setOnClickListener(this);
		findViewById(R.id.lay_erweima_fr).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		// FenrundelActivity lists one type: "1" collection splits, "2" upgrade splits.
		case R.id.lay_shoukuan_fr:
			startActivity(new Intent(this, FenrundelActivity.class).putExtra("type", "1"));
			break;
		case R.id.lay_shengji_fr:
			startActivity(new Intent(this, FenrundelActivity.class).putExtra("type", "2"));
			break;
		case R.id.lay_erweima_fr:
			// No extras are passed here, unlike the two rows above.
			startActivity(new Intent(this, Fenrundel_gudingActivity.class));
			break;
		}
	}
}
