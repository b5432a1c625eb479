package com.solnelor.shouqianshou.solnelor.activity;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import solnelor.com.asyhttp.AsyHttpClicenUtils;

/**
 * 网页: loads a page into the activity's WebView of the given id, links opening in the same view.
 * The page comes from the same server as the app's requests.
 */
public class MyWebViewUtil {

    public static void myWebViewUtil(Activity activity, int webViewId, String url) {
        WebView webView = (WebView) activity.findViewById(webViewId);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(AsyHttpClicenUtils.resolve(url));
    }
}
