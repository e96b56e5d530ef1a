/*
 * Shows a rotating banner. start builds one ImageView per ad and fills it from ImgAsync_List,
 * either from the memory hit returned at once or from the later callback; an adapter hands those
 * same views to the Gallery. start then rebuilds the dot row, ties selection changes to lightDot
 * and taps to the listener, and posts switchTask. switchTask advances one position and reposts
 * itself every switchTime ms until the next start or detach removes it.
 */
package com.leon.commons.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belviria.yinmazf.info.AD_DataInfo;
import com.leon.commons.imgutil.ImgAsync_List;

import java.util.ArrayList;

/**
 * 广告轮播：每条广告一张图（AD_DataInfo.getPic_url()），每隔 switchTime 毫秒切到下一张，
 * 到最后一张后回到第一张；下方的圆点随当前图片点亮。点击图片回调 MyOnItemClickListener。
 */
@SuppressWarnings("deprecation")
public class MyAdGallery extends Gallery {

	private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	private LinearLayout ovalLayout;
	private int focusedId;
	private int normalId;
	private int switchTime;
	private ImgAsync_List imgAsync = new ImgAsync_List();
	private Handler handler = new Handler();
	private MyOnItemClickListener myOnItemClickListener;

	/**
	 * With 3 images, position 2 goes to (2 + 1) % 3 = 0, which is how the banner wraps back to the
	 * first ad.
	 */
	private Runnable switchTask = new Runnable() {
		@Override
		public void run() {
			int count = imageViews.size();
			if (count > 1) {
				setSelection((getSelectedItemPosition() + 1) % count, true);
			}
			// Reposting outside the count check keeps the loop alive even with 0 or 1 image, until
			// removeCallbacks stops it.
			handler.postDelayed(this, switchTime);
		}
	};

	public interface MyOnItemClickListener {
		void onItemClick(int curIndex);
	}

	public MyAdGallery(Context context) {
		super(context);
	}

	public MyAdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyAdGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMyOnItemClickListener(MyOnItemClickListener listener) {
		myOnItemClickListener = listener;
	}

	/**
	 * 显示 list 中的广告图并开始轮播。ovalLayout 放圆点，focusedId、normalId 为点亮和未点亮圆点的图片。
	 */
	public void start(Context context, ArrayList<AD_DataInfo> list, int switchTime,
			LinearLayout ovalLayout, int focusedId, int normalId) {
		this.switchTime = switchTime;
		this.ovalLayout = ovalLayout;
		this.focusedId = focusedId;
		this.normalId = normalId;
		// Removing the pending task first keeps a repeated start from running two timers at once,
		// which would skip images.
		handler.removeCallbacks(switchTask);

		imageViews.clear();
		for (int i = 0; i < list.size(); i++) {
			final ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Each callback captures its own ImageView, so a late download fills the right slot; a
			// failed load leaves that slot empty.
			Bitmap cached = imgAsync.loadDrawable(context, list.get(i).getPic_url(),
					new ImgAsync_List.ImageCallback_LW() {
						@Override
						public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
							if (imageDrawable != null) {
								imageView.setImageBitmap(imageDrawable);
							}
						}
					}, null);
			if (cached != null) {
				imageView.setImageBitmap(cached);
			}
			imageViews.add(imageView);
		}
		setAdapter(new AdAdapter());

		ovalLayout.removeAllViews();
		// 4 dp converted to pixels and rounded: density 2.0 gives 8 px.
		int margin = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 0; i < imageViews.size(); i++) {
			ImageView dot = new ImageView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(margin, 0, margin, 0);
			dot.setImageResource(normalId);
			ovalLayout.addView(dot, lp);
		}

		// Selection changes from the timer and from swipes both arrive here, so the lit dot
		// follows either one.
		setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				lightDot(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (myOnItemClickListener != null) {
					myOnItemClickListener.onItemClick(position);
				}
			}
		});

		// With an empty list no item is selected and no dot is lit, but the timer is still posted
		// below.
		if (imageViews.size() > 0) {
			setSelection(0);
			lightDot(0);
		}
		handler.postDelayed(switchTask, switchTime);
	}

	private void lightDot(int position) {
		for (int i = 0; i < ovalLayout.getChildCount(); i++) {
			((ImageView) ovalLayout.getChildAt(i)).setImageResource(i == position ? focusedId : normalId);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop when the view leaves the window; otherwise the handler keeps a reference
		// to the gallery and keeps switching.
		handler.removeCallbacks(switchTask);
		super.onDetachedFromWindow();
	}

	private class AdAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public Object getItem(int position) {
			return imageViews.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Returns the view built in start for each position and ignores convertView; each
			// ImageView exists once per start.
			return imageViews.get(position);
		}
	}
}
