/*
 * Routes callbacks from many UI listener interfaces to one target screen, casting the stored
 * target to the concrete class each callback expects. The int type picks the branch where one
 * callback serves several screens: in text confirmation and pull-to-refresh it picks both the
 * target class and the request to send. The other callbacks cast without checking type, so each
 * instance must be built with a target that matches the callback it is registered for; a mismatch
 * throws ClassCastException. Handlers change the target's own fields, such as page counters, the
 * product id or selected items, before calling its loaders or posting JSON through RequestHelper.
 */
package app.mine.callbacks;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.RechargePackage;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.StickyScrollViewTop;
import com.lantelor.lovespouse.http.model.AddressRequestHandler;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.FrequencyResultHandler;
import com.lantelor.lovespouse.http.model.ResponseDispatcher;
import com.lantelor.lovespouse.http.model.ResponseParser;
import com.lantelor.lovespouse.http.model.TicketCallback;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.lantelor.lovespouse.module.mine.RechargeGoldActivity;
import com.lantelor.lovespouse.module.msg.HdMsgFragment;
import com.lantelor.lovespouse.module.msg.MessageItemView;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.CollectFrequencyFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;
import com.lantelor.lovespouse.module.sq.DynamicMsgActivity;
import com.lantelor.lovespouse.module.sq.FriendGiftsActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;
import com.ypx.imagepicker.ImagePicker;

import app.adapter.AvatarAdapter;
import app.adapter.IconTextAdapter;
import app.adapter.SelectableAdapter;
import app.base2.ApiUrls;
import app.billing.AccountManager;
import app.presenter.DetailCallback;
import app.presenter.FollowCallback;
import app.presenter.ListPresenter;
import app.presenter.ProfileRequester;
import app.presenter.SettingsCallback;
import app.presenter.SettingsPresenter;
import app.spouse.SpouseAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces so that one instance can be handed to whichever widget
 * needs it; the fields decide which screen reacts.
 */
