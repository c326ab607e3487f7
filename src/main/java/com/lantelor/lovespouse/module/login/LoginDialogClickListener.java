/*
 * Handles both buttons of the login agreement dialog, with the action code picking the branch.
 * Action 0 records the agreement and continues the login; any other code closes the dialog and
 * ends the process.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import com.lantelor.lovespouse.common.utils.PrefsHelper;

public final class LoginDialogClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginDialogClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.agreementDialog.dismiss();
                // The preference key is a fixed prefix plus the account text typed at this moment,
                // so the agreement is remembered separately for each account.
                PrefsHelper.saveBoolean(LoginActivity.decodeString(LoginActivity.decodeString(LoginActivity.decodeString("")))+ activity.etAccount.getText().toString(), true);
                activity.agreed = true;
                activity.checkbox.setImageResource(2131624348);
                // submitLogin runs only after agreed and the checkbox image are updated.
                activity.submitLogin();
                return;
            default:
                activity.agreementDialog.dismiss();
                activity.finish();
                // finish alone would leave the process alive; System.exit ends it right away.
                System.exit(0);
                return;
        }
    }
}
