/*
 * Shows the consent screen as a web page whose address is fetched from the server, with accept and
 * reject buttons. loadData reads the login and acceptance extras and requests the page url. The
 * reply and the WebView setup can finish in either order, so loadUrl runs after each and loads
 * once both are ready. Pages stay inside the WebView, back walks its history first, and the
 * buttons appear only on the first page. The chosen value waits in mPendingAgree until the server
 * confirms it.
 */
package com.branoro.ai.aircondition.activities.gdpr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.config.OemConfig;
import com.example.mideaoem.api.handler.ResponseHandler;
import com.branoro.ac.oversea.beans.GDPR;
import com.branoro.ac.oversea.beans.GDPRURL;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.activities.LoginActivity;
import com.branoro.ai.aircondition.tools.AppUtil;
import com.branoro.ai.aircondition.tools.Constant;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.util.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

public class GdprWebActivity extends JBaseActivity {
    public static final String RE_LOGIN_KEY = "re_login";
    public static final String HAS_LOGIN_KEY = "has_login";
    public static final String HAS_ACCEPT_KEY = "has_accept";
    public static final String HAS_SELECT_KEY = "has_select";
    private WebView mWebView;
    private boolean mHasLogin = false;
    private boolean mHasAccept = false;
    /**
     * Holds the choice being sent. It is copied into mHasAccept only in onSucceed, so a failed
     * request leaves mHasAccept unchanged.
     */
    private boolean mPendingAgree = false;
    private View mBtnParent;
    /**
     * Stays empty until the server replies, and loadUrl does nothing while it is empty.
     */
    private String web_url = "";
    private String gdpr_url = RequestUtils.getUrl("/privacy/getPage");
    /**
     * Becomes true after the settings and clients are installed, which keeps loadUrl from running
     * against an unprepared view.
     */
    private boolean isWebViewInit = false;

    @Override
    public void handleMsg(Message m) {
        super.handleMsg(m);
        // message 0: the privacy page url has arrived
        if (m.what == 0) {
            loadUrl();
        }
    }

    /**
     * Called from initWeb and from handleMsg. Whichever of them finds all three conditions true
     * loads the page. For example, a reply that arrives before setup is loaded by initWeb.
     */
    private void loadUrl() {
        if (mWebView != null && StringUtils.isNotEmpty(web_url) && isWebViewInit) {
            mWebView.loadUrl(web_url);
            printLog(web_url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_terms_and_privacy_gdpr_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.TermsandPrivacy);
        initTopRight(false, 0, 0);
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_reject_privacy).setOnClickListener(this);
        findViewById(R.id.btn_accept_privacy).setOnClickListener(this);
        mBtnParent = findViewById(R.id.btn_parent);
        mWebView = (WebView) findViewById(R.id.web);
        initWeb();
    }


