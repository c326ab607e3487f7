package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.module.msg.HdMsgFragment;
import com.lantelor.lovespouse.module.msg.WorldMsgActivity;
import com.lantelor.lovespouse.module.msg.WorldMsgFragment;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMManager;

import parttests.Clicks;
import org.junit.Before;
import org.junit.Test;

import app.base2.ApiUrls;
import devserver.LocalApiServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The world messages list the IM conversations; a row opens the chat, the other title shows the interaction
 * messages that the server lists (none here). */
@RunWith(RobolectricTestRunner.class)
public class WorldMessagesTest {

    @Before
    public void enableClicks() throws Exception {
        Clicks.reset();
    }

    @Test
    public void conversationsListedAndOpened() {
        V2TIMManager.getInstance().login("3001", "", null);
        V2TIMCloud.send("3002", "3001", V2TIMManager.getMessageManager().createTextMessage("hey"));
        idle();
        WorldMsgActivity activity = Robolectric.buildActivity(WorldMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorldMsgActivity.class)).setup().get();
        idle();
        WorldMsgFragment world = (WorldMsgFragment) activity.currentFragment;
        assertEquals(1, world.conversations.size());
        assertEquals("3002", world.conversations.get(0).title);

        RecyclerView list = world.getView().findViewById(R.id.rv_conversation);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.layout_selected).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());

        activity.findViewById(R.id.tv_hd_msg_title).performClick();
        idle();
        assertTrue(activity.currentFragment instanceof HdMsgFragment);
        assertTrue(world.isHidden());
    }

    @Test
    public void interactionMessagesComeFromTheServer() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.HD_MSG_LIST, new org.json.JSONObject("{\"list\":[{\"id\":1,\"nickname\":\"Ann\",\"event\":\"call\",\"update_time\":1700000000}]}"));
            WorldMsgActivity activity = Robolectric.buildActivity(WorldMsgActivity.class).setup().get();
            activity.findViewById(R.id.tv_hd_msg_title).performClick();
            idle();
            HdMsgFragment messages = (HdMsgFragment) activity.currentFragment;
            for (int i = 0; i < 300 && messages.messages.isEmpty(); i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals(1, messages.messages.size());
            assertEquals(View.GONE, messages.getView().findViewById(R.id.empty_view).getVisibility());
        } finally {
            server.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
