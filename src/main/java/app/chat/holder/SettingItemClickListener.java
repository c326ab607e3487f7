package app.chat.holder;

import android.view.View;

import com.lantelor.lovespouse.common.bean.KeyValue;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.module.mine.SettingLanguageActivity;

import app.base2.BaseActivity;

/**
 * Confirm of the language dialog (kind 6): keeps the chosen language, which every screen reads
 * when it is made, and makes the settings screen anew in it.
 */
public final class SettingItemClickListener implements View.OnClickListener {
    public final SettingLanguageActivity activity;
    public final KeyValue language;
    public final int kind;

    public SettingItemClickListener(SettingLanguageActivity activity, KeyValue language, int kind) {
        this.activity = activity;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        UserUtils.saveString(BaseActivity.decodeString(BaseActivity.decodeString(BaseActivity.decodeString(""))), language.key);
        activity.recreate();
    }
}
