/*
 * Shows three running totals for the logged-in user, passed in as Intent extras, and routes each
 * row to its detail screen. Two rows open other activities directly. The quick-pay row first asks
 * the server for a page URL, using the user id from the stored login profile, and opens that URL
 * in a web view activity.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belviria.yinmazf.activity.MyWeiViewActivity;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.FeedBack;
import com.belviria.yinmazf.info.Get_zhangyumessage_Info;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

public class Leiji_shoukuan_newActivity extends Activity implements View.OnClickListener {
    /**
     * The amounts are kept as the raw strings from the extras, and id is the user id that getMoney
     * sends.
     */
    private String erweima_shoukuan,yuer,yuer_kuaijie,id;
    private TextView textV_yuer;
    private TextView textV_yuer_kuaijie;
    private TextView textV_guding;
    private SPConfig spConfig;
    private DialogUtil dialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leijishoukuan_new);
        initview();
    }

    private void initview() {
        ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
        imageV_fanhui.setVisibility(View.VISIBLE);
        imageV_fanhui.setOnClickListener(this);
        // Reads the profile saved at login; each chained call assumes the stored login data and
        // its profile exist.
        spConfig=SPConfig.getInstance(getApplicationContext());
        LoginInfo_old userInfo_new=spConfig.getUserInfo_new();
        LoginData data=userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        id=userinfo.getId();
        TextView textV_title = (TextView) findViewById(R.id.head_text_title);
        textV_title.setVisibility(View.VISIBLE);
        textV_title.setText("累计收款");
        Intent intent=getIntent();
        // The extras are shown as given with " 元" appended. A missing extra is displayed as "null
        // 元", because string concatenation turns null into text.
        erweima_shoukuan=intent.getStringExtra("erweima_shoukuan");
        yuer=intent.getStringExtra("shoukuanlj");
        yuer_kuaijie=intent.getStringExtra("fenrunlj_kuaijie");
        textV_yuer=(TextView)findViewById(R.id.textV_weixinzf_money);
        textV_yuer_kuaijie=(TextView)findViewById(R.id.textV_kuaijiezf_money);
        textV_guding=(TextView)findViewById(R.id.textV_guding_money);
        textV_guding.setText(erweima_shoukuan+" 元");
        textV_yuer.setText(yuer+" 元");
        textV_yuer_kuaijie.setText(yuer_kuaijie+" 元");
        findViewById(R.id.lay_weixin_zf).setOnClickListener(this);
        findViewById(R.id.lay_kuaijie_zf).setOnClickListener(this);
        findViewById(R.id.lay_gudingma_zf).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fenruntixian, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img_left:
                finish();
                break;
            case R.id.lay_weixin_zf:
                Intent shoukuandel_intent = new Intent(this, ShoukuandelActivity.class);
                startActivity(shoukuandel_intent);
                break;
            // Only the quick-pay row needs a server round trip; the other two rows start their
            // activities at once.
            case R.id.lay_kuaijie_zf:
                getMoney();
                break;
            case R.id.lay_gudingma_zf:
                Intent shoukuandel_intent_guding=new Intent(this, Shoukuan_gudingdelActivity.class);
                startActivity(shoukuandel_intent_guding);
                break;

            default:
                break;
        }
    }
    
    /**
     * Sends the user id in the type field of a FeedBack object. The reply's data holds a URL,
     * which is opened in MyWeiViewActivity with the title 累计收款 under the keys url and title.
     */
    private void  getMoney(){
    	FeedBack feedBack=new FeedBack();
    	// dialogUtil is created before the request, so either callback can dismiss it.
    	dialogUtil=new DialogUtil(this);
    	feedBack.setType(id);
        RequestParam param=new RequestParam(WebSite.zhanghuyue_kuaijie_new, feedBack, Leiji_shoukuan_newActivity.this, Constant.GET_ZHANGHUYUE_KUAIJIE);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
            	// The progress dialog is closed before the reply is unpacked and the web page is
            	// started.
            	dialogUtil.dismiss();
                Get_zhangyumessage_Info info=(Get_zhangyumessage_Info) result;
                String s_url= info.getData().getUrl();
                Bundle messgae_to_xiechen=new Bundle();
				messgae_to_xiechen.putString("url", s_url);
				messgae_to_xiechen.putString("title", "累计收款");
				Intent web_messgae_to_xiechen= new Intent();
				web_messgae_to_xiechen.setClass(Leiji_shoukuan_newActivity.this, MyWeiViewActivity.class);
				web_messgae_to_xiechen.putExtras(messgae_to_xiechen);
				startActivity(web_messgae_to_xiechen);
            }
            @Override
            public void onFailure(String message) {
            	dialogUtil.dismiss();
                // Appending an empty string turns a null message into the text "null" before it
                // reaches makeText.
                Toast.makeText(Leiji_shoukuan_newActivity.this, message+"", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
