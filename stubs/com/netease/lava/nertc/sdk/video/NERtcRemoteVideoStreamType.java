// Stand-in for the NERTC SDK (com.netease.lava.nertc.sdk.video): which stream of a remote user to receive.
package com.netease.lava.nertc.sdk.video;

public enum NERtcRemoteVideoStreamType {
    kNERtcRemoteVideoStreamTypeHigh,
    kNERtcRemoteVideoStreamTypeLow
}
