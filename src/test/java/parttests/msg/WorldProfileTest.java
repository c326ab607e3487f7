package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.contact.WorldProfileActivity;
import com.lantelor.lovespouse.module.mine.NewReportActivity;

import parttests.Clicks;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.ChatTarget;

/** The chat partner's "more" page: its report button opens the report form for that user. */
@RunWith(RobolectricTestRunner.class)
public class WorldProfileTest {

    @Before
    public void enableClicks() throws Exception {
        Clicks.reset();
    }

    @Test
    public void reportOpensReportForm() {
        ChatTarget partner = new ChatTarget();
        partner.id = "7002";
        // no screen of the tree opens this page; its extra's key is a hidden string that stays blank here
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorldProfileActivity.class).putExtra("", partner);
        WorldProfileActivity profile = Robolectric.buildActivity(WorldProfileActivity.class, intent).setup().get();

        profile.findViewById(R.id.reportButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(NewReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7002", next.getStringExtra(""));
    }
}
