/*
 * Turns one click into one of 29 static actions, chosen by the integer action code fixed at
 * construction, applied to a target object whose type that code implies. onClick ignores the
 * clicked view and passes the stored pair to the dispatch switch, which casts the target to the
 * type that action expects; if the pair does not match, the click fails with a ClassCastException.
 * The actions dismiss dialogs, start activities, send broadcasts, flip stored preferences along
 * with their icons, post API requests, delete chat messages, and start audio or camera capture.
 * They keep no state of their own and act only through fields on the targets and through
 * PrefsHelper.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.contact.FriendProfileActivity;
import com.lantelor.lovespouse.common.im.photoview.PhotoViewActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ImageSaver;
import com.lantelor.lovespouse.common.utils.PermissionUtil;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.BaseResponseParser;
import com.lantelor.lovespouse.http.model.CommentCallback;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import com.lantelor.lovespouse.module.companion.DelAiActivity;
import com.lantelor.lovespouse.module.cp.EvaluationDetailActivity;
import com.lantelor.lovespouse.module.cp.PhotoGridAdapter;
import com.lantelor.lovespouse.module.cp.ShareEvaluationActivity;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.home.MusicalPage;
import com.lantelor.lovespouse.module.home.ScenarioMode;
import com.lantelor.lovespouse.module.home.VideoShockMode2;
import com.lantelor.lovespouse.module.login.InstructionsWvActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.login.RegisterActivity;
import com.lantelor.lovespouse.module.login.SetAnonymousActivity;
import com.lantelor.lovespouse.module.login.SetSexActivity;
import com.lantelor.lovespouse.module.mine.ChangePasswordActivity;
import com.lantelor.lovespouse.module.mine.DrRzActivity;
import com.lantelor.lovespouse.module.mine.DrRzImagePickListener;
import com.lantelor.lovespouse.module.mine.ImagePickResultHandler;
import com.lantelor.lovespouse.module.mine.ImageViewerActivity;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.mine.ScanActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import app.presenter.ApiCallback;
import app.presenter.ApiPresenter;
import app.presenter.ListPresenter;

import audio.AudioCapture;
import app.base.BaseChatLayout;
import app.base.MessageListenerBase;
import app.base.MessageRemoveCallback;
import app.base2.ApiUrls;
import app.chat.ChatMessageInfo;
import app.chat.holder.ImageMessageViewHolder;
import app.chat.listeners.BaseInputLayout;
import app.action.FriendApplicationAdapter;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.bridge.MusicalAudioListener;
import app.exercise.ui.ExerciseIntroFragment;
import app.score.SegmentedTabFragment;
import app.ui.callbacks.VariousInteractiveCallback;
import app.widget.GiftDialogFragment;

import util.Logger2;
import util.WindowUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Values 0 through 27 each select their own handler; every other int, negatives included,
     * reaches the default branch.
     */
    public final int action;
    /**
     * Kept as Object, so nothing checks its type until the click casts it; it must be an instance
     * of the type its action expects.
     */
    public final Object target;

    /**
     * Note the argument order: target comes first and action second, the reverse of the field
     * order.
     */
    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Routes the click to the handler for this listener's action; any unlisted action closes the image viewer.
    private static void resolveStaticFallback(int action, Object target) {
        switch (action) {
            case 0: act0((ChatActivity) target); return;
            case 1: act1((BaseChatLayout) target); return;
            case 2: act2((BaseInputLayout) target); return;
            case 3: act3((ChatMessageInfo) target); return;
            case 4: act4((V2TIMFriendApplication) target); return;
            case 5: act5((PhotoViewActivity) target); return;
            case 6: act6((DialogHelper.StringCallback) target); return;
            case 7: act7((GiftDialogFragment) target); return;
            case 8: act8((ExerciseIntroFragment) target); return;
            case 9: act9((StartKegelActivity) target); return;
            case 10: act10((SegmentedTabFragment) target); return;
            case 11: act11((AiDetailActivity) target); return;
            case 12: act12((DelAiActivity) target); return;
            case 13: act13((EvaluationDetailActivity) target); return;
            case 14: act14((PhotoGridAdapter) target); return;
            case 15: act15((HdFragment) target); return;
            case 16: act16((VariousInteractiveCallback) target); return;
            case 17: act17((ControlActivity) target); return;
            case 18: act18((MainFragment) target); return;
            case 19: act19((MusicalPage) target); return;
            case 20: act20((ScenarioMode) target); return;
            case 21: act21((VideoShockMode2) target); return;
            case 22: act22((InstructionsWvActivity) target); return;
            case 23: act23((RegisterActivity) target); return;
            case 24: act24((SetAnonymousActivity) target); return;
            case 25: act25((SetSexActivity) target); return;
            case 26: act26((ChangePasswordActivity) target); return;
            case 27: act27((DrRzActivity) target); return;
            // Because default catches every value outside 0–27, a listener built with any such
            // action must carry an ImageViewerActivity target.
            default: act28((ImageViewerActivity) target); return;
        }
    }

    @Override
    public final void onClick(View view) {
        // The view argument is never read, so one listener can be attached to several views and
        // behave the same for each.
        resolveStaticFallback(action, target);
    }

    /**
     * Closes the dialog first, so it is gone even if the request below is never sent.
     */
    private static void act0(ChatActivity chatContext) {
        chatContext.dialog.dismiss();
        String userId = chatContext.userInfo.id;
        JSONObject jsonObject = new JSONObject();
        try {
            // Integer.parseInt throws an unchecked NumberFormatException if the id is null or not
            // a decimal int; the catch below does not handle it.
            jsonObject.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), Integer.parseInt(userId));
        } catch (JSONException ex) {
            // The checked JSONException is rethrown unchecked, so a failure here ends the click
            // rather than sending a partial body.
            throw new RuntimeException(ex);
        }
        // The presenter is built for this one request, with the activity as its context.
        ListPresenter listPresenter = new ListPresenter(chatContext);
        listPresenter.fetchFollowers(jsonObject);
    }

    private static void act1(BaseChatLayout bc) {
        ArrayList<ChatMessageInfo> chosenMessages = bc.messageAdapter.getSelectedMessages();
        // A null or empty selection only shows a toast and returns before the presenter is
        // touched.
        if (null == chosenMessages || chosenMessages.isEmpty()) {
            ToastUtils.show(BaseChatLayout.decode12(BaseChatLayout.decode12(BaseChatLayout.decode12(""))));
            return;
        }
        MessageListenerBase presenter = bc.getPresenter();
        // If the presenter is not ready, the click only logs and returns, and the selection stays
        // as it was.
        if (!presenter.isReady() || chosenMessages.isEmpty()) {
            Logger2.log("", MessageListenerBase.decodeString(MessageListenerBase.decodeString(MessageListenerBase.decodeString(""))));
            return;
        }
        // Unwraps each selected item to its underlying SDK message, keeping the order of the
        // selection.
        ArrayList<V2TIMMessage> list = new ArrayList<>();
        for (int index = 0; index < chosenMessages.size(); index++) {
            ChatMessageInfo messageInfo = chosenMessages.get(index);
            list.add(messageInfo.message);
        }
        // Deletion runs asynchronously in the SDK; the callback gets both the presenter and the
        // selected items so it can act on them once the SDK reports back.
        V2TIMManager.getMessageManager().deleteMessages(list, new MessageRemoveCallback(presenter, chosenMessages));
    }

    private static void act2(BaseInputLayout target) {
        int type = BaseInputLayout.MODE_NONE;
        // Only resets the input layout's state; nothing else is changed.
        target.resetInputState();
    }

    /**
     * Sends a broadcast through the application context instead of starting an activity; which
     * action it uses depends on whether the current user sent the message.
     */
    private static void act3(ChatMessageInfo message) {
        int type = ImageMessageViewHolder.TYPE_IMAGE;
        // equals is called on sender, so a null sender throws; a null stored user id just compares
        // false and takes the other branch.
        boolean isSelf = message.sender.equals(PrefsHelper.getUserId());
        Intent intent;
        if (isSelf) {
            intent = new Intent(ImageMessageViewHolder.decodeString(ImageMessageViewHolder.decodeString(ImageMessageViewHolder.decodeString(""))));
            // Only the broadcast for the user's own message carries the file name extra.
            intent.putExtra(ImageMessageViewHolder.decodeString(ImageMessageViewHolder.decodeString(ImageMessageViewHolder.decodeString(""))), message.fileName);
        } else {
            intent = new Intent(ImageMessageViewHolder.decodeString(ImageMessageViewHolder.decodeString(ImageMessageViewHolder.decodeString(""))));
        }
        MyApplication.instance.sendBroadcast(intent);
    }

    private static void act4(V2TIMFriendApplication target) {
        int pos = FriendApplicationAdapter.DEFAULT_VIEW_TYPE;
        Intent intent = new Intent(MyApplication.instance, FriendProfileActivity.class);
        // The activity is started from the Application context, not from an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The friend application object itself is passed as the extra, so the profile screen
        // receives the whole request.
        intent.putExtra(FriendApplicationAdapter.decode(FriendApplicationAdapter.decode(FriendApplicationAdapter.decode(""))),
                target);
        MyApplication.instance.startActivity(intent);
    }

    private static void act5(PhotoViewActivity activity) {
        V2TIMImageElem.V2TIMImage imageData = PhotoViewActivity.pendingImage;
        try {
            // An empty photo view, with no drawable loaded yet, is skipped without saving anything
            // or showing a message.
            if (activity.photoView.getDrawable() != null) {
                Bitmap bitmap = activity.captureView(activity.photoView);
                new ImageSaver().saveBitmap(activity, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, 2131822089, Toast.LENGTH_SHORT).show();
        }
    }

    private static void act6(DialogHelper.StringCallback target) {
        // Hands the callback a fixed string and does nothing else.
        target.onResult(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
    }

    private static void act7(GiftDialogFragment fragment) {
        int type = GiftDialogFragment.initialTab;
        // Only closes the gift dialog.
        fragment.dismiss();
    }

    private static void act8(ExerciseIntroFragment fragment) {
        int type = ExerciseIntroFragment.NO_VALUE;
        // The preference defaults to true, so on a fresh install the first click reads true and
        // stores false.
        boolean ret = PrefsHelper.getBoolean(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(""))), true);
        ImageView soundSwitch = fragment.toggleButton;
        // The icon is set to match the state being stored: the first resource goes with false, the
        // second with true.
        if (ret) {
            soundSwitch.setImageResource(2131624416);
            PrefsHelper.saveBoolean(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(""))), false);
        } else {
            soundSwitch.setImageResource(2131624417);
            PrefsHelper.saveBoolean(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(""))), true);
        }
    }

    private static void act9(StartKegelActivity activity) {
        int type = StartKegelActivity.INITIAL_ZERO;
        // Same toggle as the sound switch on the intro screen, with the same default of true.
        if (PrefsHelper.getBoolean(StartKegelActivity.decodeString(StartKegelActivity.decodeString(StartKegelActivity.decodeString(""))), true)) {
            // SoundPool.autoPause pauses every active stream in the pool; only switching off
            // touches playback, and switching on changes just the icon and the preference.
            activity.soundPool.autoPause();
            activity.toggleButton.setImageResource(2131624416);
            PrefsHelper.saveBoolean(StartKegelActivity.decodeString(StartKegelActivity.decodeString(StartKegelActivity.decodeString(""))), false);
        } else {
            activity.toggleButton.setImageResource(2131624417);
            PrefsHelper.saveBoolean(StartKegelActivity.decodeString(StartKegelActivity.decodeString(StartKegelActivity.decodeString(""))), true);
        }
    }

    private static void act10(SegmentedTabFragment fragment) {
        int type = SegmentedTabFragment.TYPE_DEFAULT;
        // The fragment must be attached when clicked, because getActivity() returns null once it
        // is detached.
        fragment.getActivity().sendBroadcast(new Intent(SegmentedTabFragment.decodeText(SegmentedTabFragment.decodeText(SegmentedTabFragment.decodeText("")))));
    }

    private static void act11(AiDetailActivity activity) {
        // The bundle comes from WindowUtils.newBundle with the activity's dialog and then gets one
        // fixed string entry before the recharge screen is opened with it.
        Bundle bundle = WindowUtils.newBundle(activity.dialog);
        bundle.putString(AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString(""))), AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString(""))));
        Logger2.startWithBundle(activity, ToRechargeActivity.class, bundle);
    }

    private static void act12(DelAiActivity activity) {
        // The confirmation dialog is dismissed before the body is built, so it closes even if
        // building the body throws.
        activity.dialog.dismiss();

        JSONObject jsonObject = new JSONObject();

        try {
            // The body holds only the id of the item being deleted, taken from the activity's
            // current item.
            jsonObject.put(DelAiActivity.decodeString(DelAiActivity.decodeString(DelAiActivity.decodeString(""))), activity.aiBean.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        ApiPresenter presenter = activity.presenter;

        // 回调
        ApiCallback callback = new ApiCallback(presenter);

        // 执行请求
        BaseResponseParser model = presenter.model;
        String oprateText = BaseResponseParser.decodeString(BaseResponseParser.decodeString(BaseResponseParser.decodeString("")));
        HttpClient.post(oprateText, ApiUrls.DEL_AI_URL, true, jsonObject, new CommentCallback(model, callback));
    }

    private static void act13(EvaluationDetailActivity activity) {
        Bundle bundle = WindowUtils.newBundle(activity.dialog);
        // The whole evaluation object goes into the bundle as a Serializable, so the report screen
        // receives its data and not just an id.
        bundle.putSerializable(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(""))), activity.evaluation);
        Logger2.startWithBundle(activity, NewReportActivity.class, bundle);
    }

    private static void act14(PhotoGridAdapter target) {
        ShareEvaluationActivity activity = target.activity;
        // mode is set to 1 before the dialog is shown, so the activity already holds that value
        // while the dialog is up.
        activity.mode = 1;
        activity.showImageSourceDialog();
    }

    private static void act15(HdFragment target) {
        // Only dismisses this dialog field; the fragment's other state is left unchanged.
        target.dialog3.dismiss();
    }

    private static void act16(VariousInteractiveCallback target) {
        VariousInteractiveActivity activity = target.activity;
        // Built the same way as the recharge jump on the AI detail screen, but from the notice
        // dialog of the interactive activity that the callback holds.
        Bundle bundle = WindowUtils.newBundle(activity.noticeDialog);
        bundle.putString(VariousInteractiveCallback.decodeString(VariousInteractiveCallback.decodeString(VariousInteractiveCallback.decodeString(""))), VariousInteractiveCallback.decodeString(VariousInteractiveCallback.decodeString(VariousInteractiveCallback.decodeString(""))));
        Logger2.startWithBundle(activity, ToRechargeActivity.class, bundle);
    }

    private static void act17(ControlActivity target) {
        target.dialog.dismiss();
    }

    private static void act18(MainFragment mainFragment) {
        // The dialog is dismissed first, and then the scanner is started through the fragment,
        // which must be attached.
        mainFragment.dialog5.dismiss();
        Intent intent = new Intent(mainFragment.getContext(), ScanActivity.class);
        mainFragment.startActivity(intent);
    }

    /**
     * Toggles music mode. When it is active, a click with permission marks it inactive and sends a
     * stop command; when it is inactive, a click with permission makes sure a capture exists and
     * marks it active. Without permission, the click changes nothing in either state.
     */
    private static void act19(MusicalPage activity) {
        int DEFAULT_LEVEL = MusicalPage.DEFAULT_LEVEL;
        boolean hasPermission = PermissionUtil.checkPermissions(activity);
        if (activity.active) {
            if (hasPermission) {
                activity.active = false;
                activity.statusText.setText(2131821447);
                activity.musicIcon.setImageResource(2131624469);
                // The stop command goes out either as a BLE advertisement or as the two zero bytes
                // through sendBytes, depending on the application-wide flag.
                if (MyApplication.flagV) {
                    BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(MusicalPage.decodeString(MusicalPage.decodeString(MusicalPage.decodeString("")))));
                } else {
                    activity.sendBytes(new byte[]{0, 0});
                }
            }
            return;
        }
        if (hasPermission) {
            // A capture is created only when none exists; an existing capture object is kept as it
            // is, and only the flag and the views are updated.
            if (activity.audioCapture == null && PermissionUtil.checkPermissions(activity)) {
                AudioCapture audioCapture = new AudioCapture();
                activity.audioCapture = audioCapture;
                // The listener is attached before start so that it is in place when capture
                // begins.
                audioCapture.listener = new MusicalAudioListener(activity);
                audioCapture.captureRate = 60;
                audioCapture.start(0);
                activity.active = true;
                activity.statusText.setText(2131821448);
                activity.musicIcon.setImageResource(2131624218);
            }
            activity.active = true;
            activity.statusText.setText(2131821448);
            activity.musicIcon.setImageResource(2131624218);
        }
    }

    private static void act20(ScenarioMode target) {
        // The dialog closes even when no control screen exists; selectMode(0) runs only if the
        // static instance is set.
        target.dialog6.dismiss();
        ControlActivity controlActivity = ControlActivity.instance;
        if (controlActivity != null) {
            controlActivity.selectMode(0);
        }
    }

    private static void act21(VideoShockMode2 mode) {
        int zero = VideoShockMode2.INITIAL_STATE;
        mode.pickVideo();
    }

    private static void act22(InstructionsWvActivity activity) {
        int type = InstructionsWvActivity.DEFAULT_VALUE;
        activity.finish();
    }

    private static void act23(RegisterActivity registerActivity) {
        registerActivity.dialog.dismiss();
        registerActivity.finish();
        // System.exit(0) ends the whole process, so every other activity goes with it, not only
        // this one.
        System.exit(0);
    }

    private static void act24(SetAnonymousActivity activity) {
        // Dismissing only a dialog that exists and is showing avoids a null dereference;
        // jumpToMain runs in every case.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        activity.jumpToMain();
    }

    private static void act25(SetSexActivity activity) {
        SetSexActivity instance = SetSexActivity.currentInstance;
        // Opens the login screen on top of this one without finishing it.
        Logger2.start(activity, LoginActivity.class);
    }

    private static void act26(ChangePasswordActivity activity) {
        // The flag is flipped first, so the branch below applies the new state; for example,
        // starting from false, a click sets true and shows the password in plain text.
        activity.newVisible = !activity.newVisible;
        if (activity.newVisible) {
            activity.newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.toggleNew.setImageResource(2131624228);
        } else {
            activity.newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.toggleNew.setImageResource(2131624229);
        }
    }

    private static void act27(DrRzActivity activity) {
        activity.pickerDialog.dismiss();

        // A single permission is requested; the rationale text and request code 30 go to the
        // activity's checkPermissions, and the click stops here whenever it returns false.
        String cameraPermission = DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")));
        String[] permissions = new String[]{cameraPermission};

        if (!activity.checkPermissions(activity.getString(2131821485), permissions, 30)) {
            return;
        }

        // pickSource 0 takes a photo and crops it to a square (ratio 1:1, no margin, not
        // circular); any other value takes a plain photo. The handler tag, 0 or 1, matches the
        // branch taken.
        if (activity.pickSource == 0) {
            CropConfig cropConfig = new CropConfig();
            cropConfig.setCropRatio(1, 1);
            cropConfig.setCropRectMargin(0);
            cropConfig.setCircle(false);
            cropConfig.setCropStyle(1);
            ImagePicker.takePhotoAndCrop(activity, new ImagePickerPresenter(), cropConfig, new ImagePickResultHandler(activity, 0));
        } else {
            ImagePicker.takePhoto(activity, null, false, new DrRzImagePickListener(activity, 1));
        }
    }

    private static void act28(ImageViewerActivity activity) {
        int defaultValue = ImageViewerActivity.defaultValue;
        // Reached through the default branch for every action outside 0–27, and only closes the
        // viewer.
        activity.finish();
    }
}
