package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback: a type must be chosen before sending; choosing one fills the type field. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendWithoutTypeIsRefusedAndChoosingATypeFillsIt() {
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();

        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.select_feedback_type), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.btn_select_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.id_user_feedback_activity_2).performClick();
        assertEquals(feedback.getString(R.string.function1), ((TextView) feedback.findViewById(R.id.tv_select_type)).getText().toString());
    }
}
