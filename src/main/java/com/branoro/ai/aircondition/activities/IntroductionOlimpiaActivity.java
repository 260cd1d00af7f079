/*
 * Shows a manual in a WebView. initWeb sets the view up for scaling and zoom, ties page events to
 * the loading view, and loads the fixed address in web_url. The loading view is shown in onCreate
 * and at each page start, and hidden when a page finishes. Links open in the same view, and the
 * back button closes the screen.
 */
package com.branoro.ai.aircondition.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.branoro.aircondition.R;

public class IntroductionOlimpiaActivity extends JBaseActivity {

    WebView mWebView;
    TextView mTextView;

    /**
     * Address of the page loaded when the screen opens; it wraps the manual file inside a viewer
     * page.
     */
    String web_url = "https://docs.google.com/gview?embedded=true&url=http://manuals.example/media/Files/5564_manuale%20app%20os%20split.pdf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olimpia_introduction);

        mTextView = (TextView) findViewById(R.id.textView1);


        mWebView = (WebView) findViewById(R.id.web);
        initWeb();

        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.intruduction);
        initTopRight(false, 0, 0);
        showLoad();

    }


    private void initWeb() {

        // If the layout has no web view, nothing is set up or loaded.
        if(mWebView == null) return;



        WebSettings settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);

        // The wide viewport plus overview mode fit the page to the screen width. Pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Cached copies are used whenever present, even if stale; the network is used only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                showLoad();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                 hideLoad();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this view and returns true, so no outside app takes over the
                // navigation.
                view.loadUrl(url);

                return true;
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

        });

        mWebView.loadUrl(web_url);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_top_left:
                finish();
                break;
        }
    }
}
