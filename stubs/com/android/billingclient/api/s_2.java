// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzfb;

/** Logs the client's failed operations. */
public final class s_2 {
    public void a(zzfb entry) {
        Log.w("BillingClient", entry.toString());
    }
}
