/*
 * Decides from the IM friend list whether a target user is already a friend. If the target's ID is
 * in the list, MainActivity.onFriendFound is called. Otherwise an add-friend JSON request carrying
 * the target ID as an integer is posted through the activity's chat presenter, unless a stored
 * preference flag is set or the target ID is empty. Errors are logged and then passed to the
 * application's login-error handling.
 */
package app.bridge;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.FeedbackCallback;
import com.lantelor.lovespouse.http.model.OrderApi;
import com.lantelor.lovespouse.module.home.MainActivity;

import app.base2.ApiUrls;
import app.presenter.CompanionRecordApi;
import app.presenter.SettingsCallback2;
import util.Logger2;

import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FriendListCallback implements V2TIMValueCallback {
    public final MainActivity activity;
    /**
     * Compared against each friend's user ID and, in the add-friend body, parsed with
     * Integer.parseInt, so it has to be a decimal integer string for the request path.
     */
    public final String targetUserId;

    public FriendListCallback(MainActivity activity, String targetUserId) {
        this.activity = activity;
        this.targetUserId = targetUserId;
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onError(int code, String msg) {
        Logger2.error(decodeString(decodeString(decodeString("")))+code+decodeString(decodeString(decodeString("")))+msg);
        MyApplication.handleLoginError(code);
    }

    @Override
    public void onSuccess(Object o) {
        List<V2TIMFriendInfo> v2TIMFriendInfoList = (List<V2TIMFriendInfo>) o;
        boolean isFriend = false;
        // A null or empty list leaves isFriend false, so it is treated as "not a friend" and can
        // still lead to the add-friend request.
        if(v2TIMFriendInfoList != null && v2TIMFriendInfoList.size()>0){
            for(V2TIMFriendInfo friendInfo : v2TIMFriendInfoList){
                // Entries with an empty user ID are skipped, and the loop stops at the first
                // match.
                if(!TextUtils.isEmpty(friendInfo.getUserID()) && friendInfo.getUserID().equals(targetUserId)){
                    isFriend = true;
                    break;
                }
            }
        }
        if(!isFriend) {
            boolean isShowAddBtn = PrefsHelper.getBoolean(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))), false);
            // The request is sent only when the preference flag is false (its default) and there
            // is a target ID to send.
            if (!isShowAddBtn && !TextUtils.isEmpty(targetUserId)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))),
                            Integer.parseInt(targetUserId));
                    CompanionRecordApi presenter = activity.chatPresenter;
                    SettingsCallback2 callback = new SettingsCallback2(presenter);
                    // The presenter's request model and a SettingsCallback2 bound to the same
                    // presenter are both wrapped in the FeedbackCallback handed to the POST.
                    OrderApi api = presenter.requestModel;
                    RequestHelper.postJsonRequest(OrderApi.decodeString(OrderApi.decodeString(OrderApi.decodeString(""))),
                            ApiUrls.addFriendUrl, true, jsonObject, new FeedbackCallback(api, callback));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else{
            activity.onFriendFound(targetUserId);
        }
    }
}
