/*
 * Edits the signed-in user's profile: nickname, signature, avatar, sex, birth year, height,
 * weight, an album of up to nine images, and a personal and a cover video. The cached profile
 * loads first, and presenter.fetchList then asks for fresh data; replies come back through
 * onResult, which dispatches on the response type and its tag. A click sets mediaType (and
 * cropMode for the album) before a source dialog opens, and onStatusChanged and onActivityResult
 * read those fields to choose the picker, the duration limits and the upload target. photoPaths is
 * the list behind the album grid and is rebuilt whenever new data arrives, and when the pair
 * status is above 1 every click except copying the ID is ignored.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.google.android.exoplayer2.offline.MultiListener;
import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.BitmapSaver;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.SecondTabClickListener;
import com.lantelor.lovespouse.common.utils.TabClickListener;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.ViewClickListener;
import com.lantelor.lovespouse.http.model.AlbumUpdateHandler;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.AvatarUploadHandler;
import com.lantelor.lovespouse.http.model.ReviewInfoHandler;
import com.lantelor.lovespouse.http.model.VideoUpdateHandler;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.lantelor.lovespouse.module.cp.ImagePickCallback;
import com.lantelor.lovespouse.module.home.ImagePickResultHandler;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import app.mine.callbacks.InfoEditImagePickListener;
import app.mine.callbacks.OptionPickListener;
import app.mine.callbacks.PhotoChoiceClickListener;
import contract.BaseView;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import util.Logger2;
import util.WindowUtils;
import text.EditTextUtils;
import app.chat.UriUtils;
import picker.OptionPickerDialog;
import presenters.AlbumUpdateCallback;
import presenters.AvatarUploadCallback;
import app.presenter.OrderRemote;
import presenters.ReviewInfoCallback;
import app.presenter.UploadPresenter;
import presenters.VideoUpdateCallback;
import app.listeners.DialogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseView, so onResult and onFailure receive what the presenter and uploader send
 * back; its lifecycle hooks (initData, initEvents and the rest) are driven by BaseActivity.
 */
public class InformationEditingActivity extends BaseActivity implements BaseView {

    /**
     * Values for mediaType; value 1 is never used here, and TYPE_NONE is the only public one.
     */
    public static final int TYPE_NONE = 0;
    private static final int TYPE_ALBUM = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_COVER_VIDEO = 4;
    /**
     * Request code passed with the permission request made in initEvents.
     */
    private static final int REQUEST_PERMISSION = 1431;
    /**
     * Request code under which media picked from outside returns to onActivityResult; its handling
     * splits on mediaType.
     */
    private static final int REQUEST_SELECT_MEDIA = 10003;
    /**
     * Request code for the crop screen launched by onActivityResult; its result is read back from
     * tempUri.
     */
    private static final int REQUEST_CROP_AVATAR = 10004;

    /**
     * Values onStatusChanged receives for the camera and gallery choices.
     */
    private static final int SELECT_FROM_CAMERA = 30;
    private static final int SELECT_FROM_GALLERY = 40;

    /**
     * Each view is bound by its raw resource id and stays null until ButterKnife.bind runs in
     * initData.
     */
    @BindView(2131296660)
    EditText etSign;
    @BindView(2131296923)
    ImageView ivHead;
    @BindView(2131297355)
    TextView nickName;
    @BindView(2131296790)
    TextView idNumber;
    @BindView(2131296572)
    TextView dateLabel;
    @BindView(2131297713)
    TextView sex;
    @BindView(2131297007)
    ImageView ivSex;
    @BindView(2131298044)
    TextView tvHeight;
    @BindView(2131298268)
    TextView tvWeight;
    @BindView(2131297401)
    MyGridView myGridView;
    @BindView(2131296918)
    RadiusImageView ivGrVideo;
    @BindView(2131296832)
    ImageView ivAddGrVideo;
    @BindView(2131296919)
    ImageView ivGrVideoBf;
    @BindView(2131296904)
    RadiusImageView ivFmVideo;
    @BindView(2131296831)
    ImageView ivAddFmVideo;
    @BindView(2131297047)
    ImageView ivVideoBf;
    @BindView(2131297955)
    TextView tvCount;

    @BindView(2131297536)
    RelativeLayout rlInfo;
    @BindView(2131297557)
    RelativeLayout rlMoreInfo;
    @BindView(2131296932)
    ImageView ivInfo;
    @BindView(2131296958)
    ImageView ivMoreInfo;
    @BindView(2131298054)
    TextView tvInfoTitle;
    @BindView(2131298093)
    TextView tvMoreInfoTitle;
    @BindView(2131297087)
    LinearLayout layoutBaseInfo;
    @BindView(2131297088)
    LinearLayout layoutBaseMoreInfo;
    @BindView(2131297044)
    ImageView ivUploadAlbum;
    @BindView(2131297046)
    ImageView ivUploadPerVideo;
    @BindView(2131297045)
    ImageView ivUploadCoverVideo;
    @BindView(2131297617)
    RelativeLayout rlVideo;

    /**
     * These six labels are shown only while onResult finds the matching field with status 3 and a
     * non-empty value, and are hidden otherwise.
     */
    @BindView(2131298109)
    TextView tvNcShz;
    @BindView(2131298153)
    TextView tvQmShz;
    @BindView(2131298242)
    TextView tvTxShz;
    @BindView(2131298034)
    TextView tvGrxcShz;
    @BindView(2131298032)
    TextView tvGrspShz;
    @BindView(2131297996)
    TextView tvFmspShz;

