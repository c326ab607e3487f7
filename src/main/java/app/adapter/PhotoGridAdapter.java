/*
 * Fills a grid of photo cells, loading each image from the attachments list and hiding the badge
 * view. HolderAdapter is built on picList while bindView indexes attachments, so attachments must
 * be at least as long as picList, with matching order. Tapping a cell builds ChatItemMenuListener
 * with the whole attachments list, the index and code 2.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.chat.holder.ChatItemMenuListener;

    public final class PhotoGridAdapter extends HolderAdapter {
        /**
         * Supplies the context used for image loading.
         */
        public final GridImageAdapter owner;
        public final List imageUrls;
        public static final int DEFAULT_VALUE = 0;
        public PhotoGridAdapter(GridImageAdapter owner, Context context, ArrayList<String> picList, ArrayList<String> attachments ){
            super(context, picList, 2131493098);
            this.owner = owner;
            this.imageUrls = attachments;
        }
        public static String decodeString(String encodedString) {
            byte[] decodedBytes = Base64.getDecoder().decode(encodedString);
            for (int i = 0; i < decodedBytes.length; i++) {
                decodedBytes[i] ^= (byte) 0x6F;
            }
            return new String(decodedBytes);
        }

        @Override
        public final void bindView(ViewHolder holder, int i, Object o) {
                RadiusImageView image = (RadiusImageView) holder.getView(R.id.ivAvatar);
                // imageUrls is a raw List, so each entry is cast to String here, and a non-String
                // entry throws ClassCastException.
                ImageLoader.getInstance().load(owner.context, image, (String) imageUrls.get(i));
                ((ImageView) holder.getView(R.id.ivBadge)).setVisibility(View.GONE);
                image.setOnClickListener(new ChatItemMenuListener(this, imageUrls, i, 2));
        }
    }
