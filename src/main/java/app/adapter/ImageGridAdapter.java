/*
 * Binds each URL of a Frequency's image list into a grid cell. The entry at the same index in
 * getImageTypes decides how the cell looks: type 1 shows a cover layout, loads the image with
 * displayLarge and attaches an ImageHideClickListener that reveals it. Any other type, a missing
 * entry or a null type list hides the cover and uses the plain display call. Every cell also gets
 * an ImageClickListener that opens the photo viewer, and image loading uses the owner
 * PostAdapter's context.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lihang.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends HolderAdapter {
    
    public final PostAdapter owner;
    public final Frequency item;
    
    
    public ImageGridAdapter(PostAdapter postAdapter, Context context, ArrayList arrayList, Frequency frequency) {
        super(context, arrayList, com.lantelor.lovespouse.R.layout.lantelor_wangyi_item_nine_grid);
        this.owner = postAdapter;
        this.item = frequency;
    }
    
    
    @Override
    public final void bindView(ViewHolder viewHolder, int i, Object object) {
        RadiusImageView radiusImageView = (RadiusImageView) viewHolder.getView(R.id.image);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.getView(com.lantelor.lovespouse.R.id.lantelor_wangyi_hide_layout);
        TextView textView = (TextView) viewHolder.getView(com.lantelor.lovespouse.R.id.lantelor_wangyi_look_image_now);
        String url = (String) object;
        Frequency frequency = this.item;
        ArrayList<Integer> imageTypes = frequency.getImageTypes();
        PostAdapter postAdapter = this.owner;
        // A type list shorter than the URL list falls back to plain display; for example, with 3
        // URLs and 2 types, the third image gets no cover.
        if (imageTypes != null && frequency.getImageTypes().size() > i && ((Integer) frequency.getImageTypes().get(i)).intValue() == 1) {
            relativeLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance();
            Context context = postAdapter.context;
            ImageLoader.displayLarge(context, radiusImageView, url);
            // The reveal listener captures this cell's cover layout, URL and image view, so it
            // works on the views of the row being bound.
            textView.setOnClickListener(new ImageHideClickListener(this, relativeLayout, url, radiusImageView));
        } else {
            relativeLayout.setVisibility(View.GONE);
            ImageLoader.getInstance();
            Context context = postAdapter.context;
            ImageLoader.display(context, radiusImageView, url);
        }
        // Every cell gets the photo-viewer click, whether or not it is covered.
        radiusImageView.setOnClickListener(new ImageClickListener(this, i, radiusImageView, frequency));
    }
}
