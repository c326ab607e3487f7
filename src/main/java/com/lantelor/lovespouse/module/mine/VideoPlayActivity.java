/*
 * Plays a video whose Uri arrives as an Intent extra, and lets the user save that file to the
 * public Movies collection. initData binds the views through ButterKnife and styles the system
 * bars. initEvents then builds a playback controller, picks either the full Uri string or its path
 * as the source, and starts the player. onClickSave copies the file at the Uri's path, through a
 * MediaStore insert on Android 10 and later or by writing into the public Movies directory on
 * older releases, and reports the outcome with a toast. The lifecycle overrides pause, resume and
 * release the player along with the activity.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import util.Logger2;
import util.WindowUtils;
import app.base2.BaseActivity;
import app.chat.UriUtils;
import storage.FileUtils;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.GestureView;
import component.TitleClickListener;
import xyz.doikki.videocontroller.component.TitleView;

public class VideoPlayActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in initData; it is null before that, which is why the lifecycle
     * methods check it.
     */
    @BindView(R.id.videoView)
    VideoView videoView;


    @BindView(R.id.iv_bf)
    ImageView ivBf;

    /**
     * Read from the Intent in initEvents; onClickSave does nothing while it is null.
     */
    public Uri videoUri = null;
    public String videoUrl;

    @Override
    public final int getLayoutId() {
        return 2131492984;
    }

    @Override
    public final void initData() {
        // Must run before initEvents uses ivBf and videoView, since both stay null until bound.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public final void initViewModel() {

    }


    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decodeString(String name) {
        byte[] decode = Base64.getDecoder().decode(name);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        return new String(decode);
    }

    @Override
    public final void initEvents() {
        Intent intent = getIntent();
        intent.getStringExtra(decodeString(decodeString(decodeString(""))));
        videoUri = intent.getParcelableExtra(decodeString(decodeString(decodeString(""))));

        // The player is configured only for a non-null Uri with a non-empty path; otherwise
        // nothing starts, though saving still runs whenever the Uri is non-null.
        if (videoUri != null && !TextUtils.isEmpty(videoUri.getPath())) {
            // A Uri whose string form starts with the first prefix goes to the player whole,
            // keeping its scheme; any other Uri is reduced to its path.
            if (videoUri.toString().startsWith(decodeString(decodeString(decodeString(""))))) {
                videoUrl = videoUri.toString();
            } else {
                    videoUrl = videoUri.getPath();
                // A path that does not begin with one prefix but contains another fragment has
                // every occurrence of that fragment swapped, since String.replace changes all
                // matches.
                if (videoUrl!= null && !videoUrl.startsWith(decodeString(decodeString(decodeString("")))) && videoUrl.contains(decodeString(decodeString(decodeString(""))))) {
                    videoUrl = videoUrl.replace(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))) ;
                }
            }


            StandardVideoController videoController = new StandardVideoController(this);
            // Rotation is turned off and the fullscreen button is hidden below, so the video stays
            // in the activity's own orientation.
            videoController.setEnableOrientation(false);
            TitleView titleView = new TitleView(this);
            titleView.setOnClickListener(new TitleClickListener(titleView));
            titleView.setOnClickListener(new SwitchClickListener(this,3));
            ivBf.setOnClickListener(new ActionClickListener(this,1));
            videoController.addControlComponent(titleView);
            VodControlView mControlLayout = new VodControlView(this);
            ImageView mFullScreen = mControlLayout.findViewById(R.id.fullscreen);
            mFullScreen.setVisibility(View.GONE);
            videoController.addControlComponent(mControlLayout);
            videoController.addControlComponent(new GestureView(this));
            videoController.setCanChangePosition(true);
            videoView.setVideoController(videoController);
            videoView.setOnStateChangeListener(new VideoPlayStateListener(this));

            // The factory and URL are set before start, which needs both to open the source;
            // Android's built-in MediaPlayer is the decoding backend.
            videoView.setPlayerFactory(AndroidMediaPlayerFactory.create());
            videoView.setUrl(videoUrl);
            videoView.start();
        }
    }

    /**
     * Bound to the save view through SaveClickListener. The copy keeps the name after the last '/'
     * in the path, so '/x/y/clip.mp4' becomes 'clip.mp4', and a path without '/' is used whole.
     * result starts false and becomes true only when the copy succeeds, which decides the toast
     * shown.
     */
    @OnClick({R.id.iv_save})
    public void onClickSave(View view) {
        if (videoUri != null) {
            String imagePath = videoUri.getPath();
            String msg = FileUtils.defaultValue;
            boolean result = false;

            // Android 10 and later go through MediaStore instead of writing to the shared Movies
            // folder directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!TextUtils.isEmpty(imagePath)) {

                    FileInputStream inputStream = null;
                    BufferedOutputStream outputStream = null;
                    int index = imagePath.lastIndexOf('/');
                    String imageName = index >= 0 ? imagePath.substring(index + 1) : imagePath;
                    String extension = UriUtils.getExtension(imagePath);
                    // getMimeTypeFromExtension returns null for an unknown extension, and that
                    // null is stored and later passed to the scanner.
                    String mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    // Stored as whole seconds, so 12345 ms becomes 12.
                    long dateTaken = System.currentTimeMillis();
                    ContentValues mContentValues = new ContentValues();
                    mContentValues.put(FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))), dateTaken / 1000);
                    mContentValues.put(FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))), dateTaken / 1000);
                    mContentValues.put(FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))), imageName);
                    mContentValues.put(FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))), mediaType);
                    Uri imageUri = MediaStore.Video.Media.getContentUri(FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))));
                    // This column is 1 when the row is inserted and is set back to 0 only after
                    // the copy succeeds.
                    mContentValues.put(FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))), 1);
                    // The relative location is the Movies directory name and the FileUtils app
                    // folder, with fixed text on each side of the folder.
                    mContentValues.put(FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))), Environment.DIRECTORY_MOVIES + FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))) + FileUtils.getAppFolder(this) + FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))));

                    ContentResolver mContentResolver = this.getContentResolver();
                    Uri insertUri = null;
                    try {
                        // insert may throw IllegalArgumentException for values the provider
                        // rejects; the catch logs it and leaves insertUri null, so result stays
                        // false and the failure toast shows.
                        insertUri = mContentResolver.insert(imageUri, mContentValues);
                    } catch (IllegalArgumentException e) {
                        msg = FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))) + e.getMessage();
                        Logger2.logError(FileUtils.defaultValue, msg);
                    }
                    if (insertUri != null) {
                        try {
                            // Set before copying, so any IOException while opening, reading or
                            // writing flips it back to false.
                            result = true;
                            outputStream = new BufferedOutputStream(mContentResolver.openOutputStream(insertUri));
                            inputStream = new FileInputStream(imagePath);
                            byte[] buffer = new byte[1024];
                            // Copies in 1024-byte chunks until read returns -1 at end of file.
                            for (int count; (count = inputStream.read(buffer)) != -1; ) {
                                outputStream.write(buffer, 0, count);
                            }
                        } catch (IOException e) {
                            result = false;
                        } finally {
                            // Closing the buffered output flushes the last chunk; an error while
                            // closing is only printed and does not change result.
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!result) { //如果操作失败，执行delete
                            // Removes the row whose copy failed, so no partial entry stays in the
                            // collection.
                            mContentResolver.delete(insertUri, null, null);
                        } else { //如果操作成功，执行update
                            // Clearing first makes the update touch only the single column put
                            // next.
                            mContentValues.clear();
                            mContentValues.put(FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))), 0);
                            mContentResolver.update(insertUri, mContentValues, null, null);
                            //扫描添加到媒体库
                            MediaScannerConnection.scanFile(this, new String[]{insertUri.toString()},
                                    new String[]{mediaType},
                                    null);
                        }
                    }
                } else {
                    // An empty path cannot be copied; the error is logged and result stays false.
                    msg = FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString("")));
                    Logger2.logError(FileUtils.defaultValue, msg);
                }

            } else {
                // Before Android 10 the file is written straight into the public Movies directory
                // under the app folder, and the folder is created if missing.
                String fileFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString(""))) + FileUtils.getAppFolder(this) + FileUtils.decodeString(FileUtils.decodeString(FileUtils.decodeString("")));
                File fileFolder = new File(fileFolderPath);
                if (!fileFolder.exists()) {
                    fileFolder.mkdirs();
                }
                int index = imagePath.lastIndexOf('/');
                String imageName = index >= 0 ? imagePath.substring(index + 1) : imagePath;
                String fileName = WindowUtils.combinePath(fileFolderPath, imageName);
                File file = new File(fileName);
                // An existing file with the same name is deleted, so the copy replaces it.
                if (file.exists()) {
                    file.delete();
                }
                BufferedOutputStream outputStream = null;
                FileInputStream inputStream = null;
                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    inputStream = new FileInputStream(imagePath);
                    byte[] buffer = new byte[1024];
                    for (int count; (count = inputStream.read(buffer)) != -1; ) {
                        outputStream.write(buffer, 0, count);
                    }

                    // Reached only after the whole loop, so a partial copy never counts as
                    // success.
                    result = true;
                } catch (IOException e) {
                    result = false;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Scanning the written file makes it visible to apps that read the media database.
                if (result) {
                    String extension = UriUtils.getExtension(imagePath);
                    String mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    MediaScannerConnection.scanFile(this, new String[]{fileName}, new String[]{mediaType}, null);
                }
            }
            // One of two string resources is shown, chosen by result.
            ToastUtils.showLongToast(getString(result ? 2131822090 : R.string.string_093));
        }
    }

    @Override
    public final void initOthers() {

    }


    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // release frees the player; the null check covers an activity destroyed before binding.
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public final void onBackPressed() {
        // If the player reports that it handled back itself, the activity stays open. The zero
        // transition runs either way and turns off the window animation.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
        overridePendingTransition(0,0);
    }
}
