/*
 * Shows a web page in a WebView, with the URL, title and a fixed-title flag taken from the
 * launching Intent. initEvents configures the WebView and installs a Chrome client that drives the
 * progress bar, the title and fullscreen video. It loads the URL only when it starts with one of
 * two decoded prefixes. The close button, the back key and onBackPressed step back through WebView
 * history before finishing and restore the Intent title. When the URL equals one of two URLs built
 * by DeviceInfoHelper, an action is posted through SpouseRepository.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.UserUtils;

import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import util.Logger2;
import contract.BaseView;
import app.presenter.SpouseRepository;

import java.util.Base64;

public class WebViewActivity extends BaseActivity implements BaseView {

    public static final int INITIAL_STATE = 0;
    public WebView webView;
    public String url;
    public String title;
    /**
     * When true, the close button and the back key finish the activity instead of going back in
     * WebView history; onBackPressed does not check it.
     */
    public boolean isTitleFixed;
    public FrameLayout fullscreenContainer;
    /**
     * Read in onResume: when set, the page is reloaded once and the flag is cleared.
     */
    public boolean needsReload;

    public ProgressBar progressBar;
    public SpouseRepository presenter;
    public Dialog dialog;

    /**
     * Filled in by WebViewActivity_ViewBinding when initData calls ButterKnife.bind, and null
     * before that.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decodeString(String str) {
        byte[] bytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 111;
        }
        return new String(bytes);

    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    public void closeFeedback(View view) {
        // Goes back only when history exists and the title is not fixed; the stored title is
        // restored unless it is empty or equals a decoded string.
        if (webView.canGoBack() && !isTitleFixed) {
            webView.goBack();

            if (!TextUtils.isEmpty(title) && !title.equals(decodeString(decodeString(decodeString(""))))) {
                tvTitle.setText(title);
            }

        } else {
            finish();
        }
    }

    @Override
    public void initEvents() {
        fullscreenContainer = findViewById(R.id.fullscreen_custom_content);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.pb);

        WebSettings webSetting = webView.getSettings();
        // JavaScript, windows opened by script, plugins, file access and DOM storage are all
        // switched on for every page this activity loads.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setAllowFileAccess(true);

        //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);

        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);

        webView.setWebChromeClient(new FullscreenChromeClient());
        webView.setWebViewClient(new WebViewActivityClient(this));

        // The three extras are read under decoded key names; getStringExtra returns null when a
        // key is absent, and the boolean defaults to false.
        url = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        title = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        isTitleFixed = getIntent().getBooleanExtra(decodeString(decodeString(decodeString("")))
                , false);

        // A URL that starts with neither decoded prefix is not loaded, but the title and action
        // steps below still run.
        if (url.startsWith(decodeString(decodeString(decodeString(""))))
                || url.startsWith(decodeString(decodeString(decodeString(""))))) {
            Logger2.d(new StringBuilder().append(decodeString(decodeString(decodeString("")))), url);
            webView.loadUrl(url);
        }
        // The presenter is created here, and sendAction uses it, so sendAction needs initEvents to
        // have run first.
        presenter = new SpouseRepository(this);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(decodeString(decodeString(decodeString(""))));
        }
        // Read from UserUtils under a key made of a decoded prefix plus the saved user id, with a
        // decoded default, and used only to build the share URL below.
        String savedId = UserUtils.getString(decodeString(decodeString(decodeString(""))) + UserUtils.getSavedId(), decodeString(decodeString(decodeString(""))));


        // At most one action is posted: the notice URL is checked first, and the share URL matches
        // only when url equals what buildShareText returns for savedId.
        if (url.equals(DeviceInfoHelper.buildNotice())) {
            sendAction(decodeString(decodeString(decodeString(""))));
        } else if (url.equals(DeviceInfoHelper.buildShareText(savedId))) {
            sendAction(decodeString(decodeString(decodeString(""))));
        }
    }


    public void openLlq(View view) {
        // Opens the current url in another app through an Intent whose action string is decoded at
        // run time.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(decodeString(decodeString(decodeString(""))), uri);
        startActivity(intent);
    }

    /**
     * Reads and writes the outer activity's progressBar, title, tvTitle, fullscreenContainer and
     * webView directly.
     */
    public final class FullscreenChromeClient extends WebChromeClient {

        /**
         * customView is non-null while a fullscreen view from the page is shown, and
         * customViewCallback is the callback that releases it.
         */
        public View customView;
        public CustomViewCallback customViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and the page's own title fills tvTitle only when the
            // Intent gave no title; below 100 the bar shows the percentage.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);


                if (!TextUtils.isEmpty(view.getTitle()) && TextUtils.isEmpty(title)) {
                     tvTitle.setText(view.getTitle());
                 }

            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while a view is already shown is refused at once through its
            // callback; otherwise the view takes the WebView's place in fullscreenContainer.
            if (this.customView != null) {
                callback.onCustomViewHidden();
            } else {
                customView = view;
                fullscreenContainer.addView(view);
                customViewCallback = callback;
                webView.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }


        @Override
        public void onHideCustomView() {
            // The WebView is made visible again even when no custom view is tracked, before the
            // early return.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }

            customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(customView);
            // Notifying the callback lets the page leave fullscreen, and clearing customView lets
            // the next onShowCustomView succeed.
            customViewCallback.onCustomViewHidden();
            customView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            super.onHideCustomView();
        }
    }


    @Override
    public void initOthers() {

    }

    @Override
    public void initViewModel() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onBackPressed() {
        // Unlike the back key and the close button, this ignores isTitleFixed and does not compare
        // title against the decoded string.
        if (webView.canGoBack()) {
            webView.goBack();
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape swaps in FLAG_FULLSCREEN and portrait swaps it back out, so the status bar is
        // hidden only in landscape.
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
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown; it must not be used again
        // after this point.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history and no fixed title, the back key is consumed by returning true; otherwise
        // finish() is called and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack() && !isTitleFixed) {
                webView.goBack();
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResult(Object item) {

    }

    @Override
    public void onLoadSuccess(String message) {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the WebView's own processing in step with the
        // activity's visibility.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        if (needsReload) {
            needsReload = false;
            webView.reload();
        }
    }

    public void sendAction(String action) {
        // The action is wrapped between two decoded strings before it is posted, so action A is
        // sent as prefix + A + suffix.
        presenter.postAction(decodeString(decodeString(decodeString(""))) + action + decodeString(decodeString(decodeString(""))));
    }
}
