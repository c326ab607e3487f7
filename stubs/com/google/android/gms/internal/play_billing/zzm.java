// Stand-in for the Play Billing library internals (not served): logging and list helpers the billing code calls.
package com.google.android.gms.internal.play_billing;

public final class zzm {
    public static void zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
