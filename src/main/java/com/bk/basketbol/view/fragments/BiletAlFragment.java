package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;

/**
 * The ticket tab: the page at the application's ticket link.
 */
public class BiletAlFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bilet_al;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.bilet_al_web);
        // Keeps the ticket site's links in this page; the site needs JavaScript.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(RedDragonsApplication.getInstance().getBiletAlLink());
    }
}
