package parttests.hd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.net.ServerSocket;
import java.net.URL;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.TalentResultActivity;
import com.lantelor.lovespouse.module.hd.UserResultActivity;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.base2.ApiUrls;
import base.PrefKeys;

/** The result screens after a call: shown while open, closed by their buttons. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    @Test
    public void talentResultIsMarkedShowingUntilItsButtonClosesIt() {
        ActivityController<TalentResultActivity> controller =
                Robolectric.buildActivity(TalentResultActivity.class, new Intent()).setup();
        TalentResultActivity activity = controller.get();
        assertTrue(PrefsHelper.getBoolean(PrefKeys.RESULT_SHOWING, false));

        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        assertFalse(PrefsHelper.getBoolean(PrefKeys.RESULT_SHOWING, true));
    }

    @Test
    public void talentResultClosedBeforeItsAnswerComesStaysClosed() throws Exception {
        ServerSocket server = new ServerSocket(new URL(ApiUrls.baseUrl).getPort()); // takes the request, answers nothing
        Robolectric.buildActivity(TalentResultActivity.class, new Intent()).setup().pause().stop().destroy();
        server.close(); // the request fails after the screen has gone
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void userResultClosesFromItsCloseView() throws Exception {
        UserResultActivity activity =
                Robolectric.buildActivity(UserResultActivity.class, new Intent()).setup().get();
        Clicks.click(activity.findViewById(R.id.close_view_2));
        assertTrue(activity.isFinishing());
    }
}