    /**
     * Which media slot the current pick targets (TYPE_ALBUM, TYPE_VIDEO or TYPE_COVER_VIDEO); set
     * by onClickView and read later by pickVideo, onStatusChanged, onActivityResult and the video
     * upload branch of onResult.
     */
    public int mediaType;
    /**
     * Destination file of the system crop; it is created before the crop starts and deleted once
     * the crop result has been handled.
     */
    public File tempFile;
    /**
     * The output Uri handed to the crop screen; when the result comes back, the bitmap is read
     * from this Uri before the intent extra is tried.
     */
    public Uri tempUri;
    public OptionPickerDialog optionPicker;
    /**
     * Both are created in initEvents with this activity as their view, so nothing that calls them
     * may run before initEvents.
     */
    public OrderRemote presenter;
    public UploadPresenter uploader;
    /**
     * Local paths of the last personal and cover video sent to the uploader; they are assigned
     * just before the upload starts.
     */
    public String videoPath;
    public String coverPath;
    /**
     * Holds whichever dialog was shown last; the source dialog, the nickname dialog and the sex
     * dialog all overwrite it.
     */
    public Dialog dialog;
    /**
     * userInfo starts as the cached profile and may be null; onResult replaces it with server
     * data. currentUser3 stays null until a status-bearing reply with a positive id arrives, and
     * every click guard checks it for null.
     */
    public UserProfile3 userInfo, currentUser3;
    public ActionSheetDialog actionSheet;
    /**
     * Built over the current photoPaths list; because onResult swaps in new list objects, it must
     * call setItems each time.
     */
    public PhotoGridAdapter photoAdapter;
    public String headUrl = decode(decode(decode("")));
    /**
     * Album grid entries: server URLs, local file paths, and at most one trailing entry from
     * addPhotoPath (or a single null when the album is empty).
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * URLs returned by the latest album upload; onResult cleared it on each profile reload and
     * fills it before sending the album update.
     */
    public ArrayList<String> serverPhotos = new ArrayList<>();

    // 状态标志位
    public boolean cropMode = false;
    /**
     * Start indices for the three option pickers. Weight opens at entry 10 (35 + 10 = 45), height
     * at entry 20 (120 + 20 = 140), and birth year at entry 8, that is the current year minus 26.
     */
    public int weightDefault = 10;
    public int heightDefault = 20;
    public int ageDefault = 8;

    // Base64 decode, then XOR every byte with 0x6f
    public static String decode(String s) {
        // Base64.getDecoder throws IllegalArgumentException on text that is not valid Base64. The
        // call sites nest decode three times, so each layer's output must itself be Base64 for the
        // next call.
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        // Bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    @Override
    public final int getLayoutId() {
        // Raw layout resource id that BaseActivity uses for this screen.
        return 2131492941;
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initData() {
        // Must come first: initEvents and every click handler touch the bound views.
        ButterKnife.bind(this);
        setTitleText(getString(2131821606));
    }

    /**
     * Asks for a runtime permission, creates the presenter and uploader, loads the cached profile,
     * wires the signature field and the album grid, then starts the first profile fetch.
     */
    @Override
    public final void initEvents() {
        // 权限检查
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, decode(decode(decode("")))) != 0) {
            // ContextCompat.checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other
            // value leads to the log and the request.
            Logger2.log(decode(decode(decode(""))));
            requestPermissions(new String[]{decode(decode(decode("")))}, REQUEST_PERMISSION);
        }

        // 初始化Presenter和Uploader
        presenter = new OrderRemote(this);
        // The uploader sends the files for video and album uploads; the presenter makes the
        // profile and status requests.
        uploader = new UploadPresenter(this);

        // 获取用户信息
        JsonCacheHelper instance = JsonCacheHelper.getInstance(this);
        // Returns null when no profile is cached yet; the pair-status checks below guard for that.
        userInfo = (UserProfile3) instance.getObject(UserProfile3.class);

        // 设置签名监听
        etSign.addTextChangedListener(new SignatureTextWatcher(this));

        // 签名可编辑性控制
        if (userInfo != null && userInfo.getPairStatus() > 1) {
            // A pair status above 1 locks the signature; a later status-bearing reply in onResult
            // can enable it again.
            etSign.setEnabled(false);
        }

        // 初始化适配器
        photoAdapter = new PhotoGridAdapter(this, this, photoPaths);
        // Shares the photoPaths object, which is empty at this point, until onResult supplies the
        // real entries.
        myGridView.setAdapter(photoAdapter);

        // 加载数据
        presenter.fetchList();

        // 签名焦点监听
        etSign.setOnFocusChangeListener(new SignFocusListener(this));
    }

    @Override
    public final void initOthers() {
    }

    /**
     * Picks one JPEG, PNG or MPEG item from the gallery (camera hidden) and crops it to a 1:1
     * ratio; the result goes to InfoEditImagePickListener with mode 0.
     */
    public final void pickAvatar() {
        HashSet<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.MPEG);

