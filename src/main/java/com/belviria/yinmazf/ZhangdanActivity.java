/*
 * Loads the user's bill records one page at a time from zhangdan_weixin_new + "/p/" + page and
 * shows them in a grid inside a scroll view, with a pull-up footer to fetch more. gettixianjl does
 * the first load and getmore handles each footer refresh. Both put the page into
 * hotlist_zhangdan_new and call xianshi, which appends it to allhotlist_zhangdan_new, moves
 * page_new forward and resets the adapter. xianshi then ends the footer refresh through ok/no
 * messages to handler_jiazai. Both lists are public static and are recreated in initview.
 */
package com.belviria.yinmazf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.widget.MyGridView;
import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.adapter.ZhangdanAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.Tixianinfo_jilu;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.info.Zhangdan_twoMessage;
import com.belviria.yinmazf.info.Zhangdan_weixinInfo;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * @content 账单明细
 */
public class ZhangdanActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshView.OnFooterRefreshListener {

    private SPConfig spConfig;
    private String id;
    /**
     * Page buffer: each response replaces it, then its items are copied into the full list and it
     * is cleared.
     */
    public static List<Zhangdan_twoMessage> hotlist_zhangdan_new;
    /**
     * All rows loaded so far, across pages; every adapter is built on this list.
     */
    public static List<Zhangdan_twoMessage> allhotlist_zhangdan_new;
    private ZhangdanAdapter adapter_fen;
    private ImageView imageV_left;
    private DialogUtil loadDialogUtil;
    private Handler handler2;
    private Context mContext;
    /**
     * Next page to ask for; it starts at 1 and grows only when a page returns rows, so after an
     * empty or failed page the next pull asks for the same page again.
     */
    private int page_new;
    private PullToRefreshView pullToRefreshView;
    private MyGridView myGridView;
    /**
     * Created on the first footer refresh and replaced on each later one; xianshi sends it ok or
     * no only when it is not null.
     */
    private Handler handler_jiazai;

