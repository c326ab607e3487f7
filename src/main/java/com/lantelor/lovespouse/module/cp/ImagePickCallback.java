/*
 * Routes the images returned by the image picker to the activity that opened it. The activity is
 * chosen by an integer type fixed at construction. The callback holds that activity and is
 * Serializable, so it can be handed to the picker. onImagePickComplete casts the target to the
 * activity class matching the type and writes paths into its fields or calls its methods. Type 0
 * sets one photo on the evaluation screen, 1 adds several photos and starts an upload, 2 adds one
 * feedback image, and any other value hands the whole list to the dynamic-sharing screen.
 */
package com.lantelor.lovespouse.module.cp;

import android.text.TextUtils;

import app.base2.BaseActivity;
import app.chat.UriUtils;

import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.Serializable;
import java.util.ArrayList;

import storage.FileUtils;

public final class ImagePickCallback implements OnImagePickCompleteListener, Serializable {
    public final BaseActivity target;
    /**
     * Selects the branch in onImagePickComplete, so the target must be an instance of the matching
     * activity class or the cast there throws ClassCastException.
     */
    public final int type;

    public ImagePickCallback(BaseActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public void onImagePickComplete(ArrayList list) {
        switch (type) {
            case 0:
                // Only the first item of the list is read in this branch.
                ShareEvaluationActivity shareEvaluationActivity = (ShareEvaluationActivity) this.target;

                // 直接使用 URI 获取实际路径
                if (((ImageItem) list.get(0)).getUri() != null) {
                    // A content URI takes precedence and is resolved to a file path, and the
                    // filter path is the fallback. If both are missing, photoPath keeps its
                    // previous value, which is then loaded into the view again.
                    shareEvaluationActivity.photoPath = FileUtils.getPath(shareEvaluationActivity, ((ImageItem) list.get(0)).getUri());
                } else if (!TextUtils.isEmpty(((ImageItem) list.get(0)).getImageFilterPath())) {
                    shareEvaluationActivity.photoPath = ((ImageItem) list.get(0)).getImageFilterPath();
                }

                // 显示照片
                ImageLoader.getInstance().loadImage(shareEvaluationActivity, shareEvaluationActivity.ivDevicePhoto, shareEvaluationActivity.photoPath);

                // 更新发布按钮状态
                shareEvaluationActivity.updatePublishEnabled();
                break;

            case 1:
                InformationEditingActivity informationEditingActivity = (InformationEditingActivity)target;
                // A null or empty list returns before any upload is started.
                if (list == null || list.size() <= 0) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    // 直接使用 URI 获取实际路径
                    String filePath = null;
                    if (((ImageItem) list.get(i)).getUri() != null) {
                        filePath = UriUtils.getPathFromUri(((ImageItem) list.get(i)).getUri());
                    } else if (!TextUtils.isEmpty(((ImageItem) list.get(i)).getImageFilterPath())) {
                        filePath = ((ImageItem) list.get(i)).getImageFilterPath();
                        // A filter path already in photoPaths is skipped; paths resolved from a
                        // URI are added without this check.
                        if (informationEditingActivity.photoPaths.contains(filePath)) continue;
                    } else {
                        // Items with neither a URI nor a filter path are ignored.
                        continue;
                    }
                    informationEditingActivity.addPhotoPath(filePath);
                }
                // Runs once after the loop, so every path added from this pick is handled by a
                // single call.
                informationEditingActivity.uploadPendingFiles();
                break;
            case 2:
                UserFeedbackActivity userFeedbackActivity = (UserFeedbackActivity)target;
                // This branch passes only the filter path of the first item and never looks at its
                // URI.
                userFeedbackActivity.addImage(((ImageItem) list.get(0)).getImageFilterPath());
                break;
            default:
                ShareDynamicActivity shareDynamicActivity = (ShareDynamicActivity) this.target;
                // The static helper receives the whole list rather than one item.
                ShareDynamicActivity.onSingleImagePicked(shareDynamicActivity, list);
                break;
        }
    }
}
