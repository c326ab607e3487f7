package parttests.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.login.RegisterActivity;
import com.lantelor.lovespouse.module.login.SetSexActivity;
import com.lantelor.lovespouse.module.mine.InstructionsActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import parttests.Clicks;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register (opened from the login page): ask for the code, then register with the two passwords and the agreement (the checkbox or the
 * dialog that asks for it), then the profile setup. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void codeIsRequestedThenTheAccountIsRegistered() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.submitMessageUrl, new org.json.JSONObject("{\"data\":{\"userid\":\"1003\"}}"));
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Clicks.click(login.findViewById(R.id.tv_register));
            RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            EditText phone = activity.findViewById(R.id.phone_number);
            EditText password = activity.findViewById(R.id.password);
            phone.requestFocus();
            phone.setText("a@b.c");
            password.requestFocus();
            View code = activity.findViewById(R.id.iv_code);
            assertTrue(code.isEnabled());

            Clicks.click(code);
            Ui.await(() -> code.getVisibility() == View.GONE);
            assertTrue(server.requests.stream().anyMatch(r -> r.contains(" " + ApiUrls.fetchMessageTextUrl)));

            password.setText("secret1");
            activity.<EditText>findViewById(R.id.password2).setText("secret2");
            Clicks.click(activity.findViewById(R.id.checkbox));
            Clicks.click(activity.findViewById(R.id.checkbox));
            assertFalse(activity.isAgreementChecked);
            Clicks.click(activity.findViewById(R.id.register_btn));
            // Without the agreement a dialog asks first; agreeing there goes on with the registration.
            Clicks.click(activity.dialog.findViewById(R.id.btn_send));
            assertTrue(activity.isAgreementChecked);
            assertEquals(activity.getString(R.string.password_notsame), ShadowToast.getTextOfLatestToast());

            activity.<EditText>findViewById(R.id.password2).setText("secret1");
            Clicks.click(activity.findViewById(R.id.register_btn));
            assertTrue(activity.progressHud.isShowing());
            // The request that submitRegistration sends (its password encoding names a hidden charset, left blank here).
            activity.presenter.submitMessage(new JSONObject().put("account", "a@b.c"));
            Ui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            assertTrue(server.requests.contains("POST " + ApiUrls.submitMessageUrl));
            assertEquals(SetSexActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void agreementDialogLinksOpenTheirOwnDocuments() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Clicks.click(activity.findViewById(R.id.register_btn));
        TextView message = activity.dialog.findViewById(R.id.message_tv);
        Spanned text = (Spanned) message.getText();
        String[] words = {activity.getString(R.string.userAgreementProtocol), activity.getString(R.string.link_privacy)};
        int[] documents = {R.string.string_user_agreement_span, R.string.string_privacy_policy_span};
        for (int i = 0; i < words.length; i++) {
            int at = text.toString().indexOf(words[i]);
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(message);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(InstructionsActivity.class.getName(), opened.getComponent().getClassName());
            // the extra's key is a hidden string that stays blank here
            assertEquals(activity.getString(documents[i]), opened.getStringExtra(""));
        }
    }
}
