/*
 * Lets the user compose and publish a shared post in one of two modes: attaching one chosen item
 * (dynamicItem), or a photo post with up to nine images plus text. Intent extras pick the mode,
 * refreshTopView switches the visible panels, and refreshPublishState recomputes the publish
 * button after every change to text, images, item or share type. The share type (1 to 3) is picked
 * from three rows and written to preferences. A photo post with images is first uploaded through
 * RequestHelper.uploadFiles. Other posts go straight to submitDynamic, which posts a JSON body and
 * closes the screen when the response header reports success.
 */
package com.lantelor.lovespouse.module.sq;

import util.Logger2;
import util.WindowUtils;
import text.EditTextUtils;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.DismissClickListener2;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.module.cp.ImagePickCallback;
import com.lantelor.lovespouse.module.cp.ImagePickCompleteHandler;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import app.adapter.ItemSelectAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.chat.UriUtils;
import app.listener.ClickRouter;
import app.listeners.DialogUtils;
import app.sq.ui.ShareDynamicImageAdapter;
import app.sq.ui.ShareDynamicResultCallback;
import share.ShareDynamicUploadCallback;
import action.DialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all screen state in public fields so that the static picker callbacks below, which receive
 * the activity as a parameter, can read and change imagePaths, addedPaths and the adapter.
 */
