/*
 * Routes a request result to BaseResponseParser.parseAndDispatch along with the owner given at
 * construction and a tag from a fixed literal. A failure message bypasses the parser and goes to
 * the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.MemberPresenter.MemberDetailListener;

import java.util.Base64;

public  final class GenericRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final BaseResponseParser owner;


    public GenericRequestHandler(BaseResponseParser baseResponseParser, ResultCallback memberDetailListener) {
        owner = baseResponseParser;
        callback = memberDetailListener;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8PjYuLDodLRguHSQtNQ0rBhg2IQZbUg==";
        // Each decodeString pass Base64-decodes and then XORs every byte with 0x6F, so 0x41
        // becomes 0x2E; the tag is the output of the third pass.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        BaseResponseParser.parseAndDispatch(owner, result, tagDecoded, callback);
    }

    @Override
    public void onFailure(String msg) {
        callback.onFailure(msg);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
