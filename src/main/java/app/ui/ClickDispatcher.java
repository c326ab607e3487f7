/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance pairs
 * an integer action code with a target object, and onClick casts the target to the type that
 * action's branch expects and then acts on it. Typical branches dismiss a dialog and open another
 * screen, send an IM or HTTP request, toggle view state, or compare the cached user's coin balance
 * with a price before buying. The caller must pass a target whose type matches the action code, or
 * the cast in that branch fails with ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.im.contact.WorldProfileActivity;
import com.lantelor.lovespouse.common.im.photoview.PhotoViewActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.kgl.exercise.IntroductoryGuideActivity;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import com.lantelor.lovespouse.module.companion.AiMainActivity;
import com.lantelor.lovespouse.module.cp.EvaluationDetailActivity;
import com.lantelor.lovespouse.module.cp.HomeEvaluationFragment;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.SoundInteractionFragment;
import com.lantelor.lovespouse.module.home.ExploreMode;
import com.lantelor.lovespouse.module.home.ExploreModeActivity;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.home.VideoShockMode;
import com.lantelor.lovespouse.module.home.VideoShockMode2;
import com.lantelor.lovespouse.module.login.BindEmailActivity;
import com.lantelor.lovespouse.module.login.ForgetPwdActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.mine.CardRecordActivity;
import com.lantelor.lovespouse.module.mine.ChangePasswordActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.mine.ProblemActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;
import com.lantelor.lovespouse.module.mine.SwitchClickListener;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.lantelor.lovespouse.module.plot.VideoDetailStateListener;
import com.lantelor.lovespouse.module.plot.VideoListActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;

