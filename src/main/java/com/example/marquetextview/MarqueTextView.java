/*
 * Makes a TextView scroll its text as a marquee without the user focusing it. Every constructor
 * applies single line, marquee ellipsis and endless repeat. isFocused always answers true, because
 * TextView only runs the marquee on a focused view.
 */
package com.example.marquetextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行，总是当作有焦点，文字超出宽度时不停滚动。
 */
public class MarqueTextView extends TextView {

	public MarqueTextView(Context context) {
		super(context);
		init();
	}

	public MarqueTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MarqueTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 makes the marquee repeat forever.
		setMarqueeRepeatLimit(-1);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
