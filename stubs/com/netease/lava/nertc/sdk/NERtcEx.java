// Stand-in for the NERTC SDK (com.netease.lava.nertc.sdk): the native engine can't load here. This plain engine
// keeps its channel in memory: joining fires onJoinChannel, leaving fires onLeaveChannel; a second engine made by
// newPeer() joins the same channel as another user (onUserJoined/onUserVideoStart/onUserLeave); no media flows.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NERtcEx {
    static final Map<String, List<NERtcEx>> channels = new HashMap<>();
    static NERtcEx instance;

    final Handler handler = new Handler(Looper.getMainLooper());
    NERtcCallback callback;
    String channelName;
    long uid;
    public boolean localAudioMuted;
    public boolean localVideoEnabled;
    public boolean frontCamera = true;
    public int recordingVolume = 100;
    public int playbackVolume = 100;
    public NERtcVideoConfig videoConfig;
    public NERtcVideoView localCanvas;
    public final Map<Long, NERtcVideoView> remoteCanvases = new HashMap<>();
    public final Map<Long, NERtcRemoteVideoStreamType> subscribed = new HashMap<>();

    public static synchronized NERtcEx getInstance() {
        if (instance == null) instance = new NERtcEx();
        return instance;
    }

    /** Another engine in this process, standing for a remote user. */
    public static NERtcEx newPeer() {
        return new NERtcEx();
    }

    public void init(Context context, String appKey, NERtcCallback callback, Object option) throws Exception {
        if (context == null || callback == null) throw new IllegalArgumentException("context and callback are required");
        this.callback = callback;
    }

    public void release() {
        leaveChannel();
        callback = null;
        if (instance == this) instance = null;
    }

    public int joinChannel(String token, String channelName, long uid) {
        if (callback == null) return 30005;
        if (channelName == null || channelName.isEmpty()) return 30003;
        if (this.channelName != null) return 30005;
        this.channelName = channelName;
        this.uid = uid;
        List<NERtcEx> others;
        synchronized (channels) {
            List<NERtcEx> members = channels.get(channelName);
            if (members == null) channels.put(channelName, members = new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
        }
        NERtcCallback cb = callback;
        handler.post(() -> cb.onJoinChannel(0, channelName.hashCode() & 0xffffffffL, 0, uid));
        for (NERtcEx other : others) {
            other.fire(c -> {
                c.onUserJoined(uid);
                c.onUserJoined(uid, new NERtcUserJoinExtraInfo());
                c.onUserAudioStart(uid);
                if (localVideoEnabled) c.onUserVideoStart(uid, 1);
            });
            long otherUid = other.uid;
            boolean otherVideo = other.localVideoEnabled;
            fire(c -> {
                c.onUserJoined(otherUid);
                c.onUserJoined(otherUid, new NERtcUserJoinExtraInfo());
                c.onUserAudioStart(otherUid);
                if (otherVideo) c.onUserVideoStart(otherUid, 1);
            });
        }
        return 0;
    }

    public int leaveChannel() {
        if (channelName == null) return 0;
        List<NERtcEx> others;
        synchronized (channels) {
            List<NERtcEx> members = channels.get(channelName);
            members.remove(this);
            if (members.isEmpty()) channels.remove(channelName);
            others = new ArrayList<>(members);
        }
        long myUid = uid;
        for (NERtcEx other : others) {
            other.fire(c -> {
                c.onUserLeave(myUid, 0);
                c.onUserLeave(myUid, 0, new NERtcUserLeaveExtraInfo());
            });
        }
        channelName = null;
        remoteCanvases.clear();
        subscribed.clear();
        fire(c -> c.onLeaveChannel(0));
        return 0;
    }

    interface Event {
        void on(NERtcCallback callback);
    }

    void fire(Event event) {
        NERtcCallback cb = callback;
        if (cb != null) handler.post(() -> event.on(cb));
    }

    public String getChannelName() {
        return channelName;
    }

    public int muteLocalAudioStream(boolean mute) {
        localAudioMuted = mute;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        boolean changed = enable != localVideoEnabled;
        localVideoEnabled = enable;
        if (changed && channelName != null) {
            List<NERtcEx> others;
            synchronized (channels) {
                others = new ArrayList<>(channels.get(channelName));
            }
            others.remove(this);
            long myUid = uid;
            for (NERtcEx other : others) {
                other.fire(c -> {
                    if (enable) c.onUserVideoStart(myUid, 1);
                    else c.onUserVideoStop(myUid);
                });
            }
        }
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int setupLocalVideoCanvas(NERtcVideoView view) {
        localCanvas = view;
        return 0;
    }

    public int setupRemoteVideoCanvas(NERtcVideoView view, long uid) {
        remoteCanvases.put(uid, view);
        return 0;
    }

    public int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType type, boolean subscribe) {
        if (subscribe) subscribed.put(uid, type);
        else subscribed.remove(uid);
        return 0;
    }

    public int setLocalVideoConfig(NERtcVideoConfig config) {
        videoConfig = config;
        return 0;
    }
}
