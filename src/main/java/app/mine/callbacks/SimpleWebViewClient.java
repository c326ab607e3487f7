/*
 * Keeps every link inside the same WebView: it loads the new URL itself and reports the navigation
 * as handled.
 */
package app.mine.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SimpleWebViewClient extends WebViewClient {
    /**
     * Adds nothing to the base behavior; it only calls super.
     */
    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Loading the URL here and returning true keeps the navigation inside this WebView instead
        // of opening another app.
        webView.loadUrl(str);
        return true;
    }
}
