/*
 * Adds images chosen in the picker to the feedback screen and skips any that are already there.
 * For each picked item it first compares the item's filter path with a marker-bounded piece of
 * every entry in the activity's imageTypes. It then checks the path again, against the
 * constructor's path list for items with a URI or against the activity's imagePaths for path-only
 * items. New images go to addImage, and their filter path is appended to imageTypes, so later
 * items in the same pick are checked against them too. Items with neither a URI nor a filter path
 * are dropped.
 */
package app.mine.callbacks;

import android.text.TextUtils;

import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import app.chat.UriUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Serializable so the picker library can hold it as its completion listener.
 */
public final class ImagePickDedupListener
        implements OnImagePickCompleteListener, Serializable {

    public final UserFeedbackActivity activity;
    /**
     * Paths used to spot duplicates, but only for picked items that carry a URI.
     */
    public final ArrayList selectedPaths;

    public ImagePickDedupListener(UserFeedbackActivity activity, ArrayList paths) {
        this.activity = activity;
        this.selectedPaths = paths;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> items) {
        // A null or empty result leaves the activity unchanged.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                // Re-read on every item, so images added earlier in this loop count as already
                // present.
                ArrayList<String> existing = activity.imageTypes;
                boolean alreadyPresent = false;
                Iterator<String> iter = existing.iterator();
                while (iter.hasNext()) {
                    String current = iter.next();
                    String startMark = "";
                    startMark = UserFeedbackActivity.decodeString(startMark);
                    startMark = UserFeedbackActivity.decodeString(startMark);
                    startMark = UserFeedbackActivity.decodeString(startMark);
                    String endMark = "";
                    endMark = UserFeedbackActivity.decodeString(endMark);
                    endMark = UserFeedbackActivity.decodeString(endMark);
                    endMark = UserFeedbackActivity.decodeString(endMark);
                    // Takes the text from the last start marker up to the last end marker of a
                    // stored entry. Both markers must appear, start before end, or substring
                    // throws StringIndexOutOfBoundsException.
                    String extracted = current.substring(
                            current.lastIndexOf(startMark),
                            current.lastIndexOf(endMark));
                    // The item counts as a duplicate when its filter path contains that piece; the
                    // first hit ends the scan.
                    if (items.get(i).getImageFilterPath().contains(extracted)) {
                        alreadyPresent = true;
                        break;
                    }
                }
                if (alreadyPresent) {
                    continue;
                }

                // For URI items the path resolved by UriUtils is shown, while the filter path is
                // what gets stored and compared.
                if (items.get(i).getUri() != null) {
                    String cropped = UriUtils.getPath(items.get(i).getUri());
                    String filterPath = items.get(i).getImageFilterPath();
                    if (selectedPaths.contains(filterPath)) {
                        continue;
                    }
                    activity.addImage(cropped);
                    activity.imageTypes.add(items.get(i).getImageFilterPath());
                } else if (!TextUtils.isEmpty(items.get(i).getImageFilterPath())) {
                    String filterPath = items.get(i).getImageFilterPath();
                    if (activity.imagePaths.contains(filterPath)) {
                        continue;
                    }
                    activity.addImage(items.get(i).getImageFilterPath());
                    activity.imageTypes.add(items.get(i).getImageFilterPath());
                }
            }
        }
    }
}
