// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, kept as its JSON. */
public class i_2 {
    public final String originalJson;
    public final JSONObject c;

    public i_2(String json) throws JSONException {
        this.originalJson = json;
        this.c = new JSONObject(json);
    }

    /** The product ids of this purchase. */
    public ArrayList<String> a() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int n = 0; n < array.length(); n++) {
                ids.add(array.optString(n));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }
}
