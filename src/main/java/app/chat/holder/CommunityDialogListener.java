package app.chat.holder;

import android.view.View;

import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.module.sq.CommunityFragment;

import org.json.JSONException;
import org.json.JSONObject;

/** The confirm button of a community post's dialog: closes the dialog and deletes the post. */
public final class CommunityDialogListener implements View.OnClickListener {
    public final CommunityFragment fragment;
    public final Frequency frequency;
    public final int action;

    public CommunityDialogListener(CommunityFragment fragment, Frequency frequency, int action) {
        this.fragment = fragment;
        this.frequency = frequency;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialog.dismiss();
        JSONObject body = new JSONObject();
        try {
            body.put(CommunityFragment.decodeText(CommunityFragment.decodeText(CommunityFragment.decodeText(""))), frequency.getId());
            fragment.presenter.fetchFans(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
