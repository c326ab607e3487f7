// Stand-in for the YPX image picker (not served): no picker screen here; a pick or camera request waits until a chosen file list is delivered (ImagePicker.deliver), then hands ImageItems to the listener.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.List;

public final class ImagePicker {
    private static OnImagePickCompleteListener pending;
    private static MultiPickerBuilder pendingBuilder;

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        request(null, listener);
    }

    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig config, OnImagePickCompleteListener listener) {
        request(null, listener);
    }

    public static void request(MultiPickerBuilder builder, OnImagePickCompleteListener listener) {
        pendingBuilder = builder;
        pending = listener;
    }

    /** Whether a pick or camera request waits for its files. */
    public static boolean isWaiting() {
        return pending != null;
    }

    /** Ends the waiting request with the chosen files (the user's choice on a real device). */
    public static void deliver(List<String> paths) {
        OnImagePickCompleteListener listener = pending;
        MultiPickerBuilder builder = pendingBuilder;
        pending = null;
        pendingBuilder = null;
        if (listener == null) {
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = ImageItem.withPath(path);
            if (builder == null || builder.accepts(item)) {
                items.add(item);
            }
            if (builder != null && items.size() >= builder.maxCount) {
                break;
            }
        }
        listener.onImagePickComplete(items);
    }
}
