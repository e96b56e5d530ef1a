/*
 * Binds a list of GoodListInfo goods to goodlist_item rows and reuses row views through a Holder
 * kept in each view's tag. getView fills in the name and price right away, then asks
 * mImgAsync_List for the thumbnail. A bitmap returned at once is shown directly; otherwise the row
 * shows a default image until the callback finds the row in mListView by its url tag. The list
 * passed in is stored, not copied, so later changes show once the adapter is notified.
 */
package com.belviria.yinmazf.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.leon.commons.imgutil.ImgAsync_List;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.info.GoodListInfo;

import java.util.List;

/**
 * 商品行：缩略图、名称、价格。
 */
public class GoodListAdapter extends BaseAdapter {
	/**
	 * Rows come from this list; getCount treats null as an empty list.
	 */
	private List<GoodListInfo> mList;
	private Activity activity;
	/**
	 * The image callback searches this view by tag, so it must be the list view that shows these
	 * rows.
	 */
	private SwipeMenuListView mListView;
	/**
	 * One loader serves every row and is created with the adapter.
	 */
	private ImgAsync_List mImgAsync_List;

	public GoodListAdapter(List<GoodListInfo> list, Activity activity, SwipeMenuListView mListView) {
		this.mList = list;
		this.activity = activity;
		this.mListView = mListView;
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
			// Inflated with no parent, so the row is not attached here; the list view attaches the
			// returned view.
			convertView = activity.getLayoutInflater().inflate(R.layout.goodlist_item, null);
			holder.imageV_good = (ImageView) convertView.findViewById(R.id.imageV_good);
			holder.textv_good_name = (TextView) convertView.findViewById(R.id.textv_good_name);
			holder.textv_good_price = (TextView) convertView.findViewById(R.id.textv_good_price);
			// Storing the Holder saves the three findViewById lookups when a scrolled-off row is
			// reused.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		GoodListInfo info = mList.get(position);
		holder.textv_good_name.setText(info.getName());
		// A price of 12.50 shows as ¥ 12.50, because the value is used as given with no
		// formatting.
		holder.textv_good_price.setText("¥ " + info.getPrice());
		// 以图片地址为 tag，晚到的图片只落到仍显示这件商品的行上。
		holder.imageV_good.setTag(info.getThumb());
		// A non-null result is shown below at once; on null the row shows the default image until
		// this callback sets the loaded one.
		Bitmap cachedImage = mImgAsync_List.loadDrawable(activity, info.getThumb(),
				new ImgAsync_List.ImageCallback_LW() {
					@Override
					public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
						// By now the row may have been reused for another good; the url lookup
						// then returns null and the late image is dropped.
						ImageView image_tag = (ImageView) mListView.findViewWithTag(imageUrl);
						// A null bitmap leaves the default image in place.
						if (image_tag != null && imageDrawable != null) {
							image_tag.setImageBitmap(imageDrawable);
						}
					}
				}, null);
		if (cachedImage != null) {
			holder.imageV_good.setImageBitmap(cachedImage);
		} else {
			// Resetting here also clears an image left over from the good this reused row showed
			// before.
			holder.imageV_good.setImageResource(R.drawable.default_image);
		}
		return convertView;
	}

	/**
	 * Per-row cache of the three child views, stored as the row's tag.
	 */
	class Holder {
		ImageView imageV_good;
		TextView textv_good_name;
		TextView textv_good_price;
	}
}
