// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

public final class ConsumeParams {
    /** The purchase token to consume. */
    public String e;
}
