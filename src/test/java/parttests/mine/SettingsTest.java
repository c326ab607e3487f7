package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: the language row opens the language screen, which then shows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void languageRowOpensLanguageScreen() {
        MineScreens.screen("com.lantelor.lovespouse.module.mine.SettingLanguageActivity");
        Activity settings = MineScreens.start("com.lantelor.lovespouse.module.mine.SettingActivity", null);
        settings.findViewById(MineScreens.id("rl_language_settings")).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.lantelor.lovespouse.module.mine.SettingLanguageActivity", next.getComponent().getClassName());
        Activity language = MineScreens.start(next.getComponent().getClassName(), next);
        assertNotNull(language.findViewById(MineScreens.id("transactionList")));
    }
}
