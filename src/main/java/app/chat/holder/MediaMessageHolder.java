/*
 * Binds chat message rows whose content is a picture, and bindContent picks the branch from the
 * message type: a video snapshot with a duration label, an emoji face bitmap, or a downloaded
 * image. Video and image rows size the image view from the message's stored width and height. They
 * then either load a local file through Logger2.loadImage, or clear the view and start an SDK
 * download whose callback receives this holder, the element, the message and the target path. The
 * downloadingUuids list persists across binds and is locked while it is checked and updated, so
 * the image branch requests each UUID at most once per holder. Click listeners receive the paths
 * computed here for playback or for the photo viewer.
 */
package app.chat.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.mine.VideoPlayActivity;

import app.chat.ChatMessageInfo;
import app.chat.ImageUtils;
import app.chat.PathConstants;
import app.emoji2.EmojiRegistry;
import util.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Holder for media rows; rootView, contentContainer, statusIcon and sendingProgress used below are
 * not declared here and come from the base class.
 */
public final class MediaMessageHolder extends MessageViewHolder{
    public static final int NO_FLAG = 0;
    public ImageView contentImage;
    public ImageView overlayIcon;
    public TextView   durationText;
    public boolean loading;
    /**
     * Raw list of snapshot and image UUIDs already handed to a download; every access in this
     * class is inside synchronized on the list itself.
     */
    public final ArrayList downloadingUuids   = new ArrayList();
    /**
     * Compared with each newly built image path; when the two differ, the view's Glide load is
     * cleared again before the download starts.
     */
    public String          lastImagePath = null;

    public MediaMessageHolder(View view) {
        super(view);
    }
    @Override
    public final int getContentLayoutId() {
        return 2131493259;
    }

    @Override
    public final void initViews() {
        // These ids are looked up inside the layout from getContentLayoutId; bindContent
        // dereferences all three views, so they must be found before any bind.
        contentImage = rootView.findViewById(2131296545);
        overlayIcon = rootView.findViewById(2131298354);
        durationText  = rootView.findViewById(2131298353);
    }

