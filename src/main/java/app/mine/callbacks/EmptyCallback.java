/*
 * Request callback that ignores both outcomes, for calls whose result needs no handling.
 */
package app.mine.callbacks;

import com.lantelor.lovespouse.common.utils.RequestHelper;

/**
 * 空回调
 */
public final class EmptyCallback implements RequestHelper.ResultCallback {


    /**
     * 构造函数
     */
    public EmptyCallback() {
    }

    @Override
    public void onSuccess(final String result) {
    }

    @Override
    public void onFailure(String errMsg) {

    }
}
