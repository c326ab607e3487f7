package com.android.billingclient.api;

import com.tencent.imsdk.v2.V2TIMCallback;

import util.Logger2;

/**
 * Result of a call invitation sent through IM signalling: logged with the invitation's data.
 */
public final class f_2 implements V2TIMCallback {
    public final String data;

    public f_2(String data) {
        this.data = data;
    }

    @Override
    public void onSuccess() {
        Logger2.log("invite sent " + data);
    }

    @Override
    public void onError(int code, String desc) {
        Logger2.log("invite failed " + code + " " + desc + " " + data);
    }
}
