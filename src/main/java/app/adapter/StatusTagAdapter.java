/*
 * Binds UserProfile2 items into rows with an avatar, a nickname and a relation tag. The tag's text
 * and background depend on the item type, and the type mapping differs when getFollowerId is
 * positive. An anonymous value of 0 blurs both the avatar, through ImageLoader, and the nickname,
 * through a mask filter span; any other value shows them plainly. Taps on the tag, avatar and name
 * go to three listener classes with codes 8, 4 and 5, each carrying the position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile2;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class StatusTagAdapter extends SuperAdapter<UserProfile2> {

  public OnStatusClickListener listener;
  public final Context context;

  public interface OnStatusClickListener {
  }

  public StatusTagAdapter(@NonNull Context context, @Nullable List<UserProfile2> items) {
    super(context, items, R.layout.item_status_layout);
    this.context = context;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBind(SuperViewHolder holder, int viewType, int position, UserProfile2 item) {
    RadiusImageView icon = (RadiusImageView) holder.findViewById(R.id.avatar);
    TextView name = (TextView) holder.findViewById(R.id.time);
    TextView tag = (TextView) holder.findViewById(R.id.status);

    // 标注
    if (item.getFollowerId() > 0) {
      switch (item.getType()) {
        case 2:
          tag.setText(context.getString(R.string.mate));
          tag.setBackgroundResource(R.drawable.sl_rect_8dp_orange);
          break;
        case 3:
          tag.setText(context.getString(R.string.friend));
          tag.setBackgroundResource(R.drawable.sl_rect_green_8dp_green);
          break;
      }
    } else {
      switch (item.getType()) {
        case 1:
          tag.setText(context.getString(R.string.mate));
          tag.setBackgroundResource(R.drawable.sl_rect_8dp_orange);
          break;
        case 2:
          tag.setText(context.getString(R.string.follow));
          tag.setBackgroundResource(R.drawable.sl_rect_green_8dp_green);
          break;
        case 3:
          tag.setText(context.getString(R.string.friend));
          tag.setBackgroundResource(R.drawable.sl_rect_green_8dp_green);
          break;
      }
    }

    // 头像
    if (!TextUtils.isEmpty(item.getAvatar())) {
      if (item.getAnonymous() == 0) {
        ImageLoader.getInstance().loadBlurImage(context, icon, item.getAvatar());
      } else {
        ImageLoader.getInstance().loadImage(context, icon, item.getAvatar());
      }
    } else {
      // With no avatar URL, anonymous 0 still gets ImageLoader's placeholder, while any other
      // value gets the bundled profile icon.
      if (item.getAnonymous() == 0) {
        ImageLoader.getInstance().loadPlaceholder(context, icon);
      } else {
        icon.setImageResource(R.mipmap.icon_profile_user);
      }
    }

    // 名字
    if (item.getAnonymous() == 0) {
      // BlurMaskFilter is not drawn under hardware acceleration, so the TextView switches to a
      // software layer before the blur span is applied.
      name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      SpannableString spannableString = new SpannableString(item.getNickname());
      // The blur radius is 15 with NORMAL style, and the span covers the whole nickname from 0 to
      // its length.
      MaskFilterSpan maskFilterSpan = new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
      spannableString.setSpan(maskFilterSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      name.setText(spannableString);
    } else {
      name.setText(item.getNickname());
    }

    // click listener
    tag.setOnClickListener(new PositionClickListener(position, 8, this));
    icon.setOnClickListener(new AdapterClickListener(position, 4, this));
    name.setOnClickListener(new ActionClickListener(position, 5, this));

  }

}
