/*
 * Routes one View click to one of eleven behaviours chosen by the int passed at construction, so
 * one listener class serves many screens. Each instance holds a target object and a data object
 * whose runtime types depend on the chosen case. onClick casts both to those types, so a
 * mismatched pair fails with ClassCastException at click time rather than at construction. Cases 0
 * through 9 are explicit, and every other value falls to the default branch.
 */
package com.google.android.material.snackbar;

import util.Logger2;
import util.WindowUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.adapter.FeedAdapter2;
import app.adapter.PostAdapter;
import app.chat.holder.CommunityDialogListener;
import app.emoji2.EmojiPickerFragment;
import app.emoji2.FaceGroupData;
import app.mine.callbacks.CallbackDispatcher;
import app.spouse.SpouseAdapter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.DriftBottle;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.face.FaceGroupIcon;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.hd.VideoCallActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.sj.MyCardFragment;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sj.WorldFragment;
import com.lantelor.lovespouse.module.sj.FriendCheckCallback;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicFragment;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity$ItemClickListener;
import com.lantelor.lovespouse.module.sq.FrequencyPreviewActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 9 pick their own case, and any other value runs
     * the default branch.
     */
    public final int a;

    /**
     * The object the click acts on, such as a Snackbar, adapter, fragment, activity or listener,
     * depending on the case. It is cast inside onClick.
     */
    public final Object b;

    /**
     * The per-click payload, such as a wrapped listener, a Frequency, a DriftBottle or a String.
     * The branch fixes its required type.
     */
    public final Object c;

    /**
     * Stores the arguments without checks. The order differs from the field order: obj becomes b,
     * data becomes c and type becomes a.
     */
    public a_2(Object obj, Object data, int type) {
        this.a = type;
        this.b = obj;

        this.c = data;
    }

    @Override
    public final void onClick(View view) {
        int i = this.a;
        Object data = this.c;
        Object target = this.b;
        switch (i) {
            // Runs the wrapped action listener first, then dismisses the Snackbar with
            // DISMISS_EVENT_ACTION, so dismiss callbacks see the dismissal as action-triggered.
            case 0:
                ((View.OnClickListener) data).onClick(view);
                ((Snackbar) target).dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
                return;
            case 1:
                EmojiPickerFragment emojiPickerFragment = (EmojiPickerFragment) target;
                FaceGroupData faceGroupData = (FaceGroupData) data;
                // Acts only when the tapped view differs from the currently selected group icon.
                // Tapping the selected icon again leaves all state untouched.
                if (emojiPickerFragment.groupIcon != view) {
                    // getClass() is called only for its effect: it throws NullPointerException
                    // when the data is null.
                    faceGroupData.getClass();
                    emojiPickerFragment.type = 0;
                    emojiPickerFragment.groupIcon.setSelected(false);
                    // The old icon is deselected and the pages are rebuilt with type reset to 0
                    // before groupIcon is replaced, so the previous icon is cleared before the
                    // tapped one is marked.
                    emojiPickerFragment.buildPages(null, 0, 0);
                    // This cast requires the listener to be attached to a FaceGroupIcon view.
                    emojiPickerFragment.groupIcon = (FaceGroupIcon) view;
                    emojiPickerFragment.groupIcon.setSelected(true);
                }
                return;
            case 2:
                FeedAdapter2 feedAdapter2 = (FeedAdapter2) target;
                Frequency frequency = (Frequency) data;
                feedAdapter2.getClass();
                DeviceInfo bindInfo = MyApplication.bindInfo;
                // Because && binds tighter than ||, the toast shows in two cases: when no device
                // is bound, or when the bound device's wireless value equals the decoded constant
                // and no device is connected. Otherwise the preview opens.
                if (bindInfo == null ||
                    bindInfo.getWireless().equals(FeedAdapter2.decode217(
                        FeedAdapter2.decode217(FeedAdapter2.decode217("")))) && MyApplication.connectedDevice == null) {
                    ToastUtils.showLongToast(feedAdapter2.context.getString(2131821233));
                    return;
                }
                // The bundle carries a false flag and the Frequency under two decoded keys.
                // FrequencyPreviewActivity is then started from the adapter's context.
                Bundle bundle = new Bundle();
                bundle.putBoolean(FeedAdapter2.decode217(
                    FeedAdapter2.decode217(FeedAdapter2.decode217(""))), false);
                bundle.putSerializable(FeedAdapter2.decode217(
                    FeedAdapter2.decode217(FeedAdapter2.decode217(""))), frequency);
                Logger2.startActivity(feedAdapter2.context, FrequencyPreviewActivity.class, bundle);
                return;
            // Same device check and preview launch as case 2, but using PostAdapter's context and
            // decoder.
            case 3:
                PostAdapter postAdapter = (PostAdapter) target;
                Frequency postFrequency = (Frequency) data;
                postAdapter.getClass();
                DeviceInfo postBindInfo = MyApplication.bindInfo;
                if (postBindInfo == null ||
                    postBindInfo.getWireless().equals(PostAdapter.decodeString(
                        PostAdapter.decodeString(PostAdapter
                            .decodeString("")))) && MyApplication.connectedDevice == null) {
                    ToastUtils.showLongToast(postAdapter.context.getString(2131821233));
                    return;
                }
                Bundle postBundle = new Bundle();
                postBundle.putBoolean(PostAdapter.decodeString(
                    PostAdapter.decodeString(PostAdapter.decodeString(""))), false);
                postBundle.putSerializable(PostAdapter.decodeString(
                    PostAdapter.decodeString(PostAdapter.decodeString(""))), postFrequency);
                Logger2.startActivity(postAdapter.context, FrequencyPreviewActivity.class, postBundle);
                return;
            case 4:
                VideoCallActivity videoCallActivity = (VideoCallActivity) target;
                String value = (String) data;
                // The bundle is built from the recharge dialog, and the String is added under a
                // decoded key before ToRechargeActivity starts.
                Bundle rechargeBundle = WindowUtils.createBundle(videoCallActivity.rechargeDialog);
                rechargeBundle.putString(VideoCallActivity.decodeString(
                    VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))), value);
                Logger2.startActivity(videoCallActivity, ToRechargeActivity.class, rechargeBundle);
                return;
            case 5:
                SpouseAdapter spouseAdapter = (SpouseAdapter) target;
                DriftBottle driftBottle = (DriftBottle) data;
                SpouseAdapter.Callback callback = spouseAdapter.listener;
                // With no listener set on the adapter, the click is ignored. Otherwise the
                // listener must be a CallbackDispatcher whose target is a WorldFragment, or the
                // casts fail.
                if (callback != null) {
                    WorldFragment worldFragment = (WorldFragment) ((CallbackDispatcher) callback).target;
                    int defaultCode = WorldFragment.DEFAULT_CODE;
                    worldFragment.getClass();
                    // Returns early, before any state changes, when CommonUtils.isDuplicateCall
                    // reports true for 1500 and the decoded key.
                    if (CommonUtils.isDuplicateCall(1500,
                        WorldFragment.decodeText(
                            WorldFragment.decodeText(WorldFragment.decodeText("")))))
                        return;
                    // targetUser is stored before the talent check, so openChat and the friend
                    // check both read the clicked bottle.
                    worldFragment.targetUser = driftBottle;
                    UserProfile3 profile = worldFragment.currentUser;
                    // A current user for whom isTalent() is true goes straight to chat and skips
                    // the friend lookup.
                    if (profile != null && profile.isTalent()) {
                        worldFragment.openChat();
                        return;
                    }
                    DriftBottle selected = worldFragment.targetUser;
                    // Without a non-empty user id there is nothing to query, so the click ends
                    // here.
                    if (selected == null ||
                        TextUtils.isEmpty(selected.getUserIdText())) {
                        return;
                    }
                    ArrayList<String> userIds = new ArrayList<>();
                    userIds.add(worldFragment.targetUser.getUserIdText());
                    // Asks the IM friendship manager about the single user id with check type 2.
                    // FriendCheckCallback, bound to the fragment, handles the result.
                    V2TIMManager.getFriendshipManager()
                        .checkFriend(userIds, 2, new FriendCheckCallback(worldFragment));
                    return;
                }
                return;
            case 6:
                LoginActivity loginActivity = (LoginActivity) target;
                String url = (String) data;
                // Dismisses the agreement dialog and opens the URL with an intent whose action
                // comes from LoginActivity.decodeString. It then finishes the activity and ends
                // the process.
                loginActivity.agreementDialog.dismiss();
                Uri uri = Uri.parse(url);
                loginActivity.startActivity(new Intent(
                    LoginActivity.decodeString(LoginActivity.decodeString(LoginActivity.decodeString(""))), uri));
                loginActivity.finish();
                System.exit(0);
                return;
            case 7:
                MyCardFragment myCardFragment = (MyCardFragment) target;
                String cardValue = (String) data;
                Bundle cardBundle = WindowUtils.createBundle(myCardFragment.dialog7);
                cardBundle.putString(MyCardFragment.decodeText(MyCardFragment.decodeText(
                    MyCardFragment.decodeText(""))), cardValue);
                Logger2.startActivity(myCardFragment.getActivity(), ToRechargeActivity.class, cardBundle);
                return;
            case 8:
                CommunityFragment.CommunityClickListener communityClickListener = (CommunityFragment.CommunityClickListener) target;
                Frequency communityFrequency = (Frequency) data;
                // The old dialog is dismissed before the field is overwritten. Later dismissals
                // therefore reach the new dialog, whose listener carries the Frequency with type
                // 7.
                communityClickListener.outer.dialog.dismiss();
                CommunityFragment communityFragment = communityClickListener.outer;
                communityFragment.dialog = DialogHelper.createSimpleDialog(
                    communityFragment.getActivity(),
                    communityFragment.getString(2131820579),
                    true, new CommunityDialogListener(communityFragment, communityFrequency, 7));
                return;
            case 9:
                com.lantelor.lovespouse.module.sq.DynamicCallback dynamicCallback = (com.lantelor.lovespouse.module.sq.DynamicCallback) target;
                Frequency dynamicFrequency = (Frequency) data;
                dynamicCallback.fragment.dialog8.dismiss();
                // The Frequency id goes into a fresh JSON body under a decoded key. If put throws,
                // the stack trace is printed and fetchFans is never called.
                int id = dynamicFrequency.getId();
                JSONObject params = new JSONObject();
                try {
                    params.put(DynamicFragment
                        .decodeText(DynamicFragment
                            .decodeText(DynamicFragment.decodeText(""))), id);
                    dynamicCallback.fragment.presenter.fetchFans(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            // Any type other than 0 to 9 lands here. It follows the same dismiss-and-request flow
            // as case 9, but through DynamicTopActivity's dialog and presenter.
            default:
                DynamicTopActivity$ItemClickListener itemClickListener = (DynamicTopActivity$ItemClickListener) target;
                Frequency topFrequency = (Frequency) data;
                DynamicTopActivity dynamicTopActivity = itemClickListener.activity;
                dynamicTopActivity.dialog.dismiss();
                int topId = topFrequency.getId();
                JSONObject topParams = new JSONObject();
                try {
                    topParams.put(DynamicTopActivity
                        .decodeString(DynamicTopActivity
                            .decodeString(DynamicTopActivity.decodeString(""))), topId);
                    itemClickListener.activity.presenter.fetchFans(topParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