        ImagePicker.withMulti(new ImagePickerPresenter())
                .setColumnCount(4)
                .mimeTypes(mimeTypes)
                .setSingleCropCutNeedTop(true)
                .showCamera(false)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .setCropRatio(1, 1)
                .crop(this, new InfoEditImagePickListener(this, 0));
    }

    /**
     * Lets the user pick gallery images, without GIFs, up to nine minus the current grid size.
     */
    public final void pickGridImages() {
        ImagePicker.withMulti(new ImagePickerPresenter())
                .setMaxCount(9 - photoPaths.size())
                .setColumnCount(3)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(true)
                .setSelectMode(0)
                .setShieldList(null)
                .pick(this, new ImagePickCallback(this, 1));
    }

    /**
     * Picks one gallery video of MP4, 3GPP, 3GPP2 or AVI, at least 2000 ms long; the cover video
     * allows up to 5000 ms and any other mediaType up to 15000 ms.
     */
    public final void pickVideo() {
        // 创建支持的视频格式集合
        HashSet<MimeType> mediaTypesSet = new HashSet<>();
        mediaTypesSet.add(MimeType.MP4);
        mediaTypesSet.add(MimeType.THREEGPP);
        mediaTypesSet.add(MimeType.THREEGPP2);
        mediaTypesSet.add(MimeType.AVI);

        // 根据视频类型设置最大时长（毫秒）
        long maxDurationMs;
        // The same 5 and 15 second limits are checked again in onActivityResult for videos that
        // come back under REQUEST_SELECT_MEDIA.
        if (mediaType == TYPE_COVER_VIDEO) {
            maxDurationMs = 5000;  // 5秒
        } else {
            maxDurationMs = 15000; // 15秒
        }

        // 配置并启动视频选择器
        ImagePicker.withMulti(new ImagePickerPresenter())
                .setColumnCount(3)
                .setMaxCount(1)
                .setSelectMode(0)
                .setMaxVideoDuration(maxDurationMs)
                .setMinVideoDuration(2000) // 最小2秒
                .mimeTypes(mediaTypesSet)
                .setVideoSinglePick(true)
                .showCamera(false)
                .pick(this, new InfoEditImagePickListener(this, 1));
    }

    public final void showMediaSourceDialog() {
        // mediaType is passed so the dialog is built for the current slot; the reference is kept
        // in the shared dialog field.
        dialog = DialogHelper.showTileDialog(this, mediaType, new PhotoChoiceClickListener(this, 1),
                new app.ui.ClickDispatcher(this, 23));
    }

    /**
     * Only RESULT_OK results are handled. The media request branches on mediaType into a video
     * upload, the system crop or a multi-image upload; the crop request turns the cropped bitmap
     * into a file and uploads it as the avatar.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_MEDIA) {
                // data may be null; each branch then returns or does nothing, because mediaUri
                // stays null.
                Uri mediaUri = null;
                if (data != null) {
                    mediaUri = data.getData();
                }
                if (mediaType == TYPE_VIDEO) {
                    if (mediaUri == null) return;
                    // An empty or unresolved path ends the handling without a message.
                    String videoUriStr = UriUtils.getPath(mediaUri);
                    if (TextUtils.isEmpty(videoUriStr)) return;
                    // Integer division truncates: a raw value of 15999 gives 15 and passes, while
                    // 16000 gives 16 and shows the toast.
                    long duration = CommonUtils.getAudioDuration(videoUriStr) / 1000;
                    if (duration > 15) {
                        ToastUtils.showLongToast(getString(2131820852));
                        return;
                    }
                    this.videoPath = videoUriStr;
                    final ArrayList<File> fileList = new ArrayList<>();
                    fileList.add(new File(videoUriStr));
                    // The upload reply comes back to onResult as an ImageListResponse, and the
                    // video branch there reads mediaType to pick the JSON key.
                    uploader.uploadFiles(fileList);
                } else if (mediaType == TYPE_COVER_VIDEO) {
                    if (mediaUri == null) return;
                    String coverVideoUriStr = UriUtils.getPath(mediaUri);
                    if (TextUtils.isEmpty(coverVideoUriStr)) return;
                    // The cover limit is 5: a raw value of 5999 gives 5 and is accepted, while
                    // 6000 gives 6 and is rejected.
                    long duration2 = CommonUtils.getAudioDuration(coverVideoUriStr) / 1000;
                    if (duration2 > 5) {
                        ToastUtils.showLongToast(getString(2131820821));
                        return;
                    }
                    this.coverPath = coverVideoUriStr;
                    final ArrayList<File> fileList2 = new ArrayList<>();
                    fileList2.add(new File(this.coverPath));
                    uploader.uploadFiles(fileList2);
                } else {
                    // cropMode is never set here (the album click sets it to false), so this
                    // branch runs only if another class sets it.
                    if (cropMode) {
                        // 启动系统裁剪
                        if (mediaUri == null) return;
                        // If no crop file can be created, the crop is skipped and nothing is
                        // uploaded.
                        tempFile = UriUtils.createCropFile(this);
                        if (tempFile == null) return;

                        Intent intent2 = new Intent(decode(decode(decode(""))));
                        // Gives the crop activity read access to mediaUri, which it does not own.
                        intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The action, the extra keys and the MIME type all come from decode; the
                        // values are the integer pairs 1,1 and 400,400, two flags, and the JPEG
                        // format name.
                        intent2.putExtra(decode(decode(decode(""))), decode(decode(decode(""))));
                        intent2.putExtra(decode(decode(decode(""))), 1);
                        intent2.putExtra(decode(decode(decode(""))), 1);
                        intent2.putExtra(decode(decode(decode(""))), 400);
                        intent2.putExtra(decode(decode(decode(""))), 400);
                        intent2.putExtra(decode(decode(decode(""))), true);
                        intent2.putExtra(decode(decode(decode(""))), false);
                        intent2.putExtra(decode(decode(decode(""))), Bitmap.CompressFormat.JPEG.toString());
                        intent2.setDataAndType(mediaUri, decode(decode(decode(""))));
                        // On API 30 and above the output goes to UriUtils.cropUri rather than a
                        // file Uri; on older levels a file Uri built from tempFile is used.
                        // Whichever is chosen is what the crop result handler reads back.
                        if (Build.VERSION.SDK_INT >= 30) {
                            tempUri = UriUtils.cropUri;
                        } else {
                            tempUri = Uri.fromFile(tempFile);
                        }
                        intent2.putExtra(decode(decode(decode(""))), tempUri);
                        startActivityForResult(intent2, REQUEST_CROP_AVATAR);
                    } else {
                        // 处理多选图片
                        if (data != null && data.getClipData() != null) {
                            // Only multi-select results that carry ClipData are read; a result
                            // with just getData and no ClipData adds nothing.
                            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                Uri imageUri = data.getClipData().getItemAt(i).getUri();
                                Logger2.log(decode(decode(decode(""))) + imageUri);

                                if (imageUri != null) {
                                    String path = UriUtils.getPath(imageUri);
                                    if (!TextUtils.isEmpty(path)) {
                                        // addPhotoPath keeps the add entry at the end, so several
                                        // items in a row each take its place.
                                        addPhotoPath(path);
                                    }
                                }
                            }
                            // Runs once after every item has been added, sending all local paths
                            // in a single request.
                            uploadPendingFiles(); // 调用上传操作
                        }
                    }
                }
            } else if (requestCode == REQUEST_CROP_AVATAR) {
                // Reading order: the stream behind tempUri first, then the bitmap extra on the
                // intent; a missing file also falls back to the extra.
                Bitmap bitmap = null;
                if (data != null) {
                    try {
                        if (tempUri != null) {
                            bitmap = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(tempUri));
                        } else {
                            bitmap = (Bitmap) data.getParcelableExtra(decode(decode(decode(""))));
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        //获取裁剪后的照片
                        bitmap = (Bitmap) data.getParcelableExtra(decode(decode(decode(""))));
                    }
                    if (bitmap != null) {
                        File croppedImageFile;
                        try {
                            // The bitmap is saved to a file first because the upload call takes a
                            // list of files.
                            croppedImageFile = BitmapSaver.saveBitmap(this, bitmap);

                            ArrayList<File> imageList = new ArrayList<>();
                            imageList.add(croppedImageFile);
                            // 上传头像
                            OrderRemote orderRemote = this.presenter;
                            // The avatar reply goes through the presenter's api parser and
                            // AvatarUploadCallback rather than through onResult.
                            AvatarUploadCallback avatarUploadCallback = new AvatarUploadCallback(orderRemote);
                            ExtendedResponseParser apiService = orderRemote.api;
                            RequestHelper.uploadFiles(imageList, ApiUrls.UPLOAD_AVATAR, null,
                                    new AvatarUploadHandler(apiService, avatarUploadCallback));
                        } catch (Exception e) {
                            // A failure to save or to start the upload is only printed; no message
                            // reaches the user.
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    // Runs even when no bitmap was obtained; the catch also absorbs the
                    // NullPointerException when tempFile is null.
                    tempFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads only the album entries that are non-empty and lack the prefix returned by decode;
     * the prefixed ones are left out here and are merged back in by onResult when the album update
     * is sent.
     */
    public final void uploadPendingFiles() {
        ArrayList<File> pendingFiles = new ArrayList<>();
        for (String path : photoPaths) {
            if (!TextUtils.isEmpty(path) && !path.startsWith(decode(decode(decode(""))))) {
                pendingFiles.add(new File(path));
            }
        }

        HashMap<String, String> params = new HashMap<>();
        // One fixed parameter pair, built from decode strings, goes with the files.
        params.put(decode(decode(decode(""))), decode(decode(decode(""))));

        uploader.uploadFilesWithParams(pendingFiles, params);
    }

    /**
     * Shows a single-column wheel over arrayList, starting at index i. OptionPickListener gets the
     * list, the TextView to fill, and i2, the field code (0 for birth year, 1 for height, 2 for
     * weight at the call sites).
     */
    public final void showOptionPicker(String str, int i, ArrayList<String> arrayList, TextView textView, int i2) {
        OptionPickerDialog.OptionPickerBuilder optionPickerBuilder = new OptionPickerDialog.OptionPickerBuilder(this, new OptionPickListener(this, arrayList, textView, i2));
        optionPickerBuilder.title = str;

        optionPickerBuilder.confirmText = getString(2131821501);
        optionPickerBuilder.cancelText = getString(2131821503);

        optionPickerBuilder.textSize = 20;

        optionPickerBuilder.offsetX = 0;
        optionPickerBuilder.offsetY = 0;

        // The white background and white title bar use the typed R.color.white; the button colours
        // use a raw color id.
        optionPickerBuilder.backgroundColor = getResources().getColor(R.color.white);

        optionPickerBuilder.cancelColor = getColor(2131099700);
        optionPickerBuilder.confirmColor = getColor(2131099700);

        optionPickerBuilder.titleBarColor = getColor(R.color.white);
        optionPickerBuilder.cyclic = false;

        String decode = decode(decode(decode("")));
        String decode2 = decode(decode(decode("")));

        String decode3 = decode(decode(decode("")));
        // All three column labels come from decode strings; only the first column is filled by
        // setPicker.
        optionPickerBuilder.label1 = decode;
        optionPickerBuilder.label2 = decode2;
        optionPickerBuilder.label3 = decode3;
        optionPicker = new OptionPickerDialog(optionPickerBuilder);
        optionPicker.setPicker(arrayList);
        // The start index is set after the list is installed and applied before show, so the wheel
        // opens on entry i.
        optionPicker.selectedOption = i;
        optionPicker.applySelection();
        optionPicker.show();
    }

    @Override
    public final void onFailure(String str) {
        // Any failure string from the presenter or uploader is shown as is, in a long toast.
        ToastUtils.showLongToast(str);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100090) {
            // A first result of 0 (PERMISSION_GRANTED) picks the first of the two log strings; an
            // empty result array counts as denied.
            Logger2.log(decode(decode(decode((grantResults.length > 0 && grantResults[0] == 0) ? "" : ""))));
        }
    }

    /**
     * Adds path to the grid list and keeps the add entry at the end while there are fewer than
     * eight items.
     */
    public final void addPhotoPath(String path) {
        // Removes the last entry, which should be the add entry: [a, P] plus b becomes [a], then
        // [a, b], then [a, b, P].
        if (photoPaths.size() > 0) {
            photoPaths.remove(photoPaths.size() - 1);
        }
        photoPaths.add(path);
        // The check runs after the append: at seven photos the list reaches 8 and no add entry
        // follows, so the grid ends with eight images.
        if (photoPaths.size() < 8) {
            photoPaths.add(decode(decode(decode("")))); // 添加上传图标占位符
        }
    }

    /**
     * Sends the signature once the field loses focus, and only when the trimmed text is non-blank
     * and differs from the cached sign.
     */
    @Override
    public final void initListeners() {
        // 签名编辑框失去焦点事件
        etSign.clearFocus();
        // userInfo.getSign is read without a null check, so this relies on a profile having been
        // cached or loaded first.
        if (!EditTextUtils.isBlank(etSign) && !etSign.getText().toString().trim().equals(userInfo.getSign())) {
            if (!isFinishing()) {
                // The request string is a fixed decode prefix followed by the trimmed text;
                // isFinishing stops a request while the screen closes.
                presenter.fetchStatus(decode(decode(decode(""))) + etSign.getText().toString().trim());
            }
        }
    }

    /**
     * Handles every reply by type and tag: the status-bearing UserResponse fills the "3" states,
     * the profile UserResponse fills the fields, and any other UserResponse shows its message and
     * refetches. Of the ImageListResponse replies, one tag carries video uploads and another album
     * uploads.
     */
    @Override
    public final void onResult(Object response) {
        if (response != null && response instanceof UserResponse) {
            UserResponse bean = (UserResponse) response;
            if (bean.getTag().equals(decode(decode(decode("")))) && bean.getUserAudit() != null) {
                UserProfile3 user = bean.getUserAudit();
                if (!TextUtils.isEmpty(user.getId())) {
                    // The id must be numeric; a non-numeric id makes parseInt throw
                    // NumberFormatException out of onResult, and an id of zero or below is
                    // ignored.
                    if (Integer.parseInt(user.getId().trim()) > 0) {
                        currentUser3 = user;
                        // Same pattern for each field: status 3 with a non-empty value shows its
                        // label and the value sent back; anything else hides the label.
                        if (currentUser3.getNicknameStatus() == 3 && !TextUtils.isEmpty(currentUser3.getNickname())) {
                            tvNcShz.setVisibility(View.VISIBLE);
                            nickName.setText(currentUser3.getNickname());
                        } else {
                            tvNcShz.setVisibility(View.GONE);
                        }
                        if (currentUser3.getSignStatus() == 3 && !TextUtils.isEmpty(currentUser3.getSign())) {
                            tvQmShz.setVisibility(View.VISIBLE);
                            etSign.setText(currentUser3.getSign());
                            // The signature is locked only in this state; the else branch enables
                            // it even where initEvents had locked it for the pair status.
                            etSign.setEnabled(false);
                        } else {
                            etSign.setEnabled(true);
                            tvQmShz.setVisibility(View.GONE);
                        }
                        if (currentUser3.getAvatarStatus() == 3 && !TextUtils.isEmpty(currentUser3.getAvatar())) {
                            tvTxShz.setVisibility(View.VISIBLE);
                            headUrl = currentUser3.getAvatar();
                            // The avatar loads only if the URL contains the decode marker, and not
                            // while the activity is finishing.
                            if (!TextUtils.isEmpty(headUrl) && headUrl.contains(decode(decode(decode(""))))) {
                                if (!isFinishing()) {
                                    // 设置圆角大小
                                    int cornerRadius = (int) getResources().getDimension(2131165387);
                                    ImageLoader.getInstance().loadRoundImage(MyApplication.instance, headUrl, ivHead, cornerRadius);
                                }
                            }
                        } else {
                            tvTxShz.setVisibility(View.GONE);
                        }
                        // The length check means the non-empty test inside always passes, so the
                        // else branch below is never reached.
                        if (currentUser3.getImgsStatus() == 3 && currentUser3.getImgs() != null && currentUser3.getImgs().length() > 0) {
                            tvGrxcShz.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(currentUser3.getImgs())) {
                                photoPaths = new ArrayList<>();
                                Gson gson = new Gson();
                                // imgs holds a JSON array of strings; Gson parses it into the grid
                                // without an add entry, and a malformed array makes fromJson
                                // throw.
                                String[] photosArrays = gson.fromJson(currentUser3.getImgs(), String[].class);
                                List<String> photoList = Arrays.asList(photosArrays);
                                photoPaths.addAll(photoList);
                                serverPhotos = new ArrayList<>();
                            } else {
                                photoPaths = new ArrayList<>();
                                photoPaths.add(null); // 添加空占位符
                            }
                            // The grid needs setItems because photoPaths now refers to a new list.
                            photoAdapter.setItems(photoPaths);
                        } else {
                            tvGrxcShz.setVisibility(View.GONE);
                        }
                        if (currentUser3.getVideoStatus() == 3 && !TextUtils.isEmpty(currentUser3.getVideo())) {
                            tvGrspShz.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(currentUser3.getVideo())) {
                                // A frame from the returned video becomes the thumbnail, with the
                                // play icon shown over it.
                                ImageLoader.getInstance().loadVideoFrame(this, ivGrVideo, currentUser3.getVideo());
                                ivGrVideoBf.setVisibility(View.VISIBLE);
                            } else {
                                ivAddGrVideo.setVisibility(View.GONE);
                                ivGrVideoBf.setVisibility(View.GONE);
                            }
                        } else {
                            tvGrspShz.setVisibility(View.GONE);
                        }
                        if (currentUser3.getCoverVideoStatus() == 3 && !TextUtils.isEmpty(currentUser3.getCoverVideo())) {
                            tvFmspShz.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(currentUser3.getCoverVideo())) {
                                ImageLoader.getInstance().loadVideoFrame(this, ivFmVideo, currentUser3.getCoverVideo());
                                ivVideoBf.setVisibility(View.VISIBLE);
                            } else {
                                ivAddFmVideo.setVisibility(View.GONE);
                                ivVideoBf.setVisibility(View.GONE);
                            }
                        } else {
                            tvFmspShz.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (bean.getTag().equals(decode(decode(decode("")))) && bean.getData() != null) {
                // 处理用户信息
                userInfo = bean.getData();
                JsonCacheHelper instance = JsonCacheHelper.getInstance(this);
                // Caching the fresh profile means the next initEvents starts from it.
                instance.saveObject(userInfo);

                idNumber.setText(userInfo.getIdnum());

                // Starts from a decode default text; the switch below replaces it when the sex
                // value is known.
                sex.setText(decode(decode(decode(""))));
                if (!TextUtils.isEmpty(userInfo.getSex())) {
                    String sexValue = userInfo.getSex();
                    int sexIndex;
                    // 49, 50 and 51 are the String.hashCode values of "1", "2" and "3", and equals
                    // then confirms the exact string. Any other value maps to -1 and ends in the
                    // default case.
                    switch (sexValue.hashCode()) {
                        case 49:
                            sexIndex = sexValue.equals(decode(decode(decode("")))) ? 0 : -1;
                            break;
                        case 50:
                            sexIndex = sexValue.equals(decode(decode(decode("")))) ? 1 : -1;
                            break;
                        case 51:
                            sexIndex = sexValue.equals(decode(decode(decode("")))) ? 2 : -1;
                            break;
                        default:
                            sexIndex = -1;
                            break;
                    }
                    switch (sexIndex) {
                        case 0:
                            sex.setText(getString(2131821422));
                            break;
                        case 1:
                            sex.setText(getString(2131821632));
                            break;
                        case 2:
                            sex.setText(getString(2131821865));
                            break;
                        default:
                            // An unknown or empty sex shows a fallback text in a second colour.
                            sex.setText(getString(2131822189));
                            sex.setTextColor(getColor(2131099726));
                            break;
                    }
                } else {
                    sex.setText(getString(2131822189));
                    sex.setTextColor(getColor(2131099726));
                }
                // The edit icon is shown only when the sex is unlocked and still empty.
                if (userInfo.getSexLockState() == 1 || !TextUtils.isEmpty(userInfo.getSex())) {
                    ivSex.setVisibility(View.GONE);
                } else {
                    ivSex.setVisibility(View.VISIBLE);
                }

                nickName.setText(userInfo.getNickname());
                // Weight and height are shown exactly as the server sends them.
                tvWeight.setText(userInfo.getWeight());
                tvHeight.setText(userInfo.getHeight());

                if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                    // The birthday must have at least 10 characters or substring throws; only its
                    // first four are shown.
                    String substring = userInfo.getBirthday().substring(0, 10);
                    dateLabel.setText(substring.substring(0, 4));
                }

                headUrl = userInfo.getAvatar();
                if (!TextUtils.isEmpty(headUrl) && headUrl.contains(decode(decode(decode(""))))) {
                    if (!isFinishing()) {
                        // 设置圆角大小
                        int cornerRadius = (int) getResources().getDimension(2131165387);
                        ImageLoader.getInstance().loadRoundImage(MyApplication.instance, headUrl, ivHead, cornerRadius);
                    }
                }

                if (!TextUtils.isEmpty(userInfo.getSign())) {
                    etSign.setText(userInfo.getSign());
                }

                // Rebuilt through addPhotoPath, so the add entry is appended; an empty album
                // becomes a single null entry instead.
                if (userInfo.getImgArr() != null && userInfo.getImgArr().size() > 0) {
                    photoPaths = new ArrayList<>();
                    for (String photoPath : userInfo.getImgArr()) {
                        addPhotoPath(photoPath);
                    }
                    // Cleared so that album entries from an earlier upload are not sent again with
                    // the next update.
                    serverPhotos = new ArrayList<>();
                } else {
                    photoPaths = new ArrayList<>();
                    photoPaths.add(null); // 添加空占位符
                }

                // The video row is shown only when the profile allows video; otherwise its
                // visibility is left as it was.
                if (userInfo.isCanVideo()) {
                    rlVideo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(userInfo.getVideo())) {
                        ImageLoader.getInstance().loadVideoFrame(this, ivGrVideo, userInfo.getVideo());
                        ivGrVideoBf.setVisibility(View.VISIBLE);
                    } else {
                        ivAddGrVideo.setVisibility(View.GONE);
                        ivGrVideoBf.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(userInfo.getCoverVideo())) {
                        ImageLoader.getInstance().loadVideoFrame(this, ivFmVideo, userInfo.getCoverVideo());
                        ivVideoBf.setVisibility(View.VISIBLE);
                    } else {
                        ivAddFmVideo.setVisibility(View.GONE);
                        ivVideoBf.setVisibility(View.GONE);
                    }
                }
                photoAdapter.setItems(photoPaths);
                // The adapter is set again after setItems so that the grid rebuilds from the new
                // list.
                myGridView.setAdapter(photoAdapter);

                // 请求审核中的资料
                OrderRemote orderRemote = this.presenter;
                // Sent only after the fields are filled, so data from a later reply replaces them
                // rather than the reverse.
                ReviewInfoCallback reviewInfoCallback = new ReviewInfoCallback(orderRemote);
                ExtendedResponseParser apiService = orderRemote.api;
                RequestHelper.request(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))), ApiUrls.REVIEW_INFO, true, null,
                        new ReviewInfoHandler(apiService, reviewInfoCallback));
            } else {
                // Any other UserResponse, such as the reply to an edit, shows its message if
                // present and reloads the whole profile.
                if (bean.getResponse() != null) {
                    ToastUtils.showLongToast(bean.getResponse().getMessage());
                }
                presenter.fetchList();
            }
        } else if (response != null && response instanceof ImageListResponse) {
            ImageListResponse bean = (ImageListResponse) response;
            String method = bean.getTag();
            if (method.equals(decode(decode(decode(""))))) {
                if (bean.getUrls() != null && bean.getUrls().size() > 0) {
                    // Sends the first returned URL through fetchStatus with a decode prefix, then
                    // a separate video update request.
                    presenter.fetchStatus(decode(decode(decode(""))) + bean.getUrls().get(0));

                    JSONObject root = new JSONObject();
                    try {
                        // The key depends on mediaType, so it must still hold the slot chosen
                        // before the upload; for any other type an empty object is sent.
                        if (mediaType == TYPE_VIDEO) {
                            root.put(decode(decode(decode(""))) + "", bean.getUrls().get(0));
                        } else if (mediaType == TYPE_COVER_VIDEO) {
                            root.put(decode(decode(decode(""))), bean.getUrls().get(0));
                        }
                        OrderRemote orderRemote = this.presenter;
                        VideoUpdateCallback videoUpdateCallback = new VideoUpdateCallback(orderRemote);
                        ExtendedResponseParser apiService = orderRemote.api;
                        RequestHelper.request(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))), ApiUrls.MOD_VIDEO, true, root,
                                new VideoUpdateHandler(apiService, videoUpdateCallback));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (method.equals(decode(decode(decode(""))))) {
                if (bean.getUrls() != null && bean.getUrls().size() > 0) {
                    if (bean.getUrls() != null && bean.getUrls().size() > 0) {
                        // The newly uploaded URLs replace serverPhotos; the duplicate test is
                        // redundant.
                        serverPhotos = bean.getUrls();
                    }
                    JSONObject root = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // The array puts the new uploads first, then the prefixed entries already
                        // in photoPaths, which are the ones uploadPendingFiles left out.
                        if (serverPhotos != null && serverPhotos.size() > 0) {
                            for (String imgePath : serverPhotos) {
                                jsonArray.put(imgePath);
                            }
                        }
                        if (photoPaths != null && photoPaths.size() > 0) {
                            for (String imagePath : photoPaths) {
                                if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith(decode(decode(decode(""))))) {
                                    jsonArray.put(imagePath);
                                }
                            }
                        }
                        // A JSONException is only printed, and the album update is then sent with
                        // whatever root holds.
                        root.put(decode(decode(decode(""))), jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OrderRemote orderRemote = this.presenter;
                    AlbumUpdateCallback albumUpdateCallback = new AlbumUpdateCallback(orderRemote);
                    ExtendedResponseParser apiService = orderRemote.api;
                    RequestHelper.request(ApiUrls.BASE_URL, ApiUrls.MOD_ALBUM, true, root,
                            new AlbumUpdateHandler(apiService, albumUpdateCallback));
                }
            }
        }
    }

    /**
     * Handles every tappable row and media view, ignoring a repeat within 1000 ms. While the pair
     * status is above 1 only the ID copy is allowed; locked fields show a toast instead of opening
     * an editor.
     */
    @OnClick({2131297561, 2131297527, 2131296790, 2131297587, 2131297536, 2131297557, 2131297473, 2131296904,
            2131296918, 2131296832, 2131296831, 2131297529, 2131297620, 2131297044, 2131297046, 2131297045, 2131297047})
    public void onClickView(View view) {

        // isDuplicateCall with a 1000 ms window and a fixed decode key makes a second tap soon
        // after the first return early.
        if (CommonUtils.isDuplicateCall(1000, decode(decode(decode("")))))
            return;
        if (userInfo != null && userInfo.getPairStatus() > 1) {
            if (view.getId() != 2131296790) {
                return;
            }
        }

        Intent intent;
        switch (view.getId()) {
            case 2131296790:
                // The trimmed ID text goes to the clipboard.
                CommonUtils.copyToClipboard(this, idNumber.getText().toString().trim());
                break;
            case 2131296904:
            case 2131297047:
                // A cover video in the "3" state cannot be played from here; otherwise the
                // returned video is played if present, or the profile's.
                if (currentUser3 != null && currentUser3.getCoverVideoStatus() == 3 && !TextUtils.isEmpty(currentUser3.getCoverVideo())) {
                    ToastUtils.showLongToast(getString(2131822241));
                    return;
                }
                intent = new Intent(this, PlayVideoActivity.class);
                // If both currentUser3 and userInfo are null this throws, since userInfo is not
                // checked.
                intent.putExtra(decode(decode(decode(""))), currentUser3 != null ? currentUser3.getCoverVideo() : userInfo.getCoverVideo());
                startActivity(intent);
                break;
            case 2131296918:
                if (currentUser3 != null && currentUser3.getVideoStatus() == 3 && !TextUtils.isEmpty(currentUser3.getVideo())) {
                    ToastUtils.showLongToast(getString(2131822241));
                    return;
                }
                intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra(decode(decode(decode(""))), currentUser3 != null ? currentUser3.getVideo() : userInfo.getVideo());
                startActivity(intent);
                break;
            case 2131297044:
                // Album picks always use the plain picker path, never the crop path.
                cropMode = false;
                if (userInfo != null && userInfo.getPairStatus() > 1) {
                    return;
                }
                if (currentUser3 != null && currentUser3.getImgsStatus() == 3) {
                    ToastUtils.showLongToast(getString(2131822244));
                    return;
                }
                // mediaType must be set before the dialog, because onStatusChanged and
                // onActivityResult branch on it.
                mediaType = TYPE_ALBUM;
                showMediaSourceDialog();
                break;
            case 2131297045:
                if (currentUser3 != null && currentUser3.getCoverVideoStatus() == 3 && !TextUtils.isEmpty(currentUser3.getCoverVideo())) {
                    ToastUtils.showLongToast(getString(2131822241));
                    return;
                }
                mediaType = TYPE_COVER_VIDEO;
                showMediaSourceDialog();
                break;
            case 2131297046:
                if (currentUser3 != null && currentUser3.getVideoStatus() == 3 && !TextUtils.isEmpty(currentUser3.getVideo())) {
                    ToastUtils.showLongToast(getString(2131822242));
                    return;
                }
                mediaType = TYPE_VIDEO;
                showMediaSourceDialog();
                break;
            case 2131297473: {
                ArrayList<String> ages = new ArrayList<>();
                // The current year is the first part of a formatted date split on a decode
                // separator.
                int currentYear = Integer.parseInt(CommonUtils.formatDate(WindowUtils.currentDate(), decode(decode(decode(""))))
                        .split(decode(decode(decode(""))))[0]);
                // The list runs from the current year minus 18 down through 100 years: with
                // current year Y it spans Y-18 to Y-117, and ageDefault 8 opens on Y-26.
                int ban = currentYear - 18;
                for (int i = 0; i < 100; i++) {
                    ages.add(String.valueOf(ban - i));
                }
                showOptionPicker(getString(2131821198), ageDefault, ages, dateLabel, 0);
                break;
            }
            case 2131297527:
                // While the avatar is in the "3" state only a toast is shown; otherwise a two-item
                // action sheet opens.
                if (currentUser3 != null && currentUser3.getAvatarStatus() == 3) {
                    ToastUtils.showLongToast(getString(2131822261));
                } else {
                    String[] titles = new String[]{getString(2131821581), getString(2131821190)};
                    actionSheet = DialogHelper.showActionSheet(this, titles, new MultiListener(this, 25));
                }
                break;
            case 2131297529: {
                ArrayList<String> heights = new ArrayList<>();
                // Covers 120 to 220 inclusive, 101 entries each with a decode suffix;
                // heightDefault 20 opens on the 140 entry.
                for (int i = 120; i < 221; i++) {
                    heights.add(WindowUtils.newBuilder(i).append(decode(decode(decode("")))).toString());
                }
                showOptionPicker(getString(2131821370), heightDefault, heights, tvHeight, 1);
                break;
            }
            // The two tabs swap which layout is visible, which arrow shows, and which title is
            // enlarged (20 against 17).
            case 2131297536:
                ivInfo.setVisibility(View.VISIBLE);
                ivMoreInfo.setVisibility(View.INVISIBLE);
                tvInfoTitle.setTextSize(20);
                tvMoreInfoTitle.setTextSize(17);
                layoutBaseInfo.setVisibility(View.VISIBLE);
                layoutBaseMoreInfo.setVisibility(View.GONE);
                break;
            case 2131297557:
                ivInfo.setVisibility(View.INVISIBLE);
                ivMoreInfo.setVisibility(View.VISIBLE);
                tvMoreInfoTitle.setTextSize(20);
                tvInfoTitle.setTextSize(17);
                layoutBaseInfo.setVisibility(View.GONE);
                layoutBaseMoreInfo.setVisibility(View.VISIBLE);
                break;
            case 2131297561:
                if (currentUser3 != null && currentUser3.getNicknameStatus() == 3) {
                    ToastUtils.showLongToast(getString(2131822252));
                } else {
                    // The input dialog's two listeners are built from this activity with codes 19
                    // and 0.
                    dialog = DialogHelper.showInputDialog(this, getString(2131821528), getString(2131821464),
                            new CallbackDispatcher2(this, 19), new PhotoChoiceClickListener(this, 0));
                }
                break;
            case 2131297587: {
                // Returns early only when the sex is locked and already set; an unlocked sex can
                // be changed, and so can a locked one that is still empty.
                if (userInfo.getSexLockState() == 1 && !TextUtils.isEmpty(userInfo.getSex())) {
                    return;
                }

                String sexValue = userInfo.getSex();

                CallbackDispatcher itemManager = new CallbackDispatcher(this, 29);
                // The local dialog hides the field of the same name until it is stored at the end.
                Dialog dialog = new Dialog(this, 2131886381);
                dialog.setContentView(2131493079);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = WindowUtils.resetPadding(window, 0, 0, 0, 0);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the window.
                layoutParams.width = -1;
                layoutParams.height = -2;
                // Applies the window settings with gravity 17 (CENTER) and returns the first tab
                // row.
                RelativeLayout rlZf = (RelativeLayout) DialogUtils.applyWindowAndFind(window, 17, layoutParams, dialog, 2131297560);
                RelativeLayout rlTb = (RelativeLayout) dialog.findViewById(2131297563);
                RelativeLayout rlBl = (RelativeLayout) dialog.findViewById(2131297567);
                TextView tvZf = (TextView) dialog.findViewById(2131298106);
                TextView tvTb = (TextView) dialog.findViewById(2131298121);
                TextView tvBl = (TextView) dialog.findViewById(2131298127);

                // 根据当前性别更新 Tab 状态
                DialogHelper.updateTabSelection(rlZf, rlTb, rlBl, tvZf, tvTb, tvBl, this, TextUtils.isEmpty(sexValue) ? 0 : Integer.parseInt(sexValue));

                // All three tabs share one CallbackDispatcher and the full set of views, so each
                // one can update the highlight of all three.
                rlZf.setOnClickListener(new TabClickListener(rlZf, rlTb, rlBl, tvZf, tvTb, tvBl, this, itemManager));
                rlTb.setOnClickListener(new SecondTabClickListener(rlZf, rlTb, rlBl, tvZf, tvTb, tvBl, this, itemManager));
                rlBl.setOnClickListener(new ViewClickListener(rlZf, rlTb, rlBl, tvZf, tvTb, tvBl, this, itemManager));

                dialog.show();
                this.dialog = dialog;
                break;
            }
            case 2131297620: {
                ArrayList<String> weights = new ArrayList<>();
                // Covers 35 to 150 inclusive, 116 entries; weightDefault 10 opens on the 45 entry.
                for (int i = 35; i < 151; i++) {
                    weights.add(WindowUtils.newBuilder(i).append(decode(decode(decode("")))).toString());
                }
                showOptionPicker(getString(2131821630), weightDefault, weights, tvWeight, 2);
                break;
            }
            default:
                break;
        }
    }

    public final void initOthers2() {
    }

    @Override
    public final void onStatusChanged(int status) {
        // The camera choice takes a plain photo, or a cropped one when cropMode is set.
        if (status == SELECT_FROM_CAMERA) {
            if (!cropMode) {
                ImagePicker.takePhoto(this, null, false, new ImagePickListener(this, 3));
            } else {
                takeCroppedPhoto();
            }
        } else if (status == SELECT_FROM_GALLERY) {
            if (!cropMode) {
                // Gallery picks use the image picker for the album slot and the video picker for
                // both video slots; crop mode always goes to pickAvatar.
                if (mediaType != TYPE_VIDEO && mediaType != TYPE_COVER_VIDEO) {
                    pickGridImages();
                } else {
                    pickVideo();
                }
            } else {
                pickAvatar();
            }
        }
    }

    /**
     * Takes a camera photo and crops it to a 1:1 rectangle (not circular), with no margin and crop
     * style 1; ImagePickResultHandler receives the result with code 3.
     */
    public final void takeCroppedPhoto() {
        CropConfig cropOptions = new CropConfig();
        cropOptions.setCropRatio(1, 1);
        cropOptions.setCropRectMargin(0);
        cropOptions.setCircle(false);
        cropOptions.setCropStyle(1);
        ImagePicker.takePhotoAndCrop(this, new ImagePickerPresenter(), cropOptions, new ImagePickResultHandler(this, 3));
    }

}
