package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.AccountManager;
import app.billing.BillingRequests;
import app.billing.PurchaseCallbacks;

import com.android.billingclient.api.BillingClientImpl;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.mine.BillActivity;
import com.lantelor.lovespouse.module.mine.RechargeGoldActivity;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.i_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Buying coins through Play Billing: the store stand-in answers unpaid, so a launched purchase
 * comes back canceled; only when the test sets it paid does a purchase arrive and get consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final List<Object> events = new ArrayList<>();

    private final PurchaseCallbacks callbacks = new PurchaseCallbacks() {
        @Override
        public void onProductDetailsResult(ArrayList list) {
            events.add(list);
        }

        @Override
        public void onPurchasesResult(e_2 result, List<i_2> purchases) {
            events.add(result.a);
            if (purchases != null) {
                for (i_2 purchase : purchases) {
                    BillingRequests.consumePurchase(this, purchase);
                }
            }
        }

        @Override
        public void onErrorMessage(String token) {
            events.add("consumed:" + token);
        }
    };

    @After
    public void tearDown() {
        BillingClientImpl.setPaid(false);
        AccountManager.getInstance().release();
    }

    private ProductDetails connectAndQuery(AppCompatActivity activity) {
        AccountManager.getInstance().connect(activity);
        idle();
        assertTrue(AccountManager.getInstance().connected);
        BillingRequests.queryProductDetails(callbacks, "inapp", "coins_100");
        idle();
        ArrayList details = (ArrayList) events.remove(0);
        assertEquals(1, details.size());
        return (ProductDetails) details.get(0);
    }

    private void buy(AppCompatActivity activity, ProductDetails details) {
        BillingRequests.launchBillingFlow(callbacks, activity, details, "order-1", "user-1");
        idle();
        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertNotNull(proxy);
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup();
        idle();
    }

    @Test
    public void unpaidStoreCancelsThePurchase() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        buy(activity, connectAndQuery(activity));
        assertEquals(List.of(1), events);
    }

    @Test
    public void paidPurchaseArrivesAndIsConsumed() {
        BillingClientImpl.setPaid(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        buy(activity, connectAndQuery(activity));
        idle();
        assertEquals(2, events.size());
        assertEquals(0, events.get(0));
        assertTrue(String.valueOf(events.get(1)).startsWith("consumed:"));
    }

    @Test
    public void rechargeScreenConnectsToTheStoreAndLeadsToTheBill() {
        RechargeGoldActivity recharge = Robolectric.buildActivity(RechargeGoldActivity.class).setup().get();
        idle();
        assertTrue(AccountManager.getInstance().connected);
        Nav.click(recharge, R.id.ivSettings);
        // the bill screen itself stops at a hidden (blank) request header name: only the step to it is checked
        assertEquals(BillActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle() {
        for (int n = 0; n < 20; n++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
