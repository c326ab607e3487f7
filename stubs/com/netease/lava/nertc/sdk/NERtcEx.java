// Stand-in for the NERTC SDK (com.netease.lava.nertc.sdk): the native engine can't load here. This plain engine
// keeps its channel in memory: joining fires onJoinChannel, leaving fires onLeaveChannel; a second engine made by
// newPeer() joins the same channel as another user (onUserJoined/onUserVideoStart/onUserLeave, the events with extras
// handed on through the SDK's own dispatch pieces in com.netease.lava.nertc.impl); no media flows.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.impl.CallbackLongTask;
import com.netease.lava.nertc.impl.SinkWrapperOrCallbackTask;
import com.netease.lava.nertc.impl.a0_2;
import com.netease.lava.nertc.impl.i0_2;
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
            other.userJoined(uid, localVideoEnabled);
            long otherUid = other.uid;
            boolean otherVideo = other.localVideoEnabled;
            userJoined(otherUid, otherVideo);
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
            other.fire(c -> c.onUserLeave(myUid, 0));
            other.post(cb -> new a0_2(cb, myUid, 0, new NERtcUserLeaveExtraInfo()));
        }
        channelName = null;
        remoteCanvases.clear();
        subscribed.clear();
        fire(c -> c.onLeaveChannel(0));
        return 0;
    }

    /** Another user joined: the SDK's own dispatch pieces hand the events with extras to the callback. */
    void userJoined(long uid, boolean video) {
        fire(c -> c.onUserJoined(uid));
        post(cb -> new i0_2(cb, uid, new NERtcUserJoinExtraInfo(), 2));
        post(cb -> new CallbackLongTask(cb, uid, 0));
        if (video) post(cb -> new SinkWrapperOrCallbackTask(cb, uid, 1));
    }

    interface Dispatch {
        Runnable task(NERtcCallback callback);
    }

    void post(Dispatch dispatch) {
        NERtcCallback cb = callback;
        if (cb != null) handler.post(dispatch.task(cb));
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
                if (enable) other.post(cb -> new SinkWrapperOrCallbackTask(cb, myUid, 1));
                else other.fire(c -> c.onUserVideoStop(myUid));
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
