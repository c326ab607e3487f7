/*
 * Shows a page in a WebView with its own back button and title, loading either a URL passed in the
 * launching intent or the address built by DeviceInfoHelper.buildFooter. initData builds the whole
 * screen: it finds the views, enables JavaScript and file access, and installs the inner chrome
 * client. That client swaps the page for any custom view the page asks to show and drives the
 * progress bar. The remaining overrides forward back navigation and pause, resume and destroy to
 * the WebView.
 */
package com.lantelor.lovespouse.module.login;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;

import app.ui.ClickHandler;

import java.util.Base64;

import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.bridge.LinkWebViewClient;

public class InstructionsWvActivity extends BaseActivity {
    public ImageView backButton;
    public FrameLayout customViewContainer;
    public ProgressBar progressBar;
    public TextView titleView;
    public WebView webView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_instructions;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeString(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            byte b = decode[i];
            decode[i] = (byte) (b ^ 111);
        }
        return new String(decode);
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initData() {
        getWindow().addFlags(67108864);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        // headerLayout comes from BaseActivity and may be absent, hence the null check; visibility
        // 8 is View.GONE.
        View view = this.headerLayout;
        if (view != null) {
            view.setVisibility(8);
        }
        this.backButton = (ImageView) findViewById(R.id.back);
        this.titleView = (TextView) findViewById(R.id.title);
        ImageView iconView = (ImageView) findViewById(2131296865);
        this.customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        this.webView = (WebView) findViewById(R.id.webView);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Default title, kept only when no URL extra is passed; the branch below replaces it
        // otherwise.
        this.titleView.setText(getString(R.string.tx_instructions));
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // -1 is WebSettings.LOAD_DEFAULT, so normal cache rules apply.
        settings.setCacheMode(-1);
        this.webView.setWebChromeClient(new CustomWebChromeClient());
        this.webView.setWebViewClient(new LinkWebViewClient());
        // Two extras are read from the intent: the first is used as the URL, the second as an
        // optional title.
        String stringExtra = getIntent().getStringExtra(decodeString(decodeString(decodeString("JC4LCSQYUlI="))));
        String stringExtra2 = getIntent().getStringExtra(decodeString(decodeString(decodeString("JC0IXSs8WzYuKSZS"))));
        // Example: a non-empty URL extra with an empty title extra sets the card_desc title and
        // loads that URL; with no URL extra the title stays tx_instructions and buildFooter's
        // result is loaded instead.
        if (!TextUtils.isEmpty(stringExtra)) {
            if (!TextUtils.isEmpty(stringExtra2)) {
                this.titleView.setText(stringExtra2);
            } else {
                this.titleView.setText(getString(R.string.card_desc));
            }
            this.webView.loadUrl(stringExtra);
        } else {
            this.webView.loadUrl(DeviceInfoHelper.buildFooter());
        }
        this.backButton.setOnClickListener(new ClickHandler(this, 22));
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation 1 is portrait and 2 is landscape: portrait sets FLAG_FORCE_NOT_FULLSCREEN
        // (2048), landscape sets FLAG_FULLSCREEN (1024), and any other value leaves the flags
        // unchanged.
        int i = newConfig.orientation;
        if (i == 1) {
            getWindow().clearFlags(1024);
            getWindow().addFlags(2048);
        } else if (i == 2) {
            getWindow().clearFlags(2048);
            getWindow().addFlags(1024);
        }
    }

    @Override
    public final void onBackPressed() {
        // Steps back through the page history before leaving the screen.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.webView.destroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key: it pops web history and consumes the event, or finishes the
        // activity and still passes the event to the superclass.
        if (i == 4) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Keeps the WebView's own pause state in step with the activity's lifecycle.
        this.webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    /**
     * Holds at most one custom view at a time; customView being null means the page itself is
     * showing.
     */
    public final class CustomWebChromeClient extends WebChromeClient {
        public View customView;
        public WebChromeClient.CustomViewCallback viewCallback;

        public CustomWebChromeClient() {
        }

        @Override
        public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while one view is already showing is refused at once by reporting
            // it hidden to the new callback.
            if (this.customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            this.customView = view;
            InstructionsWvActivity.this.customViewContainer.addView(view);
            this.viewCallback = callback;
            InstructionsWvActivity.this.webView.setVisibility(8);
            InstructionsWvActivity.this.setRequestedOrientation(1);
        }

        @Override
        public final void onHideCustomView() {
            // The page is made visible again even when no custom view was stored.
            InstructionsWvActivity.this.webView.setVisibility(0);
            View view = this.customView;
            if (view == null) {
                return;
            }
            view.setVisibility(8);
            InstructionsWvActivity.this.customViewContainer.removeView(this.customView);
            // The callback saved in onShowCustomView is told the view is gone before the fields
            // are cleared.
            this.viewCallback.onCustomViewHidden();
            this.customView = null;
            InstructionsWvActivity.this.setRequestedOrientation(1);
            super.onHideCustomView();
        }

        @Override
        public final void onProgressChanged(WebView view, int progress) {
            // Example: progress 40 shows the bar at 40, and only exactly 100 hides it.
            if (progress == 100) {
                InstructionsWvActivity.this.progressBar.setVisibility(8);
            } else {
                InstructionsWvActivity.this.progressBar.setVisibility(0);
                InstructionsWvActivity.this.progressBar.setProgress(progress);
            }
        }
    }
}
