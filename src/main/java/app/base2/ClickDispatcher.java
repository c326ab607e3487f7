/*
 * One View.OnClickListener that serves many screens. The constructor stores a target object and an
 * integer type, and onClick switches on that type, casts the target to the class the case expects
 * and runs that screen's click action. Each case returns at once, and any type outside 0 to 28
 * falls to the default branch, which treats the target as a WebViewActivityClient. A type paired
 * with a target of the wrong class throws ClassCastException on the first click. The actions
 * dismiss a dialog held in a field, open an activity with a Bundle or Intent extras, start a
 * network request, or rebuild a list adapter.
 */
package app.base2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.adapter.AdapterClickListener;
import app.adapter.NestedListAdapter;
import app.bridge.DeviceStatusListener;
import app.bridge.LayoutSyncListener;
import app.bridge.TimeModeFragment;
import app.chat.ImageUtils;
import app.chat.listeners.BaseInputLayout;
import app.mine.callbacks.AccountSecurityCallback;
import app.mine.callbacks.ReportImageAdapter;
import app.permission.PermissionManager;
import app.permission.PermissionRequest;
import app.presenter.AiChatPresenter;
import app.presenter.AiDetailCallback2;
import app.ui.ClickHandler;
import util.Logger2;
import util.WindowUtils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.im.contact.WorldProfileActivity;
import com.lantelor.lovespouse.common.im.photoview.PhotoViewActivity;
import com.lantelor.lovespouse.common.im.photoview.ImageDownloadCallback;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.SimpleResultCallback;
import com.lantelor.lovespouse.http.model.TextDecoder;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import com.lantelor.lovespouse.module.companion.AiFreeCreateActivity;
import com.lantelor.lovespouse.module.companion.AiMainActivity;
import com.lantelor.lovespouse.module.cp.HomeEvaluationFragment;
import com.lantelor.lovespouse.module.cp.ItemClickListener;
import com.lantelor.lovespouse.module.hd.NewcomersFragment;
import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;
import com.lantelor.lovespouse.module.hd.VideoCallActivity;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.home.VideoInteractiveMode;
import com.lantelor.lovespouse.module.home.VideoShockMode;
import com.lantelor.lovespouse.module.login.ForgetPwdActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.login.RegisterActivity;
import com.lantelor.lovespouse.module.mine.AccountAndSecurityActivity;
import com.lantelor.lovespouse.module.mine.ChangePasswordActivity;
import com.lantelor.lovespouse.module.mine.DrRzActivity;
import com.lantelor.lovespouse.module.mine.DrRzActivity.PhotoGridAdapter;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.mine.PlayVideoActivity;
import com.lantelor.lovespouse.module.mine.ScanActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackPhotoAdapter;
import com.lantelor.lovespouse.module.mine.WebViewActivity;
import com.lantelor.lovespouse.module.mine.WebViewActivityClient;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Object the chosen case casts and acts on; the class it must be is set by type.
     */
    public final Object target;
    /**
     * Selects the case in onClick; fixed at construction, so one instance always performs the same
     * action.
     */
    public final int type;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object target2 = this.target;
        // Each case reads the owner's fields directly, so those fields (dialogs, adapters, views)
        // must already be set when the click arrives.
        switch (i) {
            case 0:
                ((BaseActivity) target2).finish();
                return;
            case 1:
                // Dismisses the permission dialog, registers a fresh PermissionRequest with the
                // PermissionManager singleton, then opens the system app-details settings screen
                // for this package. startActivityForResult passes the request's requestCode, so
                // the result can be matched to it.
                PermissionResultCallback permissionResultCallback = (PermissionResultCallback) target2;
                permissionResultCallback.owner.dialog.dismiss();
                PermissionRequest permissionRequest = new PermissionRequest();
                PermissionManager instance = PermissionManager.getInstance();
                instance.getClass();
                Activity activity = permissionRequest.activity;
                // The activity is bound only when the request carries one; otherwise getActivity()
                // below returns whatever activity the manager already holds.
                if (activity != null) {
                    instance.bindActivity(activity);
                }
                instance.request = permissionRequest;
                int i2 = permissionRequest.requestCode;
                Activity activity2 = instance.getActivity();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + activity2.getPackageName()));
                // 0x40000000 is Intent.FLAG_ACTIVITY_NO_HISTORY, so the settings screen is not
                // kept on the back stack after the user leaves it.
                intent.addFlags(1073741824);
                // 0x00800000 is Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, which keeps the
                // settings screen out of the recent-apps list.
                intent.addFlags(8388608);
                activity2.startActivityForResult(intent, i2);
                return;
            case 2:
                ((InputLayout) target2).dialog.dismiss();
                return;
            case 3:
                BaseInputLayout baseInputLayout = (BaseInputLayout) target2;
                // The preference read defaults to false, so a missing key counts as false. When it
                // is true, call permission is requested through ChatActivity's static instance,
                // and only if that instance exists. When it is false, the same key is read again
                // and the recording UI is hidden.
                if (!PrefsHelper.getBoolean(BaseInputLayout.decodeString(BaseInputLayout.decodeString(BaseInputLayout.decodeString(""))), false)) {
                    if (!PrefsHelper.getBoolean(BaseInputLayout.decodeString(BaseInputLayout.decodeString(BaseInputLayout.decodeString(""))), false)) {
                        baseInputLayout.hideRecordingUi();
                    }
                } else {
                    ChatActivity chatActivity = ChatActivity.instance;
                    if (chatActivity != null) {
                        chatActivity.requestCallPermission(1);
                    }
                }
                return;
            case 4:
                WorldProfileActivity.dismissDialogAndTurnOffSwitch((WorldProfileActivity) target2);
                return;
            case 5:
                // Downloads the static pendingImage into a path built from its type and UUID, and
                // hands the same path to the callback. pendingImage must already be set, or
                // getUUID throws NullPointerException.
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) target2;
                V2TIMImageElem.V2TIMImage v2TIMImage = PhotoViewActivity.pendingImage;
                photoViewActivity.getClass();
                String uuid = PhotoViewActivity.pendingImage.getUUID();
                String buildImagePath = ImageUtils.buildImagePath(PhotoViewActivity.pendingImage.getType(), uuid);
                PhotoViewActivity.pendingImage.downloadImage(buildImagePath, new ImageDownloadCallback(photoViewActivity, buildImagePath));
                return;
            case 6:
                ((DialogHelper.StringCallback) target2).onResult(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                return;
            case 7:
                // Increments the number shown in the TextView. Text "  4 " trims to "4" and
                // becomes "5". Text that is not an integer makes parseInt throw
                // NumberFormatException.
                TextView textView = (TextView) target2;
                String trim = textView.getText().toString().trim();
                int parseInt = Integer.parseInt(trim);
                textView.setText((parseInt + 1) + "");
                return;
            case 8:
                AiDetailActivity aiDetailActivity = (AiDetailActivity) target2;
                aiDetailActivity.dialog.dismiss();
                // The cached profile is reloaded on every click, so the balance check uses the
                // latest cached coin count rather than the value from when the screen opened.
                JsonCacheHelper.getInstance(aiDetailActivity);
                aiDetailActivity.userProfile = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
                UserProfile3 userProfile = aiDetailActivity.userProfile;
                // The request is sent only with a cached profile whose coins cover the price. With
                // 30 coins and a price of 50, or with no cached profile, the dialog is replaced by
                // an insufficient-balance dialog whose button is a ClickHandler of type 11.
                if (userProfile != null && userProfile.getGoldCoin() >= aiDetailActivity.info.getGoldCoin()) {
                    AiChatPresenter aiChatPresenter = aiDetailActivity.presenter;
                    aiChatPresenter.getClass();
                    AiDetailCallback2 aiDetailCallback2 = new AiDetailCallback2(aiChatPresenter);
                    aiChatPresenter.chatModel.getClass();
                    RequestHelper.postJsonRequest(TextDecoder.decodeText(TextDecoder.decodeText(TextDecoder.decodeText(""))), ApiUrls.AI_DETAIL, true, null, new SimpleResultCallback(aiDetailCallback2));
                    return;
                }
                // Not enough coins: offer recharging instead
                aiDetailActivity.dialog = DialogHelper.createSimpleMessageDialog(aiDetailActivity, aiDetailActivity.getString(R.string.insufficient_balance), aiDetailActivity.getString(R.string.recharge_your_account_now), new ClickHandler(aiDetailActivity, 11));
                return;
            case 9:
                AiFreeCreateActivity aiFreeCreateActivity = (AiFreeCreateActivity) target2;
                // The dialog is turned into a Bundle, and one decoded key/value pair is added
                // before ToRechargeActivity is opened. Case 10 does the same for AiMainActivity.
                Bundle bundle = WindowUtils.toBundle(aiFreeCreateActivity.dialog);
                bundle.putString(AiFreeCreateActivity.decodeString(AiFreeCreateActivity.decodeString(AiFreeCreateActivity.decodeString(""))), AiFreeCreateActivity.decodeString(AiFreeCreateActivity.decodeString(AiFreeCreateActivity.decodeString(""))));
                Logger2.openActivityWithBundle(aiFreeCreateActivity, ToRechargeActivity.class, bundle);
                return;
            case 10:
                AiMainActivity aiMainActivity = (AiMainActivity) target2;
                Bundle bundle2 = WindowUtils.toBundle(aiMainActivity.dialog);
                bundle2.putString(AiMainActivity.decodeString(AiMainActivity.decodeString(AiMainActivity.decodeString(""))), AiMainActivity.decodeString(AiMainActivity.decodeString(AiMainActivity.decodeString(""))));
                Logger2.openActivityWithBundle(aiMainActivity, ToRechargeActivity.class, bundle2);
                return;
            case 11:
                // The current dialog2 is dismissed and replaced by a delete confirmation.
                // currentPosition is copied into the AdapterClickListener (type 12) now, so a
                // later change to the field does not affect which item that dialog targets.
                HomeEvaluationFragment homeEvaluationFragment = ((ItemClickListener) target2).fragment;
                homeEvaluationFragment.dialog2.dismiss();
                int position = homeEvaluationFragment.currentPosition;
                homeEvaluationFragment.dialog2 = DialogHelper.createSimpleDialog(homeEvaluationFragment.getActivity(), homeEvaluationFragment.getString(R.string.delete_option), false, new AdapterClickListener(position, 12, homeEvaluationFragment));
                return;
            case 12:
                NewcomersFragment newcomersFragment = (NewcomersFragment) target2;
                Bundle bundle3 = WindowUtils.toBundle(newcomersFragment.mServicesDialog);
                // The extra's key starts as the default decoded key and is swapped only when a
                // current user exists and isCanVideo() is false. With no current user the default
                // key is kept.
                String decodeText = NewcomersFragment.decode(NewcomersFragment.decode(NewcomersFragment.decode("")));
                UserProfile3 userProfile2 = newcomersFragment.currentUser;
                if (userProfile2 != null && !userProfile2.isCanVideo()) {
                    decodeText = NewcomersFragment.decode(NewcomersFragment.decode(NewcomersFragment.decode("")));
                }
                bundle3.putString(decodeText, NewcomersFragment.decode(NewcomersFragment.decode(NewcomersFragment.decode(""))));
                Logger2.openActivityWithBundle(newcomersFragment.getActivity(), ToRechargeActivity.class, bundle3);
                return;
            case 13:
                VariousInteractiveActivity variousInteractiveActivity = (VariousInteractiveActivity) target2;
                // Toggles videoLayout only after the remote side has joined: GONE (8) becomes
                // VISIBLE (0), and any other state, including INVISIBLE, becomes GONE.
                if (variousInteractiveActivity.isRemoteJoined) {
                    int visibility = variousInteractiveActivity.videoLayout.getVisibility();
                    variousInteractiveActivity.videoLayout.setVisibility(visibility != 8 ? 8 : 0);
                }
                return;
            case 14:
                VideoCallActivity videoCallActivity = (VideoCallActivity) target2;
                videoCallActivity.dialog.dismiss();
                // The first two broadcast arguments depend on whether the remote side joined: one
                // decoded text with textString18 when it has not, another with textString20 when
                // it has. The broadcast is sent before endCall().
                videoCallActivity.sendBroadcastMsg(!videoCallActivity.remoteJoined ? VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))) : VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))), !videoCallActivity.remoteJoined ? DeviceInfoHelper.textString18 : DeviceInfoHelper.textString20, VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString(""))));
                videoCallActivity.endCall();
                return;
            case 15:
                TimeModeFragment timeModeFragment = (TimeModeFragment) target2;
                // Flips ready, then builds a new adapter whose boolean argument is the new value
                // and sets the matching icon. The DeviceStatusListener is attached before
                // setAdapter, so the adapter has it from the first bind.
                boolean z = !timeModeFragment.ready;
                timeModeFragment.ready = z;
                if (!z) {
                    // Not ready: adapter built with false and the qdd icon.
                    timeModeFragment.adapter = new NestedListAdapter(timeModeFragment.getActivity(), timeModeFragment.items, false);
                    timeModeFragment.icon.setImageResource(R.mipmap.qdd);
                } else {
                    // Ready: adapter built with true and the wqd icon.
                    timeModeFragment.adapter = new NestedListAdapter(timeModeFragment.getActivity(), timeModeFragment.items, true);
                    timeModeFragment.icon.setImageResource(R.mipmap.wqd);
                }
                NestedListAdapter nestedListAdapter = timeModeFragment.adapter;
                nestedListAdapter.listener = new DeviceStatusListener(timeModeFragment);
                timeModeFragment.recyclerView.setAdapter(nestedListAdapter);
                // A LayoutSyncListener is added to the view tree on every click, after the new
                // adapter is set.
                timeModeFragment.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSyncListener(timeModeFragment));
                return;
            case 16:
                ControlActivity controlActivity = (ControlActivity) target2;
                controlActivity.dialog.dismiss();
                // The static MainActivity instance is finished only when present, then the login
                // screen is started through restartActivity.
                Activity activity3 = MainActivity.instance;
                if (activity3 != null) {
                    activity3.finish();
                }
                Logger2.restartActivity(controlActivity, LoginActivity.class);
                return;
            case 17:
                ((MainFragment) target2).dialog5.dismiss();
                return;
            case 18:
                VideoInteractiveMode.togglePlayback((VideoInteractiveMode) target2);
                return;
            case 19:
                VideoShockMode.togglePlayback((VideoShockMode) target2);
                return;
            case 20:
                RegisterActivity.acceptAgreement((RegisterActivity) target2);
                return;
            case 21:
                AccountAndSecurityActivity accountAndSecurityActivity = (AccountAndSecurityActivity) target2;
                accountAndSecurityActivity.dialog.dismiss();
                RequestHelper.postRequest(AccountAndSecurityActivity.decodeString(AccountAndSecurityActivity.decodeString(AccountAndSecurityActivity.decodeString(""))), ApiUrls.ACCOUNT_SECURITY, true, new AccountSecurityCallback(accountAndSecurityActivity));
                return;
            case 22:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target2;
                changePasswordActivity.getClass();
                Logger2.openActivity(changePasswordActivity, ForgetPwdActivity.class);
                return;
            case 23:
                DrRzActivity drRzActivity = ((PhotoGridAdapter) target2).owner;
                // Sets pickSource to 2 on the owning DrRzActivity before showing its pick-source
                // dialog.
                drRzActivity.pickSource = 2;
                drRzActivity.showPickSourceDialog();
                return;
            case 24:
                ReportImageAdapter reportImageAdapter = (ReportImageAdapter) target2;
                NewReportActivity newReportActivity = reportImageAdapter.activity;
                NewReportActivity newReportActivity2 = reportImageAdapter.activity;
                // Action sheet with gallery and camera entries; the f_2 instance tagged 20
                // receives the chosen item, and the sheet is stored on the activity.
                newReportActivity.actionSheet = DialogHelper.showActionSheet(newReportActivity, new String[]{newReportActivity2.getString(R.string.from_gallery), newReportActivity2.getString(R.string.take_pictures)}, new f_2(newReportActivity, 20));
                return;
            case 25:
                PlayVideoActivity.restartPlayback((PlayVideoActivity) target2);
                return;
            case 26:
                ((ScanActivity) target2).dialog.dismiss();
                return;
            case 27:
                SettingActivity.clearCache((SettingActivity) target2);
                return;
            case 28:
                UserFeedbackPhotoAdapter userFeedbackPhotoAdapter = (UserFeedbackPhotoAdapter) target2;
                UserFeedbackActivity userFeedbackActivity = userFeedbackPhotoAdapter.userFeedbackActivity;
                // With more than 9 image paths a toast built from the photo_max format is shown
                // instead. With 10 paths the toast appears; with 9 the gallery/camera sheet opens.
                if (userFeedbackActivity.imagePaths.size() > 9) {
                    ToastUtils.showLongToast(String.format(userFeedbackPhotoAdapter.userFeedbackActivity.getResources().getString(R.string.photo_max), UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString(UserFeedbackActivity.decodeString("")))));
                    return;
                }
                UserFeedbackActivity userFeedbackActivity2 = userFeedbackPhotoAdapter.userFeedbackActivity;
                // Same gallery/camera action sheet as case 24, but its handler is the f_2 tagged
                // 23 and it is stored on the feedback activity.
                userFeedbackActivity2.actionSheet = DialogHelper.showActionSheet(userFeedbackActivity, new String[]{userFeedbackActivity2.getString(R.string.from_gallery), userFeedbackPhotoAdapter.userFeedbackActivity.getString(R.string.take_pictures)}, new f_2(userFeedbackPhotoAdapter.userFeedbackActivity, 23));
                return;
            default:
                // Default branch for every other type. It dismisses the page's dialog and opens a
                // new WebViewActivity with three extras: a header from
                // DeviceInfoHelper.buildHeader(), the privacy-agreement string, and a true flag.
                WebViewActivityClient webViewActivityClient = (WebViewActivityClient) target2;
                WebViewActivity webViewActivity = webViewActivityClient.webViewActivity;
                webViewActivity.dialog.dismiss();
                Intent intent2 = new Intent(webViewActivity, WebViewActivity.class);
                intent2.putExtra(WebViewActivityClient.decode161(WebViewActivityClient.decode161(WebViewActivityClient.decode161(""))), DeviceInfoHelper.buildHeader());
                intent2.putExtra(WebViewActivityClient.decode161(WebViewActivityClient.decode161(WebViewActivityClient.decode161(""))), webViewActivity.getString(R.string.privacy_agreement));
                intent2.putExtra(WebViewActivityClient.decode161(WebViewActivityClient.decode161(WebViewActivityClient.decode161(""))), true);
                webViewActivity.startActivity(intent2);
                return;
        }
    }
}
