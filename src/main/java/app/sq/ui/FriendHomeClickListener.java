/*
 * Click handler for the unlock dialog on the friend home screen, switching on the position fixed
 * at construction. Position 0 reloads the cached UserProfile3 into activity.currentUser and spends
 * an unlock card if one is held. Otherwise it either opens a purchase-confirm dialog whose button
 * leads to recharge through FriendHomeActionListener at position 0, or submits a settings JSON
 * through actionPresenter. Any other position opens the information editing screen.
 */
package app.sq.ui;

import android.view.View;

import util.Logger2;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class FriendHomeClickListener implements View.OnClickListener {

    public final int position;
    public final FriendHomeActivity activity;

    public FriendHomeClickListener(FriendHomeActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FriendHomeActivity w_instance;
        switch (position) {
            case 0:
                w_instance = activity;
                // getInstance is called with the activity first, ahead of the static getObject
                // read of the cached profile.
                JsonCacheHelper.getInstance(w_instance);
                activity.currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
                // A held unlock card is always used first, and coins are never checked in that
                // case.
                if (activity.currentUser.getUnlockCard() > 0) {
                    activity.dialog.dismiss();
                    activity.useUnlockCard();
                } else {
                    // Coins count as short when card data is missing or the card price exceeds the
                    // gold coin balance. For example, price 50 against 30 coins opens the confirm
                    // dialog, and against 80 coins sends the request.
                    if (activity.currentUser.getCards() == null || activity.currentUser.getCards().getPrice() > activity.currentUser.getGoldCoin()) {
                        String title = activity.getString(R.string.confirm_buy_unlock_wechat);
                        String message = activity.getString(R.string.confirm_cost_message);
                        activity.dialog = DialogHelper.createSimpleMessageDialog(activity, title, message, new FriendHomeActionListener(activity, 0));
                    } else {
                        // The request holds two ints, 3 and 1, under keys from the decode chain.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(FriendHomeActivity.decode(FriendHomeActivity.decode(FriendHomeActivity.decode(""))), 3);
                            jsonObject.put(FriendHomeActivity.decode(FriendHomeActivity.decode(FriendHomeActivity.decode(""))), 1);
                            activity.actionPresenter.submitSettings(jsonObject);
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
                Logger2.startActivity(w_instance, InformationEditingActivity.class);
                break;
        }
    }
}
