/*
 * Loads a page in an embedded WebView from the url and title in the launching Intent. initView
 * installs a client that keeps link navigation inside the view and sets the display, zoom and
 * script options. initViewData then reads the extras, sets the toolbar title and loads the url
 * when it is not empty. The file-access switch turned on in initView is reset there to match the
 * url's scheme.
 */
package com.dn.cpyr.yxhj.hlyxc.module.h5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;

import app.core.StringUtils;

/**
 * 简单的h5页加载端
 */
public class WebViewActivity extends BaseActivity {
    /**
     * The keys "h5Url" and "title" must match the ones read in initViewData.
     */
    public static void toWebViewActivity(Context mContext, String h5Url, String title) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * R.id.webview
     */
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int layoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Handled here, so the WebView does not load the url a second time.
                return true;
            }
        });//这样做，点击链接就会直接在当前的WebView中打开，不会跳转到系统浏览器中

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setJavaScriptEnabled(true); // 设置WebView属性,运行执行js脚本
        // This is only a starting value, because initViewData resets it from the url's scheme
        // before loading.
        settings.setAllowFileAccess(true);//设置可以访问文件
        // These two settings stop pages loaded from file urls from reading other files or reaching
        // other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);//设置是否支持缩放
        settings.setSupportZoom(true);//设置是否支持缩放

    }

    @Override
    public void initViewData() {
        String h5Url = getIntent().getStringExtra("h5Url");
        String title = getIntent().getStringExtra("title");
        setToolTitle(title);
        // A null or empty url loads nothing and leaves the page blank.
        if (!StringUtils.isStringEmpty(h5Url)) {
            //仅本地页面可以访问文件
            webview.getSettings().setAllowFileAccess("file".equalsIgnoreCase(Uri.parse(h5Url).getScheme()));
            webview.loadUrl(h5Url);
        }
    }
}
