/*
 * Routes a switch change by type. Type 0 saves a setting and stores a true boolean preference, and
 * type 1 saves another setting. Other types use the checked state to confirm or remove a blacklist
 * entry on FriendProfileLayout. Types 0 and 1 ignore the checked state.
 */
package app.mine.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;

public final class FunctionProfileSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * callback must be a FunctionSettingActivity for types 0 and 1 and a FriendProfileLayout for
     * any other type, otherwise the cast throws ClassCastException.
     */
    public final int type;
    public final KeyEvent.Callback callback;

    /**
     * 构造函数
     *
     */
    public FunctionProfileSwitchListener(KeyEvent.Callback callback,int type) {
        this.type=type;
        this.callback = callback;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (type){
            case 0:
                ((FunctionSettingActivity)callback).saveSetting(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("JCxbGiwWWzYnKSZS"))));
                // The flag is written as true on every change, whether the switch was turned on or
                // off.
                PrefsHelper.saveBoolean(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("Iz4MNjg8DDYnLC4AKC4tDSMGXgkkFhg2OgMmUg=="))),true);
                break;
            case 1:
                ((FunctionSettingActivity)callback).saveSetting(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("JBgIHiMGW1YhBhgaIz4uIg=="))));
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
