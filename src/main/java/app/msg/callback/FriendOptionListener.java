package app.msg.callback;

import com.lantelor.lovespouse.module.msg.FriendFragment;

/** The friend options of the friends page; the confirm button reaches the page through it. */
public final class FriendOptionListener {
    public final FriendFragment fragment;

    public FriendOptionListener(FriendFragment fragment) {
        this.fragment = fragment;
    }
}
