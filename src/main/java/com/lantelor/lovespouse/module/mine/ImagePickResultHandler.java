/*
 * Routes image-picker results to the screen that started the pick, chosen by resultType. Type 0
 * sets DrRzActivity's head image, but only when pickSource is 0. Type 1 sets one of two video
 * cover paths, depending on whether pickSource is 3. Any other type passes the whole list to
 * AiCreatePhotoActivity.onImagesPicked. The host is cast to the class each branch needs, so
 * resultType has to match the host's actual class.
 */
package com.lantelor.lovespouse.module.mine;

import android.text.TextUtils;
import android.widget.ImageView;

import app.base2.BaseActivity;
import app.chat.UriUtils;

import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.companion.AiCreatePhotoActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.Serializable;
import java.util.ArrayList;

public final class ImagePickResultHandler implements OnImagePickCompleteListener, Serializable {
  public final int resultType;
  public final BaseActivity host;

  public ImagePickResultHandler(BaseActivity host, int resultType) {
    this.resultType = resultType;
    this.host = host;
  }

  @Override
  public void onImagePickComplete(ArrayList<ImageItem> items) {
    String path;
    ImageLoader loader;
    switch(resultType) {
    case 0:
      DrRzActivity headActivity = (DrRzActivity)host;
      if (headActivity.pickSource == 0) {
        // croppedHeadFile is cleared before the new head path is stored, so a previous crop no
        // longer goes with the new image.
        headActivity.croppedHeadFile = null;
        if (((ImageItem)items.get(0)).getUri() != null) {
          path = UriUtils.getPathFromUri(((ImageItem)items.get(0)).getUri());
          headActivity.headImagePath = path;
        } else if (!TextUtils.isEmpty(((ImageItem)items.get(0)).getCropUrl())) {
          path = ((ImageItem)items.get(0)).getCropUrl();
          headActivity.headImagePath = path;
        }

        loader = ImageLoader.getInstance();
        path = headActivity.headImagePath;
        ImageView ivHead = headActivity.ivHead;
        loader.load(headActivity, ivHead, path);
      }
      break;
    case 1:
      int mode = DrRzActivity.DEFAULT_MODE;
      DrRzActivity videoActivity = (DrRzActivity)host;
      if (((ImageItem)items.get(0)).getUri() != null) {
        int source = videoActivity.pickSource;
        path = UriUtils.getPathFromUri(((ImageItem)items.get(0)).getUri());
        // pickSource 3 writes grVideoPath, and any other value writes fmVideoPath; the same rule
        // applies in the filter-path branch below.
        if (source != 3) {
          videoActivity.fmVideoPath = path;
        } else {
          videoActivity.grVideoPath = path;
        }
      } else if (!TextUtils.isEmpty(((ImageItem)items.get(0)).getImageFilterPath())) {
        int source = videoActivity.pickSource;
        path = ((ImageItem)items.get(0)).getImageFilterPath();
        if (source != 3) {
          videoActivity.fmVideoPath = path;
        } else {
          videoActivity.grVideoPath = path;
        }
      }

      RadiusImageView videoView;
      ImageView deleteView;
      // The slot shown is chosen by pickSource alone, so if neither source gave a path, that
      // slot's previously stored path is displayed again.
      if (videoActivity.pickSource == 3) {
        loader = ImageLoader.getInstance();
        videoView = videoActivity.ivGrVideo;
        path = videoActivity.grVideoPath;
        loader.display(videoActivity, videoView, path);
        deleteView = videoActivity.ivDeleteGrVideo;
      } else {
        loader = ImageLoader.getInstance();
        videoView = videoActivity.ivFmVideo;
        path = videoActivity.fmVideoPath;
        loader.display(videoActivity, videoView, path);
        deleteView = videoActivity.ivDeleteFmVideo;
      }

      // Shows the delete button of whichever slot was just displayed (0 is View.VISIBLE).
      deleteView.setVisibility(0);
      break;
    default:
      // Every resultType other than 0 and 1 lands here, so the host must be an
      // AiCreatePhotoActivity.
      AiCreatePhotoActivity.onImagesPicked((AiCreatePhotoActivity)host, items);
    }

  }
}
