// Stand-in for the YPX image picker (not served): no picker screen here; a pick or camera request waits until a chosen file list is delivered (ImagePicker.deliver), then hands ImageItems to the listener.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.util.HashSet;
import java.util.Set;

public class BaseSelectConfig {
    public int maxCount = 1;
    public int columnCount = 4;
    public final Set<MimeType> mimeTypes = new HashSet<>();
}