import app.presenter.ListPresenter;
import app.base.BaseChatLayout;
import app.base.MessageListenerBase;
import app.chat.ChatMessageInfo;
import app.chat.listeners.BaseInputLayout;
import util.Logger2;
import util.WindowUtils;
import app.exercise.ui.ExerciseIntroFragment;
import app.listener.PlotListCallback;
import app.mine.callbacks.CardRecordCallback;
import app.adapter.AdapterClickListener;
import listener.ChatDialogListener;
import com.lantelor.lovespouse.module.cp.ItemClickListener;
import app.action.WorldProfileCallback;
import app.bridge.QrCodeDialogTask;
import app.base2.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 to 28 have explicit cases, and every other value, negative ones
     * included, runs the default branch.
     */
    public final int action;
    /**
     * Untyped on purpose so one class can serve all branches. Its real type depends on action, for
     * example a TextView for 6 or a SettingActivity for 25.
     */
    public final Object target;

    /**
     * Argument order is target first, then action, which is the reverse of the field order.
     * Callers elsewhere build it as new ClickDispatcher(screen, code).
     */
    public ClickDispatcher(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // Both fields are final, so the same instance always takes the same branch on every click.
        int index = this.action;
        Object obj = this.target;

        switch (index) {
            case 0: {
                // The target here is the listener object, not the activity, and the activity is
                // reached through its field. Cases 12 and 27 unwrap the same way.
                ChatActivity activity = ((ChatDialogListener) obj).activity;
                // The bundle is built from the activity's current dialog before the recharge
                // screen is opened, and a decoded key and value are added to it.
                Bundle bundle = WindowUtils.newBundle(activity.dialog);

                String key = ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString("")));
                bundle.putString(key, ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))));


                Logger2.startActivityWithBundle(activity, ToRechargeActivity.class, bundle);
                break;
            }

            case 1: {
                // The click is ignored when the layout has no message adapter yet.
                BaseChatLayout layout = (BaseChatLayout) obj;
                com.lantelor.lovespouse.common.im.chat.layout.message.ChatMessageLayout messageLayout = layout.messageAdapter;
                if (messageLayout == null) {
                    break;
                }

                ArrayList<ChatMessageInfo> messages = messageLayout.getMessageList();
                // An empty conversation only shows a string-resource toast and goes no further.
                if (messages == null || messages.isEmpty()) {
                    ToastUtils.showShortToast(layout.getContext().getString(2131820939));
                    break;
                }

                // hit starts true and stays true only if the scan below finds a message in state
                // 3.
                boolean hit = true;
                if (layout.getPresenter().isReady()) {
                    if (!messages.isEmpty()) {
                        int i = 0;
                        // Scans messages in order and stops at the first one in state 3. For
                        // example, with statuses [2, 3, 2] the loop breaks at index 1 with hit
                        // still true. With [2, 2], i reaches 2, hit becomes false and no toast is
                        // shown.
                        while (true) {
                            if (i >= messages.size()) {
                                hit = false;
                            } else {
                                ChatMessageInfo msg = messages.get(i);
                                // 3: message failed to send
                                if (msg.message.getStatus() == 3) {
                                    break;
                                }
                                ++i;
                                continue;
                            }
                            break;
                        }


                        if (hit) {
                            ToastUtils.showShortToast(layout.getContext().getString(2131820938));
                            break;
                        }

                    } else {
                        String text;
                        text = MessageListenerBase.decodeString("");
                        text = MessageListenerBase.decodeString(text);
                        text = MessageListenerBase.decodeString(text);
                        Logger2.log("", text);
                    }
                } else {
                    String text = MessageListenerBase.decodeString("");
                    text = MessageListenerBase.decodeString(text);
                    text = MessageListenerBase.decodeString(text);
                    Logger2.log("", text);
                }
                break;
            }
            case 2: {
                InputLayout layout = (InputLayout) obj;
                // The dialog is dismissed before the email-binding screen opens, so the dialog
                // does not remain on the screen being left. Case 13 follows the same order from a
                // fragment.
                layout.dialog.dismiss();
                Logger2.startActivity(layout.activity, BindEmailActivity.class);
                break;
            }
            case 3: {
                BaseInputLayout layout = (BaseInputLayout) obj;
                int state = BaseInputLayout.MODE_NONE;
                // Switches the input layout into its recording UI and changes no other state here.
                layout.showRecordingUi();
                break;
            }
            case 4: {
                // Closes the loading dialog and then asks the IM message manager to delete the
                // one-to-one chat history with the profile's user id. WorldProfileCallback
                // receives the SDK's success or error.
                WorldProfileActivity activity = (WorldProfileActivity) obj;
                activity.loadingDialog.dismiss();
                String userId = activity.profile.id;
                WorldProfileCallback callback = new WorldProfileCallback(activity);
                V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
                messageManager.clearC2CHistoryMessage(userId, callback);
                break;
            }
            case 5: {
                PhotoViewActivity activity = (PhotoViewActivity) obj;
                V2TIMImageElem.V2TIMImage image = PhotoViewActivity.pendingImage;
                // Tapping the photo view simply closes the screen.
                activity.finish();
                break;
            }
            case 6: {
                // Decrements the number shown in the TextView but never goes below 1. "5" becomes
                // "4", and both "1" and "0" become "1". The text is trimmed first so surrounding
                // spaces still parse, but non-numeric text makes Integer.parseInt throw
                // NumberFormatException out of onClick.
                TextView textView = (TextView) obj;
                String text = textView.getText().toString().trim();
                int count = Integer.parseInt(text);
                int newCount = count > 1 ? count - 1 : 1;
                String newText = String.valueOf(newCount);
                textView.setText(newText);
                break;
            }
            case 7: {
                ExerciseIntroFragment fragment = (ExerciseIntroFragment) obj;
                int state = ExerciseIntroFragment.NO_VALUE;
                fragment.getClass();
                // The guide is started from the fragment's host activity through the fragment's
                // own startActivity.
                fragment.startActivity(new Intent(fragment.getActivity(), IntroductoryGuideActivity.class));
                break;
            }
            case 8: {
                StartKegelActivity activity = (StartKegelActivity) obj;
                int state = StartKegelActivity.INITIAL_ZERO;
                activity.getClass();
                Intent intent = new Intent(StartKegelActivity.decodeString(StartKegelActivity.decodeString(StartKegelActivity.decodeString(""))));
                // The broadcast with a decoded action string is sent before finish, so receivers
                // are notified even though the screen then closes.
                activity.sendBroadcast(intent);
                activity.finish();
                break;
            }
            case 9: {
                AiDetailActivity activity = (AiDetailActivity) obj;
                // Same recharge hand-off as case 0, but the target is the activity itself and the
                // decode helper comes from AiDetailActivity.
                Bundle bundle = WindowUtils.newBundle(activity.dialog);

                String key = AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString("")));
                String value = AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString("")));
                bundle.putString(key, value);

                Logger2.startActivityWithBundle(activity, ToRechargeActivity.class, bundle);
                break;
            }
            case 10:
            {
                AiMainActivity activity = (AiMainActivity) obj;
                int type = AiMainActivity.defaultType;
                // Shows a loading dialog with a string-resource message and keeps it in
                // activity.dialog, replacing any reference held there.
                activity.dialog = DialogHelper.showLoadingDialog(activity, activity.getString(2131821248));
                break;
            }
            case 11: {
                EvaluationDetailActivity activity = (EvaluationDetailActivity) obj;
                // The menu dialog closes first. Then a confirmation dialog opens whose listener
                // carries the evaluation id and action 11, so the id is known when the user
                // confirms.
                activity.menuDialog.dismiss();
                int id = activity.evaluation.getId();
                AdapterClickListener listener = new AdapterClickListener(id, 11, activity);
                activity.dialog = DialogHelper.createSimpleDialog(activity, activity.getString(2131820800), false, listener);
                break;
            }
            case 12: {
                HomeEvaluationFragment fragment = ((ItemClickListener) obj).fragment;
                Bundle bundle = WindowUtils.newBundle(fragment.dialog2);

                String key = ItemClickListener.decode(ItemClickListener.decode(ItemClickListener.decode("")));
                // The selected item is passed as a Serializable extra, so its class must be
                // Serializable for the report screen to receive it.
                bundle.putSerializable(key, fragment.currentItem);

                Logger2.startActivityWithBundle(fragment.getActivity(), NewReportActivity.class, bundle);
                break;
            }
            case 13: {
                HdFragment fragment = (HdFragment) obj;
                fragment.dialog3.dismiss();
                Logger2.startActivity(fragment.getActivity(), BindEmailActivity.class);
                break;
            }
            case 14:
                // The whole behavior lives in a static helper on the fragment, which receives the
                // fragment as its argument.
                SoundInteractionFragment.clickView((SoundInteractionFragment) obj);
                break;
            case 15: {
                ExploreMode mode = (ExploreMode) obj;
                mode.dialog4.dismiss();
                JsonCacheHelper.getInstance(mode.getActivity()).getClass();
                // The cached user profile is read back as a UserProfile3 through the JSON cache
                // helper obtained on the line above.
                UserProfile3 userInfo = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
                // A purchase goes ahead only when the balance covers the price. With 50 coins and
                // a price of 30, loadProfile runs. With 20 coins, a two-string dialog opens
                // instead, handled by ClickHandler2 with action 17 and stored back in dialog4.
                if (userInfo.getGoldCoin() >= mode.headerInfo.getBetaPrice()) {
                    mode.requestHelper.loadProfile();
                } else {
                    ClickHandler2 listener = new ClickHandler2(mode, 17);
                    mode.dialog4 = DialogHelper.createSimpleMessageDialog(mode.getActivity(), mode.getString(2131822191), mode.getString(2131822192), listener);
                }
                break;
            }
            case 16: {
                ExploreModeActivity activity = (ExploreModeActivity) obj;
                Bundle bundle = WindowUtils.newBundle(activity.dialog);

                String key = ExploreModeActivity.decodeString(ExploreModeActivity.decodeString(ExploreModeActivity.decodeString("")));

                String value = ExploreModeActivity.decodeString(ExploreModeActivity.decodeString(ExploreModeActivity.decodeString("")));
                bundle.putString(key, value);


                Logger2.startActivityWithBundle(activity, ToRechargeActivity.class, bundle);
                break;
            }
            case 17: {
                QrCodeDialogTask task = (QrCodeDialogTask) obj;
                MainFragment fragment = task.fragment;
                // The dialog always closes, but the tracking event is posted only while
                // PrefsHelper.getFlag() returns false.
                fragment.dialog5.dismiss();
                boolean flag = PrefsHelper.getFlag();
                if (!flag) {
                    String text = QrCodeDialogTask.decode233("");
                    text = QrCodeDialogTask.decode233(text);
                    text = QrCodeDialogTask.decode233(text);
                    fragment.eventTracker.postAction(text);
                }
                break;
            }
            case 18: {
                VideoShockMode mode = (VideoShockMode) obj;
                int orientation = VideoShockMode.ORIENTATION_NONE;
                // Both video modes start a video pick on their own object. Cases 18 and 19 differ
                // only in the target type.
                mode.pickVideo();
                break;
            }
            case 19: {

                VideoShockMode2 mode = (VideoShockMode2) obj;
                int zero = VideoShockMode2.INITIAL_STATE;
                mode.pickVideo();
                break;
            }
            case 20: {
                ForgetPwdActivity activity = (ForgetPwdActivity) obj;
                activity.dialog.dismiss();
                activity.finish();
                // System.exit ends the whole process right after the screen finishes, so the break
                // below is never reached.
                System.exit(0);
                break;
            }
            case 21: {
                CardRecordActivity activity = (CardRecordActivity) obj;
                activity.dialog.dismiss();

                // The request body holds one decoded key mapped to the selected record's id.
                JSONObject params = new JSONObject();
                try {
                    params.put(CardRecordActivity.decodeString(CardRecordActivity.decodeString(CardRecordActivity.decodeString(""))), activity.selectedRecord.getRecordId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                CardRecordCallback callback = new CardRecordCallback(activity);
                // The decoded string is the first argument, the endpoint is ApiUrls.CARD_RECORD
                // and the flag is true. CardRecordCallback handles the response on the activity.
                RequestHelper.postJsonRequest(CardRecordActivity.decodeString(CardRecordActivity.decodeString(CardRecordActivity.decodeString(""))), ApiUrls.CARD_RECORD, true, params, callback);
                break;
            }
            case 22: {
                ChangePasswordActivity activity = (ChangePasswordActivity) obj;
                // XOR with true flips the flag, so each click alternates between the two states.
                activity.oldVisible = true ^ activity.oldVisible;

                // When visible, HideReturnsTransformationMethod shows the password as plain text
                // and the toggle icon changes. Otherwise PasswordTransformationMethod masks it
                // again.
                if (activity.oldVisible) {
                    activity.oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    activity.toggleOld.setImageResource(2131624228);
                } else {
                    activity.oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.toggleOld.setImageResource(2131624229);
                }
                break;
            }
            case 23: {
                InformationEditingActivity activity = (InformationEditingActivity) obj;
                activity.dialog.dismiss();

                int sdkInt = Build.VERSION.SDK_INT;
                // From API level 33 the picker is launched as an intent with a decoded action and
                // MIME type, and no runtime permission check happens here. The result comes back
                // under request code 10003.
                if (sdkInt >= 33) {
                    String action = InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString("")));
                    Intent intent = new Intent(action);
                    // Media types 3 and 4 take the first decoded type. Any other type takes a
                    // second decoded type plus a decoded integer extra set to 8.
                    if ((activity.mediaType == 3) || (activity.mediaType == 4)) {
                        String type = InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString("")));
                        intent.setType(type);
                    } else {
                        String type = InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString("")));
                        intent.setType(type);
                        intent.putExtra(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(""))), 8);
                    }
                    activity.startActivityForResult(intent, 10003);
                } else if (activity.checkPermissions(activity.getString(2131821485), new String[]{ InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(""))),  InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(""))) }, 40)) {
                    if ((activity.mediaType == 3) || (activity.mediaType == 4)) {
                        activity.pickVideo();
                    } else {
                        activity.pickGridImages();
                    }
                }
                break;
            }
            case 24: {
                ProblemActivity activity = (ProblemActivity) obj;
                int pageStart = ProblemActivity.PAGE_START;
                activity.getClass();
                Logger2.startActivity(activity, UserFeedbackActivity.class);
                break;
            }
            case 25: {
                SettingActivity activity = (SettingActivity) obj;
                activity.dialog.dismiss();
                // This branch resets cached session state: pending messages, a saved string keyed
                // by a decoded prefix plus the saved id, every entry in the JSON cache
                // preferences, and the bind info.
                MyApplication.pendingMessages = null;

                String key = SettingActivity.decodeString(SettingActivity.decodeString(SettingActivity.decodeString("")));
                PrefsHelper.saveString(key + PrefsHelper.getSavedId(), SettingActivity.decodeString(SettingActivity.decodeString(SettingActivity.decodeString(""))));


                JsonCacheHelper helper = JsonCacheHelper.getInstance(activity);
                helper.getClass();
                // commit writes synchronously, so the cleared preferences are on disk before the
                // login screen starts.
                JsonCacheHelper.preferences.edit().clear().commit();

                MyApplication.bindInfo = null;

                // LoginActivity is started before the main screen and this screen finish, so the
                // app keeps a screen in front while the old ones close.
                Logger2.startActivity(activity, LoginActivity.class);
                Activity mainActivity = MainActivity.instance;
                // MainActivity.instance may be null when the main screen is not alive, so it is
                // finished only if present.
                if (mainActivity != null) {
                    mainActivity.finish();
                }
                activity.finish();
                break;
            }
            case 26: {
                FriendFragment fragment = (FriendFragment) obj;
                fragment.loadingDialog.dismiss();

                fragment.keyword = fragment.keyword;
                JSONObject params = new JSONObject();
                try {
                    String key = FriendFragment.decodeText(FriendFragment.decodeText(FriendFragment.decodeText("")));
                    // The search keyword must be an integer string. A JSONException is rethrown
                    // unchecked, and a non-numeric keyword makes parseInt throw
                    // NumberFormatException.
                    params.put(key, Integer.parseInt(fragment.keyword));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // A new presenter is made for each click and asked to fetch followers using these
                // params.
                ListPresenter presenter = new ListPresenter(fragment);
                presenter.fetchFollowers(params);
                break;
            }
            case 27: {
                PlotListActivity activity = ((PlotListCallback) obj).activity;
                // Same recharge hand-off as case 0, reached through the PlotListCallback listener
                // and using its loading dialog.
                Bundle bundle = WindowUtils.newBundle(activity.loadingDialog);

                String key = PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor("")));
                String value = PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor("")));
                bundle.putString(key, value);


                Logger2.startActivityWithBundle(activity, ToRechargeActivity.class, bundle);
                break;
            }
            case 28:
                // Replaying is done by a static helper that receives the listener as its argument.
                VideoDetailStateListener.replayVideo((VideoDetailStateListener) obj);
                break;

            default: {
                // The default branch handles action 29 and any other value not listed above, so
                // the target must be a VideoListActivity.
                VideoListActivity activity = (VideoListActivity) obj;
                activity.loadingDialog.dismiss();
                JsonCacheHelper.getInstance(activity).getClass();
                UserProfile3 userInfo = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
                // Same balance check as case 15, but against the selected video's shell price. For
                // example, 10 coins and a price of 10 pass, because the comparison is
                // greater-or-equal.
                if (userInfo.getGoldCoin() >= activity.selectedVideo.getShell()) {
                    JSONObject params = new JSONObject();
                    try {
                        String key = VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString("")));
                        params.put(key, activity.selectedVideo.getId());

                        // The request is sent inside the try, so a JSONException while building
                        // params skips the call.
                        activity.listPresenter.bindAccount(params);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                }

                // When coins are short, the two-string dialog replaces loadingDialog and is
                // handled by SwitchClickListener with code 9.
                activity.loadingDialog = DialogHelper.createSimpleMessageDialog(activity, activity.getString(2131822191), activity.getString(2131822192), new SwitchClickListener(activity, 9));
                break;
            }
        }
    }

}
