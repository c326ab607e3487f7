package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's mine tab shows the mine page, whose settings entry opens the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabSettingsEntryOpensSettings() {
        MineScreens.screen("com.lantelor.lovespouse.module.mine.MineFragment");
        Activity main = MineScreens.start("com.lantelor.lovespouse.module.home.MainActivity", null);
        main.findViewById(MineScreens.id("bm_me")).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View settings = main.findViewById(MineScreens.id("id_mine_fragment_4"));
        assertNotNull(settings);
        settings.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.lantelor.lovespouse.module.mine.SettingActivity", next.getComponent().getClassName());
    }
}
