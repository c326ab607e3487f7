package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static parttests.community.Community.click;

import android.widget.EditText;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.cp.EvaluationFragment;
import com.lantelor.lovespouse.module.cp.ShareEvaluationActivity;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import devserver.LocalApiServer;

/** The evaluations page opens the sharing of an evaluation, which needs a text and then goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class ShareEvaluationTest {

    @Test
    public void evaluationNeedsATextAndIsSent() throws Exception {
        WorldHomeFragment world = Community.worldTab();
        click(world.getView().findViewById(R.id.tv_evaluation_title));
        EvaluationFragment evaluations = (EvaluationFragment) world.currentFragment;
        Thread.sleep(1100);
        click(evaluations.getView().findViewById(R.id.tb_share));
        ShareEvaluationActivity share = Community.next(world.getActivity(), ShareEvaluationActivity.class);

        Thread.sleep(1100);
        click(share.findViewById(R.id.tb_publish));
        assertEquals(share.getString(R.string.hint_evaluation_content), ShadowToast.getTextOfLatestToast());

        ((EditText) share.findViewById(R.id.et_text)).setText("works well");
        LocalApiServer server = LocalApiServer.start();
        try {
            Thread.sleep(1100);
            click(share.findViewById(R.id.tb_publish));
            Community.await(() -> server.requests.contains("POST "));
            assertTrue(server.requests.contains("POST "));
        } finally {
            server.stop();
        }
    }
}
