/*
 * Listens to a ShSwitchView on FunctionSettingActivity. Type 0 saves one setting; every other type
 * saves a different setting and writes a boolean preference as true. Neither branch reads isOn, so
 * the work is the same whether the switch turns on or off.
 */
package app.mine.callbacks;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;

/**
 * 设置开关监听器
 */
public final class NotificationSwitchListener implements
        ShSwitchView.OnSwitchStateChangeListener{

    public final int type;

    public final FunctionSettingActivity activity;

    /**
     * 构造函数
     *
     * @param activity 页面
     */
    public NotificationSwitchListener(FunctionSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        switch (type) {
            case 0:
                activity.saveSetting(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("Iz4IHis8GCc3Fi4dIz0YACQrWy46CFJS"))));
                break;
            default:
                activity.saveSetting(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("JCxbGiwWWzYnKSZS"))));
                // Stores true on each change, including when the switch is turned off.
                PrefsHelper.saveBoolean(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("Iz4MNjg8DDYnLC4AKC4tDSMGXgkkFhg2OgMmUg=="))), true);
                break;
        }
    }
}
