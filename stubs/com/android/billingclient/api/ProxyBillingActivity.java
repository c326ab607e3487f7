// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** Stands for the store's purchase screen: the purchase ends at once (canceled unless a test set it paid). */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingClientImpl client = BillingClientImpl.current;
        if (client != null) {
            client.finishPurchase();
        }
        finish();
    }
}
