/*
 * Click handler for the unlock dialog on the dynamic detail screen; the position given at
 * construction picks the behaviour. Position 0 reloads the cached current user profile. It then
 * spends an unlock card, opens a purchase-confirm dialog whose button is a
 * DynamicDetailRechargeListener at position 1, or submits a settings JSON through the activity's
 * settingsRemote. Any other position shows the activity's action menu.
 */
package app.sq.ui;

import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击解锁对方
 */
public final class DynamicDetailClickListener implements View.OnClickListener {

    public final int position;
    public final DynamicDetailActivity activity;

    public DynamicDetailClickListener(DynamicDetailActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DynamicDetailActivity w_instance;
        switch (position) {
            case 0:
                w_instance = activity;
                // getInstance is called with the activity before the static getObject read of the
                // cached UserProfile3.
                JsonCacheHelper.getInstance(w_instance);
                activity.currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
                // An unlock card on hand is always used first, before the coin balance is looked
                // at.
                if (activity.currentUser.getUnlockCard() > 0) {
                    activity.dialog.dismiss();
                    activity.useUnlockCard();
                } else {
                    // Coins count as short when card data is missing or the card price exceeds the
                    // gold coin balance. For example, price 50 against 30 coins opens the confirm
                    // dialog, while against 80 coins it goes to the settings request.
                    if (activity.currentUser.getCards() == null || activity.currentUser.getCards().getPrice() > activity.currentUser.getGoldCoin()) {
                        activity.dialog = DialogHelper.createSimpleMessageDialog(activity,
                                activity.getString(R.string.confirm_buy_unlock_wechat),
                                activity.getString(R.string.confirm_cost_message),
                                new DynamicDetailRechargeListener(activity, 1));
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The request carries two int values, 3 and 1, under keys produced by
                            // the activity's decode chain.
                            jsonObject.put(DynamicDetailActivity.decode(DynamicDetailActivity.decode(DynamicDetailActivity.decode(""))), 3);
                            jsonObject.put(DynamicDetailActivity.decode(DynamicDetailActivity.decode(DynamicDetailActivity.decode(""))), 1);
                            activity.settingsRemote.submitSettings(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The dialog is dismissed even when building the JSON failed, because the
                        // exception is only printed.
                        activity.dialog.dismiss();
                    }
                }
                break;

            default:
                w_instance = activity;
                w_instance.showActionMenu();
                break;
        }
    }
}
