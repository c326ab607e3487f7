/*
 * Runs the coin-recharge screen: it shows the balance and a grid of packages, creates a server
 * order for the chosen package, then drives a billing purchase whose token is reported back to the
 * server. Presenters answer through onQueryResult, which dispatches on the result type and, for
 * RechargeResponse, on its tag: an order number leads to a product-details query, a package list
 * refills the adapter, and a matching notify reply clears the cached pending token.
 * PurchaseCallback, an inner class, receives billing results and shares goodsId, productId and
 * token2 with the activity. Unreported tokens are cached in StringLists so initData can resend the
 * oldest one on a later visit.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.SelectableAdapter;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.billing.AccountManager;
import app.billing.BillingRequests;
import app.billing.PurchaseCallbacks;
import app.mine.callbacks.CallbackDispatcher;
import contract.BaseView;
import util.Logger2;
import app.listeners.DispatchListener;
import app.presenter.OrderRemote;
import app.presenter.SettingsPresenter2;
import app.presenter.SpouseRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.RechargePackage;
import com.lantelor.lovespouse.common.bean.RechargeResponse;
import com.lantelor.lovespouse.common.bean.StringLists;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseView so presenters report results to onQueryResult and failures to showError.
 */
public class RechargeGoldActivity extends BaseActivity implements BaseView {


    @BindView(R.id.tv_total_pearl)
    TextView tvTotalPearl;
    @BindView(R.id.my_gridView)
    MyGridView myGridView;
    @BindView(R.id.tv_recharge_xy)
    TextView tvRechargeXy;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Used only as index 0 of the one-element product id array in onQueryResult.
     */
    public static final int DEFAULT_VALUE = 0;
    public static int initFlag;

