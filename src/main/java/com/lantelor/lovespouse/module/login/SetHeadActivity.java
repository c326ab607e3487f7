/*
 * The activity collects a profile picture, a nickname and a birth year, then passes them to
 * SetAnonymousActivity. initData binds the views, creates the OrderRemote presenter, reads two int
 * extras, requests details, fills a list of 100 birth years and loads a default head image chosen
 * by userType. A picture can come from the camera or the gallery (onStatusChanged 30 or 40 and the
 * static picker callbacks) or from the 10003/10004 crop path in onActivityResult; each sets
 * headFile. On submit, a chosen headFile is uploaded first; without one the next screen opens at
 * once. The submitting flag decides whether onFailure still continues to the next screen or only
 * shows a toast.
 */
package com.lantelor.lovespouse.module.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.BitmapSaver;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.T5DataHandler;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.lantelor.lovespouse.module.home.ImagePickResultHandler;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.chat.UriUtils;
import app.presenter.GuardedBeanCallbackH;
import app.presenter.OrderRemote;
import util.Logger2;
import listener.ActionSheetListener;
import contract.BaseView;
import picker.OptionPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;

public class SetHeadActivity extends BaseActivity implements BaseView {


    /**
     * Each bound field below is null until ButterKnife.bind runs in initData.
     */
    @BindView(2131296923)
    ImageView ivHead;
    @BindView(2131296656)
    EditText etNickName;
    @BindView(2131296865)
    ImageView ivClose;
    @BindView(2131296444)
    TileButton btnSubmit;
    @BindView(2131297900)
    TextView tvAge;
    @BindView(2131298058)
    TextView tvJdCount;
    @BindView(2131297546)
    RelativeLayout rlLwJd;
    @BindView(2131296881)
    ImageView ivDeleteHead;

    /**
     * Created in initData; used for the detail requests and also supplies the API service that the
     * head upload sends through.
     */
    public OrderRemote presenter;

    /**
     * -1 makes the submit handler stop with a toast. initData overwrites it with the intent extra,
     * which defaults to 0. It also picks the default image in loadHeadImage and is appended to the
     * detail request argument.
     */
    public int userType = -1;
    public int role;

    /**
     * Chosen avatar. Null means no custom picture: the default image is shown and
     * openAnonymousActivity passes a fixed value instead of a path.
     */
    public File headFile;

