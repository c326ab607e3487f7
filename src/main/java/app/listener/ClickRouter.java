/*
 * Routes a view click to one of nine screen actions. The action is chosen by kind, and target is
 * cast to the type that case expects. A target whose type does not match its kind fails with a
 * ClassCastException on click. Kind 8 and any unlisted kind both fall through to the share screen
 * case. Most cases dismiss the owner's open dialog before acting.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.mine.CardDescActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.ScanActivity;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.lantelor.lovespouse.module.plot.VideoDetailActivity;
import com.lantelor.lovespouse.module.sj.CardActivity;
import com.lantelor.lovespouse.module.sj.WorldFragment;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.FrequencyListActivity;
import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;
import com.lantelor.lovespouse.module.sq.PhotoFragment;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

import app.ui.ClickDispatcher;
import util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Dismisses the loading dialog, then compares the cached profile's gold coins with the
            // current plot's shell price. A balance equal to the price counts as enough, and the
            // plot type is sent through requestHelper.bindAccount. Otherwise a not-enough-coins
            // dialog is shown.
            case 0: {
                PlotListCallback callback = (PlotListCallback) target;
                PlotListActivity activity = callback.activity;
                activity.loadingDialog.dismiss();
                JsonCacheHelper.getInstance(activity);
                if (((UserProfile3) JsonCacheHelper.getObject(UserProfile3.class)).getGoldCoin() >= activity.currentPlot.getShell()) {
                    JSONObject object = new JSONObject();
                    try {
                        // A JSONException from put skips the request, and only the stack trace is
                        // printed.
                        object.put(PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor(""))), activity.currentPlot.getType());
                        activity.requestHelper.bindAccount(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The new dialog replaces the loadingDialog field, and its button is routed
                    // through ClickDispatcher kind 27 with the same callback.
                    activity.loadingDialog = DialogHelper.createSimpleMessageDialog(activity, activity.getString(R.string.plot_limit_not_enough_coin_title), activity.getString(R.string.plot_limit_not_enough_coin_subtitle), new ClickDispatcher(callback, 27));
                }
                return;
            }
            case 1:
                ((VideoDetailActivity) target).showExitDialog();
                return;
            case 2:
                Logger2.startActivity((CardActivity) target, CardDescActivity.class);
                return;
            case 3: {
                WorldFragment fragment = (WorldFragment) target;
                fragment.pendingDialog.dismiss();
                // The pending dialog is dismissed before the editing screen is started.
                fragment.startActivity(new Intent(fragment.getActivity(), InformationEditingActivity.class));
                return;
            }
            case 4: {
                // The target here is a listener object that holds the fragment, not the fragment
                // itself.
                CollectExploreFragment fragment = ((com.lantelor.lovespouse.module.sq.ExploreItemListener) target).fragment;
                fragment.loadingDialog.dismiss();
                fragment.startActivity(new Intent(fragment.getContext(), ScanActivity.class));
                return;
            }
            case 5:
                FrequencyListActivity.toggleSelectMode((FrequencyListActivity) target);
                return;
            case 6:
                ((MyFrequencyFragment) target).dialog.dismiss();
                return;
            case 7:
                PhotoFragment.restartPlayback((PhotoFragment) target);
                return;
            case 8:
            default: {
                // Closes the loading dialog and then finishes the activity.
                ShareDynamicActivity activity = (ShareDynamicActivity) target;
                activity.loadingDialog.dismiss();
                activity.finish();
                return;
            }
        }
    }
}
