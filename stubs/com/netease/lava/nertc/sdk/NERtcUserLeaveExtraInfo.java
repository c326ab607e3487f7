// Stand-in for the NERTC SDK (com.netease.lava.nertc.sdk): extra data of a user's leave.
package com.netease.lava.nertc.sdk;

public class NERtcUserLeaveExtraInfo {
    public String customInfo;
}
