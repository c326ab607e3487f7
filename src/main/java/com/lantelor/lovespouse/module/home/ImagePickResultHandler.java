/*
 * Takes the image picker's result list and routes it by id to the screen held in obj. Id 0 loads
 * the first picked item as a video into a VideoShockMode2 player. Ids 1 and 2 hand the list to
 * static helpers of SetHeadActivity and DrRzActivity. Id 3 uploads the cropped image from an
 * InformationEditingActivity, and any other id sets a ShareExploreActivity cover image. The id and
 * obj pair is fixed at construction, so obj must have the type its id expects or the cast throws
 * ClassCastException.
 */
package com.lantelor.lovespouse.module.home;

import android.text.TextUtils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.AvatarUploadHandler;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.module.login.SetHeadActivity;
import com.lantelor.lovespouse.module.mine.DrRzActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import app.base2.ApiUrls;
import app.presenter.OrderRemote;
import presenters.AvatarUploadCallback;
import storage.FileUtils;
import app.chat.UriUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片/视频选择完成后的回调,按 id 分发到对应页面处理所选文件。
 */
public final class ImagePickResultHandler implements OnImagePickCompleteListener, Serializable {
    /**
     * Selects the branch in onImagePickComplete; any value other than 0 to 3, negative ones
     * included, falls to the cover-image branch.
     */
    public final int id;
    public final Object obj;

    public ImagePickResultHandler(Object obj, int i) {
        this.id = i;
        this.obj = obj;
    }

    @Override
    public void onImagePickComplete(ArrayList arrayList) {
        int i = this.id;
        Object obj = this.obj;
        switch (i) {
            case 0:
                {
                    VideoShockMode2 videoShockMode = (VideoShockMode2) obj;
                    // A null or empty list leaves the current video as it is; only a null first
                    // element shows the selection-error toast.
                    if(arrayList != null && arrayList.size()>0){
                        if(arrayList.get(0) != null){
                            // Releases the current playback before the new URL is set and started,
                            // so the player switches to the picked video.
                            videoShockMode.videoView.release();
                            // Prefers a file path resolved from the item's content Uri through
                            // FileUtils.getPath and falls back to the filter path only when the
                            // item has no Uri.
                            videoShockMode.videoUrl = ((ImageItem) arrayList.get(0)).getUri()!=null?FileUtils.getPath(videoShockMode.getActivity(),((ImageItem) arrayList.get(0)).getUri()):((ImageItem) arrayList.get(0)).getImageFilterPath();
                            videoShockMode.videoView.setUrl(videoShockMode.videoUrl);
                            videoShockMode.videoView.start();
                        }else
                            ToastUtils.show(videoShockMode.getString(R.string.video_select_error));
                    }
                    return;
                }
            case 1:
                SetHeadActivity.loadCroppedHead((SetHeadActivity) obj, (ArrayList) arrayList);
                return;
            case 2:
                DrRzActivity.onHeadPicked((DrRzActivity) obj, (ArrayList) arrayList);
                return;
            case 3:
                {
                    InformationEditingActivity informationEditingActivity = (InformationEditingActivity) obj;
                    // Uses the crop path of the first item, so this branch relies on the picker
                    // having cropped the image and returned at least one item.
                    File file = new File(((ImageItem) arrayList.get(0)).getCropUrl());
                    ArrayList<File> arrayList2 = new ArrayList<>();
                    arrayList2.add(file);
                    OrderRemote presenter = informationEditingActivity.presenter;
                    AvatarUploadCallback listener = new AvatarUploadCallback(presenter);
                    ExtendedResponseParser model = presenter.api;
                    // Uploads the single file to UPLOAD_URL with no extra parameters.
                    // AvatarUploadHandler gets the presenter's api model and a callback wrapping
                    // the presenter, so the result flows back through the activity's presenter.
                    RequestHelper.uploadFiles(arrayList2, ApiUrls.UPLOAD_URL, null, new AvatarUploadHandler(model, listener));
                    return;
                }
            default:
                ShareExploreActivity shareExploreActivity = (ShareExploreActivity) obj;
                if (arrayList != null && arrayList.size() > 0) {
                    String str;
                    // Tries the Uri first through UriUtils.toPath, then a non-empty filter path;
                    // with neither, it returns without touching the cover.
                    if (((ImageItem) arrayList.get(0)).getUri() != null) { str = UriUtils.toPath(((ImageItem) arrayList.get(0)).getUri()); }
                    else if (!TextUtils.isEmpty(((ImageItem) arrayList.get(0)).getImageFilterPath())) { str = ((ImageItem) arrayList.get(0)).getImageFilterPath(); }
                    else { return; }
                    // Keeps the path on the activity and also displays it, so later use of
                    // coverImagePath matches what is shown.
                    shareExploreActivity.coverImagePath = str;
                    shareExploreActivity.setCoverImage(str);
                    return;
                }
                return;
        }
    }
}
