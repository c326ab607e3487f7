// Stand-in for the NERTC SDK (com.netease.lava.nertc.sdk.video): the local video settings.
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoConfig {
    public int videoCropMode;
}
