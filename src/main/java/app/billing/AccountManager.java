package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.exoplayer2.offline.MultiListener;

/**
 * Holds the one billing client of the app: connects it, keeps whether setup finished,
 * and hands purchase updates to the screen that launched the purchase.
 */
public final class AccountManager {
    private static AccountManager instance;

    public BillingClientImpl billingClient;
    public boolean connected;
    public PurchaseCallbacks purchaseCallbacks;

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public void connect(Activity activity) {
        if (billingClient == null) {
            billingClient = new BillingClientImpl(activity.getApplicationContext(), new MultiListener(this, 0)::onConversationChanged);
        }
        if (!connected) {
            billingClient.startConnection(new SetupListener(this));
        }
    }

    public void release() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        connected = false;
        purchaseCallbacks = null;
    }
}
