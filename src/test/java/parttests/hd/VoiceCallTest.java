package parttests.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A voice call: joins its channel, starts counting when the other side joins, mutes, and leaves. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    @Test
    public void callJoinsCountsMutesAndLeaves() throws Exception {
        PrefsHelper.saveString("", "1001");
        VoiceCallActivity call = Robolectric.buildActivity(VoiceCallActivity.class, new Intent()).setup().get();
        call.friendId = "room-42";
        call.channelName = "token";
        call.joinRtcChannel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.joinRequested);

        List<Integer> offline = new ArrayList<>();
        RtcEngineConfig peerConfig = new RtcEngineConfig();
        peerConfig.mContext = RuntimeEnvironment.getApplication();
        peerConfig.mEventHandler = new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                offline.add(uid);
            }
        };
        RtcEngine peer = RtcEngine.create(peerConfig);
        peer.joinChannel("token", "room-42", 2002, new ChannelMediaOptions());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.callFinished);

        call.findViewById(R.id.iv_mute).performClick();
        assertTrue(call.rtcEngine.localAudioMuted);

        call.endCall();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, offline.size());
        assertEquals(1001, (int) offline.get(0));
        assertTrue(call.isFinishing());
        peer.leaveChannel();
    }
}
