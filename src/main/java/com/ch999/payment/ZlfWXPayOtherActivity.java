/*
 * Shows an order amount and lets the user send a WeChat web-page card to a chat contact asking
 * them to pay on the user's behalf. onCreate inflates the layout and wires the toolbar and button
 * through findViewById. It then creates the two WeChat API handles and reads price, subid, url and
 * the optional weixinContent from the intent extras into fields. Tapping the button decodes the
 * logo into logoBitmap and calls sendWebpage, which builds the card from url, description and the
 * logo and sends it through shareApi. shareApi must already exist from onCreate when the button is
 * tapped.
 */
package com.ch999.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.ch999.View.MDToolbar;
import com.ch999.commonUI.CommonToast;
import com.ch999.jiujibase.util.PriceFormatter;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.jiujibase.view.MyShareActivity;
import com.ch999.statistics.Statistics;
import com.scorpio.baselib.http.HttpManager;
import com.scorpio.mylib.Tools.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pririlix.userinfo.AppConfig;

public class ZlfWXPayOtherActivity extends PririlixBaseActivity implements View.OnClickListener, MDToolbar.OnMenuClickListener {
    /**
     * Raw string from the "price" extra; it is only formatted for display and never used in
     * arithmetic here.
     */
    String price;
    String subId;
    TextView sendPayButton;
    TextView priceView;
    IWXAPI wxApi;
    IWXAPI shareApi;

    /**
     * Appends the current epoch milliseconds to type, so "webpage" at 12345 ms gives
     * "webpage12345", and a null type yields just the digits; two calls in the same millisecond
     * produce the same tag.
     */
    private String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void sendWebpageWithLogo(String url)

    {
        // The logo is decoded again on every send and kept in logoBitmap, which sendWebpage reads
        // for the thumbnail; without this step the card goes out with no image.
        logoBitmap
                = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_pririlix);//这里的R指的是自己工程R
        sendWebpage(url);
    }

    @Override
    public void onRightClick() {
        // The right-hand title is set to empty text in findViewById, and this handler only shows a
        // toast; it shares nothing.
        CommonToast.show(context,"share");
    }

    @Override
    public void findViewById() {
        // Must run before onCreate uses toolbar, sendPayButton or priceView, since those fields
        // stay null until they are assigned here.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackTitle(" ");
        toolbar.setBackTitleColor(ColorUtils.getColor(R.color.font_dark));
        toolbar.setBackIcon(R.mipmap.icon_back_black);
        toolbar.setMainTitle("支付中心 ");
        toolbar.setMainTitleColor(ColorUtils.getColor(R.color.font_dark));
        toolbar.setRightTitle("");
        toolbar.setRightTitleColor(ColorUtils.getColor(R.color.font_dark));

        toolbar.setOnMenuClickListener(this);
        toolbar.setToolbarBackgroud(ColorUtils.getColor(R.color.es_w));

        sendPayButton = findViewById(R.id.btn_sendpayrequest);
        priceView = findViewById(R.id.tv_price);
        sendPayButton.setOnClickListener(this);
    }

    protected void sendWebpage(String url)

    {
        // The card links to the url taken from the intent extras and always carries the same fixed
        // title.
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "微信好友代付";


          // description starts as "" and is replaced only by the weixinContent extra, so when that
          // extra is missing or empty the fixed fallback line is used instead.
          if (!StringUtils.isEmpty(description)) {
            msg.description = description;
        } else {
            msg.description ="帮我点小忙呗";
        }
        // Thumbnail bytes are attached only when the logo decoded; otherwise the card is sent
        // without an image.
        if (null != logoBitmap) {
            msg.thumbData = MyShareActivity.bmpToByteArray(logoBitmap, 100, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // 每次请求使用唯一的 transaction 标识
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        // A chat session rather than Moments or favourites.
        req.scene =SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        shareApi.sendReq(req);

    }
    @Override
    public void loadData() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sendpayrequest) {
            // url holds whatever the "url" extra carried when onCreate ran.
            sendWebpageWithLogo(url);
        }




    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_zlf);
        // context must be set before findViewById and the share API setup below, both of which use
        // it.
        context=this;
        findViewById();

        // wxApi is registered with the configured app id; the card itself is sent through
        // shareApi, which is created further down.
        wxApi=WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID,true);

        wxApi.registerApp(AppConfig.WX_APP_ID);

        sendPayButton.setText("发送代付请求");

        // getExtras() is dereferenced separately for price, subid and url, so the starting intent
        // must carry an extras bundle or onCreate throws a NullPointerException.
        price= getIntent().getExtras().getString("price");
        subId= getIntent().getExtras().getString("subid");
        url= getIntent().getExtras().getString("url");
        // Only weixinContent is guarded; when it is absent, description keeps its "" default.
        if (getIntent().hasExtra("weixinContent")) {
            description=getIntent().getExtras().getString("weixinContent");
        }

        // Renders the yuan sign followed by whatever PriceFormatter returns for the raw price
        // string.
        priceView.setText("¥"+ PriceFormatter.format(price));

        // Replaces the title that findViewById set earlier, so this later value is the one that
        // shows.
        toolbar.setMainTitle("发送代付请求");

        // shareApi is created with a null app id and then registered with the configured one;
        // sendWebpage calls it, so it must exist before any button tap.
        shareApi=WXAPIFactory.createWXAPI(context, null);
        shareApi.registerApp(AppConfig.WX_APP_ID);


    }

    String url;
    String description="";
    Bitmap logoBitmap;


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Asks HttpManager to cancel work tied to this context when the screen is destroyed.
        new HttpManager().cancel(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow is handled as an ordinary back press.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Statistics.getInstance().onStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        Statistics.getInstance().onStop(this);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setUp() {

    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // finish() runs before the launch, so every start-for-result issued from this screen also
        // closes it.
        finish();
        super.startActivityForResult(intent, requestCode);
    }

    MDToolbar toolbar;
}
