/*
 * Collects identity, bank and location details plus four photos, then submits them in a fixed
 * chain. Bank, province, city and branch are each picked from a dialog; picking a province clears
 * city and branch, and picking a city clears branch. Each photo is taken with its index as the
 * request code. On submit, check validates everything, then uploadImage and the handler walk
 * indices 1 to 4, each file prepared off the main thread and uploaded from it, and commit runs
 * after index 4 succeeds.
 */
package com.belviria.yinmazf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.leon.commons.util.TextUtil;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.BankInfo;
import com.belviria.yinmazf.info.CityDataInfo;
import com.belviria.yinmazf.info.Getcity_message_Info;
import com.belviria.yinmazf.info.Getzhihang_message_Info;
import com.belviria.yinmazf.info.ImproveInformation;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.RegisterInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.ResultUrl;
import com.belviria.yinmazf.info.ShenDataInfo;
import com.belviria.yinmazf.info.UploadFile;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;
import com.belviria.yinmazf.util.FileCache;
import com.belviria.yinmazf.util.PictureUtil;
import com.belviria.yinmazf.util.TakePhotoUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 实名认证：姓名、身份证号、银行卡号、开户银行（flag 40）、省市（flag 364）、开户支行（flag 365）和四张照片。
 * 提交时先逐张上传照片（flag 23），再提交资料（flag 27），返回的用户信息如登录一样保存，成功后以
 * RESULT_OK 关闭。
 */
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {

	/** 拍照的请求码，也是照片在数组中的位置 */
	private static final int BANK_CARD = 1;// 银行卡 -> card_front（BankCardPhoto）
	private static final int ID_FRONT = 2;// 身份证正面 -> card__back（IdCardPhoto）
	private static final int ID_HAND = 3;// 手持身份证 -> card_hand（PersonPhoto）
	private static final int ID_BACK = 4;// 身份证反面 -> bank_hand（idCardBackPhoto）
	/**
	 * Indexed like the arrays below; slot 0 stays unused because request codes start at 1, which
	 * is why every per-photo array has length 5.
	 */
	private final String[] photoNames = { "", "银行卡照片", "身份证正面照片", "手持身份证照片", "身份证反面照片" };

	private Context mContext;
	private SPConfig spConfig;
	private String usid;
	private EditText name_et, card_no_et, bank_no_et;
	private TextView bank_tv, province_tv, city_tv, branch_tv;
	/**
	 * photoPaths is filled in onActivityResult and photoUrls from upload replies; both persist
	 * across submits, and each submit uploads all four again from index 1.
	 */
	private ImageView[] photo_iv = new ImageView[5];
	private String[] photoPaths = new String[5];
	private String[] photoUrls = new String[5];
	/** 正在拍的照片的路径 */
	private String path;
	private DialogUtil dialogUtil;

	/**
	 * Dialog selections; check requires all of them, and commit reads bank's code, branch's name
	 * and the ids of province and city.
	 */
	private ArrayList<BankInfo.Bank> banks;
	private BankInfo.Bank bank;
	private ShenDataInfo province;
	private CityDataInfo city;
	private Getzhihang_message_Info.Branch branch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_information);
		mContext = this;
		initview();
	}

	private void initview() {
		spConfig = SPConfig.getInstance(getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		// Needs a stored login; the profile id becomes the id sent by commit.
		usid = userInfo_new.getData().getProfile().getId();

		findViewById(R.id.head_img_left).setOnClickListener(this);
		((TextView) findViewById(R.id.head_text_title)).setText("实名认证");

		name_et = (EditText) findViewById(R.id.pi_name_et);
		card_no_et = (EditText) findViewById(R.id.pi_card_no_et);
		bank_no_et = (EditText) findViewById(R.id.pi_bank_no_et);
		bank_tv = (TextView) findViewById(R.id.pi_bank_tv);
		province_tv = (TextView) findViewById(R.id.pi_province_tv);
		city_tv = (TextView) findViewById(R.id.pi_city_tv);
		branch_tv = (TextView) findViewById(R.id.pi_branch_tv);
		bank_tv.setOnClickListener(this);
		province_tv.setOnClickListener(this);
		city_tv.setOnClickListener(this);
		branch_tv.setOnClickListener(this);

		photo_iv[BANK_CARD] = (ImageView) findViewById(R.id.pi_bankcard_iv);
		photo_iv[ID_FRONT] = (ImageView) findViewById(R.id.pi_idfront_iv);
		photo_iv[ID_HAND] = (ImageView) findViewById(R.id.pi_hand_iv);
		photo_iv[ID_BACK] = (ImageView) findViewById(R.id.pi_idback_iv);
		// Starts at 1 because slot 0 has no view.
		for (int i = 1; i < photo_iv.length; i++) {
			photo_iv[i].setOnClickListener(this);
		}
		findViewById(R.id.pi_commit_bt).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.pi_bank_tv:
			getBank();
			break;
		case R.id.pi_province_tv:
			// The region lists come from LoginActivity's startup request; if that request left
			// them null they are fetched here first, and showProvince runs from the reply.
			if (LoginActivity.province == null) {
				getCity();
			} else {
				showProvince();
			}
			break;
		case R.id.pi_city_tv:
			showCity();
			break;
		case R.id.pi_branch_tv:
			getBranch();
			break;
		case R.id.pi_bankcard_iv:
			// TakePhotoUtil returns the file path up front; onActivityResult copies it into the
			// slot that matches the request code.
			path = TakePhotoUtil.TakePhoto(this, BANK_CARD);
			break;
		case R.id.pi_idfront_iv:
			path = TakePhotoUtil.TakePhoto(this, ID_FRONT);
			break;
		case R.id.pi_hand_iv:
			path = TakePhotoUtil.TakePhoto(this, ID_HAND);
			break;
		case R.id.pi_idback_iv:
			path = TakePhotoUtil.TakePhoto(this, ID_BACK);
			break;
		case R.id.pi_commit_bt:
			if (check()) {
				dialogUtil = new DialogUtil(mContext);
				// The dialog stays open through all four uploads and the submit; it is dismissed
				// on the first failure or once commit gets an answer.
				uploadImage(BANK_CARD);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled captures and other request codes are ignored, leaving the previous photo in
		// place; request code 3, for example, stores the path in photoPaths[3] and shows the
		// thumbnail in the hand-held view.
		if (resultCode == RESULT_OK && requestCode >= BANK_CARD && requestCode <= ID_BACK) {
			photoPaths[requestCode] = path;
			// The thumbnail is only a preview; the upload reads the file at the saved path again.
			Bitmap bitmap = PictureUtil.getSmallBitmap(path);
			if (bitmap != null) {
				photo_iv[requestCode].setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * 开户银行（flag 40）
	 */
	private void getBank() {
		// The bank list is fetched once per screen and kept in banks, so later taps reuse it.
		if (banks != null) {
			showBank();
			return;
		}
		RequestParam param = new RequestParam(WebSite.banklist_new, null, mContext, Constant.GET_BANK);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(Object result) {
				// For GET_BANK the reply is already a list, cast without a check.
				banks = (ArrayList<BankInfo.Bank>) result;
				showBank();
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void showBank() {
		String[] names = new String[banks.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = banks.get(i).getName();
		}
		new AlertDialog.Builder(mContext).setTitle("选择开户银行")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which indexes names, and names was built in banks order, so it selects
						// the matching entry.
						bank = banks.get(which);
						bank_tv.setText(bank.getName());
					}
				}).show();
	}

	/**
	 * 省市区（flag 364），放进 LoginActivity 的列表
	 */
	private void getCity() {
		RequestParam param = new RequestParam(WebSite.getcity_new, null, mContext, Constant.GET_CITY_MESSAGE_new);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				Getcity_message_Info info_city = (Getcity_message_Info) result;
				// Stored in LoginActivity's statics so later screens reuse them instead of asking
				// again.
				LoginActivity.province = info_city.getData().getProvince();
				LoginActivity.city = info_city.getData().getCity();
				LoginActivity.area = info_city.getData().getArea();
				showProvince();
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void showProvince() {
		final ArrayList<ShenDataInfo> list = LoginActivity.province;
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = list.get(i).getName();
		}
		new AlertDialog.Builder(mContext).setTitle("选择省份")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						province = list.get(which);
						province_tv.setText(province.getName());
						// 换了省份，城市和支行要重选
						city = null;
						city_tv.setText("");
						branch = null;
						branch_tv.setText("");
					}
				}).show();
	}

	private void showCity() {
		if (province == null) {
			Toast.makeText(mContext, "请先选择省份", Toast.LENGTH_SHORT).show();
			return;
		}
		// 该省的城市
		final ArrayList<CityDataInfo> list = new ArrayList<CityDataInfo>();
		// Cities are matched to the chosen province by pid; with a province id "p1", only entries
		// whose pid equals "p1" are listed, and a province with no match gives an empty dialog.
		for (CityDataInfo c : LoginActivity.city) {
			if (province.getId().equals(c.getPid())) {
				list.add(c);
			}
		}
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = list.get(i).getName();
		}
		new AlertDialog.Builder(mContext).setTitle("选择城市")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						city = list.get(which);
						city_tv.setText(city.getName());
						// A new city clears the branch, because branches are queried per city.
						branch = null;
						branch_tv.setText("");
					}
				}).show();
	}

	/**
	 * 开户支行（flag 365）：按银行卡号和城市查询
	 */
	private void getBranch() {
		// The card number is read from the field at tap time, so editing it later does not clear a
		// branch already chosen.
		String bank_no = bank_no_et.getText().toString();
		if (TextUtil.getInstance().isEmpty(bank_no)) {
			Toast.makeText(mContext, "请先输入银行卡号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (city == null) {
			Toast.makeText(mContext, "请先选择城市", Toast.LENGTH_SHORT).show();
			return;
		}
		RegisterInfo info = new RegisterInfo();
		info.setCard_no(bank_no);
		info.setCityid(city.getId());
		// Queried fresh on every tap, since the result depends on both the card number and the
		// city.
		RequestParam param = new RequestParam(WebSite.getzhihang_new, info, mContext, Constant.GET_ZHIHANG_MESSAGE_new);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				Getzhihang_message_Info info_zhihang = (Getzhihang_message_Info) result;
				final ArrayList<Getzhihang_message_Info.Branch> list = info_zhihang.getData();
				String[] names = new String[list.size()];
				for (int i = 0; i < names.length; i++) {
					names[i] = list.get(i).getName();
				}
				new AlertDialog.Builder(mContext).setTitle("选择开户支行")
						.setItems(names, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								branch = list.get(which);
								branch_tv.setText(branch.getName());
							}
						}).show();
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 检查资料，第一项不合格时提示并返回 false
	 */
	private boolean check() {
		TextUtil textUtil = TextUtil.getInstance();
		String message = null;
		if (textUtil.isEmpty(name_et.getText().toString())) {
			message = "真实姓名不能为空";
		} else if (textUtil.isEmpty(card_no_et.getText().toString())) {
			message = "身份证号不能为空";
		} else if (textUtil.isEmpty(bank_no_et.getText().toString())) {
			message = "银行卡号不能为空";
		} else if (bank == null) {
			message = "开户银行不能为空";
		} else if (province == null) {
			message = "开户省份不能为空";
		} else if (city == null) {
			message = "开户城市不能为空";
		} else if (branch == null) {
			message = "开户支行不能为空";
		} else {
			// Photos are checked in this order rather than by index (ID front, ID back, hand-held,
			// bank card), so with several missing, the toast names the ID front first.
			int[] order = { ID_FRONT, ID_BACK, ID_HAND, BANK_CARD };
			for (int i : order) {
				if (textUtil.isEmpty(photoPaths[i])) {
					message = photoNames[i] + "不能为空";
					break;
				}
			}
		}
		if (message != null) {
			Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 上传第 current 张照片；成功后接着上传下一张，四张都上传后提交资料
	 */
	private void uploadImage(final int current) {
		// Read on the calling thread before the worker starts.
		final String photoPath = photoPaths[current];
		new Thread() {
			@Override
			public void run() {
				// Each index gets its own file name, for example "/image2.jpg" for index 2, so the
				// files of one round do not overwrite each other.
				File file = FileCache.getInstance().saveBitmapToFile("/image" + current + ".jpg",
						FileCache.getInstance().getImageFromLocal(photoPath));
				Message msg = new Message();
				msg.obj = file;
				// what carries the index across threads, so the handler knows which slot the file
				// belongs to.
				msg.what = current;
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Created during construction on the main thread with that thread's looper, so uploads are
	 * issued and the next step chosen on the main thread.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			File file = (File) msg.obj;
			final int what = msg.what;

			UploadFile uploadfile = new UploadFile();
			uploadfile.setType("image");
			uploadfile.setFile(file);
			RequestParam param = new RequestParam(WebSite.up_zhaopian_new, uploadfile, mContext, Constant.UPLOAD_FILE);
			Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
				@Override
				public void onSuccess(Object result) {
					ResultUrl r = (ResultUrl) result;
					photoUrls[what] = r.getUrl();
					log.e("photo" + what + ":" + photoUrls[what]);
					// For example, after index 2 succeeds index 3 is prepared, and after index 4
					// commit runs; only one upload is in flight at a time.
					if (what < ID_BACK) {
						uploadImage(what + 1);
					} else {
						commit();
					}
				}

				@Override
				public void onFailure(String error) {
					// A failed upload ends the chain; earlier URLs stay in photoUrls, but the next
					// submit starts again at index 1.
					Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
					dialogUtil.dismiss();
				}
			});
			// Returning false lets Handler also call its own handleMessage, which does nothing
			// because it is not overridden.
			return false;
		}
	});

	/**
	 * 提交实名资料（flag 27）
	 */
	private void commit() {
		ImproveInformation info = new ImproveInformation();
		info.setId(usid);
		info.setName(name_et.getText().toString());
		info.setCard_no(card_no_et.getText().toString());
		info.setBankcode(bank_no_et.getText().toString());// bank_no
		info.setBank_name(branch.getName());// bank：开户支行
		info.setBank(bank.getCode());// bank_code：开户银行的代码
		info.setProvince(province.getId());
		info.setCity(city.getId());
		info.setCard_front(photoUrls[BANK_CARD]);
		info.setCard__back(photoUrls[ID_FRONT]);
		info.setCard_hand(photoUrls[ID_HAND]);
		info.setBank_hand(photoUrls[ID_BACK]);
		RequestParam param = new RequestParam(WebSite.up_renzheng_new, info, mContext, Constant.IMPROVE_INFORMATION);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				dialogUtil.dismiss();
				LoginInfo_old userinfo = (LoginInfo_old) result;
				// Saved the same way as at login, so later screens that read the stored user see
				// the updated profile.
				spConfig.saveUserInfo(userinfo);
				Toast.makeText(mContext, userinfo.getResult().getMsg() + "", Toast.LENGTH_SHORT).show();
				// RESULT_OK is set only here; leaving through the back arrow keeps the default
				// cancelled result.
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onFailure(String message) {
				dialogUtil.dismiss();
				Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
