// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl extends b_2 {
    private static boolean paid;
    private static final List<i_2> owned = new ArrayList<>();
    static BillingClientImpl current;

    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public final s_2 f = new s_2();
    public boolean i = true;
    public boolean k = true;
    public boolean l = true;
    public boolean m = true;
    public boolean n = true;
    public boolean o = true;
    public boolean p = true;
    public boolean s = false;

    final PurchasesUpdatedListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private boolean ready;
    String pendingProductId;
    String pendingAccountId;
    String pendingProfileId;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.listener = listener;
    }

    /** Test hook: whether a launched purchase goes through (true) or comes back canceled (false, the default). */
    public static void setPaid(boolean value) {
        paid = value;
        if (!value) {
            synchronized (owned) {
                owned.clear();
            }
        }
    }

    @Override
    public boolean a() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        current = this;
        c.post(() -> stateListener.b(BillingResult.of(0, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
        if (current == this) {
            current = null;
        }
    }

    public Handler c() {
        return c;
    }

    /** The result for a request that could not be scheduled. */
    public BillingResult d() {
        return ready ? r_2.i : r_2.h;
    }

    /** Runs the callable off the main thread; the timeout runnable runs if it takes too long. */
    public Future f(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(callable);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    @Override
    public void b(l_2 params, j_2 responseListener) {
        if (!ready) {
            c.post(() -> responseListener.c(r_2.h, new ArrayList<>()));
            return;
        }
        ArrayList<i_2> result = new ArrayList<>();
        synchronized (owned) {
            for (i_2 purchase : owned) {
                if (params.a == null || params.a.equals(purchase.c.optString("type", params.a))) {
                    result.add(purchase);
                }
            }
        }
        c.post(() -> responseListener.c(r_2.g, result));
    }

    ArrayList<h_2> productDetails(List products) {
        ArrayList<h_2> list = new ArrayList<>();
        for (Object item : products) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
            try {
                JSONObject offer = new JSONObject().put("offerIdToken", "offer-" + product.a);
                JSONObject json = new JSONObject()
                        .put("productId", product.a)
                        .put("type", product.b)
                        .put("packageName", e.getPackageName())
                        .put("oneTimePurchaseOfferDetails", offer);
                list.add(new h_2(json.toString()));
            } catch (JSONException ignored) {
            }
        }
        return list;
    }

    Bundle buyIntent(String productId, String productType, Bundle extraParams) {
        pendingProductId = productId;
        pendingAccountId = extraParams == null ? null : extraParams.getString("accountId");
        pendingProfileId = extraParams == null ? null : extraParams.getString("obfuscatedProfileId");
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putString("DEBUG_MESSAGE", "");
        return response;
    }

    /** Called by ProxyBillingActivity: the purchase went through only when a test set it paid. */
    void finishPurchase() {
        if (!paid || pendingProductId == null) {
            listener.onPurchasesUpdated(r_2.canceled, null);
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", e.getPackageName())
                    .put("productIds", new JSONArray().put(pendingProductId))
                    .put("type", "inapp")
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 1)
                    .put("purchaseToken", UUID.randomUUID().toString());
            if (pendingAccountId != null) {
                json.put("obfuscatedAccountId", pendingAccountId);
            }
            if (pendingProfileId != null) {
                json.put("obfuscatedProfileId", pendingProfileId);
            }
            i_2 purchase = new i_2(json.toString());
            synchronized (owned) {
                owned.add(purchase);
            }
            pendingProductId = null;
            ArrayList<i_2> purchases = new ArrayList<>();
            purchases.add(purchase);
            listener.onPurchasesUpdated(r_2.g, purchases);
        } catch (JSONException ex) {
            listener.onPurchasesUpdated(BillingResult.of(6, ex.getMessage()), null);
        }
    }

    BillingResult consume(String token) {
        synchronized (owned) {
            for (i_2 purchase : owned) {
                if (purchase.getPurchaseToken().equals(token)) {
                    owned.remove(purchase);
                    return r_2.g;
                }
            }
        }
        return r_2.notOwned;
    }
}
