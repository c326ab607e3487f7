/*
 * Listens for the billing client's setup result and sets the given AccountManager's connected flag
 * to true when b receives a BillingResult whose a field is 0. Any other code leaves the flag as it
 * was, since nothing here sets it to false. decode11 repeats BillingRequests.decode10's
 * Base64-and-XOR routine.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.Base64;

public final class SetupListener implements BillingClientStateListener {
    public final AccountManager accountManager;

    public SetupListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode11(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }

    @Override
    public final void b(BillingResult billingResult) {
        if (billingResult.a == 0) {
            Log.e(decode11(decode11(decode11(""))), decode11(decode11(decode11(""))));
            accountManager.connected = true;
        }
    }
}
