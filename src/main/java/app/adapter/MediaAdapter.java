/*
 * Binds ControlButton items into cells with a title and an image, choosing the image source by
 * whether the position is in selectedPositions. A selected cell loads an animated image when the
 * URL has a particular suffix; otherwise it tries the click image URL, then the selected drawable,
 * then the plain drawable. An unselected cell loads that suffix as a still bitmap; otherwise it
 * tries the image URL, then the drawable, and if neither exists it clears the view. Each bind
 * attaches a DialogClickListener with code 13 and a FocusListener for long press, and both carry
 * the position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base2.DialogClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class MediaAdapter extends SuperAdapter<ControlButton> {
  
  public OnMediaActionListener listener;
  public final Context context;
  /**
   * Holds adapter positions. NestedListAdapter.removeSelection swaps in a whole new set object, so
   * a reference kept to the old set does not see later changes.
   */
  public HashSet<Integer> selectedPositions = new HashSet<>(); // 选中项

  public interface OnMediaActionListener {
  }

  public MediaAdapter(@NonNull Context context, @Nullable ArrayList<ControlButton> items) {
    super(context, items, R.layout.item_media_layout);
    this.context = context;
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, int position, ControlButton item) {
    // holder方式实现control控件的item，使用findViewById形式
    TextView tag = (TextView) holder.findViewById(R.id.title);
    ImageView image = (ImageView) holder.findViewById(R.id.image);

    tag.setText(item.getName());

    // 加载图片
    if (selectedPositions.contains(position)) {
      // The suffix is built at run time by applying decodeString three times. The unselected
      // branch repeats the same check and then loads the image as a bitmap instead of a GIF.
      if (!TextUtils.isEmpty(item.getImage()) && item.getImage().endsWith(decodeString(decodeString(decodeString("IyxbXSU+UlI="))))) {
        Glide.with(context).asGif().load(item.getImage()).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(image);
      } else {
        if (!TextUtils.isEmpty(item.getImageClick())) {
          ImageLoader.getInstance().loadImage(context, image, item.getImageClick());
        } else if (item.getSelectDrawablePhoto() != 0) {
          Glide.with(context).asGif().load(item.getSelectDrawablePhoto()).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(image);
        } else if (item.getDrawablePhoto() != 0) {
          Glide.with(context).asGif().load(item.getDrawablePhoto()).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(image);
        }
      }
    } else {
      if (!TextUtils.isEmpty(item.getImage()) && item.getImage().endsWith(decodeString(decodeString(decodeString("IyxbXSU+UlI="))))) {
        Glide.with(context).asBitmap().load(item.getImage()).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(image);
      } else {
        if (!TextUtils.isEmpty(item.getImage())) {
          ImageLoader.getInstance().loadImage(context, image, item.getImage());
        } else if (item.getDrawablePhoto() != 0) {
          image.setImageResource(item.getDrawablePhoto());
        } else {
          // No URL and no drawable: the cell is cleared, so a recycled cell shows no old image.
          Glide.with(context).clear(image);
          image.setImageDrawable(null);
        }
      }
    }

    // click listener
    image.setOnClickListener(new DialogClickListener(position, 13, this));
    image.setOnLongClickListener(new FocusListener(this, position));
  }

  /**
   * Base64-decodes the input, XORs every byte with 0x6f and builds a String with the platform
   * default charset. Input that is not valid Base64 throws IllegalArgumentException.
   */
  public static String decodeString(String str) {
    byte[] decodedBytes = Base64.getDecoder().decode(str);
    for (int i = 0; i < decodedBytes.length; i++) decodedBytes[i] ^= 0x6f;
    return new String(decodedBytes);
  }

}
