// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

/** Billing results the client hands back. */
public final class r_2 {
    public static final BillingResult e = BillingResult.of(-2, "Client does not support extra params.");
    public static final BillingResult g = BillingResult.of(0, "");
    public static final BillingResult h = BillingResult.of(-1, "Service connection is disconnected.");
    public static final BillingResult i = BillingResult.of(-3, "Timeout communicating with service.");
    public static final BillingResult j = BillingResult.of(-2, "Client does not support subscriptions.");
    public static final BillingResult k = BillingResult.of(-2, "Client does not support multi-item purchases.");
    public static final BillingResult l = BillingResult.of(-2, "Client does not support offer_id_token.");
    public static final BillingResult m = BillingResult.of(-2, "Client does not support ProductDetails.");
    public static final BillingResult canceled = BillingResult.of(1, "User canceled.");
    public static final BillingResult notOwned = BillingResult.of(8, "Item not owned.");

    private r_2() {
    }
}
