/*
 * Grid adapter for the evaluation screen's photos, binding each cell from the activity's
 * selectedImages list. A null or empty entry is drawn as the add-photo cell with its own click
 * handler. A path is loaded into the image and the cell gets a visible remove button. removePhoto
 * keeps selectedImages and pickedImagePaths aligned by index and restores the trailing null
 * placeholder, then refreshes the grid, the count label and the publish button.
 */
package com.lantelor.lovespouse.module.cp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import app.adapter.AdapterClickListener;
import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;
import app.ui.ClickHandler;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class PhotoGridAdapter extends HolderAdapter {
    public final ShareEvaluationActivity activity;

    public PhotoGridAdapter(ShareEvaluationActivity activity, Context context, List list) {
        super(context, list, 2131493098);
        this.activity = activity;
    }

    /**
     * Example: with ["a","b",null], removing 0 leaves ["b",null]; the last entry is already null,
     * so nothing is appended and the count reads 2 - 1 = 1. With ["a","b","c"], removing 1 gives
     * ["a","c"] and a null is appended, giving ["a","c",null].
     */
    public static void removePhoto(PhotoGridAdapter adapter, int i) {
        ShareEvaluationActivity shareEvaluationActivity;
        shareEvaluationActivity = adapter.activity;
        shareEvaluationActivity.selectedImages.remove(i);
        ArrayList list = shareEvaluationActivity.selectedImages;
        // keep a trailing null entry, which is shown as the "add photo" cell
        if (list.get(list.size() - 1) != null) {
            shareEvaluationActivity.selectedImages.add(null);
        }

        ArrayList pickedPaths = shareEvaluationActivity.pickedImagePaths;
        // pickedImagePaths can be shorter than selectedImages, which carries the extra
        // placeholder, so the index is checked before removing.
        if (pickedPaths.size() > i) {
            pickedPaths.remove(i);
        }
        shareEvaluationActivity.photoAdapter.notifyDataSetChanged();
        // One is subtracted so the placeholder cell is not counted as a photo.
        shareEvaluationActivity.tvPhotoCount.setText(shareEvaluationActivity.selectedImages.size() - 1 + decodeString(decodeString(decodeString(""))));
        shareEvaluationActivity.updatePublishEnabled();
    }

    /**
     * Base64-decodes the argument, XORs every byte with 0x6F and builds a String with the platform
     * default charset.
     */
    public static String decodeString(String s) {
        byte[] decoded = Base64.getDecoder().decode(s);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 0x6F);
        }
        return new String(decoded);
    }

    @Override
    public void bindView(ViewHolder holder, int position, Object item) {
        RadiusImageView ivItemPhoto = (RadiusImageView) holder.getView(R.id.radius_image_view);
        ImageView ivRemove = (ImageView) holder.getView(R.id.image_view_2);
        ivRemove.setImageResource(2131624121);

        ShareEvaluationActivity activity =  this.activity;
        List list = activity.selectedImages;
        // Entries are path strings, and null marks the placeholder cell.
        String s = (String) list.get(position);

        if (null != s && !TextUtils.isEmpty(s)) {
            ImageLoader.getInstance().loadImage(activity, ivItemPhoto, s);
            ivRemove.setVisibility(View.VISIBLE);
            // The remove button is shown and wired only for cells that hold a path, and its
            // listener carries this cell's position.
            ivRemove.setOnClickListener(new AdapterClickListener(position,13,this));
        } else {
            // The placeholder hides the remove button and shows a fixed resource image instead of
            // loading a path.
            ivRemove.setVisibility(View.GONE);
            ivItemPhoto.setImageResource(2131624120);
            ivItemPhoto.setOnClickListener(new ClickHandler(this,14));
        }
    }

}
