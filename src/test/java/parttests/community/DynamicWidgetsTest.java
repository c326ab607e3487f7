package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.lantelor.lovespouse.common.view.ExpandTextView;
import com.lantelor.lovespouse.common.view.SuitLines;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.widget.ExpandActionListener;
import app.widget.SuitLine;

import static org.robolectric.Shadows.shadowOf;

/**
 * The widgets of a dynamic: its text opens and closes on a tap, and its frequency chart raises every value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicWidgetsTest {

    @Test
    public void tapOnLongTextExpandsAndCollapsesIt() {
        ExpandTextView text = new ExpandTextView(RuntimeEnvironment.getApplication());
        text.availableWidth = 200;
        text.setMaxLines(3);
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            content.append("word ");
        }
        text.setExpandableText(content);
        text.setOnClickListener(new ExpandActionListener(text, 1));

        text.performClick();
        assertTrue(text.expanded);
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());

        text.performClick();
        assertFalse(text.expanded);
        assertEquals(3, text.getMaxLines());
    }

    @Test
    public void tapOnShortTextKeepsItCollapsed() {
        ExpandTextView text = new ExpandTextView(RuntimeEnvironment.getApplication());
        text.availableWidth = 2000;
        text.setMaxLines(3);
        text.setExpandableText("short");
        text.setOnClickListener(new ExpandActionListener(text, 0));

        text.performClick();
        assertFalse(text.expanded);
    }

    @Test
    public void chartRaisesEveryValueOfItsData() {
        SuitLines chart = new SuitLines(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 400, 200);
        List<SuitLine> line = new ArrayList<>();
        line.add(new SuitLine("a", 3));
        line.add(new SuitLine("b", 0));
        line.add(new SuitLine("c", 7));

        chart.setData(line);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        for (SuitLine item : line) {
            assertEquals(1f, item.progress, 0.01f);
        }
        assertTrue(line.get(2).point.y < line.get(0).point.y);
    }
}
