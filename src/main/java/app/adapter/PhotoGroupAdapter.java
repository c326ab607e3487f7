/*
 * Binds the image URLs of one Frequency entry inside a FeedAdapter2 row. An image whose type entry
 * is 1 loads blurred and shows an overlay whose text can toggle it through ToggleClickListener;
 * every other image loads normally with the overlay hidden. Every image forwards clicks to
 * ContactItemClickListener with its index and the shared Frequency.
 */
package app.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.action.ContactItemClickListener;
import com.lihang.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.ToggleClickListener;

import java.util.ArrayList;

public final class PhotoGroupAdapter
extends HolderAdapter {
    public static final int DEFAULT_TYPE = 0;
    public final Frequency photoGroup;
    public final FeedAdapter2 owner;

    public PhotoGroupAdapter(FeedAdapter2 adapter2, Context context, ArrayList<String> arrayList, Frequency frequency) {
        super(context, arrayList, 2131493195);
        this.owner = adapter2;
        this.photoGroup = frequency;
    }

    @Override
    public void bindView(ViewHolder viewHolder, int n, Object object) {
        RadiusImageView imageView = (RadiusImageView)viewHolder.getView(R.id.image);
        RelativeLayout relativeLayout = (RelativeLayout)viewHolder.getView(2131297621);
        TextView textView = (TextView)viewHolder.getView(2131298136);
        String string = (String)object;
        Frequency frequency = this.photoGroup;
        // A null type list, one shorter than the URL list, or a type other than 1 counts as an
        // ordinary image. For example, types [1, 0] with three URLs blur only index 0.
        if (frequency.getImageTypes() != null && frequency.getImageTypes().size() > n && frequency.getImageTypes().get(n) == 1) {
            relativeLayout.setVisibility(0);
            // Images load with the owning FeedAdapter2's context, since this adapter keeps none of
            // its own.
            ImageLoader.getInstance().loadBlurred(this.owner.context, imageView, string);
            textView.setOnClickListener(new ToggleClickListener(this, relativeLayout, string, imageView, 1));
        } else {
            relativeLayout.setVisibility(8);
            ImageLoader.getInstance().load(this.owner.context, imageView, string);
        }
        imageView.setOnClickListener(new ContactItemClickListener(this, n, imageView, this.photoGroup));
    }
}
