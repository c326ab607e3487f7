package action;

import android.app.Activity;
import android.view.View;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;

/**
 * The back button of the friend profile: closes its screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final FriendProfileLayout layout;
    public final int kind;

    public BackClickListener(FriendProfileLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) layout.getContext()).finish();
    }
}
