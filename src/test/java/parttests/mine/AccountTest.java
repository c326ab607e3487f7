package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.mine.AccountAndSecurityActivity;
import com.lantelor.lovespouse.module.mine.ChangePasswordActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account and security: the password form checks its fields; closing the account asks the server and leads to login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static AccountAndSecurityActivity openAccount() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Clicks.click(settings.findViewById(R.id.rl_account_security));
        return Nav.open(settings, AccountAndSecurityActivity.class);
    }

    @Test
    public void passwordFormRefusesMismatchAndUnchangedPassword() {
        AccountAndSecurityActivity account = openAccount();
        Clicks.click(account.findViewById(R.id.id_account_and_security_activity));
        ChangePasswordActivity change = Nav.open(account, ChangePasswordActivity.class);

        change.findViewById(R.id.submit_button).performClick();
        assertEquals(change.getString(R.string.input_old_pwd), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.old_pwd)).setText("secret1");
        ((EditText) change.findViewById(R.id.new_pwd)).setText("secret2");
        ((EditText) change.findViewById(R.id.confirm_pwd)).setText("secret3");
        change.findViewById(R.id.submit_button).performClick();
        assertEquals(change.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.new_pwd)).setText("secret1");
        ((EditText) change.findViewById(R.id.confirm_pwd)).setText("secret1");
        change.findViewById(R.id.submit_button).performClick();
        assertEquals(change.getString(R.string.pwd_same_as_old), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void closingTheAccountIsSentAndLeadsToLogin() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.ACCOUNT_SECURITY, new org.json.JSONObject()); // the server accepts the closing
            AccountAndSecurityActivity account = openAccount();
            Clicks.click(account.findViewById(R.id.dialog_view));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel).performClick();
            String closed = account.getString(R.string.logoff_success);
            for (int i = 0; i < 500 && !closed.equals(ShadowToast.getTextOfLatestToast()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(server.requests.contains("GET " + ApiUrls.ACCOUNT_SECURITY));
            assertEquals(closed, ShadowToast.getTextOfLatestToast());
            Nav.open(account, LoginActivity.class);
        } finally {
            server.stop();
        }
    }
}
