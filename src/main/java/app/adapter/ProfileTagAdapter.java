/*
 * Binds CoinRecord items into rows with a type label, the creation time and an amount. When
 * getPlusMinus returns 1 the amount gets a decoded prefix, and any other value shows the amount
 * alone. A tap on the row goes to an AdapterClickListener with code 0 and the position.
 */
package app.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CoinRecord;

import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ProfileTagAdapter extends SuperAdapter<CoinRecord> {

  public OnTagClickListener listener;

  public interface OnTagClickListener {
  }

  public ProfileTagAdapter(@NonNull Context context, @Nullable List<CoinRecord> items) {
    super(context, items, R.layout.item_profile_tag_layout);
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, int position, CoinRecord item) {
    TextView time = (TextView) holder.findViewById(R.id.time);
    TextView tag = (TextView) holder.findViewById(R.id.tag);
    TextView count = (TextView) holder.findViewById(R.id.count);
    RelativeLayout root = (RelativeLayout) holder.findViewById(R.id.root);

    time.setText(item.getTypeText());
    tag.setText(item.getCreateTime());
    // The prefix depends on the plusMinus flag rather than the sign of the amount, so the amount
    // is shown as stored. A flag of 1 with amount 20 shows the prefix then 20.
    count.setText((item.getPlusMinus() == 1 ? decodeString(decodeString(decodeString("PzxaPDoIUlI="))) : "") + item.getAmount());
    root.setOnClickListener(new AdapterClickListener(position, 0, this));
  }

  public static String decodeString(String str) {
    byte[] decodedBytes = Base64.getDecoder().decode(str);
    for (int i = 0; i < decodedBytes.length; i++) decodedBytes[i] ^= 0x6f;
    return new String(decodedBytes);
  }

}
