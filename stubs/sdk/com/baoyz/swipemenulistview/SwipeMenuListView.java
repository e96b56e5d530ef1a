/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which is not served from Maven
 * Central. The app only inflates it and sets an adapter, so a plain ListView with the constructors
 * a layout inflater needs is all it uses; no swipe menu is rebuilt.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * No swipe menus here: touches act as on a plain ListView.
 */
public class SwipeMenuListView extends ListView {

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
