package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parttests.community.Community.click;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/**
 * A post's detail asks the server for the post, refuses an empty comment and sends a written one, and closes.
 * (The post lists hand the post on under a hidden key that stays blank here, so the screen is started with the
 * post under that key, as the screen reads it.) A post that comes without its user's info shows no name, and its avatar and follow button do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Test
    public void detailLoadsThePostAndSendsAComment() throws Exception {
        Community.signIn();
        Frequency post = new Gson().fromJson("{\"id\":5,\"content\":\"hello\"}", Frequency.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("", post);
        LocalApiServer server = LocalApiServer.start();
        try {
            DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
            Community.await(() -> server.requests.contains("POST " + ApiUrls.FORUM_DETAIL));
            assertTrue(server.requests.contains("POST " + ApiUrls.FORUM_DETAIL));

            Thread.sleep(1100);
            click(detail.findViewById(R.id.send_btn));
            assertEquals(detail.getString(R.string.comment_cannot_be_empty), ShadowToast.getTextOfLatestToast());

            ((EditText) detail.findViewById(R.id.text_input)).setText("nice one");
            Thread.sleep(1100);
            click(detail.findViewById(R.id.send_btn));
            Community.await(() -> server.requests.contains("POST " + ApiUrls.PREFERENCES_URL));
            assertTrue(new JSONObject(server.lastBody).toString().contains("nice one"));

            click(detail.findViewById(R.id.btn_close));
            assertTrue(detail.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPostWithoutUserInfoShowsNoNameAndOpensNothing() throws Exception {
        Community.signIn();
        Frequency post = new Gson().fromJson("{\"id\":5,\"create_time\":\"1700000000\"}", Frequency.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("", post);
        LocalApiServer server = LocalApiServer.start();
        try {
            DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
            // what the detail answer's handler does with the post it gets
            detail.bindView();
            assertEquals("", ((TextView) detail.findViewById(R.id.name)).getText().toString());

            // nobody to open or to follow: the taps do nothing
            click(detail.findViewById(R.id.avatar));
            Thread.sleep(1100);
            click(detail.findViewById(R.id.tb_gz));
            assertNull(shadowOf(detail).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }
}
