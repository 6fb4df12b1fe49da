/*
 * Shows a bundled HTML asset page in a WebView that fills the screen. onCreate first puts the
 * window into sticky immersive mode. It then enables JavaScript, turns off access from file URLs
 * to other files, and loads the page. It also registers a client that swaps in a local error page
 * whenever a load error is reported. An AndroidBridge object is exposed to page scripts under the
 * name AndroidFunction, and it holds only the activity context.
 */
package com.torrono.tvonlinefree.webviewplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.immersive.SystemUiController;

public class WebPlayer extends AppCompatActivity {

    private WebView webView;
    private SystemUiController uiController;
    private WebSettings webSettings;


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewplayer);

        uiController = new SystemUiController();
        uiController.enableImmersiveMode(getWindow().getDecorView());

        webView = findViewById(R.id.webView);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webView.loadUrl("file:///android_asset/youtube.html");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError rerror) {
                // Any reported error, including one for a single sub-resource of the page,
                // replaces the whole page with the error asset.
                webView.loadUrl("file:///android_asset/custom_error.html");
            }
        });

        webView.addJavascriptInterface(new AndroidBridge(this), "AndroidFunction");

    }

    public final class AndroidBridge {

        Context context;

        AndroidBridge(Context context) {
            this.context = context;
        }
    }
}
