/*
 * Turns a vertical LinearLayout into a pull-up-to-load wrapper. onFinishInflate takes the first
 * child as the scrolling content and appends a hidden footer after it. onInterceptTouchEvent
 * records where a gesture starts and takes over the MOVE events once isPullUp holds. onTouchEvent
 * then calls startFooterRefresh, and the refreshing flag blocks further triggers until the owner
 * calls onFooterRefreshComplete.
 */
package com.belviria.yinmazf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 上拉加载：包住一个可滚动的列表（ScrollView 或 AdapterView）。列表已到底部时再向上拖，
 * 显示“加载中...”并回调 OnFooterRefreshListener.onFooterRefresh 一次，
 * 直到调用 onFooterRefreshComplete() 结束后才会再次触发。
 */
public class PullToRefreshView extends LinearLayout {

	private View content;
	private TextView footer;
	private OnFooterRefreshListener onFooterRefreshListener;
	/**
	 * Set by startFooterRefresh and cleared only by onFooterRefreshComplete. While it is true,
	 * isPullUp returns false, so the repeated MOVE and UP events of one pull reach the listener
	 * only once.
	 */
	private boolean refreshing = false;
	/**
	 * Raw Y of the last ACTION_DOWN. MOVE events never update it, so the pull is measured from
	 * where the finger first touched.
	 */
	private float lastY;
	private int touchSlop;

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public PullToRefreshView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only the first child is treated as the content. The footer is added after it.
		content = getChildAt(0);
		// 列表占满时让出底部给“加载中...”
		if (content != null && content.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
			// Height 0 with weight 1 lets the content fill whatever space the footer leaves, so
			// showing the footer shrinks the list instead of pushing the footer off screen.
			content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
		footer = new TextView(getContext());
		footer.setText("加载中...");
		footer.setGravity(Gravity.CENTER);
		// Converts 10 dp to pixels with rounding. For example, density 3.0 gives 30.5, and the
		// cast makes it 30.
		int pad = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
		footer.setPadding(0, pad, 0, pad);
		footer.setVisibility(GONE);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		onFooterRefreshListener = listener;
	}

	/**
	 * 结束本次加载，之后可以再次上拉。
	 */
	public void onFooterRefreshComplete() {
		refreshing = false;
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (isPullUp(ev)) {
				// Returning true takes the gesture away from the child, and the rest of it goes to
				// onTouchEvent.
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			// Consuming DOWN keeps receiving the later events of a gesture that no child handled.
			return true;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			if (isPullUp(ev)) {
				startFooterRefresh();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** 未在加载、列表已到底、手指上移超过 touchSlop。 */
	private boolean isPullUp(MotionEvent ev) {
		// Example: DOWN at y 800, now at 760, slop 24. The 40 px pull exceeds 24, so it counts if
		// the content cannot scroll further down (canScrollVertically(1) is false).
		return !refreshing && lastY - ev.getRawY() > touchSlop
				&& content != null && !content.canScrollVertically(1);
	}

	private void startFooterRefresh() {
		refreshing = true;
		footer.setVisibility(VISIBLE);
		if (onFooterRefreshListener != null) {
			// Called synchronously from the touch handler. The listener must later call
			// onFooterRefreshComplete, or the footer stays visible and no further pull fires.
			onFooterRefreshListener.onFooterRefresh(this);
		}
	}
}
