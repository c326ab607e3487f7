// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Details of one product, kept as its JSON. */
public class ProductDetails {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    private final OneTimePurchaseOfferDetails offer;

    public ProductDetails(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONObject offerJson = b.optJSONObject("oneTimePurchaseOfferDetails");
        offer = offerJson == null ? null : new OneTimePurchaseOfferDetails(offerJson);
    }

    /** The one-time purchase offer, or null. */
    public OneTimePurchaseOfferDetails a() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        public final String a;
        public final String formattedPrice;

        OneTimePurchaseOfferDetails(JSONObject json) {
            a = json.optString("offerIdToken");
            formattedPrice = json.optString("formattedPrice");
        }
    }
}
