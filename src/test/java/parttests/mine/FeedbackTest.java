package parttests.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.mine.FeedBackHistoryActivity;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.mine.ProblemActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import com.ypx.imagepicker.ImagePicker;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Feedback: the problem screen asks the server for its articles and leads to the feedback form and its history;
 * the form wants a type before sending, and a sent feedback uploads its picked photo to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void problemScreenAsksForArticlesAndLeadsToFeedbackAndHistory() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        ProblemActivity problem;
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            Clicks.click(settings.findViewById(R.id.rl_problem));
            problem = Nav.open(settings, ProblemActivity.class);
            for (int i = 0; i < 500 && !server.requests.contains("GET " + ApiUrls.PROBLEM_LIST); i++) {
                Thread.sleep(10);
            }
            assertTrue(server.requests.contains("GET " + ApiUrls.PROBLEM_LIST));

            Clicks.click(problem.findViewById(R.id.add_fb));
            Nav.open(problem, UserFeedbackActivity.class);
        } finally {
            server.stop();
        }
        // the history's answer is read under a hidden (blank) key: only its failure path runs here
        Clicks.click(problem.findViewById(R.id.ivSettings));
        FeedBackHistoryActivity history = Nav.open(problem, FeedBackHistoryActivity.class);
        for (int i = 0; i < 500 && history.findViewById(R.id.empty_view_2).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_view_2).getVisibility());
    }

    @Test
    public void sentFeedbackUploadsItsPickedPhotoToTheServer() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the album permission's name is hidden (blank)
            UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
            Clicks.tap(feedback.findViewById(R.id.btn_select_type));
            Clicks.tap(feedback.findViewById(R.id.id_user_feedback_activity_2));
            ((EditText) feedback.findViewById(R.id.content)).setText("the toy stops");

            // the add slot opens the sheet; its first row (the album) opens the picker, where the user picks a photo
            GridView photos = feedback.findViewById(R.id.my_grid_view);
            Clicks.tap(photos.getChildAt(0).findViewById(R.id.radius_image_view));
            ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ((ListView) sheet.getChildAt(0)).performItemClick(null, 0, 0);
            File photo = File.createTempFile("feedback", ".png");
            Files.write(photo.toPath(), new byte[]{7, 8, 9});
            ImagePicker.deliver(List.of(photo.getPath()));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(photo.getPath()), feedback.imagePaths.subList(0, 1));

            Clicks.tap(feedback.findViewById(R.id.btn_submit));
            for (int i = 0; i < 500 && feedback.uploadedUrls.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // the server keeps the photo under the address it answered; the text then goes in a request whose charset
            // name is a hidden string (blank here), where the sending stops
            try (InputStream stored = new URL(feedback.uploadedUrls).openStream()) {
                assertArrayEquals(new byte[]{7, 8, 9}, stored.readAllBytes());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void sendWithoutTypeIsRefusedAndChoosingATypeFillsIt() {
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();

        Clicks.tap(feedback.findViewById(R.id.btn_submit));
        assertEquals(feedback.getString(R.string.select_feedback_type), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        Clicks.tap(feedback.findViewById(R.id.btn_select_type));
        Clicks.tap(feedback.findViewById(R.id.id_user_feedback_activity_2));
        assertEquals(feedback.getString(R.string.function1), ((TextView) feedback.findViewById(R.id.tv_select_type)).getText().toString());
    }

    @Test
    public void reportFormSendButtonAsksForACauseFirst() {
        // its openers put the user id under the hidden (blank) key that the form also reads a post and a review
        // from, so the form opened with that extra stops; opened plainly, its send button is reached
        NewReportActivity report = Robolectric.buildActivity(NewReportActivity.class).setup().get();
        ArrayList<View> send = new ArrayList<>();
        report.getWindow().getDecorView().findViewsWithText(send, report.getString(R.string.tj8), View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();
        assertEquals(report.getString(R.string.select_cause), ShadowToast.getTextOfLatestToast());
    }
}
