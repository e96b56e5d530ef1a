/*
 * Stand-in for the old WeChat open SDK (com.tencent.mm.sdk.openapi). Not served in a form that
 * fits: the served WeChat SDK lives in another package (com.tencent.mm.opensdk). Sharing to WeChat
 * is an outside service and is not rebuilt: the API object created by WXAPIFactory keeps the last
 * request in WXAPIFactory.lastReq for a test to read and answers as the SDK does when a request
 * goes through.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	/** The last SendMessageToWX.Req handed to sendReq (message: title, description, thumbData, web page url; scene). */
	public static SendMessageToWX.Req lastReq;

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		// Never reaches WeChat: both methods return true, and sendReq only keeps message requests.
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (req instanceof SendMessageToWX.Req) {
					lastReq = (SendMessageToWX.Req) req;
				}
				return true;
			}
		};
	}
}
