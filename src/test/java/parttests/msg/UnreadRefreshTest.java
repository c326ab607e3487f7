package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.msg.ConversationFragment;
import com.lantelor.lovespouse.module.msg.MessageHomeFragment;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message that comes in while the messages tab shows: its conversation row and the tab's badge count it. */
@RunWith(RobolectricTestRunner.class)
public class UnreadRefreshTest {

    @Test
    public void incomingMessageUpdatesTheRowAndTheBadge() throws Exception {
        parttests.Clicks.reset();
        // the notification permission's name is a hidden string that stays blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        V2TIMManager.getInstance().login("8202", "", null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("8201"), null);
        V2TIMCloud.send("8202", "8201", V2TIMManager.getMessageManager().createTextMessage("ping"));
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new UserProfile3());
        // signed in, with IM: as the Application's start does for a signed-in user (its flag's key is a blank hidden string)
        PrefsHelper.putString(PrefsHelper.KEY_USER_ID, "8201");
        MyApplication.instance.initIm();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bm_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = main.currentFragment;
        ConversationFragment list = tab instanceof MessageHomeFragment ? ((MessageHomeFragment) tab).conversationFragment
                : (ConversationFragment) tab;
        assertEquals(1, list.conversations.get(0).level);
        assertEquals("1", main.tvMsgRed.getText().toString());

        V2TIMCloud.send("8202", "8201", V2TIMManager.getMessageManager().createTextMessage("pong"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.conversations.get(0).level);
        assertEquals(View.VISIBLE, main.tvMsgRed.getVisibility());
        assertEquals("2", main.tvMsgRed.getText().toString());
    }
}
