// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

/** Hands a failed launch to the purchases listener. */
public final class g0_2 implements Runnable {
    private final BillingClientImpl client;
    private final BillingResult result;

    public g0_2(BillingClientImpl client, BillingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.listener.onPurchasesUpdated(result, null);
    }
}
