package us.pelnovia.configaddons.activity;

import android.os.Bundle;
import android.webkit.WebView;

import d.f_2;

/**
 * Shows the page in "url".
 */
public class Web extends f_2 {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
