// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

public class BillingResult extends e_2 {

    public static BillingResult of(int code, String message) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = message;
        return result;
    }

    public static final class Builder {
        public int a;
        public String b = "";

        public BillingResult a() {
            return of(a, b);
        }
    }
}
