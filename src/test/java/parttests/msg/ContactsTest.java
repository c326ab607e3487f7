package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.contact.ContactFragment;
import com.lantelor.lovespouse.common.im.contact.FriendProfileActivity;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact pages list the friends; a friend's row opens the friend's profile, whose chat button opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void contactRowOpensProfileThenChat() throws Exception {
        FragmentActivity host = hostWithFriend("6001", "6002", new ContactFragment());
        clickRow(host, 1);
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        FriendProfileLayout layout = profile.findViewById(R.id.friend_profile);
        assertEquals("6002", layout.nameView.getText().toString());

        layout.chatButton.performClick();
        idle();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void friendRowOpensProfile() throws Exception {
        FragmentActivity host = hostWithFriend("6101", "6102", new FriendFragment());
        clickRow(host, 1);
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FriendProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    private static FragmentActivity hostWithFriend(String self, String friend, Fragment page) {
        V2TIMManager.getInstance().login(friend, "", null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(self), null);
        V2TIMManager.getInstance().login(self, "", null);
        idle();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    private static void clickRow(FragmentActivity host, int row) throws InterruptedException {
        RecyclerView rows = host.findViewById(R.id.contact_list);
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() <= row; i++) {
            Thread.sleep(20);
            idle();
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(row).findViewById(R.id.contact_item_click_area).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
