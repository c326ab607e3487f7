/*
 * Full-screen activity that shows one chat image in a zoomable PhotoView. The base context is
 * wrapped with a stored language before creation. onCreate reads an image path and a flag from the
 * intent and loads the image. It then either shows a progress label, which
 * ImageDownloadCallback.onProgress writes to while it is visible, or, when the flag is set but
 * nothing loaded, listens for a broadcast carrying a new file path. The receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.lantelor.lovespouse.common.im.photoview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.chat.UriUtils;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.LocaleHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;


import app.ui.ClickHandler;

import java.util.Base64;

import zoom.OnOutsidePhotoTapListener;
import zoom.OnPhotoTapListener;
import zoom.PhotoViewAttacher;

import app.base2.ClickDispatcher;

/**
 * 放大的消息图片Activity
 *
 */
public class PhotoViewActivity extends Activity {
    public PhotoView photoView;
    public TextView progressView;
    /**
     * Starts null. onCreate sets it to an identity Matrix before handing it to the attacher.
     */
    public Matrix drawMatrix = null;

    public BroadcastReceiver imageReceiver;

    /**
     * Static, so one value is shared by every instance of this activity.
     */
    public static V2TIMImageElem.V2TIMImage pendingImage;

    // Base64 解码后逐字节异或 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    /**
     * Renders the view offscreen: it is measured to exactly the screen width and at most the
     * screen height, laid out at the origin, and drawn over white. On a 1080 x 2400 screen the
     * bitmap is 1080 wide and up to 2400 tall.
     */
    public final Bitmap captureView(PhotoView view) {
        WindowManager wm = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap throws if the measured width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));
        String languageToLoad;
        // An empty or missing preference falls back to a fixed default language.
        if (TextUtils.isEmpty(lang)) {
            languageToLoad = decode(decode(decode("")));
        } else {
            languageToLoad = lang;
        }
        Context context = LocaleHelper.withLocale(newBase, languageToLoad);
        // The locale-wrapped context must reach super here, before this activity loads any
        // resources.
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.messages_photo_view);
        Uri url = UriUtils.toUri(getIntent().getStringExtra(
                decode(decode(decode("")))));
        boolean hasData = getIntent().getBooleanExtra(
                decode(decode(decode(""))), false);

        drawMatrix = new Matrix();

        photoView = findViewById(R.id.img_photo);
        // 把显示矩阵交给缩放控制器
        PhotoViewAttacher attacher = photoView.attacher;
        if (drawMatrix == null) {
            throw new IllegalArgumentException(PhotoViewAttacher.decode(PhotoViewAttacher.decode(PhotoViewAttacher.decode(""))));
        }
        // The matrix is copied into the attacher's display matrix and applied only if the image
        // view already holds a drawable.
        if (attacher.imageView.getDrawable() != null) {
            attacher.displayMatrix.set(drawMatrix);
            attacher.applyDisplayMatrix();
        }
        attacher.onPhotoTapListener = new PhotoTapListener();
        new EmptyHolder();
        attacher.onOutsidePhotoTapListener = new OutsideTapListener();
        View save = findViewById(R.id.save);
        progressView = findViewById(R.id.progress_tv);

        // The image is set before the branch below so that branch can test whether a drawable was
        // produced.
        photoView.setImageURI(url);
        // Without the flag, the progress label is shown and made clickable, handled by
        // ClickDispatcher with this activity and 5.
        if (!hasData) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setOnClickListener(new ClickDispatcher(this, 5));
        } else if (photoView.getDrawable() == null){
            // 图片尚未就绪，等待广播送来新的图片路径
            ToastUtils.showShortToast(decode(decode(decode(""))));

            // Inside this anonymous class, decode resolves to its own copy, which performs the
            // same Base64 and XOR steps.
            imageReceiver = new BroadcastReceiver() {
                // Base64 解码后逐字节异或 0x6f
                public static String decode(String s) {
                    byte[] bs = Base64.getDecoder().decode(s);
                    for (int i = 0; i < bs.length; i++) {
                        bs[i] ^= 0x6f;
                    }
                    return new String(bs);
                }

                @Override
                public final void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (decode(decode(decode(""))).equals(action)) {
                        String newFilePath = intent.getStringExtra(decode(decode(decode(""))));
                        // A broadcast without the path extra is ignored. Otherwise the new file
                        // replaces the shown image.
                        if (newFilePath != null) {
                            Uri uri = UriUtils.toUri(newFilePath);
                            photoView.setImageURI(uri);
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(decode(decode(decode(""))));
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
            registerReceiver(imageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        save.setOnClickListener(new ClickHandler(this, 5));
        findViewById(2131297655).setOnClickListener(new app.ui.ClickDispatcher(this, 5));
    }

    public final class EmptyHolder {
    }

    public final class PhotoTapListener implements OnPhotoTapListener {

    }

    public final class OutsideTapListener implements OnOutsidePhotoTapListener {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null only when the receiver branch in onCreate did not run. Clearing it prevents a
        // second unregister, which would throw.
        if (imageReceiver != null) {
            unregisterReceiver(imageReceiver);
            imageReceiver = null;
        }
    }
}