    /**
     * Order number returned by the server; set before queryProductDetails and read by
     * onProductDetailsResult when it launches the billing flow.
     */
    public String productId;
    /**
     * Purchase token to report; loaded from the cached StringLists in initData or set by
     * onErrorMessage, then sent by uploadInfo.
     */
    public String token2;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_more_recharge)
    TextView tvMoreRecharge;
    public OrderRemote orderPresenter;
    public SettingsPresenter2 rechargePresenter;
    public SpouseRepository viewHelper;
    public Dialog loadingDialog;
    /**
     * Copy of RechargeResponse.isFirst from the latest package list; true preselects position 1
     * and enables the submit button.
     */
    public boolean hasLoaded = false;
    public SelectableAdapter adapter;
    public AppConfig config;
    @BindView(R.id.tv_more_opt)
    TextView tvMoreOpt;
    /**
     * Replaced wholesale by each package response; every lookup indexes it with
     * adapter.selectedPosition.
     */
    public ArrayList<RechargePackage> goodsList = new ArrayList<>();
    /**
     * Sent to the server as 1 or 0 by submitOrder.
     */
    public boolean isAgreed;
    /**
     * Replaced in initData by an intent extra, which is null when the extra is absent;
     * JSONObject.put with a null value then drops the key in submitOrder.
     */
    public String source = decodeString(decodeString(decodeString("")));
    public final PurchaseCallback purchaseCallback = new PurchaseCallback();
    public final BillingRequests purchaseHelper = new BillingRequests();
    /**
     * Product id of the purchase in progress; set from the cache in initData or from the selected
     * package, and used to remove the cached pair after a matching notify reply.
     */
    public String goodsId = decodeString(decodeString(decodeString("")));

    // Base64 解码后逐字节异或 0x6f
    public static String decodeString(String userNo) {
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        // The decoder throws IllegalArgumentException on input that isn't valid Base64, so in a
        // nested call each inner result must itself be Base64 text.
        byte[] bs = decoder.decode(userNo);
        for (int i = 0; i < bs.length; i++) {
            // Example: a decoded byte 0x41 XOR 0x6F gives 0x2E; applying the same XOR again
            // restores 0x41.
            bs[i] ^= (byte) 111;
        }
        // Bytes become characters with the platform default charset.
        return new String(bs);
    }


    @Override
    public final void showError(String msg) {
        // The loading dialog is closed first so a failed request doesn't leave it showing.
        dismissProgress();
        ToastUtils.showLongToast(msg);

    }

    @Override
    public final void initData() {
        // Creates RechargeGoldActivity_ViewBinding, which fills the @BindView fields and attaches
        // the click listeners; every view access below depends on it.
        ButterKnife.bind(this);
        //设置标题
        setTitleText(getString(R.string.mine_recharge));
        // Opens the bill list directly, without the duplicate-click check that clickView applies
        // to tv_bill.
        setRightIcon(R.mipmap.bill_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger2.startActivity(RechargeGoldActivity.this, BillActivity.class);
            }
        });
        //设置用户珍珠信息
        if (null != currentUser) {
            // The balance is the user's coin count followed by a decoded suffix; skipped when no
            // user is loaded.
            tvTotalPearl.setText(currentUser.getGoldCoin() + decodeString(decodeString(decodeString(""))));
        }
        tvMoreOpt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        myGridView.setNestedScrollingEnabled(false);

        source = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));

        tvRechargeXy.setVisibility(View.GONE);

        // Opens the billing connection that clickView checks through AccountManager.connected;
        // onDestroy releases it.
        AccountManager.getInstance().connect(this);

        // Only the package branch of onQueryResult enables it, and only when isFirst is true.
        btnSubmit.setEnabled(false);
        orderPresenter = new OrderRemote(this);
        orderPresenter.fetchList();
        // Both presenters report back through onQueryResult; rechargePresenter must exist before
        // uploadInfo runs below, since uploadInfo sends through it.
        rechargePresenter = new SettingsPresenter2(this);

        rechargePresenter.loadSettings();

        viewHelper = new SpouseRepository(this);
        // A cached token from an earlier purchase is resent here: the first entries of the two
        // lists form a pair appended together by onErrorMessage, so both lists must be non-empty.
        StringLists stringLists = JsonCacheHelper.getInstance(this).getObject(StringLists.class);
        if (stringLists != null && stringLists.secondList.size() > 0 && stringLists.firstList.size() >0) {
            goodsId = stringLists.firstList.get(0);
            token2 = stringLists.secondList.get(0);
            uploadInfo();
        }
        AppConfig appConfig = JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
        config = appConfig;
        // The banner is shown only when the cached config enables it; otherwise its visibility is
        // left untouched.
        if (config != null && config.getIndexH5() != null && config.getIndexH5().isShow()) {
            ivBanner.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(this, ivBanner, config.getIndexH5().getLbBanner());
        }
        // Unlike the banner, this view is hidden explicitly when the option is absent or turned
        // off.
        if (config != null && config.getMoreRechargeOption() != null && config.getMoreRechargeOption().isShow()) {
            tvMoreRecharge.setVisibility(View.VISIBLE);
        } else {
            tvMoreRecharge.setVisibility(View.GONE);
        }

    }

    @Override
    public final void initEvents() {
    }

    /**
     * Sends token2 and goodsId, plus one key/value pair picked by a boolean preference that counts
     * as false when unset, through rechargePresenter.clearSettings; a JSONException is only
     * printed, so nothing is sent in that case.
     */
    public final void uploadInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(decodeString(decodeString(""))), token2);
            jsonObject.put(decodeString(decodeString(decodeString(""))), goodsId);
            String key;
            String value;
            if (PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
                key = decodeString(decodeString(decodeString("")));
                value = decodeString(decodeString(decodeString("")));
            } else {
                key = decodeString(decodeString(decodeString("")));
                value = decodeString(decodeString(decodeString("")));
            }
            jsonObject.put(key, value);
            rechargePresenter.clearSettings(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the connect call in initData.
        AccountManager.getInstance().release();
    }

    @Override
    public final void onQueryResult(Object TResult) {

        if (TResult != null &&
                TResult instanceof UserResponse) {
            // Only non-null data replaces currentUser; the new user is cached before the balance
            // text is updated.
            if (((UserResponse) TResult).getData() != null) {//获取更新后的个人信息
                currentUser = ((UserResponse) TResult).getData();
                JsonCacheHelper.getInstance(this).saveObject(currentUser);

                tvTotalPearl.setText(currentUser.getGoldCoin() + decodeString(decodeString(decodeString(""))));
            }

        } else if (TResult != null &&
                TResult instanceof RechargeResponse) {

            if (((RechargeResponse) TResult).getTag().equals
                    (decodeString(decodeString(decodeString(""))))) {

                dismissProgress();
                if (!TextUtils.isEmpty(((RechargeResponse) TResult).orderNo)) {
                    // The order number is kept for launchBillingFlow; the product id is re-read
                    // from the current selection, wrapped as the single element of ids and
                    // queried, and the details come back in
                    // purchaseCallback.onProductDetailsResult.
                    productId = ((RechargeResponse) TResult).orderNo;


                    goodsId = goodsList.get(adapter.selectedPosition).getGoogleProductId();
                    String[] ids = new String[1];
                    ids[DEFAULT_VALUE] = goodsId;
                    purchaseHelper.queryProductDetails(purchaseCallback, decodeString(decodeString(decodeString(""))), ids);
                }


            } else if (((RechargeResponse) TResult).getTag().equals(decodeString(decodeString
                    (decodeString(""))))) {
                dismissProgress();

                // When the notify text equals the decoded marker, the pending pair for this
                // goodsId and token2 is dropped from the cache and both presenters reload;
                // List.remove removes only the first equal entry in each list.
                if (!TextUtils.isEmpty(((RechargeResponse) TResult).getGoogleNotify()) &&
                        ((RechargeResponse) TResult).getGoogleNotify().equals(decodeString(decodeString(decodeString("")))))  {
                    StringLists stringLists = JsonCacheHelper.getInstance(this).getObject(StringLists.class);
                    stringLists.firstList.remove(goodsId);
                    stringLists.secondList.remove(token2);
                    JsonCacheHelper.getInstance(this).saveObject(stringLists);
                    orderPresenter.fetchList();
                    rechargePresenter.loadSettings();
                }
                // The notify text is toasted whether or not it matched.
                ToastUtils.showLongToast(((RechargeResponse) TResult).getGoogleNotify());
            } else if (((RechargeResponse) TResult).getTag().equals(
                    decodeString(decodeString(decodeString(""))))) {

                if (((RechargeResponse) TResult).getPackages() != null) {
                    // Example: isFirst true selects position 1, the second package, and enables
                    // submit; false sets selectedPosition to -1 so nothing is selected and submit
                    // keeps its previous enabled state.
                    hasLoaded = ((RechargeResponse) TResult).isFirst();
                    if (hasLoaded)
                        adapter.selectedPosition = 1;
                    else
                        adapter.selectedPosition = -1;

                    goodsList = ((RechargeResponse) TResult).getPackages();
                    // The adapter gets the same list, so goodsList and the grid stay aligned for
                    // selectedPosition lookups.
                    adapter.replaceAll(goodsList);
                    adapter.notifyDataSetHasChanged();

                    if (hasLoaded) {
                        btnSubmit.setEnabled(true);
                    }
                }
                // Runs only when AccountManager already holds a billing client; the request is
                // built from a params builder with its a field set, and the reply goes to a
                // DispatchListener bound to this activity with code 25.
                if (AccountManager.getInstance().billingClient != null) {
                    Logger2.log(decodeString(decodeString(decodeString(""))));
                    com.android.billingclient.api.b_2 billingClient = AccountManager.getInstance().billingClient;
                    com.android.billingclient.api.l_2.a_2 paramsBuilder = new com.android.billingclient.api.l_2.a_2();
                    paramsBuilder.a = decodeString(decodeString(decodeString("")));
                    billingClient.b(new com.android.billingclient.api.l_2(paramsBuilder)
                            , new DispatchListener(RechargeGoldActivity.this, 25));
                }

                // Submit is shown only for a non-empty package list, separately from its enabled
                // state.
                if (((RechargeResponse) TResult).getPackages() != null && ((RechargeResponse) TResult).getPackages().size() != 0) {
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    btnSubmit.setVisibility(View.GONE);
                }

            }

        }
    }

    @Override
    public final int getLayoutId() {
        return 2131492959;
    }

    public final void showTip(String message) {
        ToastUtils.showLongToast(message);
    }

    @Override
    public final void initViewModel() {
        // The adapter wraps goodsList; onQueryResult and clickView both dereference adapter, so
        // this must run before any package reply or submit tap. Selection events go to a
        // CallbackDispatcher with code 0.
        adapter = new SelectableAdapter(this, goodsList);
        myGridView.setAdapter(adapter);
        adapter.listener = new CallbackDispatcher(RechargeGoldActivity.this, 0);
    }

    @Override
    public final void initOthers() {

    }

    /**
     * Reached through the binding's debounced listeners for these ids; tv_more_recharge has no
     * branch below, so its clicks end after the duplicate check.
     */
    @OnClick({R.id.btn_submit, R.id.tv_bill, R.id.iv_banner, R.id.tv_more_recharge,R.id.tv_more_opt})
    public void clickView(View v) {
        // A second guard on top of the listener debounce: when CommonUtils.isDuplicateCall reports
        // a repeat for 1000 and the shared key, the tap returns early.
        if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
            return;
        }
        Intent intent;

        int i_v = v.getId();
        if (i_v == R.id.tv_bill) {
            Logger2.startActivity(RechargeGoldActivity.this, BillActivity.class);

        } else if (i_v == R.id.btn_submit) {
            // Submit needs a non-empty list, a selectedPosition below its size and a live billing
            // connection; without the connection it reconnects and shows a toast instead of
            // ordering.
            if (goodsList != null && goodsList.size() != 0) {
                if (goodsList.size() > adapter.selectedPosition) {
                    if (AccountManager.getInstance().connected == true) {
                        goodsId = goodsList.get(adapter.selectedPosition).getGoogleProductId();
                        submitOrder();
                    } else {
                        AccountManager.getInstance().connect(RechargeGoldActivity.this);
                        ToastUtils.showLongToast(getString(R.string.no_linked_Google));
                    }
                }
            }


        } else if (i_v == R.id.iv_banner) {
            // The page URL gets device info appended; the extras are that URL, a true flag and a
            // title from a string resource.
            if (config == null || config.getIndexH5() == null || TextUtils.isEmpty(config.getIndexH5().getUrl())) {
                return;
            }
            intent = new Intent(this, ScanDetailActivity.class);
            intent.putExtra(decodeString(decodeString(decodeString(""))), config.getIndexH5().getUrl() + DeviceInfoHelper.buildDeviceInfo
                    (decodeString(decodeString(decodeString("")))));
            intent.putExtra(decodeString(decodeString(decodeString(""))), true);
            intent.putExtra(decodeString(decodeString(decodeString(""))), getString(2131822306));
            startActivity(intent);

        } else if (i_v == R.id.tv_more_opt) {

            // Same page launch as the banner, but from the more-recharge option URL and without
            // the boolean extra.
            if (config == null || config.getMoreRechargeOption() == null || TextUtils.isEmpty(config.getMoreRechargeOption().getUrl())) {
                return;
            }
            intent = new Intent(this, ScanDetailActivity.class);
            intent.putExtra(decodeString(decodeString(decodeString(""))), config.getMoreRechargeOption().getUrl() + DeviceInfoHelper.buildDeviceInfo
                    (decodeString(decodeString(decodeString("")))));
            intent.putExtra(decodeString(decodeString(decodeString(""))), getString(2131821439));
            startActivity(intent);

        }
    }

    /**
     * Sends the selected package id, a fixed value, source and isAgreed as 1 or 0 through
     * saveSettings; the selected index is read again here, so it must still be valid.
     */
    public final void submitOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(decodeString(decodeString(""))), goodsList.get(adapter.selectedPosition).getId());
            jsonObject.put(decodeString(decodeString(decodeString(""))),
                    decodeString(decodeString(decodeString("")))
            );
            jsonObject.put(decodeString(decodeString(decodeString(""))), source);
            jsonObject.put(decodeString(decodeString(decodeString(""))), isAgreed ? 1 : 0);
            rechargePresenter.saveSettings(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so billing callbacks read and write the activity's goodsId, productId and
     * token2 directly; owner just holds the enclosing activity.
     */
    public final class PurchaseCallback implements PurchaseCallbacks {
        public final RechargeGoldActivity owner = RechargeGoldActivity.this;

        /**
         * Same routine as the activity's decodeString; inside this class it shadows that one.
         */
        public static String decodeString(String userNo) {
            java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
            byte[] bs = decoder.decode(userNo);
            for (int i = 0; i < bs.length; i++) {
                bs[i] ^= (byte) 111;
            }
            return new String(bs);
        }

        @Override
        public final void onPurchasesResult(com.android.billingclient.api.e_2 billingResult, List<com.android.billingclient.api.i_2> list) {
            // When billingResult's a field equals 1, only a UI-thread runnable is posted;
            // otherwise every purchase in a non-empty list is logged and consumed.
            if (billingResult != null && billingResult.a == 1) {
                runOnUiThread(new androidx.activity.k(this, 20));

            } else if (null != list && list.size() > 0) {
                for (com.android.billingclient.api.i_2 purchase : list) {
                    StringBuilder builder = new StringBuilder()
                            .append(decodeString(decodeString(decodeString(""))));
                    // optString returns an empty string for a missing key; that becomes null, so a
                    // purchase without orderId logs prefix, then "null", then suffix.
                    String orderId = purchase.c.optString("orderId");
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = null;
                    }
                    Logger2.d(builder.append(orderId).append(
                            decodeString(decodeString(decodeString("")))), goodsId);
                    // Consumption results are reported back to this same callback.
                    purchaseHelper.consumePurchase(this, purchase);
                }
            }
        }

        @Override
        public final void onProductDetailsResult(ArrayList PDList) {
            // An empty list logs an error and posts a UI runnable; otherwise the first details
            // object is launched with productId, which onQueryResult set before querying.
            if (PDList.size() == 0) {
                Log.e(
                        decodeString(decodeString(decodeString(""))),
                        decodeString(decodeString(decodeString("")))
                );
                runOnUiThread(new com.airbnb.lottie.m_2(this, 20));
            } else {


                purchaseHelper.launchBillingFlow(
                        this,
                        RechargeGoldActivity.this,
                        (com.android.billingclient.api.h_2) PDList.get(0),
                        productId,
                        getString(R.string.community_order)
                );
            }
        }

        @Override
        public final void onErrorMessage(String s) {

            // Logs, posts a UI runnable, then treats s as the token to report: it is stored in
            // token2, sent by uploadInfo and cached with goodsId.
            Log.e(
                    decodeString(decodeString(decodeString(""))),
                    decodeString(decodeString(decodeString("")))
            );

            runOnUiThread(new androidx.activity.UiTaskRunnable(this, 15));

            token2 = s;
            uploadInfo();

            // A missing cache gets a fresh StringLists; both lists are appended together so their
            // indices stay paired, which initData relies on when it reads entry 0 of each.
            StringLists stringLists = JsonCacheHelper.getInstance(RechargeGoldActivity.this).getObject(StringLists.class);
            if (stringLists == null) {
                stringLists = new StringLists();
            }

            stringLists.firstList.add(goodsId);
            stringLists.secondList.add(s);

            JsonCacheHelper.getInstance(RechargeGoldActivity.this).saveObject(stringLists);
        }
    }
}
