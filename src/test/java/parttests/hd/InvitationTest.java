package parttests.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.base2.BroadcastConstants;
import app.base2.DeviceInfoHelper;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.CallInvitationActivity;
import com.lantelor.lovespouse.module.hd.InitiateInvitationActivity;
import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.tencent.imsdk.v2.V2TIMCloud;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Inviting a friend to remote play: accepted, it opens the play screen; declined, it closes with a notice; the play screen's
 * buttons lie on screen and hang-up ends the call. A partner's
 * invitation sent while the user was signed out reaches them when they sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    @Rule
    public final NoServer noServer = new NoServer();

    /** As the chat's input bar opens it: the friend's id under the (hidden, blank) extra key. */
    private static InitiateInvitationActivity invite() {
        return Robolectric.buildActivity(InitiateInvitationActivity.class, new Intent().putExtra("", "2002")).setup().get();
    }

    @Test
    public void acceptedInvitationOpensRemotePlayWhoseMicMutes() {
        InitiateInvitationActivity invite = invite();
        assertTrue(invite.bleFilter.hasAction(DeviceInfoHelper.ACTION_INVITE_ACCEPTED));
        // the broadcast handed straight to the registered receiver (Robolectric's delivery needs guava's failureaccess)
        invite.bleReceiver.onReceive(invite, new Intent(DeviceInfoHelper.ACTION_INVITE_ACCEPTED));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(VariousInteractiveActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(invite.isFinishing());

        // its permission names are hidden blank strings: granted as the user would
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        VariousInteractiveActivity play = Robolectric.buildActivity(VariousInteractiveActivity.class, next).setup().get();
        play.findViewById(R.id.mic_btn).performClick();
        assertTrue(NERtcEx.getInstance().localAudioMuted);
        play.findViewById(R.id.mic_btn).performClick();
        assertEquals(false, NERtcEx.getInstance().localAudioMuted);
    }

    @Test
    public void partnersInvitationWaitingAtSignInOpensTheCallInvitation() {
        // the partner's app sends the request while this user is signed out: the IM cloud keeps it for them
        V2TIMCloud.invite("7102", "7101", "{\"mode\":\"" + BroadcastConstants.MODE_REQUEST + "\",\"userid\":\"7102\",\"recvuserid\":\"7101\"}");
        // signed in, with IM, as the Application's start does for a signed-in user
        PrefsHelper.putString(PrefsHelper.KEY_USER_ID, "7101");
        MyApplication.instance.initIm();
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallInvitationActivity.class.getName(), call.getComponent().getClassName());
    }

    @Test
    public void declinedInvitationClosesWithANotice() {
        InitiateInvitationActivity invite = invite();
        assertTrue(invite.actionFilter.hasAction(DeviceInfoHelper.ACTION_INVITE_DECLINED));
        invite.finishReceiver.onReceive(invite, new Intent(DeviceInfoHelper.ACTION_INVITE_DECLINED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast(invite.getString(R.string.HidPress)));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void remotePlayButtonsLieOnScreenAndHangUpEndsTheCall() {
        InitiateInvitationActivity invite = invite();
        invite.bleReceiver.onReceive(invite, new Intent(DeviceInfoHelper.ACTION_INVITE_ACCEPTED));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        VariousInteractiveActivity play = Robolectric.buildActivity(VariousInteractiveActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        View screen = play.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, play.getString(R.string.hd_hang_up), View.FIND_VIEWS_WITH_TEXT);
        View hangUp = found.get(0);
        int[] at = new int[2];
        hangUp.getLocationInWindow(at);
        assertTrue(hangUp.isShown() && hangUp.getHeight() > 0 && at[1] + hangUp.getHeight() <= 1920);

        hangUp.performClick();
        assertEquals(play.getString(R.string.string_various_interactive_activity_10),
                ((TextView) play.findViewById(R.id.call_state)).getText().toString());
    }
}