    /**
     * Set in initData and cleared in onDestroy, so other code can reach the live screen through
     * this static reference.
     */
    public static SetHeadActivity instance = null;

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            // XOR with the same constant is its own inverse, so applying it again to the result
            // restores the original byte.
            bs[i] ^= 0x6f;
        }
        // new String uses the platform default charset; byte sequences that are invalid in it
        // become replacement characters.
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131492966;
    }

    @Override
    public final void initData() {
        instance = this;
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        if (titleText != null) titleText.setTypeface(null, Typeface.BOLD);
        presenter = new OrderRemote(this);
        // Both extras default to 0 when absent.
        userType = getIntent().getIntExtra(decode(decode(decode(""))), 0);
        role = getIntent().getIntExtra(decode(decode(decode(""))), 0);
        // The detail argument is a fixed prefix followed by the decimal userType; for example,
        // userType 2 appends "2".
        presenter.fetchDetail(decode(decode(decode(""))) + userType);

        // Role 1 shows the rlLwJd layout and hides the count text; any other role does the
        // opposite.
        if (role == 1) {
            rlLwJd.setVisibility(View.VISIBLE);
            tvJdCount.setVisibility(View.GONE);
        } else {
            rlLwJd.setVisibility(View.GONE);
            tvJdCount.setVisibility(View.VISIBLE);
        }
        SpannableString ss = new SpannableString(tvJdCount.getText().toString());
        // Colours only the first character. An empty text would make the 0..1 span throw
        // IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(getColor(2131100197)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvJdCount.setText(ss);

        // Formats the current time, splits it and keeps the first piece as the year. parseInt on
        // the next line throws NumberFormatException if that piece is not digits.
        String year = CommonUtils.formatDate(new Date().getTime(), decode(decode(decode("")))).split(decode(decode(decode(""))))[0];
        final int latestYear = Integer.parseInt(year) - 18;
        // If the year piece is Y, the list runs from Y-18 down to Y-117, which is 100 entries,
        // newest first.
        for (int i = 0; i < 100; i++) {
            ageOptions.add(String.valueOf(latestYear - i));
        }
        // 设置默认选中项
        tvAge.setText(String.valueOf(1998));

        // Trimmed length decides the state, so a nickname of only spaces hides the clear icon and
        // disables submit.
        etNickName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (etNickName.getText().toString().trim().length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                    btnSubmit.setEnabled(true);
                } else {
                    ivClose.setVisibility(View.GONE);
                    btnSubmit.setEnabled(false);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        // Shows the default image for the current userType until a picture is chosen.
        loadHeadImage();
    }

    @Override
    public final void initEvents() {

    }

    /**
     * Packs userType, role, the head path or a fixed value, the given url, the trimmed nickname
     * and the displayed age into a bundle, then starts SetAnonymousActivity. It is reached from
     * submit without a picture, from onFailure during an upload, and from onResult when the tag
     * matches.
     */
    public final void openAnonymousActivity(String url) {
        Bundle f = new Bundle();
        f.putInt(decode(decode(decode(""))), userType);
        f.putInt(decode(decode(decode(""))), role);
        if (headFile != null) {
            f.putString(decode(decode(decode(""))), headFile.getPath());
        } else {
            f.putString(decode(decode(decode(""))), decode(decode(decode(""))));
        }
        f.putString(decode(decode(decode(""))), url);
        f.putString(decode(decode(decode(""))), etNickName.getText().toString().trim());
        f.putString(decode(decode(decode(""))), tvAge.getText().toString().trim());
        Logger2.startActivity(this, SetAnonymousActivity.class, f);
        overridePendingTransition(2130771980, 2130771981);
    }

    //头像
    public ActionSheetDialog sheetDialog;

    /**
     * One handler for six views, dispatched by view ID.
     */
    @OnClick({2131296444, 2131296898, 2131297012, 2131296865, 2131297467, 2131296881})
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131296865:
                // Setting the text also fires the watcher, which applies the same hidden and
                // disabled state.
                etNickName.setText(decode(decode(decode(""))));
                ivClose.setVisibility(View.GONE);
                btnSubmit.setEnabled(false);
                break;
            case 2131296898:
                // Offers two choices in an action sheet whose listener is given this activity.
                sheetDialog = DialogHelper.showActionSheet(this, new String[]{getString(2131821581), getString(2131821190)},
                        new ActionSheetListener(this));
                break;
            case 2131296881:
                // Dropping headFile and reloading restores the default image for userType.
                headFile = null;
                ivDeleteHead.setVisibility(View.GONE);
                loadHeadImage();
                break;
            case 2131296444:
                // Returns early when CommonUtils reports a repeated call for this key within the
                // 1000 interval.
                if (CommonUtils.isDuplicateCall(1000, decode(decode(decode(""))))) {
                    return;
                }
                if (userType == -1) {
                    ToastUtils.showLongToast(getString(2131822110));
                    return;
                }
                if (headFile != null) {
                    showProgress(decode(decode(decode(""))));
                    // Set before the upload starts, so a failed upload still moves on to the next
                    // screen instead of only showing a toast.
                    submitting = true;
                    // The upload sends a single-element list holding just the chosen file.
                    final ArrayList<File> list = new ArrayList<>();
                    list.add(headFile);
                    OrderRemote remote = presenter;
                    GuardedBeanCallbackH callback = new GuardedBeanCallbackH(remote);
                    ExtendedResponseParser service = remote.api;
                    RequestHelper.uploadFiles(list, ApiUrls.UPLOAD_FILES, null, new T5DataHandler(service, callback));
                } else {
                    openAnonymousActivity(decode(decode(decode(""))));
                }
                break;
            case 2131297012:
                if (CommonUtils.isDuplicateCall(1000, decode(decode(decode(""))))) {
                    return;
                }
                // Cleared so that a failure of this detail fetch shows the message as a toast.
                submitting = false;
                presenter.fetchDetail(decode(decode(decode(""))) + userType);
                break;
            case 2131297467:
                String strPickerTitle = getString(2131821198);
                // Builds the age picker over ageOptions. The CallbackDispatcher receives this
                // activity and 27.
                OptionPickerDialog.OptionPickerBuilder builder = new OptionPickerDialog.OptionPickerBuilder(this, new CallbackDispatcher(this, 27));
                builder.title = strPickerTitle;
                builder.textSize = 23;
                builder.offsetX = 0;
                builder.offsetY = 0;
                builder.backgroundColor = getResources().getColor(R.color.white);
                builder.confirmColor = getColor(2131099700);
                builder.cancelColor = getColor(2131099700);
                builder.titleBarColor = getColor(R.color.white);
                builder.titleColor = getColor(2131100484);
                getString(2131821503);
                builder.dividerColor = getColor(R.color.white);
                builder.confirmText = getString(2131821501);

                builder.cyclic = false;

                String strPickerMsgA = decode(decode(decode("")));

                String strPickerMsgB = decode(decode(decode("")));

                String strPickerMsgC = decode(decode(decode("")));


                builder.label1 = strPickerMsgA;
                builder.label2 = strPickerMsgB;
                builder.label3 = strPickerMsgC;

                popup = new OptionPickerDialog<String>(builder);
                popup.setPicker(ageOptions);
                // Preselects ageIndex, which starts at 2 and is updated by selectAge.
                popup.selectedOption = ageIndex;
                popup.applySelection();
                popup.show();
                break;
            default:
                break;
        }
    }

    //选择年龄
    public final ArrayList<String> ageOptions = new ArrayList<>();
    /**
     * Index into ageOptions. The default 2 selects the third entry, Y-20.
     */
    public int ageIndex = 2;
    public OptionPickerDialog popup;

    /**
     * Stores the chosen index and shows that year. The index must be in 0..99, or get throws
     * IndexOutOfBoundsException.
     */
    public static void selectAge(SetHeadActivity activity, int index) {
        activity.ageIndex = index;
        String strAge = activity.ageOptions.get(index);
        activity.tvAge.setText(strAge);
    }

    /**
     * Picks one fixed image source for userType 1, one for 2 and one for any other value, then
     * loads it into ivHead.
     */
    public final void loadHeadImage() {
        String lowerCase;
        if (userType == 1) {
            lowerCase = "";
        } else if (userType == 2) {
            lowerCase = "";
        } else {
            lowerCase = "";
        }
        ImageLoader.getInstance().loadImage(this, ivHead, decode(decode(decode(lowerCase))));
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10003) {
            if (data == null) {
                return;
            }
            final Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // Creates the file that receives the crop output. If it cannot be created, no crop is
            // started.
            tempFile = UriUtils.createImageFile(this);
            if (tempFile == null) {
                return;
            }
            Intent inten = new Intent(decode(decode(decode(""))));
            // Lets the receiving crop activity read the picked uri.
            inten.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            inten.putExtra(decode(decode(decode(""))), decode(decode(decode(""))));
            inten.putExtra(decode(decode(decode(""))), 1);
            inten.putExtra(decode(decode(decode(""))), 1);
            inten.putExtra(decode(decode(decode(""))), 400);
            inten.putExtra(decode(decode(decode(""))), 400);
            inten.putExtra(decode(decode(decode(""))), true);
            inten.putExtra(decode(decode(decode(""))), false);
            inten.putExtra(decode(decode(decode(""))), Bitmap.CompressFormat.JPEG.toString());
            inten.setDataAndType(uri, decode(decode(decode(""))));
            // API 30 and above write to UriUtils.contentUri; older versions write to the temp
            // file's file uri. The field is stored so the 10004 branch reads from the same place.
            photoUri = Build.VERSION.SDK_INT >= 30 ? UriUtils.contentUri : Uri.fromFile(tempFile);
            inten.putExtra(decode(decode(decode(""))), photoUri);
            startActivityForResult(inten, 10004);
        } else if (requestCode == 10004) {
            Bitmap bitmap;
            if (data != null) {
                try {
                    if (photoUri != null) {
                        // decodeStream returns null for undecodable data, in which case nothing is
                        // saved. If the uri cannot be opened, the catch falls back to the bitmap
                        // carried in the result extras.
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(photoUri));
                    } else {
                        bitmap = (Bitmap) data.getParcelableExtra(decode(decode(decode(""))));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    bitmap = data.getParcelableExtra(decode(decode(decode(""))));
                }
                if (bitmap != null) {
                    try {
                        // If saving throws, headFile keeps its previous value and the preview is
                        // not changed.
                        headFile = BitmapSaver.saveBitmap(this, bitmap);
                        final File file=headFile;
                        ImageLoader.getInstance().loadFile(this, file, ivHead);
                        ivDeleteHead.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs even when data is null. If tempFile is null, for example because the 10003
            // branch never ran in this instance, the NullPointerException is caught here.
            try {
                tempFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String url) {
        if (submitting) {
            dismissProgress();
            openAnonymousActivity(decode(decode(decode(""))));
        } else {
            ToastUtils.showLongToast(url);
        }
    }

    @Override
    public final void onResult(Object url) {
        if (null != url && url instanceof UserResponse) {
            dismissProgress();
            UserResponse servicetime = (UserResponse) url;
            boolean tagu = false;
            boolean nicknameu = false;
            if (!TextUtils.isEmpty(servicetime.getTag()) && servicetime.getTag().equals(decode(decode(decode(""))))) {
                tagu = true;
            }
            if (!TextUtils.isEmpty(servicetime.getNickname())) {
                nicknameu = true;
            }
            if (tagu) {
                openAnonymousActivity(((UserResponse) url).getAvatar());
                return;
            }
            if (nicknameu) {
                etNickName.setText(servicetime.getNickname());
            }
        }
    }

    /**
     * Takes a photo and crops it to a square with no margin, using crop style 1. The result goes
     * to a handler created with this activity and 1.
     */
    public final void openCamera() {
        CropConfig cropConfig = new CropConfig();
        cropConfig.setCropRatio(1, 1);
        cropConfig.setCropRectMargin(0);
        cropConfig.setCircle(false);
        cropConfig.setCropStyle(1);
        ImagePicker.takePhotoAndCrop(this, new ImagePickerPresenter(), cropConfig, new ImagePickResultHandler(this, 1));
    }

    /**
     * Lets the user pick JPEG, PNG and MPEG types from a four-column grid with the camera tile
     * hidden. The chosen item is cropped 1:1, and the result goes to a listener created with this
     * activity and 2.
     */
    public final void openGallery() {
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
                .crop(this, new ImagePickListener(this, 2));
    }


    // Shows the first cropped image as the new head
    public static void loadCroppedHead(SetHeadActivity activity, ArrayList<ImageItem> items) {
        // Expects at least one item and uses only the first one's crop path.
        activity.headFile = new File(items.get(0).getCropUrl());
        ImageLoader.getInstance().loadFile(activity, activity.headFile, activity.ivHead);
        activity.ivDeleteHead.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same as loadCroppedHead: it takes the first item's crop path as headFile and shows
     * the delete icon.
     */
    public static void loadSelectedHead(SetHeadActivity activity, ArrayList<ImageItem> items) {
        activity.headFile = new File(items.get(0).getCropUrl());
        ImageLoader.getInstance().loadFile(activity, activity.headFile, activity.ivHead);
        activity.ivDeleteHead.setVisibility(View.VISIBLE);
    }

    /**
     * True only between starting a head upload and the next details refresh.
     */
    public boolean submitting = false;

    @Override
    public final void onStatusChanged(int index) {
        if (index == 30 ||
                index == 40) {
            if (index == 30) {
                openCamera();
            } else {
                openGallery();
            }
        }
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it from pointing at a destroyed activity.
        instance = null;
        overridePendingTransition(2130771980, 2130771981);
    }

    /**
     * Set in the 10003 branch and deleted after the 10004 result.
     */
    public File tempFile;
    /**
     * Crop output location, read back by the 10004 branch.
     */
    public Uri photoUri;
}
