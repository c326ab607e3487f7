package parttests.msg;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.emoji2.EmojiRegistry;

/** Chat texts with emojis: the text is shown unless only matched emojis may change it. */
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
}
