package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.UserListResponse;

/** Turns the user list answers (followed users, fans) into beans. */
public final class FollowModel {
    private final Gson gson = new Gson();

    public static String decode(String s) {
        return s;
    }

    public UserListResponse parse(String json) {
        return gson.fromJson(json, UserListResponse.class);
    }
}
