/*
 * Carries an app-update description parsed by Gson: version string, change log, package path, URL,
 * package name and a forced-update value.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUpdate  implements Serializable {

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getAppLog() {
        return appLog;
    }

    /**
     * Despite the is-prefix, this returns the raw int from is_forced, so callers must compare it
     * to a number rather than test it as a boolean.
     */
    public final int isForced() {
        return forced;
    }



    // 是否强制升级
    @SerializedName("is_forced")
    private int forced;

    @SerializedName("app_version")
    private String appVersion;

    // 描述日志
    @SerializedName("app_log")
    private String appLog;

    @SerializedName("app_path")
    private String appPath;

    @SerializedName("app_url")
    private String appUrl;

    // 升级包名称
    @SerializedName("name")
    private String name;
}
