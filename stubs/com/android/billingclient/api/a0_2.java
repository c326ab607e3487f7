// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

/** Consumes a purchase. */
public final class a0_2 implements Callable<Object> {
    private final BillingClientImpl client;
    private final ConsumeParams params;
    private final ConsumeResponseListener listener;

    public a0_2(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        BillingResult result = client.consume(params.e);
        client.c.post(() -> listener.onConsumeResponse(result, params.e));
        return null;
    }
}
