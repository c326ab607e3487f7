package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base2.ApiUrls;
import devserver.LocalApiServer;
import parttests.Clicks;

/** Profile editing: it shows the account and the profile under review as the server answers, once; the nickname row asks for a name and refuses an empty one; the sex row opens its choice while no sex is set; the user's video plays while nothing is under review. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void accountAndProfileUnderReviewAreShownOnce() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.ACCOUNT, new JSONObject().put("data", new JSONObject().put("id", "7").put("nickname", "Ann").put("idnum", "1234")));
            server.answer(ApiUrls.REVIEW_INFO, new JSONObject().put("userAudit",
                    new JSONObject().put("id", "7").put("nickname", "Bea").put("nickname_status", 3)));
            Clicks.click(settings.findViewById(R.id.rl_information_editing));
            InformationEditingActivity profile = Nav.open(settings, InformationEditingActivity.class);
            awaitReviewAnswer(server); // a screen that took its answer for another one would ask again here
            assertEquals(1, server.requests.stream().filter(("GET " + ApiUrls.ACCOUNT)::equals).count());
            assertEquals("1234", ((TextView) profile.findViewById(R.id.id_number)).getText().toString());
            assertEquals("Bea", ((TextView) profile.findViewById(R.id.nick_name)).getText().toString());
            assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_nc_shz).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void emptyNicknameIsRefused() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Clicks.click(settings.findViewById(R.id.rl_information_editing));
        InformationEditingActivity profile = Nav.open(settings, InformationEditingActivity.class);

        Clicks.click(profile.findViewById(R.id.id_information_editing_activity_3));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel).performClick();
        assertEquals(profile.getString(R.string.string_callback_dispatcher2_3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sexRowOpensWhileNoSexIsSet() {
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new Gson().fromJson("{\"sex\":\"\"}", UserProfile3.class));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Clicks.click(settings.findViewById(R.id.rl_information_editing));
        InformationEditingActivity profile = Nav.open(settings, InformationEditingActivity.class);

        Clicks.tap(profile.findViewById(R.id.id_information_editing_activity_4));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rl_nan).isShown());
    }

    @Test
    public void ownVideoPlaysWhileNothingIsUnderReview() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.ACCOUNT, new JSONObject().put("data", new JSONObject().put("id", "7").put("canVideo", true).put("video", "v.mp4")));
            server.answer(ApiUrls.REVIEW_INFO, new JSONObject().put("userAudit", new JSONObject().put("id", "0")));
            Clicks.click(settings.findViewById(R.id.rl_information_editing));
            InformationEditingActivity profile = Nav.open(settings, InformationEditingActivity.class);
            awaitReviewAnswer(server);
            Clicks.tap(profile.findViewById(R.id.iv_gr_video_2));
            assertEquals("v.mp4", shadowOf(profile).getNextStartedActivity().getStringExtra(""));
        } finally {
            server.stop();
        }
    }

    /** Waits until the screen asked for the profile under review, then lets its answer arrive. */
    private static void awaitReviewAnswer(LocalApiServer server) throws InterruptedException {
        for (int i = 0; i < 300 && !server.requests.contains("POST " + ApiUrls.REVIEW_INFO); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
