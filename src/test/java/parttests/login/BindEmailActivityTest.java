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

import java.util.ArrayList;
import java.util.List;

/** Bind email: the code is asked for the typed address, then the bind is posted with it. */
@RunWith(RobolectricTestRunner.class)
public class BindEmailActivityTest {

    @Test
    public void codeIsAskedForTheTypedAddressAndTheBindPostsIt() throws Exception {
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
            Ui.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET " + ApiUrls.EMAIL_CODE_URL)));
            String asked = server.requests.stream().filter(r -> r.startsWith("GET " + ApiUrls.EMAIL_CODE_URL)).findFirst().get();
            assertTrue(asked, asked.endsWith("a@b.c"));
            // the answer (which would start the resend countdown) is matched against hidden tags, blank here: it stops there

            code.setText("1234");
            Clicks.click(activity.findViewById(R.id.confirm_btn));
            Ui.await(() -> server.requests.contains("POST " + ApiUrls.BIND_EMAIL_URL));
            // the code and the address go under hidden keys (blank here, so one key, where the address overwrites the
            // code): the address is checked, the code is lost there and the bind stops
            JSONObject posted = new JSONObject(server.lastBody);
            List<Object> values = new ArrayList<>();
            posted.keys().forEachRemaining(k -> values.add(posted.opt(k)));
            assertTrue(posted.toString(), values.contains("a@b.c"));
        } finally {
            server.stop();
        }
    }
}
