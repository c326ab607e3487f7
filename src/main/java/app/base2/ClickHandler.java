/*
 * Handles one click by running one of several unrelated UI actions, chosen by the opcode given at
 * construction, and casts the target and payload objects to the types that action needs. Screens
 * create one instance per button or view and set it as the listener, so the handler carries
 * everything the click needs and keeps no other state. Opcode 5 leads into opcode 0: when a call
 * cannot start, opcode 5 shows a recharge dialog and stores it in the application. That dialog's
 * button is a new handler with opcode 0, which later dismisses the same dialog and opens the
 * recharge screen.
 */
package app.base2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.base.CallScreenListener;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.TalentProfile;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.layout.message.ChatMessageLayout;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.DialogUtils;
import com.lantelor.lovespouse.common.utils.DialogUtils.DialogListener;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.common.view.RatingBar;
import com.lantelor.lovespouse.module.hd.CallAnswerActivity;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.login.RegisterActivity;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment.CommunityClickListener;
import com.lantelor.lovespouse.module.sq.DynamicFragment;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import util.WindowUtils;
import util.Logger2;

import x4.VideoPlayHolder;
import x4.VideoManager;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener, so it is attached with setOnClickListener. Its three fields are
 * final and fixed for the life of the listener.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 8 each name one action, and any other value runs
     * the default branch.
     */
    public final int opcode;
    /**
     * The object acted on; its expected type depends on opcode (a Dialog for 2 and 3, a RatingBar
     * for 4), and a mismatch shows up as ClassCastException only when the view is clicked.
     */
    public final Object target;
    /**
     * Extra data for the action, cast per opcode like target: a Context for 2, a URL string for 6,
     * and a Frequency for 7, 8 and the default branch.
     */
    public final Object payload;

    /**
     * The argument order is target, payload, opcode, which differs from the field order; nothing
     * is checked here.
     */
    public ClickHandler(Object target, Object payload, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Reads the fields into locals once, then switches; each case casts t and p to its own
        // pair of types.
        int op = this.opcode;
        Object t = this.target;
        Object p = this.payload;
        switch (op) {
            case 0: {
                // Confirm button of the recharge dialog built in case 5: it dismisses app.dialog,
                // which case 5 assigned, then opens the recharge screen with one extra whose key
                // depends on whether the user can make video calls.
                CallScreenListener listener = (CallScreenListener) t;
                UserProfile3 userInfo = (UserProfile3) p;
                MyApplication app = listener.application;
                app.dialog.dismiss();
                Intent intent1 = new Intent(app, ToRechargeActivity.class);
                String extraKey;
                String extraValue;
                if (!userInfo.isCanVideo()) {
                    extraKey = CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode("")));
                    extraValue = "";
                } else {
                    extraKey = CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode("")));
                    extraValue = "";
                }
                intent1.putExtra(extraKey,
                        CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(extraValue))));
                // NEW_TASK is required because the intent is started from the application context
                // rather than from an activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent1);
                break;
            }
            case 1: {
                // Flips the selection flag for a message key: the current state comes from
                // isSelected, is negated and is stored back; when selectedStates is null the click
                // changes nothing.
                ChatMessageLayout ctx = (ChatMessageLayout) t;
                String key = (String) p;
                boolean newVal = !ctx.isSelected(key);
                if (ctx.selectedStates != null) {
                    ctx.selectedStates.put(key, newVal);
                }
                break;
            }
            case 2: {
                // Dismisses the dialog, then builds an intent aimed at this app's package name;
                // the action, data prefix and target package come from DialogUtils.decode.
                Dialog dialog = (Dialog) t;
                Context context = (Context) p;
                dialog.dismiss();
                try {
                    Intent intent = new Intent(DialogUtils.decode(DialogUtils.decode(DialogUtils.decode(""))));
                    intent.setData(Uri.parse(DialogUtils.decode(DialogUtils.decode(DialogUtils.decode(""))) + context.getPackageName()));
                    intent.setPackage(DialogUtils.decode(DialogUtils.decode(DialogUtils.decode(""))));
                    // The intent is started only when some activity resolves it and the device
                    // language differs from one decoded value. Otherwise, or if starting still
                    // throws ActivityNotFoundException, DialogUtils.openLink handles the click
                    // instead.
                    if (intent.resolveActivity(context.getPackageManager()) != null
                            && !context.getResources().getConfiguration().locale
                            .getLanguage().equals(DialogUtils.decode(DialogUtils.decode(DialogUtils.decode(""))))) {
                        context.startActivity(intent);
                    } else {
                        DialogUtils.openLink(context);
                    }
                } catch (ActivityNotFoundException ex) {
                    DialogUtils.openLink(context);
                }
                break;
            }
            case 3: {
                // Dismisses before notifying, so the listener runs with the dialog already gone
                // and receives a fixed decoded string.
                Dialog dialog = (Dialog) t;
                DialogListener listener = (DialogListener) p;
                dialog.dismiss();
                listener.onConfirm(DialogUtils.decode(DialogUtils.decode(DialogUtils.decode(""))));
                break;
            }
            case 4: {
                // Each star is a child ImageView of the RatingBar, and the index of the tapped
                // child decides the new rating; nothing happens while the bar is not clickable.
                RatingBar ratingBar = (RatingBar) t;
                ImageView starImage = (ImageView) p;
                if (!ratingBar.clickable) break;
                // rating ends up as the index of the last filled star. The fractional part is
                // computed in BigDecimal from Float.toString, so whole values give exactly zero.
                // For 3.0 the difference is 0 and rating drops to 2 (the third star); for 2.5 it
                // stays 2, the half star.
                int rating = (int) ratingBar.rating;
                BigDecimal big1 = new BigDecimal(Float.toString(ratingBar.rating));
                BigDecimal big2 = new BigDecimal(Integer.toString(rating));
                if (big1.subtract(big2).floatValue() == 0.0F) {
                    rating--;
                }
                float newRating;
                // A tap below or above the last filled star sets the rating to index + 1: with
                // rating 3.0, tapping index 0 gives 1 and index 4 gives 5. Tapping the last filled
                // star itself toggles between half and full, unless the step size is FULL, in
                // which case the tap is ignored.
                if (ratingBar.indexOfChild(view) <= rating) {
                    if (ratingBar.indexOfChild(view) == rating) {
                        if (ratingBar.stepSize == RatingBar.StepSize.FULL) break;
                        Drawable current = starImage.getDrawable().getCurrent();
                        // Compares drawable constant states to tell whether this star now shows
                        // the half image. Half becomes index + 1 and full becomes index + 0.5, so
                        // index 2 toggles 2.5 to 3.0 and 3.0 to 2.5.
                        if (current.getConstantState().equals(ratingBar.starHalfDrawable.getConstantState())) {
                            newRating = ratingBar.indexOfChild(view) + 1;
                        } else {
                            newRating = ratingBar.indexOfChild(view) + 0.5F;
                        }
                    } else {
                        newRating = ratingBar.indexOfChild(view) + 1;
                    }
                } else {
                    newRating = ratingBar.indexOfChild(view) + 1;
                }
                ratingBar.setRating(newRating);
                break;
            }
            case 5: {
                // Call button on a video item. It does nothing without a listener; otherwise it
                // releases and clears the player view before the call flow starts.
                VideoPlayHolder holder = (VideoPlayHolder) t;
                TalentProfile talent = (TalentProfile) p;
                if (holder.listener == null) break;
                if (holder.videoView != null) {
                    holder.videoView.release();
                    holder.videoView = null;
                }
                CallScreenListener listener = (CallScreenListener) holder.listener;
                // Resets a saved flag to false and dismisses the shared VideoManager before
                // reading the cached profile.
                UserUtils.saveBoolean(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))), false);
                VideoManager.get().dismiss();
                UserProfile3 userInfo = (UserProfile3) JsonCacheHelper.getInstance(MyApplication.instance).getObject(UserProfile3.class);
                // A call may start only with a talent. Users who cannot video need coins at least
                // equal to the talent's coin price, or free audio; users who can video need coins
                // at least equal to the video price, or free video. Example: a user who cannot
                // video, with 50 coins, a price of 60 and no free audio gives false, so the
                // recharge dialog appears.
                boolean canOpenCall = (talent != null && !userInfo.isCanVideo()
                        && (userInfo.getGoldCoin() >= talent.getGoldCoin() || userInfo.isFreeAudio()))
                        || (talent != null && userInfo.isCanVideo()
                        && (userInfo.getGoldCoin() >= talent.getVideoPrice() || userInfo.isFreeVideo()));
                MyApplication app = listener.application;
                if (canOpenCall) {
                    // 余额足够时打开通话界面
                    if (CallAnswerActivity.instance != null) {
                        CallAnswerActivity.instance.finish();
                    }
                    Intent intentCall = new Intent(app, CallAnswerActivity.class);
                    intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Passes the talent, a true flag, and a third flag that matches isCanVideo.
                    intentCall.putExtra(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))), talent);
                    intentCall.putExtra(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))), true);
                    if (!userInfo.isCanVideo()) {
                        intentCall.putExtra(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))), false);
                    } else {
                        intentCall.putExtra(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))), true);
                    }
                    app.startActivity(intentCall);
                } else {
                    // 余额不足时弹出充值提示
                    if (app.topActivity != null && !app.topActivity.isFinishing()) {
                        app.dialog = DialogUtils.createSimpleMessageDialog(app.topActivity,
                                app.topActivity.getString(R.string.tip),
                                app.topActivity.getString(R.string.to_recharge),
                                new ClickHandler(listener, userInfo, 0));
                    }
                }
                // 来自好友主页时通知好友主页，否则通知首页
                if (talent.isFriendHome() && FriendHomeActivity.instance != null) {
                    FriendHomeActivity.instance.sendMessage(true);
                } else if (MainActivity.instance != null) {
                    // The tip message is chosen in this order: a selected tab first, then whether
                    // the user can video, then the remaining case.
                    if (MainActivity.instance.isTabSelected()) {
                        MainActivity.instance.notifyTip(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))));
                    } else if (userInfo != null && userInfo.isCanVideo()) {
                        MainActivity.instance.notifyTip(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))));
                    } else {
                        MainActivity.instance.notifyTip(CallScreenListener.decode(CallScreenListener.decode(CallScreenListener.decode(""))));
                    }
                }
                // Clears pending messages with what 1 on the application handler, if one exists.
                if (app.handler != null) {
                    app.handler.removeMessages(1);
                }
                break;
            }
            case 6: {
                // Dismisses the dialog, opens the given URL with an intent whose action is
                // decoded, then finishes the activity and ends the process with System.exit(0), so
                // the break is not reached.
                RegisterActivity regActivity = (RegisterActivity) t;
                String url = (String) p;
                regActivity.dialog.dismiss();
                Uri uri = Uri.parse(url);
                regActivity.startActivity(new Intent(RegisterActivity.decodeString(RegisterActivity.decodeString(RegisterActivity.decodeString(""))), uri));
                regActivity.finish();
                System.exit(0);
                break;
            }
            case 7: {
                // Opens the report screen for a Frequency item. The bundle starts from the
                // fragment's source via WindowUtils.createBundle and carries the item as a
                // Serializable under a decoded key.
                CommunityClickListener communityListener = (CommunityClickListener) t;
                Frequency freq = (Frequency) p;
                CommunityFragment fragment = communityListener.fragment;
                Bundle bundle = WindowUtils.createBundle(fragment.source);
                bundle.putSerializable(
                        CommunityClickListener.decode(
                                CommunityClickListener.decode(
                                        CommunityClickListener.decode(""))),
                        freq);
                Logger2.startActivity(fragment.getActivity(), NewReportActivity.class, bundle);
                break;
            }
            case 8: {
                // Dismisses the fragment's dialog, then sends the presenter a JSON object whose
                // single entry maps a decoded key to the item user's avatar; a JSONException is
                // rethrown as an unchecked exception.
                DynamicFragment dynamicFrag = (DynamicFragment) t;
                Frequency pair = (Frequency) p;
                dynamicFrag.dialog8.dismiss();
                JSONObject json3 = new JSONObject();
                try {
                    DynamicFragment.decodeText(DynamicFragment.decodeText(DynamicFragment.decodeText("")));
                    json3.put(DynamicFragment.decodeText(DynamicFragment.decodeText(DynamicFragment.decodeText(""))),
                            pair.getUserInfo().getAvatar());
                } catch (JSONException ex) {
                    throw new RuntimeException(ex);
                }
                dynamicFrag.presenter.fetchFollowers(json3);
                break;
            }
            default: {
                // Receives every opcode not matched above, including out-of-range values. Like
                // case 8, it dismisses the dialog and sends the avatar in JSON, but first stores
                // the avatar plus a decoded suffix in syncCount.
                DynamicTopActivity dynamicTop = (DynamicTopActivity) t;
                Frequency freq2 = (Frequency) p;
                dynamicTop.dialog.dismiss();
                JSONObject json2 = new JSONObject();
                try {
                    dynamicTop.syncCount = freq2.getUserInfo().getAvatar() + DynamicTopActivity.decodeString(DynamicTopActivity.decodeString(DynamicTopActivity.decodeString("")));
                    json2.put(DynamicTopActivity.decodeString(DynamicTopActivity.decodeString(DynamicTopActivity.decodeString(""))),
                            freq2.getUserInfo().getAvatar());
                } catch (JSONException ex) {
                    throw new RuntimeException(ex);
                }
                dynamicTop.presenter.fetchFollowers(json2);
                break;
            }
        }
    }
}
