/*
 * Opens a friend's home screen when a followed-list row is clicked. openFriendHome returns early
 * when isDuplicateCall reports a repeat for the 1000 interval. Otherwise it looks up the
 * UserProfile2 at the position and passes an id to FriendHomeActivity in a Bundle: the follower id
 * when sourceType is non-zero, the following id when it is zero.
 */
package app.mine.callbacks;

import android.os.Bundle;

import com.lantelor.lovespouse.common.bean.UserProfile2;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.module.mine.FollowedActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import util.Logger2;

import app.adapter.StatusTagAdapter;

import java.util.Base64;

/**
 * 列表项目点击回调
 */
public final class FollowedItemClickListener implements StatusTagAdapter.OnStatusClickListener {

    public final FollowedActivity activity;

    /**
     * 构造函数
     * @param activity 页面
     */
    public FollowedItemClickListener(FollowedActivity activity) {
        this.activity = activity;
    }
    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }
    public void openFriendHome(int position) {
        // Stops quick repeated taps from starting the screen more than once; 1000 is the interval
        // handed to isDuplicateCall.
        if(CommonUtils.isDuplicateCall(1000,decodeText(decodeText(decodeText(""))))){
            return;
        }
        // The adapter item at position is cast to UserProfile2, so the list must hold only that
        // type.
        UserProfile2 user = (UserProfile2) activity.adapter.getItem(position);
        Bundle bundle = new Bundle();
        if(activity.sourceType!=0) {
            bundle.putInt(decodeText(decodeText(decodeText(""))), user.getFollowerId());
        }else{
            bundle.putInt(decodeText(decodeText(decodeText(""))), user.getFollowingId());
        }
        Logger2.startActivityWithBundle(activity, FriendHomeActivity.class, bundle);
    }
}
