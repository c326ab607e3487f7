package parttests.community;

import static org.junit.Assert.assertEquals;
import static parttests.community.Community.click;

import android.view.View;
import android.widget.EditText;


import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sq.FrequencyListActivity;
import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/** The user's own frequencies (mine tab): the list is asked for once and shown; a renamed frequency goes to the server once. */
@RunWith(RobolectricTestRunner.class)
public class MyFrequencyTest {

    @Test
    public void listIsShownOnceAndARenameIsSentOnce() throws Exception {
        Community.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.bm_me));
        LocalApiServer server = LocalApiServer.start();
        try {
            server.answer(ApiUrls.BLACKLIST, new JSONObject().put("list", new JSONArray()
                    .put(new JSONObject().put("id", 4).put("name", "Slow").put("create_time", "1700000000").put("duration", 10))));
            CommonUtils.lastCallTime = 0;
            click(main.findViewById(R.id.id_mine_fragment_2));
            FrequencyListActivity lists = Community.next(main, FrequencyListActivity.class);
            MyFrequencyFragment mine = (MyFrequencyFragment) lists.currentFragment;
            Community.await(() -> {
                Community.idle();
                return !mine.items.isEmpty();
            });
            Thread.sleep(300);
            Community.idle(); // a screen that took its answer for another one would ask again here
            assertEquals(1, seen(server).stream().filter(("POST " + ApiUrls.BLACKLIST)::equals).count());
            assertEquals("Slow", mine.items.get(0).getName());
            assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_tip_msg_2).getVisibility());

            Community.firstRow(mine.getView().findViewById(R.id.recycler_view_3)).findViewById(R.id.iv_delete).performClick(); // the row's edit button
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("Fast");
            int before = server.requests.size();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel).performClick(); // the dialog's confirm
            Community.await(() -> server.requests.size() > before);
            Thread.sleep(300);
            // The rename posts to the base address with keys that are blank hidden strings: only that it went, once, is checked.
            assertEquals(1, seen(server).subList(before, seen(server).size()).stream().filter("POST "::equals).count());
        } finally {
            server.stop();
        }
    }

    private static java.util.List<String> seen(LocalApiServer server) {
        synchronized (server.requests) {
            return new java.util.ArrayList<>(server.requests);
        }
    }
}
