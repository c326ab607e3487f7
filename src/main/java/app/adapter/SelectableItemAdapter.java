/*
 * Binds SoundPack items into item_sound_effect rows with a name, an icon taken from the pack's
 * first item, and a lock marker. The highlight color is chosen by comparing selectedPosition with
 * the pack id, so the owner must store an id there and not a row index. The default of -1
 * highlights nothing unless a pack has id -1. Row clicks go to an ActionClickListener with code
 * 12.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class SelectableItemAdapter extends SuperAdapter<SoundPack> {

    public final Context context;
    public int selectedPosition = -1;
    public ItemListener listener;

    public SelectableItemAdapter(Context context, List<SoundPack> data) {
        super(context, data, R.layout.item_sound_effect);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SoundPack item) {
        TextView txtTitle = holder.findViewById(R.id.txt_content);
        RadiusImageView imgIcon = holder.findViewById(R.id.img_icon);
        ImageView lockButton = holder.findViewById(R.id.img_status);
        RelativeLayout cardView = holder.findViewById(R.id.relative_item);
        txtTitle.setText(item.getName());
        int colorRes = selectedPosition == item.getId() ? R.color.tranquilbaby : com.valtazo.library.R.color.white;
        txtTitle.setTextColor(context.getColor(colorRes));
        // The icon loads only when the first item has a non-empty URL. Otherwise the recycled
        // ImageView keeps whatever image it showed before.
        if (item.getItems() != null && item.getItems() != null && item.getItems().size() > 0 && !TextUtils.isEmpty(item.getItems().get(0).getUrl())) {
            ImageLoader.getInstance().loadImage(context, imgIcon, item.getItems().get(0).getUrl());
        }
        // Show the lock for paid packs that were not bought yet
        if (item.getGoldCoin() > 0 && item.isBought() == 0) {
            // Both branches set visibility explicitly, so a recycled row never keeps the lock
            // state of an earlier item.
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }
        cardView.setOnClickListener(new ActionClickListener(layoutPosition, 12, this));
    }

    public interface ItemListener {
    }
}
