/*
 * Binds CardInfo items into member card rows with a type icon, a name, content text and a count.
 * The public mode field decides how the count is filled. In mode 2 the row shows the item's own
 * number with an arrow and becomes clickable. In any other mode the row reads a cached
 * UserProfile3 and shows the card count that matches the item type. Setting mode is a plain field
 * write with no refresh, so it should be set before rows are bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base2.DialogClickListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CardInfo;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;

import java.util.ArrayList;
import java.util.Base64;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class MemberInfoAdapter extends SuperAdapter<CardInfo> {

  public OnMemberClickListener listener;
  public int mode;
  public final Context context;

  public interface OnMemberClickListener {
  }

  public MemberInfoAdapter(@NonNull FragmentActivity context, @Nullable ArrayList<CardInfo> items) {
    super(context, items, R.layout.item_member_card_layout);
    this.context = context;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBind(SuperViewHolder holder, int viewType, int position, CardInfo item) {
    RelativeLayout root = (RelativeLayout) holder.findViewById(R.id.card_root);
    ImageView icon = (ImageView) holder.findViewById(R.id.card_icon);
    TextView name = (TextView) holder.findViewById(R.id.card_name);
    TextView content = (TextView) holder.findViewById(R.id.content);
    TextView num = (TextView) holder.findViewById(R.id.num);

    // 图标
    switch (item.getType()) {
      case 1:
        icon.setImageResource(R.mipmap.icon_vip_country);
        break;
      case 2:
        icon.setImageResource(R.mipmap.icon_vip_country_filter);
        break;
      case 3:
        icon.setImageResource(R.mipmap.icon_vip_box);
        break;
    }

    // 名字
    name.setText(item.getName());

    // 内容
    content.setText(item.getContent());

    // 数量
    if (mode == 2) {
      num.setText(item.getNum() + "");
      num.setCompoundDrawables(null, null, CommonUtils.getScaledDrawable(context, R.mipmap.ic_arrow_right_round), null);
      // click listener
      root.setOnClickListener(new DialogClickListener(position, 2, this));
    } else {
      // The counts come from the profile cached by JsonCacheHelper, read again on every bind
      // rather than taken from the item.
      JsonCacheHelper jsonCacheHelper = JsonCacheHelper.getInstance(context);
      UserProfile3 model = (UserProfile3) jsonCacheHelper.getObject(UserProfile3.class);
      if (model != null) {
        // A type outside 1 to 3 leaves the count text as it was, which on a recycled row is the
        // earlier value.
        switch (item.getType()) {
          case 1:
            num.setText(decodeString(decodeString(decodeString("PzxaPDoIUlI="))) + model.getCountryCard());
            break;
          case 2:
            num.setText(decodeString(decodeString(decodeString("PzxaPDoIUlI="))) + model.getCountryFilterCard());
            break;
          case 3:
            num.setText(decodeString(decodeString(decodeString("PzxaPDoIUlI="))) + model.getUnlockCard());
            break;
        }
      } else {
        // With no cached profile, a fixed decoded text is shown in place of a count.
        num.setText(decodeString(decodeString(decodeString("PzsDNzoIUlI="))));
      }

      // This removes the arrow that a mode 2 bind may have left on a recycled row.
      num.setCompoundDrawables(null, null, null, null);
    }
  }

  /**
   * Base64-decodes, XORs each byte with 0x6f, and turns the bytes into a String with the platform
   * default charset.
   */
  public static String decodeString(String str) {
    byte[] decodedBytes = Base64.getDecoder().decode(str);
    for (int i = 0; i < decodedBytes.length; i++) decodedBytes[i] ^= 0x6f;
    return new String(decodedBytes);
  }

}
