/*
 * Builds share payloads for three channels: it sends a webpage message straight through the WeChat
 * SDK, returns Bundles of QQ share parameters, and returns a plain-text send Intent. The QQ and
 * text methods only build data, so the caller must launch them. Callers reach the methods through
 * the singleton from getInstance. The api field is the only instance state, and it is replaced on
 * every WeChat share.
 */
package com.belviria.yinmazf.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.appconfig.AppConfig;

import java.io.File;

public class ShareUtil
{
    /**
     * Created lazily by getInstance and then reused for every call.
     */
    private static ShareUtil instance;

    /**
     * A fresh handle is assigned on each wechatShare call, and no other method reads it.
     */
    private IWXAPI api;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信服务平台

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the first check from each constructing an instance.
     */
    public static ShareUtil getInstance()
    {
        if (instance == null)
        {
            synchronized (ShareUtil.class)
            {
                if (instance == null)
                {
                    instance = new ShareUtil();
                }
            }
        }

        return instance;
    }

    /**
     * @param flag 分享0或者是朋友圈1
     * @param url 要分享的链接
     * @param title 要分享的主题
     * @param content 要分享的内容
     * @param pic_path 图片的地址
     */
    public void wechatShare(int flag, String url, String title, String content, String pic_path, Activity activity)
    {
        // The API is created and registered with APP_ID before every send, so no separate setup
        // call is needed first.
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Flag 0 targets a chat session with both title and description. Any other value targets
        // the timeline, where content becomes the title and the description is empty. For example,
        // flag 1 with content "Hi" sends the title "Hi".
        if (flag == 0)
        {
            msg.title = title;
            msg.description = content;
        }
        else
        {
            msg.title = content;
            msg.description = "";
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        // req holds msg by reference, so the thumbData set below still travels with the request.
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The app icon is used when pic_path is the literal "APP_IMG" or when the file cannot be
        // decoded as a bitmap. pic_path must not be null, because equals is called on it.
        if (pic_path.equals("APP_IMG") || BitmapFactory.decodeFile(pic_path) == null)
        {
            Bitmap thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon),
                    100,
                    100,
                    true);
            msg.thumbData = Util.bmpToByteArray(thumb, true);
        }
        else
        {
            Log.e("pic_path\t", "pic+" + pic_path);
            Bitmap bitmap = BitmapFactory.decodeFile(pic_path);
            Log.e("pic_path", pic_path);
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            msg.thumbData = Util.bmpToByteArray(thumb, true);
            // The full-size decoded bitmap is released once the 100x100 thumbnail has been taken
            // from it.
            bitmap.recycle();
        }
        api.sendReq(req);
    }

    /**
     * The imageUrl entry is always built from AppConfig.SERVER_HOST_new. The caller passes the
     * returned Bundle on to the QQ share call.
     */
    public Bundle qqShare(String url, String imageurl, String title, String remark, String appname)
    {
        Bundle params = new Bundle();
        params.putString("targetUrl", url);
        params.putString("title", title);
        params.putString("imageUrl", AppConfig.SERVER_HOST_new + "Upload/smzf.png");
        params.putString("summary", remark);
        params.putString("appName", appname);
        params.putString("site", appname + "YOUR_QQ_APP_ID");
        return params;
    }

    /**
     * Scales the bitmap to a 100x100 thumbnail and saves it through FileCache under "/share". The
     * file's local absolute path becomes imageUrl. The bitmap and the saved file must both be
     * non-null.
     */
    public Bundle qqShare(String url, Bitmap bitmap, String title, String remark, String appname)
    {
        log.e("bit" + bitmap); 
        Bundle params = new Bundle();
        params.putString("targetUrl", url);
        params.putString("title", title);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        File img = FileCache.getInstance().saveBitmapToFile("/share", thumb);
        log.e("fiel=" + img.getAbsolutePath());
        params.putString("imageUrl", img.getAbsolutePath());
        params.putString("summary", remark);
        params.putString("appName", appname);
        params.putString("site", "示例应用" + "YOUR_QQ_APP_ID");
        return params;
    }

    /**
     * The intent carries the type text/plain, so any app that accepts shared text can receive it,
     * not only SMS.
     */
    public Intent smsShare(String title, String remark)
    {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, remark);
        return sendIntent;
    }

}
