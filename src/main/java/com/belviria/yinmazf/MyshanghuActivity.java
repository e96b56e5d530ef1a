/*
 * Shows the signed-in user's merchant summary: counts and income for four groups plus an overall
 * figure. initview binds the views and reads the stored login profile for the user id and name. It
 * shows the partner rows only when the name is "合伙人". getdata then sends that id to the server and
 * fills the views from the reply. It must run after initview, because it reads the id set there.
 * Two buttons open income screens.
 */
package com.belviria.yinmazf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.ShanghuxiajiadownInfo;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.Connect;

public class MyshanghuActivity extends BaseActivity implements View.OnClickListener {
	private SPConfig spConfig;
	private TextView textV_shanghu_yue;
	private TextView textV_ygsl;
	private TextView textV_yggx;
	private TextView textV_dzsl;
	private TextView textV_dzgx;
	private TextView textV_lbsl;
	private TextView textV_lbgx;
	private TextView textV_xjsl;
	private TextView textV_xhgx;
	private TextView textV_dlsl;
	private TextView textV_dlgx;
	private View view_daili;
	private View view_daili2;
	/**
	 * Profile id from the stored login; it is set in initview and sent as the request's paid
	 * field.
	 */
	private String id;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myshanghu);
		initview();
		getdata();
	}
	private void initview() {
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setText("我的商户");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		textV_shanghu_yue = (TextView) findViewById(R.id.textV_shanghuyue);
		textV_ygsl = (TextView) findViewById(R.id.textv_xj_ygsl);
		textV_yggx = (TextView) findViewById(R.id.textv_sj_yggx);
		textV_dzsl = (TextView) findViewById(R.id.textv_dzsl);
		textV_dzgx = (TextView) findViewById(R.id.textv_dzgx);
		textV_lbsl = (TextView) findViewById(R.id.textv_lbsl);
		textV_lbgx = (TextView) findViewById(R.id.textv_gx_lb);
		textV_xjsl = (TextView) findViewById(R.id.textv_xjsl);
		textV_xhgx = (TextView) findViewById(R.id.textv_gxsr_zong);
		textV_dlsl = (TextView) findViewById(R.id.textv_dlsl);
		textV_dlgx = (TextView) findViewById(R.id.textv_gxsr_dl);
		view_daili = findViewById(R.id.lay_daili);
		// Both partner views start hidden and are shown again below only for the matching profile
		// name.
		view_daili.setVisibility(View.GONE);
		view_daili2 = findViewById(R.id.lay_daili_xian);
		view_daili2.setVisibility(View.GONE);
		spConfig = SPConfig.getInstance(this);
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		// Assumes a stored login exists: each step of the chain is dereferenced without a null
		// check.
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		id = userinfo.getId();
		String name = userinfo.getName();
		// Exact string match; name must not be null or equals throws.
		if (name.equals("合伙人")) {
			view_daili.setVisibility(View.VISIBLE);
			view_daili2.setVisibility(View.VISIBLE);
		}else {
			view_daili.setVisibility(View.GONE);
			view_daili2.setVisibility(View.GONE);
		}
		findViewById(R.id.shanghu_ok).setOnClickListener(this);
		findViewById(R.id.shanghu_ok_two).setOnClickListener(this);
	}
	
	private void getdata() {
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		// The request key passed with the URL goes with the reply type; onSuccess casts the result
		// to ShanghuxiajiadownInfo on that basis.
		RequestParam param = new RequestParam(WebSite.my_shangpu_message_new, params, this, Constant.XIAJIXINXI);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// Groups one to four each fill a count and a total view. Example: a group total of
				// 12.50 shows as "12.50 元".
				ShanghuxiajiadownInfo shopInfo = (ShanghuxiajiadownInfo) result;
				textV_ygsl.setText(shopInfo.getData().getOne().getCount());
				textV_yggx.setText(shopInfo.getData().getOne().getTotal()+" 元");
				textV_dzsl.setText(shopInfo.getData().getTwo().getCount());
				textV_dzgx.setText(shopInfo.getData().getTwo().getTotal()+" 元");
				textV_lbsl.setText(shopInfo.getData().getThree().getCount());
				textV_lbgx.setText(shopInfo.getData().getThree().getTotal()+" 元");
				textV_dlsl.setText(shopInfo.getData().getFour().getCount());
				textV_dlgx.setText(shopInfo.getData().getFour().getTotal()+" 元");
				textV_xjsl.setText(shopInfo.getData().getCount());
				textV_xhgx.setText(shopInfo.getData().getTotal()+" 元");
				// The balance view shows the same overall total as the view set just above it.
				textV_shanghu_yue.setText(shopInfo.getData().getTotal()+" 元");
			}
			@Override
			public void onFailure(String message) {
				// Failure only shows the server or network message; the views keep their layout
				// defaults.
				Toast.makeText(MyshanghuActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.shanghu_ok:
			// Each button opens its own income screen; this activity stays on the back stack
			// beneath it.
			Intent toShouruActivity = new Intent(this, ShouruglActivity.class); 
			startActivity(toShouruActivity);
			break;
		case R.id.shanghu_ok_two:
			Intent toShouruActivity_two = new Intent(this, ShouruglActivity_two.class); 
			startActivity(toShouruActivity_two);
			break;
			
		default:
			break;
		}
	}

}
