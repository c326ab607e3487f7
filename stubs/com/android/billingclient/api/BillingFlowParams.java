// Stand-in for Google Play Billing (not served): an in-process store that answers unpaid; only a test's own call (BillingClientImpl.setPaid) makes purchases go through.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public List e;
    public ArrayList f;
    public boolean g;

    public static final class Builder {
        public String a;
        public String b;
        public ArrayList c;
        public SubscriptionUpdateParams.Builder d;

        public Builder() {
            d = new SubscriptionUpdateParams.Builder();
            d.a = true;
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    public static final class SubscriptionUpdateParams {
        public String a;
        public String b;
        public int c;
        public int d;

        public static final class Builder {
            public boolean a;
        }
    }
}
