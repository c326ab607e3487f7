/*
 * Reacts to the result of FragmentRealTimeDynamic's save request. A failure shows a short toast. A
 * success body is read into a ResponseHeader, whose isResult flag chooses between resetting the
 * fragment's timing session and showing the header's message. The reset zeroes the count and
 * elapsed time, sets both labels, stops timing, restores the red start icon and hides the save
 * button.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.Toast;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;

// Result callback for the save request of FragmentRealTimeDynamic.
public final class RealTimeDynamicCallback implements RequestHelper.ResultCallback {
    public final FragmentRealTimeDynamic dynamic;

    public RealTimeDynamicCallback(FragmentRealTimeDynamic dynamic) {
        this.dynamic = dynamic;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode(String encoded) {
        // Decoding throws IllegalArgumentException on text that is not valid Base64, and the bytes
        // become a String in the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final void onFailure(String responseBody) {
        // The failure body is ignored; only a fixed string resource is shown.
        Toast.makeText(dynamic.getActivity(), dynamic.getActivity().getResources().getString(R.string.string_093), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String responseBody) {
        ResponseHeader baseBean = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                androidx.activity.n_2.s(responseBody, decode(decode(decode("")))));
        // Only isResult decides. On false the header's message is shown as a long toast and the
        // fragment's state is left as it was.
        if (baseBean.isResult()) {
            // The counters are zeroed together with their labels so that the shown text matches
            // the reset state.
            dynamic.dynamicCount = 0;
            dynamic.elapsedSeconds = 0;
            dynamic.tvDqTime.setText(decode(decode(decode(""))));
            dynamic.tvCount.setText(decode(decode(decode(""))));
            dynamic.timing = false;
            dynamic.ivStart.setImageResource(R.mipmap.start_red);
            dynamic.tbSave.setVisibility(View.GONE);
            Toast.makeText(dynamic.getActivity(), dynamic.getActivity().getResources().getString(R.string.string_099), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showLongToast(baseBean.getMessage());
        }
    }
}
