package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.contact.SelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The remark input (as the chat menu opens it): the confirmed text goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class RemarkInputTest {

    @Test
    public void confirmedTextIsHandedBack() {
        List<Object> results = new ArrayList<>();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SelectionActivity.start(app, new Bundle(), results::add);
        SelectionActivity input = Robolectric.buildActivity(SelectionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        input.inputView.setText("B");
        input.findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        assertEquals("B", results.get(0));
    }
}
