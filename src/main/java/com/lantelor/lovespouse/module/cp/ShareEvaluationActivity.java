/*
 * Runs the screen for writing a review: the user enters a device name and text, sets a star score,
 * picks a device photo and up to nine extra images, then publishes. Publishing chains network
 * steps through onResponse. If the device photo has no uploaded URL yet, it is uploaded first. The
 * ImageListResponse with the first tag stores that URL and uploads the extra images. The one with
 * the second tag stores their URLs and calls submitEvaluation, and a ReviewResponse closes the
 * screen. selectedImages holds chosen file paths plus a trailing null slot for the grid's add
 * cell, while pickedImagePaths holds the picker's filter paths for reselection and deduplication.
 * Every input change calls updatePublishEnabled to gate the publish button.
 */
package com.lantelor.lovespouse.module.cp;

import text.EditTextUtils;

import util.Logger2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.presenter.UploadPresenter;
import app.presenter.ProfileCallback;
import app.presenter.ProfilePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import contract.BaseView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.ReviewResponse;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.RatingBar;
import com.lantelor.lovespouse.http.model.CartSyncCallback;
import com.lantelor.lovespouse.http.model.ResponseParser;
import com.lantelor.lovespouse.http.model.OrderSubmitParser;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import storage.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareEvaluationActivity extends BaseActivity implements BaseView {

    @BindView(R.id.et_device_name)
    EditText etDeviceName;
    @BindView(R.id.iv_device_photo)
    ImageView ivDevicePhoto;
    @BindView(R.id.rb_start)
    RatingBar rbStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.tb_publish)
    TileButton tbPublish;

    /**
     * Chosen image paths followed by a null placeholder while there are fewer than nine entries,
     * so its size minus one is normally the image count; initEvents replaces it with a list
     * holding only the placeholder.
     */
    public ArrayList selectedImages = new ArrayList<>();
    public PhotoGridAdapter photoAdapter;
    public ProfilePresenter evaluationPresenter;
    /**
     * Local file path of the device photo, set in onActivityResult; publishing stays disabled
     * while it is empty.
     */
    public String photoPath;
    /**
     * URL of the uploaded device photo; once set, a retried publish skips re-uploading the photo.
     */
    public String uploadedPhotoUrl;
    public UploadPresenter fileUploader;

    public ActionSheetDialog actionSheetDialog;
    /**
     * Twice the star value reported by the rating bar, so a 3.5-star hover stores 7; 0 keeps
     * publishing disabled.
     */
    public int score;

    public final static int DEFAULT_MODE = 0;
    /**
     * closeView sets 2 before opening the source dialog, which makes onActivityResult treat the
     * result as the single device photo; 1 selects the multi-image branch there and the size limit
     * in showImageSourceDialog.
     */
    public int mode;

    /**
     * Filter paths returned by the image picker; openImagePicker matches them back to
     * selectedImages to preselect images.
     */
    public final ArrayList pickedImagePaths = new ArrayList();
    /**
     * Image URLs from the upload response, sent as a JSON array string by submitEvaluation.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String encrypted) {
        // Java's Base64 decoder throws IllegalArgumentException on malformed input, and the result
        // is built with the platform default charset.
        byte[] decodedBytes = Base64.getDecoder().decode(encrypted);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 111;
        }
        String s = new String(decodedBytes);
        return s;
    }

    /**
     * The float-to-int cast truncates, so v = 2.25 gives a score of 4 and v = 3.5 gives 7; the
     * label and the publish button are then refreshed.
     */
    public static void updateScore(ShareEvaluationActivity activity, float v) {
        activity.score = (int) (v * 2);
        String tips = String.format(activity.getResources().getString(R.string.current_evaluation_star), decodeString(decodeString(decodeString(""))) + activity.score);
        activity.tvStart.setText(tips);
        activity.updatePublishEnabled();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_share_evaluation;
    }

    @Override
    public final void initData() {
        // Binding must happen before rbStart is touched on the next lines, or the field is still
        // null.
        ButterKnife.bind(this);
        setTitleText(getString(R.string.share_my_evaluation));
        rbStart.setClickable(true);
        // Each hover over the stars updates the score immediately, without waiting for a release.
        rbStart.starHoverListener = new RatingBar.StarHoverListener() {
            @Override
            public void onStarHover(float v) {
                updateScore(ShareEvaluationActivity.this, v);
            }
        };

        // Both presenters receive this activity as their view.
        evaluationPresenter = new ProfilePresenter(this);
        fileUploader = new UploadPresenter(this);
    }

    @Override
    public final void initEvents() {
        // Publishing starts disabled until updatePublishEnabled finds every field filled.
        tbPublish.setEnabled(false);
        selectedImages = new ArrayList<>();
        // The single null entry makes the grid show only the add cell at first.
        selectedImages.add(null);
        photoAdapter = new PhotoGridAdapter(this, this, selectedImages);
        myGridView.setAdapter(photoAdapter);
    }

    @OnClick({R.id.iv_device_photo,
            R.id.tb_publish})
    public void closeView(View view) {
        switch (view.getId()) {
            case R.id.iv_device_photo:
                // Returns without acting when CommonUtils.isDuplicateCall returns true for the
                // 1000 window and this key.
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }

                mode = 2;
                showImageSourceDialog();
                break;
            case R.id.tb_publish:
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }

                // The order matters: the device photo is uploaded first if it has no URL;
                // otherwise extra images are uploaded if any exist beyond the placeholder; with
                // neither, text is required and the review is submitted directly.
                if (!TextUtils.isEmpty(photoPath) && TextUtils.isEmpty(uploadedPhotoUrl)) {
                    showProgress(decodeString(decodeString(decodeString(""))));
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(photoPath));
                    fileUploader.uploadFiles(files);
                } else if (selectedImages.size() > 1) {
                    showProgress(decodeString(decodeString(decodeString(""))));
                    uploadImages();
                } else {
                    if (EditTextUtils.isEmpty(etText)) {
                        ToastUtils.showLongToast(getString(R.string.hint_evaluation_content));
                        return;
                    }

                    submitEvaluation();
                }
                break;
        }

    }

    /**
     * Builds the JSON body from the trimmed text, the device name, the uploaded photo URL, the
     * score and, when present, the image URLs. It posts the body to ApiUrls.BASE_URL through
     * HttpUtils, and OrderSubmitParser and a ProfileCallback around evaluationPresenter handle the
     * reply. A JSONException is only printed.
     */
    public final void submitEvaluation() {
        JSONObject jsonObject = new JSONObject();
        try {
            String content = etText.getText().toString().trim();

            jsonObject.put(decodeString(decodeString(decodeString(""))), content);
            jsonObject.put(decodeString(decodeString(decodeString(""))), etDeviceName.getText().toString().trim());
            jsonObject.put(decodeString(decodeString(decodeString(""))), uploadedPhotoUrl);
            jsonObject.put(decodeString(decodeString(decodeString(""))), score);
            if (imageUrls != null && imageUrls.size() > 0) {
                JSONArray imgArray = new JSONArray();
                for (String url : imageUrls) {
                    imgArray.put(url);
                }
                // The URL array is stored as its JSON text, not as a nested array.
                jsonObject.put(decodeString(decodeString(decodeString(""))), imgArray.toString());
            }

            ProfileCallback callback = new ProfileCallback(evaluationPresenter);
            OrderSubmitParser responseParser = new OrderSubmitParser();
            HttpUtils.postJson(ResponseParser.decodeString(ResponseParser.decodeString(ResponseParser.decodeString(""))), ApiUrls.BASE_URL, true, jsonObject,
                    new CartSyncCallback(responseParser, callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initViewModel() {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length followed by a suffix, or a separate text when the
                // trimmed input is empty.
                tvCount.setText(etText.getText().toString().trim().length() > 0 ?
                        etText.getText().toString().trim().length() + decodeString(decodeString(decodeString(""))) : decodeString(decodeString(decodeString(""))));
                updatePublishEnabled();
            }
        });

        etDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishEnabled();
            }
        });
    }

    public final void updatePublishEnabled() {
        // Enabled only with text, a device name, a nonzero score, a device photo path, and a
        // selectedImages size other than 1, meaning at least one image besides the placeholder.
        if (selectedImages.size() != 1 && !EditTextUtils.isEmpty(etText)
                && score != 0 && !EditTextUtils.isEmpty(etDeviceName)
                && !TextUtils.isEmpty(photoPath)) {
            tbPublish.setEnabled(true);
        } else {
            tbPublish.setEnabled(false);
        }
    }

    public final void showImageSourceDialog() {
        // Only in mode 1 are more than nine entries rejected with a toast; in other modes the
        // album sheet is shown regardless.
        if (mode == 1 && selectedImages.size() > 9) {
            ToastUtils.showLongToast(String.format(getResources().getString(R.string.toast_max_image), decodeString(decodeString(decodeString("")))));
            return;
        }

        String[] array = {getString(R.string.album)};
        actionSheetDialog = DialogHelper.showActionSheet(this, array,
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2(this, 9));
    }

    public final void openImagePicker() {
        // Rebuilds the picker's previous selection. For each non-empty selected path, the first
        // picker filter path whose cut-out name segment it contains is collected. The list is
        // handed to the picker as preselected images and to the completion handler as
        // alreadyPicked.
        ArrayList imagePaths = new ArrayList();
        for (Object selectedImage : selectedImages) {
            String path = (String) selectedImage;
            // Skips the null add-cell placeholder in selectedImages.
            if (!TextUtils.isEmpty(path)) {
                for (Object pickedImagePath : pickedImagePaths) {
                    String newImageName = ((String) pickedImagePath).substring(((String) pickedImagePath).lastIndexOf(decodeString(decodeString(decodeString("")))), ((String) pickedImagePath).lastIndexOf(decodeString(decodeString(decodeString("")))));
                    if (path.contains(newImageName)) {
                        imagePaths.add(pickedImagePath);
                        break;
                    }
                }
            }
        }

        // Multi-select of at most nine images in three columns, GIFs filtered out, no camera, with
        // preview and an original-size option off by default; the result goes to
        // ImagePickCompleteHandler in mode 0.
        ImagePicker.withMulti(new ImagePickerPresenter())
                .setMaxCount(9)
                .setColumnCount(3)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(DEFAULT_MODE)
                .setLastImageList(imagePaths)
                .setShieldList(null)
                .pick(this, new ImagePickCompleteHandler(this, imagePaths, DEFAULT_MODE));
    }


    /**
     * Uploads every non-empty path in selectedImages, so the null placeholder is left out,
     * together with one extra form parameter; the result arrives in onResponse.
     */
    public final void uploadImages() {
        ArrayList<File> files = new ArrayList<>();
        for (Object selectedImage : selectedImages) {
            String path = (String) selectedImage;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                files.add(file);
            }
        }

        HashMap<String, String> params = new HashMap<>();
        String filePath = decodeString(decodeString(decodeString("")));
        String fileType = decodeString(decodeString(decodeString("")));
        params.put(filePath, fileType);
        fileUploader.uploadFilesWithParams(files, params);
    }

    @Override
    public final void onError8(String msg) {
        dismissProgress();
        ToastUtils.showLongToast(msg);
    }

    @Override
    public final void onResponse(Object o) {
        if (o != null && o instanceof ImageListResponse) {
            ImageListResponse info = (ImageListResponse) o;
            if (info.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                if (info.getUrls() != null && info.getUrls().size() > 0) {
                    // Only the first returned URL is kept as the device photo URL, and the chain
                    // continues with the extra images.
                    uploadedPhotoUrl = (String) info.getUrls().get(0);
                    uploadImages();
                }
            } else if (info.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                if (info.getUrls() != null && info.getUrls().size() > 0) {
                    if (info.getUrls() != null && info.getUrls().size() > 0) {
                        imageUrls = info.getUrls();
                    }

                    submitEvaluation();
                }
            }
        } else if (o != null && o instanceof ReviewResponse) {
            // The review reply ends the chain: progress is hidden, any server message is shown,
            // and the screen closes.
            dismissProgress();

            BaseResponse response = (ReviewResponse) o;
            if (response.getResponse() != null && !TextUtils.isEmpty(response.getResponse().getMessage())) {
                ToastUtils.showLongToast(response.getResponse().getMessage());
            }

            finish();
        }

    }

    @Override
    public final void onStatusChanged(int status) {
        switch (status) {
            // Status 40 opens the image picker; every other status is ignored.
            case 40:
                openImagePicker();
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for request code 10003 are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
            if (mode == 1) {
                // In mode 1, every ClipData item is resolved to a file path; null URIs and
                // unresolved paths are skipped, and the grid is refreshed once at the end.
                if (data != null && data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        Logger2.log(decodeString(decodeString(decodeString(""))) + uri);
                        if (uri == null) {
                            continue;
                        }

                        String realPath = FileUtils.getPath(this, uri);
                        if (!TextUtils.isEmpty(realPath)) {
                            addSelectedImage(realPath);
                        }
                    }

                    photoAdapter.setItems(selectedImages);
                    myGridView.setAdapter(photoAdapter);
                }
            } else {
                // In any other mode, the single returned URI becomes the device photo, is shown in
                // ivDevicePhoto and can enable publishing.
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }

                if (uri != null) {
                    String realPath = FileUtils.getPath(this, uri);
                    if (!TextUtils.isEmpty(realPath)) {
                        photoPath = realPath;
                        ImageLoader.getInstance().load(this, ivDevicePhoto, photoPath);
                        updatePublishEnabled();
                    }
                }
            }


        }

    }

    /**
     * Swaps the trailing entry for the new path and re-adds the placeholder while the list is
     * under nine. For example, [a, null] becomes [a, b, null], and the count shows 2 followed by a
     * suffix.
     */
    public final void addSelectedImage(String filePath) {
        if (selectedImages.size() > 0) {
            selectedImages.remove(selectedImages.size() - 1);
        }
        selectedImages.add(filePath);

        if (selectedImages.size() < 9) {
            selectedImages.add(null);
        }

        tvPhotoCount.setText((selectedImages.size() - 1) + decodeString(decodeString(decodeString(""))));

        updatePublishEnabled();
    }

}
