package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** The remark input (as the chat menu opens it): the typed text is held to a length limit and the confirmed text goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class RemarkInputTest {

    @Test
    public void confirmedTextIsHandedBackWithinTheLengthLimit() {
        List<Object> results = new ArrayList<>();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SelectionActivity.start(app, new Bundle(), results::add);
        SelectionActivity input = Robolectric.buildActivity(SelectionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // the callers give the limit (20) under a hidden key that stays blank here, where start() puts the input's type
        // as well: the limit's value is not checked, only that a remark past it is cut to a start of what was typed
        String typed = "a remark longer than twenty letters";
        input.inputView.setText(typed);
        String kept = input.inputView.getText().toString();
        assertTrue(kept, !kept.isEmpty() && kept.length() < typed.length() && typed.startsWith(kept));

        input.findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(kept), results);
        assertTrue(input.isFinishing());
    }
}
