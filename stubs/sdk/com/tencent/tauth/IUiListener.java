/*
 * Stand-in for the QQ open SDK (com.tencent.tauth). Not served in a form that fits: the served
 * newer SDK declares onComplete(Object), while the app implements onComplete(JSONObject).
 */
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {

	void onComplete(JSONObject values);

	void onError(UiError e);

	void onCancel();
}
