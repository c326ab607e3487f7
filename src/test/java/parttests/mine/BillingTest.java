package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.base2.ApiUrls;
import app.billing.AccountManager;
import devserver.LocalApiServer;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.StringLists;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.mine.BillActivity;
import com.lantelor.lovespouse.module.mine.RechargeGoldActivity;

import parttests.Clicks;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Buying coins on the recharge screen through Play Billing: the store stand-in answers unpaid, so a launched
 * purchase comes back cancelled and nothing is kept; only when the test sets it paid does a purchase arrive, get
 * consumed, and its token is kept and sent to the server. (The screen matches its package list and its order's
 * answer against hidden tags, blank here, so the test hands on from a placed order as the screen's onQueryResult
 * does: the screen's own purchase helper and callback.)
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        BillingClientImpl.setPaid(false);
        AccountManager.getInstance().release();
    }

    /** The recharge screen with order "order-1" placed for coins_100, and that purchase launched from the screen. */
    private RechargeGoldActivity buyOnRecharge() {
        RechargeGoldActivity recharge = Robolectric.buildActivity(RechargeGoldActivity.class).setup().get();
        idle();
        assertTrue(AccountManager.getInstance().connected);
        recharge.productId = "order-1";
        recharge.goodsId = "coins_100";
        recharge.purchaseHelper.queryProductDetails(recharge.purchaseCallback, "inapp", "coins_100");
        idle();
        Intent proxy = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup();
        idle();
        return recharge;
    }

    @Test
    public void unpaidStoreCancelsThePurchaseAndNothingIsKept() {
        RechargeGoldActivity recharge = buyOnRecharge();
        assertFalse(ShadowToast.showedToast(recharge.getString(R.string.string_ui_task_runnable_4)));
        assertNull(JsonCacheHelper.getObject(StringLists.class));
        assertFalse(server.requests.toString(), server.requests.contains("POST " + ApiUrls.CLEAR_SETTINGS));
    }

    @Test
    public void paidPurchaseIsConsumedKeptAndSentToTheServer() {
        BillingClientImpl.setPaid(true);
        RechargeGoldActivity recharge = buyOnRecharge();
        assertTrue(ShadowToast.showedToast(recharge.getString(R.string.string_ui_task_runnable_4)));
        StringLists kept = JsonCacheHelper.getObject(StringLists.class);
        assertEquals("coins_100", kept.firstList.get(0));
        assertEquals(recharge.token2, kept.secondList.get(0));
        assertFalse(recharge.token2.isEmpty());
        for (int i = 0; i < 100 && !server.requests.contains("POST " + ApiUrls.CLEAR_SETTINGS); i++) {
            idle();
        }
        assertTrue(server.requests.toString(), server.requests.contains("POST " + ApiUrls.CLEAR_SETTINGS));
    }

    @Test
    public void rechargeScreenConnectsToTheStoreAndLeadsToTheBill() {
        RechargeGoldActivity recharge = Robolectric.buildActivity(RechargeGoldActivity.class).setup().get();
        idle();
        assertTrue(AccountManager.getInstance().connected);
        Clicks.click(recharge.findViewById(R.id.ivSettings));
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
