/*
 * Binds the report screen's image grid. Each cell reads the activity's images list at its
 * position, not the data argument. A non-empty entry is loaded into the image with a visible
 * delete button. A null or empty entry shows the add placeholder, whose click goes to a
 * ClickDispatcher with code 24. Delete clicks go to a DialogClickListener with code 22 and the
 * cell position.
 */
package app.mine.callbacks;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.mine.NewReportActivity;

import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;
import app.base2.ClickDispatcher;
import app.base2.DialogClickListener;

import java.util.List;

public final class ReportImageAdapter extends HolderAdapter {

    public final NewReportActivity activity;

    public ReportImageAdapter(NewReportActivity activity, Context context, List items) {
        // Uses the item_order_details layout for each cell.
        super(context, items, R.layout.item_order_details);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, int position, Object data) {
        RadiusImageView imageView = (RadiusImageView) holder.getView(R.id.iv_upload_image);
        // A null or empty string counts as the add slot, so the images list can hold a blank
        // placeholder entry.
        if (activity.images.get(position) != null
                && !TextUtils.isEmpty((CharSequence) activity.images.get(position))) {
            ImageLoader.getInstance().load(activity, imageView, (String) activity.images.get(position));
            ImageView deleteBtn = (ImageView) holder.getView(R.id.iv_delete);
            deleteBtn.setVisibility(View.VISIBLE);
            // The position is captured at bind time, so the delete listener refers to the index
            // the cell had when bound.
            deleteBtn.setOnClickListener(new DialogClickListener(position, 22, this));
        } else {
            ((ImageView) holder.getView(R.id.iv_delete)).setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.bg_add);
            imageView.setOnClickListener(new ClickDispatcher(this, 24));
        }
    }
}
