/*
 * Passes IM callback errors to the application's login error handling; success does nothing.
 */
package com.lantelor.lovespouse.base

import com.tencent.imsdk.v2.V2TIMCallback

class LoginCallbackAdapter : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        MyApplication.handleLoginError(code)
    }

    override fun onSuccess() {
    }
}
