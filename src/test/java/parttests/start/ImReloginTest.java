package parttests.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.tencent.imsdk.v2.V2TIMManager;

import app.base2.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An IM error 6014 (not logged in) makes the Application log the signed-in user into IM again, which then
 * asks the chat screens to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class ImReloginTest {

    @Test
    public void notLoggedInErrorLogsTheUserInAgain() {
        PrefsHelper.putString(PrefsHelper.KEY_USER_ID, "1001");

        MyApplication.handleLoginError(6014);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
        boolean refreshed = false;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            refreshed |= Constants.ACTION_REFRESH_CHAT.equals(intent.getAction());
        }
        assertTrue(refreshed);
    }
}
