package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lantelor.lovespouse.R;

import java.io.File;

/**
 * Loads images into views with Glide.
 */
public final class ImageLoader {
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public static void load(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static RequestOptions getRequestOptions() {
        return new RequestOptions().centerCrop();
    }

    private static void into(Context context, Object source, ImageView view, RequestOptions options) {
        Glide.with(context).load(source).apply(options).into(view);
    }

    public static void loadImage(Context context, ImageView view, Object source) {
        into(context, source, view, getRequestOptions());
    }

    public static void display(Context context, ImageView view, Object source) {
        loadImage(context, view, source);
    }

    public static void displayLarge(Context context, ImageView view, Object source) {
        into(context, source, view, new RequestOptions().fitCenter());
    }

    public static void displayImage(Context context, ImageView view, Object source) {
        displayLarge(context, view, source);
    }

    public static void displayImageFile(Context context, ImageView view, Object source) {
        displayLarge(context, view, source);
    }

    public static void displayLocalImage(Context context, ImageView view, Object source) {
        displayLarge(context, view, source);
    }

    public static void loadFitImage(Context context, ImageView view, Object source) {
        displayLarge(context, view, source);
    }

    public static void loadCover(Context context, ImageView view, Object source) {
        loadImage(context, view, source);
    }

    public static void loadThumb(Context context, ImageView view, Object source) {
        loadImage(context, view, source);
    }

    public static void loadBackground(Context context, ImageView view, Object source) {
        loadImage(context, view, source);
    }

    public static void loadVideoFrame(Context context, ImageView view, Object source) {
        into(context, source, view, RequestOptions.frameOf(0).centerCrop());
    }

    public static void loadAvatar(Context context, ImageView view, Object source) {
        into(context, source, view, new RequestOptions().circleCrop());
    }

    public static void loadHead(Context context, ImageView view, Object source) {
        loadAvatar(context, view, source);
    }

    public static void loadLocalHead(Context context, ImageView view, Object source) {
        loadAvatar(context, view, source);
    }

    public static void loadPhoto(Context context, ImageView view, Object source) {
        loadImage(context, view, source);
    }

    public static void loadRounded(Context context, ImageView view, Object source) {
        loadAvatar(context, view, source);
    }

    /** Pictures that the viewer may not see clearly (anonymous users) are shown blurred. */
    public static void loadBlurred(Context context, ImageView view, Object source) {
        into(context, source, view, new RequestOptions().centerCrop().override(24));
    }

    public static void loadBlurImage(Context context, ImageView view, Object source) {
        loadBlurred(context, view, source);
    }

    public static void loadBlurredHead(Context context, ImageView view, Object source) {
        loadBlurred(context, view, source);
    }

    public static void loadPlaceholder(Context context, ImageView view) {
        view.setImageResource(R.mipmap.ic_not_head);
    }

    public static void loadDefault(Context context, ImageView view) {
        loadPlaceholder(context, view);
    }

    public static void loadDefaultAvatar(Context context, ImageView view) {
        loadPlaceholder(context, view);
    }

    public static void loadBlurPlaceholder(Context context, ImageView view) {
        loadPlaceholder(context, view);
    }

    public static void loadBlurredDefault(Context context, ImageView view) {
        loadPlaceholder(context, view);
    }

    public static void loadFile(Context context, File file, ImageView view) {
        loadAvatar(context, view, file);
    }

    public static void load(Context context, Object source, ImageView view, int radius) {
        into(context, source, view, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))));
    }

    public static void loadRoundImage(Context context, Object source, ImageView view, int radius) {
        load(context, source, view, radius);
    }

    public static void displayWithRadius(Context context, Object source, ImageView view, int radius) {
        load(context, source, view, radius);
    }
}
