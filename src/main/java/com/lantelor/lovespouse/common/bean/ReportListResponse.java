/*
 * Adds a report list, report types as string maps, a report id, and an online-user count under
 * "data" to BaseResponse's fields.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ReportListResponse extends BaseResponse {

    public final ArrayList<ReportItem> getReports() {
        return reports;
    }

    public final int getReportId() {
        return reportId;
    }

    @SerializedName("list")
    private ArrayList<ReportItem> reports;
    @SerializedName("reportTypes")
    private ArrayList<Map<String, String>> reportTypes;
    @SerializedName("report_id")
    private int reportId;
    /**
     * Public field bound to "data". It is null when the key is absent, so check it before use.
     */
    @SerializedName("data")
    public OnlineStats reportData;

    public static class OnlineStats implements Serializable {
        @SerializedName("onlineUsers")
        private int onlineUsers;
    }
}
