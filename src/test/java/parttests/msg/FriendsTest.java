package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.contact.FriendProfileActivity;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.im.contact.NewFriendActivity;
import com.lantelor.lovespouse.module.msg.FriendListActivity;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends: the contact list's first row opens the friend requests, a request opens the asker's profile, accepting it
 * makes both friends, and the new friend's row in the contact list opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Test
    public void requestAcceptedThenChat() throws Exception {
        V2TIMManager.getInstance().login("4001", "", null);
        V2TIMUserFullInfo self = new V2TIMUserFullInfo();
        self.setAllowType(1);
        V2TIMManager.getInstance().setSelfInfo(self, null);
        V2TIMManager.getInstance().login("4002", "", null);
        V2TIMFriendAddApplication ask = new V2TIMFriendAddApplication("4001");
        ask.setAddWording("hi, it's 4002");
        V2TIMManager.getFriendshipManager().addFriend(ask, null);
        V2TIMManager.getInstance().login("4001", "", null);
        idle();

        FriendListActivity contacts = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        RecyclerView rows = waitForRows(contacts, 1);
        rows.getChildAt(0).findViewById(R.id.contact_item_click_area).performClick();
        NewFriendActivity requests = Robolectric.buildActivity(NewFriendActivity.class, nextStarted()).setup().get();
        idle();
        assertEquals(1, requests.listView.getAdapter().getCount());

        requests.listView.getAdapter().getView(0, null, requests.listView).performClick();
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, nextStarted()).setup().get();
        idle();
        ((FriendProfileLayout) profile.findViewById(R.id.friend_profile)).chatButton.performClick();
        idle();
        assertTrue(friendsOf4001().contains("4002"));

        rows = waitForRows(Robolectric.buildActivity(FriendListActivity.class).setup().get(), 2);
        rows.getChildAt(1).findViewById(R.id.contact_item_click_area).performClick();
        idle();
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void reusedRequestRowOpensItsOwnAsker() {
        V2TIMManager.getInstance().login("4001", "", null);
        V2TIMUserFullInfo self = new V2TIMUserFullInfo();
        self.setAllowType(1);
        V2TIMManager.getInstance().setSelfInfo(self, null);
        for (String asker : new String[]{"4002", "4003"}) {
            V2TIMManager.getInstance().login(asker, "", null);
            V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("4001"), null);
        }
        V2TIMManager.getInstance().login("4001", "", null);
        idle();

        NewFriendActivity requests = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        idle();
        ListAdapter adapter = requests.listView.getAdapter();
        assertEquals(2, adapter.getCount());
        // the list scrolls: the first row's view is reused for the second request, which the tap must open
        View row = adapter.getView(0, null, requests.listView);
        adapter.getView(1, row, requests.listView).performClick();
        // the request goes on under a hidden (blank) key
        V2TIMFriendApplication opened = (V2TIMFriendApplication) nextStarted().getSerializableExtra("");
        assertEquals(((V2TIMFriendApplication) adapter.getItem(1)).getUserID(), opened.getUserID());
    }

    private static List<String> friendsOf4001() {
        List<String> ids = new ArrayList<>();
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo info : friends) ids.add(info.getUserID());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle();
        return ids;
    }

    /** The contact list loads off the main thread: waits until it shows count rows. */
    private static RecyclerView waitForRows(FriendListActivity activity, int count) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.contact_list);
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(20);
            idle();
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        assertEquals(count, rows.getAdapter().getItemCount());
        return rows;
    }

    private static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
