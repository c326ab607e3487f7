/*
 * Routes view clicks from many screens through one listener, picking a branch by the action id
 * fixed at construction. Each branch casts the stored target to the type it expects, so an id
 * paired with the wrong object fails with ClassCastException on click. The branches dismiss
 * dialogs, start activities, flip password visibility, post tracking actions and launch media
 * pickers. Ids 0 to 27 have their own branches, and any other id falls to the default branch,
 * which treats the target as a ProblemActivity.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import util.Logger2;
import util.WindowUtils;

import app.action.ContactItem;
import app.base2.DeviceInfoHelper;
import app.exercise.ui.ExerciseIntroFragment;
import app.presenter.ListPresenter;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.im.contact.SelectionActivity;
import com.lantelor.lovespouse.common.im.contact.WorldProfileActivity;
import com.lantelor.lovespouse.common.im.video.JCameraView;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.view.ExpandTextView;
import com.lantelor.lovespouse.common.view.gallery.BannerAdapter2;
import com.lantelor.lovespouse.common.view.gallery.BannerListenerBridge;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.kgl.KegelExerciseActivity;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.module.cp.EvaluationDetailActivity;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;
import com.lantelor.lovespouse.module.hd.VideoCallActivity;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;
import com.lantelor.lovespouse.module.home.ExploreMode;
import com.lantelor.lovespouse.module.home.ExploreModeActivity;
import com.lantelor.lovespouse.module.home.ImagePickResultHandler;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.home.ScenarioMode;
import com.lantelor.lovespouse.module.home.VideoShockMode;
import com.lantelor.lovespouse.module.home.VideoShockMode2;
import com.lantelor.lovespouse.module.login.BindEmailActivity;
import com.lantelor.lovespouse.module.mine.BillActivity;
import com.lantelor.lovespouse.module.mine.ChangePasswordActivity;
import com.lantelor.lovespouse.module.mine.DrRzActivity;
import com.lantelor.lovespouse.module.mine.DrRzImagePickListener;
import com.lantelor.lovespouse.module.mine.FeedBackHistoryActivity;
import com.lantelor.lovespouse.module.mine.GalleryImagePickListener;
import com.lantelor.lovespouse.module.mine.ImageViewerActivity;
import com.lantelor.lovespouse.module.mine.ProblemActivity;
import com.lantelor.lovespouse.module.mine.ScanActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import exercise.ExerciseFragment;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import app.mine.callbacks.BillListener;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the onClick branch. It is fixed per instance, so one listener always performs the
     * same action.
     */
    public final int actionId;
    /**
     * Object the chosen branch acts on. Its runtime type must match the cast used by the branch
     * for actionId.
     */
    public final Object target;

    /**
     * Argument order is target first, then action id.
     */
    public ClickHandler2(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ((ChatActivity) target).dialog.dismiss();
                return;

            // The dialog is dismissed before the bind-email screen opens, so it is not left over
            // the new screen.
            case 1: {
                InputLayout inputLayout = (InputLayout) target;
                inputLayout.dialog.dismiss();
                Logger2.startActivity(inputLayout.activity, BindEmailActivity.class);
                return;
            }

            case 2: {
                FriendProfileLayout friendProfileLayout = (FriendProfileLayout) target;
                int defaultCode = FriendProfileLayout.DEFAULT_CODE;
                // getClass throws early on a null layout.
                friendProfileLayout.getClass();
                // The activity is started from the application context rather than an activity.
                // Android requires flag 268435456, FLAG_ACTIVITY_NEW_TASK, for such a start.
                Intent intent = new Intent(MyApplication.instance, ImageViewerActivity.class);
                // The viewer receives the friend application's face URL under a key decoded by
                // FriendProfileLayout.
                intent.putExtra(FriendProfileLayout.decodeText(FriendProfileLayout.decodeText(FriendProfileLayout.decodeText(""))), friendProfileLayout.friendApplication.getFaceUrl());
                intent.addFlags(268435456);
                MyApplication.instance.startActivity(intent);
                return;
            }

            case 3: {
                ContactItem item = (ContactItem) target;
                int defaultCode = FriendProfileLayout.DEFAULT_CODE;
                Intent intent = new Intent(MyApplication.instance, ImageViewerActivity.class);
                // Uses the same extra key as case 2, so the viewer reads a contact's avatar URL
                // the same way it reads a friend's face URL.
                intent.putExtra(FriendProfileLayout.decodeText(FriendProfileLayout.decodeText(FriendProfileLayout.decodeText(""))), item.avatarUrl);
                intent.addFlags(268435456);
                MyApplication.instance.startActivity(intent);
                return;
            }

            case 4: {
                SelectionActivity activity = (SelectionActivity) target;
                SelectionActivity.ResultCallback resultCallback = SelectionActivity.callback;
                // Closes the selection screen as if the back key were pressed.
                activity.onBackPressed();
                return;
            }

            case 5: {
                WorldProfileActivity worldProfileActivity = (WorldProfileActivity) target;
                worldProfileActivity.loadingDialog.dismiss();
                JSONObject jSONObject = new JSONObject();
                try {
                    // The profile id is trimmed and parsed as an int. A non-numeric id throws
                    // NumberFormatException, and a JSONException is rethrown unchecked.
                    jSONObject.put(WorldProfileActivity.decodeString(WorldProfileActivity.decodeString(WorldProfileActivity.decodeString(""))), Integer.parseInt(worldProfileActivity.profile.id.trim()));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Dismisses the loading dialog first, then a fresh presenter tied to this activity
                // fetches followers with the JSON body.
                new ListPresenter(worldProfileActivity).fetchFollowers(jSONObject);
                return;
            }

            case 6: {
                JCameraView jCameraView = (JCameraView) target;
                // Switching needs the current surface holder and the view's callback so the new
                // camera can attach to the same preview surface.
                jCameraView.cameraHelper.switchCamera(jCameraView.surfaceView.getHolder(), jCameraView.callback);
                return;
            }

            case 7: {
                String str = DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString("")));
                DialogHelper.StringCallback stringCallback = (DialogHelper.StringCallback) target;
                // Passes a fixed decoded string to the callback instead of any value read from the
                // view.
                stringCallback.onResult(str);
                return;
            }

            case 8: {
                BannerAdapter2.BannerItemListener itemListener = ((BannerAdapter2) target).itemListener;
                // Each level of the chain can be null, and a null at either level makes the click
                // do nothing. The listener must be a BannerListenerBridge, or the cast throws.
                if (itemListener != null) {
                    BannerViewPager.BannerCallback bannerCallback = ((BannerListenerBridge) itemListener).pager.callback;
                    if (bannerCallback != null)
                        bannerCallback.onBannerClosed();
                }
                return;
            }

            case 9: {
                ExerciseFragment exerciseFragment = (ExerciseFragment) target;
                int defaultValue = ExerciseFragment.DEFAULT_VALUE;
                exerciseFragment.getClass();
                // Continues only when CommonUtils.isDuplicateCall returns false for this key with
                // argument 1000. A true result leaves the click with no effect.
                if (!CommonUtils.isDuplicateCall(1000, ExerciseFragment.decodeText(ExerciseFragment.decodeText(ExerciseFragment.decodeText(""))))) {
                    exerciseFragment.startActivity(new Intent(exerciseFragment.getActivity(), KegelExerciseActivity.class));
                    // The hosting activity is finished after KegelExerciseActivity starts, so Back
                    // does not return to this screen.
                    exerciseFragment.getActivity().finish();
                    return;
                }
                return;
            }

            case 10: {
                ExerciseIntroFragment exerciseIntroFragment = (ExerciseIntroFragment) target;
                int noValue = ExerciseIntroFragment.NO_VALUE;
                exerciseIntroFragment.getClass();
                // Same duplicate-call guard as case 9, but the host activity stays open after
                // StartKegelActivity starts.
                if (!CommonUtils.isDuplicateCall(1000, ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(""))))) {
                    exerciseIntroFragment.startActivity(new Intent(exerciseIntroFragment.getActivity(), StartKegelActivity.class));
                    return;
                }
                return;
            }

            case 11:
                ((ExpandTextView) target).toggleExpand();
                return;

            case 12: {
                EvaluationDetailActivity evaluationDetailActivity = (EvaluationDetailActivity) target;
                // useFirstAction decides which slot of the menu dialog gets a handler. It is
                // either the first slot with ClickDispatcher id 11 or the second slot with
                // ClickHandler id 13. The dialog returned is stored on the activity.
                evaluationDetailActivity.menuDialog = evaluationDetailActivity.useFirstAction
                        ? DialogHelper.showMenuDialog(evaluationDetailActivity, new ClickDispatcher(evaluationDetailActivity, 11), null, null)
                        : DialogHelper.showMenuDialog(evaluationDetailActivity, null, new ClickHandler(evaluationDetailActivity, 13), null);
                return;
            }

            case 13: {
                HdFragment hdFragment = (HdFragment) target;
                hdFragment.dialog3.dismiss();
                Logger2.startActivity(hdFragment.getActivity(), BindEmailActivity.class);
                return;
            }

            case 14: {
                VariousInteractiveActivity variousInteractiveActivity = (VariousInteractiveActivity) target;
                variousInteractiveActivity.guideDialog.dismiss();
                // The shown-guide flag is saved as true under a decoded prefix joined with
                // PrefsHelper.getSavedId, so it is tracked separately for each saved id.
                PrefsHelper.saveBoolean(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(VariousInteractiveActivity.decodeString(""))) + PrefsHelper.getSavedId(), true);
                return;
            }

            case 15:
                VideoCallActivity.sendChatMessage((VideoCallActivity) target);
                return;

            case 16: {
                VoiceCallActivity voiceCallActivity = (VoiceCallActivity) target;
                voiceCallActivity.currentDialog.dismiss();
                String str1;
                String str2;
                // callFinished selects which pair of message strings is sent, taken from
                // DeviceInfoHelper text 18 or text 20.
                if (!voiceCallActivity.callFinished) {
                    str1 = VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString("")));
                    str2 = DeviceInfoHelper.textString18;
                } else {
                    str1 = VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString("")));
                    str2 = DeviceInfoHelper.textString20;
                }
                // The call message is sent before endCall, so it goes out while the call state is
                // still current.
                voiceCallActivity.sendCallMessage(str1, str2);
                voiceCallActivity.endCall();
                return;
            }

            case 17: {
                ExploreMode exploreMode = (ExploreMode) target;
                // The bundle is derived from dialog4 and gets one extra string entry before
                // ToRechargeActivity is opened with it.
                Bundle bundle = WindowUtils.createBundle(exploreMode.dialog4);
                bundle.putString(ExploreMode.decodeText(ExploreMode.decodeText(ExploreMode.decodeText(""))), ExploreMode.decodeText(ExploreMode.decodeText(ExploreMode.decodeText(""))));
                Logger2.startActivityWithBundle(exploreMode.getActivity(), ToRechargeActivity.class, bundle);
                return;
            }

            case 18: {
                ExploreModeActivity exploreModeActivity = (ExploreModeActivity) target;
                exploreModeActivity.dialog.dismiss();
                // The cache helper is obtained with this activity before the static getObject read
                // below.
                JsonCacheHelper.getInstance(exploreModeActivity).getClass();
                // Proceeds when the cached gold coin balance is at least the beta price. For
                // example, 50 coins with a price of 50 loads the profile, while 49 coins replaces
                // the dialog with a message dialog instead.
                if (((UserProfile3) JsonCacheHelper.getObject(UserProfile3.class)).getGoldCoin() >= exploreModeActivity.heads.getBetaPrice()) {
                    exploreModeActivity.reporter.loadProfile();
                } else {
                    // The new dialog overwrites the field, and its button is handled by
                    // ClickDispatcher id 16.
                    exploreModeActivity.dialog = DialogHelper.createSimpleMessageDialog(
                            exploreModeActivity,
                            exploreModeActivity.getString(2131822191),
                            exploreModeActivity.getString(2131822192),
                            new ClickDispatcher(exploreModeActivity, 16)
                    );
                }
                return;
            }

            case 19: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.splashDialog.dismiss();
                // The action is posted to the notify presenter before the scan screen starts.
                mainActivity.notifyPresenter.postAction(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))));
                mainActivity.startActivity(new Intent(mainActivity, ScanActivity.class));
                return;
            }

            case 20: {
                MainFragment mainFragment = (MainFragment) target;
                mainFragment.dialog5.dismiss();
                Logger2.startActivity(mainFragment.getActivity(), ExploreModeActivity.class);
                // The tracking action is posted after ExploreModeActivity has been started.
                mainFragment.eventTracker.postAction(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))));
                return;
            }

            case 21: {
                ScenarioMode scenarioMode = (ScenarioMode) target;
                // Same flow as case 17, but the bundle comes from dialog6 of ScenarioMode.
                Bundle bundle = WindowUtils.createBundle(scenarioMode.dialog6);
                bundle.putString(ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))), ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))));
                Logger2.startActivityWithBundle(scenarioMode.getActivity(), ToRechargeActivity.class, bundle);
                return;
            }

            case 22: {
                int orientation = VideoShockMode.ORIENTATION_NONE;
                ((VideoShockMode) target).pickVideoFromStorage();
                return;
            }

            case 23:
                VideoShockMode2.togglePlay((VideoShockMode2) target);
                return;

            case 24: {
                BillActivity billActivity = (BillActivity) target;
                // The selection dialog lists billActivity.statusNames, and BillListener receives
                // the chosen entry.
                DialogHelper.showSelectionDialog(billActivity, billActivity.statusNames, new BillListener(billActivity));
                return;
            }

            case 25: {
                ChangePasswordActivity activity1 = (ChangePasswordActivity) target;
                // The flag is flipped first, and both the transformation and the icon follow the
                // new value. HideReturnsTransformationMethod shows plain text, and
                // PasswordTransformationMethod masks it.
                activity1.confirmVisible = !activity1.confirmVisible;
                if (activity1.confirmVisible) {
                    activity1.confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    activity1.toggleConfirm.setImageResource(2131624228);
                    return;
                }
                activity1.confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                activity1.toggleConfirm.setImageResource(2131624229);
                return;
            }

            case 26: {
                DrRzActivity activity = (DrRzActivity) target;
                activity.pickerDialog.dismiss();
                // API level 33 is Android 13. From there, a system intent is used with no runtime
                // permission check here. Older versions go through checkPermissions and the in-app
                // picker.
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent;
                    intent = new Intent(DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString(""))));
                    int i = activity.pickSource;
                    // Sources 3 and 4 get one MIME type. Every other source gets the other type.
                    if (i != 3 && i != 4) {
                        intent.setType(DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString(""))));
                        if (activity.pickSource == 2) {
                            // Requests room for the remaining grid slots plus one. For example, 3
                            // stored paths give 8 - 3 = 5, and the extra value is 6.
                            int size = 8 - activity.gridImagePaths.size();
                            intent.putExtra(DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString(""))), size + 1);
                        }
                    } else {
                        intent.setType(DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString(""))));
                    }
                    // The result comes back through the activity's onActivityResult with request
                    // code 10003.
                    activity.startActivityForResult(intent, 10003);
                } else {
                    String[] permissions = {
                            DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString(""))),
                            DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")))
                    };
                    String permissionName = activity.getString(2131821485);
                    // Asks for two decoded permissions with request code 40. The picker opens only
                    // if checkPermissions returns true.
                    boolean hasPermissions = activity.checkPermissions(permissionName, permissions, 40);
                    if (hasPermissions) {
                        // Source 0 opens a 1:1 crop flow through crop(). Source 1 below uses the
                        // same builder settings but calls pick(), so its result goes to a
                        // different listener.
                        if (activity.pickSource == 0) {
                            HashSet<MimeType> types = new HashSet<>();
                            types.add(MimeType.JPEG);
                            types.add(MimeType.PNG);
                            types.add(MimeType.MPEG);
                            ImagePicker.withMulti(new ImagePickerPresenter())
                                    .setColumnCount(4)
                                    .mimeTypes(types)
                                    .setSingleCropCutNeedTop(true)
                                    .showCamera(false)
                                    .cropSaveInDCIM(false)
                                    .cropRectMinMargin(0)
                                    .cropStyle(1)
                                    .setCropRatio(1, 1)
                                    .crop(activity, new ImagePickResultHandler(activity, 2));
                        } else if (activity.pickSource == 1) {
                            HashSet<MimeType> types = new HashSet<>();
                            types.add(MimeType.JPEG);
                            types.add(MimeType.PNG);
                            types.add(MimeType.MPEG);
                            ImagePicker.withMulti(new ImagePickerPresenter())
                                    .setColumnCount(4)
                                    .mimeTypes(types)
                                    .setSingleCropCutNeedTop(true)
                                    .showCamera(false)
                                    .cropSaveInDCIM(false)
                                    .cropRectMinMargin(0)
                                    .cropStyle(1)
                                    .setCropRatio(1, 1)
                                    .pick(activity, new DrRzImagePickListener(activity, 0));
                        } else if (activity.pickSource == 3 || activity.pickSource == 4) {
                            HashSet<MimeType> types = new HashSet<>();
                            types.add(MimeType.MP4);
                            types.add(MimeType.THREEGPP);
                            types.add(MimeType.THREEGPP2);
                            types.add(MimeType.AVI);
                            // Max duration depends on the pick source
                            long maxDuration = (activity.pickSource == 4) ? 5000L : 15000L;
                            ImagePicker.withMulti(new ImagePickerPresenter())
                                    .setColumnCount(3)
                                    .setMaxCount(1)
                                    .setSelectMode(0)
                                    .setMaxVideoDuration(maxDuration)
                                    .setMinVideoDuration(2000L)
                                    .mimeTypes(types)
                                    .setVideoSinglePick(true)
                                    .showCamera(false)
                                    .pick(activity, new com.lantelor.lovespouse.module.mine.ImagePickResultHandler(activity, 1));
                        } else {
                            // Multi-image selection
                            ArrayList targetList = new ArrayList<>();
                            for (String remoteUrl : (ArrayList<String>) activity.gridImagePaths) {
                                if (!TextUtils.isEmpty(remoteUrl)) {
                                    // For each non-empty grid entry, extraList is scanned for the
                                    // first local path whose marked segment appears in that entry.
                                    // The break stops the scan at that first match, so each grid
                                    // entry adds at most one path.
                                    for (String localPath : (ArrayList<String>) activity.extraList) {
                                        // Part of the local path used to match the selected entry
                                        String uniqueId = localPath.substring(
                                                localPath.lastIndexOf(DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")))),
                                                localPath.lastIndexOf(DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString(""))))
                                        );
                                        if (remoteUrl.contains(uniqueId)) {
                                            targetList.add(localPath);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Allows up to 8 images of any image type except GIF, preselects
                            // targetList, and passes the same list to GalleryImagePickListener.
                            ImagePicker.withMulti(new ImagePickerPresenter())
                                    .setMaxCount(8)
                                    .setColumnCount(3)
                                    .mimeTypes(MimeType.ofImage())
                                    .filterMimeTypes(MimeType.GIF)
                                    .showCamera(false)
                                    .setPreview(true)
                                    .setSinglePickWithAutoComplete(false)
                                    .setOriginal(true)
                                    .setDefaultOriginal(false)
                                    .setSelectMode(0)
                                    .setLastImageList(targetList)
                                    .setShieldList(null)
                                    .pick(activity, new GalleryImagePickListener(activity, targetList));
                        }
                    }
                }
                return;
            }

            case 27: {
                ImageViewerActivity imageViewerActivity = (ImageViewerActivity) target;
                int defaultValue = ImageViewerActivity.defaultValue;
                // Closes the viewer as if the back key were pressed.
                imageViewerActivity.onBackPressed();
                return;
            }

            default: {
                ProblemActivity problemActivity = (ProblemActivity) target;
                int pageStart = ProblemActivity.PAGE_START;
                // getClass throws early on a null activity before FeedBackHistoryActivity is
                // opened.
                problemActivity.getClass();
                Logger2.startActivity(problemActivity, FeedBackHistoryActivity.class);
                return;
            }
        }
    }
}
