/*
 * Routes callbacks from many unrelated listener interfaces, from player internals to dialogs,
 * refresh layouts and list adapters, into one class: each instance holds a target object and a
 * type code, and every callback casts the target to the class it expects and acts on it. Callbacks
 * that serve more than one screen switch on the type code, with the default branch taking every
 * code not listed, while the others ignore the code and assume a single target class. A wrong
 * pairing of code and target fails only when the callback fires, with a ClassCastException.
 */
package com.google.android.exoplayer2.offline;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.billing.AccountManager;
import app.billing.PurchaseCallbacks;

import com.android.billingclient.api.e_2;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.bean.CoinRecord;
import com.lantelor.lovespouse.common.bean.FeedbackItem;
import com.lantelor.lovespouse.common.bean.KeyValue;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.contact.ContactFragment;
import com.lantelor.lovespouse.common.im.contact.ContactListView;
import com.lantelor.lovespouse.common.im.contact.FriendProfileActivity;
import com.lantelor.lovespouse.common.im.contact.NewFriendActivity;
import com.lantelor.lovespouse.common.im.contact.WorldProfileActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.FlowLayout;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.SimpleAction;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.module.companion.AiCreateSysVoiceActivity;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import com.lantelor.lovespouse.module.companion.AiFreeCreateActivity;
import com.lantelor.lovespouse.module.cp.EvaluationFragment;
import com.lantelor.lovespouse.module.hd.NewcomersFragment;
import com.lantelor.lovespouse.module.home.ClassicModeFragment;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;
import com.lantelor.lovespouse.module.home.TimeModePhbActivity;
import com.lantelor.lovespouse.module.login.BindEmailActivity;
import com.lantelor.lovespouse.module.mine.BillActivity;
import com.lantelor.lovespouse.module.mine.CardRecordActivity;
import com.lantelor.lovespouse.module.mine.FeedBackHistoryActivity;
import com.lantelor.lovespouse.module.mine.FeedbackRecordDetailActivity;
import com.lantelor.lovespouse.module.mine.FollowedActivity;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.MineFragment;
import com.lantelor.lovespouse.module.mine.ProblemActivity;
import com.lantelor.lovespouse.module.mine.ProblemCallback;
import com.lantelor.lovespouse.module.mine.SettingLanguageActivity;
import com.lantelor.lovespouse.module.msg.ConversationFragment;

import app.ui.ClickDispatcher;
import app.ui.ClickHandler2;

import app.adapter.NestedRecyclerAdapter;
import app.adapter.PlaybackAdapter;
import app.adapter.ProfileInfoAdapter;
import app.adapter.SelectableItemAdapter;

import app.ui.ErrorLogCallback;
import app.action.ContactItem;

import app.bridge.TimeRankCallback;

import app.chat.holder.SettingItemClickListener;

import app.capture.ui.AudioPlayer;

import app.base2.ApiUrls;
import app.base2.DeviceInfoHelper;

import util.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing all these interfaces at once lets a single object be passed wherever any of them is
 * expected; which methods make sense depends on the target given.
 */
public final class MultiListener implements CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, OutputBuffer.Owner, TrackSelectionUtil.AdaptiveTrackSelectionFactory, DialogHelper.StringCallback, ContactListView.OnContactClickListener, ShSwitchView.OnSwitchStateChangeListener, SelectableItemAdapter.ItemListener, OnBtnClickL, AudioPlayer.PlaybackListener, OnLoadMoreListener, OnRefreshListener, FlowLayout.ItemListener, NestedRecyclerAdapter.OnItemSelectListener, SimpleAction, ProfileInfoAdapter.OnProfileInfoClickListener, OnItemClickListener, OnOperItemClickL {
    // Selects which target the callbacks are dispatched to.
    public final int type;
    /**
     * The callback target; its runtime class must match what the callbacks reached through this
     * type code cast it to.
     */
    public final Object value;

    /**
     * The target comes first and the type code second.
     */
    public MultiListener(Object instance, int i) {
        this.type = i;
        this.value = instance;
    }

