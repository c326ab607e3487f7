/*
 * Adapts one object to many listener and callback interfaces: each instance holds a target object
 * and an integer kind. Every interface method casts the target to the type it expects and forwards
 * the event to it. The methods onSelect, onMessage, onResult(Boolean), execute, onInput and
 * execute2 switch on kind to pick the target type, and their default branch takes every kind not
 * listed; the other methods ignore kind and assume one target type. A dispatcher must be built
 * with the target and kind that match the interface it is registered under, or the cast throws
 * ClassCastException.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentActivity;

import app.adapter.ContactAdapter2;
import app.adapter.NestedRecyclerAdapter;
import app.adapter.OptionAdapter;
import app.adapter.OptionAdapter2;
import app.adapter.PlaybackAdapter;
import app.adapter.StringAdapter;
import app.billing.BillingRequests;
import app.billing.PurchaseCallbacks;
import app.action.ClickDispatcher;
import app.action.ContactItem;
import callback.RemarkUpdateCallback;
import camera.CameraActionListener;
import app.chat.ChatMessageInfo;
import app.spouse.MessageAdapter;
import picker.OptionPickerDialog;
import selection.OnSelectListener;
import util.Logger2;
import util.WindowUtils;

import com.android.billingclient.api.BillingResult;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.lava.webrtc.VideoSink;
import com.netease.yunxin.lite.video.device.cameracapture.core.Camera1Session;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.bean.TextBlock;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.im.chat.layout.input.TIMMentionEditText;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.im.contact.SelectionActivity;
import com.lantelor.lovespouse.common.im.video.JCameraView;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.SimpleAction;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.module.companion.AiCreatePhotoActivity;
import com.lantelor.lovespouse.module.companion.AiCreateSysVoiceActivity;
import com.lantelor.lovespouse.module.companion.AiCreateZdyVoicePreviewActivity;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import com.lantelor.lovespouse.module.companion.AiFreeCreateActivity;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.lantelor.lovespouse.module.cp.EvaluationFragment;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.VideoCallActivity;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatRecycleView;
import com.lantelor.lovespouse.module.home.ClassicModeFragment;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.module.home.ExploreModeActivity;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.home.ScenarioMode;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.login.RegisterActivity;
import com.lantelor.lovespouse.module.login.SetHeadActivity;
import com.lantelor.lovespouse.module.mine.CountrySelectActivity;
import com.lantelor.lovespouse.module.mine.ImagePickResultHandler;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

// Callback dispatcher - forwards callback events to appropriate handlers, selected by kind
public final class CallbackDispatcher implements
        SynchronizationGuard.CriticalSection,
        AccessibilityViewCommand,
        VideoSink,
        TIMMentionEditText.MentionInputListener,
        SelectionActivity.ResultCallback,
        CameraActionListener,
        OnBtnClickL,
        OnOperItemClickL,
        OnSelectListener,
        OptionAdapter.OptionItemListener,
        PlaybackAdapter.OnPlayClickListener,
        OnRefreshListener,
        ContactAdapter2.ContactSelectListener,
        LiveHdChatLayout.ChatListener,
        MessageAdapter.EmptyMessageListener,
        NestedRecyclerAdapter.OnItemSelectListener,
        DialogHelper.StringCallback,
        BannerViewPager.PageSelectListener,
        StringAdapter.StringListener,
        SimpleAction,
        OptionPickerDialog.OptionPickerListener,
        OptionAdapter2.OnOptionSelectedListener,
        app.capture.ui.AudioPlayer.PlaybackListener {

    /**
     * Read only inside the switching methods; a kind with no matching case falls to that method's
     * default target type.
     */
    public final int kind;
    /**
     * Receiver of every forwarded event; its runtime type must match the cast used for the kind
     * and interface in play.
     */
    public final Object target;

    /**
     * Neither argument is checked; handleBillingResult is the only method that tests the target
     * for null.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSelect(int position) {
        Object tgt = target;
        switch (kind) {
            case 12: {
                AiDetailActivity activity = (AiDetailActivity) tgt;
                // The tip is sent only when isDuplicateCall returns false for 2000 and the key
                // from decodeString, and position lies inside tipList; for example, position 3
                // with a tipList of size 3 sends nothing.
                if (!CommonUtils.isDuplicateCall(2000,
                        AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString(""))))
                        && activity.tipList.size() > position) {
                    activity.sendMessage(((TextBlock) activity.tipList.get(position)).getText());
                }
                break;
            }
            case 13: {
                AiFreeCreateActivity.onItemSelected((AiFreeCreateActivity) tgt, position);
                break;
            }
            case 15: {
                HdFragment fragment = (HdFragment) tgt;
                // Unlike kinds 12 and 22, no size check guards this lookup, so callers must pass a
                // position inside friends.
                ContactItem user = (ContactItem) fragment.friends.get(position);
                String name;
                // The display name falls back from remark to nickname to id, skipping null or
                // empty values; a user with remark "" and nickname "Ann" gets "Ann".
                if (!TextUtils.isEmpty(user.remark)) {
                    name = user.remark;
                } else if (!TextUtils.isEmpty(user.nickname)) {
                    name = user.nickname;
                } else {
                    name = user.id;
                }
                // Stored on the fragment in every mode, including the mode that opens the chat
                // directly.
                fragment.selectedName = name;
                int mode = fragment.mode;
                String confirmText;
                View.OnClickListener firstListener;
                View.OnClickListener secondListener;
                FragmentActivity activity;
                String tag;
                String title;
                int style;
                String content;
                // Modes 1 and 2 build the same confirm dialog text and differ only in the two
                // click listeners and the style (2 for mode 1, 1 for mode 2); any other mode skips
                // the dialog.
                if (mode == 1) {
                    activity = fragment.getActivity();
                    title = fragment.getString(2131821361);
                    content = fragment.getString(2131821583);
                    tag = HdFragment.decodeText(HdFragment.decodeText(HdFragment.decodeText("")));
                    confirmText = fragment.getString(2131821610);
                    firstListener = new app.ui.ClickDispatcher(fragment, 13);
                    // The second listener in mode 1 also carries the selected ContactItem, so its
                    // click handler gets that user.
                    secondListener = new ClickDispatcher(fragment, user, 4);
                    style = 2;
                } else {
                    if (mode != 2) {
                        // Any mode other than 1 or 2 opens the chat with the resolved name and
                        // user id and leaves the switch before a dialog is created.
                        fragment.openChat(name, user.id);
                        break;
                    }
                    activity = fragment.getActivity();
                    title = fragment.getString(2131821361);
                    content = fragment.getString(2131821583);
                    tag = HdFragment.decodeText(HdFragment.decodeText(HdFragment.decodeText("")));
                    confirmText = fragment.getString(2131821610);
                    firstListener = new app.ui.ClickHandler2(fragment, 13);
                    secondListener = new app.ui.ClickHandler(fragment, 15);
                    style = 1;
                }
                // The returned dialog replaces whatever reference dialog3 held before.
                fragment.dialog3 = DialogHelper.showConfirmDialog(activity, title, content, tag, confirmText, style,
                        firstListener, secondListener);
                break;
            }
            case 22: {
                MainFragment fragment = (MainFragment) tgt;
                // An out-of-range position is ignored without any feedback.
                if (fragment.tagList.size() > position) {
                    fragment.openShwWebView((String) fragment.tagList.get(position));
                }
                break;
            }
            default: {
                // Every kind not matched above lands here, so the target must be a
                // CountrySelectActivity.
                CountrySelectActivity.selectCountry((CountrySelectActivity) tgt, position);
                break;
            }
        }
    }

    @Override
    public final void onEmptyMessage(ChatMessageInfo message) {
        // Empty-message events take the same path as message clicks, so both share the kind switch
        // in onMessage.
        onMessage(message);
    }

    @Override
    public final void onMessage(ChatMessageInfo message) {
        Object tgt = target;
        switch (kind) {
            case 16: {
                VideoCallActivity activity = (VideoCallActivity) tgt;
                // A fresh 16-character random string on each call; the same value goes into the
                // signature input and into the request parameters, so the two must stay in step.
                String tm = CommonUtils.randomString(16);
                String em = message.extra.toString();
                // Country code of the default locale, used only in the log line below.
                String reg = Locale.getDefault().getCountry();
                String key = activity.userId;
                // If emojiMap has an entry for a non-empty userId, that entry replaces the key; a
                // non-empty userId with no entry is kept; an empty userId is replaced by a fixed
                // string from decodeString.
                if (activity.emojiMap != null && !TextUtils.isEmpty(key) && activity.emojiMap.containsKey(activity.userId)) {
                    key = activity.emojiMap.get(activity.userId);
                } else if (TextUtils.isEmpty(key)) {
                    key = VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString("")));
                }
                // The signature input joins fixed strings with the random string, the message
                // extra and the key, in that order; changing the order changes the hash below.
                String signText = VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString("")))
                        + tm + VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString("")))
                        + em + VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))) + key;
                Logger2.log(VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))) + signText
                        + VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString("")))
                        + reg);
                HashMap<String, String> params = new HashMap<>();
                params.put(VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))),
                        VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))));
                // The signature value is CommonUtils.md5 of signText, converted to upper case.
                params.put(VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))),
                        CommonUtils.md5(signText).toUpperCase());
                params.put(VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))),
                        tm);
                params.put(VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))),
                        VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString("")))
                );
                params.put(VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))),
                        em);
                params.put(VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))),
                        key);
                // The report is submitted before groupId is taken from the message uuid.
                activity.callApi.submitReport(params);
                activity.groupId = message.uuid;
                break;
            }
            default: {
                // The listener is cast to LiveHdChatLayout, so no other listener type can be used
                // here; a null listener drops the event.
                LiveHdChatRecycleView.OnMessageListener listener = ((LiveHdChatRecycleView) tgt).messageListener;
                if (listener != null) ((LiveHdChatLayout) listener).onMessageClick(message);
                break;
            }
        }
    }

    @Override
    public final void onItemSelected(int i, int position, ControlButton item, boolean isChecked) {
        ClassicModeFragment fragment = (ClassicModeFragment) target;
        // currentItem is updated on both check and uncheck.
        fragment.currentItem = item;
        // A new set is made per call, so a checked entry holds only this one position and replaces
        // any earlier set under the same key.
        HashSet<Integer> seq = new HashSet<>();
        seq.add(position);
        if (isChecked) {
            fragment.selectedIds.put(
                    WindowUtils.newBuilder(i)
                            .append(ClassicModeFragment.decodeText(ClassicModeFragment.decodeText(ClassicModeFragment.decodeText(""))))
                            .toString(),
                    seq);
            fragment.playItem(item);
        } else {
            // The alternate play runs only when the stop command still has text after trim;
            // getStopCommand must not return null here.
            if (!TextUtils.isEmpty(item.getStopCommand().trim())) {
                fragment.playItemAlt(item);
            }
            fragment.selectedIds.remove(
                    WindowUtils.newBuilder(i)
                            .append(ClassicModeFragment.decodeText(ClassicModeFragment.decodeText(ClassicModeFragment.decodeText(""))))
                            .toString());
        }
    }

    @Override
    public final void onOptionsSelect(int option1, int option2, int option3) {
        // Only the first option index is used; option2 and option3 are ignored.
        SetHeadActivity.selectAge((SetHeadActivity) target, option1);
    }

    @Override
    public final void onResult(Boolean dragged) {
        Object tgt = target;
        switch (kind) {
            case 10: {
                AiCreateSysVoiceActivity activity = (AiCreateSysVoiceActivity) tgt;
                PlaybackAdapter adapter = activity.adapter;
                // The selection is copied from the activity and playing is cleared before the
                // refresh, so the redrawn list shows the activity's choice as stopped.
                adapter.selectedIndex = activity.selectedIndex;
                adapter.playing = false;
                adapter.notifyDataSetHasChanged();
                break;
            }
            default: {
                AiCreateZdyVoicePreviewActivity activity = (AiCreateZdyVoicePreviewActivity) tgt;
                // Auto-unboxing means a null Boolean throws NullPointerException; only true sets
                // playState to 3 and refreshes the icon, while false changes nothing.
                if (dragged) {
                    activity.playState = 3;
                    activity.updatePlayIcon();
                }
                break;
            }
        }
    }

    @Override
    public final Object execute() {
        Object tgt = target;
        switch (kind) {
            case 0: {
                ClientHealthMetricsStore store = (ClientHealthMetricsStore) tgt;
                return store.loadClientMetrics();
            }
            default: {
                return Uploader.i((Uploader) tgt);
            }
        }
    }

    @Override
    public final void onClose() {
        CameraActionListener listener = ((JCameraView) target).actionListener;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public final void onInput(String item) {
        Object tgt = target;
        switch (kind) {
            case 20: {
                ControlActivity activity = (ControlActivity) tgt;
                // Recording state is reset and the share flags are set (dynamic on, explore off)
                // before the upload, so the upload runs with these flags.
                activity.resetRecording();
                activity.shareToDynamic = true;
                activity.shareToExplore = false;
                activity.uploadRecord(item);
                break;
            }
            case 23: {
                ScenarioMode mode = (ScenarioMode) tgt;
                StringBuilder builder = new StringBuilder();
                // The prefs key is whatever WindowUtils.appendTo writes for an empty string,
                // followed by sessionKey and modeId.
                WindowUtils.appendTo("", builder);
                StringBuilder append = builder.append(mode.sessionKey)
                        .append(mode.modeId);
                // item must be an integer string, or Integer.parseInt throws NumberFormatException
                // before anything is saved; the parsed value is saved, then mapped through
                // volumeOf for the primary player, and with no player only the saved value
                // changes.
                PrefsHelper.saveInt(
                        Integer.parseInt(item),
                        append.toString());
                SimpleExoPlayer player = mode.primaryPlayer;
                if (player != null) {
                    player.setVolume(
                            mode.volumeOf(Integer.parseInt(item))
                    );
                }
                break;
            }
            case 24: {
                ScenarioModeActivity.applyVolume((ScenarioModeActivity) tgt, item);
                break;
            }
            default: {
                InformationEditingActivity activity = (InformationEditingActivity) tgt;
                // The current dialog is dismissed and then replaced, so dialog must be non-null at
                // this point.
                activity.dialog.dismiss();
                activity.dialog = DialogHelper.createSimpleDialog(
                        activity,
                        activity.getString(2131822125),
                        false,
                        new ClickDispatcher(activity, item, 9));
                break;
            }
        }
    }

    @Override
    public final void onResult(Object item) {
        FriendProfileLayout layout = (FriendProfileLayout) target;
        // The row is updated before the remote request is made, not in its callback.
        layout.remarkRow.setContent(item.toString());
        Object str = TextUtils.isEmpty(item.toString())
                ? FriendProfileLayout.decodeText(FriendProfileLayout.decodeText(FriendProfileLayout.decodeText("")))
                : item;
        String rem = str.toString();
        // A new friend info carrying only the user id and remark is sent.
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(layout.friendId);
        info.setFriendRemark(rem);
        V2TIMManager.getFriendshipManager().setFriendInfo(info, new RemarkUpdateCallback(layout, rem));
    }

    // On an OK response code, passes the message to the callback, or logs the result if there is no callback
    public final void handleBillingResult(BillingResult result, String message) {
        // A null target takes the logging branch; any response code other than 0 does nothing at
        // all.
        PurchaseCallbacks callback = (PurchaseCallbacks) target;
        if (result.getResponseCode() == 0) {
            if (callback != null) {
                callback.onErrorMessage(message);
            } else {
                // The log line, with an empty tag, joins fixed strings with the response code and
                // debug message.
                Log.e("",
                        BillingRequests.decode10(BillingRequests.decode10(BillingRequests.decode10(""))) +
                                result.getResponseCode() +
                                BillingRequests.decode10(BillingRequests.decode10(BillingRequests.decode10(""))) +
                                result.getDebugMessage()
                );
            }
        }
    }

    @Override
    public final void execute2() {
        Object tgt = target;
        switch (kind) {
            case 25: {
                LoginActivity activity = (LoginActivity) tgt;
                activity.updateSubmitButton();
                break;
            }
            default: {
                RegisterActivity activity = (RegisterActivity) tgt;
                activity.updateButtonStates();
                break;
            }
        }
    }

    @Override
    public final void onBtnClick() {
        StartKegelActivity activity = (StartKegelActivity) target;
        activity.resetState();
    }

    @Override
    public final void onFrame(VideoFrame frame) {
        Camera1Session session = (Camera1Session) target;
        Camera1Session.b(session, frame);
    }

    @Override
    public final void onOperItemClick(AdapterView parent, View view, int position, long id) {
        AiCreatePhotoActivity activity = (AiCreatePhotoActivity) target;
        if (position == 0) {
            String[] perms = new String[]{AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString("")))};
            // Capture starts only when checkPermissions returns true for request code 30;
            // otherwise nothing is launched.
            if (activity.checkPermissions(activity.getString(2131821485), perms, 30)) {
                CropConfig config = new CropConfig();
                // The crop frame is 3:4, rectangular, with no margin and style 1, the same shape
                // the gallery branch uses.
                config.setCropRatio(3, 4);
                config.setCropRectMargin(0);
                config.setCircle(false);
                config.setCropStyle(1);
                ImagePicker.takePhotoAndCrop(activity, new ImagePickerPresenter(), config, new ImagePickListener(activity, 0));
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = new Intent(AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString(""))));
            intent.setType(AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString(""))));
            activity.startActivityForResult(intent, 10003);
        } else {
            String[] perms = new String[]{AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString(""))),
                    AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString(AiCreatePhotoActivity.decodeString("")))};
            // The picker opens only when checkPermissions returns true for both permissions with
            // request code 40.
            if (activity.checkPermissions(activity.getString(2131821485), perms, 40)) {
                HashSet<MimeType> supportTypes = new HashSet<>();
                supportTypes.add(MimeType.JPEG);
                supportTypes.add(MimeType.PNG);
                supportTypes.add(MimeType.MPEG);
                // Four columns, JPEG, PNG and MPEG types, no camera tile, and the same 3:4 crop;
                // the result goes to ImagePickResultHandler with value 2.
                ImagePicker.withMulti(new ImagePickerPresenter())
                        .setColumnCount(4)
                        .mimeTypes(supportTypes)
                        .setSingleCropCutNeedTop(true)
                        .showCamera(false)
                        .cropSaveInDCIM(false)
                        .cropRectMinMargin(0)
                        .cropStyle(1)
                        .setCropRatio(3, 4)
                        .crop(activity, new ImagePickResultHandler(activity, 2));
            }
        }
        activity.actionSheet.dismiss();
    }

    @Override
    public final void onPageSelected(int pageIndex) {
        ExploreModeActivity.onPageSelected((ExploreModeActivity) target, pageIndex);
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        EvaluationFragment fragment = (EvaluationFragment) target;
        fragment.page = 1;
        fragment.loadData();
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view, arguments);
    }
}
