/*
 * Shows an IM contact's profile screen and wires its actions. setDataSource fills the views from a
 * ContactItem and picks which rows and buttons appear, depending on whether the contact is a
 * friend, is blacklisted or is the signed-in user. Chat, delete, remark, report and set-remark
 * clicks all arrive in onClick, which either starts another activity or opens a dialog whose
 * listener is bound to this layout. friendId, remark and profile are set by setDataSource and read
 * by the later actions, so it must run before the blacklist, report or message-option paths.
 * Blacklist removal and the receive-option lookup go through the Tencent IM SDK asynchronously,
 * and their callbacks update this layout's rows.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.AddFriendDialog;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.module.mine.NewReportActivity;

import util.Logger2;

import app.ui.ClickHandler2;
import app.base.ChatTarget;
import app.action.ContactItem;
import action.BackClickListener;
import action.ConfirmListener;
import action.CancelListener;
import action.MessageOptListener;
import app.action.FriendRequestHelper;
import app.mine.callbacks.FriendProfileSwitchListener;
import app.mine.callbacks.FunctionProfileSwitchListener;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class FriendProfileLayout extends LinearLayout implements View.OnClickListener {
    public Dialog blacklistDialog;
    public String friendId;
    public String remark;
    /**
     * When true, the next removeFromBlacklist call only clears this flag and returns, so one
     * switch change can be ignored without calling the SDK.
     */
    public boolean skipBlacklistCallback = false;
    public LineControllerView remarkRow;
    public TextView descriptionView;
    public LineControllerView messageOptRow;
    public LineControllerView reportRow;
    public ContactItem profile;
    public LineControllerView extraRow;
    public TextView deleteButton;
    public TextView chatButton;
    public TextView remarkView;
    public ImageView avatarView;
    public Dialog deleteDialog;
    public TextView nameView;
    public TextView remarkButton;
    public LineControllerView muteRow;
    public LineControllerView idRow;
    /**
     * Host used by confirmBlacklist; while it is null, no blacklist confirmation dialog is shown.
     */
    public FriendProfileActivity activity;
    public V2TIMFriendApplication friendApplication;
    public LineControllerView signatureRow;

    /**
     * Only tested against null in the chat click; ProfileHost declares no methods.
     */
    public ProfileHost host;
    public static final int DEFAULT_CODE = 0;
    /**
     * Inflates the profile layout into this view and looks up every child it later updates. The
     * signature row is changed to hide its arrow and show multi-line selectable text. Remark,
     * report, message-option, delete, chat and set-remark clicks are all routed to onClick.
     */
    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.contact_friend_profile_layout, this);
        remarkView = findViewById(R.id.remark_display);
        TextView profileTitle = findViewById(R.id.profile_title);
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.title);
        idRow = findViewById(R.id.id_group);
        signatureRow = findViewById(R.id.signature_group);
        descriptionView = findViewById(R.id.profile_description);
        // Both the flag and the arrow view are changed, because LineControllerView applies
        // showArrow to the arrow only once, in initViews, which has already run.
        signatureRow.showArrow = false;
        signatureRow.arrowView.setVisibility(GONE);
        // Wrap-content sizing together with setSingleLine(false) lets a long signature wrap onto
        // several lines.
        ViewGroup.LayoutParams layoutParams = signatureRow.contentView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        signatureRow.contentView.setLayoutParams(layoutParams);
        signatureRow.contentView.setTextIsSelectable(true);
        signatureRow.contentView.setSingleLine(false);
        remarkRow = findViewById(R.id.profile_remark_group);
        remarkRow.setOnClickListener(this);
        reportRow = findViewById(R.id.profile_report_group);
        reportRow.setOnClickListener(this);
        messageOptRow = findViewById(R.id.profile_message_opt_group);
        messageOptRow.setOnClickListener(this);
        extraRow = findViewById(R.id.profile_extra_group);
        muteRow = findViewById(R.id.profile_muted_group);
        deleteButton = findViewById(R.id.delete_friend);
        deleteButton.setOnClickListener(this);
        chatButton = findViewById(R.id.chat_friend);
        chatButton.setOnClickListener(this);
        remarkButton = findViewById(R.id.remark_friend);
        remarkButton.setOnClickListener(this);
        ImageButton titleBackIcon = findViewById(R.id.back_button);
        titleBackIcon.setOnClickListener(new BackClickListener(this, 0));
    }



    /**
     * Copies the contact's id and nickname into the layout, then shows one of two row sets. A
     * non-friend gets the blacklist switch with FunctionProfileSwitchListener. A friend gets the
     * remark, message-option and delete rows, with FriendProfileSwitchListener on the switch.
     */
    public static void setDataSource(FriendProfileLayout layout, ContactItem source) {
            layout.profile = source;
            layout.friendId = source.id;
            layout.remark = source.nickname;
            // Non-friends lose the remark, delete, chat and extra rows. The set-remark button
            // appears only when the contact is not blacklisted and is not the signed-in user.
            if (!source.isFriend) {
                layout.remarkRow.setVisibility(GONE);
                layout.deleteButton.setVisibility(GONE);
                layout.chatButton.setVisibility(GONE);
                layout.extraRow.setVisibility(GONE);
                layout.muteRow.setVisibility(VISIBLE);
                // setChecked runs before the listener is attached, so on the first fill, restoring
                // the stored blacklist state does not fire the switch callback.
                layout.muteRow.setChecked(source.isBlackList);
                layout.muteRow.toggle.setOnCheckedChangeListener(new FunctionProfileSwitchListener(layout, 2));
                if (source.isBlackList) {
                    layout.remarkButton.setVisibility(GONE);
                } else if (!PrefsHelper.getSavedId().equals(layout.friendId)) {
                    layout.reportRow.setVisibility(VISIBLE);
                    layout.remarkButton.setVisibility(VISIBLE);
                } else {
                    layout.reportRow.setVisibility(GONE);
                    layout.remarkButton.setVisibility(GONE);
                }
            } else {
                layout.remarkRow.setVisibility(VISIBLE);
                layout.remarkRow.setContent(source.remark);
                layout.muteRow.setVisibility(VISIBLE);
                layout.muteRow.setChecked(source.isBlackList);
                layout.remarkButton.setVisibility(GONE);
                // The receive option is only fetched from the SDK for friends, so the
                // message-option switch is only filled in this branch.
                layout.loadMessageOpt();
                layout.muteRow.toggle.setOnCheckedChangeListener(new FriendProfileSwitchListener(layout, 2));
                layout.deleteButton.setVisibility(VISIBLE);
            }
            // The title falls back to the raw id when the nickname is null or empty. For example,
            // nickname "" and id u42 show u42.
            if (!TextUtils.isEmpty(layout.remark)) {
                layout.nameView.setText(layout.remark);
            } else {
                layout.nameView.setText(layout.friendId);
            }
            // Without an avatar URL, a placeholder image is shown and no click handler is
            // attached, so only loaded avatars respond to taps.
            if (TextUtils.isEmpty(source.avatarUrl)) {
                layout.avatarView.setImageResource(R.mipmap.add_photo);
            } else {
                ImageLoader.getInstance().load(layout.getContext(), layout.avatarView, layout.profile.avatarUrl);
                layout.avatarView.setOnClickListener(new ClickHandler2(source, 3));
            }
            // The intro line is only written when non-empty, so text already in remarkView stays
            // if this contact has no intro.
            if (!TextUtils.isEmpty(source.intro)) {
                String result = layout.getContext().getResources().getString(R.string.intro_prefix) + decodeText(decodeText(decodeText(""))) + source.intro;
                layout.remarkView.setText(result);
            }
            layout.idRow.setContent(layout.friendId);
        }

    // Base64-decodes the text, then XORs every byte with 0x6f.
    public static String decodeText(String encodeText) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bb = decoder.decode(encodeText);
        for (int i = 0; i < bb.length; i++) {
            byte b = bb[i];
            bb[i] = (byte) (0x6f ^ b);
        }
        return new String(bb);
    }
    /**
     * Shows a two-button confirmation with ConfirmListener code 2 and CancelListener code 1, both
     * bound to this layout.
     */
    public final void confirmBlacklist() {
        if (activity != null) {
            blacklistDialog = DialogHelper.showTwoButtonDialog(activity,
                    activity.getString(R.string.add_to_blacklist_tips), new ConfirmListener(this, 2)
                    , new CancelListener(this, 1));
        }
    }

    /**
     * Splits friendId so one string can carry several ids, and sends them all to
     * deleteFromBlackList. On success the set-remark button becomes visible again; on error the
     * code and message are logged and shown as a toast.
     */
    public final void removeFromBlacklist() {
        // The flag is reset before returning, so only one call is skipped and the next call
        // proceeds.
        if (skipBlacklistCallback) {
            skipBlacklistCallback = false;
            return;
        }
        String str = friendId;
        String flag = decodeText(decodeText(decodeText("")));
        // String.split treats the separator as a regular expression, and friendId must not be null
        // here.
        String[] userIds = str.split(flag);
        final ArrayList<String> list = new ArrayList<>();
        for (String id : userIds) {
            list.add(id);
        }
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                Logger2.log("",
                        decodeText(decodeText(decodeText("")))
                );
                // Reverses setDataSource, which hides this button for blacklisted contacts.
                remarkButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger2.log("",
                        decodeText(decodeText(decodeText("")))
                                + errorCode + decodeText(decodeText(decodeText("")))
                                + errorMsg);
                ToastUtils.showShortToast(decodeText(decodeText(decodeText("")))
                        + errorCode +decodeText(decodeText(decodeText("")))+ errorMsg);
            }
        });
    }

    /**
     * Asks the SDK for the one-to-one receive option of friendId alone and reflects it in the
     * message-option switch. Only the first result entry is read.
     */
    public final void loadMessageOpt() {
        ArrayList<String> userIds = new ArrayList<>();
        userIds.add(friendId);
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(userIds, new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                if (v2TIMReceiveMessageOptInfos != null && !v2TIMReceiveMessageOptInfos.isEmpty()) {
                    int status = v2TIMReceiveMessageOptInfos.get(0).getC2CReceiveMessageOpt();
                    Logger2.log("",
                            decodeText(decodeText(decodeText(""))) + status);
                    // Status 1 turns the switch on; any other value turns it off.
                    messageOptRow.setChecked(status == 1);
                } else {
                    Logger2.log("",
                            decodeText(decodeText(decodeText("")))
                    );
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger2.log("",
                        decodeText(decodeText(decodeText("")))
                                + errorCode + decodeText(decodeText(decodeText("")))+ errorMsg);
                // On failure the switch falls back to off.
                messageOptRow.setChecked(false);
            }
        });
        // The listener is attached right away, before the asynchronous result arrives. A
        // setChecked in the callbacks that changes the state therefore fires MessageOptListener.
        messageOptRow.toggle.setOnCheckedChangeListener(new MessageOptListener(FriendProfileLayout.this, userIds));
    }

    /**
     * Dispatches by view id. Each branch either launches an activity from the application context
     * or opens a dialog.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.chat_friend) {
            if (host != null || profile != null) {
                // A chat target of type 1 is built only when profile has an id. The shown name
                // prefers the remark, then the nickname, then the id. For example, an empty remark
                // and nickname Ann give Ann.
                if (profile != null && !TextUtils.isEmpty(profile.id)) {
                    ChatTarget chatTarget = new ChatTarget();
                    chatTarget.type = 1;
                    String chatName = profile.id;
                    chatTarget.id = chatName;
                    if (!TextUtils.isEmpty(profile.remark)) {
                        chatName = profile.remark;
                    } else if (!TextUtils.isEmpty(profile.nickname)) {
                        chatName = profile.nickname;
                    }
                    chatTarget.name = chatName;
                    // Two preference flags are cleared before the chat opens.
                    PrefsHelper.putBoolean(FriendProfileListener.decode(FriendProfileListener.decode(FriendProfileListener.decode(""))),
                            false);
                    PrefsHelper.putBoolean(FriendProfileListener.decode(FriendProfileListener.decode(FriendProfileListener.decode(""))),
                            false);
                    Intent intent = new Intent(MyApplication.instance, ChatActivity.class);
                    intent.putExtra(FriendProfileListener.decode(FriendProfileListener.decode(FriendProfileListener.decode(""))),
                            chatTarget);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from the
                    // application context rather than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.instance.startActivity(intent);
                }
            }
            ((Activity) getContext()).finish();
        } else if (view.getId() == R.id.delete_friend) {
            // The dialog's confirm action is handled by ConfirmListener code 0 bound to this
            // layout.
            deleteDialog = DialogHelper.createSimpleDialog(getContext(), getContext().getString(R.string.delete_friend_tips)
            , false, new ConfirmListener(this,0));
        } else if (view.getId() == R.id.profile_remark_group) {
            // Passes the remark label, the current remark text and the number 20 to
            // SelectionActivity in a bundle. Its result is handled by CallbackDispatcher code 5
            // bound to this layout.
            Bundle bundle = new Bundle();
            String st1 = getResources().getString(R.string.contact_remark);
            bundle.putString(decodeText(decodeText(decodeText(""))) ,st1);
            String content = remarkRow.contentView.getText().toString();
            bundle.putString(decodeText(decodeText(decodeText(""))), content);
            bundle.putInt(decodeText(decodeText(decodeText(""))), 20);
            SelectionActivity.start(MyApplication.instance, bundle, new CallbackDispatcher(this, 5));
        } else if (view.getId() == R.id.profile_report_group) {
            // Opens the report screen with friendId as an extra, started from the application
            // context.
            Intent intent = new Intent(MyApplication.instance, NewReportActivity.class);
            intent.putExtra(decodeText(decodeText(decodeText(""))), friendId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.startActivity(intent);
        } else if (view.getId() == R.id.remark_friend) {
            AddFriendDialog addFriendDialog = new AddFriendDialog(getContext());
            addFriendDialog.titleText.setText(R.string.contact_set_remark_title);
            addFriendDialog.inputEdit.setHint(R.string.tip_remark_not_allowed_null);
            // LengthFilter caps input at 15 characters and truncates longer pasted text.
            addFriendDialog.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            addFriendDialog.cancelButton.setText(R.string.btn_cancel);
            addFriendDialog.confirmButton.setText(R.string.chat_confirm);
            addFriendDialog.titleText.setTextColor(getResources().getColor(R.color.black));
            addFriendDialog.cancelButton.setTextColor(getResources().getColor(R.color.black));
            addFriendDialog.confirmButton.setTextColor(getResources().getColor(R.color.white));
            addFriendDialog.show();
            // FriendRequestHelper, bound to this layout, becomes the dialog's listener once the
            // dialog is already showing.
            addFriendDialog.listener = new FriendRequestHelper(FriendProfileLayout.this);

        }
    }

    /**
     * Declares no methods; the layout only tests its host field for null.
     */
    public interface ProfileHost {

    }


}
