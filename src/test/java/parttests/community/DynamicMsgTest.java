package parttests.community;

import static org.junit.Assert.assertEquals;
import static parttests.community.Community.click;

import com.lantelor.lovespouse.R;
import parttests.Clicks;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sq.DynamicMsgActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/** The community notices of the message tab ask the server for their first page of notices (page number and page size). */
@RunWith(RobolectricTestRunner.class)
public class DynamicMsgTest {

    @Test
    public void noticesAskForTheirFirstPage() throws Exception {
        Community.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.bm_msg));
        Clicks.tap(main.findViewById(R.id.rl_sq_tz));
        LocalApiServer server = LocalApiServer.start();
        try {
            DynamicMsgActivity notices = Community.next(main, DynamicMsgActivity.class);
            Community.await(() -> server.requests.contains("POST " + ApiUrls.DYNAMIC_MSG_LIST));
            JSONObject body = new JSONObject(server.lastBody);
            Set<Integer> values = new HashSet<>();
            for (int i = 0; i < body.length(); i++) {
                values.add(body.getInt(body.names().getString(i)));
            }
            assertEquals(new HashSet<>(Arrays.asList(notices.page, notices.pageSize)), values);
        } finally {
            server.stop();
        }
    }
}
