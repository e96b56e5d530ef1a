/*
 * Stand-in for the QQ open SDK (com.tencent.tauth). The SDK version this app was written against
 * is not served in a form that fits: the served newer SDK declares IUiListener.onComplete(Object),
 * while the app implements onComplete(JSONObject). Sharing to QQ is an outside service and is not
 * rebuilt: shareToQQ keeps the request in lastShare for a test to read and answers as the SDK does
 * when a share goes through.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {

	/** The parameters of the last shareToQQ call (targetUrl, title, summary, imageUrl, appName, site). */
	public static Bundle lastShare;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/** Keeps params in lastShare and reports success: listener.onComplete(new JSONObject()). */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		lastShare = params;
		// Answered at once, before shareToQQ returns; the SDK answers later, after the QQ app
		// returns.
		listener.onComplete(new JSONObject());
	}
}
