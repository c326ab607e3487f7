package com.lantelor.lovespouse.module.hd;

import android.view.KeyEvent;
import android.widget.TextView;

/** The send key of the video call's barrage input sends the message, as the voice call's does. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final VideoCallActivity activity;

    public EditorActionListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == 4) {
            VideoCallActivity.sendChatMessage(activity);
            return true;
        }
        return actionId == 1 || actionId == 2 || actionId == 3 || actionId == 5;
    }
}
