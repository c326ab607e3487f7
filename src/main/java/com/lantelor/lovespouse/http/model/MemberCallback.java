/*
 * Delegates a successful body to PageResponseParser.parseAndDispatch along with the stored parser,
 * a fixed tag and the callback. A request failure is reported with onFailure and is never parsed.
 */
package com.lantelor.lovespouse.http.model;

import presenter.CryptoUtils.CryptoCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class MemberCallback implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final PageResponseParser repository;

    public MemberCallback(PageResponseParser repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String s) {
        // Throws IllegalArgumentException if the input is not Base64; the result length equals the
        // decoded byte count, since XOR changes byte values only.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onSuccess(String response) {
        PageResponseParser.parseAndDispatch(repository, response, decode(decode(decode("JBZbBiQsHBo/B1caIwYmHSMGXyY6CFJS"))), callback);
    }

    @Override
    public void onFailure(String error) {
        callback.onFailure(error);
    }

}
