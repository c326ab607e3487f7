package parttests.hd;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.hd.AddFriendActivity;

import parttests.Clicks;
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
        Clicks.click(activity.findViewById(R.id.search_button));

        assertEquals(activity.getString(R.string.string_add_friend_activity_5), ShadowToast.getTextOfLatestToast());
    }
}
