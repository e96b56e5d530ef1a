/*
 * Sends the app's requests to the server and loads images and a video, reporting each outcome to
 * an OnResponseListener. httpUtil checks connectivity, builds form fields from the request flag in
 * getRequestParams, posts them with AsyncHttpClient and hands the reply body to processResult.
 * processResult picks a Gson model by the same flag and calls onSuccess or onFailure. getBitmap
 * tries a memory cache, then a file cache and finally networkGetBitmap on a five-thread pool,
 * posting results through a Handler to the thread that built the singleton. So the first
 * getInstance call must come from a Looper thread, and each flag must be paired with the params
 * class its case expects.
 */
package com.belviria.yinmazf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leon.commons.util.NetWorkUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.belviria.yinmazf.R;
import com.belviria.yinmazf.activity.LoginActivity;
import com.belviria.yinmazf.appconfig.AppConfig;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.info.ADInfo;
import com.belviria.yinmazf.info.ADInfo_two;
import com.belviria.yinmazf.info.Account_Info;
import com.belviria.yinmazf.info.Account_cashInfo;
import com.belviria.yinmazf.info.AddOrderFTFInfo;
import com.belviria.yinmazf.info.BankInfo;
import com.belviria.yinmazf.info.CashInfo;
import com.belviria.yinmazf.info.CashListInfo;
import com.belviria.yinmazf.info.ContentData;
import com.belviria.yinmazf.info.ContentInfo;
import com.belviria.yinmazf.info.DindannumInfo;
import com.belviria.yinmazf.info.ExpressInfo;
import com.belviria.yinmazf.info.FankuiInfo;
import com.belviria.yinmazf.info.FeedBack;
import com.belviria.yinmazf.info.Fenrun_oneInfo;
import com.belviria.yinmazf.info.Fenrun_tixiandel_msg_Info;
import com.belviria.yinmazf.info.Fenrundel_msg_Info;
import com.belviria.yinmazf.info.Fenruninfo_jilu;
import com.belviria.yinmazf.info.Fenxiao_Info;
import com.belviria.yinmazf.info.FileInfo;
import com.belviria.yinmazf.info.FileInfo_up;
import com.belviria.yinmazf.info.Get_mendianmessage_Info;
import com.belviria.yinmazf.info.Get_message_Info;
import com.belviria.yinmazf.info.Get_messagedengjixin_Info;
import com.belviria.yinmazf.info.Get_qianbaomessage_Info;
import com.belviria.yinmazf.info.Get_qianbaomessage_two_Info;
import com.belviria.yinmazf.info.Get_yuangongZT_Info;
import com.belviria.yinmazf.info.Get_yuangongmsg_Info;
import com.belviria.yinmazf.info.Get_zhangyumessage_Info;
import com.belviria.yinmazf.info.Get_zidong_xuyao_Info;
import com.belviria.yinmazf.info.Getcity_message_Info;
import com.belviria.yinmazf.info.Getzhihang_message_Info;
import com.belviria.yinmazf.info.GoodListInfo;
import com.belviria.yinmazf.info.GoodsInfo;
import com.belviria.yinmazf.info.ImproveInformation;
import com.belviria.yinmazf.info.IncomeInfo;
import com.belviria.yinmazf.info.KuaijiezhifubaodownInfo;
import com.belviria.yinmazf.info.Level_free;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_dfb;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.Logistics_express;
import com.belviria.yinmazf.info.Logistics_noInfo;
import com.belviria.yinmazf.info.LowUser;
import com.belviria.yinmazf.info.LowUserInfo;
import com.belviria.yinmazf.info.LowerMerchantInfo;
import com.belviria.yinmazf.info.Mage;
import com.belviria.yinmazf.info.MessageInfo;
import com.belviria.yinmazf.info.OrderFtfInfo;
import com.belviria.yinmazf.info.OrderListInfo;
import com.belviria.yinmazf.info.OrderShopInfo;
import com.belviria.yinmazf.info.OrderShopListInfo;
import com.belviria.yinmazf.info.Order_all_Info;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.PayInfo;
import com.belviria.yinmazf.info.PayParams;
import com.belviria.yinmazf.info.ProviderInfo;
import com.belviria.yinmazf.info.ProviderShopInfo;
import com.belviria.yinmazf.info.PushMessageInfo;
import com.belviria.yinmazf.info.RateInfo;
import com.belviria.yinmazf.info.RcodeInfo;
import com.belviria.yinmazf.info.RegisterInfo;
import com.belviria.yinmazf.info.RelationData;
import com.belviria.yinmazf.info.RelationInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.ResultInfo;
import com.belviria.yinmazf.info.Shanghu_xiajimsg_Info;
import com.belviria.yinmazf.info.ShanghuxiajiadownInfo;
import com.belviria.yinmazf.info.Shengji_old;
import com.belviria.yinmazf.info.Shengji_up_Info;
import com.belviria.yinmazf.info.Shenji_all_Info;
import com.belviria.yinmazf.info.Shop;
import com.belviria.yinmazf.info.ShopInfo;
import com.belviria.yinmazf.info.Shoukuandel_msg_Info;
import com.belviria.yinmazf.info.TixianInfo;
import com.belviria.yinmazf.info.TixianInfo_fanhui;
import com.belviria.yinmazf.info.Tixian_JILUInfo;
import com.belviria.yinmazf.info.Tixian_yuemessage_Info;
import com.belviria.yinmazf.info.Tixianhuoquinfo;
import com.belviria.yinmazf.info.Tixianinfo_jilu;
import com.belviria.yinmazf.info.Tixianinfo_up;
import com.belviria.yinmazf.info.TokenDataInfo;
import com.belviria.yinmazf.info.TokenInfo;
import com.belviria.yinmazf.info.Tuisong_message_Info;
import com.belviria.yinmazf.info.UpdataAppParams;
import com.belviria.yinmazf.info.UpgradeInfo;
import com.belviria.yinmazf.info.Upgrade_Ddeposit_info;
import com.belviria.yinmazf.info.UploadFile;
import com.belviria.yinmazf.info.UpmenInfo_old;
import com.belviria.yinmazf.info.Xinwen_shuju_msg_Info;
import com.belviria.yinmazf.info.XinwenyuanInfo;
import com.belviria.yinmazf.info.YanzhengInfo_old;
import com.belviria.yinmazf.info.Yonjin_jiluInfo;
import com.belviria.yinmazf.info.Zhangdan_weixinInfo;
import com.belviria.yinmazf.info.sendInfo;
import com.belviria.yinmazf.info.zhifubaodownInfo;
import com.belviria.yinmazf.info.zhifubaodownInfo_two;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 与服务器连接的工具类
 */
public class Connect {


