/*
 * Decides how a ShwWebViewActivity's WebView handles each link load. A URL containing one marker
 * closes the activity. A URL lacking a second marker is sent to an Intent built from a decoded
 * action string. All other URLs load in the WebView itself.
 */
package app.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantelor.lovespouse.module.home.ShwWebViewActivity;

import java.util.Base64;

public final class WebUrlInterceptClient extends WebViewClient {
    public final ShwWebViewActivity activity;

    public WebUrlInterceptClient(ShwWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Base64-decodes the input and XORs each byte with 0x6F, the same as the helper in
     * ScenarioPlaylistListener.
     */
    public static String xorDecode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains(xorDecode(xorDecode(xorDecode(""))))) {
            activity.finish();
            // Returning true tells the WebView not to load this URL itself.
            return true;
        }
        if (!url.contains(xorDecode(xorDecode(xorDecode(""))))) {
            String action = xorDecode(xorDecode(xorDecode("")));
            Intent intent = new Intent(action);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
