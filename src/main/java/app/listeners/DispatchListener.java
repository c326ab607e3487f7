/*
 * One callback object implements many listener interfaces and passes each call on to a fixed
 * target object. Each method casts the target to the type it expects. In methods that serve
 * several screens, kind picks the branch. Creators must pair each target with the matching kind: a
 * wrong pairing fails with a ClassCastException when the callback fires, not at construction. Most
 * callbacks read fields of the target or call its methods directly, and the object shares no state
 * beyond its two final fields.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import action.ContactActionListener;
import app.action.ContactItem;
import app.action.ExecutorHolder;
import app.adapter.ChatListAdapter;
import app.adapter.ContactAdapter;
import app.adapter.PlaybackAdapter;
import app.adapter.TopicAdapter;
import com.lantelor.lovespouse.common.im.chat.ChatLayout;
import app.base.DecodingChatListener;
import app.base.MessageListenerBase;
import app.base.ChatTarget;
import app.base.RevokeCallback;
import app.billing.BillingRequests;
import app.billing.PurchaseCallbacks;
import app.bridge.HistoryCallback;
import camera.CameraMachine;
import camera.PreviewState;
import app.capture.ui.AudioPlayer;
import app.chat.ChatMessageInfo;
import app.companion.ui.AiDetailClickListener;
import app.base2.ApiUrls;
import app.base2.DeviceInfoHelper;
import util.Logger2;
import util.WindowUtils;
import app.spouse.EmptyMessageListener;
import playback.PlaybackCallback;
import app.presenter.AiChatPresenter;
import app.presenter.AiDetailTextCallback;
import app.msg.callback.RemarkCallback;
import app.score.GiftListFragment;
import selection.OnSelectListener;
import app.spouse.MessageAdapter;

import com.flyco.dialog.listener.OnBtnClickL;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ConfigGroups;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.bean.SpecDetail;
import com.lantelor.lovespouse.common.bean.Sound;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.input.MediaPickCallback;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.common.im.contact.BlackListActivity;
import com.lantelor.lovespouse.common.im.contact.ContactListView;
import com.lantelor.lovespouse.common.im.contact.NewFriendActivity;
import com.lantelor.lovespouse.common.im.contact.SelectionActivity;
import com.lantelor.lovespouse.common.im.video.CameraActivity;
import com.lantelor.lovespouse.common.im.video.JCameraView;
import com.lantelor.lovespouse.common.im.video.VideoControl;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.DismissClickListener3;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.SimpleAction;
import com.lantelor.lovespouse.common.view.RatingBar;
import com.lantelor.lovespouse.http.model.StringResultHandler;
import com.lantelor.lovespouse.http.model.TextDecoder;
import com.lantelor.lovespouse.module.companion.AiCreateSysVoiceActivity;
import com.lantelor.lovespouse.module.companion.AiCreateZdyVoiceActivity;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import com.lantelor.lovespouse.module.cp.EvaluationDetailActivity;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatRecycleView;
import com.lantelor.lovespouse.module.home.HistoryActivity;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.ScenarioMode;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.login.RegisterActivity;
import com.lantelor.lovespouse.module.mine.CardRecordActivity;
import com.lantelor.lovespouse.module.mine.RechargeGoldActivity;
import com.lantelor.lovespouse.module.msg.ConversationFragment;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.lantelor.lovespouse.module.msg.FriendListActivity;
import com.lantelor.lovespouse.module.msg.SysMsgActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@link #kind} selects how {@link #target} is handled.
 */
public final class DispatchListener implements OnSelectListener, SynchronizationGuard.CriticalSection, MessageLayout.RevokeListener, EmptyMessageListener, ContactAdapter.OnContactClickListener, PlaybackCallback, VideoControl.CloseCallback, OnRefreshListener, PlaybackAdapter.OnPlayClickListener, AudioPlayer.ResultListener, TopicAdapter.OnTopicListener, RatingBar.ValueListener, OnBtnClickL, MessageAdapter.EmptyMessageListener, DialogHelper.StringCallback, SimpleAction, OnLoadMoreListener, com.android.billingclient.api.j_2, ChatListAdapter.Callback, SelectionActivity.ResultCallback, ContactListView.OnContactClickListener
{
    /**
     * Selects the branch in methods that switch on it; values handled here include 4, 6, 7, 11,
     * 12, 14, 15, 17, 22 and 24, and every other value falls to each switch's default.
     */
    public final int kind;
    /**
     * Receiver of every callback; its runtime type must match what the invoked method casts it to.
     */
    public final Object target;