    /**
     * The single shared object, created lazily by getInstance. The thread pool and the Handler
     * belong to it, so every caller shares the same five image threads and the same callback
     * thread for as long as the process keeps the object.
     */
    private static Connect instance;
    /**
     * The what codes shared by getBitmap, networkGetBitmap and the callback.
     */
    private final int FAIL = 0;
    /**
     * Both codes are constant expressions stored in final fields, which is what lets the
     * callback's switch use them as case labels. Turning either into a value computed at run time
     * would stop that switch from compiling.
     */
    private final int SUCCESS = 1;
    /**
     * Receives image results posted from pool threads. msg.obj is always a HashMap. Its "object"
     * entry is the OnResponseListener. Its "message" entry is a String when what is FAIL and a
     * Bitmap when what is SUCCESS. A producer that pairs the wrong value with a code fails here
     * with a ClassCastException.
     */
    private Handler.Callback callback = new Handler.Callback() {

        // The annotation silences the unchecked cast of msg.obj to a typed map. A message whose
        // what is neither FAIL nor SUCCESS falls to default and is dropped without a listener
        // call. Returning false lets the Handler go on to its own handleMessage, which for a plain
        // Handler built this way does nothing.
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            // Each producer builds a fresh map for every message, so this read never sees another
            // request's listener or result.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) msg.obj;
            // The listener is stored without a null check when the task is submitted, so a null
            // listener only fails here, on the callback thread, when one of its methods is called.
            OnResponseListener listener = (OnResponseListener) hashMap.get("object");
            switch (msg.what) {
                case FAIL:
                    listener.onFailure((String) hashMap.get("message"));
                    break;
                case SUCCESS:
                    listener.onSuccess((Bitmap) hashMap.get("message"));
                    break;

                default:
                    break;
            }
            return false;
        }

    };
    /**
     * Fixed pool of five worker threads made in the constructor. When more than five image loads
     * are pending, the extra tasks wait in the pool's queue and start in submission order as
     * threads free up. Nothing in this class shuts the pool down, so its threads live as long as
     * the singleton.
     */
    private ExecutorService executorService;
    /**
     * The Handler binds to the Looper of the thread that builds the singleton, so the first
     * getInstance call has to come from a thread that has a Looper, normally the main thread.
     * Every FAIL or SUCCESS message posted by the image loaders is then handed to its listener on
     * that thread.
     */
    private Handler handler = new Handler(callback);

    /**
     * Private, so getInstance is the only way to get an object. Building it also runs the field
     * initialisers, including the Handler, which is why the thread of the first getInstance call
     * decides where image callbacks are delivered.
     */
    private Connect() {
        executorService = Executors.newFixedThreadPool(5);
    }

    /**
     * Lazy creation with a null test outside and inside the lock. The outer test lets later calls
     * skip locking once the object exists. The inner test stops two threads that both saw null
     * from each building a Connect, so all callers end up with one object whatever thread they
     * call from.
     */
    public static Connect getInstance() {
        if (instance == null) {
            synchronized (Connect.class) {
                if (instance == null) {
                    instance = new Connect();
                }
            }
        }
        return instance;
    }

    /**
     * Posts one form request described by param and reports its outcome through listener. A new
     * AsyncHttpClient is made for every call, so no client settings carry over between requests.
     * The flag in param chooses both the fields sent by getRequestParams and the model
     * processResult uses to read the reply. The URL is whatever the caller put in param.
     */
    public void httpUtil(final RequestParam param, final OnResponseListener listener) {
        AsyncHttpClient client = new AsyncHttpClient();
        // 10 * 1000 gives a timeout of 10000 milliseconds for this client.
        client.setTimeout(10 * 1000);
        // param must carry a Context. It is used for the connectivity check, for the resource text
        // in both failure paths and as the request context passed to the client.
        final Context context = param.getContext();
        if (NetWorkUtil.isNetworkConnected(context)) {
            // getRequestParams runs before the post, on the calling thread. A params object of the
            // wrong class for the flag throws ClassCastException there, so no request goes out and
            // the listener is never called.
            client.post(param.getContext(), param.getUrl(), getRequestParams(param), new AsyncHttpResponseHandler() {
                // Transport errors, timeouts and error responses from the server end here. The
                // library's error text is only logged; the listener always receives the same
                // resource string, so callers cannot tell the causes apart.
                @Override
                public void onFailure(Throwable throwable, String error) {
                    log.e("error:" + error + throwable.toString());
                    log.e("throwable" + throwable.toString());
                    listener.onFailure(context.getResources().getString(R.string.connet_host_fail));
                }

                // Only the raw body is passed on. Whether the request counts as a success is
                // decided inside processResult from the reply's own code or status field, not from
                // the HTTP status.
                @Override
                public void onSuccess(String result) {
                    log.e("++++++result");
                    processResult(param.getFlag(), listener, result);
                }
            });
        } else {
            // The offline path sends the same resource text as a transport failure and calls the
            // listener synchronously, before httpUtil returns.
            listener.onFailure(context.getResources().getString(R.string.connet_host_fail));
        }
    }


    /**
     * Follows httpUtil step by step but sends a GET: same ten-second timeout, same connectivity
     * check and the same resource text for offline and transport failures.
     */
    public void httpUtil_get(final RequestParam param, final OnResponseListener listener) {
        AsyncHttpClient client_get = new AsyncHttpClient();
        client_get.setTimeout(10 * 1000);
        final Context context = param.getContext();
        if (NetWorkUtil.isNetworkConnected(context)) {
            client_get.get(param.getContext(), param.getUrl(), getRequestParams_get(param), new AsyncHttpResponseHandler() {
                @Override
                public void onFailure(Throwable throwable, String error) {
                    log.e("error:" + error + throwable.toString());
                    log.e("throwable" + throwable.toString());
                    listener.onFailure(context.getResources().getString(R.string.connet_host_fail));
                }

                @Override
                public void onSuccess(String result) {
                    log.e("++++++result");
                    processResult_get(param.getFlag(), listener, result);
                }
            });
        } else {
            listener.onFailure(context.getResources().getString(R.string.connet_host_fail));
        }
    }

    /**
     * Description:根据图片的url路径获取相应的图片
     */
    public void getBitmap(final String url, final Context context, final OnResponseListener listener) {

        // The memory cache is checked on the calling thread. A hit calls onSuccess straight away,
        // before getBitmap returns, and never touches the pool or the Handler.
        Bitmap bitmap = MemoryCache.getInstance().getBitmapFromCache(url);
        log.i("MemoryCache:" + bitmap);
        if (bitmap == null) {
            // On a miss the rest runs on a pool thread, because the file cache does disk work and
            // the network path blocks. Every outcome from here comes back as a Handler message, so
            // the listener runs on the caller's thread for a memory hit and on the singleton's
            // Looper thread otherwise.
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    // The message and map filled here are used only by the offline and file-hit
                    // branches. In the network branch they are dropped, and networkGetBitmap
                    // builds and sends its own.
                    Message message = new Message();
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("object", listener);
                    // A file cache hit is not copied into the memory cache here, so later calls
                    // for the same url read the file cache again.
                    Bitmap bitmap = FileCache.getInstance().getImage(url);
                    log.i("FileCachec:" + bitmap);
                    if (bitmap == null) {
                        // Connectivity is checked on the pool thread, at the moment the task runs.
                        // A task that waited in the queue therefore sees the device's state at
                        // that moment, not at the time getBitmap was called.
                        if (NetWorkUtil.isNetworkConnected(context)) {
                            // networkGetBitmap runs on this same pool thread and posts its own
                            // message, so this branch sends nothing itself.
                            networkGetBitmap(url, context, listener);
                        } else {
                            message.what = FAIL;
                            hashMap.put("message", context.getResources().getString(R.string.connet_host_fail));
                            message.obj = hashMap;
                            handler.sendMessage(message);
                        }
                    } else {
                        message.what = SUCCESS;
                        hashMap.put("message", bitmap);
                        message.obj = hashMap;
                        handler.sendMessage(message);
                    }
                }
            });
        } else {
            listener.onSuccess(bitmap);
        }
    }

    /**
     * Description:根据url从网络上获取bitmap
     */
    private void networkGetBitmap(String url, Context context, OnResponseListener listener) {
        // Runs on a pool thread, never the main thread, because it blocks on the HTTP connection.
        // It downloads the whole body, decodes a scaled-down bitmap, stores it in both caches and
        // then posts SUCCESS with the Bitmap. An undecodable body, a status other than 200 or any
        // exception posts FAIL with a fixed text instead.
        Message message = new Message();
        // The listener travels inside the map under the key object so the callback can find it.
        // The message and map are made before the try so that every branch, including the catch,
        // can fill and send them.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("object", listener);
        // Declared outside the try so finally can disconnect it. It stays null when the URL cannot
        // be parsed or opened, which is why finally tests it.
        HttpURLConnection connection = null;
        try {
            URL imageUrl = new URL(url);//创建URL路径对象
            connection = (HttpURLConnection) imageUrl.openConnection();//打开连接
            connection.setRequestMethod("GET");//设置请求方法为GET
            // Only connecting is limited to 6000 ms. No read timeout is set here, so reading a
            // slow body keeps this pool thread busy for as long as the stream stays open.
            connection.setConnectTimeout(6000);//设置链接网络的超时时长为6秒
            // getResponseCode sends the request and waits for the status line. Any status other
            // than 200, for example 404 or 500, goes to the FAIL branch without reading the body.
            if (connection.getResponseCode() == 200)//设置获得服务器的响应状态码(200为成功状态码)
            {
                InputStream inputStream = connection.getInputStream();//获取连接得到的输入流
                // The whole body is kept in memory because BitmapFactory decodes it twice, once
                // for the size and once for the pixels; an input stream could be read only once.
                byte[] data = getByte(inputStream);//将输入流转为二进制字节来使用
                Bitmap bitmap;
                //----------通过option先读取图片的宽高和质量等信息，然后按照相应比例读取
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, the decoder returns null and only fills outWidth
                // and outHeight, so this pass allocates no pixel memory. A body the decoder cannot
                // read leaves both at -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                //缩放图片
                options.inSampleSize = PictureUtil.calculateInSampleSize(options, 480, 800);
                // Must be cleared before the second decode. Left true, that decode would again
                // return only the size, bitmap would be null and every image would go to the FAIL
                // branch.
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                //-------------
                if (bitmap != null)//若得到的bitmap不为空，则
                {
                    //将获取到的位图保存到内存中
                    MemoryCache.getInstance().addBitmapToCache(url, bitmap);
                    //将获取到的位图保存到sd卡
                    FileCache.getInstance().saveBmpToSd(bitmap, url);
                    log.i("获取图片成功");
                    // Both caches are written before the message is sent, so a listener that asks
                    // for the same url again is answered from memory without another download.
                    hashMap.put("message", bitmap);
                    message.what = SUCCESS;
                    message.obj = hashMap;
                    handler.sendMessage(message);
                } else//若从网络上获取图片得到的bitmap为空，则
                {
                    // Reached when the body came back with status 200 but the decoder could not
                    // turn it into an image.
                    hashMap.put("message", "下载图片失败");
                    message.what = FAIL;
                    message.obj = hashMap;
                    handler.sendMessage(message);
                }

            } else {
                hashMap.put("message", "下载图片失败");
                message.what = FAIL;
                message.obj = hashMap;
                handler.sendMessage(message);
            }

        } catch (Exception e) {
            // Malformed urls, connection and read errors, and exceptions from the decoder all end
            // here. The listener gets the same fixed text as in the other FAIL branches, so it
            // cannot tell these cases apart.
            hashMap.put("message", "下载图片失败");
            message.what = FAIL;
            message.obj = hashMap;
            handler.sendMessage(message);
            e.printStackTrace();
        } finally {
            // Runs on every path, after the message has already been sent, so the connection is
            // released even when reading or decoding throws.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Description:将输入流转为二进制字节来使用
     */
    private byte[] getByte(InputStream inputStream) throws Exception {
        // Copies the stream into memory in 1 KB chunks until read returns -1; an empty stream
        // gives a zero-length array. Both streams are closed here when the copy completes.
        byte[] buffer = new byte[1024];
        int len;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // read may fill fewer than 1024 bytes, so only the first len bytes of the buffer are
        // copied each time.
        while ((len = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, len);
        }
        byteArrayOutputStream.close();
        inputStream.close();
        return byteArrayOutputStream.toByteArray();
    }


    //读取视频流
    public String getVedio(String vedio_url) {
        // Downloads vedio_url into a fixed file and returns that file's path, or null when
        // anything fails. It blocks on the network and on file writes, so it has to be called off
        // the main thread. Every call writes the same vedio.mp4, so a second download replaces the
        // first, and two running at once write into one file.
        String vedio_path = null;
        OutputStream out = null;
        InputStream in = null;
        File path = new File(Constant.VEDIO_PATH);
        // mkdirs also creates missing parent folders. Its result is not checked, so a folder that
        // cannot be made shows up later as a FileNotFoundException from FileOutputStream, which
        // the catch turns into a null return.
        if (!path.exists()) {
            path.mkdirs();
        }
        File vedio_file = new File(path, "vedio.mp4");
        // Built by joining two strings, so it names the file written through vedio_file only when
        // VEDIO_PATH ends with a path separator.
        String file = Constant.VEDIO_PATH + "vedio.mp4";
        try {
            // The output file is opened, and emptied, before the connection is made. A failed
            // download therefore still leaves an empty or partial file behind.
            out = new FileOutputStream(vedio_file);
            URL url = new URL(vedio_url);
            HttpURLConnection httpConnect = (HttpURLConnection) url.openConnection();
            httpConnect.setDoInput(true);
            // No connect or read timeout is set on this connection, so the call waits as long as
            // the server keeps it open.
            httpConnect.connect();
            in = httpConnect.getInputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Set only after the loop reaches end of stream. An exception partway through leaves
            // the return value null even though some bytes were already written.
            vedio_path = file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even when the download stops midway.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return vedio_path;
    }

    /**
     * Maps one RequestParam to form fields by switching on its flag. Each case casts
     * param.getParams() to the class that flag expects, so the caller must pair them exactly; a
     * mismatch throws ClassCastException, and a null object throws NullPointerException in cases
     * that call a getter on it. Most cases put accessToken from the static
     * LoginActivity.accessToken_xin and mid from Constant.MID. Many also call the two-argument
     * overload to add the saved login's access_token and usid. Flag values must be distinct, since
     * two equal case labels would not compile.
     */
    private RequestParams getRequestParams(RequestParam param) {
        RequestParams requestParams = new RequestParams();
        int flag = param.getFlag();
        switch (flag) {

            // Here params is a bare String holding the phone number rather than an info object, so
            // a null params object is sent as a null mobile instead of throwing.
            case Constant.SEND_SMS://获取验证码
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                String tel_getcode = (String) param.getParams();
                requestParams.put("mobile", tel_getcode);
                requestParams.put("mid", Constant.MID);
                break;
            // Field names do not follow getter names: mobile is read from getInvite_mobile,
            // invite_mobile from getPtid and passwordConfirm from getP. The caller has to fill
            // RegisterInfo by that mapping. type is always sent as 1.
            case Constant.REGISTER://注册
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                RegisterInfo info_ri = (RegisterInfo) param.getParams();
                requestParams.put("type", "1");
                requestParams.put("mobile", info_ri.getInvite_mobile());
                requestParams.put("code", info_ri.getCode());
                requestParams.put("password", info_ri.getPassword());
                requestParams.put("invite_mobile", info_ri.getPtid());
                requestParams.put("passwordConfirm", info_ri.getP());
                requestParams.put("mid", Constant.MID);
                break;
            // The only case whose accessToken comes from the params object instead of the static
            // LoginActivity.accessToken_xin, so the caller decides which token goes out with the
            // credentials.
            case Constant.LOGIN://登录
                RegisterInfo info_login = (RegisterInfo) param.getParams();
                requestParams.put("mobile", info_login.getMobile());
                requestParams.put("password", info_login.getPassword());
                requestParams.put("accessToken", info_login.getAccessToken());
                requestParams.put("mid", Constant.MID);
                break;
            // Neither GET_USER_INFO nor the POS_INFO case below reads params, so param.getParams()
            // may be null for these two flags.
            case Constant.GET_USER_INFO:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.POS_INFO:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("mid", Constant.MID);
                break;
            // RATE_QUERY and USER_UPGRADE build the same two fields, with lfid read from a
            // RegisterInfo; only the flag, and so the model processResult uses for the reply,
            // differs.
            case Constant.RATE_QUERY:
                //获取汇率
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                RegisterInfo info_rate = (RegisterInfo) param.getParams();
                requestParams.put("lfid", info_rate.getLfid());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.USER_UPGRADE:
                //获取sn
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                RegisterInfo info_upgrade = (RegisterInfo) param.getParams();
                requestParams.put("lfid", info_upgrade.getLfid());
                requestParams.put("mid", Constant.MID);
                break;
            // Sends the logo and background values from getLogoURL and getBackgroundURL, while
            // EDIT_SHOP reads getLogo and getBackground. The two flags therefore need different
            // ShopInfo fields filled.
            case Constant.ADD_SHOP:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                ShopInfo info = (ShopInfo) param.getParams();
                requestParams.put("name", info.getName());
                requestParams.put("weixin", info.getWeixin());
                requestParams.put("logo", info.getLogoURL());
                requestParams.put("background", info.getBackgroundURL());
                requestParams.put("mid", Constant.MID);
                break;
            // gcid is read from getId here, while EDIT_GOOD reads gcid from getGcid and puts getId
            // into gid. The same GoodListInfo field is sent under a different key depending on the
            // flag.
            case Constant.ADD_GOODS:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                GoodListInfo infogood = (GoodListInfo) param.getParams();
                requestParams.put("name", infogood.getName());
                requestParams.put("desc", infogood.getDesc());
                requestParams.put("price", infogood.getPrice());
                requestParams.put("stock", infogood.getStock());
                requestParams.put("gcid", infogood.getId());
                requestParams.put("status", infogood.getStatus());
                requestParams.put("thumb", infogood.getThumb());
                requestParams.put("img", infogood.getImg());
                requestParams.put("mid", Constant.MID);
                break;
            // The scope comes from getType. The value all adds no scope field, me adds myshop with
            // 1, daili adds provider with 1, and any other value also adds nothing. getType must
            // not be null, since equals is called on it.
            case Constant.GET_GOODS:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                GoodListInfo info1 = (GoodListInfo) param.getParams();
                requestParams.put("status", info1.getStatus());
                requestParams.put("p", info1.getP());
                if (!info1.getType().equals("all")) {
                    if (info1.getType().equals("me")) {
                        requestParams.put("myshop", "1");
                    } else if (info1.getType().equals("daili")) {
                        requestParams.put("provider", "1");
                    }
                }
                requestParams.put("mid", Constant.MID);
                break;
            // This order list sends twid from the static LoginActivity.token and the page under
            // the key page, taken from getP, and does not call the login helper.
            case Constant.ORDER_QUERY://订单列表
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("twid", LoginActivity.token);
                Order_baseInfo info2 = (Order_baseInfo) param.getParams();
                requestParams.put("page", info2.getP());
                requestParams.put("mid", Constant.MID);
                break;
            // From here many cases call the two-argument getRequestParams right after accessToken.
            // That adds access_token and usid from the saved login, and adds nothing when no login
            // data is stored, so such a request then goes out without those two fields.
            case Constant.ORDER_DETAIL_INFO_QUERY:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Order_baseInfo info_of_gc = (Order_baseInfo) param.getParams();
                requestParams.put("sn", info_of_gc.getSn());
                requestParams.put("mid", Constant.MID);
                break;
            // money is sent as the caller's string without conversion, unlike the ORDER_MONEY_UP
            // flags below, which send whole cents.
            case Constant.CREATE_TO_PAY_ORDER:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Order_baseInfo info3 = (Order_baseInfo) param.getParams();
                requestParams.put("money", info3.getMoney());
                requestParams.put("message", info3.getMessage());
                requestParams.put("ptid", info3.getPtid());
                requestParams.put("name", info3.getName());
                requestParams.put("mid", Constant.MID);
                break;
            // status filters the list and p selects the page. processResult hands back only the
            // list inside data for this flag.
            case Constant.TO_PAY_ORDER_QUERY:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Order_baseInfo info_pay_list = (Order_baseInfo) param.getParams();
                requestParams.put("status", info_pay_list.getStatus());
                requestParams.put("p", info_pay_list.getP());
                requestParams.put("mid", Constant.MID);
                break;
            // Looks up one order by sn, like ORDER_DETAIL_INFO_QUERY, but processResult reads the
            // reply into OrderFtfInfo instead of OrderShopInfo.
            case Constant.TO_PAY_ORDER_DETAIL_QUERY:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Order_baseInfo info_refund = (Order_baseInfo) param.getParams();
                requestParams.put("sn", info_refund.getSn());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.ACCOUNT_BALANCE:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                IncomeInfo incomeInfo = (IncomeInfo) param.getParams();
                requestParams.put("type", incomeInfo.getType());
                requestParams.put("mid", Constant.MID);
                break;
            // Sends both ptid and ctid together with a status filter and page p; processResult
            // hands back only the list inside data.
            case Constant.CASH_OUT_BALANCE:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Account_cashInfo info4 = (Account_cashInfo) param.getParams();
                requestParams.put("ptid", info4.getPtid());
                requestParams.put("ctid", info4.getCtid());
                requestParams.put("status", info4.getStatus());
                requestParams.put("p", info4.getP());
                requestParams.put("mid", Constant.MID);
                break;
            // Same ptid and ctid as the listing flag, plus money as given by the caller. On
            // success the listener receives only the server's message text.
            case Constant.CASHOUT:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Account_cashInfo info_apply = (Account_cashInfo) param.getParams();
                requestParams.put("ptid", info_apply.getPtid());
                requestParams.put("ctid", info_apply.getCtid());
                requestParams.put("money", info_apply.getMoney());
                requestParams.put("mid", Constant.MID);
                break;
            // order_type is turned into its text form before it is put. The listener receives only
            // the server's message text whichever way the reply goes.
            case Constant.INTELLIGENT_AIR_PAYMENT:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                PayParams info_pay = (PayParams) param.getParams();
                requestParams.put("mobile", info_pay.getMobile());
                requestParams.put("order_sn", info_pay.getOrder_sn());
                requestParams.put("order_type", "" + info_pay.getOrder_type());
                requestParams.put("mid", Constant.MID);
                break;
            // Card fields follow their own mapping: credit_time is read from getCredit_year, name
            // from getCard_name and bank_code from getBank_id. The log call at the end of this
            // method prints only the URL, so none of these values reach the log from here.
            case Constant.REMOTE_PAYMENT:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                PayParams info_credit_pay = (PayParams) param.getParams();
                requestParams.put("mobile", info_credit_pay.getMobile());
                requestParams.put("order_sn", info_credit_pay.getOrder_sn());
                requestParams.put("order_type", "" + info_credit_pay.getOrder_type());
                requestParams.put("credit_no", info_credit_pay.getCredit_no());
                requestParams.put("credit_time", info_credit_pay.getCredit_year());
                requestParams.put("credit_cvv", info_credit_pay.getCredit_cvv());
                requestParams.put("card_no", info_credit_pay.getCard_no());
                requestParams.put("name", info_credit_pay.getCard_name());
                requestParams.put("bank_code", info_credit_pay.getBank_id());
                requestParams.put("mid", Constant.MID);
                break;
            // GET_PAYMETOD and GET_WITHDRAWAL_METHOD read no params object; only the token, the
            // login fields and mid are sent.
            case Constant.GET_PAYMETOD:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.GET_WITHDRAWAL_METHOD:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            // version_code comes from UpdataAppParams and os from AppConfig.OS. The reply is
            // handed on whole as a Shenji_all_Info.
            case Constant.UPDATA_APP://升级APP
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                UpdataAppParams updataAppParams = (UpdataAppParams) param.getParams();
                requestParams.put("version_code", updataAppParams.getVersion_code());
                requestParams.put("os", AppConfig.OS);
                requestParams.put("mid", Constant.MID);
                break;
            // RequestParams.put with a File sets up a multipart upload and throws
            // FileNotFoundException when the file is missing. That exception is caught and logged
            // here, so the request is still sent, just without the file field.
            case Constant.UPLOAD_FILE://上传文件
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                UploadFile uploadFileInfo = (UploadFile) param.getParams();
                requestParams.put("type", "" + uploadFileInfo.getType());
                requestParams.put("mid", Constant.MID);
                try {
                    requestParams.put("file", uploadFileInfo.getFile());
                } catch (FileNotFoundException e) {
                    log.e("上传的文件没有找到");
                    e.printStackTrace();
                }
                break;
            // No params object is read; the caller is identified only by the login fields the
            // helper adds.
            case Constant.LOWER_MERCHANT:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            // lfid and the page p both come from a RegisterInfo; the reply's list inside data is
            // what reaches the listener.
            case Constant.LOWER_MERCHANT_ACCOUNT:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                RegisterInfo lower_merchant = (RegisterInfo) param.getParams();
                requestParams.put("lfid", lower_merchant.getLfid());
                requestParams.put("p", lower_merchant.getP());
                requestParams.put("mid", Constant.MID);
                break;
            // As in REGISTER, mobile is read from getInvite_mobile, not from getMobile, so the
            // caller must fill that field.
            case Constant.RESET_PASSWORD:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                RegisterInfo info_reset = (RegisterInfo) param.getParams();
                requestParams.put("code", info_reset.getCode());
                requestParams.put("mobile", info_reset.getInvite_mobile());
                requestParams.put("password", info_reset.getPassword());
                requestParams.put("mid", Constant.MID);
                break;
            // Bank fields are mapped crosswise: bank_no is read from getBankcode, bank from
            // getBank_name, bank_code from getBank and usid from getId. The four photo fields
            // BankCardPhoto, IdCardPhoto, PersonPhoto and idCardBackPhoto come from getCard_front,
            // getCard__back, getCard_hand and getBank_hand, in that order.
            case Constant.IMPROVE_INFORMATION://完善个人信息接口
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                ImproveInformation infoimprove = (ImproveInformation) param.getParams();
                requestParams.put("card_no", infoimprove.getCard_no());
                requestParams.put("name", infoimprove.getName());
                requestParams.put("bank_no", infoimprove.getBankcode());
                requestParams.put("bank", infoimprove.getBank_name());
                requestParams.put("province", infoimprove.getProvince());
                requestParams.put("city", infoimprove.getCity());
                requestParams.put("bank_code", infoimprove.getBank());
                requestParams.put("usid", infoimprove.getId());
                requestParams.put("BankCardPhoto", infoimprove.getCard_front());
                requestParams.put("IdCardPhoto", infoimprove.getCard__back());
                requestParams.put("PersonPhoto", infoimprove.getCard_hand());
                requestParams.put("idCardBackPhoto", infoimprove.getBank_hand());
                requestParams.put("mid", Constant.MID);
                break;
            // GET_SHOP_INFORMATION, PURCHASE_GOODS and LEVEL_FREE read no params object and send
            // the same fields: token, login fields and mid.
            case Constant.GET_SHOP_INFORMATION:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.PURCHASE_GOODS:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.LEVEL_FREE:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            // Only the goods id is read from the GoodListInfo, sent as gid.
            case Constant.DELETE_GOOD:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                GoodListInfo info_delete_good = (GoodListInfo) param.getParams();
                requestParams.put("gid", info_delete_good.getId());
                requestParams.put("mid", Constant.MID);
                break;
            // Every editable field is sent again together with gid, so a field left unset on the
            // GoodListInfo is sent with whatever its getter returns.
            case Constant.EDIT_GOOD:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                GoodListInfo info_edit_good = (GoodListInfo) param.getParams();
                requestParams.put("gid", info_edit_good.getId());
                requestParams.put("img", info_edit_good.getImg());
                requestParams.put("name", info_edit_good.getName());
                requestParams.put("desc", info_edit_good.getDesc());
                requestParams.put("price", info_edit_good.getPrice());
                requestParams.put("stock", info_edit_good.getStock());
                requestParams.put("gcid", info_edit_good.getGcid());
                requestParams.put("status", info_edit_good.getStatus());
                requestParams.put("thumb", info_edit_good.getThumb());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.PUSH_MESSAGE:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            // usid is read from getType here and in GET_AD and the other FeedBack-based cases
            // below, so callers put that value into the type field of FeedBack.
            case Constant.FEEDBACK://意见反馈
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                FeedBack feedBack = (FeedBack) param.getParams();
                requestParams.put("content", feedBack.getContent());
                requestParams.put("mobile", feedBack.getMobile());
                requestParams.put("usid", feedBack.getType());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.EDIT_SHOP:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                ShopInfo edit_shop = (ShopInfo) param.getParams();
                requestParams.put("name", edit_shop.getName());
                requestParams.put("weixin", edit_shop.getWeixin());
                requestParams.put("logo", edit_shop.getLogo());
                requestParams.put("background", edit_shop.getBackground());
                requestParams.put("mid", Constant.MID);
                break;
            // Only skey is read from the ContentData; processResult hands back the reply's data
            // object unchanged.
            case Constant.GET_CONTENT:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                ContentData info_content = (ContentData) param.getParams();
                requestParams.put("skey", info_content.getSkey());
                requestParams.put("mid", Constant.MID);
                break;
            // GET_CASH and GET_COMM build identical fields, ctid and money, from an
            // Account_cashInfo, and both replies are reported as the server's message text.
            case Constant.GET_CASH:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Account_cashInfo info_tixian = (Account_cashInfo) param.getParams();
                requestParams.put("ctid", info_tixian.getCtid());
                requestParams.put("money", info_tixian.getMoney());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.GET_COMM:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Account_cashInfo info_tixian_ali = (Account_cashInfo) param.getParams();
                requestParams.put("ctid", info_tixian_ali.getCtid());
                requestParams.put("money", info_tixian_ali.getMoney());
                requestParams.put("mid", Constant.MID);
                break;
            // Sends no login fields, only usid from getType; the reply's data is what the listener
            // gets.
            case Constant.GET_AD:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                FeedBack info_ad = (FeedBack) param.getParams();
                requestParams.put("usid", info_ad.getType());
                requestParams.put("mid", Constant.MID);
                break;
            // Needs neither a params object nor login fields; only the token and mid are sent.
            case Constant.GET_BANK:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("mid", Constant.MID);
                break;
            // type is sent as given, and only when it equals register is yzm added, read from
            // getPtid. A null type throws at equals after mobile and type have already been put.
            case Constant.RESET_PASSWORD_MESSAGE://输入手机号获取验证码
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                RegisterInfo forgetpassword = (RegisterInfo) param.getParams();
                requestParams.put("mobile", forgetpassword.getMobile());
                requestParams.put("type", forgetpassword.getType());
                if (forgetpassword.getType().equals("register")) {
                    requestParams.put("yzm", forgetpassword.getPtid());
                }
                requestParams.put("mid", Constant.MID);
                break;
            // Reads no params object; processResult hands back the list inside data.
            case Constant.PROVIDER_SHOP:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            // ADD_PROVIDER_SHOP, DELETE_PROVIDER_SHOP and PROVIDER_INFO each take a bare String as
            // params and send it as upid; only the flag differs between them.
            case Constant.ADD_PROVIDER_SHOP:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                String upid_add = (String) param.getParams();
                requestParams.put("upid", upid_add);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.DELETE_PROVIDER_SHOP:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                String upid_tuiguang = (String) param.getParams();
                requestParams.put("upid", upid_tuiguang);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.PROVIDER_INFO:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                String upid_shouroutuiguang = (String) param.getParams();
                requestParams.put("upid", upid_shouroutuiguang);
                requestParams.put("mid", Constant.MID);
                break;
            // UPGRADE_DEPOSIT and EXPRESS_LIST read no params object and send only the token, the
            // login fields and mid.
            case Constant.UPGRADE_DEPOSIT:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.EXPRESS_LIST:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            // logistics and logistics_no come from a Logistics_noInfo. SEND below sends the same
            // pair plus an order sn, read from a sendInfo.
            case Constant.EXPRESS_INFO:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Logistics_noInfo onParam = (Logistics_noInfo) param.getParams();
                requestParams.put("logistics", onParam.getLogistics());
                requestParams.put("logistics_no", onParam.getLogistics_no());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.SEND:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                sendInfo sendinfo = (sendInfo) param.getParams();
                requestParams.put("sn", sendinfo.getSn());
                requestParams.put("logistics", sendinfo.getLogistics());
                requestParams.put("logistics_no", sendinfo.getLogistics_no());
                requestParams.put("mid", Constant.MID);
                break;
            // Page p is read from getPage here, not getP as in the goods and order lists; p_usid
            // and area_id come from the same LowUser.
            case Constant.LOW_USER:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                LowUser lowUser = (LowUser) param.getParams();
                requestParams.put("p_usid", lowUser.getP_usid());
                requestParams.put("area_id", lowUser.getArea_id());
                requestParams.put("p", lowUser.getPage());
                requestParams.put("mid", Constant.MID);
                break;
            // Same status and p as GET_GOODS but without scope fields or the login helper;
            // processResult reads the reply into the same GoodsInfo model.
            case Constant.GET_HotGOODS:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                GoodListInfo gInfo = (GoodListInfo) param.getParams();
                requestParams.put("status", gInfo.getStatus());
                requestParams.put("p", gInfo.getP());
                requestParams.put("mid", Constant.MID);
                break;
            // Sends only usid and three of the four photo fields; idCardBackPhoto is not part of
            // this variant.
            case Constant.IMPROVE_INFORMATION_xin:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                ImproveInformation infoimpro = (ImproveInformation) param.getParams();
                requestParams.put("usid", infoimpro.getId());
                requestParams.put("BankCardPhoto", infoimpro.getCard_front());
                requestParams.put("IdCardPhoto", infoimpro.getCard__back());
                requestParams.put("PersonPhoto", infoimpro.getCard_hand());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.GET_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                requestParams.put("mid", Constant.MID);
                break;
            // Only sn is read. processResult passes the ResultInfo itself on success, not any data
            // object.
            case Constant.ORDER_QUEREN:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                getRequestParams(param.getContext(), requestParams);
                Order_baseInfo info_order_shop = (Order_baseInfo) param.getParams();
                requestParams.put("sn", info_order_shop.getSn());
                requestParams.put("mid", Constant.MID);
                break;
            // LOGIN_desk, TIANSQ and TIANSQ_huoqu send the same accessToken, twid from the static
            // LoginActivity.token and mid, and read no params; only the reply model differs.
            case Constant.LOGIN_desk:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("twid", LoginActivity.token);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.TIANSQ:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("twid", LoginActivity.token);
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.TIANSQ_huoqu:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("twid", LoginActivity.token);
                requestParams.put("mid", Constant.MID);
                break;
            // price is sent as the caller's value with no conversion to cents; tel, name, number
            // and bank come from the same Tixianinfo_up.
            case Constant.TIANSQ_UP:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Tixianinfo_up info_tixian_new = (Tixianinfo_up) param.getParams();
                requestParams.put("twid", LoginActivity.token);
                requestParams.put("tel", info_tixian_new.getTel());
                requestParams.put("name", info_tixian_new.getName());
                requestParams.put("number", info_tixian_new.getNumber());
                requestParams.put("bank", info_tixian_new.getBank());
                requestParams.put("price", info_tixian_new.getPrice());
                requestParams.put("mid", Constant.MID);
                break;
            // TIAN_JL, XIAJI_FX and YONJIN_JL read page from a Tixianinfo_jilu and send identical
            // fields; the flag alone selects the reply model.
            case Constant.TIAN_JL:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Tixianinfo_jilu info_tixian_jilu = (Tixianinfo_jilu) param.getParams();
                requestParams.put("twid", LoginActivity.token);
                requestParams.put("page", info_tixian_jilu.getPage());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.XIAJI_FX:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Tixianinfo_jilu info_tixian_fenxiao = (Tixianinfo_jilu) param.getParams();
                requestParams.put("twid", LoginActivity.token);
                requestParams.put("page", info_tixian_fenxiao.getPage());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.YONJIN_JL:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Tixianinfo_jilu info_yonjin_jilu = (Tixianinfo_jilu) param.getParams();
                requestParams.put("twid", LoginActivity.token);
                requestParams.put("page", info_yonjin_jilu.getPage());
                requestParams.put("mid", Constant.MID);
                break;
            // The three filtered order flags build the same fields. Which orders come back depends
            // only on the paid and sent values the caller puts into Order_baseInfo, and all three
            // replies are read into Order_all_Info.
            case Constant.ORDER_QUERY_nopaid:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("twid", LoginActivity.token);
                Order_baseInfo order_baseInfo_nopaid = (Order_baseInfo) param.getParams();
                requestParams.put("page", order_baseInfo_nopaid.getP());
                requestParams.put("paid", order_baseInfo_nopaid.getPaid());
                requestParams.put("sent", order_baseInfo_nopaid.getSent());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.ORDER_QUERY_nofahuo:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("twid", LoginActivity.token);
                Order_baseInfo order_baseInfo_nofahuo = (Order_baseInfo) param.getParams();
                requestParams.put("page", order_baseInfo_nofahuo.getP());
                requestParams.put("paid", order_baseInfo_nofahuo.getPaid());
                requestParams.put("sent", order_baseInfo_nofahuo.getSent());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.ORDER_QUERY_fahuo:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("twid", LoginActivity.token);
                Order_baseInfo order_baseInfo_fahuo = (Order_baseInfo) param.getParams();
                requestParams.put("page", order_baseInfo_fahuo.getP());
                requestParams.put("paid", order_baseInfo_fahuo.getPaid());
                requestParams.put("sent", order_baseInfo_fahuo.getSent());
                requestParams.put("mid", Constant.MID);
                break;
            // Page p comes from a Tixianinfo_jilu; no login helper is called, so only the static
            // token identifies the caller.
            case Constant.PUSH_MESSAGE_new:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("p", ((Tixianinfo_jilu) param.getParams()).getPage());
                requestParams.put("mid", Constant.MID);
                break;
            // usid comes from getType of a FeedBack; the reply is handed on whole as a
            // Get_message_Info.
            case Constant.GET_MESSAGE_new:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            // getPay_type chooses the extra fields: 0 adds fixed mcc and source values, 2 adds
            // type 1, and any other value adds type 2. usid is read from getPaid, and money goes
            // out unconverted, unlike ORDER_MONEY_UP. A null pay type throws at the first equals.
            case Constant.ORDER_MONEY_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo order_zhifu = (Order_baseInfo) param.getParams();
                if (order_zhifu.getPay_type().equals("0")) {
                    requestParams.put("mcc", "5311");
                    requestParams.put("source", "B");
                } else if (order_zhifu.getPay_type().equals("2")) {
                    requestParams.put("type", "1");
                } else {
                    requestParams.put("type", "2");
                }
                requestParams.put("usid", order_zhifu.getPaid());
                requestParams.put("money", order_zhifu.getMoney());
                requestParams.put("mid", Constant.MID);
                break;
            // usid is read from getPaid, as in the other Order_baseInfo payment flags below.
            case Constant.ORDER_MONEY_UP:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo order_zhifu_xin = (Order_baseInfo) param.getParams();
                requestParams.put("usid", order_zhifu_xin.getPaid());
                // Turns money into amount in whole cents. The string is parsed as a double,
                // multiplied by 100 and rounded, so "12.5" is sent as "1250" and "1.13" as "113". A
                // null or non-numeric money throws before any request goes out. Flags 844 and 871
                // compute amount the same way.
                requestParams.put("amount", Math.round(Double.parseDouble(order_zhifu_xin.getMoney()) * 100) + "");
                requestParams.put("mid", Constant.MID);
                break;
            // Sends an existing order sn with usid instead of an amount.
            case Constant.ORDER_MONEY_ZHIFUBAO:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo order_shengji_zhifubao = (Order_baseInfo) param.getParams();
                requestParams.put("usid", order_shengji_zhifubao.getPaid());
                requestParams.put("sn", order_shengji_zhifubao.getSn());
                requestParams.put("mid", Constant.MID);
                break;
            // Text-only variant: the same bank and identity fields as IMPROVE_INFORMATION with no
            // photos, plus error_status read from getError.
            case Constant.IMPROVE_INFORMATION_wenben://完善个人信息接口  错误提交
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                ImproveInformation informations = (ImproveInformation) param.getParams();
                requestParams.put("card_no", informations.getCard_no());
                requestParams.put("name", informations.getName());
                requestParams.put("bank_no", informations.getBankcode());
                requestParams.put("bank", informations.getBank_name());
                requestParams.put("province", informations.getProvince());
                requestParams.put("city", informations.getCity());
                requestParams.put("bank_code", informations.getBank());
                requestParams.put("usid", informations.getId());
                requestParams.put("error_status", informations.getError());
                requestParams.put("mid", Constant.MID);
                break;
            // Combines both variants above: all text fields, all four photos and error_status.
            // Putting error_status after mid changes nothing, since fields are stored by key.
            case Constant.IMPROVE_INFORMATION_all://完善个人信息接口  上传所有
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                ImproveInformation infoall = (ImproveInformation) param.getParams();
                requestParams.put("card_no", infoall.getCard_no());
                requestParams.put("name", infoall.getName());
                requestParams.put("bank_no", infoall.getBankcode());
                requestParams.put("bank", infoall.getBank_name());
                requestParams.put("province", infoall.getProvince());
                requestParams.put("city", infoall.getCity());
                requestParams.put("bank_code", infoall.getBank());
                requestParams.put("usid", infoall.getId());
                requestParams.put("BankCardPhoto", infoall.getCard_front());
                requestParams.put("IdCardPhoto", infoall.getCard__back());
                requestParams.put("PersonPhoto", infoall.getCard_hand());
                requestParams.put("idCardBackPhoto", infoall.getBank_hand());
                requestParams.put("mid", Constant.MID);
                requestParams.put("error_status", infoall.getError());
                break;
            // usid comes from getUsid and to from getToid of a Shengji_up_Info; the reply is
            // handed on whole as Shengji_old.
            case Constant.SHENG_JI_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Shengji_up_Info info_getshenji_old = (Shengji_up_Info) param.getParams();
                requestParams.put("usid", info_getshenji_old.getUsid());
                requestParams.put("to", info_getshenji_old.getToid());
                requestParams.put("mid", Constant.MID);
                break;
            // Only usid, read from getPaid, is sent; XIAJIXINXI_TWO below adds page p from
            // getPage_new to the same usid.
            case Constant.XIAJIXINXI:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((Order_baseInfo) param.getParams()).getPaid());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.XIAJIXINXI_TWO:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_xiaji_fenxiao = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_xiaji_fenxiao.getPaid());
                requestParams.put("p", info_xiaji_fenxiao.getPage_new());
                requestParams.put("mid", Constant.MID);
                break;
            // usid comes from getId of a Tixianinfo_jilu here, while the other Tixianinfo_jilu
            // cases read its page instead.
            case Constant.ZHANGDAN_TWO:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((Tixianinfo_jilu) param.getParams()).getId());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.GET_MESSAGE_web_new:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("mid", Constant.MID);
                break;
            // Only the phone number from getMobile is sent, without the type or yzm fields of
            // RESET_PASSWORD_MESSAGE.
            case Constant.RESET_PASSWORD_MESSAGE_new:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("mobile", ((RegisterInfo) param.getParams()).getMobile());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.TUISONG_MESSAGE_new:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("mid", Constant.MID);
                break;
            // Needs no params; only the token and mid are sent, and the reply is handed on whole
            // as Getcity_message_Info.
            case Constant.GET_CITY_MESSAGE_new://城市信息
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("mid", Constant.MID);
                log.e("----1city+++");
                break;
            // card_no and cityid are read from a RegisterInfo; the reply is handed on whole as
            // Getzhihang_message_Info.
            case Constant.GET_ZHIHANG_MESSAGE_new://支行信息
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                RegisterInfo info_zhihang = (RegisterInfo) param.getParams();
                requestParams.put("card_no", info_zhihang.getCard_no());
                requestParams.put("cityid", info_zhihang.getCityid());
                requestParams.put("mid", Constant.MID);
                break;
            // From here many list flags read usid from getPaid and page p from getPage_new of an
            // Order_baseInfo; this one adds a status filter.
            case Constant.SHOUKUAN_DEL:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_shoukuan = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_shoukuan.getPaid());
                requestParams.put("p", info_shoukuan.getPage_new());
                requestParams.put("status", info_shoukuan.getStatus());
                requestParams.put("mid", Constant.MID);
                break;
            // Adds type from getPay_type. FENRUN_DEL_guding below sends that same getter under
            // is_fix_qrcode instead, and processResult reads both replies into Fenrundel_msg_Info.
            case Constant.FENRUN_DEL:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_fenrun1 = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_fenrun1.getPaid());
                requestParams.put("p", info_fenrun1.getPage_new());
                requestParams.put("type", info_fenrun1.getPay_type());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.TIXIAN_DEL_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_tixian_fenrun = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_tixian_fenrun.getPaid());
                requestParams.put("p", info_tixian_fenrun.getPage_new());
                requestParams.put("mid", Constant.MID);
                break;
            // amount is read from getContent and sent as is, with no conversion to cents; usid
            // comes from getType of the same FeedBack.
            case Constant.TIXIAN_JIEKOU_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                FeedBack info_GET_MSG_money_TIXIAN = (FeedBack) param.getParams();
                requestParams.put("usid", info_GET_MSG_money_TIXIAN.getType());
                requestParams.put("amount", info_GET_MSG_money_TIXIAN.getContent());
                requestParams.put("mid", Constant.MID);
                break;
            // lvid is read from getPtid, alongside usid from getPaid and page p from getPage_new.
            case Constant.HUOQU_XIAJI_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_GET_xiajia = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_GET_xiajia.getPaid());
                requestParams.put("lvid", info_GET_xiajia.getPtid());
                requestParams.put("p", info_GET_xiajia.getPage_new());
                requestParams.put("mid", Constant.MID);
                break;
            // HUOQU_DENGJIXIN_NEW, GET_QIANBAO_MESSAGE and several later flags each send only
            // usid, read from getType of a FeedBack.
            case Constant.HUOQU_DENGJIXIN_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.GET_QIANBAO_MESSAGE:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            // Unlike the other photo cases, usid comes from the static LoginActivity.user_id, so
            // this flag needs no id inside the ImproveInformation.
            case Constant.UPLOAD_FILE_add://修改证件
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                ImproveInformation info_zhifubao_xinzheng = (ImproveInformation) param.getParams();
                requestParams.put("BankCardPhoto", info_zhifubao_xinzheng.getCard_front());
                requestParams.put("IdCardPhoto", info_zhifubao_xinzheng.getCard__back());
                requestParams.put("PersonPhoto", info_zhifubao_xinzheng.getCard_hand());
                requestParams.put("idCardBackPhoto", info_zhifubao_xinzheng.getBank_hand());
                requestParams.put("usid", LoginActivity.user_id);
                requestParams.put("mid", Constant.MID);
                break;
            // Uses a Fenruninfo_jilu: usid from getId and p from getPage.
            case Constant.FENRUNXIN_ONE:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Fenruninfo_jilu info_fenrun = (Fenruninfo_jilu) param.getParams();
                requestParams.put("usid", info_fenrun.getId());
                requestParams.put("p", info_fenrun.getPage());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.ZIDONG_SHENGJI_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            // The only case shown that sends no mid; account and key come from a TokenInfo.
            case Constant.GET_TOKEN://获取token
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                TokenInfo info_token = (TokenInfo) param.getParams();
                requestParams.put("account", info_token.getAccount());
                requestParams.put("key", info_token.getKey());
                break;
            // Reuses ImproveInformation fields for other values: FixQrcodePhoto is read from
            // getCard_front and shopname from getBank_name.
            case Constant.UP_MENDIN_MESS:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                ImproveInformation upmeninfo = (ImproveInformation) param.getParams();
                requestParams.put("usid", upmeninfo.getId());
                requestParams.put("FixQrcodePhoto", upmeninfo.getCard_front());
                requestParams.put("shopname", upmeninfo.getBank_name());
                requestParams.put("mid", Constant.MID);
                break;
            // GET_ZHANGHUYUE_KUAIJIE and TIXIAN_ZHANGHUYUE_KUAIJIE send identical fields and are
            // read into the same reply model, so only the URL the caller sets separates them.
            case Constant.GET_ZHANGHUYUE_KUAIJIE:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.TIXIAN_ZHANGHUYUE_KUAIJIE:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.GET_MENDIAN_STATIC:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            // Only usid is sent, with no amount; the reply uses zhifubaodownInfo_two.
            case Constant.ORDER_MONEY_UP_two:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((Order_baseInfo) param.getParams()).getPaid());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.GET_QIANBAO_MESSAGE_pic:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            // order_type is read from getPay_type and upgrade_id from getToid. amount uses the
            // same cents conversion as ORDER_MONEY_UP, so a money value of 99.9 is sent as 9990.
            case Constant.ORDER_MONEY_UP_sj:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_shanghu_shengji = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_shanghu_shengji.getPaid());
                requestParams.put("order_type", info_shanghu_shengji.getPay_type());
                requestParams.put("upgrade_id", info_shanghu_shengji.getToid());
                requestParams.put("amount", Math.round(Double.parseDouble(info_shanghu_shengji.getMoney()) * 100) + "");
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.ZIDONG_SHENGJI_xuyao_NEW:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            // Needs no params; only the token and mid are sent.
            case Constant.GET_XINWEN_YUAN:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("mid", Constant.MID);
                break;
            // Same usid and page as FENRUN_DEL, but getPay_type is sent under is_fix_qrcode.
            case Constant.FENRUN_DEL_guding:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_menfeng = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_menfeng.getPaid());
                requestParams.put("p", info_menfeng.getPage_new());
                requestParams.put("is_fix_qrcode", info_menfeng.getPay_type());
                requestParams.put("mid", Constant.MID);
                break;
            case Constant.GET_QIANBAO_MESSAGE_two:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                requestParams.put("usid", ((FeedBack) param.getParams()).getType());
                requestParams.put("mid", Constant.MID);
                break;
            // Same usid and page fields as the other Order_baseInfo list flags; the reply is read
            // into Xinwen_shuju_msg_Info.
            case Constant.GET_XINWEN_SHUJU:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_fenrun_xin = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_fenrun_xin.getPaid());
                requestParams.put("p", info_fenrun_xin.getPage_new());
                requestParams.put("mid", Constant.MID);
                break;
            // Same fields and cents conversion as ORDER_MONEY_UP; only the reply model differs,
            // KuaijiezhifubaodownInfo instead of zhifubaodownInfo.
            case Constant.ORDER_MONEY_UP_kuaijie:
                requestParams.put("accessToken", LoginActivity.accessToken_xin);
                Order_baseInfo info_kuaijie = (Order_baseInfo) param.getParams();
                requestParams.put("usid", info_kuaijie.getPaid());
                requestParams.put("amount", Math.round(Double.parseDouble(info_kuaijie.getMoney()) * 100) + "");
                requestParams.put("mid", Constant.MID);
                break;
            // A flag with no case here, such as GET_GOODSME, is sent with no fields at all.
            default:
                break;
        }
        // 参数中含有密码、卡号和令牌，只记录地址
        log.e("url=" + param.getUrl());
        return requestParams;
    }

    private RequestParams getRequestParams_get(RequestParam param) {
        RequestParams requestParams = new RequestParams();
        log.e("url=" + param.getUrl() + "&" + requestParams.toString());
        return requestParams;
    }

    /**
     * Turns a reply body into one listener call chosen by flag. Each case parses result with Gson
     * into its own model, then tests a success marker. Most cases use result.code equal to 10000
     * and pass result.msg to onFailure otherwise; the order and withdrawal-record flags read a
     * top-level status and treat 200 as success. Gson throws on text that is not JSON, and that
     * exception leaves this method without a listener call. A flag with no case returns without
     * calling the listener.
     */
    private void processResult(int flag, final OnResponseListener listener, String result) {
        log.e("^^^^^处理了1");
        // A new Gson is built for each reply; it keeps no state between calls.
        Gson gson = new Gson();
        // type and resultInfo are scratch variables. Each case that uses them sets them first, so
        // no value carries from one case into another.
        Type type = null;
        ResultInfo resultInfo = null;
        log.e("^^^^^处理了2");
        switch (flag) {

            // On success the listener gets the server's message text, a String, not a model
            // object; on failure it gets the same field.
            case Constant.SEND_SMS: {//获取验证码
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_getcode = gson.fromJson(result, type);
                if (info_getcode.getResult().getCode() == 10000) {
                    listener.onSuccess(info_getcode.getResult().getMsg());
                } else {
                    listener.onFailure(info_getcode.getResult().getMsg());
                }

            }
            break;
            // The whole LoginInfo_dfb goes to onSuccess, so the caller can read both its result
            // and its data.
            case Constant.REGISTER: {//注册
                type = new TypeToken<LoginInfo_dfb>() {
                }.getType();
                LoginInfo_dfb info_register_dfb = gson.fromJson(result, type);
                ResultInfo result_info = info_register_dfb.getResult();
                if (result_info.getCode() == 10000) {
                    listener.onSuccess(info_register_dfb);
                } else {
                    listener.onFailure(result_info.getMsg());
                }
            }
            break;
            // The whole LoginInfo_old is passed on. 10000 is the only success code; any other
            // code, such as 10001, reports msg through onFailure.
            case Constant.LOGIN: {//登录
                log.e("^^^-----+++login");
                type = new TypeToken<LoginInfo_old>() {
                }.getType();
                LoginInfo_old infoLogin = gson.fromJson(result, type);
                if (infoLogin.getResult().getCode() == 10000) {
                    listener.onSuccess(infoLogin);
                } else {
                    listener.onFailure(infoLogin.getResult().getMsg());
                }
            }
            break;
            // Only data is passed on success, so the listener never sees the result block; on
            // failure it gets msg, which is also logged.
            case Constant.GET_USER_INFO: {
                type = new TypeToken<Account_Info>() {
                }.getType();
                Account_Info info_ui = gson.fromJson(result, type);
                resultInfo = info_ui.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("Account_Info");
                    listener.onSuccess(info_ui.getData());
                } else {
                    log.e("Account_Info:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // POS_INFO, RATE_QUERY and many later cases share one pattern: parse, test code 10000,
            // then pass data or report msg. They differ in the model class and in whether data or
            // the list inside data is handed on.
            case Constant.POS_INFO: {
                type = new TypeToken<RelationInfo>() {
                }.getType();
                RelationInfo info_ri = gson.fromJson(result, type);
                resultInfo = info_ri.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + info_ri.getData());
                    listener.onSuccess(info_ri.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            case Constant.RATE_QUERY: {
                type = new TypeToken<RateInfo>() {
                }.getType();
                RateInfo rateInfo = gson.fromJson(result, type);
                resultInfo = rateInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + rateInfo.getData());
                    listener.onSuccess(rateInfo.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // Hands on only the sn string from data, not the UpgradeInfo or its data object.
            case Constant.USER_UPGRADE: {
                type = new TypeToken<UpgradeInfo>() {
                }.getType();
                UpgradeInfo upgradeInfo = gson.fromJson(result, type);
                resultInfo = upgradeInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + upgradeInfo.getData().getSn());
                    listener.onSuccess(upgradeInfo.getData().getSn());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // Success is reported with a fixed text, not the server's message, which is only
            // logged.
            case Constant.ADD_SHOP: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_mendian = gson.fromJson(result, type);
                if (info_mendian.getResult().getCode() == 10000) {
                    log.i("添加店铺成功" + info_mendian.getResult().getMsg());
                    listener.onSuccess("创建成功");

                } else {
                    listener.onFailure(info_mendian.getResult().getMsg());
                    log.i("添加店铺失败" + info_mendian.getResult().getMsg());
                }
            }
            break;
            // Success sends a fixed text; the server's message is used only on failure.
            case Constant.ADD_GOODS: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_shangpin = gson.fromJson(result, type);
                if (info_shangpin.getResult().getCode() == 10000) {
                    listener.onSuccess("添加成功");

                } else {
                    listener.onFailure(info_shangpin.getResult().getMsg());
                }
            }
            break;
            // GET_GOODS, GET_HotGOODS and GET_GOODSME all parse GoodsInfo and pass its data on, so
            // the listener receives the same class for all three.
            case Constant.GET_GOODS: {
                type = new TypeToken<GoodsInfo>() {
                }.getType();
                GoodsInfo goodsInfo = gson.fromJson(result, type);
                resultInfo = goodsInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + goodsInfo.getData());
                    listener.onSuccess(goodsInfo.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // This reply has no result block: status 200 marks success and msg sits at the top
            // level. The whole Order_all_Info is passed on, as for the three filtered order flags.
            case Constant.ORDER_QUERY: {
                log.e("++++all" + result.toString());
                type = new TypeToken<Order_all_Info>() {
                }.getType();
                Order_all_Info order_all_Info = gson.fromJson(result, type);
                int order_all_status = order_all_Info.getStatus();
                if (order_all_status == 200) {
                    listener.onSuccess(order_all_Info);
                } else {
                    listener.onFailure(order_all_Info.getMsg());
                }
            }
            break;
            case Constant.ORDER_DETAIL_INFO_QUERY: {
                type = new TypeToken<OrderShopInfo>() {
                }.getType();
                OrderShopInfo orderShopInfo = gson.fromJson(result, type);
                resultInfo = orderShopInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + orderShopInfo.getData());
                    listener.onSuccess(orderShopInfo.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // The data of the AddOrderFTFInfo is what the caller gets back on success.
            case Constant.CREATE_TO_PAY_ORDER: {
                type = new TypeToken<AddOrderFTFInfo>() {
                }.getType();
                AddOrderFTFInfo addOrderFTFInfo = gson.fromJson(result, type);
                resultInfo = addOrderFTFInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + addOrderFTFInfo.getData());
                    listener.onSuccess(addOrderFTFInfo.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }

            }
            break;
            // Only the list inside data reaches the listener, not the OrderListInfo or its data
            // object.
            case Constant.TO_PAY_ORDER_QUERY: {
                type = new TypeToken<OrderListInfo>() {
                }.getType();
                OrderListInfo orderListInfo = gson.fromJson(result, type);
                resultInfo = orderListInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    listener.onSuccess(orderListInfo.getData().getList());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }

            }
            break;
            case Constant.TO_PAY_ORDER_DETAIL_QUERY: {
                type = new TypeToken<OrderFtfInfo>() {
                }.getType();
                OrderFtfInfo orderFtfInfo = gson.fromJson(result, type);
                resultInfo = orderFtfInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + orderFtfInfo.getData());
                    listener.onSuccess(orderFtfInfo.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }

            }
            break;
            // Only the list inside data is passed on, so the listener receives a list for this
            // flag.
            case Constant.CASH_OUT_BALANCE: {
                type = new TypeToken<CashListInfo>() {
                }.getType();
                CashListInfo cashListInfo = gson.fromJson(result, type);
                resultInfo = cashListInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    listener.onSuccess(cashListInfo.getData().getList());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }

            }
            break;
            // CASHOUT, INTELLIGENT_AIR_PAYMENT, REMOTE_PAYMENT and the other RcodeInfo flags pass
            // msg both ways, so the listener gets a String in onSuccess and must not cast it to a
            // model.
            case Constant.CASHOUT: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_apply_cash = gson.fromJson(result, type);
                if (info_apply_cash.getResult().getCode() == 10000) {
                    listener.onSuccess(info_apply_cash.getResult().getMsg());

                } else {
                    listener.onFailure(info_apply_cash.getResult().getMsg());
                }

            }
            break;
            case Constant.INTELLIGENT_AIR_PAYMENT: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_ftf = gson.fromJson(result, type);
                if (info_ftf.getResult().getCode() == 10000) {
                    listener.onSuccess(info_ftf.getResult().getMsg());
                } else {

                    listener.onFailure(info_ftf.getResult().getMsg());
                }
            }
            break;
            case Constant.REMOTE_PAYMENT: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_credit_pay = gson.fromJson(result, type);
                if (info_credit_pay.getResult().getCode() == 10000) {
                    listener.onSuccess(info_credit_pay.getResult().getMsg());
                } else {

                    listener.onFailure(info_credit_pay.getResult().getMsg());
                }
            }
            break;
            // The log prints data, but the list inside data is what reaches the listener.
            case Constant.GET_PAYMETOD: {
                type = new TypeToken<PayInfo>() {
                }.getType();
                PayInfo payInfo = gson.fromJson(result, type);
                resultInfo = payInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + payInfo.getData());
                    listener.onSuccess(payInfo.getData().getList());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            case Constant.GET_WITHDRAWAL_METHOD: {
                type = new TypeToken<CashInfo>() {
                }.getType();
                CashInfo cashInfo = gson.fromJson(result, type);
                resultInfo = cashInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + cashInfo.getData());
                    listener.onSuccess(cashInfo.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }

            }
            break;
            // The reply is printed to standard output as well as to the log, and the full
            // Shenji_all_Info is passed on so the caller can read its result and data.
            case Constant.UPDATA_APP: {
                log.e("^^^^^^pai" + result.toString());
                type = new TypeToken<Shenji_all_Info>() {
                }.getType();
                Shenji_all_Info shenji_Info = gson.fromJson(result, type);
                System.out.println("++++++" + shenji_Info.toString());
                int code_sj = shenji_Info.getResult().getCode();
                if (code_sj == 10000) {
                    listener.onSuccess(shenji_Info);
                } else {
                    listener.onFailure(shenji_Info.getResult().getMsg());
                }
            }
            break;
            //上传文件
            case Constant.UPLOAD_FILE: {
                // On success the FileInfo's data goes to the listener, which UPLOAD_FILE_add
                // handles differently by passing its whole model.
                type = new TypeToken<FileInfo>() {
                }.getType();
                FileInfo fileInfo = gson.fromJson(result, type);
                resultInfo = fileInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.i("上传文件成功:" + fileInfo.getData());
                    listener.onSuccess(fileInfo.getData());
                } else {
                    log.e("上传文件失败:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;

            // LOWER_MERCHANT and LOWER_MERCHANT_ACCOUNT parse different models, but each hands on
            // the list inside data.
            case Constant.LOWER_MERCHANT: {
                type = new TypeToken<RelationData>() {
                }.getType();
                RelationData relationData = gson.fromJson(result, type);
                resultInfo = relationData.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + relationData.getData().getList());
                    listener.onSuccess(relationData.getData().getList());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            case Constant.LOWER_MERCHANT_ACCOUNT: {
                type = new TypeToken<LowerMerchantInfo>() {
                }.getType();
                LowerMerchantInfo lowerMerchantInfo = gson.fromJson(result, type);
                resultInfo = lowerMerchantInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + lowerMerchantInfo.getData().getList());
                    listener.onSuccess(lowerMerchantInfo.getData().getList());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;

            // Success gives a fixed text; the YanzhengInfo_old model is also used for
            // RESET_PASSWORD_MESSAGE_new, where msg is passed instead.
            case Constant.RESET_PASSWORD: {
                log.e("^^^^^^777" + result.toString());
                type = new TypeToken<YanzhengInfo_old>() {
                }.getType();
                YanzhengInfo_old info_register_zhaohui = gson.fromJson(result, type);
                if (info_register_zhaohui.getResult().getCode() == 10000) {
                    listener.onSuccess("重置成功");
                } else {
                    listener.onFailure(info_register_zhaohui.getResult().getMsg());
                }
            }
            break;
            // The IMPROVE_INFORMATION flags all read the reply as LoginInfo_old, the same model as
            // LOGIN, and pass the whole object on.
            case Constant.IMPROVE_INFORMATION: {
                log.e("------------wanshan");
                type = new TypeToken<LoginInfo_old>() {
                }.getType();
                LoginInfo_old userinfo = gson.fromJson(result, type);
                resultInfo = userinfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.i("login_success");
                    listener.onSuccess(userinfo);
                } else {
                    log.i("login_failure:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // The Shop model's data is passed on; the extra log lines only mark entry and success.
            case Constant.GET_SHOP_INFORMATION: {
                log.e("*************");
                type = new TypeToken<Shop>() {
                }.getType();
                Shop shop = gson.fromJson(result, type);
                resultInfo = shop.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("2*************");
                    log.e("doRelation:" + shop.getData());
                    listener.onSuccess(shop.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // Only the list inside data reaches the listener.
            case Constant.LEVEL_FREE: {
                type = new TypeToken<Level_free>() {
                }.getType();
                Level_free level_free = gson.fromJson(result, type);
                resultInfo = level_free.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + level_free.getData().getList());
                    listener.onSuccess(level_free.getData().getList());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            case Constant.DELETE_GOOD: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_delete_good = gson.fromJson(result, type);
                if (info_delete_good.getResult().getCode() == 10000) {
                    listener.onSuccess(info_delete_good.getResult().getMsg());
                } else {

                    listener.onFailure(info_delete_good.getResult().getMsg());
                }
            }
            break;
            case Constant.EDIT_GOOD: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_edit_good = gson.fromJson(result, type);
                if (info_edit_good.getResult().getCode() == 10000) {
                    listener.onSuccess(info_edit_good.getResult().getMsg());
                } else {

                    listener.onFailure(info_edit_good.getResult().getMsg());
                }
            }
            break;
            // The code is copied into a local before the test; success and failure both pass msg.
            case Constant.FEEDBACK: {
                log.e("++++pps" + result.toString());
                type = new TypeToken<FankuiInfo>() {
                }.getType();
                FankuiInfo fankuiInfo = gson.fromJson(result, type);
                int status_fankui = fankuiInfo.getResult().getCode();
                if (status_fankui == 10000) {
                    listener.onSuccess(fankuiInfo.getResult().getMsg());
                } else {
                    listener.onFailure(fankuiInfo.getResult().getMsg());
                }
            }
            break;
            case Constant.EDIT_SHOP: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_edit_shop = gson.fromJson(result, type);
                if (info_edit_shop.getResult().getCode() == 10000) {
                    listener.onSuccess(info_edit_shop.getResult().getMsg());
                } else {
                    listener.onFailure(info_edit_shop.getResult().getMsg());
                }
            }
            break;
            // The ContentInfo's data object is passed on unchanged.
            case Constant.GET_CONTENT: {
                type = new TypeToken<ContentInfo>() {
                }.getType();
                ContentInfo content_info = gson.fromJson(result, type);
                if (content_info.getResult().getCode() == 10000) {
                    listener.onSuccess(content_info.getData());
                } else {
                    listener.onFailure(content_info.getResult().getMsg());
                }
            }
            break;
            case Constant.GET_CASH: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_tixian = gson.fromJson(result, type);
                if (info_tixian.getResult().getCode() == 10000) {
                    listener.onSuccess(info_tixian.getResult().getMsg());
                } else {
                    listener.onFailure(info_tixian.getResult().getMsg());
                }
            }
            break;
            case Constant.GET_COMM: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_tixian_ali = gson.fromJson(result, type);
                if (info_tixian_ali.getResult().getCode() == 10000) {
                    listener.onSuccess(info_tixian_ali.getResult().getMsg());
                } else {
                    listener.onFailure(info_tixian_ali.getResult().getMsg());
                }
            }
            break;
            // The ADInfo's data is passed on; GET_QIANBAO_MESSAGE_pic uses a separate ADInfo_two
            // model.
            case Constant.GET_AD: {
                log.e("++++++8888" + result.toString());
                type = new TypeToken<ADInfo>() {
                }.getType();
                ADInfo ad_info = gson.fromJson(result, type);
                if (ad_info.getResult().getCode() == 10000) {
                    listener.onSuccess(ad_info.getData());
                } else {
                    listener.onFailure(ad_info.getResult().getMsg());
                }
            }
            break;
            // The BankInfo's data is passed on on success.
            case Constant.GET_BANK: {
                type = new TypeToken<BankInfo>() {
                }.getType();
                BankInfo bank_info = gson.fromJson(result, type);
                if (bank_info.getResult().getCode() == 10000) {
                    listener.onSuccess(bank_info.getData());
                } else {
                    listener.onFailure(bank_info.getResult().getMsg());
                }
            }
            break;
            // The reply is parsed with the LoginInfo_old model, but only msg reaches the listener,
            // in either branch.
            case Constant.RESET_PASSWORD_MESSAGE: {
                type = new TypeToken<LoginInfo_old>() {
                }.getType();
                LoginInfo_old info_yanzhengma = gson.fromJson(result, type);
                if (info_yanzhengma.getResult().getCode() == 10000) {
                    listener.onSuccess(info_yanzhengma.getResult().getMsg());
                } else {
                    listener.onFailure(info_yanzhengma.getResult().getMsg());
                }
            }
            break;
            // Only the list inside data is passed on.
            case Constant.PROVIDER_SHOP: {
                type = new TypeToken<ProviderShopInfo>() {
                }.getType();
                ProviderShopInfo providerShopInfo = gson.fromJson(result, type);
                if (providerShopInfo.getResult().getCode() == 10000) {
                    listener.onSuccess(providerShopInfo.getData().getList());
                } else {
                    listener.onFailure(providerShopInfo.getResult().getMsg());
                }
            }
            break;
            // ADD_PROVIDER_SHOP and DELETE_PROVIDER_SHOP both report msg in either branch.
            case Constant.ADD_PROVIDER_SHOP: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_tuiguang = gson.fromJson(result, type);
                if (info_tuiguang.getResult().getCode() == 10000) {
                    listener.onSuccess(info_tuiguang.getResult().getMsg());
                } else {

                    listener.onFailure(info_tuiguang.getResult().getMsg());
                }
            }
            break;
            case Constant.DELETE_PROVIDER_SHOP: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_shouruaerwei = gson.fromJson(result, type);
                if (info_shouruaerwei.getResult().getCode() == 10000) {
                    listener.onSuccess(info_shouruaerwei.getResult().getMsg());
                } else {

                    listener.onFailure(info_shouruaerwei.getResult().getMsg());
                }
            }
            break;
            // The ProviderInfo's data is passed on.
            case Constant.PROVIDER_INFO: {
                type = new TypeToken<ProviderInfo>() {
                }.getType();
                ProviderInfo providerInfo = gson.fromJson(result, type);
                if (providerInfo.getResult().getCode() == 10000) {
                    listener.onSuccess(providerInfo.getData());
                } else {
                    listener.onFailure(providerInfo.getResult().getMsg());
                }
            }
            break;
            // The Upgrade_Ddeposit_info's data is passed on.
            case Constant.UPGRADE_DEPOSIT: {
                type = new TypeToken<Upgrade_Ddeposit_info>() {
                }.getType();
                Upgrade_Ddeposit_info depositInfo = gson.fromJson(result, type);
                if (depositInfo.getResult().getCode() == 10000) {
                    listener.onSuccess(depositInfo.getData());
                } else {
                    listener.onFailure(depositInfo.getResult().getMsg());
                }
            }
            break;
            // EXPRESS_LIST and EXPRESS_INFO parse different models, but each hands on the list
            // inside data.
            case Constant.EXPRESS_LIST: {
                type = new TypeToken<Logistics_express>() {
                }.getType();
                Logistics_express ex_info = gson.fromJson(result, type);
                if (ex_info.getResult().getCode() == 10000) {
                    listener.onSuccess(ex_info.getData().getList());
                } else {
                    listener.onFailure(ex_info.getResult().getMsg());
                }
            }
            break;
            case Constant.EXPRESS_INFO: {
                type = new TypeToken<ExpressInfo>() {
                }.getType();
                ExpressInfo express = gson.fromJson(result, type);
                if (express.getResult().getCode() == 10000) {
                    listener.onSuccess(express.getData().getList());
                } else {
                    listener.onFailure(express.getResult().getMsg());
                }
            }
            break;
            case Constant.SEND: {
                type = new TypeToken<RcodeInfo>() {
                }.getType();
                RcodeInfo info_send = gson.fromJson(result, type);
                if (info_send.getResult().getCode() == 10000) {
                    listener.onSuccess(info_send.getResult().getMsg());
                } else {
                    listener.onFailure(info_send.getResult().getMsg());
                }
            }
            break;
            // The LowUserInfo's data is passed on, not a list.
            case Constant.LOW_USER: {
                type = new TypeToken<LowUserInfo>() {
                }.getType();
                LowUserInfo lowUserInfo = gson.fromJson(result, type);
                if (lowUserInfo.getResult().getCode() == 10000) {
                    listener.onSuccess(lowUserInfo.getData());
                } else {
                    listener.onFailure(lowUserInfo.getResult().getMsg());
                }
            }
            break;
            // Same model and outcome as GET_GOODS.
            case Constant.GET_HotGOODS: {
                type = new TypeToken<GoodsInfo>() {
                }.getType();
                GoodsInfo goodsInfo = gson.fromJson(result, type);
                resultInfo = goodsInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + goodsInfo.getData());
                    listener.onSuccess(goodsInfo.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            case Constant.IMPROVE_INFORMATION_xin: {
                log.e("------------wanshan");
                type = new TypeToken<LoginInfo_old>() {
                }.getType();
                LoginInfo_old userinfo_xin = gson.fromJson(result, type);
                resultInfo = userinfo_xin.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.i("login_success");
                    listener.onSuccess(userinfo_xin);
                } else {
                    log.i("login_failure:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            case Constant.GET_GOODSME: {
                type = new TypeToken<GoodsInfo>() {
                }.getType();
                GoodsInfo goodsInfo_me = gson.fromJson(result, type);
                resultInfo = goodsInfo_me.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + goodsInfo_me.getData());
                    listener.onSuccess(goodsInfo_me.getData());
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // The Mage model's data is passed on.
            case Constant.GET_NEW: {
                type = new TypeToken<Mage>() {
                }.getType();
                Mage msg = gson.fromJson(result, type);
                resultInfo = msg.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("2*************");
                    listener.onSuccess(msg.getData());
                } else {
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // Passes the ResultInfo itself on success, so the listener gets code and msg rather
            // than any data.
            case Constant.ORDER_QUEREN: {
                type = new TypeToken<OrderShopListInfo>() {
                }.getType();
                OrderShopListInfo orderShopListInfo = gson.fromJson(result, type);
                resultInfo = orderShopListInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onSuccess(resultInfo);
                } else {
                    log.e("doRelation:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // Status-based like ORDER_QUERY: 200 is success, and the whole MessageInfo is passed
            // on.
            case Constant.LOGIN_desk: {
                type = new TypeToken<MessageInfo>() {
                }.getType();
                MessageInfo infomessage = gson.fromJson(result, type);
                int status_message = infomessage.getStatus();
                if (status_message == 200) {
                    listener.onSuccess(infomessage);
                } else {

                    listener.onFailure(infomessage.getMsg());
                }
            }
            break;
            // TIANSQ, TIANSQ_huoqu, TIANSQ_UP, TIAN_JL, XIAJI_FX and YONJIN_JL all test a
            // top-level status of 200 and pass their whole model, with msg read from the top level
            // on failure.
            case Constant.TIANSQ: {
                type = new TypeToken<TixianInfo>() {
                }.getType();
                TixianInfo info_tixian = gson.fromJson(result, type);
                int status_tixian = info_tixian.getStatus();
                if (status_tixian == 200) {
                    listener.onSuccess(info_tixian);
                } else {

                    listener.onFailure(info_tixian.getMsg());
                }
            }
            break;
            case Constant.TIANSQ_huoqu: {
                type = new TypeToken<Tixianhuoquinfo>() {
                }.getType();
                Tixianhuoquinfo info_tixianhuoqu = gson.fromJson(result, type);
                int status_tixianhuoqu = info_tixianhuoqu.getStatus();
                if (status_tixianhuoqu == 200) {
                    listener.onSuccess(info_tixianhuoqu);
                } else {
                    listener.onFailure(info_tixianhuoqu.getMsg());
                }
            }
            break;
            case Constant.TIANSQ_UP: {
                type = new TypeToken<TixianInfo_fanhui>() {
                }.getType();
                TixianInfo_fanhui info_tixian_fanhui = gson.fromJson(result, type);
                int status_tixian_fanhui = info_tixian_fanhui.getStatus();
                if (status_tixian_fanhui == 200) {
                    listener.onSuccess(info_tixian_fanhui);
                } else {
                    listener.onFailure(info_tixian_fanhui.getMsg());
                }
            }
            break;
            case Constant.TIAN_JL: {
                type = new TypeToken<Tixian_JILUInfo>() {
                }.getType();
                Tixian_JILUInfo info_tixian_jilu = gson.fromJson(result, type);
                int status_tixian_jilu = info_tixian_jilu.getStatus();
                if (status_tixian_jilu == 200) {
                    listener.onSuccess(info_tixian_jilu);
                } else {
                    listener.onFailure(info_tixian_jilu.getMsg());
                }
            }
            break;
            case Constant.XIAJI_FX: {
                type = new TypeToken<Fenxiao_Info>() {
                }.getType();
                Fenxiao_Info info_fenxiao_jilu = gson.fromJson(result, type);
                int status_fenxiao_jilu = info_fenxiao_jilu.getStatus();
                if (status_fenxiao_jilu == 200) {
                    listener.onSuccess(info_fenxiao_jilu);
                } else {
                    listener.onFailure(info_fenxiao_jilu.getMsg());
                }
            }
            break;
            case Constant.YONJIN_JL: {
                log.e("----yonjin" + result.toString());
                type = new TypeToken<Yonjin_jiluInfo>() {
                }.getType();
                Yonjin_jiluInfo info_yonjin_jilu = gson.fromJson(result, type);
                int status_yonjin_jilu = info_yonjin_jilu.getStatus();
                if (status_yonjin_jilu == 200) {
                    listener.onSuccess(info_yonjin_jilu);
                } else {
                    listener.onFailure(info_yonjin_jilu.getMsg());
                }
            }
            break;
            // Same model and status test as ORDER_QUERY; the nofahuo and fahuo cases below repeat
            // it, so all three return an Order_all_Info.
            case Constant.ORDER_QUERY_nopaid: {
                log.e("++++nppaid" + result.toString());
                type = new TypeToken<Order_all_Info>() {
                }.getType();
                Order_all_Info order_nopaid_Info = gson.fromJson(result, type);
                int order_nopaid_status = order_nopaid_Info.getStatus();
                if (order_nopaid_status == 200) {
                    listener.onSuccess(order_nopaid_Info);
                } else {
                    listener.onFailure(order_nopaid_Info.getMsg());
                }

            }
            break;
            case Constant.ORDER_QUERY_nofahuo: {
                log.e("++++nofa" + result.toString());
                type = new TypeToken<Order_all_Info>() {
                }.getType();
                Order_all_Info order_nofahuo_Info = gson.fromJson(result, type);
                int order_nofahuo_status = order_nofahuo_Info.getStatus();
                if (order_nofahuo_status == 200) {
                    listener.onSuccess(order_nofahuo_Info);
                } else {
                    listener.onFailure(order_nofahuo_Info.getMsg());
                }
            }
            break;
            case Constant.ORDER_QUERY_fahuo: {
                log.e("++++fa" + result.toString());
                type = new TypeToken<Order_all_Info>() {
                }.getType();
                Order_all_Info order_fahuo_Info = gson.fromJson(result, type);
                int order_fahuo_status = order_fahuo_Info.getStatus();
                if (order_fahuo_status == 200) {
                    listener.onSuccess(order_fahuo_Info);
                } else {
                    listener.onFailure(order_fahuo_Info.getMsg());
                }
            }
            break;
            // Unlike the status-based flags, the push and message replies test result.code and
            // pass the whole model on success.
            case Constant.PUSH_MESSAGE_new: {
                log.e("++++5555-----" + result.toString());
                type = new TypeToken<PushMessageInfo>() {
                }.getType();
                PushMessageInfo pushMessageInfo_new = gson.fromJson(result, type);
                int code_push = pushMessageInfo_new.getResult().getCode();
                if (code_push == 10000) {
                    listener.onSuccess(pushMessageInfo_new);
                } else {
                    listener.onFailure(pushMessageInfo_new.getResult().getMsg());
                }
            }
            break;
            case Constant.GET_MESSAGE_new: {
                log.e("----99999" + result.toString());
                type = new TypeToken<Get_message_Info>() {
                }.getType();
                Get_message_Info info_getmsg_jilu = gson.fromJson(result, type);
                int code_msg_two = info_getmsg_jilu.getResult().getCode();
                if (code_msg_two == 10000) {
                    listener.onSuccess(info_getmsg_jilu);
                } else {
                    listener.onFailure(info_getmsg_jilu.getResult().getMsg());
                }
            }
            break;
            // dindannum_result and getResult() are the same object; the whole DindannumInfo goes
            // to onSuccess.
            case Constant.ORDER_MONEY_NEW: {
                log.e("++++---------" + result.toString());
                type = new TypeToken<DindannumInfo>() {
                }.getType();
                DindannumInfo dindannum_Info = gson.fromJson(result, type);
                ResultInfo dindannum_result = dindannum_Info.getResult();
                if (dindannum_Info.getResult().getCode() == 10000) {
                    listener.onSuccess(dindannum_Info);
                } else {
                    listener.onFailure(dindannum_result.getMsg());
                }
            }
            break;
            // ORDER_MONEY_UP, ORDER_MONEY_ZHIFUBAO and ORDER_MONEY_UP_sj all parse
            // zhifubaodownInfo, so the listener cannot tell them apart by the object's class
            // alone.
            case Constant.ORDER_MONEY_UP: {
                log.e("++++xin" + result.toString());
                log.e("++++zhifu" + result.toString());
                type = new TypeToken<zhifubaodownInfo>() {
                }.getType();
                zhifubaodownInfo zhifubao_Info_xin = gson.fromJson(result, type);
                ResultInfo zhifubao_xin_result = zhifubao_Info_xin.getResult();
                if (zhifubao_Info_xin.getResult().getCode() == 10000) {
                    listener.onSuccess(zhifubao_Info_xin);
                } else {
                    listener.onFailure(zhifubao_xin_result.getMsg());
                }
            }
            break;
            case Constant.ORDER_MONEY_ZHIFUBAO: {
                log.e("++++zhifu" + result.toString());
                type = new TypeToken<zhifubaodownInfo>() {
                }.getType();
                zhifubaodownInfo zhifubao_Info = gson.fromJson(result, type);
                ResultInfo zhifubao_result = zhifubao_Info.getResult();
                if (zhifubao_Info.getResult().getCode() == 10000) {
                    listener.onSuccess(zhifubao_Info);
                } else {
                    listener.onFailure(zhifubao_result.getMsg());
                }
            }
            break;
            case Constant.IMPROVE_INFORMATION_wenben: {
                log.e("------------wanshan");
                type = new TypeToken<LoginInfo_old>() {
                }.getType();
                LoginInfo_old userinfo_wen = gson.fromJson(result, type);
                resultInfo = userinfo_wen.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.i("login_success");
                    listener.onSuccess(userinfo_wen);
                } else {
                    log.i("login_failure:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            case Constant.IMPROVE_INFORMATION_all: {
                log.e("------------wanshan");
                type = new TypeToken<LoginInfo_old>() {
                }.getType();
                LoginInfo_old userinfo_all = gson.fromJson(result, type);
                resultInfo = userinfo_all.getResult();
                if (resultInfo.getCode() == 10000) {
                    log.i("login_success");
                    listener.onSuccess(userinfo_all);
                } else {
                    log.i("login_failure:" + resultInfo.getMsg());
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // The whole Shengji_old is passed on success.
            case Constant.SHENG_JI_NEW: {
                log.e("++++----2222-" + result.toString());
                type = new TypeToken<Shengji_old>() {
                }.getType();
                Shengji_old shengji_old_Info = gson.fromJson(result, type);
                if (shengji_old_Info.getResult().getCode() == 10000) {
                    listener.onSuccess(shengji_old_Info);
                } else {
                    listener.onFailure(shengji_old_Info.getResult().getMsg());
                }
            }
            break;
            // The whole ShanghuxiajiadownInfo is passed on success.
            case Constant.XIAJIXINXI: {
                log.e("++++xiaji" + result.toString());
                type = new TypeToken<ShanghuxiajiadownInfo>() {
                }.getType();
                ShanghuxiajiadownInfo xiaji_Info = gson.fromJson(result, type);
                ResultInfo xiajiInfo_result = xiaji_Info.getResult();
                if (xiaji_Info.getResult().getCode() == 10000) {
                    listener.onSuccess(xiaji_Info);
                } else {
                    listener.onFailure(xiajiInfo_result.getMsg());
                }
            }
            break;
            // The whole Shanghu_xiajimsg_Info is passed on success.
            case Constant.XIAJIXINXI_TWO: {
                log.e("-----1----" + result.toString());
                type = new TypeToken<Shanghu_xiajimsg_Info>() {
                }.getType();
                Shanghu_xiajimsg_Info info_shanghu_jilu = gson.fromJson(result, type);
                int shanghu_info_code = info_shanghu_jilu.getResult().getCode();
                if (shanghu_info_code == 10000) {
                    listener.onSuccess(info_shanghu_jilu);
                } else {
                    listener.onFailure(info_shanghu_jilu.getResult().getMsg());
                }
            }
            break;
            // The whole Zhangdan_weixinInfo is passed on success.
            case Constant.ZHANGDAN_TWO: {
                log.e("----333333" + result.toString());
                type = new TypeToken<Zhangdan_weixinInfo>() {
                }.getType();
                Zhangdan_weixinInfo info_zhangdan_jilu = gson.fromJson(result, type);
                int code_zhangdan_two = info_zhangdan_jilu.getResult().getCode();
                if (code_zhangdan_two == 10000) {
                    listener.onSuccess(info_zhangdan_jilu);
                } else {
                    listener.onFailure(info_zhangdan_jilu.getResult().getMsg());
                }
            }
            break;
            case Constant.GET_MESSAGE_web_new:
                log.e("----888888" + result.toString());
                break;
            // Unlike RESET_PASSWORD, which answers with a fixed text, this case passes the
            // server's msg on success.
            case Constant.RESET_PASSWORD_MESSAGE_new: {
                log.e("^^^^^^222" + result.toString());
                type = new TypeToken<YanzhengInfo_old>() {
                }.getType();
                YanzhengInfo_old info_yanzhengma_new = gson.fromJson(result, type);
                if (info_yanzhengma_new.getResult().getCode() == 10000) {
                    listener.onSuccess(info_yanzhengma_new.getResult().getMsg());
                } else {
                    listener.onFailure(info_yanzhengma_new.getResult().getMsg());
                }
            }
            break;
            // The whole Tuisong_message_Info is passed on success.
            case Constant.TUISONG_MESSAGE_new: {
                type = new TypeToken<Tuisong_message_Info>() {
                }.getType();
                Tuisong_message_Info info_tuisong = gson.fromJson(result, type);
                int code_msg_tuisong = info_tuisong.getResult().getCode();
                if (code_msg_tuisong == 10000) {
                    listener.onSuccess(info_tuisong);
                } else {
                    listener.onFailure(info_tuisong.getResult().getMsg());
                }
            }
            break;
            // The whole Getcity_message_Info is passed on success.
            case Constant.GET_CITY_MESSAGE_new: {
                log.e("----city+++" + result.toString());
                type = new TypeToken<Getcity_message_Info>() {
                }.getType();
                log.e("1------------------------");
                Getcity_message_Info info_city = gson.fromJson(result, type);
                int code_msg_city = info_city.getResult().getCode();
                if (code_msg_city == 10000) {
                    listener.onSuccess(info_city);
                } else {
                    listener.onFailure(info_city.getResult().getMsg());
                }
            }
            break;
            // The whole Getzhihang_message_Info is passed on success.
            case Constant.GET_ZHIHANG_MESSAGE_new: {
                log.e("----zhicity+++" + result.toString());
                type = new TypeToken<Getzhihang_message_Info>() {
                }.getType();
                Getzhihang_message_Info info_zhihang = gson.fromJson(result, type);
                int code_msg_zhihang = info_zhihang.getResult().getCode();
                if (code_msg_zhihang == 10000) {
                    listener.onSuccess(info_zhihang);
                } else {
                    listener.onFailure(info_zhihang.getResult().getMsg());
                }
            }
            break;
            // The whole Shoukuandel_msg_Info is passed on success.
            case Constant.SHOUKUAN_DEL: {
                log.e("-----88----" + result.toString());
                type = new TypeToken<Shoukuandel_msg_Info>() {
                }.getType();
                Shoukuandel_msg_Info info_shoukuan_jilu = gson.fromJson(result, type);
                int shoukuan_info_code = info_shoukuan_jilu.getResult().getCode();
                if (shoukuan_info_code == 10000) {
                    listener.onSuccess(info_shoukuan_jilu);
                } else {
                    listener.onFailure(info_shoukuan_jilu.getResult().getMsg());
                }
            }
            break;
            // Shares Fenrundel_msg_Info with FENRUN_DEL_guding.
            case Constant.FENRUN_DEL: {
                log.e("-----99----" + result.toString());
                type = new TypeToken<Fenrundel_msg_Info>() {
                }.getType();
                Fenrundel_msg_Info info_fenrun_jilu = gson.fromJson(result, type);
                int fenrun_info_code = info_fenrun_jilu.getResult().getCode();
                if (fenrun_info_code == 10000) {
                    listener.onSuccess(info_fenrun_jilu);
                } else {
                    listener.onFailure(info_fenrun_jilu.getResult().getMsg());
                }
            }
            break;
            // The whole Fenrun_tixiandel_msg_Info is passed on success.
            case Constant.TIXIAN_DEL_NEW: {
                log.e("-----2222222----" + result.toString());
                type = new TypeToken<Fenrun_tixiandel_msg_Info>() {
                }.getType();
                Fenrun_tixiandel_msg_Info info_fenrun_tixian_jilu = gson.fromJson(result, type);
                int fenrun_tixian_info_code = info_fenrun_tixian_jilu.getResult().getCode();
                if (fenrun_tixian_info_code == 10000) {
                    listener.onSuccess(info_fenrun_tixian_jilu);
                } else {
                    listener.onFailure(info_fenrun_tixian_jilu.getResult().getMsg());
                }
            }
            break;
            // The whole Tixian_yuemessage_Info is passed on success.
            case Constant.TIXIAN_JIEKOU_NEW: {
                log.e("++++++%%%%" + result.toString());
                type = new TypeToken<Tixian_yuemessage_Info>() {
                }.getType();
                Tixian_yuemessage_Info info_tixian_yuer_jilu = gson.fromJson(result, type);
                int code_tx_yue_two = info_tixian_yuer_jilu.getResult().getCode();
                if (code_tx_yue_two == 10000) {
                    listener.onSuccess(info_tixian_yuer_jilu);
                } else {
                    listener.onFailure(info_tixian_yuer_jilu.getResult().getMsg());
                }
            }
            break;
            // The whole Get_yuangongmsg_Info is passed on success.
            case Constant.HUOQU_XIAJI_NEW: {
                log.e("----1111111111" + result.toString());
                type = new TypeToken<Get_yuangongmsg_Info>() {
                }.getType();
                Get_yuangongmsg_Info info_getmsg_yglist_jilu = gson.fromJson(result, type);
                int code_msg_gylist_two = info_getmsg_yglist_jilu.getResult().getCode();
                if (code_msg_gylist_two == 10000) {
                    listener.onSuccess(info_getmsg_yglist_jilu);
                } else {
                    listener.onFailure(info_getmsg_yglist_jilu.getResult().getMsg());
                }
            }
            break;
            // The whole Get_messagedengjixin_Info is passed on success.
            case Constant.HUOQU_DENGJIXIN_NEW: {
                log.e("----444444444" + result.toString());
                type = new TypeToken<Get_messagedengjixin_Info>() {
                }.getType();
                Get_messagedengjixin_Info info_getdjmsg_jilu = gson.fromJson(result, type);
                int code_msgdj_two = info_getdjmsg_jilu.getResult().getCode();
                if (code_msgdj_two == 10000) {
                    listener.onSuccess(info_getdjmsg_jilu);
                } else {
                    listener.onFailure(info_getdjmsg_jilu.getResult().getMsg());
                }
            }
            break;
            // The whole Get_qianbaomessage_Info is passed on success; GET_QIANBAO_MESSAGE_two uses
            // a separate model.
            case Constant.GET_QIANBAO_MESSAGE: {
                log.e("++++++2222" + result.toString());
                type = new TypeToken<Get_qianbaomessage_Info>() {
                }.getType();
                Get_qianbaomessage_Info info_getqb_jilu = gson.fromJson(result, type);
                int code_qb_two = info_getqb_jilu.getResult().getCode();
                if (code_qb_two == 10000) {
                    listener.onSuccess(info_getqb_jilu);
                } else {
                    listener.onFailure(info_getqb_jilu.getResult().getMsg());
                }
            }
            break;
            // Unlike UPLOAD_FILE, the whole FileInfo_up goes to the listener rather than its data.
            case Constant.UPLOAD_FILE_add: {
                log.e("^^^^^^up-xin" + result.toString());
                type = new TypeToken<FileInfo_up>() {
                }.getType();
                FileInfo_up fileInfo = gson.fromJson(result, type);
                resultInfo = fileInfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    listener.onSuccess(fileInfo);
                } else {
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // The whole Fenrun_oneInfo is passed on success.
            case Constant.FENRUNXIN_ONE: {
                type = new TypeToken<Fenrun_oneInfo>() {
                }.getType();
                Fenrun_oneInfo info_fenrun_one = gson.fromJson(result, type);
                int code_info_fenrun_one = info_fenrun_one.getResult().getCode();
                if (code_info_fenrun_one == 10000) {
                    listener.onSuccess(info_fenrun_one);
                } else {
                    listener.onFailure(info_fenrun_one.getResult().getMsg());
                }
            }
            break;
            // The whole Get_yuangongZT_Info is passed on success.
            case Constant.ZIDONG_SHENGJI_NEW: {
                log.e("----+++++++++" + result.toString());
                type = new TypeToken<Get_yuangongZT_Info>() {
                }.getType();
                Get_yuangongZT_Info info_getmsg_ygzt_jilu = gson.fromJson(result, type);
                int code_msg_gyzt_two = info_getmsg_ygzt_jilu.getResult().getCode();
                if (code_msg_gyzt_two == 10000) {
                    listener.onSuccess(info_getmsg_ygzt_jilu);
                } else {
                    listener.onFailure(info_getmsg_ygzt_jilu.getResult().getMsg());
                }
            }
            break;
            // Only the data of the TokenDataInfo goes to onSuccess; on failure the listener gets
            // msg.
            case Constant.GET_TOKEN: {//获取token
                // 返回内容含令牌，不记录
                log.e("----@@@@@@@@@@@@@");
                type = new TypeToken<TokenDataInfo>() {
                }.getType();
                TokenDataInfo token_Info = gson.fromJson(result, type);
                resultInfo = token_Info.getResult();
                if (resultInfo.getCode() == 10000) {
                    listener.onSuccess(token_Info.getData());
                } else {
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // The whole UpmenInfo_old is passed on success.
            case Constant.UP_MENDIN_MESS: {
                log.e("------------wan" + result.toString());
                type = new TypeToken<UpmenInfo_old>() {
                }.getType();
                UpmenInfo_old upmeninfo = gson.fromJson(result, type);
                resultInfo = upmeninfo.getResult();
                if (resultInfo.getCode() == 10000) {
                    listener.onSuccess(upmeninfo);
                } else {
                    listener.onFailure(resultInfo.getMsg());
                }
            }
            break;
            // GET_ZHANGHUYUE_KUAIJIE and TIXIAN_ZHANGHUYUE_KUAIJIE both parse
            // Get_zhangyumessage_Info and pass it whole.
            case Constant.GET_ZHANGHUYUE_KUAIJIE: {
                log.e("++++++2---" + result.toString());
                type = new TypeToken<Get_zhangyumessage_Info>() {
                }.getType();
                Get_zhangyumessage_Info info_get_zhanghu_jilu = gson.fromJson(result, type);
                int code_zhanghuyue_two = info_get_zhanghu_jilu.getResult().getCode();
                if (code_zhanghuyue_two == 10000) {
                    listener.onSuccess(info_get_zhanghu_jilu);
                } else {
                    listener.onFailure(info_get_zhanghu_jilu.getResult().getMsg());
                }
            }
            break;
            case Constant.TIXIAN_ZHANGHUYUE_KUAIJIE: {
                log.e("++++++8---" + result.toString());
                type = new TypeToken<Get_zhangyumessage_Info>() {
                }.getType();
                Get_zhangyumessage_Info info_get_zhanghu_jilu_xin = gson.fromJson(result, type);
                int code_zhanghuyue_two_xin = info_get_zhanghu_jilu_xin.getResult().getCode();
                if (code_zhanghuyue_two_xin == 10000) {
                    listener.onSuccess(info_get_zhanghu_jilu_xin);
                } else {
                    listener.onFailure(info_get_zhanghu_jilu_xin.getResult().getMsg());
                }
            }
            break;
            // The whole Get_mendianmessage_Info is passed on success.
            case Constant.GET_MENDIAN_STATIC: {
                log.e("++++++@@@@@" + result.toString());
                type = new TypeToken<Get_mendianmessage_Info>() {
                }.getType();
                Get_mendianmessage_Info info_getmendian = gson.fromJson(result, type);
                int code_mendian_two = info_getmendian.getResult().getCode();
                if (code_mendian_two == 10000) {
                    listener.onSuccess(info_getmendian);
                } else {
                    listener.onFailure(info_getmendian.getResult().getMsg());
                }
            }
            break;
            // Parsed with zhifubaodownInfo_two, unlike the other ORDER_MONEY_UP flags.
            case Constant.ORDER_MONEY_UP_two: {
                log.e("++++xin" + result.toString());
                type = new TypeToken<zhifubaodownInfo_two>() {
                }.getType();
                zhifubaodownInfo_two zhifubao_Info_xin_two = gson.fromJson(result, type);
                ResultInfo zhifubao_xin_result_two = zhifubao_Info_xin_two.getResult();
                if (zhifubao_Info_xin_two.getResult().getCode() == 10000) {
                    listener.onSuccess(zhifubao_Info_xin_two);
                } else {
                    listener.onFailure(zhifubao_xin_result_two.getMsg());
                }
            }
            break;
            // Parsed with ADInfo_two, a different model from GET_AD's ADInfo, and passed whole.
            case Constant.GET_QIANBAO_MESSAGE_pic: {
                log.e("++++++99999" + result.toString());
                type = new TypeToken<ADInfo_two>() {
                }.getType();
                ADInfo_two info_getqb_mess = gson.fromJson(result, type);
                int code_qb_mess = info_getqb_mess.getResult().getCode();
                if (code_qb_mess == 10000) {
                    listener.onSuccess(info_getqb_mess);
                } else {
                    listener.onFailure(info_getqb_mess.getResult().getMsg());
                }
            }
            break;
            // Same model as ORDER_MONEY_UP.
            case Constant.ORDER_MONEY_UP_sj: {
                log.e("++++xin" + result.toString());
                type = new TypeToken<zhifubaodownInfo>() {
                }.getType();
                zhifubaodownInfo zhifubao_Info_sj = gson.fromJson(result, type);
                ResultInfo zhifubao_xin_result_sj = zhifubao_Info_sj.getResult();
                if (zhifubao_Info_sj.getResult().getCode() == 10000) {
                    listener.onSuccess(zhifubao_Info_sj);
                } else {
                    listener.onFailure(zhifubao_xin_result_sj.getMsg());
                }
            }
            break;
            // The whole Get_zidong_xuyao_Info is passed on success.
            case Constant.ZIDONG_SHENGJI_xuyao_NEW: {
                log.e("----6666" + result.toString());
                type = new TypeToken<Get_zidong_xuyao_Info>() {
                }.getType();
                Get_zidong_xuyao_Info info_getmsg_zidong_xuyao = gson.fromJson(result, type);
                int code_msg_gyzt_zy = info_getmsg_zidong_xuyao.getResult().getCode();
                if (code_msg_gyzt_zy == 10000) {
                    listener.onSuccess(info_getmsg_zidong_xuyao);
                } else {
                    listener.onFailure(info_getmsg_zidong_xuyao.getResult().getMsg());
                }
            }
            break;
            // The whole XinwenyuanInfo is passed on success.
            case Constant.GET_XINWEN_YUAN: {
                log.e("++11++xin" + result.toString());
                type = new TypeToken<XinwenyuanInfo>() {
                }.getType();
                XinwenyuanInfo xinwen_Info_two = gson.fromJson(result, type);
                ResultInfo xinwen_Info_two_result = xinwen_Info_two.getResult();
                if (xinwen_Info_two.getResult().getCode() == 10000) {
                    listener.onSuccess(xinwen_Info_two);
                } else {
                    listener.onFailure(xinwen_Info_two_result.getMsg());
                }
            }
            break;
            // Same model and outcome as FENRUN_DEL.
            case Constant.FENRUN_DEL_guding: {
                log.e("-----99----" + result.toString());
                type = new TypeToken<Fenrundel_msg_Info>() {
                }.getType();
                Fenrundel_msg_Info info_fenrun_jilu_xin = gson.fromJson(result, type);
                int fenrun_info_code_xin = info_fenrun_jilu_xin.getResult().getCode();
                if (fenrun_info_code_xin == 10000) {
                    listener.onSuccess(info_fenrun_jilu_xin);
                } else {
                    listener.onFailure(info_fenrun_jilu_xin.getResult().getMsg());
                }
            }
            break;
            // Parsed with Get_qianbaomessage_two_Info, not the model used for GET_QIANBAO_MESSAGE.
            case Constant.GET_QIANBAO_MESSAGE_two: {
                log.e("-----------" + result.toString());
                type = new TypeToken<Get_qianbaomessage_two_Info>() {
                }.getType();
                Get_qianbaomessage_two_Info info_getqb_two_jilu = gson.fromJson(result, type);
                int code_qb_three = info_getqb_two_jilu.getResult().getCode();
                if (code_qb_three == 10000) {
                    listener.onSuccess(info_getqb_two_jilu);
                } else {
                    listener.onFailure(info_getqb_two_jilu.getResult().getMsg());
                }
            }
            break;
            // The whole Xinwen_shuju_msg_Info is passed on success.
            case Constant.GET_XINWEN_SHUJU: {
                log.e("-----+++----" + result.toString());
                type = new TypeToken<Xinwen_shuju_msg_Info>() {
                }.getType();
                Xinwen_shuju_msg_Info info_fenrun_xinwen = gson.fromJson(result, type);
                int xinwen_info_code = info_fenrun_xinwen.getResult().getCode();
                if (xinwen_info_code == 10000) {
                    listener.onSuccess(info_fenrun_xinwen);
                } else {
                    listener.onFailure(info_fenrun_xinwen.getResult().getMsg());
                }
            }
            break;
            // The whole KuaijiezhifubaodownInfo is passed on success.
            case Constant.ORDER_MONEY_UP_kuaijie: {
                log.e("++11++xin" + result.toString());
                type = new TypeToken<KuaijiezhifubaodownInfo>() {
                }.getType();
                KuaijiezhifubaodownInfo zhifubao_Info_two = gson.fromJson(result, type);
                ResultInfo zhifubao_two_result = zhifubao_Info_two.getResult();
                if (zhifubao_Info_two.getResult().getCode() == 10000) {
                    listener.onSuccess(zhifubao_Info_two);
                } else {
                    listener.onFailure(zhifubao_two_result.getMsg());
                }
            }
            break;
            // A flag with no case here produces no listener call.
            default:
                break;
        }
    }

    private void processResult_get(int flag, final OnResponseListener listener, String result) {
        log.e("^^^^^处理了1");
        log.e("^^^^^处理了2");
    }


    /**
     * 将已登录用户的access_token和usid加入请求参数
     */
    private void getRequestParams(Context context, RequestParams params) {
        // Reads the saved user from SPConfig on every call. When login data exists it adds
        // access_token and usid from it, next to the separate accessToken field the callers put;
        // when no data is saved nothing is added. getUserInfo() must not be null, and getProfile()
        // must be set whenever data is.
        LoginData loginData = SPConfig.getInstance(context).getUserInfo().getData();
        if (loginData != null) {
            params.put("access_token", loginData.getAccess_token());
            params.put("usid", loginData.getProfile().getId());
        }
    }

    /**
     * Callback pair used by the image loaders and the request cases, and each call of a listener
     * method is one outcome. onSuccess receives an Object whose class depends on the flag: a
     * String message, a whole model, its data, a list or a Bitmap. Callers cast it by the flag
     * they sent.
     */
    public interface OnResponseListener {
        public void onSuccess(Object object);

        /**
         * Its argument is a resource text, the server's msg or the image loader's fixed failure
         * text.
         */
        public void onFailure(String error);
    }

}
