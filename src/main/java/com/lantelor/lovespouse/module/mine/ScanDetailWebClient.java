/*
 * Intercepts page navigations in the scan-detail web view and turns matching URLs into native
 * actions on the owning ScanDetailActivity. A URL first meets a settings check that handles the
 * request and stops. Otherwise it goes through three stages in turn: a title update, then an event
 * report or bridge post, then a routing step that opens other screens, switches the main tab or
 * falls back to default WebView handling. The client reads and writes fields of the activity it
 * was built with, such as retryCount, cacheKey, needsReload, dialog and tvTitle. Returning true
 * keeps the web view from loading the URL itself.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.billing.AccountManager;
import util.Logger2;
import util.WindowUtils;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScanDetailWebClient extends WebViewClient {

    /**
     * Owning activity; every branch below reads or mutates its fields and launches screens from
     * it.
     */
    public final ScanDetailActivity scanDetailActivity;

    public ScanDetailWebClient(ScanDetailActivity scanDetailActivity) {
        this.scanDetailActivity = scanDetailActivity;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode158(String str) {
        // Base64.getDecoder().decode throws IllegalArgumentException on input that is not valid
        // Base64, and that propagates to the caller.
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] ^= 111;
        }
        // new String(byte[]) uses the platform default charset to turn the XORed bytes back into
        // text.
        return new String(decode);
    }

    /**
     * Returns true whenever a branch consumes the URL; only a URL matching none of the routing
     * markers reaches super. The settings branch returns early, so its URL gets no title change,
     * event report or routing.
     */
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        TextView textView;
        int i;
        if (WindowUtils.containsPart("", str)) {
            // A call judged a duplicate by isDuplicateCall(1000, …) is skipped entirely, but the
            // URL is still consumed by the return below.
            if (!CommonUtils.isDuplicateCall(1000, decode158(decode158(decode158(""))))) {
                ScanDetailActivity scanDetailActivity = this.scanDetailActivity;
                // Integer.parseInt throws NumberFormatException if the extracted field is not a
                // whole number, and that exception leaves this callback uncaught.
                scanDetailActivity.retryCount = Integer.parseInt(ScanDetailActivity.extractField(scanDetailActivity, str, decode158(decode158(decode158("")))));
                ScanDetailActivity scanDetailActivity2 = this.scanDetailActivity;
                scanDetailActivity2.cacheKey = ScanDetailActivity.extractField(scanDetailActivity2, str, decode158(decode158(decode158(""))));
                // Only a connected account sends the save request; otherwise a connection is
                // started and a toast shown, while retryCount and cacheKey keep the values just
                // set.
                if (AccountManager.getInstance().connected) {
                    ScanDetailActivity scanDetailActivity3 = this.scanDetailActivity;
                    scanDetailActivity3.showProgress(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(""))));
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // The payload holds retryCount plus one fixed value; a JSONException only
                        // prints its stack trace, and saveSettings is then not reached.
                        jSONObject.put(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(""))), this.scanDetailActivity.retryCount);
                        jSONObject.put(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(""))), ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(""))));
                        this.scanDetailActivity.scanTracker.saveSettings(jSONObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AccountManager.getInstance().connect(this.scanDetailActivity);
                    ToastUtils.showLongToast(this.scanDetailActivity.getString(R.string.nope));
                }
            }
            return true;
        }
        // Title stage: the first matching marker picks one of four string resources for tvTitle;
        // no match leaves the title as it was.
        if (WindowUtils.containsPart("", str)) {
            textView = this.scanDetailActivity.tvTitle;
            i = R.string.zfdd;
            textView.setText(this.scanDetailActivity.getString(i));
        } else if (WindowUtils.containsPart("", str)) {
            textView = this.scanDetailActivity.tvTitle;
            i = R.string.xxkb;
            textView.setText(this.scanDetailActivity.getString(i));
        } else if (WindowUtils.containsPart("", str)) {
            textView = this.scanDetailActivity.tvTitle;
            i = R.string.sred;
            textView.setText(this.scanDetailActivity.getString(i));
        } else if (WindowUtils.containsPart("", str)) {
            textView = this.scanDetailActivity.tvTitle;
            i = R.string.yhxz;
            textView.setText(this.scanDetailActivity.getString(i));
        }
        // Runs regardless of the title stage: at most one event is reported, or, for the last
        // marker, an action is posted through webBridge instead.
        if (WindowUtils.containsPart("", str)) {
            ScanDetailActivity.reportEvent(this.scanDetailActivity, decode158(decode158(decode158(""))));
        } else if (WindowUtils.containsPart("", str)) {
            ScanDetailActivity.reportEvent(this.scanDetailActivity, decode158(decode158(decode158(""))));
        } else if (WindowUtils.containsPart("", str)) {
            ScanDetailActivity.reportEvent(this.scanDetailActivity, decode158(decode158(decode158(""))));
        } else if (WindowUtils.containsPart("", str)) {
            ScanDetailActivity.reportEvent(this.scanDetailActivity, decode158(decode158(decode158(""))));
        } else if (WindowUtils.containsPart("", str)) {
            ScanDetailActivity.reportEvent(this.scanDetailActivity, decode158(decode158(decode158(""))));
        } else if (WindowUtils.containsPart("", str)) {
            ScanDetailActivity.reportEvent(this.scanDetailActivity, decode158(decode158(decode158(""))));
        } else if (WindowUtils.containsPart("", str)) {
            ScanDetailActivity.reportEvent(this.scanDetailActivity, decode158(decode158(decode158(""))));
        } else if (WindowUtils.containsPart("", str)) {
            ScanDetailActivity.reportEvent(this.scanDetailActivity, decode158(decode158(decode158(""))));
        } else if (WindowUtils.containsPart("", str)) {
            this.scanDetailActivity.webBridge.postAction(decode158(decode158(decode158(""))));
        }
        // Routing stage: either of two markers hands the URL to another app through an Intent with
        // a fixed action and then reloads the web view; a URL that also contains a further marker
        // posts a bridge action too.
        if (WindowUtils.containsPart("", str) || WindowUtils.containsPart("", str)) {
            Intent intent = new Intent(decode158(decode158(decode158("")))).setData(Uri.parse(str));
            this.scanDetailActivity.startActivity(intent);
            this.scanDetailActivity.webView.reload();
            if (str.contains(decode158(decode158(decode158(""))))) {
                this.scanDetailActivity.webBridge.postAction(decode158(decode158(decode158(""))));
            }
        } else if (WindowUtils.containsPart("", str)) {
            Logger2.start(this.scanDetailActivity, InformationEditingActivity.class);
        } else if (WindowUtils.containsPart("", str)) {
            // Flag is set on the activity before DrRzActivity opens.
            this.scanDetailActivity.needsReload = true;
            Logger2.start(this.scanDetailActivity, DrRzActivity.class);
        } else if (WindowUtils.containsPart("", str)) {
            // Switches the main screen to tab 2 only when MainActivity exists and isWorldVisible
            // reports false; this activity finishes in either case.
            if (MainActivity.instance != null && !MainActivity.instance.isWorldVisible()) {
                MainActivity.instance.clickWorldTab(2);
            }
            this.scanDetailActivity.finish();
        } else if (WindowUtils.containsPart("", str)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(decode158(decode158(decode158(""))), true);
            bundle.putString(decode158(decode158(decode158(""))), decode158(decode158(decode158(""))));
            Logger2.startWithExtras(this.scanDetailActivity, ShareDynamicActivity.class, bundle);
        } else if (WindowUtils.containsPart("", str)) {
            // Switches to tab 1 if MainActivity exists and then closes this screen; the next
            // branch does the same for another marker.
            if (MainActivity.instance != null) {
                MainActivity.instance.clickWorldTab(1);
            }
            this.scanDetailActivity.finish();
        } else if (WindowUtils.containsPart("", str)) {
            if (MainActivity.instance != null) {
                MainActivity.instance.clickWorldTab(1);
            }
            this.scanDetailActivity.finish();
        } else if (WindowUtils.containsPart("", str)) {
            // Recharge branch: a flag is read with default 0, given a fixed prefix and the
            // activity token. If the config has coinLb 1 and the flag is 0, the flag is stored as
            // 1 under prefix plus token and a message dialog is shown, with clicks going to
            // ActionClickListener(this, 0). Otherwise ToRechargeActivity opens directly. For
            // example, with coinLb 1 the first visit shows the dialog and a later visit goes
            // straight to recharge.
            StringBuilder builder = new StringBuilder().append(decode158(decode158(decode158(""))));
            int mode = ScanDetailActivity.MODE_NONE;
            int shownFlag = WindowUtils.readIntPref(builder, this.scanDetailActivity.token, 0);
            AppConfig appConfig = (AppConfig) JsonCacheHelper.getInstance(this.scanDetailActivity).getObject(AppConfig.class);
            if (appConfig.getCoinLb() == 1 && shownFlag == 0) {
                PrefsHelper.putInt(1, decode158(decode158(decode158(""))) + this.scanDetailActivity.token);
                this.scanDetailActivity.dialog = DialogHelper.showMessageDialog(this.scanDetailActivity, appConfig.getCoinLbPopText(), new ActionClickListener(this, 0));
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putString(decode158(decode158(decode158(""))), decode158(decode158(decode158(""))));
                Logger2.startWithExtras(this.scanDetailActivity, ToRechargeActivity.class, bundle2);
            }
        } else if (WindowUtils.containsPart("", str)) {
            Logger2.start(this.scanDetailActivity, BillActivity.class);
        } else {
            // Unmatched URLs get default WebViewClient handling.
            return super.shouldOverrideUrlLoading(webView, str);
        }
        // Every matched routing branch consumes the URL.
        return true;
    }
}
