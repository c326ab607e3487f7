package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.Sound;

/** Hands the answer's list on as an ArrayList of Sound. */
public final class ResultDataHandler extends BeanResponseHandler {

    public ResultDataHandler(ResultCallback callback) {
        super(BaseResponse.class, callback);
    }

    @Override
    protected Object handOn(String result, BaseResponse response) {
        return n_2.D(Sound.class, n_2.s(result, "list"));
    }
}
