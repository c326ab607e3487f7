package com.lantelor.lovespouse.module.msg;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lantelor.lovespouse.R;

import app.base2.BaseFragment;

/**
 * The messages tab: the conversations and the friends (FriendFragment), one shown at a time, with the count of
 * unread friend requests on the friends' title.
 */
public class MessageHomeFragment extends BaseFragment {
    public TextView tvConversation;
    public TextView tvFriend;
    public TextView tvFriendUnread;
    public ConversationFragment conversationFragment;
    public FriendFragment friendFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message_home;
    }

    @Override
    public final void initView2(View view) {
        tvConversation = view.findViewById(R.id.tv_msg_conversation);
        tvFriend = view.findViewById(R.id.tv_msg_friend);
        tvFriendUnread = view.findViewById(R.id.tv_msg_friend_unread);
    }

    @Override
    public final void initData() {
        conversationFragment = new ConversationFragment();
        friendFragment = new FriendFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_msg_container, conversationFragment)
                .add(R.id.fl_msg_container, friendFragment)
                .hide(friendFragment)
                .commitNow();
    }

    @Override
    public final void initListeners() {
        tvConversation.setOnClickListener(v -> showTab(conversationFragment, friendFragment));
        tvFriend.setOnClickListener(v -> showTab(friendFragment, conversationFragment));
    }

    @Override
    public final void initEvents() {
    }

    public final void showTab(Fragment shown, Fragment hidden) {
        getChildFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
        tvConversation.setSelected(shown == conversationFragment);
        tvFriend.setSelected(shown == friendFragment);
    }

    /** Shows the count of unread friend requests, hidden at 0. */
    public final void setFriendUnread(int count) {
        tvFriendUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvFriendUnread.setText(String.valueOf(count));
    }
}
