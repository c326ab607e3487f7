/*
 * Shows a ranked list of UserBrief entries in a RecyclerView. Positions 0 to 2 get their own badge
 * background and icon, and later positions get a numeric rank label. A user whose id differs from
 * the saved current user's id and whose isAnonymous is 0 gets a blurred avatar, or a placeholder,
 * and a blurred nickname; any other entry shows plainly. Avatar clicks go to PositionClickListener
 * with the position and action 9.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.common.bean.UserBrief;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;
import java.util.List;

public class ImageAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<UserBrief> items;

    public interface ImageSelectListener {
    }

    public final LayoutInflater inflater;
    public ImageSelectListener listener;

    public ImageAdapter(Context context, List<UserBrief> list) {
        super();
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from((Context)context);
    }

    /**
     * Base64-decodes the input, XORs every byte with 111 and builds a String with the platform
     * default charset; invalid Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decode214(String string) {
        byte[] arrby = Base64.getDecoder().decode(string);
        for (int i = 0; i < arrby.length; ++i) {
            arrby[i] = (byte)(arrby[i] ^ 111);
        }
        return new String(arrby);
    }

    @Override
    public int getItemCount() {
        List<UserBrief> list = this.items;
        // A null list counts as zero rows, so RecyclerView asks for no bindings instead of failing
        // on size().
        int n = list != null ? list.size() : 0;
        return n;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ImageViewHolder holder = (ImageViewHolder)viewHolder;
        // get(n) relies on the same list that getItemCount measured; replacing items without
        // notifying the adapter could make n out of range.
        UserBrief item = this.items.get(n);
        // Positions 0, 1 and 2 hide the rank text and show the overlay and icon with a per-rank
        // background and image. Every branch sets all three visibilities, so a recycled holder
        // never keeps another rank's badge.
        if (n == 0) {
            holder.indexView.setVisibility(8);
            holder.overlayView.setVisibility(0);
            holder.iconView.setVisibility(0);
            holder.overlayView.setBackgroundResource(2131231254);
            holder.iconView.setImageResource(2131624314);
        } else if (n == 1) {
            holder.indexView.setVisibility(8);
            holder.overlayView.setVisibility(0);
            holder.iconView.setVisibility(0);
            holder.overlayView.setBackgroundResource(2131231259);
            holder.iconView.setImageResource(2131624315);
        } else if (n == 2) {
            holder.indexView.setVisibility(8);
            holder.overlayView.setVisibility(0);
            holder.iconView.setVisibility(0);
            holder.overlayView.setBackgroundResource(2131231252);
            holder.iconView.setImageResource(2131624316);
        } else {
            holder.indexView.setVisibility(0);
            holder.iconView.setVisibility(8);
            holder.overlayView.setVisibility(8);
            // From the fourth row on, the label ends with the one-based rank n + 1, so position 3
            // shows 4.
            holder.indexView.setText((CharSequence)(ImageAdapter.decode214(ImageAdapter.decode214(ImageAdapter.decode214(""))) + (n + 1)));
        }
        if (!TextUtils.isEmpty((CharSequence)item.getAvatar())) {
            // The current user's id comes from PrefsHelper.getSavedIdOr with a decoded argument
            // and is parsed with Integer.parseInt, which throws NumberFormatException on
            // non-numeric text. The same test picks the blurred path here, in the placeholder
            // branch and for the nickname.
            if (item.getUserId() != Integer.parseInt(PrefsHelper.getSavedIdOr(ImageAdapter.decode214(ImageAdapter.decode214(ImageAdapter.decode214("IRcHPDoIUlI="))))) && item.isAnonymous() == 0) {
                ImageLoader.getInstance().loadBlurred(this.context, holder.imageView, item.getAvatar());
            } else {
                ImageLoader.getInstance().load(this.context, holder.imageView, item.getAvatar());
            }
        } else if (item.getUserId() != Integer.parseInt(PrefsHelper.getSavedIdOr(ImageAdapter.decode214(ImageAdapter.decode214(ImageAdapter.decode214("IRcHPDoIUlI="))))) && item.isAnonymous() == 0) {
            ImageLoader.getInstance().loadPlaceholder(this.context, holder.imageView);
        } else {
            holder.imageView.setImageResource(2131624035);
        }
        if (item.getUserId() != Integer.parseInt(PrefsHelper.getSavedIdOr(ImageAdapter.decode214(ImageAdapter.decode214(ImageAdapter.decode214("IRcHPDoIUlI="))))) && item.isAnonymous() == 0) {
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE. The blur MaskFilterSpan is drawn through
            // the software path, which hardware-accelerated rendering does not support on many
            // Android versions.
            holder.contentView.setLayerType(1, null);
            SpannableString spannableString = new SpannableString((CharSequence)item.getNickname());
            // A BlurMaskFilter of radius 15 with NORMAL style covers the whole nickname from 0 to
            // its length; flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new MaskFilterSpan(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL)), 0, spannableString.length(), 17);
            holder.contentView.setText((CharSequence)spannableString);
        } else {
            holder.contentView.setText((CharSequence)item.getNickname());
        }
        holder.imageView.setOnClickListener(new PositionClickListener(n, 9, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return new ImageViewHolder(this.inflater.inflate(2131493180, viewGroup, false));
    }

    /**
     * Finds the row's views once per inflated layout, so onBindViewHolder only sets their content.
     */
    public static final class ImageViewHolder
    extends RecyclerView.ViewHolder {
        public final RadiusImageView imageView;
        public final TextView indexView;
        public final ImageView iconView;
        public final TextView overlayView;
        public final TextView contentView;

        public ImageViewHolder(View view) {
            super(view);
            this.contentView = (TextView)view.findViewById(2131298104);
            this.indexView = (TextView)view.findViewById(2131298131);
            this.overlayView = (TextView)view.findViewById(2131298042);
            this.imageView = (RadiusImageView)view.findViewById(2131296923);
            this.iconView = (ImageView)view.findViewById(2131296972);
            TextView textView = (TextView)view.findViewById(2131297955);
        }
    }

}
