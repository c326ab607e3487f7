package app.chat.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.photoview.PhotoViewActivity;
import com.tencent.imsdk.v2.V2TIMImageElem;

import java.io.File;
import java.util.List;

import app.chat.ChatMessageInfo;
import app.chat.ImageUtils;

/** Opens a chat image in the photo viewer; the original image is handed over for its download. */
public final class LayoutListener implements View.OnClickListener {
    public final ChatMessageInfo info;
    public final List<V2TIMImageElem.V2TIMImage> images;

    public LayoutListener(ChatMessageInfo info, List<V2TIMImageElem.V2TIMImage> images) {
        this.info = info;
        this.images = images;
    }

    @Override
    public final void onClick(View view) {
        boolean hasOriginal = false;
        for (V2TIMImageElem.V2TIMImage image : images) {
            if (image.getType() == 0) {
                PhotoViewActivity.pendingImage = image;
                hasOriginal = new File(ImageUtils.buildImagePath(0, image.getUUID())).exists();
                break;
            }
        }
        String path = ImageUtils.getImagePath(info);
        if (TextUtils.isEmpty(path)) {
            path = info.filePath;
        }
        Intent intent = new Intent(MyApplication.instance, PhotoViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PhotoViewActivity.decode(PhotoViewActivity.decode(PhotoViewActivity.decode(""))), path);
        intent.putExtra(PhotoViewActivity.decode(PhotoViewActivity.decode(PhotoViewActivity.decode(""))), hasOriginal);
        MyApplication.instance.startActivity(intent);
    }
}