public class ShareDynamicActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;
    @BindView(R.id.tv_share_setting)
    TextView tvShareSetting;
    @BindView(R.id.ll_item)
    RelativeLayout rlItem;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tb_publish)
    Button tbPublish;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_add_photo)
    RelativeLayout rlAddPhoto;
    @BindView(R.id.rl_add_pl)
    RelativeLayout rlAddPl;
    @BindView(R.id.tv_fx_tp_count)
    TextView tvFxTpCount;
    @BindView(R.id.tv_fx_pl)
    TextView tvFxPl;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.rl_share_setting1)
    RelativeLayout rlShareSetting1;
    @BindView(R.id.rl_share_setting2)
    RelativeLayout rlShareSetting2;
    @BindView(R.id.rl_share_setting3)
    RelativeLayout rlShareSetting3;

    /**
     * The single item attached to the post, or null when none is chosen; refreshTopView,
     * refreshPublishState and confirmExit all branch on it.
     */
    public Frequency dynamicItem;
    public boolean isPhotoPost;
    public List<Frequency> shareItems = new ArrayList<>();
    /**
     * Raw list of image paths shown by the grid. While it has fewer than nine entries, its last
     * entry is a null slot for the add-photo cell, so its size is one more than the number of real
     * images.
     */
    public ArrayList imagePaths = new ArrayList();
    /**
     * Filter paths of picker items already added, used to avoid adding the same picked image twice
     * and to preselect images when the picker reopens.
     */
    public final ArrayList<String> addedPaths = new ArrayList<>();
    public ShareDynamicImageAdapter imageAdapter;
    public String sourceId;
    public String defaultText;
    public int lastIndex = -1;
    /**
     * -1 means no share type chosen, which keeps the publish button disabled; 1, 2 and 3 match the
     * three share-setting rows.
     */
    public int shareType = -1;
    public Dialog loadingDialog;
    public ActionSheetDialog actionSheetDialog;
    /**
     * Read by submitDynamic for photo posts; their entries are sent only when this list is
     * non-empty.
     */
    public ArrayList<String> selectedUrls = new ArrayList();
    public ArrayList<Integer> selectedIds;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_share_dynamic;
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        setTitleText(this.getString(R.string.share_mode_desc));
        setBackClickListener(new DialogClickListener(this, 6));
        // Reads a stored int with default 0. A non-zero value becomes shareType and marks the
        // matching row. A value outside 1 to 3 still sets shareType but marks no row.
        int savedType = WindowUtils.getIntPref(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, 0);
        if (savedType != 0) {
            shareType = savedType;
            switch (savedType) {
                case 1:
                    ivSelect1.setVisibility(View.VISIBLE);
                    tvShareSetting.setText(this.getString(R.string.share_setting1));
                    break;
                case 2:
                    ivSelect2.setVisibility(View.VISIBLE);
                    tvShareSetting.setText(this.getString(R.string.share_setting2));
                    break;
                case 3:
                    ivSelect3.setVisibility(View.VISIBLE);
                    tvShareSetting.setText(this.getString(R.string.share_setting3));
                    break;
            }
        }
    }

    @Override
    public final void initEvents() {
        // The three extras decide the mode. isPhotoPost defaults to false, so a missing extra
        // gives the single-item flow.
        dynamicItem = (Frequency) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        sourceId = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        isPhotoPost = getIntent().getBooleanExtra(decodeString(decodeString(decodeString(""))), false);
        this.refreshTopView();
        if (isPhotoPost) {
            // Disabled explicitly because refreshTopView has already run refreshPublishState,
            // while imagePaths was still the empty initial list.
            tbPublish.setEnabled(false);
            // Starts with a single null entry, so the grid shows only the add-photo cell and the
            // image count is zero.
            imagePaths = new ArrayList();
            imagePaths.add(null);
            imageAdapter = new ShareDynamicImageAdapter(this, this, imagePaths);
            myGridView.setAdapter(imageAdapter);
        } else {
            this.refreshPublishState();
        }
    }

    /**
     * Chooses the panel from the mode: an attached item shows its icon, formatted duration and
     * name; a photo post without an item shows the add-photo area; otherwise only the add-item row
     * is shown. It ends by recomputing the publish state, because the item may have changed.
     */
    public final void refreshTopView() {
        if (dynamicItem != null) {
            rlAddPhoto.setVisibility(View.GONE);
            rlItem.setVisibility(View.VISIBLE);
            rlAddPl.setVisibility(View.GONE);
            ivPhoto.setImageResource(CommonUtils.getResForLevel(dynamicItem.getMode()));
            tvTime.setText(CommonUtils.formatSeconds(dynamicItem.getDuration()));
            tvName.setText(dynamicItem.getName());
        } else if (isPhotoPost) {
            rlAddPhoto.setVisibility(View.VISIBLE);
            rlItem.setVisibility(View.GONE);
            rlAddPl.setVisibility(View.GONE);
            tvFxPl.setVisibility(View.GONE);
        } else {
            rlAddPhoto.setVisibility(View.GONE);
            rlItem.setVisibility(View.GONE);
            rlAddPl.setVisibility(View.VISIBLE);
        }
        this.refreshPublishState();
    }

    @Override
    public final void initViewModel() {
        etText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Counts the trimmed text, so "  hi " gives length 2. Once the text becomes blank,
            // defaultText gets a decoded value, and submitDynamic sends it instead of empty text.
            public void afterTextChanged(Editable editable) {
                if (etText.getText().toString().trim().length() > 0) {
                    tvCount.setText(etText.getText().toString().trim().length() + decodeString(decodeString(decodeString(""))));
                } else {
                    defaultText = decodeString(decodeString(decodeString("")));
                    tvCount.setText(decodeString(decodeString(decodeString(""))));
                }
                refreshPublishState();
            }
        });
    }

    /**
     * Publishing needs a share type in every mode. A photo post also needs at least one real image
     * (size above 1, because of the trailing slot) or non-empty text. An item post needs only
     * dynamicItem.
     */
    public final void refreshPublishState() {
        if (shareType == -1) {
            tbPublish.setEnabled(false);
            return;
        }
        if (isPhotoPost) {
            if (imagePaths.size() > 1 || !EditTextUtils.isEmpty(etText)) {
                tbPublish.setEnabled(true);
                // The last entry is empty while the add-photo slot is shown
                if (TextUtils.isEmpty((String) (this.imagePaths.get(this.imagePaths.size() - 1)))) {
                    // With the slot present, the count is size minus one: [a, b, null] has size 3
                    // and shows 2. With nine images there is no slot, so all 9 are counted.
                    tvFxTpCount.setText((this.imagePaths.size() - 1) + decodeString(decodeString(decodeString(""))));
                } else {
                    tvFxTpCount.setText(this.imagePaths.size() + decodeString(decodeString(decodeString(""))));
                }
            } else {
                tvFxTpCount.setText(decodeString(decodeString(decodeString(""))));
                tbPublish.setEnabled(false);
                return;
            }
        } else {
            if (dynamicItem != null) {
                tbPublish.setEnabled(true);
                return;
            }
            tbPublish.setEnabled(false);
        }
    }

    /**
     * Clears all three check marks, so that a share-setting click can then show only its own mark.
     */
    public final void hideShareSelectIcons() {
        ivSelect1.setVisibility(View.GONE);
        ivSelect2.setVisibility(View.GONE);
        ivSelect3.setVisibility(View.GONE);
    }

    /**
     * One click handler for every clickable row and the publish button, dispatched on the view id.
     */
    @OnClick({R.id.tb_publish, R.id.rl_addTp, R.id.rl_addPl, R.id.rl_shareSetting_1, R.id.rl_shareSetting_2, R.id.rl_shareSetting_3, R.id.rl_shareSetting})
    public void closeView(View view) {
        switch (view.getId()) {
            case R.id.rl_addPl:
                // The item list is requested from the server only while shareItems is empty; after
                // that the cached list opens the dialog directly. The request's response goes to
                // ShareDynamicResultCallback.
                if (shareItems != null && shareItems.size() > 0) {
                    showShareSettingDialog();
                    return;
                }

                RequestHelper.postJsonRequest(decodeString(decodeString(decodeString(""))), ApiUrls.SHARE_ITEM_LIST, true,
                        null, new ShareDynamicResultCallback(this));
                break;
            case R.id.rl_addTp:
                // Dropping the item makes refreshTopView fall through to the photo or add-item
                // panel, depending on isPhotoPost.
                dynamicItem = null;
                this.refreshTopView();
                break;
            case R.id.tb_publish:
                // Ignores a second publish click that comes within 1000 ms under the same key,
                // which prevents duplicate posts.
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }
                if (isPhotoPost) {
                    if (shareType == -1) {
                        ToastUtils.showLongToast(getString(R.string.pleaseChooseShareType));
                        return;
                    }
                    // With real images present, the files are uploaded first and the method
                    // returns. Only the progress dialog is started here, and the upload result
                    // goes to ShareDynamicUploadCallback. A text-only photo post skips the upload
                    // and falls through to submitDynamic.
                    if (imagePaths.size() > 1) {
                        showProgress(decodeString(decodeString(decodeString(""))));
                        ArrayList<File> imageFiles = new ArrayList();
                        for (int i = 0; i < this.imagePaths.size(); i++) {
                            // Skips the null add-photo slot, so only real paths become files.
                            if (!TextUtils.isEmpty((String) this.imagePaths.get(i))) {
                                imageFiles.add(new File((String) this.imagePaths.get(i)));
                            }
                        }
                        HashMap<String, String> params = new HashMap();
                        params.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                        RequestHelper.uploadFiles(imageFiles, ApiUrls.UPLOAD_FILES, params, new ShareDynamicUploadCallback(this));
                        return;
                    } else if (EditTextUtils.isEmpty(etText)) {
                        ToastUtils.showLongToast(getString(R.string.pleaseInputContent));
                        return;
                    }
                } else {
                    if (dynamicItem == null) {
                        ToastUtils.showLongToast(getString(R.string.pleaseChooseSingleLove));
                        return;
                    }
                    if (shareType == -1) {
                        ToastUtils.showLongToast(getString(R.string.pleaseChooseShareType));
                        return;
                    }
                }
                submitDynamic();
                break;
            // Toggles the three share rows and the divider together, and flips the arrow drawable
            // to match. The break inside each branch keeps this case from falling into
            // rl_shareSetting_1.
            case R.id.rl_shareSetting:
                if (rlShareSetting1.getVisibility() == View.GONE) {
                    rlShareSetting1.setVisibility(View.VISIBLE);
                    rlShareSetting2.setVisibility(View.VISIBLE);
                    rlShareSetting3.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShareSetting.setCompoundDrawables(null, null,
                            CommonUtils.getScaledDrawable(this, R.drawable.trangle_top), null);
                    break;
                } else {
                    tvShareSetting.setCompoundDrawables(null, null,
                            CommonUtils.getScaledDrawable(this, R.drawable.trangle_bottom), null);
                    rlShareSetting1.setVisibility(View.GONE);
                    rlShareSetting2.setVisibility(View.GONE);
                    rlShareSetting3.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    break;
                }
            case R.id.rl_shareSetting_1:
                hideShareSelectIcons();
                shareType = 1;
                ivSelect1.setVisibility(View.VISIBLE);
                tvShareSetting.setText(this.getString(R.string.share_setting1));
                // The choice is saved under a decoded key joined with the token before the button
                // state is rechecked.
                PrefsHelper.saveInt(shareType, decodeString(decodeString(decodeString(""))) + token);
                this.refreshPublishState();
                break;
            case R.id.rl_shareSetting_2:
                hideShareSelectIcons();
                shareType = 2;
                ivSelect2.setVisibility(View.VISIBLE);
                tvShareSetting.setText(this.getString(R.string.share_setting2));
                PrefsHelper.saveInt(shareType, decodeString(decodeString(decodeString(""))) + token);
                this.refreshPublishState();
                break;
            case R.id.rl_shareSetting_3:
                hideShareSelectIcons();
                shareType = 3;
                ivSelect3.setVisibility(View.VISIBLE);
                tvShareSetting.setText(this.getString(R.string.share_setting3));
                PrefsHelper.saveInt(shareType, decodeString(decodeString(decodeString(""))) + token);
                this.refreshPublishState();
                break;
        }
    }

    /**
     * Builds the JSON body: trimmed text (or defaultText when blank), shareType and sourceId, then
     * image URLs and ids for a photo post, or the item id otherwise. A JSONException is only
     * printed, and the request is still sent with whatever fields were added.
     */
    public final void submitDynamic() {
        JSONObject jsonObject = new JSONObject();
        try {
            String text = etText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                text = defaultText;
            }
            jsonObject.put(decodeString(decodeString(decodeString(""))), text);
            jsonObject.put(decodeString(decodeString(decodeString(""))), shareType);
            jsonObject.put(decodeString(decodeString(decodeString(""))), sourceId);
            if (isPhotoPost) {
                if (selectedUrls != null && selectedUrls.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (String str : selectedUrls) {
                        jsonArray.put(str);
                    }
                    jsonObject.put(decodeString(decodeString(decodeString(""))), jsonArray);
                    // Ids are added only together with a non-empty URL list; ids with no URLs are
                    // never sent.
                    if (selectedIds != null && selectedIds.size() > 0) {
                        JSONArray jsonArray2 = new JSONArray();
                        for (Integer integer : selectedIds) {
                            jsonArray2.put(integer);
                        }
                        jsonObject.put(decodeString(decodeString(decodeString(""))), jsonArray2);
                    }
                }
            } else {
                jsonObject.put(decodeString(decodeString(decodeString(""))), dynamicItem.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.postJsonRequest(decodeString(decodeString(decodeString(""))), ApiUrls.PUBLISH_DYNAMIC, true, jsonObject, new RequestHelper.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                // Dismissed on both outcomes, since the upload path showed a progress dialog
                // before this request.
                dismissProgress();
                ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(json, decodeString(decodeString(decodeString("")))));
                boolean isResult = header.isResult();
                String message = header.getMessage();
                ToastUtils.showLongToast(message);
                // The server message is shown either way, but the screen closes only when the
                // header reports success, so a failed post can be retried.
                if (isResult) {
                    finish();
                }
            }

            @Override
            public void onFailure(String message) {
                dismissProgress();
                ToastUtils.showLongToast(message);
            }
        });
    }

    /**
     * Base64-decodes the input, XORs every byte and builds a String with the platform default
     * charset. Call sites nest three calls, so each literal must decode to Base64 text twice
     * before the last pass yields the value.
     */
    public static String decodeString(String str) {
        byte[] base64Bytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < base64Bytes.length; i++) {
            base64Bytes[i] = (byte) (base64Bytes[i] ^ 0x6F); // 简单 XOR 解密
        }
        return new String(base64Bytes);
    }

    /**
     * Shows shareItems in a centered, full-width dialog with a vertical RecyclerView. The
     * adapter's listener gets both this activity and the adapter.
     */
    public final void showShareSettingDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.popup_search_duration);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.applyDecorPadding(window, 0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        RelativeLayout rlContainer = (RelativeLayout) DialogUtils.applyWindowAndFind(window, Gravity.CENTER, lp, dialog, R.id.ll_item);
        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemSelectAdapter adapter = new ItemSelectAdapter(this, shareItems);
        rlContainer.setOnClickListener(new DismissClickListener2(dialog, 7));
        adapter.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(this, adapter);
        mRecyclerView.setAdapter(adapter);
        dialog.show();
    }

    @Override
    public final void onStatusChanged(int type) {
        // 30 starts a camera capture handled by ImagePickCallback; 40 opens the multi-image
        // picker. Other values are ignored.
        switch (type) {
            case 30:
                ImagePicker.takePhoto(this, null, false, new ImagePickCallback(this, 3));
                break;
            case 40:
                pickImages();
                break;
        }
    }

    public final void pickImages() {
        // Collects the addedPaths entries whose marked segment still appears in a current image
        // path, so the picker reopens with those images already selected.
        final ArrayList oldIncludes = new ArrayList();
        for (int i = 0; i < this.imagePaths.size(); i++) {
            if (!TextUtils.isEmpty((String) this.imagePaths.get(i))) {
                for (int j = 0; j < this.addedPaths.size(); j++) {
                    if (((String) this.imagePaths.get(i)).contains(((String) this.addedPaths.get(j)).substring(((String) this.addedPaths.get(j)).lastIndexOf(decodeString(decodeString(decodeString("")))), ((String) this.addedPaths.get(j)).lastIndexOf(decodeString(decodeString(decodeString(""))))))) {
                        oldIncludes.add(this.addedPaths.get(j));
                        break;
                    }
                }
            }
        }
        // Allows at most nine images in three columns, leaves GIFs out and hides the camera tile.
        // The original-size option is offered but off by default. Completion goes to
        // ImagePickCompleteHandler along with oldIncludes.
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
                .setSelectMode(0)
                .setLastImageList(oldIncludes)
                .setShieldList(null)
                .pick(this, new ImagePickCompleteHandler(this, oldIncludes, 2));
    }

    /**
     * Adds only the first returned item, then rebinds the grid so that the new list and the slot
     * are displayed.
     */
    public static void onSingleImagePicked(ShareDynamicActivity activity, ArrayList<ImageItem> imageItems) {
        activity.addImage(imageItems.get(0).getImageFilterPath());
        activity.imageAdapter.setItems(activity.imagePaths);
        activity.myGridView.setAdapter(activity.imageAdapter);
    }

    public static void onImagesPicked(ShareDynamicActivity activity,
                                      ArrayList<String> previousItems,
                                      ArrayList<ImageItem> newItems) {
        // A null or empty result returns before the grid is rebound, so the view stays as it was.
        if (newItems == null || newItems.size() <= 0) {
            return;
        }
        // An item is skipped when an added path's marked segment appears in its filter path.
        // Otherwise, an item with a URI is resolved through UriUtils and skipped if it was
        // selected before. An item without a URI is used only if its filter path is non-empty and
        // not already in imagePaths.
        for (int j = 0; j < newItems.size(); j++) {
            boolean isAdded = false;
            for (String addedPath : activity.addedPaths) {
                String l = addedPath.substring(addedPath.lastIndexOf(decodeString(decodeString(decodeString("")))),
                        addedPath.lastIndexOf(decodeString(decodeString(decodeString("")))));
                if (newItems.get(j).getImageFilterPath().contains(l)) {
                    isAdded = true;
                    break;
                }
            }
            String filteredPath;
            if (!isAdded) {
                if (newItems.get(j).getUri() != null) {
                    filteredPath = UriUtils.getPath(newItems.get(j).getUri());
                    if (previousItems.contains(newItems.get(j).getImageFilterPath())) {
                        continue;
                    }
                } else if (!TextUtils.isEmpty(newItems.get(j).getImageFilterPath())
                        && !activity.imagePaths.contains(newItems.get(j).getImageFilterPath())) {
                    filteredPath = newItems.get(j).getImageFilterPath();
                } else {
                    continue;
                }
                activity.addImage(filteredPath);
                // The filter path, not the resolved path, is recorded, because that is what the
                // duplicate check and pickImages compare against.
                activity.addedPaths.add(newItems.get(j).getImageFilterPath());
            }
        }
        activity.imageAdapter.setItems(activity.imagePaths);
        activity.myGridView.setAdapter(activity.imageAdapter);
    }

    /**
     * Assumes that the last entry is the add-photo slot. Example: [null] becomes [a, null]; [a..h,
     * null] of size 9 becomes [a..i], and no slot is added back because the size is no longer
     * below 9.
     */
    public final void addImage(String path) {
        // Replace the trailing add-photo slot, then re-append it while there is room
        if (imagePaths.size() > 0) {
            imagePaths.remove(imagePaths.size() - 1);
        }
        imagePaths.add(path);
        if (imagePaths.size() < 9) {
            imagePaths.add(null);
        }
        this.refreshPublishState();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 10003 results that carry clip data. A result with just getData and
        // no clip data adds nothing here.
        if (resultCode == RESULT_OK && requestCode == 10003 && data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                Logger2.log(decodeString(decodeString(decodeString(""))) + uri);
                if (uri != null) {
                    String uriImg = UriUtils.getPath(uri);
                    // Paths that cannot be resolved are skipped, so no empty entry is added before
                    // the slot.
                    if (!TextUtils.isEmpty(uriImg)) {
                        this.addImage(uriImg);
                    }
                }
            }
            imageAdapter.setItems(imagePaths);
            myGridView.setAdapter(imageAdapter);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true), so confirmExit decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With an attached item, a confirmation dialog is built through DialogHelper, and its click
     * goes to ClickRouter; without one, the screen finishes at once.
     */
    public final void confirmExit() {
        if (dynamicItem != null) {
            loadingDialog = DialogHelper.createSimpleDialog(this, getString(R.string.lose_current_page), true,
                    new ClickRouter(this, 8));
        } else {
            finish();
        }
    }

}
