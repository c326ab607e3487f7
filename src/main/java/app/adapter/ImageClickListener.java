/*
 * Click handler for one grid image. When the image is tapped, it passes the position, the tapped
 * view and the Frequency's full image list to the owning PostAdapter's openPhoto, so the viewer
 * can open at that image within the whole list.
 */
package app.adapter;

import android.view.View;

import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.ArrayList;

public final class ImageClickListener implements View.OnClickListener {
    
    public final ImageGridAdapter owner;
    public final int position;
    public final RadiusImageView image;
    public final Frequency item;
    
    public ImageClickListener(ImageGridAdapter imageGridAdapter, int i, RadiusImageView radiusImageView, Frequency frequency) {
        this.owner = imageGridAdapter;
        this.position = i;
        this.image = radiusImageView;
        this.item = frequency;
    }
    
    
    /**
     * The image list is read at click time, not at construction, so the current list of the
     * Frequency is passed.
     */
    @Override
    public final void onClick(View view) {
        ImageGridAdapter imageGridAdapter = this.owner;
        ArrayList<String> listUrl = this.item.getImages();
        imageGridAdapter.owner.openPhoto(position, image, listUrl);
    }
}
