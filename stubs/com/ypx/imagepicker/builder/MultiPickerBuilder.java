// Stand-in for the YPX image picker (not served): no picker screen here; a pick or camera request waits until a chosen file list is delivered (ImagePicker.deliver), then hands ImageItems to the listener.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    public final IPickerPresenter presenter;
    public int maxCount = 9;
    public int columnCount = 4;
    public final Set<MimeType> mimeTypes = new HashSet<>();
    public final Set<MimeType> filterMimeTypes = new HashSet<>();
    public long minVideoDuration;
    public long maxVideoDuration = Long.MAX_VALUE;
    public final List<Object> shieldList = new ArrayList<>();
    public final List<Object> lastImageList = new ArrayList<>();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setColumnCount(int count) { columnCount = count; return this; }
    public MultiPickerBuilder setMaxCount(int count) { maxCount = count; return this; }
    public MultiPickerBuilder mimeTypes(Set<MimeType> types) { mimeTypes.addAll(types); return this; }
    public MultiPickerBuilder mimeTypes(MimeType... types) { mimeTypes.addAll(Arrays.asList(types)); return this; }
    public MultiPickerBuilder filterMimeTypes(Set<MimeType> types) { filterMimeTypes.addAll(types); return this; }
    public MultiPickerBuilder filterMimeTypes(MimeType... types) { filterMimeTypes.addAll(Arrays.asList(types)); return this; }
    public MultiPickerBuilder showCamera(boolean value) { return this; }
    public MultiPickerBuilder setPreview(boolean value) { return this; }
    public MultiPickerBuilder setPreviewVideo(boolean value) { return this; }
    public MultiPickerBuilder setOriginal(boolean value) { return this; }
    public MultiPickerBuilder setDefaultOriginal(boolean value) { return this; }
    public MultiPickerBuilder setSelectMode(int mode) { return this; }
    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean value) { return this; }
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean value) { return this; }
    public MultiPickerBuilder setVideoSinglePick(boolean value) { return this; }
    public MultiPickerBuilder setSingleCropCutNeedTop(boolean value) { return this; }
    public MultiPickerBuilder cropSaveInDCIM(boolean value) { return this; }
    public MultiPickerBuilder cropRectMinMargin(int margin) { return this; }
    public MultiPickerBuilder cropStyle(int style) { return this; }
    public MultiPickerBuilder setCropRatio(int x, int y) { return this; }
    public MultiPickerBuilder setMaxVideoDuration(long millis) { maxVideoDuration = millis; return this; }
    public MultiPickerBuilder setMinVideoDuration(long millis) { minVideoDuration = millis; return this; }
    public MultiPickerBuilder setShieldList(List list) { shieldList.clear(); if (list != null) shieldList.addAll(list); return this; }
    public MultiPickerBuilder setLastImageList(List list) { lastImageList.clear(); if (list != null) lastImageList.addAll(list); return this; }

    /** Whether a file may be chosen under this request's types. */
    public boolean accepts(ImageItem item) {
        MimeType type = MimeType.ofPath(item.path);
        if (type != null && filterMimeTypes.contains(type)) return false;
        return mimeTypes.isEmpty() || type == null || mimeTypes.contains(type);
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.request(this, listener);
    }

    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        maxCount = 1;
        ImagePicker.request(this, listener);
    }
}
