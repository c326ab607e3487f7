/*
 * Handles the result of an image pick for DrRzActivity and routes the first picked image by
 * resultType and the activity's pickSource. Type 0 stores the image path in photoPath, shows it in
 * ivPhoto and reveals the delete button. Any other type does the same when pickSource is 1, or
 * appends the path to the grid images and rebinds the grid adapter when pickSource is 2. The path
 * comes from the item's Uri when one is present, and otherwise from its filter path.
 */
package com.lantelor.lovespouse.module.mine;

import android.text.TextUtils;

import app.chat.UriUtils;

import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.Serializable;
import java.util.ArrayList;

public final class DrRzImagePickListener implements OnImagePickCompleteListener, Serializable {
  public final DrRzActivity activity;
  /**
   * Selects the branch in onImagePickComplete: 0 for the single photo; any other value defers to
   * the activity's pickSource.
   */
  public final int resultType;

  public DrRzImagePickListener(DrRzActivity activity, int resultType) {
    this.resultType = resultType;
    this.activity = activity;
  }

  @Override
  public void onImagePickComplete(ArrayList<ImageItem> items) {
    String path;
    ImageLoader loader;
    RadiusImageView photoView;
    switch(resultType) {
    case 0:
      int mode = DrRzActivity.DEFAULT_MODE;
      DrRzActivity photoActivity = activity;
      // Only the first item is read, and a Uri takes precedence over the filter path; if neither
      // is usable, photoPath keeps its previous value.
      if (((ImageItem)items.get(0)).getUri() != null) {
        path = UriUtils.getPathFromUri(((ImageItem)items.get(0)).getUri());
        photoActivity.photoPath = path;
      } else if (!TextUtils.isEmpty(((ImageItem)items.get(0)).getImageFilterPath())) {
        path = ((ImageItem)items.get(0)).getImageFilterPath();
        photoActivity.photoPath = path;
      }

      loader = ImageLoader.getInstance();
      photoView = photoActivity.ivPhoto;
      path = photoActivity.photoPath;
      loader.display(photoActivity, photoView, path);
      // setVisibility(0) is View.VISIBLE, so the delete button for the photo is shown.
      photoActivity.ivDeletePhoto.setVisibility(0);
      break;
    default:
      DrRzActivity host = activity;
      if (host.pickSource == 1) {
        if (((ImageItem)items.get(0)).getUri() != null) {
          path = UriUtils.getPathFromUri(((ImageItem)items.get(0)).getUri());
          host.photoPath = path;
        } else if (!TextUtils.isEmpty(((ImageItem)items.get(0)).getImageFilterPath())) {
          path = ((ImageItem)items.get(0)).getImageFilterPath();
          host.photoPath = path;
        }

        // Unlike type 0, this branch displays the photo only when photoPath is non-empty, so an
        // unusable pick leaves the view as it was.
        if (!TextUtils.isEmpty(host.photoPath)) {
          loader = ImageLoader.getInstance();
          photoView = host.ivPhoto;
          path = host.photoPath;
          loader.display(host, photoView, path);
          host.ivDeletePhoto.setVisibility(0);
        }
      } else if (host.pickSource == 2) {
        if (((ImageItem)items.get(0)).getUri() != null) {
          path = UriUtils.getPathFromUri(((ImageItem)items.get(0)).getUri());
          host.addGridImage(path);
        } else if (!TextUtils.isEmpty(((ImageItem)items.get(0)).getImageFilterPath())) {
          path = ((ImageItem)items.get(0)).getImageFilterPath();
          host.addGridImage(path);
        }

        // The adapter is reset with the whole gridImagePaths list and reattached, so the grid
        // redraws with the new path; a pickSource other than 1 or 2 changes nothing.
        host.photoAdapter.setItems(host.gridImagePaths);
        host.myGridView.setAdapter(host.photoAdapter);
      }
    }

  }
}