    public DispatchListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSelect(int position)
    {
        // Kind 12 hands the position to the voice-creation screen, kind 14 handles model selection
        // on the AI detail screen, and any other kind treats the target as the conversation list.
        switch (this.kind)
        {
            case 12:
                AiCreateSysVoiceActivity.selectVoice((AiCreateSysVoiceActivity) this.target, position);
                return;
            case 14:
                AiDetailActivity aiDetailActivity = (AiDetailActivity) this.target;
                // A locked entry at a valid index opens the unlock dialog instead of selecting it.
                // An index at or past the list end fails this test and takes the selection path
                // below.
                if (aiDetailActivity.modelList.size() > position && ((Sound) aiDetailActivity.modelList.get(position)).getIsLock() == 1)
                {
                    UnlockResponse unlockResponse = aiDetailActivity.info;
                    AiDetailClickListener aiDetailClickListener = new AiDetailClickListener(aiDetailActivity, 1);
                    // The window gets zero padding, a width of -1 and a height of -2 (the layout
                    // match-parent and wrap-content values), and gravity 17, the centre value,
                    // before the views are looked up.
                    Dialog dialog = new Dialog(aiDetailActivity, 2131886381);
                    dialog.setContentView(2131493042);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams layoutParams = WindowUtils.applyPadding(window, 0, 0, 0, 0);
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    TextView textView = (TextView) DialogUtils.applyWindowAndFind(window, 17, layoutParams, dialog, 2131298150);
                    TextView textView2 = (TextView) dialog.findViewById(2131298157);
                    ((TextView) dialog.findViewById(2131298144)).setText(String.valueOf(unlockResponse.getUnlockCoin()));
                    // The first text view runs the detail screen's click listener in mode 1; the
                    // second only dismisses the dialog.
                    textView.setOnClickListener(aiDetailClickListener);
                    textView2.setOnClickListener(new DismissClickListener3(dialog, 7));
                    dialog.show();
                    // Stored on the activity so the screen keeps a reference to the open dialog.
                    aiDetailActivity.dialog = dialog;
                }
                else
                {
                    aiDetailActivity.streamHelper.sendRequest(AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString(""))));
                    // Tapping a different entry selects it; tapping the entry that is already
                    // selected clears the selection in the else branch.
                    if (aiDetailActivity.selectedIndex != position)
                    {
                        aiDetailActivity.selectedIndex = position;
                        aiDetailActivity.modelAdapter.selectedIndex = position;
                        // The request uses a one-based index, so position 0 sends 1; clearing the
                        // selection sends 0 with the flag set to true.
                        AiDetailActivity.sendRequest(position + 1, false);
                        String audio = ((Sound) aiDetailActivity.modelList.get(position)).getAudio();
                        // An entry with stored audio plays it directly and shows its text as a
                        // barrage. Otherwise, if a companion is loaded, the voice text is
                        // requested from the server with the companion id and the sound id.
                        if (!TextUtils.isEmpty(audio))
                        {
                            aiDetailActivity.loadAudio(audio);
                            aiDetailActivity.lastMessage = audio;
                            aiDetailActivity.addBarrage(((Sound) aiDetailActivity.modelList.get(position)).getAudioText());
                        }
                        else if (aiDetailActivity.companion != null)
                        {
                            aiDetailActivity.showProgress(AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString(""))));
                            AiChatPresenter aiChatPresenter = aiDetailActivity.presenter;
                            int companionId = aiDetailActivity.companion.getId();
                            int id = ((Sound) aiDetailActivity.modelList.get(position)).getId();
                            aiChatPresenter.getClass();
                            JSONObject jSONObject = new JSONObject();
                            // A JSONException is only printed, and the request is still sent with
                            // whatever keys were added.
                            try
                            {
                                jSONObject.put(AiChatPresenter.decodeString(AiChatPresenter.decodeString(AiChatPresenter.decodeString(""))), companionId);
                                jSONObject.put(AiChatPresenter.decodeString(AiChatPresenter.decodeString(AiChatPresenter.decodeString(""))), id);
                            }
                            catch (JSONException e1)
                            {
                                e1.printStackTrace();
                            }
                            AiDetailTextCallback callback = new AiDetailTextCallback(aiChatPresenter);
                            aiChatPresenter.chatModel.getClass();
                            // The response reaches the presenter through AiDetailTextCallback,
                            // wrapped in a StringResultHandler.
                            RequestHelper.postJsonRequest(TextDecoder.decodeText(TextDecoder.decodeText(TextDecoder.decodeText(""))), ApiUrls.voiceTextUrl, true, jSONObject, new StringResultHandler(callback));
                        }
                    }
                    else
                    {
                        // -1 marks no selection in both the activity and its adapter, so the two
                        // stay in step.
                        aiDetailActivity.selectedIndex = -1;
                        aiDetailActivity.modelAdapter.selectedIndex = -1;
                        aiDetailActivity.lastMessage = AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString("")));
                        AiDetailActivity.sendRequest(0, true);
                        // Stops the shared player so the deselected voice no longer plays.
                        AudioPlayer.instance.stop();
                    }
                    // Runs after both selecting and deselecting, so the list redraws its
                    // highlighted entry either way.
                    aiDetailActivity.modelAdapter.notifyDataSetHasChanged();
                    return;
                }
                return;
            default:
                ConversationFragment conversationFragment = (ConversationFragment) this.target;
                // Only a position inside the conversation list opens a chat; negative or
                // out-of-range positions open nothing.
                if (position >= 0)
                {
                    if (position < conversationFragment.conversations.size())
                    {
                        MessageDraft api = conversationFragment.conversations.get(position);
                        // The chat target comes from the draft: title becomes the id, description
                        // the name, and count joined with a decoded suffix the avatar URL.
                        ChatTarget chatTarget = new ChatTarget();
                        chatTarget.type = 1;
                        ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText("")));
                        chatTarget.id = api.title;
                        chatTarget.name = api.description;
                        chatTarget.avatarUrl = api.count + ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText("")));

                        // Two stored flags are set to false before the chat screen opens.
                        PrefsHelper.saveBoolean(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))), false);
                        PrefsHelper.saveBoolean(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))), false);

                        Intent intent = new Intent(conversationFragment.getActivity(), ChatActivity.class);
                        intent.putExtra(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))), chatTarget);
                        conversationFragment.startActivity(intent);
                    }
                }
                else
                {
                    int count = ConversationFragment.defaultCount;
                    conversationFragment.getClass();
                }
                return;
        }
    }

    @Override
    public final void onEmptyMessage(ChatMessageInfo chatMessageInfo)
    {
        // Forwards the message to the listener registered on the recycler view, which must be a
        // LiveHdChatLayout; with no listener the message is dropped.
        LiveHdChatRecycleView.MessageListener messageListener = ((LiveHdChatRecycleView) this.target).messageListener;
        if (messageListener != null)
        {
            ((LiveHdChatLayout) messageListener).addMessage(chatMessageInfo);
        }
    }

    @Override
    public final void c(com.android.billingclient.api.e_2 billingResult, List list)
    {
        RechargeGoldActivity rechargeGoldActivity = (RechargeGoldActivity) this.target;
        int defaultValue = RechargeGoldActivity.DEFAULT_VALUE;
        rechargeGoldActivity.getClass();
        Logger2.log(RechargeGoldActivity.decodeString(RechargeGoldActivity.decodeString(RechargeGoldActivity.decodeString(""))));
        // Purchases are consumed only when field a of the result is 0 and the list has entries.
        // Each entry overwrites goodsId with the first element of its a() list, so after the loop
        // goodsId holds the last entry's value.
        if (billingResult.a == 0)
        {
            Logger2.log(RechargeGoldActivity.decodeString(RechargeGoldActivity.decodeString(RechargeGoldActivity.decodeString(""))));
            if (list != null && list.size() > 0)
            {
                Logger2.log(RechargeGoldActivity.decodeString(RechargeGoldActivity.decodeString(RechargeGoldActivity.decodeString(""))));
                Iterator it = list.iterator();
                while (it.hasNext())
                {
                    com.android.billingclient.api.i_2 purchase = (com.android.billingclient.api.i_2) it.next();
                    rechargeGoldActivity.goodsId = (String) purchase.a().get(0);
                    rechargeGoldActivity.purchaseHelper.getClass();
                    // Each purchase is consumed through BillingRequests, together with the
                    // activity's purchase callback.
                    BillingRequests.consumePurchase(rechargeGoldActivity.purchaseCallback, purchase);
                }
            }
        }
    }

    @Override
    public final void onRevokeMessage(int position, ChatMessageInfo chatMessageInfo)
    {
        MessageLayout messageLayout = (MessageLayout) this.target;
        int defaultValue = MessageLayout.DEFAULT_VALUE;
        // The presenter is reached through the layout's message receiver, which must be a
        // DecodingChatListener.
        MessageListenerBase chatManager = ((DecodingChatListener) messageLayout.messageReceiver).owner.getPresenter();
        // When the chat manager is not ready, the revoke is only logged as a warning and never
        // sent.
        if (!chatManager.isReady())
        {
            Logger2.logWarning("", MessageListenerBase.decodeString(MessageListenerBase.decodeString(MessageListenerBase.decodeString(""))));
        }
        else
        {
            // RevokeCallback receives both the manager and the message, to handle the message
            // manager's reply.
            V2TIMManager.getMessageManager().revokeMessage(chatMessageInfo.message, new RevokeCallback(chatManager, chatMessageInfo));
        }
    }

    @Override
    public final void onBooleanResult(Boolean granted)
    {
        AiCreateZdyVoiceActivity activity = (AiCreateZdyVoiceActivity) this.target;
        AiCreateZdyVoiceActivity instance = AiCreateZdyVoiceActivity.instance;
        activity.getClass();
        // A grant moves the screen to state 3 and refreshes its views; a denial leaves the state
        // unchanged. A null argument would throw when unboxed.
        if (granted)
        {
            activity.state = 3;
            activity.updateViewState();
        }
    }

    @Override
    public final Object execute()
    {
        // Delegates to the static a of WorkInitializer, applied to the target, and returns its
        // result.
        return WorkInitializer.a((WorkInitializer) this.target);
    }

    @Override
    public final void onClose()
    {
        // Kind 4 hides the chat input, kind 7 finishes the camera activity, and any other kind
        // forwards the close to the camera view's own callback if one is set.
        switch (this.kind)
        {
            case 4:
                ChatLayout chatLayout = (ChatLayout) this.target;
                int defaultValue = ChatLayout.DEFAULT_VALUE;
                chatLayout.inputLayout.hideInput();
                return;
            case 7:
                CameraActivity cameraActivity = (CameraActivity) this.target;
                MediaPickCallback mediaPickCallback = CameraActivity.mediaCallback;
                cameraActivity.finish();
                return;
            default:
                PlaybackCallback callback = ((JCameraView) this.target).callback;
                if (callback != null)
                {
                    callback.onClose();
                }
                return;
        }
    }

    @Override
    public final void onStringResult(String text)
    {
        // Passes the entered text to the scenario screen's static volume saver.
        ScenarioMode.saveVolume((ScenarioMode) this.target, text);
    }

    @Override
    public final void onResult(Object obj)
    {
        FriendFragment friendFragment = (FriendFragment) this.target;
        int count = FriendFragment.DEFAULT_VALUE;
        friendFragment.getClass();
        // An empty result is replaced by a decoded default remark. The chosen text is set as the
        // remark on the friend whose id the presenter holds.
        Object string = TextUtils.isEmpty(obj.toString()) ? FriendFragment.decodeText(FriendFragment.decodeText(FriendFragment.decodeText(""))) : obj;
        String string2 = string.toString();
        V2TIMFriendInfo v2TIMFriendInfo = new V2TIMFriendInfo();
        v2TIMFriendInfo.setUserID(friendFragment.presenter.id);
        v2TIMFriendInfo.setFriendRemark(string2);
        // RemarkCallback receives the fragment and the remark for the friendship manager's reply.
        V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, new RemarkCallback(friendFragment, string2));
    }

    @Override
    public final void onItemClick2(int position, ContactItem contactItem)
    {
        // Kind 6 asks for confirmation on the blacklist screen; any other kind navigates from the
        // friend list.
        switch (this.kind)
        {
            case 6:
                BlackListActivity blackListActivity = (BlackListActivity) this.target;
                int defaultValue = BlackListActivity.ZERO;
                // The dialog is kept on the activity, and ContactActionListener carries the
                // clicked contact for the confirm action.
                blackListActivity.dialog = DialogHelper.createSimpleDialog(blackListActivity, blackListActivity.getString(2131822031), true, new ContactActionListener(blackListActivity, contactItem));
                return;
            default:
                FriendListActivity friendListActivity = (FriendListActivity) this.target;
                int count = FriendListActivity.DEFAULT_VALUE;
                friendListActivity.getClass();
                // Row 0 opens the new-friend screen instead of a chat. It starts from the
                // application context, which needs the new-task flag 268435456.
                if (position == 0)
                {
                    Intent intent = new Intent(MyApplication.instance, NewFriendActivity.class);
                    intent.addFlags(268435456);
                    MyApplication.instance.startActivity(intent);
                    return;
                }
                ChatTarget chatTarget = new ChatTarget();
                chatTarget.type = 1;
                chatTarget.id = contactItem.id;
                // The display name falls back from remark to nickname to id. For example, an empty
                // remark with nickname n gives n, and both empty gives the id.
                chatTarget.name = !TextUtils.isEmpty(contactItem.remark) ? contactItem.remark : !TextUtils.isEmpty(contactItem.nickname) ? contactItem.nickname : chatTarget.id;

                PrefsHelper.saveBoolean(FriendListActivity.decodeString(FriendListActivity.decodeString(FriendListActivity.decodeString(""))), false);

                Intent intent2 = new Intent(MyApplication.instance, ChatActivity.class);
                intent2.putExtra(FriendListActivity.decodeString(FriendListActivity.decodeString(FriendListActivity.decodeString(""))), chatTarget);
                friendListActivity.startActivity(intent2);
                return;
        }
    }

    @Override
    public final void execute2()
    {
        // Kind 22 refreshes the login submit button; any other kind refreshes the register
        // screen's buttons.
        switch (this.kind)
        {
            case 22:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int defaultCode = LoginActivity.DEFAULT_CODE;
                loginActivity.updateSubmitButton();
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                int noState = RegisterActivity.NO_STATE;
                registerActivity.updateButtonStates();
                return;
        }
    }

    public final void showCapturedImage(Bitmap bitmap, boolean scaleFit)
    {
        // The target must be a PreviewState whose machine's view is a JCameraView.
        CameraMachine cameraMachine = ((PreviewState) target).machine;
        JCameraView jCameraView = (JCameraView) cameraMachine.view;
        // With scaleFit the bitmap is stretched to fill the view; otherwise it is fitted inside
        // with its aspect ratio kept.
        if (scaleFit)
        {
            jCameraView.photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else
        {
            jCameraView.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The bitmap is kept on the view as well as displayed, and the capture controls are reset
        // and then switched to confirmation.
        jCameraView.photoBitmap = bitmap;
        jCameraView.photoView.setImageBitmap(bitmap);
        jCameraView.photoView.setVisibility(View.VISIBLE);
        jCameraView.captureLayout.reset();
        jCameraView.captureLayout.showConfirm();
        // The machine moves to its picture state only after the view shows the photo.
        cameraMachine.state = cameraMachine.pictureState;
        Logger2.log(PreviewState.decodeString(PreviewState.decodeString(PreviewState.decodeString(""))), PreviewState.decodeString(PreviewState.decodeString(PreviewState.decodeString(""))));
    }

    public final void onQueryResult(com.android.billingclient.api.e_2 billingResult, ArrayList arrayList)
    {
        PurchaseCallbacks purchaseCallbacks = (PurchaseCallbacks) this.target;
        int defaultValue = BillingRequests.DEFAULT_VALUE;
        // In both cases the list is passed to onProductDetailsResult when the callbacks object is
        // present. When a is not 0, fields a and b are also logged as an error.
        if (billingResult.a == 0)
        {
            if (purchaseCallbacks != null)
            {
                purchaseCallbacks.onProductDetailsResult(arrayList);
                return;
            }
            return;
        }
        else
        {
            if (purchaseCallbacks != null)
            {
                purchaseCallbacks.onProductDetailsResult(arrayList);
            }
            Log.e(BillingRequests.decode10(BillingRequests.decode10(BillingRequests.decode10(""))), BillingRequests.decode10(BillingRequests.decode10(BillingRequests.decode10(""))) + billingResult.a + BillingRequests.decode10(BillingRequests.decode10(BillingRequests.decode10(""))) + billingResult.b);
        }
    }

    @Override
    public final void onBtnClick()
    {
        VariousInteractiveActivity variousInteractiveActivity = (VariousInteractiveActivity) this.target;
        // The exit dialog is dismissed first because this activity is finished at the end of the
        // method.
        variousInteractiveActivity.exitDialog.dismiss();

        // Sends a message built from decoded constants, a stored preference string with a decoded
        // default, and a device text value.
        VariousInteractiveActivity.sendMessage(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(""))), PrefsHelper.getString(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(""))), VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString("")))), DeviceInfoHelper.textString20, VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(""))));

        Intent intent = new Intent(variousInteractiveActivity, MainActivity.class);
        // setFlags replaces any existing flags with the new-task flag before the main screen
        // starts; this screen then finishes.
        intent.setFlags(268435456);
        variousInteractiveActivity.startActivity(intent);
        variousInteractiveActivity.finish();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout)
    {
        // Both branches advance their page counter before requesting, so the next page is fetched;
        // the system-message branch also ends the load-more animation first.
        switch (this.kind)
        {
            case 24:
                CardRecordActivity cardRecordActivity = (CardRecordActivity) this.target;
                cardRecordActivity.page++;
                cardRecordActivity.loadRecords();
                return;
            default:
                SysMsgActivity sysMsgActivity = (SysMsgActivity) this.target;
                int initialValue = SysMsgActivity.INITIAL_VALUE;
                sysMsgActivity.getClass();
                refreshLayout.finishLoadMore();
                sysMsgActivity.pageNumber++;
                sysMsgActivity.requestMessages();
                return;
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout)
    {
        // Kind 11 rebuilds the gift list from stored config, kind 15 reloads the evaluation
        // detail, kind 17 runs a background task for the fragment, and any other kind refetches
        // history.
        switch (this.kind)
        {
            case 11:
                GiftListFragment giftListFragment = (GiftListFragment) this.target;
                giftListFragment.items.clear();
                ConfigGroups configGroups = PrefsHelper.getObject(ConfigGroups.class);
                // A missing config or a missing sections list is treated as an empty list, which
                // shows the empty view.
                if (configGroups == null)
                {
                    configGroups = new ConfigGroups();
                    configGroups.sections = new ArrayList();
                }
                else if (configGroups.sections == null)
                {
                    configGroups.sections = new ArrayList();
                }
                List list = configGroups.sections;
                if (list.isEmpty())
                {
                    giftListFragment.emptyView.setVisibility(View.VISIBLE);
                }
                else
                {
                    String textsString = GiftListFragment.decodeText(GiftListFragment.decodeText(GiftListFragment.decodeText("")));
                    // Only the first section map is read. Each key becomes the time of one
                    // SpecDetail, and its list value becomes that detail's data.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) list.get(0)).entrySet())
                    {
                        SpecDetail specDetail = new SpecDetail();
                        specDetail.setTime((String) entry.getKey());
                        specDetail.setSpecificData((List) entry.getValue());
                        // The level is character 9 of the last key in the first map of the value
                        // list, so a key "abcdefghiJ" gives "J". An empty map keeps the level from
                        // the previous entry, and a key shorter than 10 characters throws.
                        Iterator it = ((Map) ((List) entry.getValue()).get(0)).keySet().iterator();
                        while (it.hasNext())
                        {
                            textsString = ((String) it.next()).substring(9, 10);
                        }
                        specDetail.setLevel(textsString);
                        giftListFragment.items.add(specDetail);
                    }
                    giftListFragment.emptyView.setVisibility(View.GONE);
                }
                // The refresh ends and the adapter redraws whether the list came out empty or
                // filled.
                giftListFragment.refreshLayout.finishRefresh();
                giftListFragment.adapter.notifyDataSetChanged();
                return;
            case 15:
                EvaluationDetailActivity evaluationDetailActivity = (EvaluationDetailActivity) this.target;
                int defaultValue = EvaluationDetailActivity.DEFAULT_VALUE;
                evaluationDetailActivity.loadDetail();
                return;
            case 17:
                HdFragment hdFragment = (HdFragment) this.target;
                int defaultFlags = HdFragment.DEFAULT_FLAGS;
                hdFragment.getClass();
                ExecutorHolder executorHolder = ExecutorHolder.instance;
                androidx.activity.TaskRunnable task = new androidx.activity.TaskRunnable(hdFragment, 18);
                // The shared executor is created on first use as a cached thread pool; the plain
                // thread is used only if it is still null afterwards.
                if (executorHolder.executor == null)
                {
                    executorHolder.executor = Executors.newCachedThreadPool();
                }
                Executor executor = executorHolder.executor;
                if (executor != null)
                {
                    executor.execute(task);
                    return;
                }
                else
                {
                    new Thread(task).start();
                    return;
                }
            default:
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                // Old records are cleared before the request is posted; HistoryCallback receives
                // the response.
                historyActivity.records.clear();
                String path = HistoryActivity.decodeString(HistoryActivity.decodeString(HistoryActivity.decodeString("")));
                RequestHelper.postRequest(HistoryActivity.decodeString(HistoryActivity.decodeString(HistoryActivity.decodeString(""))), path, true, new HistoryCallback(historyActivity));
                return;
        }
    }
}
