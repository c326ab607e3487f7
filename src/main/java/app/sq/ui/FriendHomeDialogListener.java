/*
 * Dialog button handler on the friend home screen. Position 0 opens information editing. Any other
 * position dismisses the current dialog and submits the viewed user's id through actionPresenter.
 */
package app.sq.ui;

import android.view.View;

import util.Logger2;

import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class FriendHomeDialogListener implements View.OnClickListener {

    public final int position;
    public final FriendHomeActivity activity;

    public FriendHomeDialogListener(FriendHomeActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FriendHomeActivity w_instance;
        switch (position) {
            case 0:
                w_instance = activity;
                Logger2.startActivity(w_instance, InformationEditingActivity.class);
                break;

            default:
                w_instance = activity;
                // The dialog is closed before the request is built and sent.
                w_instance.dialog.dismiss();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(FriendHomeActivity.decode(FriendHomeActivity.decode(FriendHomeActivity.decode(""))), w_instance.userId);
                } catch (JSONException e) {
                    // Here a JSONException is rethrown unchecked rather than printed, so
                    // submitSettings is never reached with an incomplete object.
                    throw new RuntimeException(e);
                }
                w_instance.actionPresenter.submitSettings(jsonObject);
                break;
        }
    }
}
