/*
 * Shows profit-share records as rows with a type label, an income message and a time. getView
 * inflates zhangdanlist_one only when no row is offered for reuse, keeps its three text views in a
 * Holder tag, and rewrites each of them from the record at the position.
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
import com.belviria.yinmazf.info.Fenrunmsg_ListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Zhangdan_oneAdapter extends BaseAdapter { 
	private Display display;
	private int item_width;
	private int numColumns = 2;
	private Activity activity;
	private List<Fenrunmsg_ListInfo> mList;
	private ImgAsync_List mImgAsync_List;
	private MyGridView mGridView;

	public Zhangdan_oneAdapter(Activity activity, MyGridView mGridView,
			List<Fenrunmsg_ListInfo> list) {
		display = activity.getWindowManager().getDefaultDisplay();
		item_width = display.getWidth() / numColumns;
		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = list;
		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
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
					R.layout.zhangdanlist_one, null);
			holder.textv_jy_money = (TextView) convertView
					.findViewById(R.id.textv_jy_money);
			holder.textv_jy_time = (TextView) convertView
					.findViewById(R.id.textv_jy_time);
			holder.textv_jy_type = (TextView) convertView
					.findViewById(R.id.textv_jy_type);

			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();
		}

		Fenrunmsg_ListInfo info = mList.get(position);
		// 交易类型
		String type_jy = info.getType();
		// Only code 2 shows the upgrade label; 1 and every other code show the profit-share label.
		if (type_jy.equals("1")) {
			holder.textv_jy_type.setText("分润");
		} else if (type_jy.equals("2")) {
			holder.textv_jy_type.setText("升级");
		} else {
			holder.textv_jy_type.setText("分润");
		}
		// Null or "0" shows the no-income text; otherwise the amount is embedded in a message, so
		// "8" gives 恭喜您收益  8 元，请继续努力！.
		if (info.getSplitter() == null || info.getSplitter().equals("0")) {
			holder.textv_jy_money.setText("无款入账");
		} else {
			holder.textv_jy_money.setText("恭喜您收益  " + info.getSplitter()
					+ " 元，请继续努力！");
		}

		holder.textv_jy_time.setText(gettime(info.getAdd_time()));
		return convertView;
	}

	/**
	 * The pattern puts five spaces between date and time; seconds are scaled by 1000, so "120"
	 * becomes 120000 milliseconds. Non-numeric input throws NumberFormatException.
	 */
	public static String gettime(String cctime) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd     HH:mm");
		String value = cctime;
		long cc_time = Long.valueOf(value);
		String gettime = simpleDateFormat.format(new Date(cc_time * 1000));
		return gettime;
	}

	class Holder {
		TextView textv_jy_time;
		private ImageView imageView;
		TextView textv_zd_zhifu;
		TextView textv_jy_money;
		TextView textv_jy_type;
		private ImageView imageV_zhifutype;

	}

}
