/*
 * Implements HttpClient.ResultCallback with empty handlers, for fire-and-forget requests such as
 * the status report in BaseActivity.
 */
package app.base2;

import com.lantelor.lovespouse.common.utils.HttpClient;

public final class SilentCallback implements HttpClient.ResultCallback {
    @Override
    public final void onSuccess(String body) {}

    @Override
    public final void onFailure(String errorMessage) {}
}
