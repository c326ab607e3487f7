/*
 * Handles clicks on two dialog buttons owned by InputLayout, chosen by action, and both paths
 * dismiss the dialog first. Action 0 hands off to openInvitation. Any other action records a flag
 * for the saved id and starts InitiateInvitationActivity for the chat target.
 */
package app.chat.listeners;

import android.content.Intent;
import android.view.View;

import app.base.ChatProfileLayout;

import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.InitiateInvitationActivity;

import text.EditTextUtils;

public final class InputLayoutClickListener implements View.OnClickListener {

    public final int action;
    public final InputLayout inputLayout;

    public InputLayoutClickListener(InputLayout inputLayout, int action) {
        this.action = action;
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onClick(View v) {
        int i = action;
        InputLayout ui = inputLayout;
        switch (i) {
            case 0:
                ui.dialog.dismiss();
                ui.openInvitation();
                break;
            default:
                ui.dialog.dismiss();
                // The key is a fixed prefix plus the saved id, so each saved id keeps its own
                // flag.
                PrefsHelper.saveBoolean(InputLayout.decodeString(InputLayout.decodeString(InputLayout.decodeString(""))) + PrefsHelper.getSavedId(), true);
                Intent intent = new Intent(ui.activity, InitiateInvitationActivity.class);
                String extraKey = EditTextUtils.decodeString("");
                // The cast requires chatSession to be a ChatProfileLayout; the extra is the target
                // id followed by a fixed suffix.
                String extraValue = ((ChatProfileLayout) ui.chatSession).target.id
                        + InputLayout.decodeString(InputLayout.decodeString(InputLayout.decodeString("")));
                intent.putExtra(extraKey, extraValue);
                ui.activity.startActivity(intent);
                break;
        }
    }
}
