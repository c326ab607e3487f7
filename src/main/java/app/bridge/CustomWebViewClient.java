package app.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A custom WebViewClient to control the behavior of the WebView.
 * - Allows loading of URLs within the same WebView.
 */
public final class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Load URLs directly within the WebView.
        view.loadUrl(url);
        return true; // Indicates the action is handled.
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
    }
}
