package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.activity.UiTaskRunnable;

import java.io.File;

import app.chat.ImageUtils;
import app.ui.ChatActionListener;

/** Saves a bitmap (a chat image, a shared card) as a picture file on a worker thread, one at a time. */
public final class ImageSaver {

    /** Told (on the main thread) when the picture is saved. */
    public interface ImageSaveListener {
    }

    public boolean saving;
    public final Handler workerHandler;

    public ImageSaver() {
        HandlerThread thread = new HandlerThread("ImageSaver");
        thread.start();
        workerHandler = new Handler(thread.getLooper());
    }

    public void saveBitmap(Context context, Bitmap bitmap) {
        if (saving || bitmap == null) {
            return;
        }
        saving = true;
        SaveImageTask task = new SaveImageTask(context, bitmap);
        task.callback = new ChatActionListener(this, task, 0);
        workerHandler.post(task);
    }

    public static final class SaveImageTask implements Runnable {
        public final Context context;
        public final Bitmap bitmap;
        public ImageSaveListener callback;

        public SaveImageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            ImageUtils.saveBitmap(new File(dir, System.currentTimeMillis() + ".jpg"), bitmap);
            new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(this, 10));
        }
    }
}
