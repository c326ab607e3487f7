/*
 * Routes a view click to one of several behaviours chosen by the integer kind given at
 * construction, casting target and payload to the types that kind expects. Most branches first
 * dismiss a dialog held by the target screen. They then report a result through a callback, start
 * another screen, post a request through a presenter or RequestHelper, or swap the dialog for a
 * new confirm dialog. Kinds 0 to 13 have their own branches and every other value falls to the
 * default branch. A target or payload of the wrong type only fails with ClassCastException when
 * the view is clicked.
 */
package app.action;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.base.CallScreenListener;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.DeviceListResponse2;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.TalentProfile;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.contact.SelectionActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.BizCallbackJ;
import com.lantelor.lovespouse.http.model.BizCallbackO;
import com.lantelor.lovespouse.http.model.MemberRequestHandler;
import com.lantelor.lovespouse.http.model.SettingsResponseParser;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;
import com.lantelor.lovespouse.module.home.BindResultActivity;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.ShwWebViewActivity;
import com.lantelor.lovespouse.module.login.ForgetPwdActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.WebViewActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.CollectFrequencyFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicFragment;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity$ItemClickListener;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import app.base2.ApiUrls;
import app.base2.ClickHandler;
import app.base2.DeviceInfoHelper;
import app.presenter.CompanionRecordApi;
import app.presenter.ListPresenter;
import app.presenter.OptionSaveCallback;
import app.presenter.OptionSyncCallback;
import app.presenter.RecordBeanCallbackC;
import app.widget.GiftDialogFragment;
import x4.VideoManager;
import x4.VideoPlayHolder;
import util.WindowUtils;
import util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Branch-specific data, such as a string, JSON body, bean or callback; the type expected
     * depends on kind and is only checked by the cast in onClick.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick; any value outside 0 to 13, including negatives, runs the
     * default branch.
     */
    public final int kind;
    /**
     * Object the branch acts on, usually the screen, fragment or listener that owns the dialog
     * being dismissed.
     */
    public final Object target;

    /**
     * Nothing is validated here; mismatched arguments surface only as cast failures on click.
     */
    public ClickDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SelectionActivity activity = (SelectionActivity) target;
                String option = (String) payload;
                // limit selects the input mode: 1 reads the free-text field, 2 reads the radio
                // group, and any other value only closes the screen without calling back.
                int mode = activity.limit;
                if (mode == 1) {
                    // When the chosen option is the "enter other" entry but the text field is
                    // empty, a toast is shown and the method returns before finish, so the user
                    // stays on the screen to type something.
                    if (TextUtils.isEmpty(activity.inputView.getText().toString()) && option.equals(activity.getResources().getString(R.string.enter_other_tips))) {
                        ToastUtils.showLongToast(activity.getString(R.string.apply_other_tips));
                        return;
                    }
                    // The callback is a static field on SelectionActivity, so it may be unset; a
                    // null callback skips reporting but the screen still finishes.
                    SelectionActivity.ResultCallback resultCallback = SelectionActivity.callback;
                    if (resultCallback != null) {
                        String text = activity.inputView.getText().toString();

                        resultCallback.onResult(text);
                    }
                } else if (mode == 2) {
                    SelectionActivity.ResultCallback resultCallback = SelectionActivity.callback;
                    if (resultCallback != null) {
                        int checkedRadioButtonId = activity.optionGroup.getCheckedRadioButtonId();

                        // RadioGroup reports -1 when no button is checked, and that value is
                        // passed through unchanged as an Integer.
                        resultCallback.onResult(Integer.valueOf(checkedRadioButtonId));
                    }
                }

                // Reached after mode 1, mode 2 and any other limit, so every path except the
                // empty-input toast closes the screen.
                activity.finish();
                return;
            }
            case 1: {
                Dialog dialog = (Dialog) target;
                DialogHelper.StringCallback stringCallback = (DialogHelper.StringCallback) payload;
                // Dismissed before the callback runs, so the callback always sees the dialog
                // already closed.
                dialog.dismiss();
                stringCallback.onResult(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                return;
            }
            case 2: {
                TextView textView = (TextView) target;
                ImageView imageView = (ImageView) payload;
                int initialTab = GiftDialogFragment.initialTab;
                // Parses the displayed count, so non-numeric text throws NumberFormatException.
                // For example, "3" becomes 2, and "2" becomes 1 and also greys the minus icon. "1"
                // is left unchanged, so the count never drops below 1.
                int current = Integer.parseInt(textView.getText().toString().trim());
                if (current > 1) {
                    int count = current - 1;
                    StringBuilder builder = WindowUtils.newBuilder(count);
                    builder.append(GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode(""))));
                    textView.setText(builder.toString());
                    if (count == 1) {
                        imageView.setImageResource(R.drawable.icon_sub_grey);
                        return;
                    }
                    return;
                }

                return;
            }
            case 3: {
                VideoPlayHolder videoPlayHolder = (VideoPlayHolder) target;
                TalentProfile talentProfile = (TalentProfile) payload;
                // Without a listener the click does nothing at all, leaving the video view, saved
                // flag and call screen untouched.
                if (videoPlayHolder.listener == null) {
                    return;
                }
                // Releases and clears the player first so playback stops before the call screen is
                // dismissed; the null assignment stops a second click from releasing it twice.
                if (videoPlayHolder.videoView != null) {
                    videoPlayHolder.videoView.release();
                    videoPlayHolder.videoView = null;
                }
                CallScreenListener callScreenListener = (CallScreenListener) videoPlayHolder.listener;
                // A bare getClass call throws NullPointerException if the reference is null, so it
                // acts as a null check here and at the similar calls below.
                callScreenListener.getClass();
                PrefsHelper.saveBoolean(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))), false);
                VideoManager.get().dismiss();
                MyApplication myApplication = callScreenListener.application;
                // The missed-call path runs unless the talent is marked as friend-home and a
                // FriendHomeActivity instance is live; in that case only that activity is told,
                // via sendMessage(false).
                if (!talentProfile.isFriendHome() || FriendHomeActivity.instance == null) {
                    JsonCacheHelper.getInstance(MyApplication.instance).getClass();
                    // Cached user profile, which may be null; the checks below treat null as
                    // unable to video.
                    UserProfile3 userProfile3 = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
                    if (MainActivity.instance != null) {
                        CompanionRecordApi companionRecordApi = MainActivity.instance.chatPresenter;
                        if (companionRecordApi != null) {
                            RecordBeanCallbackC recordCallback = new RecordBeanCallbackC(companionRecordApi);
                            SettingsResponseParser recordRepository = companionRecordApi.requestModel;
                            recordRepository.getClass();
                            // Posts the companion record request. MemberRequestHandler binds the
                            // response to the repository, and RecordBeanCallbackC hands the result
                            // back to the chat presenter.
                            RequestHelper.postJsonRequest(SettingsResponseParser.decodeString(SettingsResponseParser.decodeString(SettingsResponseParser.decodeString(""))), ApiUrls.COMPANION_RECORD, true, null, new MemberRequestHandler(recordRepository, recordCallback));
                        }
                        // The tip is chosen first by whether the main screen is in the foreground,
                        // and then by the cached video permission.
                        if (MainActivity.instance.isForeground()) {
                            MainActivity.instance.notifyTip(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))));
                        } else if (userProfile3 != null && userProfile3.isCanVideo()) {
                            MainActivity.instance.notifyTip(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))));
                        } else {
                            MainActivity.instance.notifyTip(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))));
                        }
                    }
                    // Both calls send type 5 with the missed-video text; only the final flag
                    // differs, and it carries whether the cached profile can video.
                    if (userProfile3 != null && userProfile3.isCanVideo()) {
                        MyApplication.sendCallMessage(myApplication, talentProfile, 5, myApplication.getString(R.string.have_miss_video), true);
                    } else {
                        MyApplication.sendCallMessage(myApplication, talentProfile, 5, myApplication.getString(R.string.have_miss_video), false);
                    }
                } else {
                    FriendHomeActivity.instance.sendMessage(false);
                }
                // Removes any pending messages with what value 1 from the application's handler,
                // if one exists; this runs on both the missed-call and friend-home paths.
                Handler handler = myApplication.handler;
                if (handler != null) {
                    handler.removeMessages(1);
                    return;
                }
                return;
            }
            case 4: {
                HdFragment hdFragment = (HdFragment) target;
                ContactItem contactItem = (ContactItem) payload;
                // Closes the contact dialog before opening the confirm dialog for the chosen
                // contact id and the fragment's sourceTag.
                hdFragment.dialog3.dismiss();
                hdFragment.showConfirmDialog(hdFragment.sourceTag, contactItem.id);
                return;
            }
            case 5: {
                VoiceCallActivity voiceCallActivity = (VoiceCallActivity) target;
                String extra = (String) payload;
                // WindowUtils builds the bundle from the hint dialog, and the payload string is
                // added under a fixed key before the recharge screen opens.
                Bundle bundle = WindowUtils.newBundle(voiceCallActivity.hintDialog);
                bundle.putString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(VoiceCallActivity.decodeString(""))), extra);
                Logger2.startActivity(voiceCallActivity, ToRechargeActivity.class, bundle);
                return;
            }
            case 6: {
                Context bindResultActivity = (BindResultActivity) target;
                DeviceListResponse2 deviceListResponse2 = (DeviceListResponse2) payload;
                int defaultValue = BindResultActivity.defaultValue;
                bindResultActivity.getClass();
                Intent intent = new Intent(bindResultActivity, WebViewActivity.class);
                // Hands the ad link from the device response to the web view, along with a second
                // extra whose value is also a fixed string.
                intent.putExtra(BindResultActivity.decodeString(BindResultActivity.decodeString(BindResultActivity.decodeString(""))), deviceListResponse2.getAd().getLink());
                intent.putExtra(BindResultActivity.decodeString(BindResultActivity.decodeString(BindResultActivity.decodeString(""))), BindResultActivity.decodeString(BindResultActivity.decodeString(BindResultActivity.decodeString(""))));
                bindResultActivity.startActivity(intent);
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) target;
                AppConfig.PopupInfo popupInfo = (AppConfig.PopupInfo) payload;
                // Dismissed in every case; with an empty or null jump URL nothing else happens.
                mainActivity.currentDialog.dismiss();
                if (!TextUtils.isEmpty(popupInfo.getJumpUrl())) {
                    Intent intent = null;
                    // Jump type 1 opens the in-app web view with the popup title. Any other type
                    // builds an Intent from a fixed action string and the parsed URI, so the
                    // system picks the handler.
                    if (popupInfo.getJumpType() == 1) {
                        Intent webIntent = new Intent(mainActivity, ShwWebViewActivity.class);
                        webIntent.putExtra(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))), popupInfo.getTitle());
                        // A URL containing the checked substring is passed as is. Any other URL
                        // gets the DeviceInfoHelper output appended, so a plain link becomes the
                        // link followed by that device info.
                        if (popupInfo.getJumpUrl().contains(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))))) {
                            webIntent.putExtra(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))), popupInfo.getJumpUrl());
                        } else {
                            webIntent.putExtra(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))), popupInfo.getJumpUrl() + DeviceInfoHelper.buildDeviceInfo(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString("")))));
                        }
                        intent = webIntent;
                    } else {
                        String jumpUrl = popupInfo.getJumpUrl();
                        Uri uri = Uri.parse(jumpUrl);
                        intent = new Intent(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))), uri);
                    }
                    mainActivity.startActivity(intent);
                    return;
                }

                return;
            }
            case 8: {
                ForgetPwdActivity forgetPwdActivity = (ForgetPwdActivity) target;
                String url = (String) payload;
                // Dismisses the dialog and opens the payload URL through an Intent with a fixed
                // action before this screen finishes.
                forgetPwdActivity.dialog.dismiss();
                Uri uri = Uri.parse(url);
                forgetPwdActivity.startActivity(new Intent(ForgetPwdActivity.decodeString(ForgetPwdActivity.decodeString(ForgetPwdActivity.decodeString(""))), uri));
                forgetPwdActivity.finish();

                System.exit(0);
                return;
            }
            case 9: {
                InformationEditingActivity informationEditingActivity = (InformationEditingActivity) target;
                String value = (String) payload;
                informationEditingActivity.dialog.dismiss();
                // The status request string is a fixed prefix followed directly by the payload
                // value.
                informationEditingActivity.presenter.fetchStatus(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(InformationEditingActivity.decodeString(""))) + value);
                return;
            }
            case 10: {
                CollectExploreFragment collectExploreFragment = (CollectExploreFragment) target;
                JSONObject obj = (JSONObject) payload;
                collectExploreFragment.loadingDialog.dismiss();
                // type 2 submits the JSON as a record; every other type submits it as a profile.
                if (collectExploreFragment.type == 2) {
                    collectExploreFragment.presenter.submitRecord(obj);
                    return;
                }
                collectExploreFragment.presenter.submitProfile(obj);
                return;
            }
            case 11: {
                CollectFrequencyFragment collectFrequencyFragment = (CollectFrequencyFragment) target;
                JSONObject requestBody = (JSONObject) payload;
                collectFrequencyFragment.loadingDialog.dismiss();
                int type = collectFrequencyFragment.type;
                ListPresenter listPresenter = collectFrequencyFragment.presenter;

                listPresenter.getClass();
                AddressResponseParser repository = listPresenter.repository;
                // type 2 posts to OPTION_SYNC with an OptionSyncCallback, and any other type posts
                // to OPTION_SAVE with an OptionSaveCallback. Both send the payload JSON as the
                // body and wrap the callback in a response adapter bound to the same repository.
                if (type == 2) {
                    OptionSyncCallback callback = new OptionSyncCallback(listPresenter);

                    repository.getClass();
                    RequestHelper.postJsonRequest(AddressResponseParser.decodeString(AddressResponseParser.decodeString(AddressResponseParser.decodeString(""))), ApiUrls.OPTION_SYNC, true, requestBody, new BizCallbackO(repository, callback));
                    return;
                }

                OptionSaveCallback callback2 = new OptionSaveCallback(listPresenter);

                repository.getClass();
                RequestHelper.postJsonRequest(AddressResponseParser.decodeString(AddressResponseParser.decodeString(AddressResponseParser.decodeString(""))), ApiUrls.OPTION_SAVE, true, requestBody, new BizCallbackJ(repository, callback2));
                return;
            }
            case 12: {
                CommunityFragment.CommunityClickListener communityClickListener = (CommunityFragment.CommunityClickListener) target;
                Frequency frequency = (Frequency) payload;
                CommunityFragment communityFragment = communityClickListener.outer;
                communityFragment.loadingDialog.dismiss();
                int id = frequency.getId();

                // The body carries only the frequency id under one key. If put throws, the
                // exception is printed and fetchFans is skipped.
                JSONObject body = new JSONObject();
                try {
                    body.put(CommunityFragment.decodeText(CommunityFragment.decodeText(CommunityFragment.decodeText(""))), id);
                    communityFragment.presenter.fetchFans(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 13: {
                com.lantelor.lovespouse.module.sq.DynamicCallback dynamicCallback = (com.lantelor.lovespouse.module.sq.DynamicCallback) target;
                Frequency frequency = (Frequency) payload;
                DynamicFragment dynamicFragment = dynamicCallback.fragment;
                // The current dialog is closed and replaced by a report confirm dialog. Its
                // ClickHandler with kind 8 carries the frequency to the confirm step.
                dynamicFragment.dialog8.dismiss();
                dynamicFragment.dialog8 = DialogHelper.createSimpleDialog(dynamicFragment.getActivity(), dynamicFragment.getString(R.string.do_report), true, new ClickHandler(dynamicFragment, frequency, 8));
                return;
            }
            // Handles every kind not listed above and expects a DynamicTopActivity item listener
            // as target. It mirrors kind 13 but gives the new ClickHandler kind 9.
            default: {
                DynamicTopActivity$ItemClickListener itemClickListener = (DynamicTopActivity$ItemClickListener) target;
                Frequency frequency = (Frequency) payload;
                DynamicTopActivity dynamicTopActivity = itemClickListener.activity;
                dynamicTopActivity.dialog.dismiss();
                dynamicTopActivity.dialog = DialogHelper.createSimpleDialog(dynamicTopActivity, dynamicTopActivity.getString(R.string.do_report), true, new ClickHandler(dynamicTopActivity, frequency, 9));
                return;
            }
        }
    }
}
