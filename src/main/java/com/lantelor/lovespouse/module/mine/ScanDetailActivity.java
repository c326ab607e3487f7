/*
 * Hosts a WebView page whose address, title and purchase flag come from the launching Intent, and
 * can run an in-app purchase through the billing library. initEvents sets up the WebView and loads
 * the address only when it starts with one of two accepted prefixes; otherwise the activity
 * finishes at once. It then styles the title bar according to the title, and connects
 * AccountManager when purchaseEnabled is set. A purchase passes from onResult (an order number
 * arrives), to billingHelper's product query, to PurchaseListener, which launches the billing
 * flow, consumes bought items and caches failures keyed by cacheKey. Back navigation walks the
 * WebView history before closing, and FullscreenChromeClient moves page video into a fullscreen
 * container.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.v_2;

import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.billing.AccountManager;
import app.billing.BillingRequests;
import app.billing.PurchaseCallbacks;
import app.presenter.SettingsPresenter2;
import app.presenter.SpouseRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import contract.BaseView;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.RechargeResponse;
import com.lantelor.lovespouse.common.bean.StringLists;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.UserUtils;

import util.Logger2;
import tracking.EventReporter;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class ScanDetailActivity extends BaseActivity implements BaseView {

    /**
     * Read from the Intent. When true, billing is connected in initEvents and released in
     * onDestroy, and closeFeedback and onKeyDown close the page instead of walking WebView
     * history.
     */
    public boolean purchaseEnabled;
    public String title;
    public FrameLayout fullscreenContainer;

    public WebView webView;
    public String url;
    /**
     * When true, the next onResume reloads the page once; the flag is cleared before the reload so
     * it fires a single time.
     */
    public boolean needsReload = false;
    public ProgressBar progressBar;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_back_close)
    ImageButton ibLlq;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gs_tb)
    TextView tvGfTb;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageButton ivBack;

    public static final int MODE_NONE = 0;

    /**
     * Created only when purchaseEnabled is set, so it stays null otherwise.
     */
    public SettingsPresenter2 scanTracker;

    public Dialog dialog;
    /**
     * Removed from the cached StringLists.secondList when a purchase notification matches the
     * success value in onResult.
     */
    public String pendingId;
    public SpouseRepository webBridge;

    /**
     * 用于订单生成之后 付款流程整个支付流程
     */
    public static int initFlag;
    /**
     * Receives the billing callbacks for the product query started in onResult.
     */
    public final PurchaseListener purchaseListener = new PurchaseListener();
    public final BillingRequests billingHelper = new BillingRequests();
    /**
     * When the Intent gives no title, holds the first page title seen; onProgressChanged compares
     * later page titles against it to show or hide the right icon.
     */
    public String pageTitle = decodeString(decodeString(decodeString("")));
    /**
     * Order number from the server response, passed to launchBillingFlow with the chosen product.
     */
    public String orderPayload;
    public int retryCount;
    // 商品id
    public String cacheKey = decodeString(decodeString(decodeString("")));

    @Override
    public final int getLayoutId() {
        return 2131492962;
    }

    @Override
    public final void initData() {
        // Fills the @BindView fields (tvTitle, rlTitle, ibLlq and others) that initEvents and the
        // callbacks read.
        ButterKnife.bind(this);

    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        fullscreenContainer = findViewById(R.id.framelayout_fullscreen);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        WebSettings webSettings = webView.getSettings();
        // 开启javascript设置
        webSettings.setJavaScriptEnabled(true);
        // js 自动弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // These three settings keep the page from reading local files and keep file URLs from
        // reaching other origins.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Together with wide viewport, this lays the page out at its full width and then zooms it
        // to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new FullscreenChromeClient());
        webView.setWebViewClient(new ScanDetailWebClient(this));
        // A missing url extra leaves url null, and the startsWith check below then throws.
        url = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        title = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        purchaseEnabled = getIntent().getBooleanExtra(decodeString(decodeString(decodeString(""))), false);
        // Anything not matching either prefix hides the close button and finishes before the rest
        // of setup runs, so webBridge is never created in that case.
        if (url.startsWith(decodeString(decodeString(decodeString(""))))
                || url.startsWith(decodeString(decodeString(decodeString(""))))) {
            Logger2.d(new StringBuilder().append(decodeString(decodeString(decodeString("")))), url);
            webView.loadUrl(url);
            // Pages whose address contains a marker get a right-hand icon wired to
            // SwitchClickListener in mode 2.
            if (url.contains(decodeString(decodeString(decodeString(""))))) {
                setRightIcon(2131624146, new SwitchClickListener(this, 2));
            }
        } else {
            ibLlq.setVisibility(View.GONE);
            finish();
            return;
        }
        // Created only after the URL check passes; requestPage and the postAction call below rely
        // on it.
        webBridge = new SpouseRepository(this);
        if (!TextUtils.isEmpty(title)) {
            // One particular title switches to light status bar text, a coloured title bar, fixed
            // title text and a different back icon; any other title is shown as given.
            if (title.equals(decodeString(decodeString(decodeString(""))))) {
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                rlTitle.setBackgroundColor(getColor(2131099721));
                tvTitle.setText(decodeString(decodeString(decodeString(""))));
                ivBack.setImageResource(2131623951);
                tvTitle.setTextColor(getColor(R.color.white));
            } else {
                tvTitle.setText(title);
                // When the title matches a string resource, the tvGfTb label is shown and an
                // action is posted through webBridge.
                if (title.equals(getString(2131821750))) {
                    tvGfTb.setVisibility(View.VISIBLE);
                    webBridge.postAction(decodeString(decodeString(decodeString(""))));
                } else {
                    tvGfTb.setVisibility(View.GONE);
                }
            }
        } else {
            // With no title, this text stays only until onProgressChanged replaces it with the
            // page's own title.
            tvTitle.setText(decodeString(decodeString(decodeString(""))));
        }

        // The lookup key joins a fixed prefix with another stored value, which has its own
        // default; the result is passed to buildShareText below.
        String shareKey = UserUtils.getString(decodeString(decodeString(decodeString(""))) + UserUtils.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))), decodeString(decodeString(decodeString(""))));
        // If the URL matches either helper-built address, a page request goes out with an argument
        // chosen by that address.
        if (url.equals(DeviceInfoHelper.buildNotice())) {
            requestPage(decodeString(decodeString(decodeString(""))));
        } else if (url.equals(DeviceInfoHelper.buildShareText(shareKey))) {
            requestPage(decodeString(decodeString(decodeString(""))));
        }

        if (purchaseEnabled) {
            scanTracker = new SettingsPresenter2(this);
            AccountManager.getInstance().connect(this);
        }
    }

    /**
     * Turns the decoded bytes into a String with the platform default charset. Input that is not
     * valid Base64 makes the decoder throw IllegalArgumentException. Callers apply this three
     * times in a row.
     */
    public static String decodeString(String encodedString) {
        // Base64解码 然后将每个字节与 0x6f 异或
        byte[] decoded = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 0x6f);
        }
        return new String(decoded);
    }

    /**
     * Wraps s between a fixed prefix and suffix and posts the result through webBridge, which
     * exists only once the URL check in initEvents has passed.
     */
    public final void requestPage(String s) {
        webBridge.postAction(decodeString(decodeString(decodeString(""))) + s
                + decodeString(decodeString(decodeString(""))));
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void onDestroy() {
        // The billing connection is released only when it was opened, that is, when
        // purchaseEnabled is set.
        super.onDestroy();
        webView.destroy();
        if (purchaseEnabled) {
            AccountManager.getInstance().release();
        }
    }

    /**
     * Goes back one page when there is history and purchase mode is off; otherwise the activity
     * finishes. After going back, the Intent title is restored unless it is the specially styled
     * title from initEvents.
     */
    public void closeFeedback(View view) {
        if (webView.canGoBack() && !purchaseEnabled) {
            webView.goBack();
            if (!TextUtils.isEmpty(title) && !title.equals(decodeString(decodeString(decodeString(""))))) {
                tvTitle.setText(title);
            }
        } else {
            finish();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity; onResume resumes it.
        webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
        if (needsReload) {
            needsReload = false;
            webView.reload();
        }
    }

    @Override
    public final void onBackPressed() {
        // Unlike closeFeedback and onKeyDown, this walks WebView history even when purchaseEnabled
        // is set.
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
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape makes the window fullscreen and portrait forces it out of fullscreen; other
        // orientations leave the flags unchanged.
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
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key with history goes back one page and returns true to consume the event.
        // Without history, it finishes the activity and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack() && !purchaseEnabled) {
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

    /**
     * Appends s to a fixed prefix and reports the result through EventReporter.
     */
    public static void reportEvent(ScanDetailActivity activity, String s) {
        String decodeData = decodeString(decodeString(decodeString("")));
        String url = decodeData.concat(s);
        EventReporter.report(url);
    }

    /**
     * Returns the first split segment that contains fieldName, after replacing fieldName+equalTag
     * with a fixed string, or defaultValue if no segment matches. If startTag is absent, indexOf
     * gives -1 and the +1 makes it 0, so the whole string is scanned. split treats endTag as a
     * regular expression. contains matches substrings, so a longer field name containing fieldName
     * can match first.
     */
    public static String extractField(ScanDetailActivity activity, String utmString, String fieldName) {
        String startTag = decodeString(decodeString(decodeString("")));
        String endTag = decodeString(decodeString(decodeString("")));
        String equalTag = decodeString(decodeString(decodeString("")));
        String defaultValue = decodeString(decodeString(decodeString("")));

        int startIndex = utmString.indexOf(startTag) + 1;
        String input = utmString.substring(startIndex);
        String[] inputs = input.split(endTag);
        String rn = defaultValue;
        for (String source1 : inputs) {

            if (source1.contains(fieldName)) {
                String utm = source1.replace(fieldName.concat(equalTag), decodeString(decodeString(decodeString(""))));
                rn = utm;
                break;
            }
        }
        return rn;
    }

    /**
     * Drives the progress bar and title from page loading, and moves fullscreen video into
     * fullscreenContainer.
     */
    public final class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public WebChromeClient.CustomViewCallback callback;

        /**
         * At 100, with no Intent title, pageTitle is set to the page title whenever pageTitle is
         * empty or already equal, and the right icon shows only then. Example: page A shows the
         * icon, page B hides it, returning to A shows it again. The title bar always shows the
         * page title.
         */
        @Override
        public final void onProgressChanged(final WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    if (pageTitle.equals(view.getTitle()) || TextUtils.isEmpty(pageTitle)) {
                        if (rightIcon != null) {
                            rightIcon.setVisibility(View.VISIBLE);
                        }
                        pageTitle = view.getTitle();
                    } else {
                        if (rightIcon != null) {
                            rightIcon.setVisibility(View.GONE);
                        }
                    }
                    tvTitle.setText(view.getTitle());
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            // A second fullscreen request while one is showing is turned away at once by telling
            // its callback the view was hidden.
            if (customView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            customView = view;
            fullscreenContainer.addView(customView);
            callback = customViewCallback;
            // The WebView is hidden while the custom view fills the container; onHideCustomView
            // shows it again.
            webView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public final void onHideCustomView() {
            // The WebView is made visible even when no custom view is showing.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }

            customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(customView);
            callback.onCustomViewHidden();
            // Clearing customView lets the next onShowCustomView request be accepted.
            customView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            super.onHideCustomView();
        }
    }

    public void openLlq(View view) {
        // Starts an activity for the page's address, using the Intent action held in the encoded
        // string.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(decodeString(decodeString(decodeString(""))), uri));
    }

    public final class PurchaseListener implements PurchaseCallbacks {
        public final ScanDetailActivity owner = ScanDetailActivity.this;

        @Override
        public final void onProductDetailsResult(ArrayList productDetails) {
            // No products found: logs, runs a UI task and stops without starting a purchase.
            if (productDetails.size() == 0) {
                Log.e(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                runOnUiThread(new com.airbnb.lottie.m_2(this, 21));
                return;
            }
            ScanDetailActivity activity = ScanDetailActivity.this;
            activity.runOnUiThread(new androidx.activity.UiTaskRunnable(this, 17));
            // Buys the first product returned, tagged with the server order number held in
            // orderPayload.
            billingHelper.launchBillingFlow(this, activity, (h_2) productDetails.get(0), orderPayload, getString(2131820994));
        }

        @Override
        public final void onPurchasesResult(e_2 billingResult, List<i_2> purchases) {
            // A null or empty purchase list is ignored.
            if (purchases == null || purchases.size() == 0) return;
            // 01. 获取购买结果中的订单ID
            // 02. 向Google后台发送确认收货
            for (i_2 purchase : purchases) {
                String orderId = purchase.c.optString("orderId");
                // An empty orderId is logged as null; it is not used for anything else here.
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                Logger2.d(new StringBuilder().append(decodeString(decodeString(decodeString("")))).append(orderId).append(decodeString(decodeString(decodeString("")))), cacheKey);
                // Every purchase in the list is consumed, whatever its orderId.
                billingHelper.consumePurchase(this, purchase);
            }
        }


        @Override
        public final void onErrorMessage(String message) {
            Log.e(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            // Shows the message on the UI thread. The failure is then stored by appending cacheKey
            // to firstList and the message to secondList; a new StringLists is created when none
            // is cached.
            runOnUiThread(new v_2(this, message, 12));
            JsonCacheHelper instance = JsonCacheHelper.getInstance(ScanDetailActivity.this);
            StringLists entry = (StringLists) instance.getObject(StringLists.class);
            if (entry == null) {
                entry = new StringLists();
            }
            entry.firstList.add(cacheKey);
            entry.secondList.add(message);
            instance = JsonCacheHelper.getInstance(ScanDetailActivity.this);
            instance.saveObject(entry);
        }
    }

    @Override
    public final void onResult(Object object1) {
        // Only RechargeResponse results are handled; the tag decides which step of the purchase
        // this is.
        if (object1 != null && object1 instanceof RechargeResponse) {
            RechargeResponse response = ((RechargeResponse) object1);
         /*   分为两种 一种获取订单id 然后发起购买
              一种是发送consume后返回的通知
            */

            if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                dismissProgress();
                if (!TextUtils.isEmpty(response.orderNo)) {
                    dismissProgress();
                    if (!TextUtils.isEmpty(response.orderNo)) {
                        orderPayload = response.orderNo;
                        // With an order number present, it is stored and a product query for
                        // cacheKey starts; PurchaseListener gets the results.
                        billingHelper.queryProductDetails(purchaseListener, decodeString(decodeString(decodeString(""))), new String[]{cacheKey});
                    }
                }
            } else if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) { //购买结果
                dismissProgress();
                // Only a notification equal to the fixed success value clears cacheKey and
                // pendingId from the cached lists and loads a page built from the response's
                // string form plus a suffix.
                if (!TextUtils.isEmpty(((RechargeResponse) object1).getGoogleNotify()) && ((RechargeResponse) object1).getGoogleNotify().equals(decodeString(decodeString(decodeString(""))))) {
                    JsonCacheHelper instance = JsonCacheHelper.getInstance(ScanDetailActivity.this);
                    StringLists entry = (StringLists) instance.getObject(StringLists.class);
                    if (entry == null) {
                        entry = new StringLists();
                    }
                    entry.firstList.remove(cacheKey);
                    entry.secondList.remove(pendingId);
                    instance = JsonCacheHelper.getInstance(ScanDetailActivity.this);
                    instance.saveObject(entry);
                    webView.loadUrl(object1 + decodeString(decodeString(decodeString(""))));
                }
                // The notification text is shown whether or not it matched.
                ToastUtils.showLongToast(((RechargeResponse) object1).getGoogleNotify());
            }
        }
    }

    @Override
    public final void onFailure(String msg) {
        // Closes any progress display and shows the error text as a long toast.
        dismissProgress();
        ToastUtils.showLongToast(msg);
    }
}