public final class CallbackDispatcher implements SelectableAdapter.SelectListener,
        MessageItemView.ItemCallback, OnRefreshListener, IconTextAdapter.ClickCallback,
        SpouseAdapter.Callback, DialogHelper.StringCallback,
        StickyScrollViewTop.FollowListener, AvatarAdapter.AvatarSelectListener,
        OnOperItemClickL {

    /**
     * Branch selector: in onTextConfirmed 5 means CollectExploreFragment and anything else
     * CollectFrequencyFragment; in onRefresh 2, 7, 8 and 9 pick their screens and any other value
     * means FriendGiftsActivity.
     */
    public final int type;
    /**
     * Screen that receives the callbacks; it is stored as Object and cast on each call, so its
     * class must fit the callback used.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Handles a tap on a recharge package, ignoring position and trusting data to be the tapped
     * package.
     */
    @Override
    public void onItemSelected(int position, RechargePackage data) {
        RechargeGoldActivity activity = (RechargeGoldActivity) target;
        ArrayList<RechargePackage> goodsList = activity.goodsList;
        // With no packages loaded the tap does nothing, so no order or billing connection starts.
        if (goodsList == null || goodsList.size() == 0) {
            return;
        }

        AccountManager mgr = AccountManager.getInstance();
        boolean connected = mgr.connected;
        // When billing is connected, the chosen product id is saved on the activity before
        // submitOrder, which relies on it. Otherwise the code only starts a connection and shows a
        // toast, and the choice is not kept, so the user has to tap again once connected.
        if (connected) {
            activity.goodsId = data.getGoogleProductId();
            activity.submitOrder();
        } else {
            AccountManager.getInstance().connect(activity);
            ToastUtils.showLongToast(activity.getString(R.string.toast_only_google_pay));
        }
    }

    /**
     * Passes the follow state to the activity's static title-bar toggle.
     */
    @Override
    public void onFollowChanged(boolean isFollowing) {
        FriendHomeActivity activity = (FriendHomeActivity) target;
        FriendHomeActivity.toggleTitleBar(activity, isFollowing);
    }

    /**
     * Sends a reason text for the selected item. type 5 posts it for the explore list, and any
     * other type posts it for the frequency list.
     */
    @Override
    public void onTextConfirmed(String text) {
        switch (type) {
            case 5:
                CollectExploreFragment collectFrag = (CollectExploreFragment) target;
                // An empty or null reason only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showLongToast(collectFrag.getString(R.string
                            .toast_cancel_love_spouse_exit_reason));
                } else {
                    // Body has two entries: the id of the fragment's selected item and the entered
                    // text. Each key name comes from three decodeText passes, and selectedItem
                    // must be set before this runs.
                    JSONObject payload = new JSONObject();
                    try {
                        String firstKey = "";
                        firstKey = CollectExploreFragment.decodeText(firstKey);
                        firstKey = CollectExploreFragment.decodeText(firstKey);
                        firstKey = CollectExploreFragment.decodeText(firstKey);
                        payload.put(firstKey, collectFrag.selectedItem.getId());

                        String secondKey = "";
                        secondKey = CollectExploreFragment.decodeText(secondKey);
                        secondKey = CollectExploreFragment.decodeText(secondKey);
                        secondKey = CollectExploreFragment.decodeText(secondKey);
                        payload.put(secondKey, text);

                        // DetailCallback wraps the presenter and AddressRequestHandler pairs it
                        // with the presenter's model, so the server reply reaches that presenter.
                        ProfileRequester presenter = collectFrag.presenter;
                        DetailCallback callback = new DetailCallback(presenter);
                        ResponseDispatcher model = presenter.model;
                        String decoded = "";
                        decoded = AddressResponseParser.decodeString(decoded);
                        decoded = AddressResponseParser.decodeString(decoded);
                        decoded = AddressResponseParser.decodeString(decoded);
                        // Posts the body to the collect-explore URL. The first argument comes from
                        // three passes of the parser's decoder.
                        RequestHelper.postJsonRequest(decoded, ApiUrls.COLLECT_EXPLORE,
                                true, payload, new AddressRequestHandler(model, callback));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Every type other than 5 lands here and needs a CollectFrequencyFragment target.
            default:
                CollectFrequencyFragment frequencyFrag = (CollectFrequencyFragment) target;
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showLongToast(frequencyFrag.getString(R.string
                            .toast_cancel_love_spouse_exit_reason));
                } else {
                    JSONObject body = new JSONObject();
                    try {
                        String firstKey = "";
                        firstKey = CollectFrequencyFragment.decodeText(firstKey);
                        firstKey = CollectFrequencyFragment.decodeText(firstKey);
                        firstKey = CollectFrequencyFragment.decodeText(firstKey);
                        body.put(firstKey, frequencyFrag.selectedItem.getId());

                        String secondKey = "";
                        secondKey = CollectFrequencyFragment.decodeText(secondKey);
                        secondKey = CollectFrequencyFragment.decodeText(secondKey);
                        secondKey = CollectFrequencyFragment.decodeText(secondKey);
                        body.put(secondKey, text);

                        // Same flow as the explore branch, but a FollowCallback carries the reply
                        // to ListPresenter through FrequencyResultHandler and the frequency URL.
                        ListPresenter presenter = frequencyFrag.presenter;
                        FollowCallback callback = new FollowCallback(presenter);
                        AddressResponseParser model = presenter.repository;
                        String decoded = "";
                        decoded = ResponseDispatcher.decodeString(decoded);
                        decoded = ResponseDispatcher.decodeString(decoded);
                        decoded = ResponseDispatcher.decodeString(decoded);
                        RequestHelper.postJsonRequest(decoded, ApiUrls.COLLECT_FREQUENCY,
                                true, body, new FrequencyResultHandler(model, callback));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Action-sheet handler for a cover image: position 0 takes a photo, and any other position
     * picks from the gallery. position is not range-checked.
     */
    @Override
    public void onOperItemClick(AdapterView parent, View view, int position, long id) {
        ShareExploreActivity activity = (ShareExploreActivity) target;
        switch (position) {
            case 0:
                String permission = "";
                permission = ShareExploreActivity.decodeString(permission);
                permission = ShareExploreActivity.decodeString(permission);
                permission = ShareExploreActivity.decodeString(permission);
                String[] perms = new String[]{permission};
                // The camera opens only when checkPermissions returns true for the single decoded
                // permission; request code 30 identifies this check.
                if (activity.checkPermissions(activity.getString(R.string.permission_usage),
                        perms, 30)) {
                    // ImagePickListener is built with 5 as its second argument and receives the
                    // captured photo.
                    ImagePicker.takePhoto(activity, null, false,
                            new ImagePickListener(activity, 5));
                }
                break;
            default:
                // On API 33 and above the gallery opens through an intent with a decoded action
                // and MIME type, with no runtime-permission check here; the result comes back
                // under request code 10003.
                if (Build.VERSION.SDK_INT >= 33) {
                    String action = "";
                    action = ShareExploreActivity.decodeString(action);
                    action = ShareExploreActivity.decodeString(action);
                    action = ShareExploreActivity.decodeString(action);
                    Intent intent = new Intent(action);
                    String mimeType = "";
                    mimeType = ShareExploreActivity.decodeString(mimeType);
                    mimeType = ShareExploreActivity.decodeString(mimeType);
                    mimeType = ShareExploreActivity.decodeString(mimeType);
                    intent.setType(mimeType);
                    activity.startActivityForResult(intent, 10003);
                } else {
                    // Below API 33, two decoded permissions are checked together under request
                    // code 40, and openImagePicker runs only if that check returns true.
                    String permission1 = "";
                    permission1 = ShareExploreActivity.decodeString(permission1);
                    permission1 = ShareExploreActivity.decodeString(permission1);
                    permission1 = ShareExploreActivity.decodeString(permission1);
                    String permission2 = "";
                    permission2 = ShareExploreActivity.decodeString(permission2);
                    permission2 = ShareExploreActivity.decodeString(permission2);
                    permission2 = ShareExploreActivity.decodeString(permission2);
                    String[] pickerPerms = new String[]{permission1, permission2};
                    if (activity.checkPermissions(
                            activity.getString(R.string.permission_usage),
                            pickerPerms, 40)) {
                        activity.openImagePicker();
                    }
                }
                break;
        }
        // Runs after every branch, so the sheet closes even when a permission check stops the
        // camera or picker.
        activity.coverActionSheet.dismiss();
    }

    /**
     * Pull-to-refresh; type decides which screen reloads.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        switch (type) {
            case 2:
                HdMsgFragment hdFrag = (HdMsgFragment) target;
                // The page is reset to 1 before loading so the reload starts from the first page
                // instead of adding to the current one.
                hdFrag.pageIndex = 1;
                hdFrag.loadMessages();
                break;
            case 7:
                CommunityFragment commFrag = (CommunityFragment) target;
                commFrag.page = 1;
                commFrag.loadData();
                // The community screen also reloads its config through helper after the list.
                commFrag.helper.loadConfig();
                break;
            case 8:
                DynamicDetailActivity dynDetailActivity = (DynamicDetailActivity) target;
                // The detail screen has no page counter, so it just refetches.
                dynDetailActivity.loadDetail();
                break;
            case 9:
                DynamicMsgActivity dynMsgActivity = (DynamicMsgActivity) target;
                dynMsgActivity.page = 1;
                dynMsgActivity.loadMessages();
                break;
            default:
                // Default case: posts the activity's intentType, under a decoded key, to the
                // friend-gifts URL.
                FriendGiftsActivity giftsActivity = (FriendGiftsActivity) target;
                JSONObject params = new JSONObject();
                try {
                    String key = "";
                    key = FriendGiftsActivity.decodeString(key);
                    key = FriendGiftsActivity.decodeString(key);
                    key = FriendGiftsActivity.decodeString(key);
                    params.put(key, giftsActivity.intentType);
                } catch (JSONException e) {
                    // Unlike onTextConfirmed, a JSONException here is rethrown as a
                    // RuntimeException.
                    throw new RuntimeException(e);
                }

                SettingsPresenter presenter = giftsActivity.presenter;
                // SettingsCallback and TicketCallback route the reply back to the
                // SettingsPresenter, using its settingsModel parser.
                SettingsCallback callback = new SettingsCallback(presenter);
                ResponseParser parser = presenter.settingsModel;
                String decoded = "";
                decoded = ResponseParser.decodeString(decoded);
                decoded = ResponseParser.decodeString(decoded);
                decoded = ResponseParser.decodeString(decoded);
                RequestHelper.postJsonRequest(decoded, ApiUrls.FRIEND_GIFTS, true, params,
                        new TicketCallback(parser, callback));
                break;
        }
    }
}
