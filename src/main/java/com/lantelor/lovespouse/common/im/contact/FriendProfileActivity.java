package com.lantelor.lovespouse.common.im.contact;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import util.Logger2;

import base.BaseActivity;
import click.ClickHandler;
import contacts.AcceptClickListener;
import contacts.AvatarClickListener;
import contacts.BlackListCheckCallback;
import app.action.ContactItem;
import contacts.FriendListCheckCallback;
import app.action.ProfileInfoCallback;
import contacts.RejectClickListener;
import contacts.SwitchCheckListener;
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
        layout.activity = this;

        Intent intent = getIntent();
        Serializable object = intent.getSerializableExtra(decode(decode(decode(""))));

        if (object instanceof ChatTarget) {
            layout.userId = ((ChatTarget) object).id;
            layout.chatTopView.setVisibility(View.GONE);
            ArrayList<String> list = new ArrayList<>();
            list.add(layout.userId);
            ContactItem contact = new ContactItem();
            contact.isFriend = false;
            V2TIMManager.getInstance().getUsersInfo(list, new UserProfileCallback(layout, contact));
            V2TIMManager.getFriendshipManager().getBlackList(new BlackListCheckCallback(layout, contact));
            V2TIMManager.getFriendshipManager().getFriendList(new FriendListCheckCallback(layout, contact));
        } else {
            if (object instanceof ContactItem) {
                ContactItem contact = (ContactItem) object;
                layout.contact = contact;
                layout.userId = contact.id;
                layout.nickname = contact.nickname;
                layout.remarkView.setVisibility(View.VISIBLE);
                layout.remarkView.setContent(layout.contact.remark);
                layout.blackListView.setChecked(layout.contact.isBlackList);
                layout.blackListView.switchView.setOnCheckedChangeListener(new SwitchCheckListener(layout, 0));
                if (layout.contact.isBlackList) {
                    layout.secondaryButton.setVisibility(View.GONE);
                    layout.chatTopView.setVisibility(View.GONE);
                    layout.primaryButton.setVisibility(View.GONE);
                    layout.remarkView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(layout.contact.avatarUrl)) {
                    layout.avatarView.setImageResource(2131624035);
                } else {
                    ImageLoader.getInstance().loadImage(layout.getContext(), layout.avatarView, layout.contact.avatarUrl);
                    layout.avatarView.setOnClickListener(new AvatarClickListener(layout, 1));
                }
                layout.updateProfile();
            } else if (object instanceof V2TIMFriendApplication) {
                layout.friendApplication = (V2TIMFriendApplication) object;
                layout.userId = layout.friendApplication.getUserID();
                layout.nickname = layout.friendApplication.getNickname();
                layout.addWordingView.setVisibility(View.VISIBLE);
                layout.addWordingView.setContent(layout.friendApplication.getAddWording());
                layout.remarkView.setVisibility(View.GONE);
                layout.blackListView.setVisibility(View.GONE);
                layout.messageOptionView.setVisibility(View.GONE);
                layout.primaryButton.setText(2131821508);
                layout.primaryButton.setOnClickListener(new AcceptClickListener(layout, 0));
                layout.secondaryButton.setText(2131820571);
                layout.secondaryButton.setOnClickListener(new RejectClickListener(layout, 1));
                if (TextUtils.isEmpty(layout.friendApplication.getFaceUrl())) {
                    layout.avatarView.setImageResource(2131624035);
                } else {
                    ImageLoader.getInstance().loadImage(layout.getContext(), layout.avatarView, layout.friendApplication.getFaceUrl());
                    layout.avatarView.setOnClickListener(new ClickHandler(layout, 2));
                }
            }
            // 没有昵称时显示用户 ID
            if (!TextUtils.isEmpty(layout.nickname)) {
                layout.nameView.setText(layout.nickname);
            } else {
                layout.nameView.setText(layout.userId);
            }
            layout.idView.setContent(layout.userId);
            ArrayList<String> list = new ArrayList<>();
            list.add(layout.userId);
            V2TIMManager.getInstance().getUsersInfo(list, new ProfileInfoCallback(layout));
        }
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
