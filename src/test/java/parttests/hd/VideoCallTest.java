package parttests.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.base2.DeviceInfoHelper;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.VideoCallActivity;

import parttests.Clicks;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A video call: starts its engine when the other side accepts, a non-talent's camera stays off, mutes, ends on hang-up. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    @Rule
    public final NoServer noServer = new NoServer();

    @Test
    public void acceptedCallJoinsWithCameraOffMutesAndEndsOnHangUp() {
        PrefsHelper.saveString("", "1001");
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication())
                .saveObject(new Gson().fromJson("{\"userid\":\"1001\"}", UserProfile3.class));
        // the permission names and the extras' keys are hidden blank strings: granted, and the friend handed on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        UserProfile3 friend = new Gson().fromJson("{\"userid\":\"2002\",\"nickname\":\"Kim\"}", UserProfile3.class);
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class,
                new Intent().putExtra("", friend)).setup().get();
        call.channelName = "token";
        call.callId = "room-7";

        // broadcasts handed straight to the registered receiver (Robolectric's delivery needs guava's failureaccess)
        assertTrue(call.intentFilter.hasAction(DeviceInfoHelper.textString10));
        call.callReceiver.onReceive(call, new Intent(DeviceInfoHelper.textString10));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("room-7", call.rtcEngine.getChannelId());
        assertTrue(call.rtcEngine.videoEnabled);
        assertFalse(call.rtcEngine.localVideoEnabled);
        assertEquals(View.VISIBLE, call.findViewById(R.id.tv_camera_is_off_2).getVisibility());

        call.findViewById(R.id.iv_mute_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.rtcEngine.localAudioMuted);

        call.callReceiver.onReceive(call, new Intent(DeviceInfoHelper.textString18));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(call.getString(R.string.call_hang_up)));
        assertTrue(call.isFinishing());
    }

    @Test
    public void switchButtonTurnsTheCameraAround() {
        PrefsHelper.saveString("", "1001");
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication())
                .saveObject(new Gson().fromJson("{\"userid\":\"1001\",\"isTalent\":true}", UserProfile3.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        UserProfile3 friend = new Gson().fromJson("{\"userid\":\"2002\",\"nickname\":\"Kim\"}", UserProfile3.class);
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class,
                new Intent().putExtra("", friend)).setup().get();
        call.channelName = "token";
        call.callReceiver.onReceive(call, new Intent(DeviceInfoHelper.textString10));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.rtcEngine.localVideoEnabled); // a talent's camera is on

        Clicks.tap(call.findViewById(R.id.iv_switch_2));
        assertFalse(call.rtcEngine.frontCamera);
    }
}