    /**
     * Message codes for handler_jiazai: ok ends the footer refresh, no also shows a no-more-data
     * toast.
     */
    private int ok = 1;
    private int no = 2;
    private View layout_nodata;
    private ScrollView scrollView;
    private LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhangdan_new);
        mContext = this;
        initview();
    }

    private void initview() {
        spConfig = SPConfig.getInstance(getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        id = userinfo.getId();

        TextView headTextView = (TextView) findViewById(R.id.head_text_title);
        headTextView.setText("账单明细");
        imageV_left = (ImageView) findViewById(R.id.head_img_left);
        imageV_left.setVisibility(View.VISIBLE);
        imageV_left.setOnClickListener(this);

        layout_nodata = findViewById(R.id.layout_nodata);
        layout_nodata.setVisibility(View.GONE);

        hotlist_zhangdan_new = new ArrayList<Zhangdan_twoMessage>();// 用于存放从服务器获取到的账单数据的列表（刷新时）
        allhotlist_zhangdan_new = new ArrayList<Zhangdan_twoMessage>();// 用于存放从服务器获取到的账单数据的列表
        page_new = 1;

        pullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_zhangdan);
        pullToRefreshView.setOnFooterRefreshListener(this);

        scrollView = (ScrollView) findViewById(R.id.scrollview_new_zhangdan);
        scrollView.scrollTo(0, 0);
        ll = (LinearLayout) findViewById(R.id.ll_new_zhangdan);

        myGridView = (MyGridView) findViewById(R.id.mygridview_zhangdan);
        myGridView.setHaveScrollbar(false);
        myGridView.setFocusable(false);

        // 取数据
        handler2 = new Handler();
        // The first request and an adapter over the still-empty full list are set up after 10 ms;
        // xianshi puts a new adapter on the same list after each non-empty page.
        handler2.postDelayed(new Runnable() {
            public void run() {
                // 调用接口
                gettixianjl();
                adapter_fen = new ZhangdanAdapter(ZhangdanActivity.this,
                        myGridView, allhotlist_zhangdan_new);
                myGridView.setAdapter(adapter_fen);
            }
        }, 10);

        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        // 为滚动视图添加触摸监听器
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Overwritten on each touch event, so it holds only the latest scroll offset.
            private int lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                lastY = scrollView.getScrollY();
                // Bottom check: the scroll offset equals the content height minus the viewport
                // height. It only logs.
                if (lastY == (ll.getHeight() - scrollView.getHeight())) {
                    Log.e("more", "more");
                }
                return false;
            }
        });
    }

    /**
     * 获取账单记录
     */
    private void gettixianjl() {
        // The loading dialog is created only here; getmore makes none, so later dismiss calls in
        // xianshi act on this same object.
        loadDialogUtil = new DialogUtil(mContext);
        Tixianinfo_jilu tixianinfo_jilu = new Tixianinfo_jilu();
        tixianinfo_jilu.setId(id);
        RequestParam param = new RequestParam(
                WebSite.zhangdan_weixin_new + "/p/" + page_new, tixianinfo_jilu, this, Constant.ZHANGDAN_TWO);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                Zhangdan_weixinInfo fenxiaoInfo_jilu_down = (Zhangdan_weixinInfo) result;
                // The buffer now points at the response's own list, so the list made in initview
                // is dropped.
                hotlist_zhangdan_new = fenxiaoInfo_jilu_down.getData().getList();
                xianshi();
            }

            @Override
            public void onFailure(String message) {
                // The server message is not shown; a fixed no-more-data toast is used and the
                // footer is left alone.
                Toast.makeText(ZhangdanActivity.this, "当前没有更多数据可以加载...",
                        Toast.LENGTH_SHORT).show();
                loadDialogUtil.dismiss();
            }
        });
    }

    private void xianshi() {
        // A page with rows: copy, clear, move to the next page, then rebind.
        if (hotlist_zhangdan_new != null && hotlist_zhangdan_new.size() > 0) {
            for (int i = 0; i < hotlist_zhangdan_new.size(); i++) {
                allhotlist_zhangdan_new.add(hotlist_zhangdan_new.get(i));
            }
            // Clearing empties the response's list after its items have been copied.
            hotlist_zhangdan_new.clear();
            page_new++;

            adapter_fen = new ZhangdanAdapter(ZhangdanActivity.this,
                    myGridView, allhotlist_zhangdan_new);
            myGridView.setAdapter(adapter_fen);

            // After 50 ms, ok is sent. handler_jiazai exists only after a footer refresh, so the
            // first load never sends it.
            handler2.postDelayed(new Runnable() {
                public void run() {
                    if (allhotlist_zhangdan_new != null) {
                        if (handler_jiazai != null) {
                            Message message = new Message();
                            message.what = ok;
                            handler_jiazai.sendMessage(message);
                        }
                    }
                }
            }, 50);
            if (loadDialogUtil != null) {
                loadDialogUtil.dismiss();
            }
        } else {
            // Nothing has loaded at all: show the no-data layout and end the footer here, since
            // handler_jiazai may still be null on the first load.
            if (allhotlist_zhangdan_new == null
                    || allhotlist_zhangdan_new.size() == 0) {
                Toast.makeText(ZhangdanActivity.this, "当前没有更多数据...",
                        Toast.LENGTH_SHORT).show();
                loadDialogUtil.dismiss();
                layout_nodata.setVisibility(View.VISIBLE);
                pullToRefreshView.onFooterRefreshComplete();
            } else {
                // Rows exist but this page was empty, so the no message makes the handler toast
                // and end the footer refresh.
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        if (allhotlist_zhangdan_new != null) {
                            if (handler_jiazai != null) {
                                Message message = new Message();
                                message.what = no;
                                handler_jiazai.sendMessage(message);
                            }
                        }
                    }
                }, 50);
                if (loadDialogUtil != null) {
                    loadDialogUtil.dismiss();
                }
            }
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The request for the next page starts 1000 ms after the pull.
        pullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getmore();
                // The runnable runs on the view's main thread, so this Handler is bound to the
                // main looper. It is assigned right after getmore starts, and xianshi reads it
                // only inside a 50 ms delayed post.
                handler_jiazai = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == ok) {
                            pullToRefreshView.onFooterRefreshComplete();// 加载更多完成
                        } else if (msg.what == no) {
                            Toast.makeText(ZhangdanActivity.this, "当前没有更多数据...",
                                    Toast.LENGTH_SHORT).show();
                            pullToRefreshView.onFooterRefreshComplete();// 加载更多完成
                        }
                    }
                };
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img_left:
                finish();
                break;
        }
    }

    private void getmore() {
        // Builds the same request as gettixianjl, but without a loading dialog.
        Tixianinfo_jilu tixianinfo_jilu = new Tixianinfo_jilu();
        tixianinfo_jilu.setId(id);
        RequestParam param = new RequestParam(
                WebSite.zhangdan_weixin_new + "/p/" + page_new, tixianinfo_jilu, this, Constant.ZHANGDAN_TWO);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                Zhangdan_weixinInfo fenxiaoInfo_jilu_down = (Zhangdan_weixinInfo) result;
                hotlist_zhangdan_new = fenxiaoInfo_jilu_down.getData().getList();
                xianshi();
            }

            @Override
            public void onFailure(String message) {
                // On failure this shows the server message and ends the footer refresh.
                Toast.makeText(ZhangdanActivity.this, message + "", Toast.LENGTH_SHORT).show();
                pullToRefreshView.onFooterRefreshComplete();
            }
        });
    }
}
