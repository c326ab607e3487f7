/*
 * Routes a click on a feed row to one of three callbacks on the owning FeedAdapter2's listener.
 * The callback is chosen by an action code fixed at construction, and the row position is passed
 * along with it.
 */
package app.adapter;

import android.view.View;

public final class ActionClickListener2
implements View.OnClickListener {
    public final FeedAdapter2 owner;
    public final int position;
    public final int action;

    public ActionClickListener2(FeedAdapter2 adapter2, int n, int n2) {
        this.action = n2;
        this.owner = adapter2;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        int n2 = this.position;
        FeedAdapter2 adapter2 = this.owner;
        FeedAdapter2.ActionListener listener;
        // Action 0 calls onMoreClick and action 1 calls onAvatarClick; any other code falls
        // through to onCommentClick. The listener is read at click time, so a listener set after
        // binding still receives the call, and a null listener means no call is made on any path.
        switch (n) {
            case 0: 
                if ((listener = adapter2.listener) == null) break;
                listener.onMoreClick(n2);
                return;
            case 1: 
                if ((listener = adapter2.listener) == null) break;
                listener.onAvatarClick(n2);
                return;
        }
        if ((listener = adapter2.listener) == null) return;
        listener.onCommentClick(n2);
    }
}
