/*
 * A feedback form. The user picks a feedback type from a drop-down, types a message and can attach
 * up to nine images. On submit, attached images go first to UploadPresenter, which reports back
 * through the BaseView callbacks onResult and onFailure. onResult appends each returned URL to
 * uploadedUrls and then calls uploadFeedback. uploadFeedback builds a request URL from the type,
 * the URL-encoded trimmed text and the image URLs, then posts it through HttpClient. imagePaths is
 * shared by the picker, addImage and submit. While it holds fewer than nine paths, it ends with a
 * null placeholder entry.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.exoplayer2.y_2;
import com.lantelor.lovespouse.R;
import com.lihang.ShadowLayout;
import com.lantelor.lovespouse.common.bean.ApiResult;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.cp.ImagePickCallback;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.chat.UriUtils;
import contract.BaseView;
import util.Logger2;
import app.mine.callbacks.ImagePickDedupListener;
import app.presenter.UploadPresenter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;

public class UserFeedbackActivity extends BaseActivity implements BaseView {

    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.content)
    MyEditText content;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    public ActionSheetDialog actionSheet;

    /**
     * pickImages compares each entry here with the stored image paths to decide which entries
     * count as already chosen.
     */
    public final ArrayList<String> imageTypes = new ArrayList<>();
    @BindView(R.id.rl_item)
    ShadowLayout rlItem;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_new_msg)
    TextView tvNewMsg;

    public UserFeedbackPhotoAdapter imageAdapter;
    /**
     * Holds picked file paths in order, then a trailing null while there is room for more. For
     * example, [null] means nothing is attached, and [a, b, null] means two images.
     */
    public ArrayList<String> imagePaths;

    /**
     * Collects uploaded image URLs, each followed by a separator. uploadFeedback drops the final
     * character to remove the last separator.
     */
    public String uploadedUrls = decodeString(decodeString(decodeString("")));
    public UploadPresenter uploader;
    /**
     * Set to 0, 1 or 2 by the type options in clickView and sent as a query value in
     * uploadFeedback.
     */
    public int feedbackType = 0;

    /**
     * Base64-decodes the input, XORs every byte with 111, and builds a String from the result
     * using the platform default charset.
     */
    public static String decodeString(String src) {
        byte[] bs = Base64.getDecoder().decode(src);
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) (bs[i] ^ 111);
        }
        return new String(bs);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);

        // Built with this activity as its BaseView, so upload results come back to onResult and
        // onFailure below.
        uploader = new UploadPresenter(this);
    }

    @Override
    public void initEvents() {
        setTitleText(getString(R.string.feedback));
        tvPhoto.setText(getString(R.string.app_feedback_photo) + decodeString(decodeString(decodeString(""))));

        // Starts with only the null placeholder, which addImage replaces as images arrive.
        imagePaths = new ArrayList<>();
        imagePaths.add(null);
        imageAdapter = new UserFeedbackPhotoAdapter(this, this, imagePaths);
        myGridView.setAdapter(imageAdapter);
    }

    @Override
    public void initViewModel() {
        content.listener = new y_2(8);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  hi " shows 2. When the text trims to empty, the
                // else branch changes only the label and leaves tvCount's visibility unchanged.
                if (content.getText().toString().trim().length() > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(content.getText().toString().trim().length() + decodeString(decodeString(decodeString(""))));
                } else {
                    tvCount.setText(decodeString(decodeString(decodeString("")))
                    );
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 10003 that carries ClipData is read; a result without
        // ClipData adds nothing.
        if (resultCode == RESULT_OK && requestCode == 10003 && data != null && data.getClipData() != null) {
            for (int index = 0; index < data.getClipData().getItemCount(); index++) {
                Uri uri = data.getClipData().getItemAt(index).getUri();
                Logger2.log(decodeString(decodeString(decodeString(""))) + uri);

                // The URI is logged before this null check, so null items still appear in the log.
                if (uri == null) {
                    continue;
                }

                // addImage is skipped when a URI cannot be resolved to a non-empty file path.
                String path = UriUtils.getPath(uri);
                if (!TextUtils.isEmpty(path)) addImage(path);
            }
        }
    }

    @Override
    public void onStatusChanged(int code) {
        // Code 30 opens the camera with an ImagePickCallback, and code 40 opens the multi-image
        // picker; any other code is ignored.
        switch (code) {
            case 30:
                ImagePicker.takePhoto(this, null, false, new ImagePickCallback(this, 2));
                break;
            case 40:
                pickImages();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    public void addImage(String path) {
        // Removes the trailing placeholder before appending. With [a, null], this gives [a], then
        // [a, b], then [a, b, null].
        if (imagePaths.size() > 0) {
            imagePaths.remove(imagePaths.size() - 1);
        }

        imagePaths.add(path);

        // Going from 8 paths to 9 leaves no placeholder, so the grid stops offering another slot,
        // and the else branch shows the plain label without a count.
        if (imagePaths.size() < 9) {
            imagePaths.add(null);
            // The count shown is size - 1, which leaves out the placeholder just added.
            tvPhoto.setText(getString(R.string.app_feedback_photo) + decodeString(decodeString(decodeString(""))) + (imagePaths.size() - 1) + decodeString(decodeString(decodeString(""))));
        } else {
            tvPhoto.setText(getString(R.string.app_feedback_photo) + decodeString(decodeString(decodeString(""))));
        }
        // The adapter is handed the list again and then re-attached, so the grid redraws.
        imageAdapter.setItems(imagePaths);
        myGridView.setAdapter(imageAdapter);
    }

    public void pickImages() {
        // Previously picked images that are still in the list are passed back as the last selection
        ArrayList<String> deletePaths = new ArrayList<>();
        for (String item : (ArrayList<String>) imagePaths) {
            // Skips the null placeholder.
            if (TextUtils.isEmpty(item)) continue;

            for (String dt : imageTypes) {
                // Takes the part of each imageTypes entry between the last positions of two
                // delimiters and checks whether that part appears in the stored path. The break
                // means each path adds at most one entry.
                if (item.contains(dt.substring(dt.lastIndexOf(decodeString(decodeString(decodeString("")))), dt.lastIndexOf(decodeString(decodeString(decodeString(""))))))) {
                    deletePaths.add(dt);
                    break;
                }
            }
        }
        // The maximum of 9 matches the nine-path cap in addImage. deletePaths is passed both as
        // the earlier selection and to ImagePickDedupListener, which handles what gets picked.
        ImagePicker.withMulti(new ImagePickerPresenter())
                .setMaxCount(9)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setLastImageList(deletePaths)
                .setShieldList(null)
                .pick(this, new ImagePickDedupListener(this, deletePaths));
    }

    public void uploadFeedback() {

        try {
            String parameters = decodeString(decodeString(decodeString("")));
            // With no uploaded URLs, the default parameter string is used; otherwise a prefix is
            // followed by the URLs minus their final separator.
            if (uploadedUrls != null && uploadedUrls.length() > 0) {
                parameters = decodeString(decodeString(decodeString(""))) + uploadedUrls.substring(0, uploadedUrls.length() - 1);
            }

            // The message is trimmed and URL-encoded into the query using the charset name that
            // decodeString produces, and parameters is added last.
            String url = ApiUrls.BASE_URL
                    + decodeString(decodeString(decodeString("")))
                    + feedbackType + decodeString(decodeString(decodeString("")))
                    + URLEncoder.encode(content.getText().toString().trim(), decodeString(decodeString(decodeString("")))) + parameters;

            // Both callbacks dismiss the progress shown by btn_submit before showing any toast.
            HttpClient.postRequest(decodeString(decodeString(decodeString(""))), url, true, new HttpClient.ResultCallback() {
                @Override
                public void onFailure(String e) {
                    dismissProgress();
                    Toast.makeText(UserFeedbackActivity.this, R.string.app_submit_feedback_fail, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String result) {
                    dismissProgress();

                    // The response text goes through the androidx.activity.n_2 helpers to become
                    // an ApiResult.
                    ApiResult apiResult = (ApiResult) androidx.activity.n_2.E(ApiResult.class,
                            androidx.activity.n_2.s(result, decodeString(decodeString(decodeString("")))));
                    // The screen closes only when the server reports success; otherwise the
                    // server's own message is shown and the form stays filled.
                    if (apiResult.isResult()) {
                        ToastUtils.showLongToast(getString(R.string.app_submit_feedback_success));
                        finish();
                    } else {
                        ToastUtils.showLongToast(apiResult.getMessage());
                    }
                }
            });

        } catch (UnsupportedEncodingException ex) {
            // URLEncoder.encode throws this when it does not recognise the charset name. In that
            // case the progress is dismissed and no request or toast follows.
            dismissProgress();
        }
    }

    @Override
    public void onResult(Object r) {
        // Only an ImageListResponse moves the submit forward; any other result is ignored and
        // leaves the progress showing.
        if (r != null && r instanceof ImageListResponse) {
            ImageListResponse result = (ImageListResponse) r;
            // An absent or empty URL list adds nothing, but uploadFeedback still runs, so the
            // feedback is sent without images.
            if (result.getUrls() != null && result.getUrls().size() > 0) {
                for (String url : result.getUrls()) {
                    uploadedUrls += url + decodeString(decodeString(decodeString("")));
                }
            }

            uploadFeedback();
        }
    }

    @Override
    public void onFailure(String error) {
        // Reached when the image upload fails. No feedback request is sent, and the error text is
        // shown instead.
        dismissProgress();
        ToastUtils.showLongToast(error);
    }

    @OnClick({R.id.rl_need_unlock, R.id.su_videocall, R.id.tv_type_one, R.id.tv_type_two, R.id.tv_type_three})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btn_select_type:
                // Toggles the type drop-down and flips the arrow to match its new state.
                if (rlItem != null && rlItem.getVisibility() == View.VISIBLE) {
                    rlItem.setVisibility(View.GONE);
                    ivNext.setImageResource(R.mipmap.ic_arrow_down);
                } else {
                    rlItem.setVisibility(View.VISIBLE);
                    ivNext.setImageResource(R.mipmap.ic_arrow_up);
                }
                break;
            case R.id.btn_submit:
                // Submit stops when AppUtils.isDuplicateCall(1000, ...) returns true for this key.
                if (AppUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString("")))))
                    return;

                // A type must have been chosen, which is seen through tvSelectType's label, not
                // through feedbackType.
                if (TextUtils.isEmpty(tvSelectType.getText().toString())) {
                    ToastUtils.showLongToast(getString(R.string.select_feedback_type));
                    return;
                }

                // This check uses the untrimmed text, so whitespace-only input passes here, yet
                // uploadFeedback sends the trimmed text.
                if (TextUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.showLongToast(getString(R.string.input_feedback_content));
                    return;
                }

                // The progress started here is dismissed in the upload or request callbacks.
                showProgress(decodeString(decodeString(decodeString(""))));
                // A size above 1 means at least one real path: [null] has size 1 and goes straight
                // to uploadFeedback, while [a, null] has size 2 and uploads first.
                if (imagePaths.size() > 1) {
                    ArrayList<File> files = new ArrayList<>();
                    // The placeholder is left out, so only real paths become Files.
                    for (String url : (ArrayList<String>) imagePaths) {
                        if (!TextUtils.isEmpty(url)) files.add(new File(url));

                    }
                    // The feedback itself is sent later, from onResult once the URLs come back.
                    uploader.uploadFiles(files);

                } else {
                    uploadFeedback();
                }
                break;
            case R.id.id_user_feedback_activity:
                // Each type option sets feedbackType, closes the drop-down, resets the arrow and
                // shows the matching label, which is what the submit check looks at.
                feedbackType = 1;
                rlItem.setVisibility(View.GONE);
                ivNext.setImageResource(R.mipmap.ic_arrow_down);
                tvSelectType.setText(getString(R.string.function2));
                break;
            case R.id.id_user_feedback_activity_2:
                feedbackType = 2;
                rlItem.setVisibility(View.GONE);
                ivNext.setImageResource(R.mipmap.ic_arrow_down);
                tvSelectType.setText(getString(R.string.function1));
                break;
            case R.id.tv_add_photo:
                feedbackType = 0;
                rlItem.setVisibility(View.GONE);
                ivNext.setImageResource(R.mipmap.ic_arrow_down);
                tvSelectType.setText(getString(R.string.function0));
                break;
        }
    }
}
