package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.MatchingResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import presenter.ChatListCallback;

/** Response of a talent list request: parsed as a MatchingResponse and handed to the callback. */
public final class ChatListResultCallback implements RequestHelper.RequestCallback {
    public final OrderApi model;
    public final ChatListCallback callback;

    public ChatListResultCallback(OrderApi model, ChatListCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        MatchingResponse response;
        try {
            response = new Gson().fromJson(result, MatchingResponse.class);
        } catch (RuntimeException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        if (response == null) {
            callback.onFailure(result);
            return;
        }
        response.setTag(OrderApi.decodeString(OrderApi.decodeString(OrderApi.decodeString(""))));
        callback.onSuccess(response);
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onFailure(errorMessage);
    }
}
