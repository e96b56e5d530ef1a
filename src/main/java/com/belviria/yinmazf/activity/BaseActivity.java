package com.belviria.yinmazf.activity;

import android.app.Activity;
import android.content.Context;

/**
 * 各界面的基类。
 */
public class BaseActivity extends Activity {

	/**
	 * 检查新版本；这里什么也不做，需要的界面覆盖它。
	 */
	protected void checkVersion(Context context, Boolean isShowNo) {
	}
}
