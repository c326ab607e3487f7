package parttests.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.login.SetAnonymousActivity;
import com.lantelor.lovespouse.module.login.SetHeadActivity;
import com.lantelor.lovespouse.module.login.SetSexActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile setup after registering: the gender page, then (after the picture page) the anonymous identity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {

    @Test
    public void genderIsRequiredThenTheHeadPageOpens() throws Exception {
        SetSexActivity activity = Robolectric.buildActivity(SetSexActivity.class).setup().get();
        Clicks.click(activity.findViewById(R.id.btn_submit));
        assertEquals(activity.getString(R.string.please_select_gender), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Clicks.click(activity.findViewById(R.id.rl_nv));
        assertEquals(2, activity.selectedSex);
        Clicks.click(activity.findViewById(R.id.btn_submit));
        assertEquals(SetHeadActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenIdentityIsPostedThenTheMainPageOpens() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.SET_ANONYMOUS, new org.json.JSONObject()); // the server accepts the choice
            SetAnonymousActivity activity = Robolectric.buildActivity(SetAnonymousActivity.class).setup().get();
            Clicks.click(activity.findViewById(R.id.btn_submit));
            assertEquals(activity.getString(R.string.select_anonymous_tips), ShadowToast.getTextOfLatestToast());

            Clicks.click(activity.findViewById(R.id.rl_close));
            assertEquals(1, activity.selectedOption);
            Clicks.click(activity.findViewById(R.id.btn_submit));
            Ui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            assertTrue(server.requests.contains("POST " + ApiUrls.SET_ANONYMOUS));
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
