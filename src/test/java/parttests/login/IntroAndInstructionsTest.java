package parttests.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.login.InstructionsWvActivity;
import com.lantelor.lovespouse.module.login.IntroductoryActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;

import app.base2.DeviceInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intro pages lead to the login; the instructions page shows its page and its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class IntroAndInstructionsTest {

    @Test
    public void nextWalksThePagesThenOpensTheLogin() throws Exception {
        IntroductoryActivity activity = Robolectric.buildActivity(IntroductoryActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.button_next));
        Ui.click(activity.findViewById(R.id.button_next));
        assertEquals(2, activity.<ViewPager>findViewById(R.id.view_page).getCurrentItem());
        assertEquals(activity.getString(2131821334), activity.<Button>findViewById(R.id.button_next).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Ui.click(activity.findViewById(R.id.button_next));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void instructionsLoadTheirPageAndBackCloses() throws Exception {
        InstructionsWvActivity activity = Robolectric.buildActivity(InstructionsWvActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(DeviceInfoHelper.buildFooter(), shadowOf(web).getLastLoadedUrl());

        Ui.click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }
}
