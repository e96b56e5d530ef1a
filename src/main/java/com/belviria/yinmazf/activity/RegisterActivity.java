/*
 * Drives one screen in three modes chosen by the integer extra "register": 0 signs up, 1 resets a
 * forgotten password and 2 changes it. initview reads the mode once and shows or hides the captcha
 * and sign-up rows to match. The mode then picks the SMS endpoint in getIdentifyingCode and the
 * submit path in nextStep, which runs check before forgetPassword or register. A Timer thread
 * posts a tick each second to a Handler that counts the SMS button label down from 180, and
 * onDestroy stops that timer.
 */
package com.belviria.yinmazf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.imgutil.log;
import com.leon.commons.util.TextUtil;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.appconfig.AppConfig;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.RegisterInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.util.Connect;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private int flag;// flag:1-->找回密码，0-->注册，2-->修改密码
	private Context mContext;
	private EditText username_et, editT_yonhu_min, confirmation_et;//editT_yonhu_min--》用户名称
	private EditText password_et;
	private TextView get_confirmation_tv;
	private TextView next_bt;
	private Timer timer;
	private TimerTask timerTask;
	private String ts,tuxing;// 请求图型需要加当前时间戳
	private Long tsLong;
	private EditText editTu_yz;// 图型验证码
	private ImageView imageV_yz;
	private String url_pig;
	/**
	 * Holds the repeated password: check compares it with password_et, and both submit paths send
	 * it as P.
	 */
	private EditText edit_share_tel;
	private RequestParam param;
	private RelativeLayout edit_share_rl;
    private TextView line_tv;
	private TextView text_title,textV_lin,textV_line;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		this.mContext = this;
		initview();

	}

	private void initview() {

		Bundle bundle = this.getIntent().getExtras();
		if (null != bundle) {
			// With no extras, or no "register" key, flag stays 0 and the screen opens in sign-up
			// mode.
			flag = bundle.getInt("register");

		}
		View lay_zhcuce=findViewById(R.id.lay_regit2);
		lay_zhcuce.setOnClickListener(this);
		textV_line=(TextView) findViewById(R.id.textv_line_xin);

		//图形验证码
		tsLong = System.currentTimeMillis()/ 1000;
		ts = tsLong.toString();
		log.e("++++" + ts);
		View zhuce=findViewById(R.id.lay_zhuce_add);
		textV_lin=(TextView) findViewById(R.id.textv_lin_tuxing);

		edit_share_rl = (RelativeLayout) findViewById(R.id.edit_share_rl_new);
		edit_share_tel = (EditText) findViewById(R.id.edit_share_tel);
		text_title=(TextView) findViewById(R.id.head_text_title);

		// Modes 1 and 2 hide the same rows and differ only in title; editTu_yz and imageV_yz are
		// bound only in mode 0, so every use of them sits behind a flag == 0 test or a listener
		// set only in that mode.
		if (flag == 1) {
			// 找回密码
			zhuce.setVisibility(View.GONE);
			textV_lin.setVisibility(View.GONE);
			text_title.setText(getResources().getString(R.string.forget));
			edit_share_rl.setVisibility(View.GONE);
			textV_line.setVisibility(View.GONE);
		} else if (flag == 2) {
			// 修改密码
			zhuce.setVisibility(View.GONE);
			textV_lin.setVisibility(View.GONE);
			text_title.setText("修改密码");
			edit_share_rl.setVisibility(View.GONE); //edit_share_rl_new
			textV_line.setVisibility(View.GONE);
		} else {
			zhuce.setVisibility(View.VISIBLE);
			textV_lin.setVisibility(View.VISIBLE);
			editTu_yz=(EditText) findViewById(R.id.tuxing_et);
			findViewById(R.id.imagev_shuaxin).setOnClickListener(this);
			imageV_yz = (ImageView) findViewById(R.id.imagev_yanzheng);
			imageV_yz.setOnClickListener(this);

			// 注册
			text_title.setText(getResources().getString(R.string.register));
			edit_share_rl.setVisibility(View.VISIBLE);
			// Hiding the sign-up row here means the lay_regit2 case in onClick is reachable only
			// from modes 1 and 2.
			lay_zhcuce.setVisibility(View.GONE);
		}

		username_et = (EditText) findViewById(R.id.username_et);
		editT_yonhu_min=(EditText) findViewById(R.id.edit_yonhu_mincheng);
		confirmation_et = (EditText) findViewById(R.id.confirmation_et);
		get_confirmation_tv = (TextView) findViewById(R.id.confirmation_code_tv);
		get_confirmation_tv.setOnClickListener(this);
		password_et = (EditText) findViewById(R.id.password_et);
		next_bt = (TextView) findViewById(R.id.next_bt);
		if (flag == 0) {
			next_bt.setText("注   册");
		} else {
			next_bt.setText("完   成");
		}

		findViewById(R.id.next_bt).setOnClickListener(this);

		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.text_forget_dl).setOnClickListener(this);//找回密码的登录

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.text_forget_dl:
			finish();
			break;
		case R.id.imagev_yanzheng:  //图型验证码
			// The captcha URL embeds the typed phone number and the current second, so a tap in a
			// later second requests a different image URL.
			if(username_et.getText().toString() != null && !"".equals(username_et.getText().toString())){
				tsLong = System.currentTimeMillis()/ 1000;
				ts = tsLong.toString();
				url_pig = AppConfig.SERVER_HOST_new + "api.php/user/verify/mobile/"+username_et.getText().toString()+"/id/"+ts ;
				Img_headUtil.load_img_head(RegisterActivity.this, url_pig, imageV_yz);
			}else{
				Toast.makeText(RegisterActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
			}
			break;
			
		case R.id.imagev_shuaxin:
			
			if(username_et.getText().toString() != null && !"".equals(username_et.getText().toString())){
				tsLong = System.currentTimeMillis()/ 1000;
				ts = tsLong.toString();
				url_pig = AppConfig.SERVER_HOST_new + "api.php/user/verify/mobile/"+username_et.getText().toString()+"/id/"+ts ;
				Img_headUtil.load_img_head(RegisterActivity.this, url_pig, imageV_yz);
				
			}else{
				Toast.makeText(RegisterActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
			}
			break;
			
		case R.id.confirmation_code_tv:
			// Only sign-up demands the captcha text first, because only that SMS request carries
			// it.
			if(flag==0){
				if(editTu_yz.getText().toString() != null && !"".equals(editTu_yz.getText().toString())){
					getIdentifyingCode();
				}else{
					Toast.makeText(RegisterActivity.this, "图形验证码不能为空", Toast.LENGTH_LONG).show();
				}
			}else{
				getIdentifyingCode();
			}
			
			break;
		case R.id.next_bt:
			nextStep();
			break;
			
		// Finishes this screen and opens a new instance with register = 0, switching from a
		// password mode to sign-up.
		case R.id.lay_regit2: //短信获取的注册
			finish();
			Intent toRegisterActivity = new Intent(mContext,RegisterActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("register", 0);
			toRegisterActivity.putExtras(bundle);
			mContext.startActivity(toRegisterActivity);
			
			break;
		default:
			break;
		}
	}
	
		// 下一步
		private void nextStep() {

			// check toasts the first invalid field and returns false, so nothing is sent until
			// every required field passes.
			if (check()) {
				// 正确
				if (flag == 1 || flag == 2) {
					forgetPassword();
				} else if (flag == 0) {
					register();
				}
			}

		}

		/**
		 * Serves both mode 1 and mode 2: the same fields go to the same endpoint, with the phone
		 * in invite_mobile, and only the success toast differs. A failure shows a fixed message
		 * and leaves the screen open.
		 */
		private void forgetPassword() {

			// 找回密码

			RegisterInfo registerInfo_new = new RegisterInfo();
			registerInfo_new.setInvite_mobile(username_et.getText().toString());
			registerInfo_new.setPassword(password_et.getText().toString());
			registerInfo_new.setP(edit_share_tel.getText().toString());
			registerInfo_new.setCode(confirmation_et.getText().toString());

			RequestParam param = new RequestParam(WebSite.forget_ps,
					registerInfo_new, mContext, Constant.RESET_PASSWORD);
			Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

				@Override
				public void onSuccess(Object result) {
					if (flag == 1) {
						Toast.makeText(mContext, "重置密码成功", Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(mContext, "修改密码成功", Toast.LENGTH_SHORT)
								.show();
					}
					finish();
				}

				@Override
				public void onFailure(String message) {
					Toast.makeText(mContext, "密码重置失败", Toast.LENGTH_SHORT).show();
				}

			});
		}

		/**
		 * 商户注册
		 */
		private void register() {

			// Sends the same fields as forgetPassword plus the name field as Ptid; on failure the
			// server's message is shown, with + "" turning a null into the text "null".
			RegisterInfo registerInfo_new = new RegisterInfo();
			registerInfo_new.setInvite_mobile(username_et.getText().toString());
			registerInfo_new.setPassword(password_et.getText().toString());
			registerInfo_new.setP(edit_share_tel.getText().toString());
			registerInfo_new.setCode(confirmation_et.getText().toString());
		    registerInfo_new.setPtid(editT_yonhu_min.getText().toString());  //商户名称

			RequestParam param = new RequestParam(WebSite.zhuce_xin,
					registerInfo_new, mContext, Constant.REGISTER);
			Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

				@Override
				public void onSuccess(Object result) {
					Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();
					finish();
				}

				@Override
				public void onFailure(String message) {
					Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT)
							.show();
				}

			});
		}
	
	
			// 发送短信 获取验证码
			private void getIdentifyingCode() {

				// tuxing is refreshed only in sign-up mode, the only mode whose request reads it.
				if (flag == 0) {
					tuxing = editTu_yz.getText().toString(); //图型验证码
				}
				String phone = username_et.getText().toString();
				// An empty phone number makes the tap do nothing: no toast, no countdown.
				if (!TextUtil.getInstance().isEmpty(phone)) {
					// The label shows time before the timer starts; the first tick fires with no
					// delay, so (180s) turns into (179s) almost at once.
					get_confirmation_tv.setText("短信验证" + "(" + time + "s)");
					Toast.makeText(mContext, getResources().getString(R.string.send_hint),
							Toast.LENGTH_SHORT).show();
					timeMeter();

					if (flag == 0) {
						RegisterInfo registerInfo = new RegisterInfo();
						registerInfo.setMobile(phone);
						registerInfo.setType("register");
						// In sign-up mode the captcha text travels in the Ptid field of the SMS
						// request.
						registerInfo.setPtid(tuxing); //图型验证码

						param = new RequestParam(WebSite.SmsUrl_daifubao, registerInfo, this,
								Constant.RESET_PASSWORD_MESSAGE);
					} else if (flag == 1 || flag == 2) {
						RegisterInfo registerInfo = new RegisterInfo();
						registerInfo.setMobile(phone);
						registerInfo.setType("findpass");
						param = new RequestParam(WebSite.SmsUrl_daifubao_zhaohui,
								registerInfo, this, Constant.RESET_PASSWORD_MESSAGE_new);

					}

					Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

						@Override
						public void onSuccess(Object result) {
							Toast.makeText(mContext, "短息已发出...", Toast.LENGTH_SHORT)
									.show();
						}

						@Override
						public void onFailure(String message) {
							Toast.makeText(mContext, message + "",
									Toast.LENGTH_SHORT).show();
							// A failed send stops the countdown and restores the label and the
							// 180-second start, so the user can ask again at once.
							stopTimeMeter();
							get_confirmation_tv.setText("获取验证码");
							time = 180;
						}
					});



				}
			}

			/**
			 * Seconds left on the SMS button, shared by getIdentifyingCode, the tick callback and
			 * the failure handler; each path that ends a countdown puts it back to 180.
			 */
			private int time = 180;

			@SuppressWarnings("deprecation")
			private void timeMeter() {
				// A countdown still running from an earlier tap is stopped first, so only one
				// timer ticks.
				stopTimeMeter();
				timer = new Timer();
				timerTask = new TimerTask() {
					@Override
					public void run() {
						// The tick runs on the Timer's thread, so it only posts a message; the
						// Handler, created with the activity, updates the label on the main
						// thread.
						handler.sendEmptyMessage(0);
					}
				};

				timer.schedule(timerTask, 0, 1000);
			}

			/**
			 * Cancels and clears both the Timer and its task; calling it with no countdown running
			 * does nothing, which timeMeter and onDestroy rely on.
			 */
			private void stopTimeMeter() {
				if (timer != null) {
					timer.cancel();
					timer = null;
					if (timerTask != null) {
						timerTask.cancel();
						timerTask = null;
					}
				}
			}

			private Handler.Callback callback = new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					// Starting from 180, the 180th tick brings time to 0, which cancels the timer
					// and resets label and counter for the next request.
					time--;
					get_confirmation_tv.setText("短信验证" + "(" + time + "s)");
					if (time == 0) {
						stopTimeMeter();
						get_confirmation_tv.setText("获取验证码");
						time = 180;
					}
					return false;
				}
			};

			private Handler handler = new Handler(callback);// 消息处理

			/**
			 * 检查数据
			 * 
			 * @return
			 */
			private boolean check() {
				// Fields are checked in order (phone, SMS code, password, repeated password, then
				// the name in sign-up mode) and only the first problem is reported, since each
				// test sits in the else branch of the one before.
				boolean iscorrect = true;

				TextUtil textUtil = TextUtil.getInstance();

				// 1.检查手机号码，不能为空且格式要正确
				String phone = username_et.getText().toString();
				if (textUtil.isEmpty(phone)) {
					Toast.makeText(mContext, getResources().getString(R.string.please_input_phone), Toast.LENGTH_SHORT).show();
					iscorrect = false;
				} else if (phone.length() != 11) {
					Toast.makeText(mContext, getResources().getString(R.string.correct_phone), Toast.LENGTH_SHORT).show();
					iscorrect = false;
				} else {
					// 2.验证码不能为空
					String identifyingCode = confirmation_et.getText().toString();
					if (textUtil.isEmpty(identifyingCode)) {
						Toast.makeText(mContext,
								getResources().getString(R.string.please_input_identifing_code), Toast.LENGTH_SHORT).show();
						iscorrect = false;
					} else {
						// 3.密码不能为空
						String password = password_et.getText().toString();
						if (textUtil.isEmpty(password)) {
							Toast.makeText(mContext, getResources().getString(R.string.password_not_empty), Toast.LENGTH_SHORT).show();
							iscorrect = false;
						} else {
							// 4.确认输入密码
							String password2 = edit_share_tel.getText().toString();
							if (textUtil.isEmpty(password2)) {
								Toast.makeText(mContext, getResources().getString(R.string.password_not_empty), Toast.LENGTH_SHORT).show();
								iscorrect = false;
							} else if (!password.equals(password2)) {
								Toast.makeText(mContext, "输入的两次密码不一样", Toast.LENGTH_SHORT) .show();
								iscorrect = false;
							} else if(flag == 1 || flag == 2){
								
							}else {
								// 5.商户名称
								String mingcheng_new=editT_yonhu_min.getText().toString();
								if(textUtil.isEmpty(mingcheng_new)){
									Toast.makeText(mContext, "用户名称不能为空", Toast.LENGTH_SHORT).show();
									iscorrect = false;
								}
							}
						}
					}
				}

				return iscorrect;
			}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so the Timer thread no longer posts ticks for this screen.
		stopTimeMeter();
	}

}
