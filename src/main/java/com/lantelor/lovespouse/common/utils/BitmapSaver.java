package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Where the app keeps the files it records or saves. */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    public static File getSaveDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Writes the bitmap as a JPEG into a new file of the save folder and gives that file. */
    public static File saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File file = new File(getSaveDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
