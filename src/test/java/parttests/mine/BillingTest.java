package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.PurchaseCallbacks;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.i_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Buying through Play Billing with the app's billing requests: the store stand-in answers unpaid, so a
 * launched purchase comes back canceled and nothing is consumed; only when the test sets it paid does
 * a purchase arrive, and the app consumes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final List<Object> events = new ArrayList<>();
    private Class<?> requests;
    private Object accounts;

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
                    call("consumePurchase", new Class<?>[]{PurchaseCallbacks.class, i_2.class}, this, purchase);
                }
            }
        }

        @Override
        public void onErrorMessage(String token) {
            events.add("consumed:" + token);
        }
    };

    @After
    public void tearDown() throws Exception {
        BillingClientImpl.setPaid(false);
        if (accounts != null) {
            accounts.getClass().getMethod("release").invoke(accounts);
        }
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = requests.getMethod(name, types);
            return m.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private ProductDetails connectAndQuery(AppCompatActivity activity) throws Exception {
        requests = MineScreens.screen("app.billing.BillingRequests");
        Class<?> manager = MineScreens.screen("app.billing.AccountManager");
        accounts = manager.getMethod("getInstance").invoke(null);
        manager.getMethod("connect", android.app.Activity.class).invoke(accounts, activity);
        idle();
        assertTrue((Boolean) manager.getField("connected").get(accounts));
        call("queryProductDetails", new Class<?>[]{PurchaseCallbacks.class, String.class, String[].class}, callbacks, "inapp", new String[]{"coins_100"});
        idle();
        ArrayList details = (ArrayList) events.remove(0);
        assertEquals(1, details.size());
        return (ProductDetails) details.get(0);
    }

    private void buy(AppCompatActivity activity, ProductDetails details) {
        call("launchBillingFlow", new Class<?>[]{PurchaseCallbacks.class, AppCompatActivity.class, ProductDetails.class, String.class, String.class},
                callbacks, activity, details, "order-1", "user-1");
        idle();
        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertNotNull(proxy);
        assertEquals("com.android.billingclient.api.ProxyBillingActivity", proxy.getComponent().getClassName());
        Robolectric.buildActivity(com.android.billingclient.api.ProxyBillingActivity.class, proxy).setup();
        idle();
    }

    @Test
    public void unpaidStoreCancelsThePurchase() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        buy(activity, connectAndQuery(activity));
        assertEquals(List.of(1), events);
    }

    @Test
    public void paidPurchaseArrivesAndIsConsumed() throws Exception {
        BillingClientImpl.setPaid(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        buy(activity, connectAndQuery(activity));
        assertEquals(2, events.size());
        assertEquals(0, events.get(0));
        assertTrue(String.valueOf(events.get(1)).startsWith("consumed:"));
    }

    private static void idle() {
        for (int n = 0; n < 20; n++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
