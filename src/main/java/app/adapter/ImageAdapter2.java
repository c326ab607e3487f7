/*
 * Shows one image URL per cell with Glide. Empty URLs are skipped, and no request is made while
 * the hosting Activity is finishing or destroyed. The row layout, view and error drawable are
 * given as raw resource integers.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ImageAdapter2 extends SuperAdapter<String> {
    public final Context context;

    public ImageAdapter2(Context context, List<String> data) {
        super(context, data, 2131493181);
        this.context = context;
    }

    @Override
    public final void onBind(SuperViewHolder superViewHolder, int i, int i2, String obj) {
        SuperViewHolder superViewHolder2 = superViewHolder;
        String str = (String) obj;
        RadiusImageView radiusImageView = (RadiusImageView) superViewHolder2.findViewById(2131296973);
        if (!TextUtils.isEmpty(str)) {
            ImageLoader.getInstance().getClass();
            Context context = this.context;
            // Glide.with rejects a destroyed Activity, so binding returns early and the cell keeps
            // whatever image it held before.
            if (context != null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (activity.isDestroyed()) {
                        return;
                    }
                }
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(str).apply(ImageLoader.getRequestOptions()).fitCenter()).error(2131624035)).priority(Priority.HIGH)).into(radiusImageView);
            }
        }
    }
}
