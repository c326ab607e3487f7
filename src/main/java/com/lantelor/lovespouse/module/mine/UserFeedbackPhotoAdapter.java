/*
 * Binds the photo grid on the feedback screen from the activity's imagePaths list. A null or empty
 * entry shows as the add tile, and any other entry as a chosen image with a delete button.
 * removePhoto edits the activity's imagePaths and imageTypes, restores a trailing null slot when
 * the list no longer ends with one, updates the count text and refreshes imageAdapter.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;
import app.base2.ClickDispatcher;
import app.base2.DialogClickListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class UserFeedbackPhotoAdapter extends HolderAdapter {

    /**
     * Owning activity whose imagePaths, imageTypes and views this adapter reads and changes.
     */
    public final UserFeedbackActivity userFeedbackActivity;

    public UserFeedbackPhotoAdapter(UserFeedbackActivity userFeedbackActivity, Context context, List list) {
        super(context, list, 2131493098);
        this.userFeedbackActivity = userFeedbackActivity;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode159(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        return new String(decode);
    }

    /**
     * i is an index into imagePaths, and remove(i) throws if it is out of range. After removal a
     * null add-slot is appended when the last entry is an image; for example, [a, b, c] with i = 1
     * becomes [a, c, null].
     */
    public static void removePhoto(UserFeedbackPhotoAdapter userFeedbackPhotoAdapter, int i) {
        UserFeedbackActivity userFeedbackActivity = userFeedbackPhotoAdapter.userFeedbackActivity;
        userFeedbackActivity.imagePaths.remove(i);
        ArrayList<String> arrayList = userFeedbackActivity.imagePaths;
        if (arrayList.get(arrayList.size() - 1) != null) {
            userFeedbackActivity.imagePaths.add(null);
        }
        // imageTypes is trimmed only when it has an entry at i, so it may hold fewer items than
        // imagePaths.
        ArrayList<String> arrayList2 = userFeedbackActivity.imageTypes;
        if (arrayList2.size() > i) {
            arrayList2.remove(i);
        }
        // The count shown is size minus one, which leaves out the trailing null slot; for example,
        // [a, c, null] shows 2.
        userFeedbackActivity.tvPhoto.setText(userFeedbackActivity.getString(R.string.tj8) + decode159(decode159(decode159("Pz0HPDoIUlI="))) + (userFeedbackActivity.imagePaths.size() - 1) + decode159(decode159(decode159("PwYEXiQuUlI="))));
        userFeedbackActivity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void bindView(ViewHolder viewHolder, int i, Object obj) {
        RadiusImageView radiusImageView = (RadiusImageView) viewHolder.getView(2131296681);
        UserFeedbackActivity userFeedbackActivity = this.userFeedbackActivity;
        // Add tile: the delete icon is hidden with 8 (View.GONE), and a tap goes to
        // ClickDispatcher(this, 28).
        if (userFeedbackActivity.imagePaths.get(i) == null || TextUtils.isEmpty(userFeedbackActivity.imagePaths.get(i))) {
            ((ImageView) viewHolder.getView(2131296583)).setVisibility(8);
            radiusImageView.setImageResource(R.drawable.add_btn);
            radiusImageView.setOnClickListener(new ClickDispatcher(this, 28));
            return;
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        String str = userFeedbackActivity.imagePaths.get(i);
        imageLoader.getClass();
        ImageLoader.load(userFeedbackActivity, radiusImageView, str);
        ImageView imageView = (ImageView) viewHolder.getView(2131296583);
        // 0 is View.VISIBLE; the delete listener carries position i so the right entry is removed.
        imageView.setVisibility(0);
        imageView.setOnClickListener(new DialogClickListener(i, 23, this));
    }
}
