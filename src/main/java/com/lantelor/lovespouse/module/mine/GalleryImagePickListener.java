/*
 * Adds images picked from the gallery to DrRzActivity's grid and skips ones already present. Each
 * picked item is checked against the entries in extraList, and it is skipped if the name part of
 * any entry occurs in its filter path. Otherwise its path, from the Uri or else the filter path,
 * is added through addGridImage, and the filter path is recorded in extraList for later checks.
 * The grid adapter is reset and reattached once, after the loop.
 */
package com.lantelor.lovespouse.module.mine;

import android.text.TextUtils;

import app.chat.UriUtils;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class GalleryImagePickListener implements OnImagePickCompleteListener, Serializable {
  public final DrRzActivity activity;
  /**
   * Consulted only for picked items that have a Uri: such an item is skipped when its filter path
   * is in this list.
   */
  public final ArrayList<String> selectedPaths;

  public GalleryImagePickListener(DrRzActivity activity, ArrayList<String> selectedPaths) {
    this.activity = activity;
    this.selectedPaths = selectedPaths;
  }

  @Override
  public void onImagePickComplete(ArrayList<ImageItem> items) {
    int mode = DrRzActivity.DEFAULT_MODE;
    DrRzActivity act = activity;
    if (items != null && items.size() > 0) {
      String path;
      ImageItem item;
      for(int i = 0; i < items.size(); ++i) {
        boolean has = false;
        ArrayList extraList = act.extraList;
        Iterator iterator = extraList.iterator();

        // skip images whose name part is already in the list
        while(iterator.hasNext()) {
          String v = (String)iterator.next();
          // The name part is the substring of v from the last occurrence of one decoded marker,
          // included, up to the last occurrence of a second decoded marker.
          path = DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")));
          int last = v.lastIndexOf(path);
          path = DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")));
          int index = v.lastIndexOf(path);
          path = v.substring(last, index);
          item = (ImageItem)items.get(i);
          String filterPath = item.getImageFilterPath();
          if (filterPath.contains(path)) {
            has = true;
            break;
          }
        }

        // Items without a Uri are skipped when their filter path is empty or already in
        // gridImagePaths.
        if (!has) {
          String filterPath;
          if (((ImageItem)items.get(i)).getUri() != null) {
            path = UriUtils.getPathFromUri(((ImageItem)items.get(i)).getUri());
            item = (ImageItem)items.get(i);
            filterPath = item.getImageFilterPath();
            if (selectedPaths.contains(filterPath)) {
              continue;
            }
          } else {
            item = (ImageItem)items.get(i);
            if (TextUtils.isEmpty(item.getImageFilterPath())) {
              continue;
            }

            item = (ImageItem)items.get(i);
            if (act.gridImagePaths.contains(item.getImageFilterPath())) {
              continue;
            }

            item = (ImageItem)items.get(i);
            path = item.getImageFilterPath();
          }

          // The grid receives the resolved path, but extraList records the filter path, which is
          // what the name check above compares against on later picks.
          act.addGridImage(path);
          item = (ImageItem)items.get(i);
          filterPath = item.getImageFilterPath();
          act.extraList.add(filterPath);
        }
      }

      // Runs once after the loop, and only when the pick returned at least one item.
      act.photoAdapter.setItems(act.gridImagePaths);
      act.myGridView.setAdapter(act.photoAdapter);
    }

  }
}
