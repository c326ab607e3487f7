/*
 * Runs one of twelve actions when a view is clicked, chosen by the integer type fixed at
 * construction: types 0 to 10, plus a default for any other value. Each branch casts the stored
 * target to the class that type expects, so a caller that pairs a type with a target of the wrong
 * class gets a ClassCastException on click. Most branches first dismiss a dialog held by the
 * target. They then start another activity, restart video playback, ask the messaging SDK to
 * delete a friend, or send a JSON request through a presenter.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.Logger2;
import util.WindowUtils;

import app.base2.ApiUrls;
import app.base2.DeviceInfoHelper;
import app.msg.callback.FriendListCallback;
import app.msg.callback.FriendOptionListener;
import app.presenter.ListPresenter;
import app.presenter.OptionLoadCallback;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.BizCallbackE;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.lantelor.lovespouse.module.plot.PlotDetailActivity;
import com.lantelor.lovespouse.module.plot.VideoDetailActivity;
import com.lantelor.lovespouse.module.sj.CardActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sj.WorldFragment;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.CollectFrequencyFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.ExplorePreviewActivity;
import com.lantelor.lovespouse.module.sq.ExploreItemListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多用途点击事件，按 type 执行不同页面的操作
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Any value outside 0 to 10 reaches the default branch, which
     * needs an ExplorePreviewActivity target.
     */
    public final int type;
    /**
     * Kept as Object and cast inside onClick. Its class must match the one the branch for type
     * casts to.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // Written first, but still taken only when no case matches, for example type 11 or -1.
            // It closes the preview dialog and then opens ScanActivity.
            default: {
                ExplorePreviewActivity activity = (ExplorePreviewActivity) target;
                activity.dialog.dismiss();
                Logger2.startActivity(activity, ScanActivity.class);
                break;
            }
            case 0: {
                ScanDetailWebClient client = (ScanDetailWebClient) target;
                // Closes the dialog, then launches a new ScanDetailActivity with three extras: a
                // header from DeviceInfoHelper.buildHeader, the rate_video string, and the flag
                // true.
                client.scanDetailActivity.dialog.dismiss();
                ScanDetailActivity activity = client.scanDetailActivity;
                Intent intent = new Intent(activity, ScanDetailActivity.class);
                intent.putExtra(ScanDetailWebClient.decode158(ScanDetailWebClient.decode158(ScanDetailWebClient.decode158(""))), DeviceInfoHelper.buildHeader());
                intent.putExtra(ScanDetailWebClient.decode158(ScanDetailWebClient.decode158(ScanDetailWebClient.decode158(""))), activity.getString(R.string.rate_video));
                intent.putExtra(ScanDetailWebClient.decode158(ScanDetailWebClient.decode158(ScanDetailWebClient.decode158(""))), true);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                VideoPlayActivity activity = (VideoPlayActivity) target;
                // Releases the player, sets the stored videoUrl again and starts it, so playback
                // begins anew from that URL.
                activity.videoView.release();
                activity.videoView.setUrl(activity.videoUrl);
                activity.videoView.start();
                break;
            }
            case 2: {
                FriendFragment fragment = ((FriendOptionListener) target).fragment;

                fragment.loadingDialog.dismiss();

                // The friend to delete is identified only by the fragment's keyword, sent as a
                // one-element list. The outcome goes to a FriendListCallback bound to the same
                // fragment.
                ArrayList<String> friendToDel = new ArrayList<>();
                friendToDel.add(fragment.keyword);

                V2TIMManager.getFriendshipManager().deleteFromFriendList(friendToDel, 2,
                        new FriendListCallback(fragment));
                break;
            }
            case 3: {
                PlotDetailActivity activity = (PlotDetailActivity) target;
                activity.dialog.dismiss();

                // stage is assigned before startPlayback is called, so playback starts with stage
                // already set to 2.
                activity.stage = 2;
                activity.startPlayback();
                break;
            }
            // Type 4 only dismisses the VideoDetailActivity dialog and does nothing else.
            case 4: {
                ((VideoDetailActivity)target).dialog.dismiss();
                break;
            }
            case 5: {
                CardActivity activity = (CardActivity)target;
                // Type 5 opens CardRecordActivity from the CardActivity target.
                Logger2.startActivity(activity, CardRecordActivity.class);
                break;
            }
            case 6: {
                // The target is a PurchaseCallback, and its owner activity is the one updated.
                // isAgreed and adapter.selected are both set to true and the adapter is refreshed
                // before viewHelper.postAction runs. These are the same steps as type 1 of
                // SwitchClickListener.
                RechargeGoldActivity activity = ((RechargeGoldActivity.PurchaseCallback) this.target).owner;
                activity.loadingDialog.dismiss();

                activity.isAgreed = true;
                activity.adapter.selected = true;
                activity.adapter.notifyDataSetHasChanged();
                activity.viewHelper.postAction(
                        RechargeGoldActivity.PurchaseCallback.decodeString(RechargeGoldActivity.PurchaseCallback.decodeString(RechargeGoldActivity.PurchaseCallback.decodeString(""))));
                break;
            }
            case 7: {
                WorldFragment fragment = (WorldFragment)target;
                // The bundle is built from the fragment's pendingDialog and then given the
                // fragment's mode string, before ToRechargeActivity opens from the fragment's host
                // activity.
                Bundle bundle = WindowUtils.createBundle(fragment.pendingDialog);
                bundle.putString(WorldFragment.decodeText(WorldFragment.decodeText(WorldFragment.decodeText(""))), fragment.mode);
                Activity act = fragment.getActivity();
                Logger2.startActivityWithBundle(act, ToRechargeActivity.class, bundle);
                break;
            }
            case 8: {
                CollectExploreFragment fragment = ((ExploreItemListener) target).fragment;

                fragment.loadingDialog.dismiss();

                // The body holds a one-element JSON array with the selected item's id.
                // fragment.type 2 sends it with submitRecord, and any other type with
                // submitProfile. A JSONException only prints its stack trace, and no request is
                // sent.
                JSONObject params = new JSONObject();
                try {
                    JSONArray array = new JSONArray();
                    array.put(fragment.selectedItem.getId());

                    params.put(CollectExploreFragment.decodeText(CollectExploreFragment.decodeText(CollectExploreFragment.decodeText(""))), array);
                    if (2 == fragment.type) {
                        fragment.presenter.submitRecord(params);
                    } else {
                        fragment.presenter.submitProfile(params);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            case 9: {
                CollectFrequencyFragment fragment = (CollectFrequencyFragment) target;

                fragment.loadingDialog.dismiss();

                JSONObject params = new JSONObject();
                try {
                    // For type 2 the id is sent through fetchFans, and onClick returns at once,
                    // skipping the direct request below.
                    if (2 == fragment.type) {
                        params.put(CollectFrequencyFragment.decodeText(CollectFrequencyFragment.decodeText(CollectFrequencyFragment.decodeText(""))), fragment.selectedItem.getId());
                        fragment.presenter.fetchFans(params);
                        return;
                    }

                    params.put(CollectFrequencyFragment.decodeText(CollectFrequencyFragment.decodeText(CollectFrequencyFragment.decodeText(""))), fragment.selectedItem.getId());
                    // Other types post directly. OptionLoadCallback wraps the presenter,
                    // BizCallbackE pairs it with the presenter's repository, and
                    // RequestHelper.postJson sends params to ApiUrls.COLLECT_FREQUENCY with the
                    // boolean argument true.
                    ListPresenter presenter = fragment.presenter;
                    OptionLoadCallback callback = new OptionLoadCallback(presenter);
                    AddressResponseParser model = presenter.repository;
                    RequestHelper.postJson(AddressResponseParser.decodeString(AddressResponseParser.decodeString(AddressResponseParser.decodeString(""))),
                            ApiUrls.COLLECT_FREQUENCY, true, params, new BizCallbackE(model, callback));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            case 10: {
                CommunityFragment fragment = ((CommunityFragment.CommunityListener)target).owner;
                // Works like type 7, except the bundle starts from the fragment's pageInfo and
                // gets a fixed string pair instead of a field value.
                Bundle bundle = WindowUtils.createBundle(fragment.pageInfo);
                bundle.putString(CommunityFragment.CommunityListener.decodeString(CommunityFragment.CommunityListener.decodeString(CommunityFragment.CommunityListener.decodeString(""))),
                CommunityFragment.CommunityListener.decodeString(CommunityFragment.CommunityListener.decodeString(CommunityFragment.CommunityListener.decodeString(""))));
                Activity act = fragment.getActivity();
                Logger2.startActivityWithBundle(act, ToRechargeActivity.class, bundle);
                break;
            }
        }
    }
}
