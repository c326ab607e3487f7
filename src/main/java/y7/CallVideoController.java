package y7;

import android.content.Context;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * Controller of the caller's video in the call window: no own views, only the components added to it.
 */
public final class CallVideoController extends GestureVideoController {
    public CallVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
