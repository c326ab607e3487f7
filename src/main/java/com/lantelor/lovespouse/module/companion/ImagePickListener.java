/*
 * Delivers the result of an image pick to one of several screens, chosen by an integer type fixed
 * at construction. The target is stored as a plain Object and cast in each case, so a type that
 * does not match the target's class causes a ClassCastException. Types 0 to 4 go to photo
 * creation, video, head, information editing and report screens, and any other value goes to the
 * share screen. Cases other than 1 and 2 use only the first picked item's filter path.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.home.VideoShockMode;
import com.lantelor.lovespouse.module.login.SetHeadActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.Serializable;
import java.util.ArrayList;

public final class ImagePickListener implements OnImagePickCompleteListener, Serializable {
   public final int pickType;
   /**
    * Held as Object so one listener class can serve every screen; each switch case casts it to the
    * class it expects.
    */
   public final Object target;

   public ImagePickListener(Object target, int pickType) {
      this.pickType = pickType;
      this.target = target;
   }

   @Override
   public final void onImagePickComplete(ArrayList list) {
      int pickType = this.pickType;
      Object target = this.target;
      switch(pickType) {
      case 0: {
         AiCreatePhotoActivity activity = (AiCreatePhotoActivity)target;
         // This case assumes a non-empty list; an empty list throws IndexOutOfBoundsException
         // here, unlike case 3.
         ImageItem item = (ImageItem)list.get(0);
         String path = item.getImageFilterPath();
         activity.photoPath = path;
         // The path is stored before this call, so updateSubmitEnabled runs with the new photo
         // path already set.
         activity.updateSubmitEnabled();
         ImageLoader imageLoader = ImageLoader.getInstance();
         RadiusImageView ivPhoto = activity.ivPhoto;
         // Reads back the field just assigned, so the loaded image is the one that was picked.
         String photoPath = activity.photoPath;
         imageLoader.loadImage(activity, ivPhoto, photoPath);
         activity.ivClearPhoto.setVisibility(View.VISIBLE);
         return;
      }
      // Cases 1 and 2 pass the whole list to a static method of the target's class instead of
      // reading the first item here.
      case 1:
         VideoShockMode.handlePickedVideo((VideoShockMode)target, list);
         return;
      case 2:
         SetHeadActivity.loadSelectedHead((SetHeadActivity)target, list);
         return;
      case 3: {
         InformationEditingActivity activity = (InformationEditingActivity)target;
         // This is the only case that checks for a null or empty list or a null first item; if
         // nothing was picked, it does nothing.
         if (list != null && list.size() > 0 && list.get(0) != null) {
            String path = ((ImageItem)list.get(0)).getImageFilterPath();
            // The path is added first and the upload runs second, so the newly picked photo is
            // among the pending files.
            activity.addPhotoPath(path);
            activity.uploadPendingFiles();
         }
         return;
      }
      case 4: {
         NewReportActivity activity = (NewReportActivity)target;
         ImageItem item = (ImageItem)list.get(0);
         String path = item.getImageFilterPath();
         activity.addImage(path);
         return;
      }
      // Any unmatched type, including negative values, lands here and is cast to
      // ShareExploreActivity.
      default: {
         ShareExploreActivity activity = (ShareExploreActivity)target;
         ImageItem item = (ImageItem)list.get(0);
         String path = item.getImageFilterPath();
         activity.setCoverImage(path);
         return;
      }
      }
   }
}
