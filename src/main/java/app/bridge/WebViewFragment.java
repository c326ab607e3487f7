/*
 * Shows a web page in a fragment. initView2 enables JavaScript, DOM storage and file access, sets
 * up the chrome and page clients, and registers a JS bridge whose clicks go to JsBridgeHandler.
 * The page loads the first time the fragment becomes visible, and later visibility changes pause
 * or resume the WebView. The inner client drives the progress bar and swaps the WebView for
 * full-screen page content, while orientation changes switch the window's fullscreen flags.
 */
package app.bridge;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.JSInterface;

import app.base2.BaseFragment;
import util.Logger2;

import java.util.Base64;

public class WebViewFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    public WebView webView;
    public ProgressBar progressBar;
    public FrameLayout fullscreenContainer;
    /**
     * Set on the first visible transition and never reset, so later visits reuse the page already
     * loaded.
     */
    public boolean pageLoaded = false;

    /**
     * Base64-decodes, XORs every byte with 0x6f and builds a String with the default charset.
     */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131493117;
    }

    @Override
    public final void initView2(View view) {
        fullscreenContainer = view.findViewById(2131297223);
        webView = view.findViewById(2131298428);
        progressBar = view.findViewById(2131297419);
        // Settings, clients and the JS interface are all set up here; the URL is loaded later, in
        // setUserVisibleHint.
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        this.webView.setWebChromeClient(new WebViewFragment.CustomChromeClient());
        this.webView.setWebViewClient(new LinkWebViewClient());
        // Clicks reported through JSInterface reach this fragment via JsBridgeHandler. The
        // interface is registered before any loadUrl, because WebView exposes added objects to
        // pages loaded after the call.
        JSInterface jsInterface = new JSInterface();
        jsInterface.setJsClickListener(new JsBridgeHandler(this));
        this.webView.addJavascriptInterface(jsInterface, decode(decode(decode(""))));
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Portrait clears FLAG_FULLSCREEN and forces non-fullscreen, while landscape does the
        // reverse. Other orientation values leave the flags as they were, since there is no
        // default case.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // webView stays null if initView2 never ran, so destroy is skipped then.
        if (this.webView != null) {
            this.webView.destroy();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.webView != null) {
            // Pausing the WebView here matches the pause done when the fragment becomes invisible.
            this.webView.onPause();
        }

    }

    @Override
    public final void onResume() {
        // The WebView is not resumed here; only setUserVisibleHint resumes it, when the fragment
        // becomes visible.
        super.onResume();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is attached; isAdded skips all work
        // until then.
        if (this.isAdded()) {
            if (isVisibleToUser) {
                if (!this.pageLoaded) {
                    // The flag is set before loadUrl, so a repeated visible call never reloads the
                    // page.
                    this.pageLoaded = true;
                    this.webView.loadUrl(MyApplication.instance.getWebUrl());
                    Logger2.logDebug(decode(decode(decode(""))) + MyApplication.instance.getWebUrl());
                }

                if (this.webView != null) {
                    this.webView.onResume();
                }
            } else if (this.webView != null) {
                this.webView.onPause();
            }
        }

    }


    /**
     * Tracks load progress and the single full-screen view a page may show. customView and
     * customViewCallback keep that view so onHideCustomView can remove it and report back.
     */
    public final class CustomChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;


        @Override
        public final void onProgressChanged(WebView view, int progress) {
            // At 100 the bar is hidden; any other value shows it at that progress, so 40 gives a
            // bar at 40.
            if (progress == 100) {
                WebViewFragment.this.progressBar.setVisibility(View.GONE);
            } else {
                WebViewFragment.this.progressBar.setVisibility(View.VISIBLE);
                WebViewFragment.this.progressBar.setProgress(progress);
            }

        }

        @Override
        public final void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is allowed at a time: a second request is declined at once
            // through its own callback.
            if (this.customView != null) {
                callback.onCustomViewHidden();
            } else {
                this.customView = view;
                WebViewFragment.this.fullscreenContainer.addView(view);
                this.customViewCallback = callback;
                // Hiding the WebView leaves the custom view in fullscreenContainer as the visible
                // content.
                WebViewFragment.this.webView.setVisibility(View.GONE);
                WebViewFragment.this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        }

        @Override
        public final void onHideCustomView() {
            // The WebView is shown before the null check, so the page reappears even when no
            // custom view is tracked.
            WebViewFragment.this.webView.setVisibility(View.VISIBLE);
            if (this.customView == null) {
                return;
            }

            this.customView.setVisibility(View.GONE);
            WebViewFragment.this.fullscreenContainer.removeView(this.customView);
            // The WebView is told the view is gone, then the field is cleared so the next
            // onShowCustomView is accepted.
            this.customViewCallback.onCustomViewHidden();
            this.customView = null;
            // Both showing and hiding request portrait orientation.
            WebViewFragment.this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }
}
