package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserListResponse extends BaseResponse {

    /**
     * Null when the response has no "list" key. Returns the parsed list itself.
     */
    public final ArrayList<UserProfile2> getUsers() {
        return users;
    }

    /** The answer's status code; null when the answer has none. */
    public final String getCode() {
        return code;
    }

    @SerializedName("code")
    private String code;

    @SerializedName("list")
    private ArrayList<UserProfile2> users;
}
