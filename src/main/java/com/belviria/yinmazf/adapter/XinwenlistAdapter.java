/*
 * Binds news entries to grid rows, choosing by position between a cover-only row and a row with
 * title, short description and cover. getView inflates or reuses a row, reads its holder from the
 * view tag, then fills it from the list item. Covers come from ImgAsync_List; when no bitmap is
 * returned at once the row shows a default image, and the shared coverLoaded callback later finds
 * the ImageView in the grid by its URL tag and swaps the bitmap in.
 */
package com.belviria.yinmazf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MyGridView;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.info.Xinwenmsg_ListInfo;
import com.belviria.yinmazf.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XinwenlistAdapter extends BaseAdapter {
	private Display display;
	private int item_width;
	private int numColumns = 2;
	private Activity activity;
	private List<Xinwenmsg_ListInfo> mList;
	private ImgAsync_List mImgAsync_List;
	private MyGridView mGridView;

	public XinwenlistAdapter(Activity pActivity, MyGridView pGridView,
			List<Xinwenmsg_ListInfo> pList) {
		display = pActivity.getWindowManager().getDefaultDisplay();
		// Half the screen width in pixels for the two-column grid; a 1080-pixel display gives 540.
		item_width = display.getWidth() / numColumns;
		this.mGridView = pGridView;
		this.activity = pActivity;
		this.mList = pList;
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
	 
	private final int TYPE_ONE = 0;
	private final int TYPE_TWO = 1;
	/**
	 * Must equal the number of distinct values getItemViewType returns, since the framework keeps
	 * one recycle pool per type and expects types from 0 to TYPE_COUNT - 1.
	 */
	private final int TYPE_COUNT = 2;
	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	// every fourth row (except the first) uses the picture-only layout
	@Override
	public int getItemViewType(int position) {
		// Traced: position 0 gives TYPE_TWO, 4 and 8 give TYPE_ONE, 5 gives TYPE_TWO.
		return (position != 0 && position % 4 == 0) ? TYPE_ONE : TYPE_TWO;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null; 
		Holder2 holder2 = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case TYPE_ONE:
				holder = new Holder();
				convertView = activity.getLayoutInflater().inflate(
						R.layout.xinwenlistlist_two, null); 
				holder.imageV_xw_two = (ImageView) convertView
						.findViewById(R.id.imageV_xw_two);
				convertView.setTag(holder);
				break;
			case TYPE_TWO:
				holder2 = new Holder2();
				convertView = activity.getLayoutInflater().inflate(
						R.layout.xinwenlistlist, null);
				holder2.textV_xw_title = (TextView) convertView
						.findViewById(R.id.textV_xw_title);
				holder2.textV_yueduliang = (TextView) convertView
						.findViewById(R.id.textV_yueduliang);
				holder2.textV_xw_time = (TextView) convertView
						.findViewById(R.id.textV_xw_time);
				holder2.imageV_xw = (ImageView) convertView
						.findViewById(R.id.imageV_xw);
				convertView.setTag(holder2);
				break;

			default:
				break;
			}
		} else { 
			// A recycled view always comes from the same type's pool, so the tag cast matches the
			// holder class created for that type.
			switch (type) {
			case TYPE_ONE:
				holder = (Holder) convertView.getTag();
				break;
			case TYPE_TWO:
				holder2 = (Holder2) convertView.getTag();
				break;

			default:
				break;
			}
		}
		switch (type) {
		case TYPE_ONE: 
			Xinwenmsg_ListInfo twoinfo = mList.get(position);
			// The URL tag is set before loading so a late callback can locate this ImageView; once
			// the row is rebound to another item its tag changes and the earlier image no longer
			// finds it.
			holder.imageV_xw_two.setTag(twoinfo.getCovers_picture());
			Bitmap cover = mImgAsync_List.loadDrawable(activity, twoinfo.getCovers_picture(), coverLoaded, null);
			// Null means the bitmap will arrive through coverLoaded; the default image fills the
			// gap and also replaces a cover left from the row's previous item.
			if (cover != null) {
				holder.imageV_xw_two.setImageBitmap(cover);
			} else {
				holder.imageV_xw_two.setImageResource(R.drawable.default_image);
			}
			break;
		case TYPE_TWO: 
			Xinwenmsg_ListInfo oneinfo = mList.get(position);
			holder2.textV_xw_title.setText(oneinfo.getPosts_title());
			holder2.textV_yueduliang.setText(oneinfo.getShort_description());
			holder2.imageV_xw.setTag(oneinfo.getCovers_picture());
			Bitmap cachedImage = mImgAsync_List.loadDrawable(activity,
					oneinfo.getCovers_picture(), coverLoaded, null);
			if (cachedImage != null) {
				holder2.imageV_xw.setImageBitmap(cachedImage);
			} else {
				holder2.imageV_xw.setImageResource(R.drawable.default_image);
			}
			break;
		}
		return convertView;
	}

	/** Shows a late cover in the row that still carries its URL as tag. */
	private final ImgAsync_List.ImageCallback_LW coverLoaded = new ImgAsync_List.ImageCallback_LW() {

		@Override
		public void imageLoaded(Bitmap imageDrawable,
				String imageUrl) {
			// The tag is matched by equality, so only a view still tagged with this URL is
			// updated; null means that row has scrolled away or been rebound.
			ImageView image_tag = (ImageView) mGridView
					.findViewWithTag(imageUrl);
			if (image_tag != null && imageDrawable != null) {
				image_tag.setImageBitmap(imageDrawable);
			}
		}
	};

	/**
	 * Treats the string as seconds since the epoch: "90" becomes 90000 milliseconds, formatted in
	 * the device's default time zone. Non-numeric input makes Long.valueOf throw
	 * NumberFormatException.
	 */
	public static String gettime(String cctime) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");// 格式化为年 月 日时间
		String value = cctime;
		long cc_time = Long.valueOf(value);
		String gettime = simpleDateFormat.format(new Date(cc_time * 1000));
		return gettime;
	}

	class Holder {  
		private ImageView imageV_xw_two; 
	}

	class Holder2 {
		TextView textV_xw_title;
		TextView textV_yueduliang;
		TextView textV_xw_time;
		private ImageView imageV_xw;
	}

	protected void startActivity(Intent intent) {
	}

}
