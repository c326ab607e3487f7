package parttests.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;

import com.lantelor.lovespouse.common.utils.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The language setting gives the screens a context in that language; an unknown code gives English. */
@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void contextTakesTheChosenLanguage() {
        Context base = RuntimeEnvironment.getApplication();
        Configuration config = LocaleHelper.withLocale(base, "de").getResources().getConfiguration();

        assertEquals(Locale.GERMAN, config.getLocales().get(0));
        assertEquals(1, config.getLocales().size());
        assertEquals(1.0f, config.fontScale, 0f);
    }

    @Test
    public void unknownCodeFallsBackToEnglish() {
        assertEquals(Locale.ENGLISH, LocaleHelper.localeFor("xx"));
    }
}
