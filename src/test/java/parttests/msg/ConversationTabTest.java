package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.msg.ConversationFragment;
import com.lantelor.lovespouse.module.msg.WorldMsgActivity;

import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;

import parttests.Clicks;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message tab of the main page lists the conversations with friends, a row opens the chat; its world-message row
 * opens the world messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTabTest {

    @Before
    public void enableClicks() throws Exception {
        Clicks.reset();
    }

    @Test
    public void messageTabOpensWorldMessages() {
        // the notification permission's name is a hidden string that stays blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        V2TIMManager.getInstance().login("8002", "", null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("8001"), null);
        V2TIMManager.getInstance().login("8001", "", null);
        V2TIMCloud.send("8002", "8001", V2TIMManager.getMessageManager().createTextMessage("ping"));
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new UserProfile3());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bm_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof ConversationFragment);

        ConversationFragment tab = (ConversationFragment) main.currentFragment;
        assertEquals(1, tab.conversations.size());
        RecyclerView rows = tab.transactionList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.lantelor_wangyi_chat_content_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tab.rlSjMsg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorldMsgActivity.class.getName(), next.getComponent().getClassName());
    }
}
