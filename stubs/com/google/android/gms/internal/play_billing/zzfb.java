// Stand-in for the Play Billing library internals (not served): logging and list helpers the billing code calls.
package com.google.android.gms.internal.play_billing;

/** A log entry of a billing operation. */
public final class zzfb {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String message;

    public zzfb(int reason, int operation, int responseCode, String message) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "operation " + operation + " failed (" + reason + "): " + responseCode + " " + message;
    }
}
