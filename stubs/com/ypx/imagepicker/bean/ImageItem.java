// Stand-in for the YPX image picker (not served): no picker screen here; a pick or camera request waits until a chosen file list is delivered (ImagePicker.deliver), then hands ImageItems to the listener.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String mimeType;
    public long duration;
    public String cropUrl;
    private transient Uri uri;

    public static ImageItem withPath(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        MimeType type = MimeType.ofPath(path);
        item.mimeType = type == null ? null : type.mimeTypeName;
        return item;
    }

    public Uri getUri() {
        if (uri == null && path != null) {
            uri = path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        }
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    /** The cropped file when there is one, else the picked file. */
    public String getImageFilterPath() {
        return cropUrl != null && !cropUrl.isEmpty() ? cropUrl : path;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public long getDuration() {
        return duration;
    }
}
