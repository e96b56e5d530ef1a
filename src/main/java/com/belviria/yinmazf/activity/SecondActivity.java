/*
 * Hosts the main screen as a five-tab FragmentTabHost whose titles, icons and fragment classes are
 * matched by index. onCreate reads the stored login profile for the user id, builds the tabs,
 * wires a button to tuisong and shows a tip dialog on first launch. tuisong opens the QR screen
 * only for status "1"; for status "2" it offers the profile screen, whose result runs tuisong
 * again. Tab changes set static title and URL fields read by two web fragments, and the back key
 * asks before closing.
 */
package com.belviria.yinmazf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.belviria.yinmazf.DeskActivity_new;
import com.belviria.yinmazf.ErweimaActivity_two;
import com.belviria.yinmazf.QianbaoActivity;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.Shengji_xiugaiActivity;
import com.belviria.yinmazf.ThreeFrement_new;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.DialogUtil;

public class SecondActivity extends FragmentActivity {
	/**
	 * Static so move() can switch tabs from elsewhere; it is set only once onCreate has run, so
	 * move() must not be called earlier.
	 */
	public static FragmentTabHost mTabHost;
	private TextView textView;
	/**
	 * Index-matched with bitmap and the class array in addTab; tab 2 has no title and reuses tab
	 * 1's icon and fragment class.
	 */
	String[] tabTitles = { "收款", "钱包", "", "升级",  "更多" };
	int[] bitmap = new int[] { R.drawable.icon_publishmenu_selector,
			R.drawable.icon_shoukuan_selector, R.drawable.icon_shoukuan_selector,
			R.drawable.icon_gouwu_selector, R.drawable.icon_tongji_selector };
	private int scrollwidth;
	boolean isnew;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and turned into the exit dialog; other keys keep the default
		// handling.
		boolean isback = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(1);
		} else {
			isback = super.onKeyDown(keyCode, event);
		}
		return isback;
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// The id is ignored: every id builds the same exit confirmation, and only its positive
		// button closes the activity with the slide-down animation.
		return new AlertDialog.Builder(this).setTitle("退出").setMessage("确认退出吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SecondActivity.this.finish();
						SecondActivity.this.overridePendingTransition(
								R.anim.slide_up_in, R.anim.slide_down_out);
					}
				})
				.setNegativeButton("取消", null).create();
	}

	public static Activity activity;
	private SPConfig spConfig;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_tabs);
		activity = this;
		spConfig = SPConfig.getInstance(this.getApplicationContext());
		// The stored login info, its data and its profile are dereferenced without checks, so a
		// saved login must exist before this activity starts.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();// 用户信息

		User_profile userinfo = data.getProfile();
		id = userinfo.getId();

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		TabWidget tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		tabWidget.setDividerDrawable(null);
		findViewById(R.id.but_test).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						tuisong();
					}
				});
		addTab();
		initView();
		// "boo" defaults to true, so the first run writes false with a synchronous commit and
		// shows the tip dialog; later launches skip it.
		SharedPreferences sp =getSharedPreferences("llw.txt", 0);
		boolean firstLaunch = sp.getBoolean("boo", true);
		if(firstLaunch){
			isnew=false;
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("boo", isnew);
			editor.commit();
			//提示
			dong();
		}
	}

	public static void move() {
		mTabHost.setCurrentTab(2);
	}

	private void tuisong() {
		// The profile is read again on every call, so the status checked is whatever is stored at
		// that moment.
		LoginInfo_old userInfo_new =spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();// 用户信息

		User_profile userinfo = data.getProfile();
		log.e("###" + userinfo.getStatus());
		String status = userinfo.getStatus();
		// Status "1" opens the QR screen; "2", "3" and "4" each explain the refusal; any other
		// value does nothing.
		if(status.equals("2")){
			Toast.makeText(this, "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
			dialog_tishi();
		}else if(status.equals("3")){
			Toast.makeText(this, "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
		}else if(status.equals("4")){
			Toast.makeText(this, "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
		}else if(status.equals("1")){
			Intent toQRintent = new Intent();
			toQRintent.setClass(this, ErweimaActivity_two.class);
			startActivity(toQRintent);
		}
	}
	private void dong() {
		final Dialog lDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.r_okdialogview);
		lDialog.findViewById(R.id.layout_quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lDialog.dismiss();
			}
		});
		lDialog.show();
	}
	private void dialog_tishi(){
		DialogUtil dialog = new DialogUtil(this,"提示", 2,new DialogUtil.OnCancleAndConfirmListener() {

			@Override
			public void cancle() {

			}

			@Override
			public void confirm() {
				Intent intent = new Intent();
				intent.setClass(SecondActivity.this, PersonalInformationActivity.class);
				intent.putExtra("name", "login");
				// Request code 1 makes onActivityResult run tuisong again, whatever result code
				// comes back.
				startActivityForResult(intent, 1);
			}
		});
		TextView con = new TextView(this);
		con.setText("请先实名认证！");
		dialog.setContent(con);
	}
	private void initView() {
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			private int mLastX;

			@Override
			public void onTabChanged(String tabId) {
				// MyWeiView_Frement's title and URL are cleared on every tab change; change() sets
				// them again for tab 2, and MyWeiView_Frement_two's for tab 1.
				MyWeiView_Frement.title_new="";
				MyWeiView_Frement.url_new="";
				change();
			}

			private void change() {
				// Tab 1's URL uses the id read in onCreate; tab 2's appends LoginActivity.token as
				// it stands when the tab changes.
				if (mTabHost.getCurrentTab() == 1) {
					MyWeiView_Frement_two.title_new = "提现";
					MyWeiView_Frement_two.url_new = WebSite.tixian_new + id + "/type/1";
				} else if (mTabHost.getCurrentTab() == 2) {
					MyWeiView_Frement.title_new = "购物车";
					MyWeiView_Frement.url_new = "https://shop.example/index.php?g=Wap&m=Store&a=cart&token=YOUR_STORE_TOKEN&cid=3&twid="
							+ LoginActivity.token;

				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			tuisong();
			break;
		default:
			break;
		}
	}

	private void addTab() {
		Class[] allTabFragment = new Class[] { DeskActivity_new.class,
				QianbaoActivity.class, QianbaoActivity.class,
			   Shengji_xiugaiActivity.class,ThreeFrement_new.class,
				};
		
			LayoutInflater inflater = getLayoutInflater();
		for (int i = 0; i < allTabFragment.length; i++) {
			// Each tab gets its own indicator from tm_tab_btn and the tag "tab" plus its index,
			// e.g. "tab2" for the middle tab that move() selects.
			View tabItem = inflater.inflate(R.layout.tm_tab_btn, null);
			ImageView icon = (ImageView) tabItem.findViewById(R.id.tab_icon);
			TextView title = (TextView) tabItem.findViewById(R.id.tab_icon_title);
			title.setText(tabTitles[i]);
			icon.setBackgroundResource(bitmap[i]);
			mTabHost.addTab(
					mTabHost.newTabSpec("tab" + i).setIndicator(tabItem),
					allTabFragment[i], null);
		}
	}
}
