/*
 * Handles the picker result on the profile-editing screen, using only the first picked item. Type
 * 0 uploads its cropped file through the activity's presenter, with the reply going through
 * UploadResultHandler to GuardedBeanCallbackH. Any other type stores the path as the video path
 * when the activity's mediaType is 3, or as the cover path otherwise, then passes that one file to
 * the activity's uploader. An empty result list throws IndexOutOfBoundsException on the first get.
 */
package app.mine.callbacks;

import android.text.TextUtils;

import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.UploadResultHandler;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import app.base2.ApiUrls;
import app.chat.UriUtils;
import app.presenter.GuardedBeanCallbackH;
import app.presenter.OrderRemote;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public final class InfoEditImagePickListener
        implements OnImagePickCompleteListener, Serializable {

    /**
     * 0 selects the cropped-image upload; every other value selects cover or video handling.
     */
    public final int pickType;
    public final InformationEditingActivity activity;

    public InfoEditImagePickListener(InformationEditingActivity activity, int type) {
        this.pickType = type;
        this.activity = activity;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> items) {
        switch (pickType) {
            case 0:
                // Uses the crop output, not the original file, so cropping must have produced a
                // URL.
                File file = new File(items.get(0).getCropUrl());
                ArrayList<File> files = new ArrayList<>();
                files.add(file);
                OrderRemote presenter = activity.presenter;
                GuardedBeanCallbackH callback = new GuardedBeanCallbackH(presenter);
                ExtendedResponseParser model = presenter.api;
                // The third argument is passed as null, and the upload goes to the info-image URL.
                RequestHelper.uploadFiles(files, ApiUrls.INFO_IMAGE_UPLOAD, null,
                        new UploadResultHandler(model, callback));
                break;

            default:
                String stringType = "";
                // A URI is preferred and turned into a file path by UriUtils; the filter path is
                // used only when there is no URI.
                if (items.get(0).getUri() != null) {
                    int mediaType = activity.mediaType;
                    String uriToFile = UriUtils.getPath(items.get(0).getUri());
                    stringType = uriToFile;
                    // mediaType 3 sends the path to videoPath; any other value sends it to
                    // coverPath.
                    if (mediaType != 3) {
                        activity.coverPath = uriToFile;
                    } else {
                        activity.videoPath = uriToFile;
                    }
                } else if (!TextUtils.isEmpty(items.get(0).getImageFilterPath())) {
                    int mediaType = activity.mediaType;
                    String filterPath = items.get(0).getImageFilterPath();
                    stringType = filterPath;
                    if (mediaType != 3) {
                        activity.coverPath = filterPath;
                    } else {
                        activity.videoPath = filterPath;
                    }
                }

                // The file to upload is read back from the activity field, not the local path. If
                // the item had neither a URI nor a filter path, whatever path that field held
                // before is uploaded.
                ArrayList<File> uploads = new ArrayList<>();
                if (activity.mediaType == 3) {
                    uploads.add(new File(activity.videoPath));
                } else {
                    uploads.add(new File(activity.coverPath));
                }
                activity.uploader.uploadFiles(uploads);
                break;
        }
    }
}
