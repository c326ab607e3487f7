/*
 * Switch listener for FunctionSettingActivity. Type 0 sends the checked state to
 * ApiUrls.privacySetting, type 1 saves a setting regardless of the state, and any other type does
 * nothing.
 */
package app.mine.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;

import app.base2.ApiUrls;

public final class FunctionSwitchListener implements CompoundButton.OnCheckedChangeListener {


    public final int type;
    /**
     * Cast to FunctionSettingActivity for types 0 and 1, so it must be one of those for these
     * types.
     */
    public final KeyEvent.Callback callback;

    /**
     * 构造函数
     *
     */
    public FunctionSwitchListener(KeyEvent.Callback callback, int type) {
        this.type=type;
        this.callback = callback;
    }


    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (type){
            case 0:
                ((FunctionSettingActivity)callback).sendSettingRequest(ApiUrls.privacySetting, checked);
                break;
                case 1:
            ((FunctionSettingActivity)callback).saveSetting(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString(FunctionSettingActivity.decodeString("JBZbGiMsWycuLF8bLRcYWw=="))));
            break;
            default:
                // the library's own Chip listener (minified into this class) is not reachable from app code
                break;
        }

    }
}
