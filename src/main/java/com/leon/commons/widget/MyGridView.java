/*
 * Lets a GridView sit inside a scrolling parent. Unless setHaveScrollbar(true) is called,
 * onMeasure passes a very large AT_MOST height, so the grid measures every row, reports its full
 * height and leaves scrolling to the parent.
 */
package com.leon.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：不带滚动条时（默认）高度撑开到全部内容。
 */
public class MyGridView extends GridView {

	private boolean haveScrollbar = false;

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * true 时按普通 GridView 测量并自己滚动；false 时撑开到全部内容。
	 */
	public void setHaveScrollbar(boolean haveScrollbar) {
		// Takes effect on the next measure; nothing here requests a new layout.
		this.haveScrollbar = haveScrollbar;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (haveScrollbar) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top
			// two bits hold the mode; AT_MOST lets the grid take exactly its content height.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		}
	}
}
