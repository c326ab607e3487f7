// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import org.json.JSONException;

public class h_2 extends ProductDetails {
    public h_2(String json) throws JSONException {
        super(json);
    }
}
