package parttests.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.TalentResultActivity;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.shadows.ShadowDialog;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A voice call: joins its channel, starts counting when the other side joins, mutes, shows its prices, and hangs up. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    @Rule
    public final NoServer noServer = new NoServer();
    RtcEngine peer;

    @After
    public void leaveChannel() {
        RtcEngine.destroy();
        if (peer != null) peer.leaveChannel();
    }

    /** The user's call screen with the friend, its channel joined, and the friend's side in the same channel. */
    VoiceCallActivity openJoinedCall(List<Integer> offline) throws Exception {
        PrefsHelper.saveString("", "1001");
        // the signed-in user is a talent: a call that lasted leads to rating the other side
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication())
                .saveObject(new Gson().fromJson("{\"userid\":\"1001\",\"isTalent\":true}", UserProfile3.class));
        // the call's permission names are hidden blank strings: grant them as the user would
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VoiceCallActivity.placeholderTags);
        // the extras' keys are hidden blank strings: only the friend (the first one read) can be handed on
        UserProfile3 friend = new Gson().fromJson("{\"userid\":\"2002\",\"nickname\":\"Kim\",\"sex\":\"1\"}", UserProfile3.class);
        VoiceCallActivity call = Robolectric.buildActivity(VoiceCallActivity.class,
                new Intent().putExtra("", friend)).setup().get();
        call.friendId = "room-42";
        call.channelName = "token";
        call.joinRtcChannel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.joinRequested);

        RtcEngineConfig peerConfig = new RtcEngineConfig();
        peerConfig.mContext = RuntimeEnvironment.getApplication();
        peerConfig.mEventHandler = new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                offline.add(uid);
            }
        };
        peer = RtcEngine.create(peerConfig);
        peer.joinChannel("token", "room-42", 2002, new ChannelMediaOptions());
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    @Test
    public void hangUpAsksFirstThenLeavesTheCall() throws Exception {
        List<Integer> offline = new ArrayList<>();
        VoiceCallActivity call = openJoinedCall(offline);
        CommonUtils.lastCallTime = 0; // past the screen's one-second double-click guard
        call.findViewById(R.id.start_end_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.currentDialog.isShowing());
        assertTrue(offline.isEmpty());

        call.currentDialog.findViewById(R.id.tv_btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, offline.size());
        assertEquals(1001, (int) offline.get(0));
        assertTrue(call.isFinishing());
    }

    @Test
    public void statsButtonShowsThePrices() throws Exception {
        VoiceCallActivity call = openJoinedCall(new ArrayList<>());
        CommonUtils.lastCallTime = 0;
        call.findViewById(R.id.ll_other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow_lister) != null);
        call.endCall();
    }

    @Test
    public void callJoinsCountsMutesAndLeaves() throws Exception {
        List<Integer> offline = new ArrayList<>();
        VoiceCallActivity call = openJoinedCall(offline);
        assertTrue(call.callFinished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(call.elapsedSeconds >= 2);

        CommonUtils.lastCallTime = 0; // past the screen's one-second double-click guard
        call.findViewById(R.id.iv_mute).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.rtcEngine.localAudioMuted);

        call.endCall();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, offline.size());
        assertEquals(1001, (int) offline.get(0));
        assertTrue(call.isFinishing());
        Intent rating = shadowOf(call).getNextStartedActivity();
        assertEquals(TalentResultActivity.class.getName(), rating.getComponent().getClassName());
        Robolectric.buildActivity(TalentResultActivity.class, rating).setup();
    }

    @Test
    public void typedBarrageShowsOverTheCallOnSend() throws Exception {
        VoiceCallActivity call = openJoinedCall(new ArrayList<>());
        V2TIMManager.getInstance().login("1001", "", null);
        ((EditText) call.findViewById(R.id.chat_message_input)).setText("hello");
        CommonUtils.lastCallTime = 0;
        call.findViewById(R.id.send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveHdChatLayout barrage = call.findViewById(R.id.rlv_barrage);
        barrage.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        barrage.layout(0, 0, 720, barrage.getMeasuredHeight());
        TextView sent = barrage.recycleView.getChildAt(0).findViewById(R.id.tvSendMessage);
        assertEquals("hello", sent.getText().toString());
        assertTrue(sent.isShown() && sent.getWidth() > 0);
        call.endCall();
    }
}
