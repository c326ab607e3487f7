/*
 * Lists KeyValue pairs, showing each key and a check icon on every row whose value equals a string
 * stored in preferences. The stored value is read from PrefsHelper on each bind, so the host must
 * refresh the adapter after the preference changes for the icon to move.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.KeyValue;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class SelectedItemAdapter extends SuperAdapter {

    public SelectedItemAdapter(Context context, List<KeyValue> data){
        super(context, data, 2131493188);
    }

    /**
     * Base64-decodes the input and XORs each byte with 0x6F. Invalid Base64 at any nested pass
     * throws IllegalArgumentException.
     */
    public static String decodeString(String encodedString) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= (byte) 0x6F;
        }
        return new String(decodedBytes);
    }

    @Override
    public final void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        KeyValue keyValue = (KeyValue) item;
        TextView selected_item_view = viewHolder.findViewById(R.id.tvTipTitle);
        ImageView right_icon = viewHolder.findViewById(R.id.ivItemSelect);
        selected_item_view.setText(keyValue.key);
        // The preference key and the fallback are decoded strings.
        String savedValue = PrefsHelper.getString(decodeString(decodeString(decodeString("IwcHDSM8GBsuLC4cIwgtPA=="))),decodeString(decodeString(decodeString(""))));
        // The icon shows only for a non-empty stored value that matches exactly, so an empty
        // stored value leaves every row unchecked.
        right_icon.setVisibility(!TextUtils.isEmpty(savedValue) && savedValue.equals(keyValue.value) ? View.VISIBLE: View.GONE);
    }
}
