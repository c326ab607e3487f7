// Stand-in for the NERTC SDK (com.netease.lava.nertc.sdk): extra data of a user's join.
package com.netease.lava.nertc.sdk;

public class NERtcUserJoinExtraInfo {
    public String customInfo;
}
