package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.msg.ConversationFragment;
import com.lantelor.lovespouse.module.msg.MessageHomeFragment;
import com.lantelor.lovespouse.module.msg.SysMsgActivity;
import com.lantelor.lovespouse.module.msg.WorldMsgActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import parttests.Clicks;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message tab of the main page shows the conversations with friends (a row opens the chat; the world-message row
 * opens the world messages, the official-notice row the notices) and, on its friends title, the friends with the count
 * of friend requests.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTabTest {

    @Before
    public void enableClicks() throws Exception {
        Clicks.reset();
    }

    @Test
    public void messageTabShowsConversationsAndFriends() throws Exception {
        // the notification permission's name is a hidden string that stays blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        V2TIMManager.getInstance().login("8002", "", null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("8001"), null);
        V2TIMManager.getInstance().login("8001", "", null);
        V2TIMUserFullInfo askFirst = new V2TIMUserFullInfo();
        askFirst.setAllowType(1);
        V2TIMManager.getInstance().setSelfInfo(askFirst, null);
        V2TIMManager.getInstance().login("8003", "", null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("8001"), null);
        V2TIMManager.getInstance().login("8001", "", null);
        V2TIMCloud.send("8002", "8001", V2TIMManager.getMessageManager().createTextMessage("ping"));
        // the world and notice rows are shown as the app's settings and an active user allow them
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new Gson().fromJson("{\"isShowIcon\":true}", AppConfig.class));
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new Gson().fromJson("{\"status\":1}", UserProfile3.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bm_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageHomeFragment home = (MessageHomeFragment) main.currentFragment;

        ConversationFragment tab = home.conversationFragment;
        assertEquals(1, tab.conversations.size());
        RecyclerView rows = tab.transactionList;
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.lantelor_wangyi_chat_content_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Clicks.tap(tab.rlSjMsg);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorldMsgActivity.class.getName(), next.getComponent().getClassName());
        Clicks.tap(tab.rlGfTz);
        assertEquals(SysMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        home.tvFriend.performClick();
        RecyclerView friends = main.findViewById(R.id.contact_list);
        for (int i = 0; i < 100 && friends.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(tab.isHidden() && !home.friendFragment.isHidden());
        // the friend requests entry, then the one friend
        assertEquals(2, friends.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.tvFriendUnread.getVisibility());
        assertEquals("1", home.tvFriendUnread.getText().toString());
    }

    @Test
    public void pinTappedRightAfterDeleteLeavesTheListWithoutTheRow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        V2TIMManager.getInstance().login("8102", "", null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("8101"), null);
        V2TIMManager.getInstance().login("8101", "", null);
        V2TIMCloud.send("8102", "8101", V2TIMManager.getMessageManager().createTextMessage("ping"));
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new Gson().fromJson("{\"status\":1}", UserProfile3.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bm_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationFragment tab = ((MessageHomeFragment) main.currentFragment).conversationFragment;
        layout(tab.transactionList);
        View row = tab.transactionList.getChildAt(0);
        // delete, then pin the same row before the delete's answer comes back
        row.findViewById(R.id.lantelor_wangyi_close_top_tag).performClick();
        row.findViewById(R.id.lantelor_wangyi_open_top_tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tab.conversationAdapter.getCount());
    }

    @Test
    public void noticesLoadMoreAsksForTheNextPage() {
        SysMsgActivity notices = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        ((SmartRefreshLayout) notices.findViewById(R.id.refresh_layout_2)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, notices.pageNumber);
    }

    private static void layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
    }
}