    /**
     * Type 7 forwards the position as a decimal string to a wrapped StringCallback, so position 3
     * arrives as "3"; any other type uses the position as an index into the card record adapter.
     */
    public final void onItemSelected(int i) {
        int i2 = this.type;
        Object obj = this.value;
        switch (i2) {
            case 7:
                ((DialogHelper.StringCallback) obj).onValueSelected(String.valueOf(i));
                return;
            default:
                CardRecordActivity cardRecordActivity = (CardRecordActivity) obj;
                // The tapped record is saved on the activity first, then a message dialog is shown
                // whose buttons go to a ClickDispatcher built with code 21.
                cardRecordActivity.selectedRecord = (CoinRecord) cardRecordActivity.adapter.getItem(i);
                cardRecordActivity.dialog = DialogHelper.createSimpleMessageDialog(cardRecordActivity, cardRecordActivity.getString(2131821472), cardRecordActivity.getString(2131820800), new ClickDispatcher(cardRecordActivity, 21));
                return;
        }
    }

    /**
     * Forwards the purchase result and list to the account manager's callbacks, and drops them
     * when none are set.
     */
    public final void onConversationChanged(e_2 eVar, List list) {
        PurchaseCallbacks purchaseCallbacks = ((AccountManager) this.value).purchaseCallbacks;
        if (purchaseCallbacks != null) {
            purchaseCallbacks.onPurchasesResult(eVar, list);
        }
    }

    /**
     * Records the button as current, then acts on z: when true, a one-element set holding i2 is
     * stored under a key built from WindowUtils.prefixFor(i) plus a fixed suffix and the button is
     * played; when false, the key for i is removed. For example, i = 2 and i2 = 5 with z true maps
     * the key for 2 to {5}.
     */
    @Override
    public final void onItemSelected(int i, int i2, ControlButton controlButton, boolean z) {
        ClassicModeFragment classicModeFragment = (ClassicModeFragment) this.value;
        classicModeFragment.currentItem = controlButton;
        HashSet hashSet = new HashSet();
        hashSet.add(Integer.valueOf(i2));
        HashMap hashMap = classicModeFragment.selectedIds;
        if (z) {
            // put replaces any earlier set under this key, so each i keeps one set holding only
            // the latest id.
            hashMap.put(WindowUtils.prefixFor(i).append(ClassicModeFragment.decodeText(ClassicModeFragment.decodeText(ClassicModeFragment.decodeText("")))).toString(), hashSet);
            classicModeFragment.playItem(controlButton);
            return;
        }
        // trim makes a stop command of only spaces count as empty, so the alternative play call
        // runs only for a command with visible text.
        if (!TextUtils.isEmpty(controlButton.getStopCommand().trim())) {
            classicModeFragment.playItemAlt(controlButton);
        }
        // Removing a key that is absent leaves the map unchanged.
        hashMap.remove(WindowUtils.prefixFor(i).append(ClassicModeFragment.decodeText(ClassicModeFragment.decodeText(ClassicModeFragment.decodeText("")))).toString());
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Hands the target factory and the definition to RandomTrackSelection.Factory.a and
        // returns its result.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.value, definition);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // The target here is an ExtractorsFactory, not a source factory; each call passes it to
        // ProgressiveMediaSource.Factory.a.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.value);
    }

