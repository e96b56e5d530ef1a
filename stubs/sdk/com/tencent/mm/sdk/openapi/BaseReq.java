/*
 * Stand-in for the old WeChat open SDK (com.tencent.mm.sdk.openapi). Not served in a form that
 * fits: the served WeChat SDK lives in another package (com.tencent.mm.opensdk). Sharing to WeChat
 * is an outside service and is not rebuilt: the API object created by WXAPIFactory keeps the last
 * request in WXAPIFactory.lastReq for a test to read and answers as the SDK does when a request
 * goes through.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;
}
