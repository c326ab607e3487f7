package parttests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.DialogUtils;
import com.lantelor.lovespouse.common.utils.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared option dialog hands its buttons to the caller's listeners; an animation dialog whose address can't be read
 * is not left on the screen; the tag layout wraps its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {

    @Test
    public void optionDialogButtonsReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicked = new ArrayList<>();
        Dialog dialog = DialogUtils.createOptionDialog(activity, "Title", "Left", "Right", "",
                v -> clicked.add("left"), v -> clicked.add("right"), null);

        assertTrue(dialog.isShowing());
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_good_middle).getVisibility());
        dialog.findViewById(R.id.tv_good_no).performClick();
        dialog.findViewById(R.id.tv_good_ok).performClick();
        assertEquals(List.of("right", "left"), clicked);
    }

    @Test
    public void animationDialogWithNoAddressIsNotLeftShowing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = DialogUtils.showSvgaDialog(activity, "");

        assertFalse(dialog.isShowing());
    }

    @Test
    public void flowLayoutWrapsChildrenThatDoNotFit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity, null);
        for (int i = 0; i < 3; i++) {
            View tag = new View(activity);
            tag.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 20));
            flow.addView(tag);
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());

        assertEquals(40, flow.getMeasuredHeight());
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
    }
}
