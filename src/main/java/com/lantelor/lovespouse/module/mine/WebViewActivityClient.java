/*
 * Intercepts navigations in WebViewActivity's web view and maps matching URLs to native actions on
 * that activity. Each URL passes a title stage, which sets tvTitle from one of four string
 * resources, and then a routing stage. The routing stage opens an external handler, another
 * screen, the main tab or the recharge flow. Unlike the scan-detail client it has no early-return
 * branch and reports no events. It uses the activity's token, dialog, needsReload, presenter and
 * webView fields.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import util.Logger2;
import util.WindowUtils;
import app.base2.ClickDispatcher;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;

import java.util.Base64;

public final class WebViewActivityClient extends WebViewClient {

    /**
     * Owning activity; routing reads and sets its fields and starts screens from it.
     */
    public final WebViewActivity webViewActivity;

    public WebViewActivityClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode161(String str) {
        // Throws IllegalArgumentException if the input is not valid Base64.
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        // The XORed bytes become text in the platform default charset.
        return new String(decode);
    }

    /**
     * Returns true when a routing branch matches; otherwise super decides, so a title change alone
     * does not consume the URL.
     */
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        TextView textView;
        int i;
        // The first matching marker wins; with no match the title is left unchanged.
        if (str.contains(decode161(decode161(decode161(""))))) {
            textView = this.webViewActivity.tvTitle;
            i = R.string.zfdd;
            textView.setText(this.webViewActivity.getString(i));
        } else if (str.contains(decode161(decode161(decode161(""))))) {
            textView = this.webViewActivity.tvTitle;
            i = R.string.xxkb;
            textView.setText(this.webViewActivity.getString(i));
        } else if (str.contains(decode161(decode161(decode161(""))))) {
            textView = this.webViewActivity.tvTitle;
            i = R.string.sred;
            textView.setText(this.webViewActivity.getString(i));
        } else if (str.contains(decode161(decode161(decode161(""))))) {
            textView = this.webViewActivity.tvTitle;
            i = R.string.yhxz;
            textView.setText(this.webViewActivity.getString(i));
        }
        // Either marker opens the URL through an Intent with a fixed action and then reloads the
        // page. A URL that also contains a further marker posts an action through the presenter.
        if (str.contains(decode161(decode161(decode161("")))) || str.contains(decode161(decode161(decode161(""))))) {
            this.webViewActivity.startActivity(new Intent(decode161(decode161(decode161(""))), Uri.parse(str)));
            this.webViewActivity.webView.reload();
            if (str.contains(decode161(decode161(decode161(""))))) {
                this.webViewActivity.presenter.postAction(decode161(decode161(decode161(""))));
            }
        } else if (str.contains(decode161(decode161(decode161(""))))) {
            Logger2.start(this.webViewActivity, InformationEditingActivity.class);
        } else if (str.contains(decode161(decode161(decode161(""))))) {
            // needsReload is set on the activity before DrRzActivity starts.
            this.webViewActivity.needsReload = true;
            Logger2.start(this.webViewActivity, DrRzActivity.class);
        } else if (str.contains(decode161(decode161(decode161(""))))) {
            // Selects main tab 1 when MainActivity exists, then closes this screen.
            if (MainActivity.instance != null) {
                MainActivity.instance.clickWorldTab(1);
            }
            this.webViewActivity.finish();
        } else if (str.contains(decode161(decode161(decode161(""))))) {
            // A flag is read with default 0 from a fixed prefix and the token. When the config has
            // coinLb 1 and the flag is 0, the flag is stored as 1 under prefix plus token and a
            // message dialog opens, with clicks handled by ClickDispatcher(this, 29). Otherwise
            // ToRechargeActivity opens with a fixed extra.
            StringBuilder builder = new StringBuilder().append(decode161(decode161(decode161(""))));
            int state = WebViewActivity.INITIAL_STATE;
            int shownFlag = WindowUtils.readIntPref(builder, this.webViewActivity.token, 0);
            AppConfig appConfig = (AppConfig) JsonCacheHelper.getInstance(this.webViewActivity).getObject(AppConfig.class);
            if (appConfig.getCoinLb() == 1 && shownFlag == 0) {
                PrefsHelper.putInt(1, decode161(decode161(decode161(""))) + this.webViewActivity.token);
                this.webViewActivity.dialog = DialogHelper.showMessageDialog(this.webViewActivity, appConfig.getCoinLbPopText(), new ClickDispatcher(this, 29));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(decode161(decode161(decode161(""))), decode161(decode161(decode161(""))));
                Logger2.startWithExtras(this.webViewActivity, ToRechargeActivity.class, bundle);
            }
        } else if (str.contains(decode161(decode161(decode161(""))))) {
            Logger2.start(this.webViewActivity, BillActivity.class);
        } else {
            // URLs matching no routing marker are left to default handling.
            return super.shouldOverrideUrlLoading(webView, str);
        }
        return true;
    }
}
