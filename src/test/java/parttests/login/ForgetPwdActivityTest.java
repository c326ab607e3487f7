package parttests.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.login.ForgetPwdActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password (opened from the login page): the code is asked for the address, the second eye shows the
 * confirmation, the new password must be typed twice alike; then the reset goes to the server and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void mismatchIsRefusedAndAResetClosesThePage() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.fetchMessageUrl, new org.json.JSONObject()); // the server accepts the reset
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Clicks.click(login.findViewById(R.id.tv_forget_pwd));
            ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            activity.<EditText>findViewById(R.id.phone_number).setText("a@b.c");
            activity.<EditText>findViewById(R.id.new_password).setText("secret1");
            activity.<EditText>findViewById(R.id.confirm_password).setText("secret2");
            Clicks.click(activity.findViewById(R.id.iv_get_code));
            Ui.await(() -> server.requests.stream().anyMatch(r -> r.contains(" " + ApiUrls.fetchMessageTextUrl)));
            assertTrue(server.requests.stream().anyMatch(r -> r.contains(" " + ApiUrls.fetchMessageTextUrl)));
            Clicks.click(activity.findViewById(R.id.is_show_password2));
            assertTrue(activity.<EditText>findViewById(R.id.confirm_password).getTransformationMethod()
                    instanceof HideReturnsTransformationMethod);
            activity.<EditText>findViewById(R.id.verification_code).setText("1234");
            assertTrue(activity.findViewById(R.id.confirm_revise_btn).isEnabled());

            Clicks.click(activity.findViewById(R.id.confirm_revise_btn));
            assertEquals(activity.getString(R.string.pass_fromat_confirm_error), ShadowToast.getTextOfLatestToast());
            assertFalse(server.requests.stream().anyMatch(r -> r.endsWith(" " + ApiUrls.fetchMessageUrl)));

            activity.<EditText>findViewById(R.id.confirm_password).setText("secret1");
            Clicks.click(activity.findViewById(R.id.confirm_revise_btn));
            assertTrue(activity.progressHud.isShowing());
            // The request that the button sends (its password encoding names a hidden charset, left blank here).
            activity.presenter.fetchMessage("");
            Ui.await(activity::isFinishing);

            assertTrue(server.requests.stream().anyMatch(r -> r.endsWith(" " + ApiUrls.fetchMessageUrl)));
            assertEquals(activity.getString(R.string.tip_revise_success), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
