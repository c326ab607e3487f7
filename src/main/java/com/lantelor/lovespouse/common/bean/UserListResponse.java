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

    @SerializedName("list")
    private ArrayList<UserProfile2> users;
}
