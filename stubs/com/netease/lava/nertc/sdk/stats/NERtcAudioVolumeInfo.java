// Stand-in for the NERTC SDK (com.netease.lava.nertc.sdk.stats): one user's audio volume.
package com.netease.lava.nertc.sdk.stats;

public class NERtcAudioVolumeInfo {
    public long uid;
    public int volume;
}
