/*
 * Routes a switch change by type. Type 0 sends the checked state to ApiUrls.pushSetting, and type
 * 1 saves a setting on FunctionSettingActivity without reading the state. Any other value adds the
 * friend to, or removes them from, the blacklist on FriendProfileLayout.
 */
package app.mine.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;

import app.base2.ApiUrls;

public final class FriendProfileSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Chooses the branch in onCheckedChanged and fixes what callback must be:
     * FunctionSettingActivity for 0 and 1, FriendProfileLayout otherwise, or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final KeyEvent.Callback callback;

    /**
     * 构造函数
     *
     */
    public FriendProfileSwitchListener(KeyEvent.Callback callback,int type) {
        this.type=type;
        this.callback = callback;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (type){
            case 0:
                ((FunctionSettingActivity)callback).sendSettingRequest(ApiUrls.pushSetting, isChecked);
                break;
            case 1:
                ((FunctionSettingActivity)callback).saveSetting(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("Iy4MKiYsWzcuLC4AKCs2GiMFWjw6CFJS"))));
                break;
            default:
                if (isChecked) {
                    ((FriendProfileLayout)callback).confirmBlacklist();
                } else {
                    ((FriendProfileLayout)callback).removeFromBlacklist();
                }
                break;
        }

    }
}
