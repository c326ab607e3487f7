/*
 * Runs one of fourteen actions on click, chosen by the type given at construction: types 0 to 12
 * plus a default. Each branch casts the stored target to the class it expects. Branches open
 * billing, recharge or share screens, or rebuild a ScanDetailActivity with device details. Others
 * restart video playback, dismiss loading dialogs, or hand off to static helpers on the target's
 * class. Arrow cases do not fall through, so exactly one branch runs per click, and a target of
 * the wrong class fails with ClassCastException.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.Logger2;
import util.WindowUtils;

import app.base2.DeviceInfoHelper;
import app.sq.ui.ShareDynamicImageAdapter;
import app.sq.ui.ShareDynamicMenuListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.lantelor.lovespouse.module.msg.WorldMsgActivity;
import com.lantelor.lovespouse.module.plot.VideoDetailActivity;
import com.lantelor.lovespouse.module.plot.VideoDetailActivity.PlayHandler;
import com.lantelor.lovespouse.module.plot.VideoDetailStateListener;
import com.lantelor.lovespouse.module.plot.VideoListActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.CollectFrequencyFragment;
import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;
import com.lantelor.lovespouse.module.sq.MyFrequencyActionListener;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;

/**
 * 多用途点击事件，按 type 分派到不同页面的处理
 */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Values 0 to 12 pick a case. Any other value goes to the default, which needs a
     * ShareDynamicImageAdapter target.
     */
    public final int type;

    public final Object target;

    public SwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0 -> {
                RechargeGoldActivity activity4 = (RechargeGoldActivity) this.target;
                Logger2.startActivity(activity4, BillActivity.class);
            }
            case 1 -> {
                // Same steps as type 6 of ActionClickListener. The owner activity is marked
                // agreed, its adapter is marked selected and refreshed, and then a fixed action is
                // posted.
                RechargeGoldActivity activity3 = ((RechargeGoldActivity.PurchaseCallback) this.target).owner;
                activity3.loadingDialog.dismiss();
                activity3.isAgreed = true;
                activity3.adapter.selected = true;
                activity3.adapter.notifyDataSetHasChanged();
                activity3.viewHelper.postAction(
                        RechargeGoldActivity.PurchaseCallback.decodeString(RechargeGoldActivity.PurchaseCallback.decodeString(RechargeGoldActivity.PurchaseCallback.decodeString(""))));
            }
            case 2 -> {
                ScanDetailActivity activity2 = (ScanDetailActivity) this.target;
                Intent intent = new Intent(activity2, ScanDetailActivity.class);
                String contentKey = ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString("")));
                // The content extra is built in three parts: a prefix string chosen by a stored
                // preference, a second resource string, and the output of
                // DeviceInfoHelper.buildDeviceInfo.
                String deviceInfo = MyApplication.instance.getString(2131822347)
                        + DeviceInfoHelper.buildDeviceInfo(DeviceInfoHelper.decodeXorBase64(DeviceInfoHelper.decodeXorBase64(DeviceInfoHelper.decodeXorBase64(""))));
                // 按偏好设置选择前缀文本
                int prefixRes = PrefsHelper.getBoolean(DeviceInfoHelper.decodeXorBase64(DeviceInfoHelper.decodeXorBase64(DeviceInfoHelper.decodeXorBase64(""))), false)
                        ? 2131822233 : 2131822232;
                intent.putExtra(contentKey, MyApplication.instance.getString(prefixRes) + deviceInfo);
                intent.putExtra(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(""))), activity2.getString(R.string.key_mode_attention));
                // Also adds the key_mode_attention string and the flag false, then starts the new
                // ScanDetailActivity from the current one.
                intent.putExtra(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(""))), false);
                activity2.startActivity(intent);
            }
            case 3 -> {
                VideoPlayActivity activity1 = (VideoPlayActivity) this.target;
                // Releases the player and starts it again from the stored videoUrl, as in type 1
                // of ActionClickListener.
                activity1.videoView.release();
                activity1.videoView.setUrl(activity1.videoUrl);
                activity1.videoView.start();
            }
            // Marks the FriendFragment as loaded before closing its loading dialog.
            case 4 -> {
                ((FriendFragment) this.target).isLoaded = true;
                ((FriendFragment) this.target).loadingDialog.dismiss();
            }
            // Types 5, 6 and 8 only delegate to static helpers on the target's own class.
            case 5 -> {
                WorldMsgActivity.toggleWorldMode((WorldMsgActivity) this.target);
            }
            case 6 -> {
                VideoDetailActivity activity = (VideoDetailActivity) this.target;
                VideoDetailActivity.confirmExit(activity);
            }
            // Closes the dialog of the activity held by the VideoDetailStateListener, then
            // finishes that activity.
            case 7 -> {
                ((VideoDetailStateListener) this.target).activity.dialog.dismiss();
                ((VideoDetailStateListener) this.target).activity.finish();
            }
            case 8 -> {
                PlayHandler.restoreAfterDialog((PlayHandler) this.target);
            }
            case 9 -> {
                VideoListActivity activity = (VideoListActivity) this.target;
                // Builds the bundle from the activity's loadingDialog and adds a fixed string pair
                // before opening ToRechargeActivity.
                Bundle bundle = WindowUtils.createBundle(activity.loadingDialog);
                bundle.putString(VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString(""))), VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString(""))));
                Logger2.startActivityWithBundle(activity, ToRechargeActivity.class, bundle);
            }
            // Types 10 and 11 only close the loading dialog of their fragment.
            case 10 -> {
                CollectExploreFragment fragment = (CollectExploreFragment) this.target;
                fragment.loadingDialog.dismiss();
            }
            case 11 -> {
                CollectFrequencyFragment fragment = (CollectFrequencyFragment) this.target;
                fragment.loadingDialog.dismiss();
            }
            case 12 -> {
                MyFrequencyFragment fragment = ((MyFrequencyActionListener) this.target).owner;
                // 时长不足 60 时只提示，不进入分享页
                if (fragment.selectedItem.getDuration() < 60) {
                    ToastUtils.showLongToast(fragment.getString(R.string.video_must_one_minute));
                    return;
                }
                // Reached only when the duration is 60 or more; 60 passes, while 59 stops at the
                // toast above. The bundle carries the selected item as a Serializable plus a fixed
                // string pair. ShareExploreActivity then opens from the fragment's host activity.
                Bundle bundle = WindowUtils.createBundle(fragment.dialog);
                bundle.putSerializable(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(""))), fragment.selectedItem);
                bundle.putString(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(""))), MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(""))));
                Activity act = fragment.getActivity();
                Logger2.startActivityWithBundle(act, ShareExploreActivity.class, bundle);
            }
            default -> {
                ShareDynamicActivity activity = ((ShareDynamicImageAdapter) this.target).activity;
                // With 10 or more paths, a toast built from the hint_image_max_count format is
                // shown and nothing else happens. With 9 or fewer, an action sheet offers the
                // take_photo and select options, handled by ShareDynamicMenuListener.
                if (activity.imagePaths.size() > 9) {
                    ToastUtils.showLongToast(String.format(activity.getResources().getString(R.string.hint_image_max_count), ShareDynamicActivity.decodeString(ShareDynamicActivity.decodeString(ShareDynamicActivity.decodeString("")))));
                    return;
                }

                // The sheet that is shown is stored in the activity's actionSheetDialog field.
                activity.actionSheetDialog = DialogHelper.showActionSheet(
                        activity,
                        new String[]{
                                activity.getString(R.string.take_photo),
                                activity.getString(R.string.select),
                        },
                        new ShareDynamicMenuListener(activity)
                );
            }
        }
    }
}
