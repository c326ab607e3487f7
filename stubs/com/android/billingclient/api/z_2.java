// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import java.util.ArrayList;

/** Product details query timed out. */
public final class z_2 implements Runnable {
    private final ProductDetailsResponseListener listener;

    public z_2(BillingClientImpl client, ProductDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductDetailsResponse(r_2.i, new ArrayList<>());
    }
}
