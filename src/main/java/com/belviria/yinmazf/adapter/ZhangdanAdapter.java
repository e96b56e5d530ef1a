/*
 * Shows bill entries as rows with a payment channel name and icon, amount, date and transaction
 * status. getView inflates zhangdanlist only when no row is offered for reuse, keeps the row's
 * views in a Holder set as its tag, and on each call rewrites all four fields from the entry at
 * that position. Every branch sets a value, so nothing from a recycled row survives.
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
import com.belviria.yinmazf.info.Zhangdan_twoMessage;
import com.belviria.yinmazf.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZhangdanAdapter extends BaseAdapter { 
	private Display display;
	private int item_width;
	private int numColumns = 2;
	private Activity activity;
	private List<Zhangdan_twoMessage> mList;
	private ImgAsync_List mImgAsync_List;
	private MyGridView mGridView;

	public ZhangdanAdapter(Activity activity, MyGridView mGridView,
			List<Zhangdan_twoMessage> list) {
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

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.zhangdanlist, null);
			holder.textv_zd_zhifu = (TextView) convertView
					.findViewById(R.id.textv_zd_zhifu);
			holder.textv_zd_money = (TextView) convertView
					.findViewById(R.id.textv_zd_money);
			holder.textv_zd_time = (TextView) convertView
					.findViewById(R.id.textv_zd_time);
			holder.textv_zd_staic = (TextView) convertView
					.findViewById(R.id.textv_zd_staic);
			holder.imageV_zhifutype = (ImageView) convertView
					.findViewById(R.id.imageV_zd_type);

			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();
		}

		Zhangdan_twoMessage info = mList.get(position);
		// type 0:银联支付 1：支付宝支付 2微信支付
		String infotype = info.getType();
		// Codes 1 and 2 pick their own label and icon; 0 and any unknown code both use the same
		// mobile payment label and icon.
		if (infotype.equals("0")) {
			holder.textv_zd_zhifu.setText("移动支付");
			holder.imageV_zhifutype.setImageResource(R.drawable.yinlian);
		} else if (infotype.equals("1")) {
			holder.textv_zd_zhifu.setText("支付宝支付");
			holder.imageV_zhifutype.setImageResource(R.drawable.zhifubao);
		} else if (infotype.equals("2")) {
			holder.textv_zd_zhifu.setText("微信支付");
			holder.imageV_zhifutype.setImageResource(R.drawable.weixin_js);
		} else {
			holder.textv_zd_zhifu.setText("移动支付");
			holder.imageV_zhifutype.setImageResource(R.drawable.yinlian);
		}

		// Null and "0" both show as ￥0; any other value is shown as given, so "12.5" shows ￥12.5.
		if (info.getMoney() == null || info.getMoney().equals("0")) {

			holder.textv_zd_money.setText("￥0");
		} else {
			holder.textv_zd_money.setText("￥" + info.getMoney());
		}

		holder.textv_zd_time.setText(gettime(info.getAddtime()));
		// 1 means success, 0 and -1 both show failure, and any other code clears the text so a
		// recycled row does not keep an old status. getStatus must not return null here.
		if (info.getStatus().equals("1")) {
			holder.textv_zd_staic.setText("交易成功");
		} else if (info.getStatus().equals("-1")) {
			holder.textv_zd_staic.setText("交易失败");
		} else if (info.getStatus().equals("0")) {
			holder.textv_zd_staic.setText("交易失败");
		} else {
			holder.textv_zd_staic.setText("");
		}
		return convertView;
	}

	/**
	 * Formats seconds since the epoch as a yyyy-MM-dd date in the default time zone; non-numeric
	 * input throws NumberFormatException.
	 */
	public static String gettime(String cctime) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String value = cctime;
		long cc_time = Long.valueOf(value);
		String gettime = simpleDateFormat.format(new Date(cc_time * 1000));
		return gettime;
	}

	class Holder {
		private ImageView imageView;
		TextView textv_zd_zhifu;
		TextView textv_zd_money;
		TextView textv_zd_time;
		TextView textv_zd_staic;
		private ImageView imageV_zhifutype;

	}
}
