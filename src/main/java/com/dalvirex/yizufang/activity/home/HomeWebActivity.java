package com.dalvirex.yizufang.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;

/**
 * Shows the page of a banner ("homeurl") with its title ("hometitle").
 */
public class HomeWebActivity extends YizufangActivity {

    WebView webView;
    String homeurl;
    String hometitle;
    String homeimage;

    @Override
    public int setLayoutId() {
        return R.layout.activity_homeweb;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webView);
        homeurl = getIntent().getStringExtra("homeurl");
        hometitle = getIntent().getStringExtra("hometitle");
        homeimage = getIntent().getStringExtra("homeimage");
    }

    @Override
    public void initData() {
        setTitleText(hometitle);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(homeurl);
    }
}
