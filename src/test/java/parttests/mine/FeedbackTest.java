package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback: sending needs a chosen type; choosing one from the type list fills the type field. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendWithoutTypeIsRefusedAndChoosingATypeFillsIt() {
        Activity feedback = MineScreens.start("com.lantelor.lovespouse.module.mine.UserFeedbackActivity", null);

        feedback.findViewById(MineScreens.id("btn_submit")).performClick();
        assertEquals(MineScreens.string("select_feedback_type"), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(MineScreens.id("btn_select_type")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(MineScreens.id("id_user_feedback_activity_2")).performClick();
        TextView type = feedback.findViewById(MineScreens.id("tv_select_type"));
        assertEquals(MineScreens.string("function1"), type.getText().toString());
    }
}
