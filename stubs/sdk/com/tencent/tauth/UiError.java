/*
 * Stand-in for the QQ open SDK (com.tencent.tauth). Not served in a form that fits: the served
 * newer SDK declares IUiListener.onComplete(Object), while the app implements onComplete(JSONObject).
 */
package com.tencent.tauth;

public class UiError {

	public int errorCode;
	public String errorMessage;
	public String errorDetail;

	public UiError(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}
}
