// Stand-in for the Play Billing library internals (not served): logging and list helpers the billing code calls.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzz {
    /** The first item, or the fallback when there is none. */
    public static Object zza(List items, Object fallback) {
        return items == null || items.isEmpty() ? fallback : items.get(0);
    }
}
