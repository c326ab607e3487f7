/*
 * Screen that shows a web page whose address and optional title arrive as intent extras. initData
 * binds the title view through ButterKnife and styles the status bar, and initEvents finds the
 * WebView and progress bar, configures the WebView and loads the address; the title is set there,
 * so it relies on initData having run first. ProgressChromeClient drives the progress bar while a
 * page loads. Back presses, the back key and closeFeedback step back through the page history and
 * close the screen only when there is none. Pause, resume and destroy are forwarded to the
 * WebView.
 */
package com.lantelor.lovespouse.module.home;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Base64;

import app.base2.BaseActivity;
import util.Logger2;
import contract.BaseView;
import app.bridge.WebUrlInterceptClient;

public class ShwWebViewActivity extends BaseActivity implements BaseView {

    @BindView(2131298230)
    TextView tvTitle;

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Read from the intent in initEvents and loaded only if it passes the prefix check there.
     */
    public String url;

    /**
     * With no page to return to, the screen closes; otherwise only one history step is taken.
     */
    public void closeFeedback(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    /**
     * Shows the bar while loading and hides it at completion, e.g. 40 sets the bar visible at 40,
     * while 100 hides it.
     */
    public final class ProgressChromeClient extends WebChromeClient {
        @Override
        public final void onProgressChanged(WebView view, int progress) {
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
        }
    }

    @Override
    public final void initEvents() {
        // Found with findViewById rather than ButterKnife, so these fields exist only after
        // initEvents has run.
        webView = (WebView) findViewById(2131298429);
        progressBar = (ProgressBar) findViewById(2131297419);

        WebSettings settings = webView.getSettings();
        // JavaScript, automatic pop-up windows and DOM storage are turned on for pages that depend
        // on them.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        // Together with wide viewport, lets a page use its declared width and start zoomed out to
        // fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new ProgressChromeClient());
        // Link loading inside the WebView is handled by WebUrlInterceptClient, which receives this
        // activity.
        webView.setWebViewClient(new WebUrlInterceptClient(this));
        url = getIntent().getStringExtra(xorDecode(xorDecode(xorDecode(""))));
        String title = getIntent().getStringExtra(xorDecode(xorDecode(xorDecode(""))));
        // An empty or missing title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The page is loaded only when the address starts with one of two accepted prefixes; any
        // other address leaves the WebView empty.
        if (url.startsWith(xorDecode(xorDecode(xorDecode("")))) || url
                .startsWith(xorDecode(xorDecode(xorDecode(""))))) {
            Logger2.d(new StringBuilder().append(xorDecode(xorDecode(xorDecode("")))), url);
            webView.loadUrl(url);
        }

    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String xorDecode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ 0x6f);
        }
        return new String(bytes);
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Landscape sets fullscreen and portrait forces non-fullscreen, each branch clearing the
        // opposite flag so the two are never set together.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroyed after the superclass teardown; the WebView must not be used after this call.
        webView.destroy();
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void onValue(Object o) {

    }

    @Override
    public final void onResult(String s) {

    }

    @Override
    public final int getLayoutId() {
        // Layout resource id used by the base activity to inflate this screen.
        return 2131492973;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With history, the key is consumed here; with none, finish is called and the event
            // still goes on to the superclass.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the WebView alongside the activity so page processing does not keep running in
        // the background.
        webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void initData() {
        // Binds tvTitle; initEvents sets the title through this field.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

}
