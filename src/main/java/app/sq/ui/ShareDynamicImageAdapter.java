/*
 * Binds each slot of the share-dynamic image grid. A slot with a non-empty path loads that image
 * and shows a delete button wired to this adapter. A slot with a null or empty path hides the
 * delete button, shows a default placeholder and sends photo clicks to a SwitchClickListener with
 * code 14.
 */
package app.sq.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.adapter.AdapterClickListener;
import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.mine.SwitchClickListener;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

import java.util.List;

public final class ShareDynamicImageAdapter extends HolderAdapter {

    public final ShareDynamicActivity activity;

    public ShareDynamicImageAdapter(ShareDynamicActivity activity, Context context, List dataSource) {
        super(context, dataSource, R.layout.item_image_publish);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, int position, Object item) {
        RadiusImageView photo = (RadiusImageView) holder.getView(R.id.photo);
        ImageView delete = (ImageView) holder.getView(R.id.delete);

        ShareDynamicActivity activity = this.activity;
        // The path is read from activity.imagePaths by position rather than from the item
        // argument, so the adapter's data and imagePaths must stay the same length and order.
        String path = (String) activity.imagePaths.get(position);
        // A null or empty entry marks a placeholder slot.
        if (path != null && !TextUtils.isEmpty(path)) {
            ImageLoader.getInstance();
            ImageLoader.getInstance().loadImage(activity, photo, path);
            delete.setVisibility(View.VISIBLE);
            // Delete clicks reach this adapter through AdapterClickListener, carrying the slot
            // position and code 14.
            delete.setOnClickListener(new AdapterClickListener(position, 14, this));
        } else {
            delete.setVisibility(View.GONE);
            photo.setImageResource(R.mipmap.iv_default_square);
            // In this branch the photo itself takes the click, since the delete button is hidden.
            photo.setOnClickListener(new SwitchClickListener(this, 14));
        }
    }
}