    @Override
    public final void bindContent(int position, final ChatMessageInfo info) {
        // The bubble background is removed so the media is drawn without the chat bubble behind
        // it.
        contentContainer.setBackground(null);
        /*
         * The longer side is scaled to 540, the other keeps the aspect ratio
         */
        int maxWidth = 540;
        int width;
        int height;
        switch(info.msgType) {
            case 64:
            case 65: {
                ViewGroup.LayoutParams imgParams = contentImage.getLayoutParams();
                width = info.width;
                height = info.height;
                // A zero width or height leaves the layout params as they were and avoids division
                // by zero. For example, 1080x720 gives 540x360, and 720x1280 gives 303x540 because
                // integer division truncates 303.75.
                if (width != 0 && height != 0) {
                    if (width > height) {
                        imgParams.width = maxWidth;
                        imgParams.height = height * maxWidth / width;
                    } else {
                        imgParams.width = width * maxWidth / height;
                        imgParams.height = maxWidth;
                    }
                }
                contentImage.setLayoutParams(imgParams);
                // The padding goes on the image view's grandparent, which must be a FrameLayout or
                // the cast throws ClassCastException.
                FrameLayout parent = (FrameLayout) contentImage.getParent().getParent();
                parent.setPadding(17, 0, 13, 0);
                overlayIcon.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                final V2TIMMessage v2TIMMessage = info.message;
                // Only element type 5 (a video element) continues; any other type keeps the size
                // and overlay but gets no snapshot, duration or click listener.
                if (v2TIMMessage.getElemType() != 5) {
                    return;
                }
                final V2TIMVideoElem videoElem = v2TIMMessage.getVideoElem();
                // A non-empty filePath is loaded directly. Otherwise the view is cleared so a
                // recycled row does not show another message's picture while the snapshot
                // downloads to thumbDir plus the snapshot UUID.
                if (!TextUtils.isEmpty(info.filePath)) {
                    Logger2.loadImage(contentImage, info.filePath, null);
                } else {
                    Glide.with(MyApplication.instance).clear(contentImage);
                    // The UUID is added only if absent, so the list holds no duplicates; the
                    // snapshot download below is started on every bind that reaches this branch.
                    synchronized (downloadingUuids) {
                        if (!downloadingUuids.contains(videoElem.getSnapshotUUID())) {
                            downloadingUuids.add(videoElem.getSnapshotUUID());
                        }
                    }
                    String snapshotPath = PathConstants.thumbDir + videoElem.getSnapshotUUID();
                    videoElem.downloadSnapshot(snapshotPath, new SnapshotDownloadCallback(this, videoElem, info, snapshotPath));
                }

                // Splits the duration in seconds into parts. For 3725, second is 5 and minute is
                // 62, which becomes hour 1 and minute 2, so the three-part branch runs. For 125,
                // hour is 0 and the two-part branch runs. For 45, minute is 0 and only seconds are
                // written.
                int duration = videoElem.getDuration();
                String durationString = "";
                int second = duration % 60;
                int minute = duration / 60;
                if (minute > 0) {
                    int hour = minute / 60;
                    minute = minute % 60;
                    if (hour > 0) {
                        StringBuilder builder = new StringBuilder();
                        StringBuilder hourBuilder = new StringBuilder();
                        // Each part compares against 10 to decide whether a decoded piece goes
                        // after the number or before it; further decoded pieces separate the
                        // parts.
                        if (hour >= 10) {
                            hourBuilder.append(hour).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));
                        } else {
                            hourBuilder.append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString("")))).append(hour);
                        }
                        builder.append(hourBuilder.toString()).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));

                        StringBuilder minuteBuilder = new StringBuilder();
                        if (minute >= 10) {
                            minuteBuilder.append(minute).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));
                        } else {
                            minuteBuilder.append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString("")))).append(minute);
                        }
                        builder.append(minuteBuilder.toString()).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));

                        StringBuilder secondBuilder = new StringBuilder();
                        if (second >= 10) {
                            secondBuilder.append(second).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));
                        } else {
                            secondBuilder.append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString("")))).append(second);
                        }
                        builder.append(secondBuilder.toString());
                        durationString = builder.toString();

                    } else {
                        StringBuilder builder = new StringBuilder();
                        StringBuilder minuteBuilder = new StringBuilder();
                        if (minute >= 10) {
                            minuteBuilder.append(minute).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));
                        } else {
                            minuteBuilder.append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString("")))).append(minute);
                        }
                        builder.append(minuteBuilder.toString()).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));

                        StringBuilder secondBuilder = new StringBuilder();
                        if (second < 10) {
                            secondBuilder.append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString("")))).append(second);
                        } else {
                            secondBuilder.append(second).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));
                        }
                        builder.append(secondBuilder.toString());
                        durationString = builder.toString();

                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));
                    StringBuilder stringBuilder = new StringBuilder();
                    if (second < 10) {
                        stringBuilder.append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString("")))).append(second);
                    } else {
                        stringBuilder.append(second).append(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));
                    }
                    builder.append(stringBuilder.toString());
                    durationString = builder.toString();
                }


                durationText.setText(durationString);
                final String videoPath = PathConstants.videoDir + videoElem.getVideoUUID();
                final File videoFile = new File(videoPath);
                // Status views follow info.state. State 2 hides both, state 1 with the video
                // already in videoDir shows progress, and state 3 shows the status icon. Any other
                // state leaves both views as an earlier bind set them.
                if (info.state == 2) {
                    statusIcon.setVisibility(View.GONE);
                    this.sendingProgress.setVisibility(View.GONE);
                } else {
                    if (videoFile.exists() && info.state == 1) {
                        statusIcon.setVisibility(View.GONE);
                        this.sendingProgress.setVisibility(View.VISIBLE);
                    } else if (info.state == 3) {
                        statusIcon.setVisibility(View.VISIBLE);
                        this.sendingProgress.setVisibility(View.GONE);
                    }
                }

                // The whole container is clickable; VideoClickListener gets the expected local
                // path, videoDir plus the video UUID, whether or not that file exists yet.
                this.contentContainer.setOnClickListener(new VideoClickListener(this,videoPath,videoElem,position, info));

                return;
            }
            case 112:
            case 113: {
                overlayIcon.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
                // Face rows drop the sized params used by media rows and centre the view at its
                // natural size, with the play overlay and duration hidden.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentImage.setLayoutParams(params);
                V2TIMMessage v2TIMMessage = info.message;
                // Only element type 8 (a face element) sets a picture; any other type returns with
                // the image view unchanged.
                if (v2TIMMessage.getElemType() == 8) {
                    V2TIMFaceElem faceElem = v2TIMMessage.getFaceElem();
                    String str = new String(faceElem.getData());
                    if (!str.contains(decodeString(decodeString(decodeString(""))))) {
                        str.concat(decodeString(decodeString(decodeString(""))));
                    }
                    int index = faceElem.getIndex();
                    int length = EmojiRegistry.groups.size();
                    for (int i = 0; i < length; i++) {
                        if (index == 0) {
                            throw null;
                        }
                    }
                    // The face data bytes, read as a string in the platform default charset, are
                    // the key into EmojiRegistry.bitmapCache; a miss shows the fallback drawable.
                    String unicode = new String(faceElem.getData());
                    Bitmap bitmap = EmojiRegistry.bitmapCache.get(unicode);
                    if (bitmap == null) {
                        final Drawable drawable = rootView.getContext().getResources().getDrawable(2131624098);//没找到表情显示默认表情
                        contentImage.setImageDrawable(drawable);
                    } else {
                        contentImage.setImageBitmap(bitmap); //显示本地图片
                    }
                } else {
                    return;
                }

                return;
            }
            case 32:
            case 33: {
                ViewGroup.LayoutParams imgParams = contentImage.getLayoutParams();
                width = info.width;
                height = info.height;
                if (width != 0 && height != 0) {
                    if (width > height) {
                        imgParams.width = maxWidth;
                        imgParams.height = height * maxWidth / width;
                    } else {
                        imgParams.width = width * maxWidth / height;
                        imgParams.height = maxWidth;
                    }
                }
                contentImage.setLayoutParams(imgParams);
                FrameLayout parent = (FrameLayout) contentImage.getParent().getParent();
                parent.setPadding(17, 0, 13, 0);
                overlayIcon.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
                //update data
                final V2TIMMessage v2TIMMessage = info.message;
                // Only element type 3 (an image element) goes on to load the picture and attach
                // listeners.
                if (v2TIMMessage.getElemType() != 3) {
                    return;
                }
                final V2TIMImageElem imageElem = v2TIMMessage.getImageElem();
                List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
                String imagePath = info.filePath;
                // A non-empty path from ImageUtils.getImagePath takes precedence over
                // info.filePath.
                String localImagePath = ImageUtils.getImagePath(info);
                if (!TextUtils.isEmpty(localImagePath)) {
                    imagePath = localImagePath;
                }
                if (!TextUtils.isEmpty(imagePath)) {
                    Logger2.loadImage(contentImage, imagePath, null);
                } else {
                    Glide.with(MyApplication.instance).clear(contentImage);
                    for (int i = 0; i < imageList.size(); ++i) { // only the first image of type 1 is downloaded, once
                        final V2TIMImageElem.V2TIMImage image = imageList.get(i);
                        if (image.getType() == 1) {
                            // If this UUID is already listed, the loop stops without starting
                            // another download; otherwise the UUID is recorded before the download
                            // is issued.
                            synchronized (downloadingUuids) {
                                if (downloadingUuids.contains(image.getUUID())) {
                                    break;
                                }
                                downloadingUuids.add(image.getUUID());
                            }
                            // The target path is built with type 1, the same image type the loop
                            // searches for.
                            String path =ImageUtils.buildImagePath(1, image.getUUID());
                            if (!path.equals(lastImagePath)) {
                                Glide.with(MyApplication.instance).clear(contentImage);
                            }
                            image.downloadImage(path, new ImageDownloadCallback(this, image, info, path));
                            break;
                        }
                    }
                }
                // Listeners are attached even while the image is still downloading; the click
                // listener gets the full image list, and the long click gets this holder, the
                // position and the message.
                this.contentImage.setOnClickListener(new LayoutListener(info, imageList));
                this.contentImage.setOnLongClickListener(new MessageLongClickListener(this,position, info));

                break;
            }
        }

    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6F and builds a String in the platform
     * default charset; malformed Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decodeString(String str) {
        byte[] decryPl = Base64.getDecoder().decode(str);
        for (int i = 0; i < decryPl.length; i++) {
            decryPl[i] ^= 0x6F;
        }
        return new String(decryPl);
    }

    /**
     * Hides the status and progress views, then starts VideoPlayActivity from the application
     * context, which needs FLAG_ACTIVITY_NEW_TASK; the message's filePath and uri are passed as
     * extras.
     */
    public final void openVideoPlayer(final ChatMessageInfo msg) {
        this.statusIcon.setVisibility(View.GONE);
        this.sendingProgress.setVisibility(View.GONE);
        Intent intent = new Intent(MyApplication.instance, VideoPlayActivity.class);
        intent.putExtra(decodeString(decodeString(decodeString(""))), msg.filePath);
        intent.putExtra(decodeString(decodeString(decodeString(""))), msg.uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }
}
