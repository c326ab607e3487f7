/*
 * Static helpers that run Play Billing operations through the shared client in
 * AccountManager.getInstance().billingClient: consuming a purchase, launching the purchase flow
 * for one ProductDetails, and querying product details by id. Each method builds the library's
 * parameter objects by setting their fields directly and repeats the builder validation checks
 * itself. It then either hands the work to the client's f(...) scheduler with callbacks bound to a
 * dispatcher or listener, or reports a failure BillingResult right away. launchBillingFlow blocks
 * for up to 5000 ms on the response bundle, starts ProxyBillingActivity, and stores the caller's
 * PurchaseCallbacks in AccountManager only when the final result's a field is 0.
 */
package app.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.n_2;

import app.listeners.DispatchListener;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.y_2;
import com.android.billingclient.api.z_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class BillingRequests {
    public static final int DEFAULT_VALUE = 0;

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode10(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        // new String(bytes) uses the platform default charset, so non-ASCII output depends on that
        // setting.
        return new String(bytes);
    }

    /**
     * Returns without any callback when the shared client is null or its a() check is false.
     * Otherwise a failure is reported synchronously to the dispatcher, or a scheduled task reports
     * the result later.
     */
    public static void consumePurchase(PurchaseCallbacks purchaseCallback, i_2 purchase) {
        BillingClientImpl readyClient = AccountManager.getInstance().billingClient;
        if (readyClient == null || !readyClient.a()) {
            return;
        }
        // We should consume the purchase.
        JSONObject purchaseJson = purchase.c;
        // Prefers the "token" key and falls back to "purchaseToken" when "token" is absent.
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.e = purchaseToken;
        // The dispatcher wraps the caller's callbacks, and its handleBillingResult is handed to
        // both scheduled tasks and to the synchronous failure path below.
        CallbackDispatcher dispatcher = new CallbackDispatcher(purchaseCallback, 7);
        // The client is fetched and checked with a() again, so the early return above and this
        // branch each test the state at their own moment.
        BillingClientImpl billingClient = AccountManager.getInstance().billingClient;
        s_2 logger;
        BillingResult result;
        int reason;
        // Not ready here yields result r_2.h with reason 2. A failed scheduling yields the
        // client's d() result with reason 25.
        if (!billingClient.a()) {
            logger = billingClient.f;
            result = r_2.h;
            reason = 2;
        } else {
            // A null future means the consume request could not be scheduled.
            if (billingClient.f(new a0_2(billingClient, consumeParams, dispatcher::handleBillingResult), 30000L,
                    new b0_2(billingClient, consumeParams, dispatcher::handleBillingResult), billingClient.c()) != null) {
                return;
            }
            result = billingClient.d();
            logger = billingClient.f;
            reason = 25;
        }
        // Both failure paths log through the client's f field, passing the reason, the constant 4
        // and the result, and then report the result together with the token.
        logger.a(n_2.N(reason, 4, result));
        dispatcher.handleBillingResult(result, consumeParams.e);
    }

    /**
     * Returns silently for a null productDetails. The flow is always built from exactly one
     * product, the one passed in.
     */
    public static void launchBillingFlow(PurchaseCallbacks purchaseCallback, androidx.appcompat.app.AppCompatActivity activity, ProductDetails productDetails, String obfuscatedProfileId, String obfuscatedAccountId) {
        if (productDetails == null) return;

        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        paramsBuilder.a = productDetails;
        // When productDetails.a() is non-null, its a field becomes the builder's b, which the
        // second zzc check below requires.
        if (productDetails.a() != null) {
            paramsBuilder.b = productDetails.a().a;
        }
        zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
        productDetailsParamsList.add(new BillingFlowParams.ProductDetailsParams(paramsBuilder));

        BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
        // The builder gets its own copy of the list, so later changes to productDetailsParamsList
        // do not reach it.
        flowBuilder.c = new ArrayList<>(productDetailsParamsList);
        flowBuilder.a = obfuscatedAccountId;
        flowBuilder.b = obfuscatedProfileId;
        boolean hasProducts = !flowBuilder.c.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(0);
        // Index 0 is only null-checked. Each later entry must match the first entry's type d
        // unless it is "play_pass_subs". With a single product, only the null check runs.
        for (int i = 0; i < flowBuilder.c.size(); i++) {
            BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                ProductDetails details = params.a;
                if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String firstPackageName = firstParams.a.b.optString("packageName");
        for (BillingFlowParams.ProductDetailsParams params : (ArrayList<BillingFlowParams.ProductDetailsParams>) flowBuilder.c) {
            // The package-name comparison is skipped when either the first or the current product
            // is "play_pass_subs".
            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !firstPackageName.equals(params.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        BillingFlowParams flowParams = new BillingFlowParams();
        // flowParams.a is true only when the first product's JSON carries a non-empty
        // "packageName". It later decides hasExtraParams and the skuPackageName key.
        flowParams.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.b = flowBuilder.a;
        flowParams.c = flowBuilder.b;
        BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = flowBuilder.d;
        // TextUtils.isEmpty(null) is true, so both flags evaluate to false. The "not both" check
        // never throws, and the next check throws only when updateBuilder.a is false.
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasOriginalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasOriginalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!updateBuilder.a && !hasOldPurchase && !hasOriginalTransactionId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        // The update params are reset to nulls and zeros, so no replacement or proration data
        // reaches the request bundle below.
        BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.d = 0;
        updateParams.b = null;
        flowParams.d = updateParams;
        flowParams.f = new ArrayList<>();
        flowParams.g = false;
        ArrayList builtParams = flowBuilder.c;
        flowParams.e = builtParams != null ? zzu.zzj(builtParams) : zzu.zzk();

        BillingClientImpl billingClient = AccountManager.getInstance().billingClient;
        boolean ready = billingClient.a();
        Handler handler = billingClient.c;
        BillingResult result;
        // Three labeled blocks drive the outcome. Breaking out of done skips the shared
        // log-and-post tail. Breaking out of failure sets failureReason for the log entry. Leaving
        // timeout through its end reaches the timeout reporting.
        done: {
            s_2 logger;
            zzfb logEntry;
            // A client whose a() check is false gets result r_2.h and a log entry with reason 2
            // and constant 2. This launch path does not null-check billingClient before calling
            // a().
            if (!ready) {
                logger = billingClient.f;
                result = r_2.h;
                logEntry = n_2.N(2, 2, result);
            } else {
                ArrayList skuDetailsList = new ArrayList<>();
                // flowParams.f was set to an empty list above, so skuDetailsList is empty. The
                // bundle is therefore filled from productParamsList in the else branch further
                // down.
                skuDetailsList.addAll(flowParams.f);
                List productParamsList = flowParams.e;
                SkuDetails firstSku = (SkuDetails) zzz.zza(skuDetailsList, null);
                BillingFlowParams.ProductDetailsParams firstProduct = (BillingFlowParams.ProductDetailsParams) zzz.zza(productParamsList, null);
                if (firstSku != null) {
                    throw null;
                }
                ProductDetails firstDetails = firstProduct.a;
                String productId = firstDetails.c;
                String productType = firstDetails.d;
                int reason;
                // A "subs" product on a client whose i field is false fails with r_2.j and reason
                // 9 before any request is sent.
                if (productType.equals("subs") && !billingClient.i) {
                    zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                    logger = billingClient.f;
                    result = r_2.j;
                    reason = 9;
                    logEntry = n_2.N(reason, 2, result);
                } else {
                    BillingFlowParams.SubscriptionUpdateParams currentUpdateParams;
                    boolean hasExtraParams;
                    // Extra params count as present when an account id or profile id is set, the
                    // update params carry data, flowParams.a is true (the product has a package
                    // name), or flowParams.g is set. Example: null ids and a product JSON without
                    // "packageName" give false.
                    if (flowParams.b == null && flowParams.c == null && (currentUpdateParams = flowParams.d).b == null
                            && currentUpdateParams.c == 0 && currentUpdateParams.d == 0 && !flowParams.a
                            && !flowParams.g) {
                        hasExtraParams = false;
                    } else {
                        hasExtraParams = true;
                    }
                    // Extra params on a client whose k field is false fail with r_2.e and reason
                    // 18.
                    if (hasExtraParams && !billingClient.k) {
                        zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                        logger = billingClient.f;
                        result = r_2.e;
                        reason = 18;
                        logEntry = n_2.N(reason, 2, result);
                    } else if (skuDetailsList.size() > 1 && !billingClient.o) {
                        zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                        logger = billingClient.f;
                        result = r_2.k;
                        reason = 19;
                        logEntry = n_2.N(reason, 2, result);
                    } else if (productParamsList.isEmpty() || billingClient.p) {
                        int failureReason;
                        failure: {
                            Callable callable;
                            // When k is true, a c0_2 task is built with a full extras bundle.
                            // Otherwise a d0_2 task is built that gets only the product id and
                            // type.
                            if (billingClient.k) {
                                boolean pendingPurchases = billingClient.l;
                                boolean alternativeBilling = billingClient.s;
                                Bundle extraParams = new Bundle();
                                extraParams.putString("playBillingLibraryVersion", billingClient.b);
                                BillingFlowParams.SubscriptionUpdateParams prorationParams = flowParams.d;
                                int replacementMode = prorationParams.d;
                                // A non-zero d takes priority over c for "prorationMode". Both
                                // were set to 0 above, so the key is left out here.
                                if (replacementMode != 0) {
                                    extraParams.putInt("prorationMode", replacementMode);
                                } else {
                                    int prorationMode = prorationParams.c;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    extraParams.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    extraParams.putString("obfuscatedProfileId", flowParams.c);
                                }
                                if (flowParams.g) {
                                    extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                    extraParams.putString("oldSkuPurchaseToken", flowParams.d.a);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                    extraParams.putString("originalExternalTransactionId", flowParams.d.b);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("paymentsPurchaseParams", null);
                                }
                                // The client's l and s flags are copied into the bundle as
                                // true-only booleans, and a false flag simply omits its key.
                                if (pendingPurchases) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBilling) {
                                    extraParams.putBoolean("enableAlternativeBilling", true);
                                }
                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator iterator = skuDetailsList.iterator();
                                    if (iterator.hasNext()) {
                                        iterator.next();
                                        throw null;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        if (1 < skuDetailsList.size()) {
                                            skuDetailsList.get(1);
                                            throw null;
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    // Lists for additional SKUs are sized to one less than the
                                    // product count. Example: one product gives capacity 0 and no
                                    // additional entries.
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    // Every product contributes its offer token b, even when that
                                    // token is null. Its f token and serialized doc id g are added
                                    // only when non-empty. Products after index 0 also add their
                                    // id c and type d. Example: two products give two offer tokens
                                    // and one additional SKU.
                                    for (int index = 0; index < productParamsList.size(); index++) {
                                        BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productParamsList.get(index);
                                        ProductDetails details = params.a;
                                        if (!details.f.isEmpty()) {
                                            skuDetailsTokens.add(details.f);
                                        }
                                        offerIdTokens.add(params.b);
                                        String serializedDocId = details.g;
                                        if (!TextUtils.isEmpty(serializedDocId)) {
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        if (index > 0) {
                                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParamsList.get(index)).a.c);
                                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productParamsList.get(index)).a.d);
                                        }
                                    }
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // This branch always puts SKU_OFFER_ID_TOKEN_LIST, so a client
                                // whose m field is false fails here with r_2.l and reason 21.
                                if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                    logger = billingClient.f;
                                    result = r_2.l;
                                    failureReason = 21;
                                    break failure;
                                }
                                if (firstSku != null) {
                                    throw null;
                                }
                                ProductDetails purchasedDetails = firstProduct.a;
                                boolean hasSkuPackageName;
                                // The first product's JSON "packageName" becomes "skuPackageName"
                                // when non-empty. The resulting flag also feeds the API version
                                // choice.
                                if (!TextUtils.isEmpty(purchasedDetails.b.optString("packageName"))) {
                                    extraParams.putString("skuPackageName", purchasedDetails.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null);
                                }
                                // A PROXY_PACKAGE extra on the calling activity's intent is
                                // forwarded along with that package's versionName. If the package
                                // is not installed, the literal "package not found" is sent in its
                                // place.
                                Intent activityIntent = activity.getIntent();
                                if (activityIntent == null) {
                                    zzb.zzj("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);
                                    try {
                                        extraParams.putString("proxyPackageVersion",
                                                billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The version is chosen in order: 17 when p is true and products
                                // exist, then 15 when n is true and a package name was set, then 9
                                // when l is true, else 6. Example: p false, n true, no package
                                // name, l false gives 6.
                                int apiVersion = billingClient.p && !productParamsList.isEmpty() ? 17
                                        : billingClient.n && hasSkuPackageName ? 15 : billingClient.l ? 9 : 6;
                                callable = new c0_2(billingClient, apiVersion, productId, productType, flowParams, extraParams);
                            } else {
                                callable = new d0_2(billingClient, productId, productType, 0);
                            }
                            // The task is scheduled with a 5000 ms limit and no second task, then
                            // awaited for the same 5000 ms. A null future would make future.get
                            // throw NullPointerException, which the outer catch turns into reason
                            // 5.
                            Future future = billingClient.f(callable, 5000L, null, handler);
                            Exception timeoutError;
                            timeout: {
                                try {
                                    try {
                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // The int and string read from the bundle by the zzb
                                        // helpers decide the outcome. Any non-zero int becomes the
                                        // result code together with the string as its message.
                                        int responseCode = zzb.zzb(response, "BillingClient");
                                        String debugMessage = zzb.zzf(response, "BillingClient");
                                        if (responseCode != 0) {
                                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            BillingResult.Builder resultBuilder = new BillingResult.Builder();
                                            resultBuilder.a = responseCode;
                                            resultBuilder.b = debugMessage;
                                            result = resultBuilder.a();
                                            billingClient.f.a(n_2.N(3, 2, result));
                                            // Thread.interrupted() also clears the interrupt flag.
                                            // An interrupted thread skips the g0_2 post but still
                                            // leaves through done, so the callbacks are not stored
                                            // because the code is non-zero.
                                            if (Thread.interrupted()) {
                                                break done;
                                            }
                                            handler.post(new g0_2(billingClient, result));
                                            break done;
                                        }
                                        // A zero code starts ProxyBillingActivity, carrying the
                                        // bundle's BUY_INTENT PendingIntent, from the caller's
                                        // activity.
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) response.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                    } catch (TimeoutException e) {
                                        timeoutError = e;
                                        break timeout;
                                    } catch (CancellationException e) {
                                        timeoutError = e;
                                        break timeout;
                                    }
                                } catch (Exception e) {
                                    zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect",
                                            e);
                                    logger = billingClient.f;
                                    result = r_2.h;
                                    failureReason = 5;
                                    break failure;
                                }
                                // After the activity has started, the result is r_2.g and the
                                // shared tail is skipped, so nothing is logged or posted on this
                                // path.
                                result = r_2.g;
                                break done;
                            }
                            zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutError);
                            logger = billingClient.f;
                            result = r_2.i;
                            failureReason = 4;
                        }
                        // All failure and timeout exits share this log entry, built from their own
                        // reason, the constant 2 and the result.
                        logEntry = n_2.N(failureReason, 2, result);
                    } else {
                        zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        logger = billingClient.f;
                        result = r_2.m;
                        reason = 20;
                        logEntry = n_2.N(reason, 2, result);
                    }
                }
            }
            // Every early refusal and request failure ends here: it is logged, then g0_2 is posted
            // on the client's handler unless the thread was interrupted.
            logger.a(logEntry);
            if (!Thread.interrupted()) {
                handler.post(new g0_2(billingClient, result));
            }
        }
        // Only a result with an a field of 0 replaces AccountManager's stored callbacks. A failed
        // launch keeps whatever callbacks were stored before.
        if (result.a == 0) {
            AccountManager.getInstance().purchaseCallbacks = purchaseCallback;
        }
    }

    public static void queryProductDetails(PurchaseCallbacks purchaseCallback, String productType, String... productIds) {
        // An empty id list, a null client, or a client whose a() check is false makes this a
        // silent no-op with no callback.
        if (productIds.length != 0) {
            BillingClientImpl readyClient = AccountManager.getInstance().billingClient;
            if (readyClient != null && readyClient.a()) {
                ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
                for (String productId : productIds) {
                    QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                    productBuilder.a = productId;
                    productBuilder.b = productType;
                    // Each id is paired with the single productType argument. The type
                    // "first_party" is rejected, because no serialized doc id can be supplied
                    // here.
                    if ("first_party".equals(productType)) {
                        throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                    }
                    if (productBuilder.a == null) {
                        throw new IllegalArgumentException("Product id must be provided.");
                    }
                    if (productBuilder.b == null) {
                        throw new IllegalArgumentException("Product type must be provided.");
                    }
                    products.add(new QueryProductDetailsParams.Product(productBuilder));
                }
                QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
                if (products.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // "play_pass_subs" entries are left out of the type set, and more than one
                // remaining type is rejected.
                HashSet productTypes = new HashSet();
                for (QueryProductDetailsParams.Product product : products) {
                    if (!"play_pass_subs".equals(product.b)) {
                        productTypes.add(product.b);
                    }
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                paramsBuilder.a = zzu.zzj(products);
                QueryProductDetailsParams queryParams = new QueryProductDetailsParams(paramsBuilder);
                BillingClientImpl billingClient = AccountManager.getInstance().billingClient;
                DispatchListener dispatchListener = new DispatchListener(purchaseCallback, 10);
                BillingResult result;
                ArrayList productDetailsList;
                // The client is fetched and checked again. A failing a() check reports r_2.h with
                // reason 2 and an empty list synchronously.
                if (!billingClient.a()) {
                    s_2 logger = billingClient.f;
                    result = r_2.h;
                    logger.a(n_2.N(2, 7, result));
                    productDetailsList = new ArrayList<>();
                } else {
                    // When p is true, the query is scheduled with a 30000 ms limit, and the
                    // listener receives the result later. A null future reports the client's d()
                    // result with reason 25 and an empty list. Both cases return here.
                    if (billingClient.p) {
                        // A null future means the query could not be scheduled.
                        if (billingClient.f(new y_2(billingClient, queryParams, dispatchListener::onQueryResult), 30000L,
                                new z_2(billingClient, dispatchListener::onQueryResult), billingClient.c()) == null) {
                            BillingResult failure = billingClient.d();
                            billingClient.f.a(n_2.N(25, 7, failure));
                            dispatchListener.onQueryResult(failure, new ArrayList<>());
                        }
                        return;
                    }
                    // Without p, querying fails with r_2.m, reason 20 and an empty list.
                    zzb.zzj("BillingClient", "Querying product details is not supported.");
                    s_2 logger = billingClient.f;
                    result = r_2.m;
                    logger.a(n_2.N(20, 7, result));
                    productDetailsList = new ArrayList<>();
                }
                dispatchListener.onQueryResult(result, productDetailsList);
            }
        }
    }
}
