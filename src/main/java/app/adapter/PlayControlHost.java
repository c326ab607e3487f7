package app.adapter;

import android.content.Context;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.ArrayList;

/**
 * The image grid of an evaluation card: each image opens the photo viewer on the whole list.
 */
public final class PlayControlHost extends HolderAdapter {
    public final EvaluationCardAdapter parent;
    public final ArrayList<String> urls;

    public PlayControlHost(EvaluationCardAdapter parent, Context context, ArrayList<String> images, ArrayList<String> urls) {
        super(context, images, R.layout.photo_grid_adapter);
        this.parent = parent;
        this.urls = urls;
    }

    @Override
    public void bindView(ViewHolder holder, int position, Object item) {
        RadiusImageView image = holder.getView(R.id.radius_image_view);
        ImageLoader.load(parent.context, image, (String) item);
        image.setOnClickListener(new PhotoClickListener(this, position, image, urls, 0));
    }
}
