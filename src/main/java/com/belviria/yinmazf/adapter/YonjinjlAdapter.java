/*
 * Shows commission records as rows with a reward source label, the date and the time in separate
 * fields, user name, transaction amount, formatted rate and commission earned. getView inflates
 * yonjinlist only when no row is offered for reuse, keeps its views in a Holder stored as the view
 * tag, and rebinds the fields from the record at that position. The static gettime and gettime_new
 * helpers split one seconds timestamp into its date part and its clock part.
 */
package com.belviria.yinmazf.adapter;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MyGridView;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.info.Yonjin_jiluListInfo;
import com.belviria.yinmazf.util.log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YonjinjlAdapter extends BaseAdapter { 
	private Display display;
	private int item_width;
	private int numColumns = 2;
	private Activity activity;
	private List<Yonjin_jiluListInfo> mList;
	private ImgAsync_List mImgAsync_List;
	private MyGridView mGridView;

	public YonjinjlAdapter(Activity activity, MyGridView mGridView,
			List<Yonjin_jiluListInfo> list) {

		display = activity.getWindowManager().getDefaultDisplay();
		item_width = display.getWidth() / numColumns;
		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = list;
		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		if (mList == null) {
			return 0;
		}
		log.e("****" + mList.size());
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.yonjinlist, null);
			holder.textv_time = (TextView) convertView
					.findViewById(R.id.textv_yj_time);
			holder.textv_huoqufangshi = (TextView) convertView
					.findViewById(R.id.textV_yj_huoqufs_new);
			holder.textv_time_new = (TextView) convertView
					.findViewById(R.id.textV_yj_timenew);
			holder.textv_name = (TextView) convertView
					.findViewById(R.id.textV_yjlist_name);
			holder.textv_jiaoyimomey = (TextView) convertView
					.findViewById(R.id.textv_yjlist_jiaoyimomey);
			holder.textv_yongjinlv = (TextView) convertView
					.findViewById(R.id.textv_yj_yjfeilv);
			holder.textv_huoquyongjin = (TextView) convertView
					.findViewById(R.id.textv_yj_huoqujinger);
			holder.imageView_dengji = (ImageView) convertView
					.findViewById(R.id.imageV_yj_dengji);

			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();
		}

		Yonjin_jiluListInfo info = mList.get(position);
		log.e("!!!!!!!!!" + mList.size());

		// Type codes 1 to 5 each map to a fixed label; any other code leaves the label unchanged,
		// so a recycled row keeps the text of its previous record.
		String yonjin_type_huoqufangshi = info.getType();
		if (yonjin_type_huoqufangshi.equals("1")) {
			holder.textv_huoqufangshi.setText("点击");
		} else if (yonjin_type_huoqufangshi.equals("2")) {
			holder.textv_huoqufangshi.setText("注册会员");
		} else if (yonjin_type_huoqufangshi.equals("3")) {
			holder.textv_huoqufangshi.setText("购买商品");
		} else if (yonjin_type_huoqufangshi.equals("4")) {
			holder.textv_huoqufangshi.setText("用户升级");

		} else if (yonjin_type_huoqufangshi.equals("5")) {
			holder.textv_huoqufangshi.setText("代理分佣");
		}

		// Both fields come from the same dateline, one as yyyy-MM-dd and one as HH:mm:ss.
		holder.textv_time.setText(gettime(info.getDateline()));
		holder.textv_time_new.setText(gettime_new(info.getDateline()));
		holder.textv_name.setText(info.getUsername());
		holder.textv_jiaoyimomey.setText("￥" + info.getParam());
		// The rate goes through its string form into BigDecimal and is formatted with two
		// decimals, so 1.5 shows as 1.50% and 2 as 2.00%; a missing rate shows 0.0%.
		if (info.getCurrent_rate() != null) {
			DecimalFormat df2 = new DecimalFormat("0.00");
			String discountrate = df2.format(new BigDecimal(info
					.getCurrent_rate() + ""));
			holder.textv_yongjinlv.setText(discountrate + "%");
		} else {
			holder.textv_yongjinlv.setText("0.0" + "%");
		}
		holder.textv_huoquyongjin.setText("￥" + info.getPrice());
		return convertView;
	}

	/**
	 * Seconds are multiplied by 1000 to get milliseconds, so "3600" becomes 3600000. Input that is
	 * not a number makes Long.valueOf throw NumberFormatException, so every record needs a numeric
	 * dateline.
	 */
	public static String gettime(String cctime) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String value = cctime;
		long cc_time = Long.valueOf(value);
		String gettime = simpleDateFormat.format(new Date(cc_time * 1000));
		return gettime;
	}

	/**
	 * Same conversion as gettime, keeping only hour, minute and second in the default time zone.
	 */
	public static String gettime_new(String cctime) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		String value = cctime;
		long cc_time = Long.valueOf(value);
		String gettime = simpleDateFormat.format(new Date(cc_time * 1000));
		return gettime;
	}

	class Holder {
		TextView textv_time;
		TextView textv_time_new;
		TextView textv_huoqufangshi;
		TextView textv_name;
		TextView textv_jiaoyimomey;
		TextView textv_yongjinlv;
		TextView textv_huoquyongjin;
		private ImageView imageView_dengji;
	}
}
