package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.mine.SettingActivity;
import com.lantelor.lovespouse.module.mine.SettingLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's language row opens the language screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void languageRowOpensLanguageScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_language_settings).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SettingLanguageActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SettingLanguageActivity.class, next).setup();
    }
}