    @Override
    public final void onResult(Boolean bool) {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 10:
                AiCreateSysVoiceActivity aiCreateSysVoiceActivity = (AiCreateSysVoiceActivity) obj;
                PlaybackAdapter playbackAdapter = aiCreateSysVoiceActivity.adapter;
                playbackAdapter.selectedIndex = aiCreateSysVoiceActivity.selectedIndex;
                playbackAdapter.playing = false;
                playbackAdapter.notifyDataSetHasChanged();
                return;
            case 11:
                AiDetailActivity aiDetailActivity = (AiDetailActivity) obj;
                // The static request goes out on every result, whatever bool holds.
                AiDetailActivity.sendRequest(0, true);
                aiDetailActivity.introShown = false;
                // The timer is rearmed only when a last message exists and the result is true;
                // when lastMessage is non-empty, a null Boolean throws NullPointerException here.
                if (TextUtils.isEmpty(aiDetailActivity.lastMessage) || !bool.booleanValue()) {
                    return;
                }
                Handler handler = aiDetailActivity.handler;
                Runnable runnable = aiDetailActivity.timer;
                // removeCallbacks clears any pending post first, so at most one run of the timer
                // stays queued and repeated results push it 3000 ms further out instead of
                // stacking.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    aiDetailActivity.handler.postDelayed(runnable, 3000);
                    return;
                }
                // The handler is created on first use; new Handler() binds to the looper of the
                // calling thread.
                aiDetailActivity.handler = new Handler();
                aiDetailActivity.handler.postDelayed(runnable, 3000);
                return;
            default:
                AiFreeCreateActivity aiFreeCreateActivity = (AiFreeCreateActivity) obj;
                PlaybackAdapter playbackAdapter2 = aiFreeCreateActivity.gridAdapter;
                playbackAdapter2.selectedIndex = aiFreeCreateActivity.selectedIndex;
                playbackAdapter2.playing = false;
                playbackAdapter2.notifyDataSetHasChanged();
                return;
        }
    }

    @Override
    public final void onValueSelected(String str) {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 4:
                ChatActivity chatActivity = (ChatActivity) obj;
                // The dialog is dismissed before the JSON is built, so it closes even if a later
                // step throws.
                chatActivity.dialog.dismiss();
                JSONObject jSONObject = new JSONObject();
                try {
                    // Integer.parseInt throws NumberFormatException, which is not caught here,
                    // when the user id is not numeric.
                    jSONObject.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), Integer.parseInt(chatActivity.userInfo.id));
                    // callType picks the value stored under the second key; for any callType other
                    // than 1 or 2 that key is left out.
                    int i2 = chatActivity.callType;
                    if (i2 == 1) {
                        jSONObject.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))));
                    } else if (i2 == 2) {
                        jSONObject.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))));
                    }
                    jSONObject.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), 0);
                    chatActivity.friendPresenter.saveProfile(jSONObject);
                    return;
                } catch (JSONException e) {
                    // A failed put ends the callback with an unchecked exception, and saveProfile
                    // is not reached.
                    throw new RuntimeException(e);
                }
            default:
                ScenarioModeActivity scenarioModeActivity = (ScenarioModeActivity) obj;
                // The preference key is a fixed prefix followed by the session id and then the
                // scenario id; for example session 7 and scenario 12 give the prefix plus "712".
                StringBuilder sb = new StringBuilder();
                WindowUtils.appendDecoded("", sb);
                String sb2 = sb.append(scenarioModeActivity.sessionId).append(scenarioModeActivity.scenarioId).toString();
                // The argument is parsed before saveInt runs, so a non-numeric str throws
                // NumberFormatException and nothing is saved.
                PrefsHelper.saveInt(Integer.parseInt(str), sb2);
                SimpleExoPlayer simpleExoPlayer = scenarioModeActivity.mainPlayer;
                // The level is always saved, but the volume is applied only when the main player
                // exists.
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setVolume(scenarioModeActivity.volumeForLevel(Integer.parseInt(str)));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onItemClick2(int i, ContactItem contactItem) {
        ContactFragment contactFragment = (ContactFragment) this.value;
        Intent intent;
        Context context;
        if (i == 0) {
            intent = new Intent(MyApplication.instance, NewFriendActivity.class);
            // This flag is added only on the branch where the launching context is the
            // application, not an activity.
            intent.addFlags(268435456);
            context = MyApplication.instance;
        } else {
            intent = new Intent(contactFragment.getActivity(), FriendProfileActivity.class);
            intent.putExtra(ContactFragment.decodeText(ContactFragment.decodeText(ContactFragment.decodeText(""))), contactItem);
            context = contactFragment.getActivity();
        }
        context.startActivity(intent);
    }

    @Override
    public final void execute2() {
        ((BindEmailActivity) this.value).updateButtonState();
    }

    @Override
    public final void onBtnClick() {
        ((StartKegelActivity) this.value).startCountdown();
    }

    @Override
    public final void onItemClick(View view, int i, int i2) {
        int i3 = this.type;
        Object obj = this.value;
        switch (i3) {
            case 22:
                FeedBackHistoryActivity feedBackHistoryActivity = (FeedBackHistoryActivity) obj;
                FeedbackItem feedbackItem = (FeedbackItem) feedBackHistoryActivity.feedbackList.get(i2);
                Intent intent = new Intent(feedBackHistoryActivity, FeedbackRecordDetailActivity.class);
                intent.putExtra(FeedBackHistoryActivity.decodeString(FeedBackHistoryActivity.decodeString(FeedBackHistoryActivity.decodeString(""))), feedbackItem);
                feedBackHistoryActivity.startActivity(intent);
                return;
            default:
                SettingLanguageActivity settingLanguageActivity = (SettingLanguageActivity) obj;
                KeyValue keyValue = (KeyValue) settingLanguageActivity.items.get(i2);
                // getClass() is called only to throw NullPointerException at once when the entry
                // is null, before it is captured by the dialog's listener.
                keyValue.getClass();
                settingLanguageActivity.dialog = DialogHelper.showSingleButtonDialog(settingLanguageActivity, settingLanguageActivity.getResources().getString(2131821642), new SettingItemClickListener(settingLanguageActivity, keyValue, 6));
                return;
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 13:
                EvaluationFragment evaluationFragment = (EvaluationFragment) obj;
                evaluationFragment.page++;
                evaluationFragment.loadData();
                return;
            default:
                BillActivity billActivity = (BillActivity) obj;
                billActivity.page++;
                billActivity.loadBills();
                return;
        }
    }

    @Override
    public final void onOperItemClick(AdapterView adapterView, View view, int i, long j) {
        InformationEditingActivity informationEditingActivity = (InformationEditingActivity) this.value;
        informationEditingActivity.cropMode = true;
        if (i == 0) {
            String[] strArr = {InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString("")))};
            // The next step runs only when checkPermissions returns true; otherwise only the
            // dismissal below follows.
            if (informationEditingActivity.checkPermissions(informationEditingActivity.getString(2131821485), strArr, 30)) {
                informationEditingActivity.takeCroppedPhoto();
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = new Intent(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(""))));
            intent.setType(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(""))));
            informationEditingActivity.startActivityForResult(intent, 10003);
        } else {
            String[] strArr2 = {InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(""))), InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString("")))};
            if (informationEditingActivity.checkPermissions(informationEditingActivity.getString(2131821485), strArr2, 40)) {
                informationEditingActivity.pickAvatar();
            }
        }
        informationEditingActivity.actionSheet.dismiss();
    }

    @Override
    public final void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.value, j, j2, j3);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 14:
                NewcomersFragment newcomersFragment = (NewcomersFragment) obj;
                newcomersFragment.page = 1;
                newcomersFragment.requestList();
                return;
            case 18:
                TimeModePhbActivity timeModePhbActivity = (TimeModePhbActivity) obj;
                timeModePhbActivity.rankList.clear();
                RequestHelper.postJsonRequest(TimeModePhbActivity.decodeString(TimeModePhbActivity.decodeString(TimeModePhbActivity.decodeString(""))), ApiUrls.timeModeRankUrl, true, (String) null, new TimeRankCallback(timeModePhbActivity));
                return;
            case 23:
                FollowedActivity followedActivity = (FollowedActivity) obj;
                followedActivity.pageNum = 1;
                followedActivity.requestList();
                return;
            case 26:
                MineFragment mineFragment = (MineFragment) obj;
                mineFragment.minePresenter.fetchList();
                mineFragment.updateFollowVisibility();
                return;
            case 27:
                ProblemActivity problemActivity = (ProblemActivity) obj;
                RequestHelper.postRequest(ProblemActivity.decodeString(ProblemActivity.decodeString(ProblemActivity.decodeString(""))), ApiUrls.problemListUrl, true, new ProblemCallback(problemActivity));
                return;
            default:
                ConversationFragment conversationFragment = (ConversationFragment) obj;
                conversationFragment.pageIndex = 1;
                // Both paging markers, the page index and the cursor, are reset before the friend
                // list reloads.
                conversationFragment.conversationCursor = 0L;
                conversationFragment.loadFriendList();
                Intent intent = new Intent(DeviceInfoHelper.refreshAction);
                conversationFragment.getActivity().sendBroadcast(intent);
                return;
        }
    }

    @Override
    public final void onSwitchStateChange(boolean z) {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 6:
                WorldProfileActivity worldProfileActivity = (WorldProfileActivity) obj;
                if (z) {
                    Dialog dialog = worldProfileActivity.loadingDialog;
                    // A new dialog is built only when none exists or the last one is no longer
                    // showing, so a second one never stacks over a visible one.
                    if (dialog == null || !dialog.isShowing()) {
                        worldProfileActivity.loadingDialog = DialogHelper.showTwoButtonDialog(worldProfileActivity, worldProfileActivity.getResources().getString(2131820579), new ClickHandler2(worldProfileActivity, 5), new app.base2.ClickDispatcher(worldProfileActivity, 4));
                        return;
                    }
                    return;
                }
                ArrayList arrayList = new ArrayList();
                // The id goes into a one-element list because deleteFromBlackList takes a list of
                // user ids.
                arrayList.add(worldProfileActivity.profile.id);
                V2TIMManager.getFriendshipManager().deleteFromBlackList(arrayList, new ErrorLogCallback());
                return;
            default:
                FunctionSettingActivity functionSettingActivity = (FunctionSettingActivity) obj;
                // z is not used here; only a key is passed to saveSetting.
                functionSettingActivity.saveSetting(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(""))));
                return;
        }
    }

    @Override
    public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
        ((SimpleSubtitleDecoder) this.value).releaseOutputBuffer((SubtitleOutputBuffer) outputBuffer);
    }
}
