package parttests.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.hd.AddFriendActivity;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.HdHomeFragment;
import com.lantelor.lovespouse.module.hd.NewcomersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The interaction home: its tabs show the talent lists, its friend page leads to adding a friend. */
@RunWith(RobolectricTestRunner.class)
public class InteractionHomeTest {

    private static <T extends Fragment> T show(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void homeShowsTheFirstListAndSwitchesToTheNewcomers() {
        HdHomeFragment home = show(new HdHomeFragment());
        Fragment first = home.getChildFragmentManager().findFragmentById(R.id.product_fragment);
        assertTrue(first instanceof NewcomersFragment);

        home.getView().findViewById(R.id.tv_xr_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NewcomersFragment second = (NewcomersFragment) home.currentFragment;
        assertEquals(2, second.mType);
        assertTrue(first.isHidden());
    }

    @Test
    public void friendPageOpensAddFriend() {
        HdFragment friends = show(new HdFragment());
        friends.getView().findViewById(R.id.id_hd_fragment).performClick();

        Intent next = shadowOf(friends.requireActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AddFriendActivity.class.getName(), next.getComponent().getClassName());
    }
}
