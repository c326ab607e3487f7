/*
 * Friend profile screen that configures a FriendProfileLayout from one intent extra. A ChatTarget
 * carries only an id, so the user info, blacklist and friend list are requested through three
 * callbacks that share one ContactItem. A ContactItem is shown directly, with controls hidden for
 * blacklisted entries. A V2TIMFriendApplication turns the chat and delete buttons into accept and
 * reject. In the latter two cases the name and ID rows are filled and user info is fetched again.
 * onRequestSuccess closes the open chat, deletes the conversation for userId and finishes.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import util.Logger2;

import app.base2.BaseActivity;
import app.ui.ClickHandler2;
import contacts.AcceptClickListener;
import contacts.BlackListCheckCallback;
import app.action.ContactItem;
import app.action.FriendInfoCallback;
import app.action.ProfileInfoCallback;
import contacts.RejectClickListener;
import app.mine.callbacks.FriendProfileSwitchListener;
import app.action.UserProfileCallback;
import app.base.ChatTarget;
import contract.BaseView;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Base64;

/**
 * 好友资料界面
 */
public class FriendProfileActivity extends BaseActivity implements BaseView {

    /**
     * The conversation id that onRequestSuccess deletes.
     */
    public String userId;

    // 解码 Base64 并异或还原字符串
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131492913;
    }

    @Override
    public final void initData() {
        ErrorLogCallback messageCallback = new ErrorLogCallback();
        FriendProfileLayout layout = findViewById(R.id.friend_profile);
        // The layout keeps a back-reference to this activity.
        layout.activity = this;

        Intent intent = getIntent();
        // The extra's runtime type picks the setup. A missing extra or any other type still
        // reaches the name and ID block below, using whatever friendId and remark the layout
        // already holds.
        Serializable object = intent.getSerializableExtra(decode(decode(decode(""))));

        if (object instanceof ChatTarget) {
            layout.friendId = ((ChatTarget) object).id;
            layout.extraRow.setVisibility(View.GONE);
            ArrayList<String> list = new ArrayList<>();
            list.add(layout.friendId);
            ContactItem contact = new ContactItem();
            // Starts as a non-friend. The same object is handed to all three callbacks below
            // together with the layout.
            contact.isFriend = false;
            V2TIMManager.getInstance().getUsersInfo(list, new UserProfileCallback(layout, contact));
            V2TIMManager.getFriendshipManager().getBlackList(new BlackListCheckCallback(layout, contact));
            V2TIMManager.getFriendshipManager().getFriendList(new FriendInfoCallback(layout, contact));
        } else {
            if (object instanceof ContactItem) {
                ContactItem contact = (ContactItem) object;
                layout.profile = contact;
                layout.friendId = contact.id;
                layout.remark = contact.nickname;
                layout.remarkRow.setVisibility(View.VISIBLE);
                layout.remarkRow.setContent(layout.profile.remark);
                // The checked state is set before the FriendProfileSwitchListener is attached to
                // the toggle.
                layout.muteRow.setChecked(layout.profile.isBlackList);
                layout.muteRow.toggle.setOnCheckedChangeListener(new FriendProfileSwitchListener(layout, 2));
                // Entries built by BlackListActivity carry this flag, so they lose the delete,
                // extra, chat and remark controls.
                if (layout.profile.isBlackList) {
                    layout.deleteButton.setVisibility(View.GONE);
                    layout.extraRow.setVisibility(View.GONE);
                    layout.chatButton.setVisibility(View.GONE);
                    layout.remarkRow.setVisibility(View.GONE);
                }
                // A null or empty URL shows the default image with no click handler. Otherwise the
                // image is loaded and clicks go to ClickHandler2 with the profile.
                if (TextUtils.isEmpty(layout.profile.avatarUrl)) {
                    layout.avatarView.setImageResource(2131624035);
                } else {
                    ImageLoader.getInstance().loadImage(layout.getContext(), layout.avatarView, layout.profile.avatarUrl);
                    layout.avatarView.setOnClickListener(new ClickHandler2(layout.profile, 3));
                }
                // Fills the remaining rows from the same profile.
                FriendProfileLayout.setDataSource(layout, layout.profile);
            } else if (object instanceof V2TIMFriendApplication) {
                layout.friendApplication = (V2TIMFriendApplication) object;
                layout.friendId = layout.friendApplication.getUserID();
                layout.remark = layout.friendApplication.getNickname();
                layout.signatureRow.setVisibility(View.VISIBLE);
                layout.signatureRow.setContent(layout.friendApplication.getAddWording());
                layout.remarkRow.setVisibility(View.GONE);
                layout.muteRow.setVisibility(View.GONE);
                layout.messageOptRow.setVisibility(View.GONE);
                // In this mode the chat button accepts and the delete button rejects the
                // application. Both listeners receive the layout.
                layout.chatButton.setText(2131821508);
                layout.chatButton.setOnClickListener(new AcceptClickListener(layout, 0));
                layout.deleteButton.setText(2131820571);
                layout.deleteButton.setOnClickListener(new RejectClickListener(layout, 1));
                if (TextUtils.isEmpty(layout.friendApplication.getFaceUrl())) {
                    layout.avatarView.setImageResource(2131624035);
                } else {
                    ImageLoader.getInstance().loadImage(layout.getContext(), layout.avatarView, layout.friendApplication.getFaceUrl());
                    layout.avatarView.setOnClickListener(new ClickHandler2(layout, 2));
                }
            }
            // 没有昵称时显示用户 ID
            if (!TextUtils.isEmpty(layout.remark)) {
                layout.nameView.setText(layout.remark);
            } else {
                layout.nameView.setText(layout.friendId);
            }
            // Set from friendId in both the ContactItem and application cases.
            layout.idRow.setContent(layout.friendId);
            ArrayList<String> list = new ArrayList<>();
            list.add(layout.friendId);
            // Refreshes the user info for the ContactItem and application cases; the ChatTarget
            // branch has already made its own request.
            V2TIMManager.getInstance().getUsersInfo(list, new ProfileInfoCallback(layout));
        }
        // Assigned after either branch, so every setup ends with this activity as the layout's
        // host.
        layout.host = new FriendProfileListener(this);
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void showToast(String text) {
        ToastUtils.showLongToast(text);
    }

    @Override
    public final void onRequestSuccess(Object o) {
        // A null result is ignored. Otherwise any open ChatActivity is finished first, then the
        // conversation is deleted, then this screen closes.
        if (o != null) {
            if (ChatActivity.instance != null) {
                ChatActivity.instance.finish();
            }
            Logger2.logDebug(decode(decode(decode(""))));
            deleteConversation2(userId);
            finish();
        }
    }

    @Override
    public final void initOthers() {

    }
}
