package parttests.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

/**
 * Inviting a friend to remote play: accepted, it opens the play screen; declined, it closes with a notice. A partner's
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
}
