package parttests.mine;

import static org.junit.Assert.assertEquals;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile editing: the nickname row asks for a name and refuses an empty one. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void emptyNicknameIsRefused() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Clicks.click(settings.findViewById(R.id.rl_information_editing));
        InformationEditingActivity profile = Nav.open(settings, InformationEditingActivity.class);

        Clicks.click(profile.findViewById(R.id.id_information_editing_activity_3));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel).performClick();
        assertEquals(profile.getString(R.string.string_callback_dispatcher2_3), ShadowToast.getTextOfLatestToast());
    }
}
