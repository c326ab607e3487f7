/*
 * Collects a name and one photo for a companion, uploads the photo and moves on to the next
 * creation screen. The photo arrives through onImagesPicked or onActivityResult; both store
 * photoPath, show the image and the clear icon, and update whether submit is enabled. Submit
 * checks the name, then the photo, and uploads one file through UploadPresenter. onSuccess3 then
 * passes the first returned URL, the trimmed name and any incoming companion to
 * AiCreateSysVoiceActivity. The title and the forwarded companion both depend on the companion
 * extra read in initEvents.
 */
package com.lantelor.lovespouse.module.companion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import text.EditTextUtils;
import util.Logger2;
import app.base2.BaseActivity;
import app.companion.ui.AiCreatePhotoTextWatcher;
import app.presenter.SpouseRepository;
import app.presenter.UploadPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import contract.BaseView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.bean.VoiceRecord;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;

import storage.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class AiCreatePhotoActivity extends BaseActivity implements BaseView {

    /**
     * Static reference to the most recent instance of this screen, set in initData.
     */
    public static AiCreatePhotoActivity instance;
    @BindView(R.id.ivPhoto)
    RadiusImageView ivPhoto;
    @BindView(R.id.etAiName)
    EditText etAiName;
    @BindView(R.id.ivClearPhoto)
    ImageView ivClearPhoto;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;

    /**
     * Local path of the chosen photo; when it is empty, submit stays disabled and the submit check
     * shows a toast.
     */
    public String photoPath;
    public ActionSheetDialog actionSheet;
    public UploadPresenter uploader;
    /**
     * Read from the launching Intent; when present it changes the title and is forwarded to the
     * next screen.
     */
    public VoiceRecord companion;

    // 选图结果：取第一张裁剪后的图片
    public static void onImagesPicked(AiCreatePhotoActivity activity, ArrayList list) {
        // The list must hold at least one item; only the first crop URL is used and any later
        // items are ignored.
        activity.photoPath = ((ImageItem) list.get(0)).getCropUrl();
        activity.updateSubmitEnabled();
        ImageLoader.getInstance().load(activity, activity.ivPhoto, activity.photoPath);
        activity.ivClearPhoto.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initData() {
        instance = this;
        // Binding must run before initEvents, which attaches a watcher to etAiName.
        ButterKnife.bind(this);
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        reportStatus(2);
        backIcon.setImageResource(R.drawable.c_icon_back);

        // The presenter gets this activity as its BaseView; onSuccess3 and onFailure below close
        // the progress dialog that submit opens.
        uploader = new UploadPresenter(this);
        new SpouseRepository(this);
    }

    @Override
    public final void initEvents() {
        // Stays null when the extra is absent, which picks the first title in initOthers and
        // leaves the companion out of the next screen's bundle.
        companion = (VoiceRecord) getIntent().getSerializableExtra(DEC(DEC(DEC(""))));
        etAiName.addTextChangedListener(new AiCreatePhotoTextWatcher(this));
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 10003 with RESULT_OK is handled, and a result without ClipData is
            // ignored.
            if (requestCode == 10003) {
                if (data != null && data.getClipData() != null) {
                    // Every item that resolves to a non-empty path overwrites photoPath, so the
                    // last one wins; with three such items the third is kept.
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        Logger2.logInfo(DEC(DEC(DEC("")))+ uri);
                        if (uri != null) {
                            String imagePath = FileUtils.getPath(this, uri);
                            if (!TextUtils.isEmpty(imagePath)) {
                                photoPath = imagePath;
                                updateSubmitEnabled();
                                ImageLoader.getInstance().load(this, ivPhoto, photoPath);
                                ivClearPhoto.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }


    @OnClick({R.id.ivPhoto, R.id.ivClearPhoto, R.id.btnSubmit})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivPhoto:
                // Two options are offered, picking a local photo or cancel, and the
                // CallbackDispatcher built with this activity and 9 handles the choice.
                actionSheet = DialogHelper.showActionSheet(this, new String[]{getString(R.string.fx_select_photo_local), getString(R.string.common_cancel)}, new CallbackDispatcher(this, 9));
                break;
            case R.id.ivClearPhoto:
                // Clearing undoes what a pick does: the path is replaced, submit is re-evaluated,
                // the gray placeholder returns and the clear icon is hidden.
                photoPath = DEC(DEC(DEC("")));
                updateSubmitEnabled();
                ivPhoto.setImageResource(R.drawable.c_rect_bg_gray_line);
                ivClearPhoto.setVisibility(View.GONE);
                break;
            case R.id.btnSubmit:
                // The name is checked before the photo, so when both are missing only the name
                // toast appears.
                if (EditTextUtils.isEmptyText(etAiName)) {
                    ToastUtils.showShortToast(getString(R.string.fx_name_tips));
                } else if (TextUtils.isEmpty(photoPath)) {
                    ToastUtils.showShortToast(getString(R.string.feedback_img_tips));
                } else {
                    // The upload always carries exactly one file, the selected photo.
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(photoPath));
                    showProgress(DEC(DEC(DEC(""))));
                    uploader.uploadFiles(files);
                }
                break;
        }
    }

    @Override
    public final void initOthers() {
        // Uses the companion read in initEvents; without one, the first title is chosen.
        setTitleText(companion == null ? getString(R.string.fx_sr_tips) : getString(R.string.fx_zsr_tips));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aty_ai_create_photo;
    }

    public final void updateSubmitEnabled() {
        // Submit is enabled only when there is both a name and a photo path. The click handler
        // repeats these checks with toasts.
        boolean enabled = !EditTextUtils.isEmptyText(etAiName) && !TextUtils.isEmpty(photoPath);
        btnSubmit.setEnabled(enabled);
    }

    @Override
    public final void onSuccess3(Object object) {
        dismissProgress();
        // Without any URL in the response the progress closes and the screen stays as it is.
        if (object != null && object instanceof ImageListResponse) {
            ImageListResponse response = (ImageListResponse) object;
            if (response.getUrls() != null && response.getUrls().size() > 0) {
                Bundle bundle = new Bundle();
                // Only the first URL is passed on, which matches the single file that was
                // uploaded.
                bundle.putString(DEC(DEC(DEC(""))), response.getUrls().get(0));
                bundle.putString(DEC(DEC(DEC(""))), etAiName.getText().toString().trim());
                // 将companion对象传递给下一个Activity
                if (companion != null) {
                    bundle.putSerializable(DEC(DEC(DEC(""))), companion);
                }
                // Opens the next screen through Logger2 with this bundle; this activity is not
                // finished here.
                Logger2.logOpenActivity(this, AiCreateSysVoiceActivity.class, bundle);
            }
        }
    }

    @Override
    public final void onFailure(String msg) {
        dismissProgress();
        // The message is shown as received, and the form keeps its contents for another try.
        ToastUtils.showShortToast(msg);
    }

    /**
     * Base64-decodes enc, XORs each byte with 0x6F and builds a String with the default charset.
     * Nested calls apply this again to the inner result.
     */
    public static String DEC(String enc) {
        byte[] b = java.util.Base64.getDecoder().decode(enc);
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            r[i] = (byte) (b[i] ^ 0x6F);
        }
        return new String(r);
    }
}
