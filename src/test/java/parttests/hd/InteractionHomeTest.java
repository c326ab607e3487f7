package parttests.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.hd.AddFriendActivity;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.HdHomeFragment;
import com.lantelor.lovespouse.module.hd.NewcomersFragment;
import com.lantelor.lovespouse.module.home.MainActivity;

import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;

import parttests.Clicks;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interaction home: its tabs show the talent lists, its friend page leads to adding a friend. */
@RunWith(RobolectricTestRunner.class)
public class InteractionHomeTest {
    @Rule
    public final NoServer noServer = new NoServer();

    private static <T extends Fragment> T show(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the signed-in user, as the login keeps it
        JsonCacheHelper.getInstance(host).saveObject(new Gson().fromJson("{\"userid\":\"1001\"}", UserProfile3.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void homeShowsTheFirstListAndSwitchesToTheNewcomers() {
        // reached from the main page's interaction tab; the notification permission's name is a hidden blank string
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication())
                .saveObject(new Gson().fromJson("{\"userid\":\"1001\"}", UserProfile3.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bm_hd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HdHomeFragment home = (HdHomeFragment) main.currentFragment;
        Fragment first = home.getChildFragmentManager().findFragmentById(R.id.product_fragment);
        assertTrue(first instanceof NewcomersFragment);

        Clicks.tap(home.getView().findViewById(R.id.tv_xr_title));

        NewcomersFragment second = (NewcomersFragment) home.currentFragment;
        assertEquals(2, second.mType);
        assertTrue(first.isHidden());
    }

    @Test
    public void friendPageOpensAddFriend() {
        HdFragment friends = show(new HdFragment());
        friends.getView().findViewById(R.id.id_hd_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(friends.requireActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AddFriendActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void friendRowAsksHowToPlayWithThatFriend() throws InterruptedException {
        V2TIMManager.getInstance().login("6202", "", null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("6201"), null);
        V2TIMManager.getInstance().login("6201", "", null);
        HdFragment friends = show(new HdFragment());
        RecyclerView rows = friends.getView().findViewById(R.id.friends_list);
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.content).performClick();
        assertEquals("6202", friends.selectedName);
    }
}
