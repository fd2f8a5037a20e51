/*
 * Opens the given URL full-screen in a WebView with JavaScript on. An optional theme color, passed
 * through the launching Intent, tints the page background.
 */
package org.zaltador.ftintelligentservicelibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 智能客服: 在应用内网页中打开客服地址, 以主题色作页面底色
 */
public class FTIntelligentService extends Activity {
    private static final String EXTRA_URL = "ssurl";
    private static final String EXTRA_THEME_COLOR = "themeColor";

    /**
     * Starts nothing when the activity is null or the URL is empty. The theme color may be null.
     */
    public static void openIntelligentService(Activity activity, String url, String themeColor) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        activity.startActivity(new Intent(activity, FTIntelligentService.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_THEME_COLOR, themeColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String themeColor = getIntent().getStringExtra(EXTRA_THEME_COLOR);
        if (!TextUtils.isEmpty(themeColor)) {
            try {
                // A missing '#' is added, so "FF8800" parses as "#FF8800". A string that Color
                // cannot parse leaves the default background.
                webView.setBackgroundColor(Color.parseColor(themeColor.startsWith("#") ? themeColor : "#" + themeColor));
            } catch (IllegalArgumentException e) {
                // 颜色格式不对时保持默认底色
            }
        }
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
