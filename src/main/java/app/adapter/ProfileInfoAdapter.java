/*
 * Binds CoinRecord items into rows of three texts: the record's remark, its creation time and its
 * number. A positive number gets a decoded prefix. Zero and negative numbers are shown without it,
 * and a negative number keeps its own minus sign. Each bind attaches a PositionClickListener with
 * code 2 and the position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CoinRecord;
import com.lantelor.lovespouse.common.utils.PositionClickListener;

import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ProfileInfoAdapter extends SuperAdapter<CoinRecord> {

    public OnProfileInfoClickListener listener;

    public interface OnProfileInfoClickListener {
    }

    public ProfileInfoAdapter(@NonNull Context context, @Nullable List<CoinRecord> items) {
        super(context, items, R.layout.item_profile_info_layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CoinRecord item) {
        TextView time = (TextView) holder.findViewById(R.id.time);
        TextView tag = (TextView) holder.findViewById(R.id.tag);
        TextView count = (TextView) holder.findViewById(R.id.count);
        RelativeLayout root = (RelativeLayout) holder.findViewById(R.id.root);

        // The view names and their contents don't match: time receives the remark and tag receives
        // the creation time.
        time.setText(item.getRemark());
        tag.setText(item.getCreateTime());
        // For example, a num of 5 shows the prefix followed by 5, while -3 shows just -3.
        count.setText((item.getNum() > 0 ? decodeString(decodeString(decodeString("PzxaPDoIUlI="))) : "") + item.getNum());
        // The row is shown on every bind, so the click listener below receives taps on the
        // row.
        root.setVisibility(View.VISIBLE);
        root.setOnClickListener(new PositionClickListener(position, 2, this));
    }

    public static String decodeString(String str) {
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < decodedBytes.length; i++) decodedBytes[i] ^= 0x6f;
        return new String(decodedBytes);
    }

}
