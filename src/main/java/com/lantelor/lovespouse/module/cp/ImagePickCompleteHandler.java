/*
 * Merges the image picker's result into the host screen's image lists, choosing the target by the
 * mode given at construction. Mode 0 feeds ShareEvaluationActivity, mode 1 feeds
 * NewReportActivity, and any other value hands everything to ShareDynamicActivity.onImagesPicked.
 * In modes 0 and 1, a picked item is skipped if a name segment cut from one of the host's stored
 * picker paths occurs in its filter path, if it is in alreadyPicked, or if it is already shown.
 * Otherwise its resolved file path goes to the host's add method, and its filter path is recorded
 * so later items are deduplicated. The host is cast by mode, so the mode and the host's class must
 * match.
 */
package com.lantelor.lovespouse.module.cp;

import android.text.TextUtils;

import app.base2.BaseActivity;
import app.chat.UriUtils;

import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import storage.FileUtils;

public final class ImagePickCompleteHandler implements OnImagePickCompleteListener, Serializable {
    /**
     * Selects the switch branch in onImagePickComplete and therefore which activity class host is
     * cast to.
     */
    public final int mode;
    public final BaseActivity host;
    /**
     * Filter paths that were preselected when the picker opened; a URI-backed item whose filter
     * path is in here is not added again.
     */
    public final ArrayList alreadyPicked;

    public ImagePickCompleteHandler(final BaseActivity host, final ArrayList alreadyPicked, final int mode) {
        this.mode = mode;
        this.host = host;
        this.alreadyPicked = alreadyPicked;
    }

    @Override
    public final void onImagePickComplete(final ArrayList list) {
        final int mode = this.mode;
        final ArrayList alreadyPicked = this.alreadyPicked;
        final BaseActivity host = this.host;
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if this handler was built with mode 0 for a
                // different activity.
                final ShareEvaluationActivity shareEvaluationActivity = (ShareEvaluationActivity) host;
                // A null or empty result leaves the host unchanged and does not refresh the grid.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); ++i) {
                        final ArrayList pickedImagePaths = shareEvaluationActivity.pickedImagePaths;
                        boolean found = false;
                        // Cuts, from each stored filter path, the text between the last positions
                        // of two decoded markers; if the new item's filter path contains that
                        // segment, the image is treated as already added.
                        final Iterator iterator = pickedImagePaths.iterator();
                        while (iterator.hasNext()) {
                            final String s = (String) iterator.next();
                            final String substring = s.substring(s.lastIndexOf(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString("")))), s.lastIndexOf(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString(ShareEvaluationActivity.decodeString("")))));
                            if (((ImageItem) list.get(i)).getImageFilterPath().contains(substring)) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            continue;
                        }
                        String imagePath;
                        // Items with a content URI are resolved to a file path through FileUtils;
                        // items without one use their filter path as the file path.
                        if (((ImageItem) list.get(i)).getUri() != null) {
                            final String path = FileUtils.getPath(shareEvaluationActivity, ((ImageItem) list.get(i)).getUri());
                            if (alreadyPicked.contains(((ImageItem) list.get(i)).getImageFilterPath())) {
                                continue;
                            }
                            imagePath = path;
                        } else {
                            // Without a URI, an empty filter path or one already in selectedImages
                            // is skipped.
                            if (TextUtils.isEmpty(((ImageItem) list.get(i)).getImageFilterPath()) || shareEvaluationActivity.selectedImages.contains(((ImageItem) list.get(i)).getImageFilterPath())) {
                                continue;
                            }
                            imagePath = ((ImageItem) list.get(i)).getImageFilterPath();
                        }
                        // addSelectedImage keeps the trailing add-cell placeholder in place and
                        // refreshes the count and publish state.
                        shareEvaluationActivity.addSelectedImage(imagePath);
                        // Recording the filter path lets the segment check above catch the same
                        // image later in this list and in later picks.
                        pickedImagePaths.add(((ImageItem) list.get(i)).getImageFilterPath());
                    }
                    // The adapter is refreshed only once, after the whole list has been merged.
                    shareEvaluationActivity.photoAdapter.setItems(shareEvaluationActivity.selectedImages);
                    shareEvaluationActivity.myGridView.setAdapter(shareEvaluationActivity.photoAdapter);
                    break;
                }
                break;
            }
            case 1: {
                final NewReportActivity newReportActivity = (NewReportActivity) host;
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); ++j) {
                        final ArrayList<String> paths = newReportActivity.paths;
                        boolean found = false;
                        final Iterator<String> iterator = paths.iterator();
                        while (iterator.hasNext()) {
                            final String s = iterator.next();
                            final String substring = s.substring(s.lastIndexOf(NewReportActivity.decodeString(NewReportActivity.decodeString(NewReportActivity.decodeString("")))), s.lastIndexOf(NewReportActivity.decodeString(NewReportActivity.decodeString(NewReportActivity.decodeString("")))));
                            if (((ImageItem) list.get(j)).getImageFilterPath().contains(substring)) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            continue;
                        }
                        String imagePath;
                        if (((ImageItem) list.get(j)).getUri() != null) {
                            // The report screen resolves URIs through UriUtils rather than
                            // FileUtils; the duplicate check still uses the filter path.
                            imagePath = UriUtils.getPath(((ImageItem) list.get(j)).getUri());
                            if (alreadyPicked.contains(((ImageItem) list.get(j)).getImageFilterPath())) {
                                continue;
                            }
                        } else {
                            // Without a URI, an empty filter path or one already in the report's
                            // images is skipped.
                            if (TextUtils.isEmpty(((ImageItem) list.get(j)).getImageFilterPath()) || newReportActivity.images.contains(((ImageItem) list.get(j)).getImageFilterPath())) {
                                continue;
                            }
                            imagePath = ((ImageItem) list.get(j)).getImageFilterPath();
                        }
                        // The report screen's paths list plays the same deduplication role as
                        // pickedImagePaths in mode 0.
                        newReportActivity.addImage(imagePath);
                        paths.add(((ImageItem) list.get(j)).getImageFilterPath());
                    }
                    break;
                }
                break;
            }
            default: {
                // Any mode other than 0 or 1 delegates the whole merge to ShareDynamicActivity,
                // passing the preselected list through.
                ShareDynamicActivity.onImagesPicked((ShareDynamicActivity) host, alreadyPicked, list);
                break;
            }
        }
    }
}
