/*
 * Shows a web page inside the screen, with a progress bar and a container for a page's full-screen
 * custom view. initEvents sets up the WebView and reads a URL and a title from the launching
 * intent. For one title it extends the URL with extra fields, then loads it. With no URL it loads
 * DeviceInfoHelper.buildFooter() instead. The closeOnBack flag set there later decides whether the
 * back key steps back through page history or finishes the screen. The inner chrome client swaps
 * the WebView for a page's custom view and back, and the lifecycle overrides pass pause, resume
 * and destroy on to the WebView.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.UserUtils;

import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.mine.callbacks.SimpleWebViewClient;
import util.WindowUtils;

import java.util.Base64;
import java.util.UUID;

/**
 * h5界面
 */
public class InstructionsActivity extends BaseActivity {

    /**
     * These stay null until initEvents looks them up; the lifecycle overrides and the chrome
     * client use them without null checks.
     */
    public WebView webView;
    public ProgressBar progressBar;
    public FrameLayout customViewContainer;
    /**
     * True when the loaded page is the footer URL, whether passed in or used as the fallback;
     * onKeyDown then finishes the screen instead of going back in history.
     */
    public boolean closeOnBack;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_instructions;
    }

    @Override
    public final void initEvents() {
        setTitleText(getString(R.string.jdxq));
        customViewContainer = findViewById(R.id.customViewContent);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.pb);
        // JavaScript may run and open windows, file access is allowed, and the page uses a wide
        // viewport scaled out to fit the screen.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        CustomWebChromeClient customWebChromeClient = new CustomWebChromeClient();
        webView.setWebChromeClient(customWebChromeClient);
        SimpleWebViewClient simpleWebViewClient = new SimpleWebViewClient();
        webView.setWebViewClient(simpleWebViewClient);
        // tip is the URL to load and name is the title to show; both are intent extras and either
        // may be null.
        String tip = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        String name = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        if (!TextUtils.isEmpty(tip)) {
            // The footer page is treated as a single page, so back closes the screen rather than
            // navigating inside it.
            if (tip.equals(DeviceInfoHelper.buildFooter())) {
                closeOnBack = true;
            }
            if (!TextUtils.isEmpty(name)) {
                setTitleText(name);
            } else {
                setTitleText(getString(R.string.jzyy22));
            }
            // Only when the title equals the gmjl string does the URL get the extra fields: token,
            // app version name, a fresh random UUID, the app language and UserUtils' saved text,
            // each joined by a decoded string.
            if (getString(R.string.gmjl).equals(name)) {
                tip = WindowUtils.newBuilder(tip).append(decodeString(decodeString(decodeString(""))))
                        .append(token).append(decodeString(decodeString(decodeString(""))))
                        .append(AppNetworkUtils.getVersionName()).append(decodeString(decodeString(decodeString(""))))
                        .append(UUID.randomUUID().toString()).append(decodeString(decodeString(decodeString(""))))
                        .append(MyApplication.language).append(decodeString(decodeString(decodeString(""))))
                        .append(UserUtils.getSavedText()).toString();
            }
            webView.loadUrl(tip);
        } else {
            // A missing or empty URL falls back to the footer page and also makes back close the
            // screen.
            closeOnBack = true;
            webView.loadUrl(DeviceInfoHelper.buildFooter());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing the WebView with the activity stops page processing while the screen is hidden;
        // onResume below restarts it.
        webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void onBackPressed() {
        // The system back action first walks the WebView history and only leaves the screen once
        // there is nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown so it is not reused.
        webView.destroy();
    }

    /**
     * Drives the progress bar and hosts full-screen views from the page; customView is non-null
     * exactly while such a view is shown.
     */
    public final class CustomWebChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // At 100 the load is done and the bar is hidden; any lower value shows it with that
            // progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

        }

        @Override
        public final void onHideCustomView() {
            // The page is made visible again even when no custom view is present, so a stray hide
            // call still leaves the page on screen.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            customView.setVisibility(View.GONE);
            customViewContainer.removeView(customView);
            // The WebView is told the view was dismissed before the reference is cleared, so a
            // later show request is accepted.
            customViewCallback.onCustomViewHidden();
            customView = null;
            InstructionsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public final void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is allowed at a time; a second request is dismissed at once
            // through its own callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            customViewContainer.addView(customView);
            customViewCallback = callback;
            webView.setVisibility(View.GONE);
            InstructionsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to full screen and portrait switches it back; any other
        // orientation leaves the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With history and closeOnBack false, the key goes back one page and is consumed;
            // otherwise the screen finishes and the key still reaches super.
            if (webView.canGoBack() && !closeOnBack) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Base64-decodes the input, XORs every byte with 111 and builds a string with the platform
     * default charset; for example byte 65 becomes 65 ^ 111 = 46.
     */
    public static String decodeString(String s) {
        byte[] decodedBytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 111;
        }
        return new String(decodedBytes);
    }
}
