/*
 * Receives the country list reply for CountrySelectActivity. A response header and a CountryInfo
 * list are both read from the same result string. On success the list becomes the activity's
 * countries and, when the adapter exists, replaces its contents; otherwise the server message or
 * the error text is toasted.
 */
package app.mine.callbacks;

import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.CountrySelectActivity;

import java.util.ArrayList;
import java.util.Base64;

public final class CountrySelectCallback implements RequestHelper.ResultCallback {

    public final CountrySelectActivity activity;

    /**
     * 构造函数
     *
     * @param activity 页面
     */
    public CountrySelectCallback(CountrySelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Base64-decodes input and XORs each byte with 0x6F; malformed Base64 throws
     * IllegalArgumentException.
     */
    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }

    @Override
    public void onSuccess(String result) {
        ResponseHeader response = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                androidx.activity.n_2.s(result, decodeText(decodeText(decodeText("")))));
        ArrayList<CountryInfo> countries = androidx.activity.n_2.D(CountryInfo.class,
                androidx.activity.n_2.s(result, decodeText(decodeText(decodeText("")))));
        if (response.isResult()) {
            // The next line reassigns the field, so it ends up referencing the parsed countries
            // list.
            activity.countries = new ArrayList<>();
            activity.countries = countries;
            // While the adapter is null, only the countries field receives the new list.
            if (activity.adapter != null) {
                activity.adapter.replaceAll(countries);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showLongToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String errMsg) {
        ToastUtils.showLongToast(errMsg);
    }
}
