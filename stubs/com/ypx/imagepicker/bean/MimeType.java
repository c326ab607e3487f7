// Stand-in for the YPX image picker (not served): no picker screen here; a pick or camera request waits until a chosen file list is delivered (ImagePicker.deliver), then hands ImageItems to the listener.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"), THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"), WEBM("video/webm"), TS("video/mp2ts"), AVI("video/avi");

    public final String mimeTypeName;

    MimeType(String name) {
        this.mimeTypeName = name;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The type of a file, by its name's ending, or null. */
    public static MimeType ofPath(String path) {
        String lower = path == null ? "" : path.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return JPEG;
        if (lower.endsWith(".png")) return PNG;
        if (lower.endsWith(".gif")) return GIF;
        if (lower.endsWith(".bmp")) return BMP;
        if (lower.endsWith(".webp")) return WEBP;
        if (lower.endsWith(".mp4")) return MP4;
        if (lower.endsWith(".mpeg") || lower.endsWith(".mpg")) return MPEG;
        if (lower.endsWith(".mov")) return QUICKTIME;
        if (lower.endsWith(".3gp")) return THREEGPP;
        if (lower.endsWith(".mkv")) return MKV;
        if (lower.endsWith(".webm")) return WEBM;
        if (lower.endsWith(".avi")) return AVI;
        return null;
    }
}
