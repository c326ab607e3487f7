package parttests.hd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.module.hd.AddFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding a friend: the search asks for an ID before it searches. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

    @Test
    public void searchWithoutAnIdAsksForOne() {
        AddFriendActivity activity = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        assertEquals(activity.getString(R.string.string_add_friend_activity),
                ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        ((EditText) activity.findViewById(R.id.search_text)).setText("   ");
        CommonUtils.lastCallTime = 0; // past the screen's one-second double-click guard
        activity.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.string_add_friend_activity_5), ShadowToast.getTextOfLatestToast());
    }
}
