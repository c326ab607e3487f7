/*
 * Callback contract for billing outcomes: a purchases update with its result, a product-details
 * list, and an error message, each with an empty default, so implementers override only what they
 * use.
 */
package app.billing;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.i_2;

import java.util.ArrayList;
import java.util.List;

public interface PurchaseCallbacks {
    public default void onPurchasesResult(e_2 billingResult, List<i_2> purchases) {
    }

    public default void onProductDetailsResult(ArrayList productDetailsList) {
    }

    public default void onErrorMessage(String message) {
    }
}
