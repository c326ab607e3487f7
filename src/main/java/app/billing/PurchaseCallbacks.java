package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public interface PurchaseCallbacks {
    public default void onPurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
    }

    public default void onProductDetailsResult(ArrayList productDetailsList) {
    }

    public default void onErrorMessage(String message) {
    }
}
