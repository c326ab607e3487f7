/*
 * Supplies the image picker library's views by handing every part to the base PickerUiProvider.
 * Only the grid item view is changed: its background is set to a color parsed from a decoded
 * string. ImagePickerPresenter installs this provider through its UI config, so these overrides
 * apply to every picker it opens.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.graphics.Color;

import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

import java.util.Base64;

public final class CustomPickerUiProvider extends PickerUiProvider {
    // 重写 getTitleBar 方法，获取标题栏视图
    @Override
    public PickerControllerView getTitleBar(Context context) {
        return (PickerControllerView) super.getTitleBar(context);
    }

    // 重写 getBottomBar 方法，获取底部栏视图
    @Override
    public PickerControllerView getBottomBar(Context context) {
        return (PickerControllerView) super.getBottomBar(context);
    }

    // 重写 getItemView 方法，获取选择项的视图，并设置背景颜色
    @Override
    public PickerItemView getItemView(Context context) {
        // The cast requires the base provider to return a WXItemView here; Color.parseColor throws
        // IllegalArgumentException if the decoded text is not a valid color string.
        WXItemView itemView = (WXItemView) super.getItemView(context);
        itemView.setBackgroundColor(Color.parseColor(decodeString(decodeString(decodeString("IBYENyw7DB85CBhcKCklPA==")))));
        return itemView;
    }

    public static String decodeString(String encodedString) {
        // Base64-decodes the argument, then XORs each byte with 0x6f. Because it is applied three
        // times to the literal above, the output of each stage must itself be valid Base64.
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6f);
        }
        return new String(decodedBytes);
    }

    // 重写 getFolderItemView 方法，获取文件夹项的视图
    @Override
    public PickerFolderItemView getFolderItemView(Context context) {
        PickerFolderItemView itemView = super.getFolderItemView(context);
        return itemView;
    }

    // 重写 getSingleCropControllerView 方法，获取单裁剪控制器视图
    @Override
    public SingleCropControllerView getSingleCropControllerView(Context context) {
        return super.getSingleCropControllerView(context);
    }

    // 重写 getPreviewControllerView 方法，获取预览控制器视图
    @Override
    public PreviewControllerView getPreviewControllerView(Context context) {
        return super.getPreviewControllerView(context);
    }
}
