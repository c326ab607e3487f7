package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab of the main screen opens, and its settings entry leads to the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsAndSettingsEntryOpensSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bm_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View settings = main.findViewById(R.id.id_mine_fragment_4);
        assertNotNull(settings);
        settings.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
