package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import app.emoji2.EmojiRegistry;

/** Chat texts with emojis: the text is shown unless only matched emojis may change it; the registered emojis load their images. */
@RunWith(RobolectricTestRunner.class)
public class EmojiSpansTest {

    @Test
    public void messageTextIsShown() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        EmojiRegistry.applyEmojiSpans(view, "hello", false);
        assertEquals("hello", view.getText().toString());
    }

    @Test
    public void inputWithoutKnownEmojiIsLeftAlone() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("typed");
        EmojiRegistry.applyEmojiSpans(view, "other", true);
        assertEquals("typed", view.getText().toString());
    }

    @Test
    public void registeredEmojisLoadTheirImagesForThePanel() throws InterruptedException {
        // a signed-in user's IM start (as the login makes it) loads each registered emoji's image from the assets;
        // the panel's pages then stop on a hidden (blank) system service name
        PrefsHelper.saveString(PrefsHelper.KEY_USER_ID, "7");
        MyApplication.instance.initIm();
        for (int i = 0; i < 300 && EmojiRegistry.bitmapCache.get("[cry]") == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(EmojiRegistry.bitmapCache.get("[smile]"));
        assertNotNull(EmojiRegistry.bitmapCache.get("[cry]"));
        assertTrue(EmojiRegistry.loadedEmojis.size() >= EmojiRegistry.emojiNames.length);
    }
}
