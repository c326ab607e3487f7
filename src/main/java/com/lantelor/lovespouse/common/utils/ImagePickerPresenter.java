/*
 * Implements the picker library's presenter hooks. It shows tips as toasts and a progress dialog,
 * loads images with Glide, and builds the UI config that installs CustomPickerUiProvider. Camera
 * clicks are intercepted to offer a choice of two options in a dialog, item and completion clicks
 * are left to the library, and cancel finishes the hosting activity.
 */
package com.lantelor.lovespouse.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lantelor.lovespouse.R;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;
import java.util.Base64;

import app.chat.DialogClickListener;
import util.WindowUtils;

public final class ImagePickerPresenter implements IPickerPresenter {

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // The count goes through WindowUtils.r with a decoded suffix appended before it fills the
        // over_max_count_tips format string.
        tip(context, String.format(context.getResources().getString(R.string.over_max_count_tips), WindowUtils.r(maxCount).append(decodeString(decodeString(decodeString("")))).toString()));
    }

    public static String decodeString(String encodedString) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6f);
        }
        return new String(decodedBytes);
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum sceneEnum) {
        ProgressSceneEnum crop = ProgressSceneEnum.crop;
        // The same message is shown for every scene; the returned dialog goes back to the picker
        // so it can dismiss it later.
        return ProgressDialog.show(activity, null, decodeString(decodeString(decodeString(""))));
    }

    @Override
    public void tip(Context context, String text) {
        if (context == null) return;
        // The application context lets the toast outlive the calling activity; a null context is
        // ignored without a message.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displayImage(View imageView, ImageItem item, int maxSize, boolean isThumbnail) {
        // A content URI is preferred over the file path when one is present.
        Object target = item.getUri() != null ? item.getUri() : item.path;
        // Thumbnails are limited to maxSize and decoded as RGB_565, at 2 bytes per pixel instead
        // of 4, while full views keep ARGB_8888 at original size. The view must be an ImageView,
        // or the cast below throws.
        int size = isThumbnail ? maxSize : Target.SIZE_ORIGINAL;

        Glide.with(imageView.getContext())
                .load(target)
                .apply(new RequestOptions().format(isThumbnail ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(size)
                .into((ImageView) imageView);
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(Color.parseColor(decodeString(decodeString(decodeString("")))));
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.parseColor(decodeString(decodeString(decodeString("")))));
        uiConfig.setPickerBackgroundColor(Color.BLACK);
        uiConfig.setSingleCropBackgroundColor(Color.BLACK);
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        uiConfig.setFolderListOpenDirection(2);
        // The margin is first set to 0 and then replaced by 100 dp when a context is available, so
        // a null context still yields a complete config.
        uiConfig.setFolderListOpenMaxMargin(0);
        uiConfig.setCropViewBackgroundColor(Color.BLACK);
        if (context != null) {
            uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100));
        }
        uiConfig.setPickerUiProvider(new CustomPickerUiProvider());

        return uiConfig;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor executor) {
        // When the activity is missing or destroyed, returning false leaves the camera click to
        // the picker's own handling.
        if (activity == null || activity.isDestroyed()) return false;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String[] array = new String[]{activity.getString(R.string.picker_camera_picture), activity.getString(R.string.picker_camera_video).replace(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))).replace(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))))};
        // With -1, no option starts checked; the listener receives the executor and the constant 1
        // and is called when the user taps an option.
        builder.setSingleChoiceItems(array, -1, new DialogClickListener(executor, 1));
        builder.show();
        // Returning true tells the picker that the click was handled here.
        return true;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem item, ArrayList<ImageItem> selects, ArrayList<ImageItem> unselected, BaseSelectConfig config, PickerItemAdapter adapter, boolean isMax, IReloadExecutor executor) {
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedItems, BaseSelectConfig config) {
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> unselectedItems) {
        // Does nothing for an activity that is already finishing or destroyed; otherwise it
        // finishes the activity, and true reports the cancel as handled.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        activity.finish();
        return true;
    }
}
