/*
 * Message callback that shows a toast when a call fails and, on success, posts a task to the top
 * activity's UI thread.
 */
package app.base;

import androidx.activity.TaskRunnable;

import app.chat.MessageCallback;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ToastUtils;

public final class ErrorToastCallback implements MessageCallback {
    public final BaseChatLayout owner;

    public ErrorToastCallback(BaseChatLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(int code, String desc) {
        // Code 20007 shows a fixed localized string resource; any other code shows the description
        // it was given.
        if (code == 20007) {
            ToastUtils.showLongToast(
                    owner.getContext().getResources().getString(2131822119));
        } else {
            ToastUtils.showLongToast(desc);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        // Requires MyApplication's topActivity to be non-null at the moment success arrives.
        MyApplication.instance.topActivity.runOnUiThread(new TaskRunnable(this, 14));
    }
}
