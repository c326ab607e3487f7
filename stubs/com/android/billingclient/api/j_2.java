// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import java.util.List;

/** Answer of a purchases query. */
public interface j_2 {
    void c(e_2 billingResult, List list);
}
