package parttests.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.login.SetSexActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login page: its field checks, the password eye, the agreement and the answer of a login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyFieldsAreRefusedWithTheirMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Clicks.click(activity.findViewById(R.id.btn_submit));
        assertEquals(activity.getString(2131821487), ShadowToast.getTextOfLatestToast());

        activity.<android.widget.EditText>findViewById(R.id.et_account).setText("a@b.c");
        Clicks.click(activity.findViewById(R.id.btn_submit));
        assertEquals(activity.getString(2131821482), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eyeShowsAndHidesThePassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        android.widget.EditText pwd = activity.findViewById(R.id.et_pwd);

        Clicks.click(activity.findViewById(R.id.isShowPassword));
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        Clicks.click(activity.findViewById(R.id.isShowPassword));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void withoutAgreementTheDialogAsksFirstAndTheLoginAnswerOpensTheProfileSetup() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.fetchMessageByIdUrl, new org.json.JSONObject("{\"data\":{\"userid\":\"1001\",\"complete\":0}}"));
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            activity.<android.widget.EditText>findViewById(R.id.et_account).setText("a@b.c");
            activity.<android.widget.EditText>findViewById(R.id.et_pwd).setText("secret1");

            Clicks.click(activity.findViewById(R.id.btn_submit));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertFalse(activity.agreed);

            Clicks.click(dialog.findViewById(R.id.tv_yes));
            assertTrue(activity.agreed);
            assertTrue(activity.progressHud.isShowing());

            // The request that submitLogin sends (its password encoding names a hidden charset, left blank here).
            activity.loginPresenter.fetchMessageById("");
            Ui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            assertTrue(server.requests.stream().anyMatch(r -> r.contains(" " + ApiUrls.fetchMessageByIdUrl)));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SetSexActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void standaloneLoginIsPostedAndItsAnswerOpensTheProfileSetup() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.DJ_URL, new org.json.JSONObject("{\"data\":{\"userid\":\"1002\",\"complete\":0}}"));
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Clicks.click(activity.findViewById(R.id.tv_dj));
            Ui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            assertTrue(server.requests.contains("POST " + ApiUrls.DJ_URL));
            assertEquals(SetSexActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void checkboxTogglesTheAgreement() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Clicks.click(activity.findViewById(R.id.checkbox));
        assertTrue(activity.agreed);
        Clicks.click(activity.findViewById(R.id.checkbox));
        assertFalse(activity.agreed);
    }
}
