/*
 * Plays the address passed in the launching intent's "url" extra inside a WebView with JavaScript
 * enabled. The extra is URL-decoded as UTF-8, and the page loads only when the decoded value has
 * an http or https scheme; otherwise the WebView stays empty. Immersive mode is applied in
 * onResume, so it comes back each time the activity returns to the foreground.
 */
package com.torrono.tvonlinefree.youtubeplayer;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.immersive.SystemUiController;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class YPlayerActivity extends AppCompatActivity {

    private SystemUiController uiController;
    private String url;
    private WebView webView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yplayer);

        try {
            url = URLDecoder.decode(getIntent().getStringExtra("url"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        webView = (WebView) findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // If decoding throws UnsupportedEncodingException, url stays null, and isWebUrl rejects it
        // instead of passing it to loadUrl.
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String value) {
        if (value == null) {
            return false;
        }
        String scheme = Uri.parse(value).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


    @Override
    protected void onResume() {
        super.onResume();
        uiController = new SystemUiController();
        uiController.enableImmersiveMode(getWindow().getDecorView());
    }
}
