/*
 * Reveal action for a covered grid image. It hides the cover layout and loads the same URL into
 * the same view with ImageLoader.display, in place of the displayLarge load done under the cover.
 * The views and URL are captured when the cell is bound, and the loading context comes from the
 * PostAdapter that owns the grid.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

public final class ImageHideClickListener implements View.OnClickListener {
    
    public final ImageGridAdapter owner;
    public final RelativeLayout layout;
    public final String url;
    public final RadiusImageView image;
    
    public ImageHideClickListener(ImageGridAdapter imageGridAdapter, RelativeLayout relativeLayout, String str, RadiusImageView radiusImageView) {
        this.owner = imageGridAdapter;
        this.layout = relativeLayout;
        this.url = str;
        this.image = radiusImageView;
    }
    
    
    @Override
    public final void onClick(View view) {
        ImageGridAdapter imageGridAdapter = this.owner;
        // The cover is hidden before loading starts, so the image is visible as soon as the new
        // load draws.
        this.layout.setVisibility(View.GONE);
        ImageLoader.getInstance();
        Context context = imageGridAdapter.owner.context;
        ImageLoader.display(context, this.image, url);
    }
}
