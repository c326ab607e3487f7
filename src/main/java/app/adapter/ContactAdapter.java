/*
 * Binds each ContactItem into an item_contact_layout row with a display name, an avatar and an
 * unbind control. The name text and the icon are assigned on every bind. A tap on unbind goes to a
 * ChatItemActionListener that carries this adapter, the row position, the item and action code 2.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ContactItem;
import app.chat.holder.ChatItemActionListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ContactAdapter extends SuperAdapter<ContactItem> {

  public OnContactClickListener listener;

  public interface OnContactClickListener {
  }

  public ContactAdapter(@NonNull Context context, @Nullable List<ContactItem> items) {
    super(context, items, R.layout.item_contact_layout);
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, int position, ContactItem item) {
    TextView name = (TextView) holder.findViewById(R.id.name);
    ImageView icon = (ImageView) holder.findViewById(R.id.icon);
    ImageView unbind = (ImageView) holder.findViewById(R.id.unbind);

    // The name falls back from remark to nickname to id. The id is shown even when it is
    // empty.
    name.setText(!TextUtils.isEmpty(item.remark) ? item.remark : !TextUtils.isEmpty(item.nickname) ? item.nickname : item.id);

    // TextUtils.isEmpty is true for both null and "", so either case uses the bundled profile icon
    // and makes no network load.
    if (TextUtils.isEmpty(item.avatarUrl)) {
      icon.setImageResource(R.mipmap.icon_profile_user);
    } else {
      ImageLoader.getInstance().loadAvatar(MyApplication.instance, icon, item.avatarUrl);
    }

    // A new listener is made on each bind so it holds the position and item of this bind, not
    // those of an earlier one.
    unbind.setOnClickListener(new ChatItemActionListener(this, position, item, 2));
  }

}
