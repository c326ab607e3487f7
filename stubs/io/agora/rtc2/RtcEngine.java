// Stand-in for the Agora RTC SDK (io.agora.rtc2): the native engine can't load here. This plain engine keeps the
// channels of this process in memory: joining fires onJoinChannelSuccess to the joiner and onUserJoined to the
// others in the channel, leaving fires onUserOffline to them; no media is captured or sent.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    static RtcEngine instance;

    final Handler handler = new Handler(Looper.getMainLooper());
    final IRtcEngineEventHandler eventHandler;
    String channelId;
    int uid;
    long joinedAt;
    public boolean localAudioMuted;
    public boolean speakerphoneEnabled = true;
    public boolean videoEnabled;
    public boolean localVideoEnabled = true;
    public boolean previewing;
    public boolean frontCamera = true;
    public int fallbackOption;
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    RtcEngine(RtcEngineConfig config) {
        eventHandler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) throw new Exception("no context");
        RtcEngine engine = new RtcEngine(config);
        // the first engine is the app's; one made while it lives stands for a remote user in the same process
        if (instance == null) instance = engine;
        return engine;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public String getChannelId() {
        return channelId;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        if (this.channelId != null) return -17;
        this.channelId = channelId;
        this.uid = uid;
        joinedAt = System.currentTimeMillis();
        List<RtcEngine> members;
        synchronized (channels) {
            members = channels.get(channelId);
            if (members == null) channels.put(channelId, members = new ArrayList<>());
            members = new ArrayList<>(members);
            channels.get(channelId).add(this);
        }
        post(this, () -> {
            eventHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            eventHandler.onJoinChannelSuccess(channelId, uid, 0);
        });
        for (RtcEngine other : members) {
            post(other, () -> other.eventHandler.onUserJoined(uid, (int) (System.currentTimeMillis() - other.joinedAt)));
            post(this, () -> eventHandler.onUserJoined(other.uid, 0));
        }
        return 0;
    }

    public int leaveChannel() {
        if (channelId == null) return 0;
        List<RtcEngine> others;
        synchronized (channels) {
            List<RtcEngine> members = channels.get(channelId);
            members.remove(this);
            if (members.isEmpty()) channels.remove(channelId);
            others = new ArrayList<>(members);
        }
        int myUid = uid;
        for (RtcEngine other : others) {
            post(other, () -> other.eventHandler.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
        }
        channelId = null;
        remoteCanvases.clear();
        return 0;
    }

    private static void post(RtcEngine engine, Runnable event) {
        if (engine.eventHandler != null) engine.handler.post(event);
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int setRemoteSubscribeFallbackOption(int option) {
        fallbackOption = option;
        return 0;
    }
}
