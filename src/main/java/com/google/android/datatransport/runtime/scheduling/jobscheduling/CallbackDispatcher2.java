/*
 * Routes callbacks from many UI widgets, the IM SDK, ExoPlayer and the datatransport scheduler to
 * one owner object per instance. Each instance pairs an integer kind with a target, and each
 * interface method casts the target to the type that method expects. Where a method serves several
 * owners, it switches on kind to pick one, and the default branch covers the last owner. Most
 * branches only forward to the owner or update its paging and selection fields before starting a
 * request. The voice-message path links two instances: the input-layout instance builds a sound
 * message and passes it to the chat-layout instance, which sends it.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import app.adapter.PlaybackAdapter;
import app.base2.ApiUrls;
import app.capture.ui.AudioPlayer;
import callback.ResultListener;
import app.chat.CallApi;
import app.chat.ChatMessageInfo;
import app.base.BaseChatLayout;
import app.base.DecodingChatListener;
import app.base.DeleteMessageCallback;
import app.base.ErrorToastCallback;
import app.base.InputListener;
import app.base.MessageListenerBase;
import app.msg.callback.FriendListLoader;
import util.Logger2;
import app.presenter.CompanionRecordApi;
import app.presenter.RecordResultCallback;
import text.EditTextUtils;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.common.im.contact.ContactListView;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.SimpleAction;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.http.model.OwnerResultCallback;
import com.lantelor.lovespouse.http.model.SettingsResponseParser;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.module.companion.AiCreateZdyVoiceActivity;
import com.lantelor.lovespouse.module.companion.AiFreeCreateActivity;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.lantelor.lovespouse.module.cp.ImagePickCallback;
import com.lantelor.lovespouse.module.cp.ShareEvaluationActivity;
import com.lantelor.lovespouse.module.hd.NewcomersFragment;
import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.lantelor.lovespouse.module.home.ExploreMode;
import com.lantelor.lovespouse.module.login.BindEmailActivity;
import com.lantelor.lovespouse.module.login.RegisterActivity;
import com.lantelor.lovespouse.module.mine.CardRecordActivity;
import com.lantelor.lovespouse.module.mine.FeedBackHistoryActivity;
import com.lantelor.lovespouse.module.mine.FeedBackHistoryCallback;
import com.lantelor.lovespouse.module.mine.FollowedActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.mine.ScanActivity;
import com.lantelor.lovespouse.module.mine.SetPriceActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;
import com.lantelor.lovespouse.module.msg.ConversationCallback;
import com.lantelor.lovespouse.module.msg.ConversationFragment;
import com.lantelor.lovespouse.module.msg.SysMsgActivity;
import com.lantelor.lovespouse.module.msg.WorldMsgFragment;
import com.lantelor.lovespouse.module.plot.PlotDetailActivity;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.byteam.superadapter.OnItemClickListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class implements every listener interface so that one small object can serve as any of them.
 * The kind given at construction decides which branch runs in the methods that switch. Methods
 * with no switch ignore kind and depend only on the target's type.
 */
public final class CallbackDispatcher2 implements MessageLayout.DeleteListener, SynchronizationGuard.CriticalSection, BinarySearchSeeker.SeekTimestampConverter, RequirementsWatcher.Listener, InputLayout.SendListener, AudioPlayer.PlaybackListener, ResultListener, OnBtnClickL, OnOperItemClickL, OnLoadMoreListener, LiveHdChatLayout.ChatLayoutListener, BannerViewPager.PageSelectListener, SimpleAction, OnRefreshListener, DialogHelper.StringCallback, OnItemClickListener, ContactListView.ListUpdateListener {
    /**
     * Only onResult, onScanResult, execute2, onBtnClick, onLoadMore, onOperItemClick and onRefresh
     * read this value. Any kind they do not list falls to their default branch, so an unlisted
     * kind still runs the last owner's code rather than doing nothing.
     */
    public final int kind;
    /**
     * The target is cast with no check, so it must match the type the called method and kind
     * expect. If it does not, the cast throws ClassCastException at the moment the callback fires,
     * not at construction.
     */
    public final Object target;

