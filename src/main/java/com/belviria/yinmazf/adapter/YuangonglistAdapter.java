/*
 * Lists staff members as rows showing name, level title, phone number, account status and
 * registration date, and places a call when the number or the phone icon is tapped. getView reuses
 * rows through a Holder kept in the view tag, then binds the item at the position. The level text
 * is read from a static field of YuangonglistlActivity, and calls are started through that
 * activity's static yuangongactivity reference, so both must be set before rows are shown or
 * tapped.
 */
package com.belviria.yinmazf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MyGridView;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.YuangonglistlActivity;
import com.belviria.yinmazf.info.Getmesg_yuangong_list_Info;
import com.belviria.yinmazf.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YuangonglistAdapter extends BaseAdapter {
	private Display display;
	private int item_width;
	private int numColumns = 2;
	private Activity activity;
	private List<Getmesg_yuangong_list_Info> mList;
	private ImgAsync_List mImgAsync_List;
	private MyGridView mGridView;
	public YuangonglistAdapter(Activity activity, MyGridView mGridView,List<Getmesg_yuangong_list_Info>list) {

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
					R.layout.yuangonglist, null);
			holder.textv_sr_name = (TextView) convertView
					.findViewById(R.id.textV_yg_num);
			holder.textv_yg_dj = (TextView) convertView
					.findViewById(R.id.textv_yg_dj);
			holder.textv_sr_phone = (TextView) convertView
					.findViewById(R.id.textV_yg_phone);
			holder.textV_yg_zt = (TextView) convertView
					.findViewById(R.id.textV_yg_zt);
			holder.textv_sr_time = (TextView) convertView
					.findViewById(R.id.textV_yg_time);
			holder.imageV_tel = (ImageView) convertView
					.findViewById(R.id.imageV_phone);
			

			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();
		}
		final Getmesg_yuangong_list_Info info = mList.get(position);
		// A null or empty name shows the fixed placeholder label instead.
		if (info.getName() != null && info.getName().length() != 0) {
			holder.textv_sr_name.setText(info.getName());
		} else {
			holder.textv_sr_name.setText("未知");
		}
		holder.textv_sr_time.setText("注册时间： "+gettime(info.getAddtime()));
		// Status codes 0, 1, 2, 4 and -1 map to labels; any other code leaves the recycled row's
		// previous status text in place.
		String staic_new = info.getStatus();
		//	'员工状态；1为开通，0为待审核，2为资料未完善，-1冻结，4为注册失败'
		if(staic_new.equals("0")){
			holder.textV_yg_zt.setText("待审核");
		}else if(staic_new.equals("1")){
			holder.textV_yg_zt.setText("已开通");
		}else if(staic_new.equals("2")){
			holder.textV_yg_zt.setText("资料未完善");
		}else if(staic_new.equals("4")){
			holder.textV_yg_zt.setText("注册失败");
		}else if(staic_new.equals("-1")){
			holder.textV_yg_zt.setText("冻结");
		}
		// Every row shows the same level title, taken from the activity and not from the item.
		holder.textv_yg_dj.setText(YuangonglistlActivity.stringTitle);
		holder.textv_sr_phone.setText(info.getMobile());
		
		// Listeners are replaced on each bind and each captures this position's final info, so a
		// recycled row dials its current item's number. ACTION_CALL dials without user
		// confirmation and needs the CALL_PHONE permission.
		holder.textv_sr_phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:"
						+ info.getMobile().toString()));
				YuangonglistlActivity.yuangongactivity.startActivity(intent);
			}
		});
		holder.imageV_tel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:"
						+ info.getMobile().toString()));
				YuangonglistlActivity.yuangongactivity.startActivity(intent);
			}
		});
		return convertView;
	}
	
	/**
	 * Converts a seconds-since-epoch string to a yyyy-MM-dd date; "60" becomes 60000 milliseconds.
	 * Non-numeric input throws NumberFormatException.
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
		TextView textv_sr_name;
		TextView textV_yg_zt;
		TextView textv_sr_time;
		TextView textv_sr_money;
		TextView textv_yg_dj;
	    private ImageView imageV_tel;
		TextView textv_sr_phone;
	}
}
