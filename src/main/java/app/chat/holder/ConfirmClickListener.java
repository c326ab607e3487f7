package app.chat.holder;

import android.os.Bundle;
import android.view.View;

import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import util.Logger2;
import util.WindowUtils;

/**
 * Confirm buttons of the community menus: 8 sends the confirmed request about a dynamic's author,
 * 11 opens the report page for a user.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public ConfirmClickListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            DynamicDetailActivity activity = (DynamicDetailActivity) target;
            activity.dialog.dismiss();
            activity.submitUserProfile();
        } else {
            FriendHomeActivity activity = (FriendHomeActivity) target;
            Bundle bundle = WindowUtils.createBundle(activity.dialog);
            bundle.putString(FriendHomeActivity.decode(FriendHomeActivity.decode(FriendHomeActivity.decode(""))), (String) payload);
            Logger2.startActivity(activity, NewReportActivity.class, bundle);
        }
    }
}
