package app.chat.holder;

import android.content.Intent;
import android.view.View;

import com.lantelor.lovespouse.common.bean.TalentProfile;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import x4.VideoPlayHolder;

/**
 * Click on the caller's avatar in the incoming call window: opens the caller's home page.
 */
public final class HolderAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public HolderAction(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            VideoPlayHolder holder = (VideoPlayHolder) target;
            TalentProfile profile = (TalentProfile) payload;
            Intent intent = new Intent(holder.context, FriendHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("", profile);
            holder.context.startActivity(intent);
        }
    }
}