    /**
     * The target comes first and the kind second; callers must keep the pairing consistent with
     * the switch tables below.
     */
    public CallbackDispatcher2(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    public final void sendMessage(ChatMessageInfo chatMessageInfo) {
        BaseChatLayout baseChatLayout = (BaseChatLayout) this.target;
        int i = BaseChatLayout.defaultType;
        // The message goes through the chat layout's presenter with the boolean flag set to false.
        // Send failures are reported through an ErrorToastCallback bound to the same layout.
        baseChatLayout.getPresenter().sendMessage(chatMessageInfo, false, new ErrorToastCallback(baseChatLayout));
    }

    @Override
    public final void submitVoiceCall(ChatMessageInfo chatMessageInfo) {
        VoiceCallActivity voiceCallActivity = (VoiceCallActivity) this.target;
        String[] strArr = VoiceCallActivity.placeholderTags;
        // A fresh 16-character random string is made on every call. It appears twice: inside the
        // hashed string and as its own map entry, so each report carries the value its digest was
        // built from.
        String randomString = CommonUtils.randomString(16);
        String obj = chatMessageInfo.extra.toString();
        String country = Locale.getDefault().getCountry();
        String str = voiceCallActivity.cacheSuffix;
        // Picks the trailing field of the hashed string. If the session map holds cacheSuffix as a
        // key, the mapped value is used. If cacheSuffix is empty, a fixed constant is used.
        // Otherwise, with a non-empty suffix that is absent from the map or with a null map,
        // cacheSuffix itself is kept.
        if (voiceCallActivity.sessionParams != null && !TextUtils.isEmpty(str) && voiceCallActivity.sessionParams.containsKey(voiceCallActivity.cacheSuffix)) {
            str = voiceCallActivity.sessionParams.get(voiceCallActivity.cacheSuffix);
        } else if (TextUtils.isEmpty(str)) {
            str = VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString("")));
        }
        // The order is fixed: constant, random string, constant, message extra text, constant,
        // selected field. The MD5 below is taken over exactly this string, so reordering or
        // changing any part changes the digest.
        String joined = VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString("")))
                + randomString
                + VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString("")))
                + obj + VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))) + str;
        Logger2.logInfo(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString("")))
                + joined + VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString("")))
                + country);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))),
                VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))));
        // The digest is upper-cased hex of the joined string. The same random string, extra text
        // and selected field are sent as separate entries beside it.
        hashMap.put(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))),
                CommonUtils.md5(joined).toUpperCase());
        hashMap.put(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))), randomString);
        hashMap.put(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))),
                VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))));
        hashMap.put(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))), obj);
        hashMap.put(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))), str);
        // The report goes out through the activity's message sender before the message uuid is
        // recorded. cachePrefix therefore holds the uuid of the most recent message passed to this
        // method.
        voiceCallActivity.messageSender.submitReport(hashMap);
        voiceCallActivity.cachePrefix = chatMessageInfo.uuid;
    }

    @Override
    public final void deleteMessage(int i, ChatMessageInfo chatMessageInfo) {
        MessageLayout messageLayout = (MessageLayout) this.target;
        int i2 = MessageLayout.layoutType;
        // The presenter is reached by casting the layout's receiver to DecodingChatListener and
        // going through its owner. That receiver must be a DecodingChatListener.
        MessageListenerBase presenter = ((DecodingChatListener) messageLayout.messageReceiver).owner.getPresenter();
        String str;
        // When the presenter is not ready, or the index is past the end of the list, nothing is
        // deleted and only a debug line is logged.
        if (!presenter.isReady()) {
            str = "";
        } else {
            // Only the upper bound is compared, so callers pass a non-negative adapter position.
            // With 5 items, indexes 0 to 4 delete and 5 or more only log.
            if (i < presenter.messageList.items.size()) {
                ArrayList<V2TIMMessage> arrayList = new ArrayList<>();
                arrayList.add(presenter.messageList.items.get(i).message);
                // Deletion is asynchronous. The callback gets the presenter and the original
                // index, so list updates happen when the SDK answers, not here.
                V2TIMManager.getMessageManager().deleteMessages(arrayList, new DeleteMessageCallback(presenter, i));
                return;
            }
            str = "";
        }
        Logger2.logDebug("", MessageListenerBase.decodeString(MessageListenerBase.decodeString(MessageListenerBase.decodeString(str))));
    }

    @Override
    public final void onResult(Boolean bool) {
        // Three is the default state passed to the line-count listener. It is overwritten to 5 or
        // 4 only on the matching branches.
        int i = 3;
        Object obj = this.target;
        switch (this.kind) {
            case 4:
                InputLayout inputLayout = (InputLayout) obj;
                int i2 = InputLayout.inputMode;
                boolean z = bool;
                AudioPlayer audioPlayer = AudioPlayer.instance;
                // The duration is read from the shared player's last recording, in milliseconds,
                // as shown by the 1000 comparisons below.
                int duration = audioPlayer.getDuration();
                Logger2.logWarn(EditTextUtils.decodeString(""), InputLayout.decodeString(InputLayout.decodeString(InputLayout.decodeString(""))) + duration);
                InputLayout.LineCountListener lineCountListener = inputLayout.lineCountListener;
                if (lineCountListener != null) {
                    // recording failed or empty: state 5, cancelled: state 3, too short: state 4
                    if (!z || duration == 0) {
                        i = 5;
                        ((InputListener) lineCountListener).onLineCountChanged(i);
                        return;
                    }
                    if (inputLayout.enabled) {
                        ((InputListener) lineCountListener).onLineCountChanged(i);
                        return;
                    }
                    // For example, 700 ms with success and the layout not enabled gives state 4
                    // and returns. 1500 ms gives state 2 and goes on to send.
                    if (duration < 1000) {
                        i = 4;
                        ((InputListener) lineCountListener).onLineCountChanged(i);
                        return;
                    }
                    ((InputListener) lineCountListener).onLineCountChanged(2);
                }
                InputLayout.SendListener sendListener = inputLayout.sendListener;
                if (sendListener != null && z) {
                    String str = audioPlayer.filePath;
                    int i3 = CallApi.state;
                    ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
                    // The SDK takes the duration in whole seconds through integer division, so
                    // 2500 ms is sent as 2 and 999 ms as 0.
                    V2TIMMessage createSoundMessage = V2TIMManager.getMessageManager().createSoundMessage(str, duration / 1000);
                    chatMessageInfo.filePath = str;
                    chatMessageInfo.isSelfSent = true;
                    chatMessageInfo.message = createSoundMessage;
                    chatMessageInfo.extra = MyApplication.instance.getString(2131820625);
                    chatMessageInfo.timestamp = System.currentTimeMillis() / 1000L;
                    chatMessageInfo.sender = V2TIMManager.getInstance().getLoginUser();
                    // The info object carries the local file path, the sender flag, a timestamp in
                    // seconds, the logged-in user and a fixed type code, all set beside the SDK
                    // message object.
                    chatMessageInfo.msgType = 48;
                    ((CallbackDispatcher2) sendListener).sendMessage(chatMessageInfo);
                    ChatActivity chatActivity = ChatActivity.instance;
                    if (chatActivity != null && chatActivity.isFriend) {
                        // After a voice message is sent, a pending request is issued only when a
                        // chat activity instance exists and its isFriend flag is set.
                        chatActivity.sendPendingRequest();
                    }
                }
                return;
            case 7:
                AiCreateZdyVoiceActivity aiCreateZdyVoiceActivity = (AiCreateZdyVoiceActivity) obj;
                AiCreateZdyVoiceActivity aiCreateZdyVoiceActivity2 = AiCreateZdyVoiceActivity.instance;
                // Only a true result moves the voice-creation screen to state 3 and redraws it;
                // false leaves the screen as it was.
                if (bool) {
                    aiCreateZdyVoiceActivity.state = 3;
                    aiCreateZdyVoiceActivity.updateViewState();
                }
                return;
            case 8:
                AiFreeCreateActivity aiFreeCreateActivity = (AiFreeCreateActivity) obj;
                PlaybackAdapter playbackAdapter = aiFreeCreateActivity.gridAdapter;
                // The adapter's selection is copied from the activity and playback is marked
                // stopped before the grid is redrawn, whatever the result value.
                playbackAdapter.selectedIndex = aiFreeCreateActivity.selectedIndex;
                playbackAdapter.playing = false;
                playbackAdapter.notifyDataSetHasChanged();
                return;
            default:
                // Every kind not listed above, whatever the Boolean, opens the plot stage dialog
                // through a static helper on the plot detail activity.
                PlotDetailActivity.showStageDialog((PlotDetailActivity) obj);
                return;
        }
    }

    @Override
    public final Object execute() {
        // It runs as a SynchronizationGuard critical section, so the store clean-up happens inside
        // whatever guard the caller holds, and its return value is passed back unchanged.
        return ((EventStore) this.target).cleanUp();
    }

    @Override
    public final void onScanResult(String str) {
        switch (this.kind) {
            case 19:
                InformationEditingActivity informationEditingActivity = (InformationEditingActivity) this.target;
                // The dialog is dismissed before the result is checked, so it closes on both the
                // empty and the non-empty path.
                informationEditingActivity.dialog.dismiss();
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showLongToast(informationEditingActivity.getString(2131821463));
                } else {
                    try {
                        // The scanned text is URL-encoded and appended to a fixed prefix before
                        // the status request. If the charset is not supported, the stack trace is
                        // printed and no request is made.
                        informationEditingActivity.presenter.fetchStatus(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString("")))
                                + URLEncoder.encode(str, InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString("")))));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                ScanActivity scanActivity = (ScanActivity) this.target;
                int i = ScanActivity.DEFAULT_CODE;
                // Unlike the branch above, the scan dialog closes only on a non-empty result,
                // after handleScanResult has run. An empty scan shows a toast and leaves the
                // dialog open.
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showLongToast(scanActivity.getString(2131821278));
                } else {
                    scanActivity.handleScanResult(str);
                    scanActivity.dialog.dismiss();
                }
                return;
        }
    }

    @Override
    public final void execute2() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 14:
                BindEmailActivity bindEmailActivity = (BindEmailActivity) obj;
                int i2 = BindEmailActivity.DEFAULT_VALUE;
                // Kind 14 refreshes the email-binding buttons; every other kind refreshes the
                // registration screen's buttons.
                bindEmailActivity.updateButtonState();
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) obj;
                int i3 = RegisterActivity.NO_STATE;
                registerActivity.updateButtonStates();
                return;
        }
    }

    @Override
    public final void onBtnClick() {
        switch (this.kind) {
            case 6:
                StartKegelActivity startKegelActivity = (StartKegelActivity) this.target;
                int i = StartKegelActivity.INITIAL_ZERO;
                // Kind 6 resets the exercise screen's state; every other kind dismisses the
                // interactive screen's exit dialog.
                startKegelActivity.resetState();
                return;
            default:
                ((VariousInteractiveActivity) this.target).exitDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onItemClick(View view, int i, int i2) {
        SetPriceActivity setPriceActivity = (SetPriceActivity) this.target;
        // The selection comes from the third argument, not the second. The price is then read back
        // through the adapter's selectedIndex, so the two stay the same.
        setPriceActivity.adapter.selectedIndex = i2;
        setPriceActivity.adapter.notifyDataSetHasChanged();
        // The list element is unboxed from Integer, so a null entry there throws
        // NullPointerException before any JSON is built.
        int intValue = (Integer) setPriceActivity.items.get(setPriceActivity.adapter.selectedIndex);
        String str = setPriceActivity.subtitle;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(SetPriceActivity.decodeString(SetPriceActivity.decodeString(SetPriceActivity.decodeString(""))), intValue);
            jSONObject.put(SetPriceActivity.decodeString(SetPriceActivity.decodeString(SetPriceActivity.decodeString(""))), str);
            CompanionRecordApi presenter = setPriceActivity.presenter;
            // The callbacks are nested: the request helper's OwnerResultCallback wraps the parser
            // and a RecordResultCallback bound to the presenter, which receives the final result.
            RecordResultCallback recordResultCallback = new RecordResultCallback(presenter);
            SettingsResponseParser settingsResponseParser = presenter.requestModel;
            String decodeString = SettingsResponseParser.decodeString(SettingsResponseParser.decodeString(SettingsResponseParser.decodeString("")));
            String str5 = ApiUrls.setPriceUrl;
            OwnerResultCallback ownerResultCallback = new OwnerResultCallback(settingsResponseParser, recordResultCallback);
            // The JSON body holds the chosen price and the activity's subtitle. If either put
            // throws JSONException, the trace is printed and nothing is posted.
            RequestHelper.postJsonRequest(decodeString, str5, true, jSONObject, ownerResultCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 10:
                NewcomersFragment newcomersFragment = (NewcomersFragment) obj;
                // The page number is advanced before the request, so requestList fetches the next
                // page. This branch and the next do not finish the refresh layout here.
                newcomersFragment.page++;
                newcomersFragment.requestList();
                return;
            case 18:
                FollowedActivity followedActivity = (FollowedActivity) obj;
                followedActivity.pageNum++;
                followedActivity.requestList();
                return;
            default:
                ConversationFragment conversationFragment = (ConversationFragment) obj;
                // Conversations load further only when firstLoad is set. Otherwise the load-more
                // spinner is finished at once without a request.
                if (conversationFragment.firstLoad) {
                    conversationFragment.pageIndex++;
                    V2TIMConversationManager conversationManager = V2TIMManager.getConversationManager();
                    // The next page starts from the stored cursor with the fragment's page size.
                    // ConversationCallback is expected to update that cursor for the following
                    // call.
                    long j = conversationFragment.conversationCursor;
                    ConversationCallback conversationCallback = new ConversationCallback(conversationFragment);
                    conversationManager.getConversationList(j, conversationFragment.pageSize, conversationCallback);
                    return;
                }
                refreshLayout.finishLoadMore();
                return;
        }
    }

    @Override
    public final void onOperItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 9:
                ShareEvaluationActivity shareEvaluationActivity = (ShareEvaluationActivity) obj;
                // The action sheet is dismissed first, and only the first item (index 0) starts an
                // image pick.
                shareEvaluationActivity.actionSheetDialog.dismiss();
                if (i == 0) {
                    // On API 33 and higher, images are chosen through an intent and the result
                    // comes back with request code 10003. On older releases, a permission check
                    // with code 40 comes first.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Intent intent = new Intent(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(""))));
                        intent.setType(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(""))));
                        if (shareEvaluationActivity.mode == 1) {
                            intent.putExtra(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(""))),
                                    9 - shareEvaluationActivity.selectedImages.size() + 1);
                        }
                        shareEvaluationActivity.startActivityForResult(intent, 10003);
                    } else {
                        String[] strArr = {ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(""))),
                                ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString("")))};
                        if (shareEvaluationActivity.checkPermissions(shareEvaluationActivity.getString(2131821485), strArr, 40)) {
                            if (shareEvaluationActivity.mode == 1) {
                                shareEvaluationActivity.openImagePicker();
                            } else {
                                // Outside mode 1, a single-image picker opens: three columns, at
                                // most one image, images only with GIF filtered out, no camera
                                // tile and a square 1:1 crop.
                                ImagePicker.withMulti(new ImagePickerPresenter()).setColumnCount(3).setMaxCount(1).mimeTypes(MimeType.ofImage()).filterMimeTypes(MimeType.GIF).setSingleCropCutNeedTop(true).showCamera(false).cropSaveInDCIM(false).cropRectMinMargin(0).cropStyle(1).setCropRatio(1, 1).pick(shareEvaluationActivity, new ImagePickCallback(shareEvaluationActivity, 0));
                            }
                        }
                    }
                }
                return;
            case 20:
                NewReportActivity newReportActivity = (NewReportActivity) obj;
                int i5 = NewReportActivity.NONE;
                // Item 0 takes a photo after a permission check with code 30. Any other item picks
                // from the gallery: by intent on API 33 and higher, or after a code-40 check on
                // older releases.
                if (i == 0) {
                    String[] strArr2 = {NewReportActivity.decodeString(NewReportActivity.decodeString(NewReportActivity.decodeString("")))};
                    if (newReportActivity.checkPermissions(newReportActivity.getString(2131821485), strArr2, 30)) {
                        ImagePicker.takePhoto(newReportActivity, null, false, new ImagePickListener(newReportActivity, 4));
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent2 = new Intent(NewReportActivity.decodeString(NewReportActivity.decodeString(NewReportActivity.decodeString(""))));
                    intent2.setType(NewReportActivity.decodeString(NewReportActivity.decodeString(NewReportActivity.decodeString(""))));
                    // The limit follows the same rule as above. With 2 report images already
                    // attached, up to 8 more are requested.
                    intent2.putExtra(NewReportActivity.decodeString(NewReportActivity.decodeString(NewReportActivity.decodeString(""))), 9 - newReportActivity.images.size() + 1);
                    newReportActivity.startActivityForResult(intent2, 10003);
                } else {
                    String[] strArr3 = {NewReportActivity.decodeString(NewReportActivity.decodeString(NewReportActivity.decodeString(""))), NewReportActivity.decodeString(NewReportActivity.decodeString(NewReportActivity.decodeString("")))};
                    if (newReportActivity.checkPermissions(newReportActivity.getString(2131821485), strArr3, 40)) {
                        newReportActivity.pickImages();
                    }
                }
                // The sheet here is dismissed after the choice is handled, on every path,
                // including when a permission check fails.
                newReportActivity.actionSheet.dismiss();
                return;
            default:
                UserFeedbackActivity userFeedbackActivity = (UserFeedbackActivity) obj;
                int i6 = UserFeedbackActivity.DEFAULT_CODE;
                // This default branch repeats the report flow for the feedback screen: item 0 uses
                // the camera, other items use the gallery, and the sheet is dismissed at the end.
                if (i == 0) {
                    String[] strArr4 = {UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString("")))};
                    if (userFeedbackActivity.checkPermissions(userFeedbackActivity.getString(2131821485), strArr4, 30)) {
                        ImagePicker.takePhoto(userFeedbackActivity, null, false, new ImagePickCallback(userFeedbackActivity, 2));
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent3 = new Intent(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(""))));
                    intent3.setType(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(""))));
                    // With 4 feedback images already held, the intent limit works out to 6.
                    intent3.putExtra(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(""))), 9 - userFeedbackActivity.imagePaths.size() + 1);
                    userFeedbackActivity.startActivityForResult(intent3, 10003);
                } else {
                    String[] strArr5 = {UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(""))), UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString("")))};
                    if (userFeedbackActivity.checkPermissions(userFeedbackActivity.getString(2131821485), strArr5, 40)) {
                        userFeedbackActivity.pickImages();
                    }
                }
                userFeedbackActivity.actionSheet.dismiss();
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // The page index is forwarded unchanged to ExploreMode's static switchPage.
        ExploreMode.switchPage((ExploreMode) this.target, i);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Object obj = this.target;
        switch (this.kind) {
            case 16:
                CardRecordActivity cardRecordActivity = (CardRecordActivity) obj;
                // Pull-to-refresh resets to page 1 before reloading, so the list starts again from
                // the first page.
                cardRecordActivity.page = 1;
                cardRecordActivity.loadRecords();
                return;
            case 17:
                FeedBackHistoryActivity feedBackHistoryActivity = (FeedBackHistoryActivity) obj;
                int i = FeedBackHistoryActivity.defaultFlag;
                String str2 = ApiUrls.feedbackHistoryUrl;
                // A refresh posts the feedback-history request directly, and
                // FeedBackHistoryCallback receives the response for the activity.
                RequestHelper.postRequest(FeedBackHistoryActivity.decodeString(FeedBackHistoryActivity.decodeString(FeedBackHistoryActivity.decodeString(""))),
                        str2, true, new FeedBackHistoryCallback(feedBackHistoryActivity));
                return;
            case 26:
                // This refresh calls the activity's loadNextPage helper.
                SysMsgActivity.loadNextPage((SysMsgActivity) obj);
                return;
            case 27:
                WorldMsgFragment worldMsgFragment = (WorldMsgFragment) obj;
                // The page index and the sequence cursor are reset before the friend list is
                // requested, so FriendListLoader starts from the beginning.
                worldMsgFragment.pageIndex = 1;
                worldMsgFragment.nextSeq = 0L;
                V2TIMManager.getFriendshipManager().getFriendList(new FriendListLoader(worldMsgFragment));
                return;
            default:
                PlotListActivity plotListActivity = (PlotListActivity) obj;
                int i2 = PlotListActivity.DEFAULT_VALUE;
                // Every other kind re-requests the plot list.
                plotListActivity.requestPlots();
                return;
        }
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        // The watcher and its new state are passed unchanged to the static a on DownloadManager,
        // with the target as its first argument.
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // Used as the seeker's timestamp converter, it maps a time in microseconds to the stream's
        // sample number through the FLAC metadata, and the binary search runs over sample numbers.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }
}
