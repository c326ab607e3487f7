// Stand-in for the Play Billing library internals (not served): logging and list helpers the billing code calls.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    /** An unmodifiable copy. */
    public static List zzj(Collection items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static List zzk() {
        return Collections.emptyList();
    }
}
