package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.contact.BlackListActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import parttests.Clicks;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The settings' black list shows the blocked users; confirming on a row takes the user off the list. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    @Before
    public void enableClicks() throws Exception {
        Clicks.reset();
    }

    @Test
    public void blockedUserIsListedAndReleased() {
        V2TIMManager.getInstance().login("5001", "", null);
        V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList("5002"), null);
        idle();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_black_list).performClick();
        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(1, black.blackList.size());

        RecyclerView rows = black.findViewById(R.id.black_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.unbind).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_btn_cancel).performClick();
        idle();
        assertEquals(0, black.blackList.size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