    private void initWeb() {
        if (mWebView != null) {
            WebSettings set = mWebView.getSettings();
            set.setJavaScriptEnabled(true);
            set.setUseWideViewPort(true);
            set.setLoadWithOverviewMode(true);
            set.setSupportZoom(true);
            set.setBuiltInZoomControls(true);
            set.setDisplayZoomControls(false);
            set.setCacheMode(WebSettings.LOAD_DEFAULT);
            set.setAllowFileAccess(true);
            set.setJavaScriptCanOpenWindowsAutomatically(true);
            set.setLoadsImagesAutomatically(true);
            set.setDefaultTextEncodingName("utf-8");
            set.setCacheMode(WebSettings.LOAD_DEFAULT);
            // Both page callbacks set the button bar from canGoBack. The bar is hidden after a
            // link is followed and shown on the first page, so consent is only offered on the
            // privacy page itself.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The loading indicator shown at each page start is hidden in onPageFinished.
                    showLoad();
                    if (view != null) {
                        if (view.canGoBack()) {
                            mBtnParent.setVisibility(View.GONE);
                        } else {
                            mBtnParent.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (view != null) {
                        if (view.canGoBack()) {
                            mBtnParent.setVisibility(View.GONE);
                        } else {
                            mBtnParent.setVisibility(View.VISIBLE);
                        }
                    }
                    hideLoad();
                }

                // Every link is loaded in this WebView and reported as handled, so navigation
                // never leaves the app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Replaces the bar title with the title of each loaded page.
            mWebView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    initTitle(title);
                }
            });
            isWebViewInit = true;
        }
        // Loads now in case the url arrived before setup finished.
        loadUrl();
    }

    @Override
    public void loadData() {
        super.loadData();
        mHasLogin = getIntent().getBooleanExtra(HAS_LOGIN_KEY, false);
        mHasAccept = getIntent().getBooleanExtra(HAS_ACCEPT_KEY, false);

        // The body is JSON with the app id under both "appId" and "app", plus the server language
        // code.
        Map<String, String> map = new HashMap<>();
        map.put("appId", OemConfig.APPID);
        map.put("app", OemConfig.APPID);
        map.put("lang", LanguageUtils.getACServerLan());
        RequestUtils.request(this, gdpr_url, JSON.toJSONString(map), new ResponseHandler() {
            @Override
            public void DataReceive(String result) {
                printLog("json=" + result);
                // The reply is parsed twice: the outer ResultModel's result is itself a JSON
                // string holding the GDPRURL. An empty result or url leaves web_url empty, so
                // nothing loads.
                ResultModel model = JSON.parseObject(result, ResultModel.class);
                if (model != null && StringUtils.isNotEmpty(model.getResult())) {
                    GDPRURL mGDPRURL = JSON.parseObject(model.getResult(), GDPRURL.class);
                                                                                                                                    if (mGDPRURL != null && StringUtils.isNotEmpty(mGDPRURL.getUrl())) {
                                                                                                                                        web_url = mGDPRURL.getUrl();
                                                                                                                                        // The load is handed to handleMsg through the UI
                                                                                                                                        // handler instead of running inside this callback.
                                                                                                                                        getUIHandler().sendEmptyMessage(0);
                                                                                                                                    }
                }
            }
        });
    }

    /**
     * Reads the application label from its resource id, and returns null when the package info is
     * not found.
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int labelRes = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Sets the re-login flag and opens login with CLEAR_TOP, so an existing login instance is
     * reused.
     */
    public void toSignInActivity() {
        Constant.isReLogIn = true;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RE_LOGIN_KEY, true);
        startActivity(intent);
    }


    /**
     * Back first walks the WebView history, and only on the first page does it apply the login
     * rule and close.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (mHasLogin && !mHasAccept) {
                toSignInActivity();
            }
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_top_left:
                // The bar's back arrow behaves exactly like onBackPressed.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    if (mHasLogin && !mHasAccept) {
                        toSignInActivity();
                    }
                    finish();
                }
                break;
            case R.id.btn_reject_privacy:
                // When logged in, the rejection goes to the server. Otherwise the caller gets
                // RESULT_OK with HAS_SELECT_KEY=false.
                if (mHasLogin) {
                    updatePrivacyAgree(false);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(HAS_SELECT_KEY, false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.btn_accept_privacy:
                // Set before branching, so it also applies when the choice only goes back to the
                // caller.
                if (getPackageName().contains("com.aristonthermo.aristonclima")) {
                    App.getInstance().setReadGDPR(true);
                }
                if (mHasLogin) {
                    if (!mHasAccept) {
                        updatePrivacyAgree(true);
                    } else {
                        finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(HAS_SELECT_KEY, true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Unlike the text-based screen, this leaves mHasAccept alone. The body is built the same way,
     * with agree sent as "1" and reject as "2".
     */
    private void updatePrivacyAgree(boolean isAgree) {

        mPendingAgree = isAgree;

        showLoad();

        // Falls back to "0" when no login id is stored.
        String userId = SharedPreferencesTool.getStringBySharedPreferences(getApplicationContext(), "userLogin", "0");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(AppUtil.getAppName(getApplicationContext())).append(", ")
                .append(Constant.APPID).append(", ")
                .append(AppUtil.getVersionName(getApplicationContext())).append(", ")
                .append(Build.MODEL).append(" ").append(Build.VERSION.SDK_INT).append(" ")
                .append(Build.DISPLAY);
        GDPR vo = new GDPR();
        vo.setIsAgree(isAgree ? "1" : "2");
        vo.setAppId(OemConfig.APPID);
        vo.setUserName(userId);
        vo.setUserInfo(stringBuffer.toString());
        vo.setPrivacyVersion("2.0");

        setUrl("/privacy/insertAgree");
        RequestUtils.request("/privacy/insertAgree", vo, this);
        // Stored on the App instance right after the request is issued, before any reply.
        App.getInstance().setGDPR(vo);
    }

    @Override
    public void onSucceed(String tag, ResultModel result) {
        super.onSucceed(tag, result);
        // Only a confirmed reply commits the choice: acceptance closes the screen, and rejection
        // logs out and then closes.
        mHasAccept = mPendingAgree;
        if (mHasAccept) {
            finish();
        } else {
            LoginActivity.logout(GdprWebActivity.this);
            finish();
        }
    }
    @Override
    public void onError(String tag, Exception e) {
        super.onError(tag, e);
        // No reset is needed, because mHasAccept was never changed, and the buttons can be pressed
        // again.
        hideLoad();
    }
    @Override
    public void onFailure(String tag, ResultModel result) {
        super.onFailure(tag, result);
        hideLoad();
    }
}
