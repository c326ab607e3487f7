package parttests.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.login.InstructionsWvActivity;
import com.lantelor.lovespouse.module.login.IntroductoryActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;

import app.base2.DeviceInfoHelper;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intro pages lead to the login; the agreement words of the login page open the instructions page, which shows its page and its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class IntroAndInstructionsTest {

    @Test
    public void nextWalksThePagesThenOpensTheLogin() throws Exception {
        IntroductoryActivity activity = Robolectric.buildActivity(IntroductoryActivity.class).setup().get();
        Clicks.click(activity.findViewById(R.id.button_next));
        Clicks.click(activity.findViewById(R.id.button_next));
        assertEquals(2, activity.<ViewPager>findViewById(R.id.view_page).getCurrentItem());
        assertEquals(activity.getString(2131821334), activity.<Button>findViewById(R.id.button_next).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Clicks.click(activity.findViewById(R.id.button_next));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void instructionsLoadTheirPageAndBackCloses() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.tv_user_agreement_next);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(InstructionsWvActivity.class.getName(), next.getComponent().getClassName());

        InstructionsWvActivity activity = Robolectric.buildActivity(InstructionsWvActivity.class, next).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(DeviceInfoHelper.buildFooter(), shadowOf(web).getLastLoadedUrl());

        Clicks.click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }
}
