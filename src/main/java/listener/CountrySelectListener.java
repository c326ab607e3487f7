package listener;

import android.app.Dialog;

import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.sj.WorldSettingActivity;

import app.adapter.OptionAdapter2;

/**
 * Country picked in the world settings dialog: keeps it as the filter country, turns the
 * country filter on and closes the dialog.
 */
public final class CountrySelectListener implements OptionAdapter2.OnOptionSelectedListener {
    public final OptionAdapter2 adapter;
    public final WorldSettingActivity activity;
    public final Dialog dialog;

    public CountrySelectListener(OptionAdapter2 adapter, WorldSettingActivity activity, Dialog dialog) {
        this.adapter = adapter;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(int position) {
        CountryInfo country = (CountryInfo) adapter.getItem(position);
        JsonCacheHelper.getInstance(activity).saveObject(country);
        PrefsHelper.saveInt(2, WorldSettingActivity.decodeString(WorldSettingActivity.decodeString(WorldSettingActivity.decodeString(""))) + PrefsHelper.getSavedId());
        dialog.dismiss();
        activity.refreshSelection();
    }
}
