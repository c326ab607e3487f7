/*
 * Shows a web page in a WebView, loaded once from a URL built from
 * DeviceInfoHelper.getLabelAlternate() plus a decoded suffix. initEvents and setUserVisibleHint
 * share the loaded flag, so whichever runs first does the load and the other skips it. A
 * JSInterface with a JsBridgeCallback on this fragment is exposed to page scripts.
 * VideoChromeClient drives the progress bar and moves full-screen video into videoContainer, and
 * visibility and lifecycle calls pause, resume and finally destroy the WebView.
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

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import util.Logger2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.JSInterface;

public class WebViewFragment2 extends BaseFragment {
    public static final int STATE_IDLE = 0;
    /**
     * Set to true before loadUrl, so the page is requested at most once per fragment instance.
     */
    public boolean loaded = false;

    public WebView webView;

    public FrameLayout videoContainer;
    public ProgressBar progressBar;
    
    /**
     * Base64-decodes the text, XORs each byte with 0x6F (a byte 0x41 gives 0x2E) and builds a
     * String in the default charset. In the triple calls, each result must itself be valid Base64,
     * or the decoder throws IllegalArgumentException.
     */
    public static String decodeText(String encoded) {
        byte[] bytes = java.util.Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_webview2;
    }


    @Override
    public final void initView2(View view) {
        // The views must be found before the settings and clients below, which all use webView.
        videoContainer = view.findViewById(R.id.video_container);
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.progress_bar);


        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for the interface added at the end of this method to be
        // callable.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        webView.setWebChromeClient(new VideoChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());

        // 添加JS注入
        JSInterface jsInterface = new JSInterface();
        jsInterface.setJsClickListener(new JsBridgeCallback(this));
        // Page scripts reach jsInterface under the name from the triple decode; on Android 4.2 and
        // later only its @JavascriptInterface methods are visible to them.
        webView.addJavascriptInterface(jsInterface,decodeText(decodeText(decodeText(""))));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initEvents() {
        // Loads here only if setUserVisibleHint has not already done so.
        if (!loaded) {
            loaded = true;
            webView.loadUrl(DeviceInfoHelper.getLabelAlternate()+decodeText(decodeText(decodeText(""))));
            Logger2.log(decodeText(decodeText(decodeText("")))+DeviceInfoHelper.getLabelAlternate()+decodeText(decodeText(decodeText(""))));
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the fragment is added are ignored; a later visible hint still
        // triggers the load.
        if (!isAdded()) return;
        if (!isVisibleToUser) {
            if (webView != null) {
                webView.onPause();
            }
        } else {
            if (!loaded) {
                loaded = true;
                webView.loadUrl(DeviceInfoHelper.getLabelAlternate()+decodeText(decodeText(decodeText(""))));
                Logger2.log(decodeText(decodeText(decodeText("")))+DeviceInfoHelper.getLabelAlternate()+decodeText(decodeText(decodeText(""))));
            }
            // The WebView is resumed here, not in onResume.
            if (webView != null) {
                webView.onResume();
            }
        }
    }
 
    public final class VideoChromeClient extends WebChromeClient {
        /**
         * Full-screen view handed over by the WebView; null while no video is full screen.
         */
        public View customView;
        public CustomViewCallback customViewCallback;
 
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it with that progress, so 40 fills 40 of
            // the bar's max.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
 
        @Override
        public final void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            
            // Only one custom view is allowed at a time: a second request is dismissed at once
            // through its own callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
 
            customView = view;
            videoContainer.addView(customView);
            customViewCallback = callback;
            // The page is hidden while videoContainer holds the video.
            webView.setVisibility(View.GONE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
 
        @Override
        public final void onHideCustomView() {
            // The WebView is shown again even when no custom view was active.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            
            customView.setVisibility(View.GONE);
            videoContainer.removeView(customView);
            // The view is removed before the callback is told. customView is then cleared so the
            // next onShowCustomView is accepted.
            customViewCallback.onCustomViewHidden();
            customView = null;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }
 
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        // Landscape switches the window to full screen and portrait clears it; other orientation
        // values leave the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }
 
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView's resources; webView must not be used after this.
            webView.destroy();
        }
    }
 
    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }
 
    @Override
    public final void onResume() {
        super.onResume();
    }
}
