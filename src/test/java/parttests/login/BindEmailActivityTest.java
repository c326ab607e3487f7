package parttests.login;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.login.BindEmailActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import parttests.Clicks;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bind email: the code is asked for the typed address, then the address and the code are posted. */
@RunWith(RobolectricTestRunner.class)
public class BindEmailActivityTest {

    @Test
    public void codeThenBindGoToTheServer() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            BindEmailActivity activity = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
            EditText account = activity.findViewById(R.id.et_account);
            EditText code = activity.findViewById(R.id.verification_code);
            account.requestFocus();
            account.setText("a@b.c");
            code.requestFocus();
            View getCode = activity.findViewById(R.id.iv_code);
            assertTrue(getCode.isEnabled());

            Clicks.click(getCode);
            Ui.await(() -> server.requests.stream().anyMatch(r -> r.contains(ApiUrls.EMAIL_CODE_URL)));
            assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET " + ApiUrls.EMAIL_CODE_URL)));

            code.setText("1234");
            Clicks.click(activity.findViewById(R.id.confirm_btn));
            Ui.await(() -> server.requests.contains("POST " + ApiUrls.BIND_EMAIL_URL));
            assertTrue(new JSONObject(server.lastBody).length() > 0);
        } finally {
            server.stop();
        }
    }
}
