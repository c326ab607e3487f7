/*
 * Handles a ShSwitchView on FunctionSettingActivity. Type 0 saves a setting without reading isOn,
 * and any other type sends isOn to ApiUrls.privacySetting.
 */
package app.mine.callbacks;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;

import app.base2.ApiUrls;

/**
 * 设置开关监听
 */
public final class PrivacySwitchListener implements ShSwitchView.OnSwitchStateChangeListener {

    public final FunctionSettingActivity activity;
    public final int type;


    /**
     * 构造函数
     *
     * @param activity 设置 页面
     */
    public PrivacySwitchListener(FunctionSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        switch (type){
            case 0:
                activity.saveSetting(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("Iy4MKiYsWzcuLC4AKCs2GiMFWjw6CFJS"))));
                break;
            default:
                // Only this branch passes the new state on; type 0 does the same for on and off.
                activity.sendSettingRequest(ApiUrls.privacySetting, isOn);
                break;
        }
    }
}
