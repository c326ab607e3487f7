/*
 * Handles keyboard editor actions for two chat inputs, picking the activity by type, and sends the
 * typed text when the send action (id 4) arrives with non-empty input. Ids 1, 2, 3 and 5 are
 * consumed without effect, and any other action returns false so the framework's default handling
 * runs.
 */
package com.lantelor.lovespouse.module.hd;

import text.EditTextUtils;

import android.view.KeyEvent;
import android.widget.TextView;

import app.base2.BaseActivity;
import app.chat.CallApi;
import app.chat.ChatMessageInfo;

// type 0 serves VariousInteractiveActivity, any other type VoiceCallActivity
public final class EditorActionHandler implements TextView.OnEditorActionListener {
  public final int type;
  public final BaseActivity target;

  public EditorActionHandler(BaseActivity target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    switch (this.type) {
      case 0:
        VariousInteractiveActivity activity = (VariousInteractiveActivity) target;
        int mode = VariousInteractiveActivity.DEFAULT_MODE;
        // Returning true marks these actions handled, so the editor does nothing further with
        // them.
        if (i == 1 || i == 2 || i == 3) {
          return true;
        }
        if (i != 4) {
            if (i != 5) {
              return false;
            }
        } else if (!EditTextUtils.isEmpty(activity.inputEdit)) {
          activity.textChatSend(activity.inputEdit);
        }
        return true;
      default:
        VoiceCallActivity voiceCallActivity = (VoiceCallActivity) target;
        String[] tags = VoiceCallActivity.placeholderTags;
        if (i == 1 || i == 2 || i == 3) {
          return true;
        }
        if (i != 4) {
            if (i != 5) {
              return false;
            }
        } else if (!EditTextUtils.isEmpty(voiceCallActivity.chatMessageInput)) {
          // The message carries the trimmed text, and the input is not cleared at this point.
          ChatMessageInfo message = CallApi.createTextMessage(voiceCallActivity.chatMessageInput.getText().toString().trim());
          // BarrageSendCallback receives both the activity and the message for the delivery
          // result.
          voiceCallActivity.imManager.sendMessage(message, false, new BarrageSendCallback(voiceCallActivity, message));
        }
        return true;
    }
  }
}
