package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.sq.InformationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.widget.BezierEvaluator;

/**
 * The information list of a user shows each line in its row, also in a row that is reused, and
 * the bubbles of the frequency preview fly along their curve from start to end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InformationListTest {

    @Test
    public void rowsShowTheirLineAndReusedRowsTheNewOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InformationAdapter adapter = new InformationAdapter(activity, new ArrayList<>(Arrays.asList("Height 170", "City Paris")));
        FrameLayout parent = new FrameLayout(activity);

        View first = adapter.getView(0, null, parent);
        assertEquals("Height 170", ((TextView) first.findViewById(R.id.text_view_7)).getText().toString());

        View reused = adapter.getView(1, first, parent);
        assertSame(first, reused);
        assertEquals("City Paris", ((TextView) reused.findViewById(R.id.text_view_7)).getText().toString());
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void bubblePathStartsAtStartEndsAtEndAndBendsToItsControls() {
        BezierEvaluator evaluator = new BezierEvaluator(new PointF(0f, 100f), new PointF(100f, 100f));
        PointF start = new PointF(0f, 0f);
        PointF end = new PointF(100f, 0f);

        PointF atStart = (PointF) evaluator.evaluate(0f, start, end);
        PointF atMiddle = (PointF) evaluator.evaluate(0.5f, start, end);
        PointF atEnd = (PointF) evaluator.evaluate(1f, start, end);

        assertEquals(0f, atStart.x, 0.001f);
        assertEquals(0f, atStart.y, 0.001f);
        assertEquals(50f, atMiddle.x, 0.001f);
        assertEquals(75f, atMiddle.y, 0.001f);
        assertEquals(100f, atEnd.x, 0.001f);
        assertEquals(0f, atEnd.y, 0.001f);
    }
}
