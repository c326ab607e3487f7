// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

/** The billing client. */
public abstract class b_2 {
    /** Whether the client is connected. */
    public abstract boolean a();

    /** Queries the purchases the user owns and has not consumed. */
    public abstract void b(l_2 params, j_2 listener);

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();
}
