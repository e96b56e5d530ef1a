/*
 * Builds both dialogs entirely in code, with no layout resource, on a holo light dialog theme
 * without a title bar. Each constructor creates its Dialog, builds the view tree and calls show()
 * before returning, so the dialog is on screen as soon as the object exists. setContent must only
 * be used on a prompt dialog, because the loading constructor leaves contentLayout null.
 */
package com.belviria.yinmazf.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 两种对话框，构造时即显示：
 * DialogUtil(Context) 是加载中的等待框，由调用者 dismiss()；
 * DialogUtil(Context, 标题, flag, 监听) 是提示框，flag 为 1 时只有“确定”，为 2 时有“确定”和“取消”，
 * 内容用 setContent(View) 放入。点按钮先关闭对话框，再回调 confirm() 或 cancle()。
 */
public class DialogUtil {

	/**
	 * Created by whichever constructor runs; every later call acts on this one instance.
	 */
	private Dialog dialog;
	/**
	 * Set only by the prompt constructor; it stays null for the loading dialog.
	 */
	private FrameLayout contentLayout;

	public interface OnCancleAndConfirmListener {
		void confirm();

		void cancle();
	}

	public DialogUtil(Context context) {
		dialog = new Dialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		// requestWindowFeature has to run before setContentView, or Android throws, which is why
		// it comes first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// At density 2.0, dp gives (int)(20 * 2.0 + 0.5) = 40 px of padding on every side.
		int pad = dp(context, 20);
		layout.setPadding(pad, pad, pad, pad);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText("加载中...");
		// Left padding only, which spaces the text from the spinner by the same amount as the
		// outer padding.
		text.setPadding(pad, 0, 0, 0);
		layout.addView(text);
		dialog.setContentView(layout);
		// Touches outside do not close it, but the back key is not blocked here, so it can still
		// cancel the dialog.
		dialog.setCanceledOnTouchOutside(false);
		// It is shown at once, so this must run on the main thread, and the caller must keep the
		// object to dismiss it later.
		dialog.show();
	}

	public DialogUtil(Context context, String title, int flag, final OnCancleAndConfirmListener listener) {
		dialog = new Dialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = dp(context, 16);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The bottom padding is halved: at density 3.0, 16 dp is 48 px on three sides and 24 px
		// below the buttons.
		layout.setPadding(pad, pad, pad, pad / 2);
		// This sets a floor of 260 dp so that a short title does not shrink the dialog; wider
		// content can still make it wider.
		layout.setMinimumWidth(dp(context, 260));

		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(18);
		titleView.setGravity(Gravity.CENTER);
		layout.addView(titleView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Empty until setContent is called; its vertical padding separates the content from the
		// title and the buttons.
		contentLayout = new FrameLayout(context);
		contentLayout.setPadding(0, pad, 0, pad);
		layout.addView(contentLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		// Any flag other than 2, not just 1, gives the confirm-only layout.
		if (flag == 2) {
			Button cancel = new Button(context);
			cancel.setText("取消");
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismissing first closes the dialog before the listener runs, so it is gone
					// even if the callback opens another dialog or throws.
					dialog.dismiss();
					// listener must be non-null: with null, the dialog still closes, but the
					// callback then throws NullPointerException.
					listener.cancle();
				}
			});
			// Zero width with weight 1 splits the row evenly, so with two buttons each takes half,
			// and a lone confirm fills the row.
			buttons.addView(cancel, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// Confirm is added after cancel, so it sits on the right when both are shown.
		Button confirm = new Button(context);
		confirm.setText("确定");
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.confirm();
			}
		});
		buttons.addView(confirm, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(buttons, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog.setContentView(layout);
		dialog.show();
	}

	/**
	 * 设置提示框的内容，替换之前的内容。
	 */
	public void setContent(View view) {
		// Clearing first leaves one child at a time, so repeated calls replace the content instead
		// of stacking it.
		contentLayout.removeAllViews();
		contentLayout.addView(view);
	}

	/**
	 * The loading dialog closes only through this call or the back key, because taps outside are
	 * disabled.
	 */
	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 16 dp gives
	 * (int) 24.5 = 24 px and 20 dp gives (int) 30.5 = 30 px.
	 */
	private static int dp(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
