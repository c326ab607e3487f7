/*
 * Runs a form screen that collects a nickname, a signature, a birthday, a height, a weight, a
 * cropped head image, one photo, two videos with length limits, a grid of up to eight images and
 * an agreement checkbox. It also loads existing details, which can fill a device list. On commit,
 * onClickView checks every input and then starts a chain of uploads through uploader. The two
 * videos go first, then the head image, then the photo, and then the grid images one at a time.
 * onResult and uploadPending move that chain forward with pickStep and uploadIndex and store each
 * returned URL. After the last grid image, submitProfile posts all the fields and URLs as one JSON
 * body. pickSource records which slot a picker result fills, so it must be set before the pick
 * dialog opens.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import java.util.List;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.BitmapSaver;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.HorizontalListView;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.ApplyResponseHandler;
import com.lantelor.lovespouse.http.model.DetailResponseHandler;
import com.ypx.imagepicker.bean.ImageItem;

import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.ClickDispatcher;
import app.base2.DialogClickListener;
import base.Keys;
import app.bridge.PickerCallback;
import app.mine.callbacks.DrRzAdapter;
import util.Logger2;
import app.image.BitmapDecoder;
import app.image.CompressHelper;
import app.ui.ClickHandler;
import app.ui.ClickHandler2;
import contract.BaseView;
import picker.OptionPickerDialog;
import presenter.ApplySubmitCallback;
import app.presenter.ItemInfoResultListener;
import app.presenter.OrderRemote;
import app.presenter.UploadPresenter;
import app.chat.UriUtils;
import text.EditTextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrRzActivity extends BaseActivity implements BaseView {

    public static final int DEFAULT_MODE = 0;
    /**
     * Adapter over gridImagePaths, created in initData. onActivityResult gives it the list again
     * after grid images are added so that the grid redraws.
     */
    public HolderAdapter photoAdapter;
    /**
     * Slot that the next picker result fills: 0 head, 1 photo, 2 grid images, 3 first video, 4
     * second video. onActivityResult, onHeadPicked and the dialog built by showPickSourceDialog
     * all read it.
     */
    public int pickSource;
    public String headImagePath;//头像文件路径
    /**
     * On API 30 and above this is UriUtils.contentUri; below that it is a file Uri of
     * tempCameraFile. The crop result is read back from it.
     */
    public Uri cameraUri;//裁剪输出的图片URI
    /**
     * Created for each head pick in onActivityResult before the crop starts. It is deleted when
     * the crop result arrives.
     */
    public File tempCameraFile;
    //裁剪后保存的头像文件
    public File croppedHeadFile;
    /**
     * Local image paths for the grid, with a trailing null that renders as the add tile. It starts
     * as [null]. When the list is [null] or holds only one empty entry, commit treats it as having
     * no images.
     */
    public ArrayList gridImagePaths = new ArrayList();
    /**
     * Shared by the detail request in initData and the submit request in submitProfile; each wraps
     * it in its own callback.
     */
    public OrderRemote presenter;
    /**
     * uploadFiles is used for the videos and uploadFilesWithParams for images. Both answer through
     * onResult with an ImageListResponse whose tag tells the two kinds apart.
     */
    public UploadPresenter uploader;
    public Dialog pickerDialog;
    /**
     * onResult reads this value to choose which URL field a returned URL fills and which upload
     * follows.
     */
    public int pickStep; //上传步骤：1个人才艺视频，2放松视频，3头像，4写真，5靓照
    /**
     * Collects the URLs returned for grid images during step 5. uploadPending replaces it with an
     * empty list when uploadIndex is 0.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Position in gridImagePaths of the next grid entry to examine in step 5. It is reset to 0
     * when the photo upload finishes.
     */
    public int uploadIndex = 0;

    @Override
    public final int getLayoutId() {
        return 2131492924;
    }

    //头像
    @BindView(2131296923)
    ImageView ivHead;
    //写真
    @BindView(2131296973)
    RadiusImageView ivPhoto;
    //视频
    @BindView(2131298030)
    TextView tvGrVideo;
    @BindView(2131297994)
    TextView tvFmVideo;
    @BindView(2131296918)
    RadiusImageView ivGrVideo;
    @BindView(2131296904)
    RadiusImageView ivFmVideo;
    //昵称、签名
    @BindView(2131296656)
    EditText etNickName;
    @BindView(2131296660)
    EditText etSign;
    //身高，体重
    @BindView(2131298044)
    TextView tvHeight;
    @BindView(2131298268)
    TextView tvWeight;
    //靓照
    @BindView(2131297401)
    MyGridView myGridView;
    //删除图标
    @BindView(2131296883)
    ImageView ivDeletePhoto;
    @BindView(2131296880)
    ImageView ivDeleteGrVideo;
    @BindView(2131296879)
    ImageView ivDeleteFmVideo;
    //我的设备
    @BindView(2131298101)
    TextView tvMyDevice;
    @BindView(2131296595)
    HorizontalListView deviceListView;
    //出生日期
    @BindView(2131297917)
    TextView tvBirthday;
    /**
     * Its text holds a clickable agreement span set in initData. Commit is refused while it is
     * unchecked.
     */
    @BindView(2131296615)
    CheckBox drCheckBox;
    /**
     * Initial selected indexes for the pickers, not measurements. Height index 20 in a list
     * starting at 120 opens on 140, and weight index 10 in a list starting at 35 opens on 45.
     */
    public int defaultHeight = 20;
    public int defaultWeight = 10;
    /**
     * Local paths are what the user picked; the matching URL fields are filled by uploads. A
     * delete button clears both, and commit skips any upload whose URL is already set.
     */
    public String photoPath;
    public String headUrl;
    public String photoUrl;
    public String grVideoUrl;
    public String fmVideoUrl;
    public String grVideoPath;
    public String fmVideoPath;
    public OptionPickerDialog optionsPicker;
    /**
     * Filled from getProductImgs of a matching UserResponse and shown through a DrRzAdapter.
     */
    public ArrayList deviceList = new ArrayList();
    public final ArrayList extraList = new ArrayList();

    // Base64 解码后逐字节异或 0x6f
    public static String decode(String s) {
        // The basic java.util.Base64 decoder throws IllegalArgumentException on characters outside
        // the Base64 alphabet, so every argument must be valid Base64.
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        // The bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    /**
     * Picker callback for the head image. It acts only while pickSource is 0. It clears
     * croppedHeadFile so that uploadPending falls back to this crop URL, then shows the image. The
     * list must not be empty, because get(0) throws on an empty list.
     */
    public static void onHeadPicked(DrRzActivity activity, ArrayList list) {
        if (activity.pickSource == 0) {
            activity.croppedHeadFile = null;
            activity.headImagePath = ((ImageItem) list.get(0)).getCropUrl();
            ImageLoader.getInstance().loadAvatar(activity, activity.ivHead, activity.headImagePath);
        }
    }

    @Override
    public final void initEvents() {
        etNickName.clearFocus();
        etSign.clearFocus();
    }

    /**
     * The dialog receives the current pickSource, so callers set that field first, as every branch
     * of onClickView does.
     */
    public final void showPickSourceDialog() {
        pickerDialog = DialogHelper.showTileDialog(DrRzActivity.this, pickSource, new ClickHandler(DrRzActivity.this, 27), new ClickHandler2(DrRzActivity.this, 26));
    }

    @Override
    public final void initData() {
        // Binding must come first, because every @BindView field is null until this call and the
        // rest of this method uses them.
        ButterKnife.bind(this);
        setTitleText(getString(2131820848));
        // Nickname input goes through the custom filter and is capped at 15 characters.
        etNickName.setFilters(new InputFilter[]{new CommonUtils.TextInputFilter(),new InputFilter.LengthFilter(15)});
        reportStatus(2);
        presenter = new OrderRemote(this);
        uploader = new UploadPresenter(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // The grid starts with a single null placeholder, so the first cell shows the add tile.
        gridImagePaths = new ArrayList();
        gridImagePaths.add(null);
        photoAdapter = new PhotoGridAdapter(this, gridImagePaths, 2131493171) {
            @Override
            public final void bindView(ViewHolder holder, int position, Object obj) {
                RadiusImageView photo = (RadiusImageView) holder.getView(2131297649);
                ImageView ivDel = (ImageView) holder.getView(2131296584);
                String s = (String) gridImagePaths.get(position);
                if (s != null && TextUtils.isEmpty(s) == false) {
                    if (s.startsWith(DrRzActivity.decode(DrRzActivity.decode(DrRzActivity.decode(""))))) {
                        ImageLoader.getInstance().loadThumb(DrRzActivity.this, photo, s);
                    } else {
                        ImageLoader.getInstance().loadImage(DrRzActivity.this, photo, s);
                    }
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setOnClickListener(new DialogClickListener(position, 19, this));
                } else {
                    ivDel.setVisibility(View.GONE);
                    photo.setImageResource(2131623939);
                    photo.setOnClickListener(new ClickDispatcher(this, 23));
                }
            }
        };
        myGridView.setAdapter(photoAdapter);
        JSONObject jsonObject = new JSONObject();
        try {
            // token must be a numeric string, because Integer.parseInt throws
            // NumberFormatException otherwise and only JSONException is caught here.
            jsonObject.put(decode(decode(decode(""))), Integer.parseInt(token));
            OrderRemote remote = presenter;
            ItemInfoResultListener loadCallback = new ItemInfoResultListener(remote);
            ExtendedResponseParser apiClient = remote.api;
            // The detail response is routed through DetailResponseHandler to a listener built on
            // presenter.
            RequestHelper.postJson(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))), ApiUrls.DETAIL_URL, true, jsonObject,
                    new DetailResponseHandler(loadCallback));
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so it ends the activity instead of being shown
            // to the user.
            throw new RuntimeException(e);
        }
        tvGrVideo.setText(getString(2131820823)+decode(decode(decode(""))));
        tvFmVideo.setText(getString(2131820820)+decode(decode(decode(""))));
        String rzXy = getString(2131820846);
        String clauseText = String.format(getString(2131820849), rzXy);
        SpannableString spannableString = new SpannableString(clauseText);
        // The span covers the last rzXy.length() characters of the formatted text. It lines up
        // with the inserted agreement name only when the format string places that name at the
        // very end. For example, a 10-character clause ending in a 4-character name gives a span
        // from index 6 to 10.
        spannableString.setSpan(new AgreementSpan(), clauseText.length() - rzXy.length(), clauseText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        drCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        drCheckBox.setText(spannableString);
    }


    /** The photo grid of the page; its delete and add buttons reach the page through owner. */
    public abstract class PhotoGridAdapter extends HolderAdapter {
        public final DrRzActivity owner = DrRzActivity.this;

        public PhotoGridAdapter(Context context, List items, int layoutId) {
            super(context, items, layoutId);
        }
    }

    /**
     * Clickable part of the agreement text. A tap opens InstructionsActivity with two string
     * extras.
     */
    public final class AgreementSpan extends ClickableSpan {
        @Override
        public final void onClick(View widget) {
            // Taps that come within 1000 ms of a previous call under the same key are ignored.
            if (CommonUtils.isDuplicateCall(1000, DrRzActivity.decode(DrRzActivity.decode(DrRzActivity.decode(""))))) {
                return;
            }
            Bundle bundle = new Bundle();
            String titleKey = DrRzActivity.decode(DrRzActivity.decode(DrRzActivity.decode("")));
            String keyValue = Keys.value;
            // The first extra ends with a resource string, a key string and a fresh random numeric
            // code. It begins with one of two strings, chosen by a stored boolean preference that
            // defaults to false.
            String suffix = MyApplication.appContext.getString(2131820844) + Keys.decode(Keys.decode(Keys.decode("")))
                    + CommonUtils.randomNumericCode();
            bundle.putString(titleKey,
                    (PrefsHelper.getBoolean(Keys.decode(Keys.decode(Keys.decode(""))), false) == true ? MyApplication.appContext.getString(2131820588) : MyApplication.appContext.getString(2131820587)) + suffix);
            bundle.putString(DrRzActivity.decode(DrRzActivity.decode(DrRzActivity.decode(""))), DrRzActivity.this.getString(2131820846));
            Logger2.openPage(DrRzActivity.this, InstructionsActivity.class, bundle);
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // 字体颜色
            ds.setColor(DrRzActivity.this.getResources().getColor(2131099686));
        }
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initOthers() {
    }

    @OnClick({2131297983, 2131296923, 2131296973, 2131296883, 2131296918, 2131296880,
            2131296904, 2131296879, 2131296444, 2131298268, 2131298044, 2131297917})
    public void onClickView(View view) {
        if (CommonUtils.isDuplicateCall(1000,
                decode(decode(decode("")))))
            return;
        int id = view.getId();
        // The second id is handled exactly like the head image.
        if (id == R.id.iv_head||id==2131297983) {
            pickSource = 0;
            showPickSourceDialog();
        } else if (id == R.id.iv_photo) {
            pickSource = 1;
            showPickSourceDialog();
        } else if (id == R.id.tv_weight) {
            ArrayList<String> liLb = new ArrayList<>();
            // Weight choices run from 35 to 150, which is 116 entries, each with the same suffix.
            // The picker is opened with type 2.
            for (int n = 35; n < 151; n++) {
                liLb.add(new StringBuilder().append(n).append(decode(decode(decode(""))))
                        .toString());
            }
            String topTitle = getString(2131821630);
            initMyPicker(topTitle, defaultWeight, liLb, tvWeight, 2);
        }  else if (id == R.id.tv_height) {
            ArrayList<String> liLb = new ArrayList<>();
            // Height choices run from 120 to 220, which is 101 entries. The picker is opened with
            // type 1.
            for (int n = 120; n < 221; n++) {
                liLb.add(new StringBuilder().append(n).append(decode(decode(decode(""))))
                        .toString());
            }
            String topTitle = getString(2131821370);
            initMyPicker(topTitle, defaultHeight, liLb, tvHeight, 1);
        } else if (id == R.id.iv_delete_photo) {
            // Clearing both the path and the URL makes commit demand a new photo and upload it
            // again.
            photoUrl = decode(decode(decode("")));
            photoPath = decode(decode(decode("")));
            ivPhoto.setImageResource(2131623939);
            ivDeletePhoto.setVisibility(View.GONE);
        } else if (id == R.id.iv_gr_video) {
            pickSource = 3;
            showPickSourceDialog();
        } else if (id == R.id.iv_delete_gr_video) {
            grVideoPath = decode(decode(decode("")));
            grVideoUrl = decode(decode(decode("")));
            ivGrVideo.setImageResource(2131623939);
            ivDeleteGrVideo.setVisibility(View.GONE);
        } else if (id == R.id.iv_fm_video) {
            pickSource = 4;
            showPickSourceDialog();
        } else if (id == R.id.iv_delete_fm_video) {
            fmVideoPath = decode(decode(decode("")));
            fmVideoUrl = decode(decode(decode("")));
            ivFmVideo.setImageResource(2131623939);
            ivDeleteFmVideo.setVisibility(View.GONE);
        } else if (id == R.id.tv_birthday) {
            // Calendar months are zero-based, and DatePickerDialog takes the same zero-based
            // month, so mMonth is passed unchanged.
            Calendar ca = Calendar.getInstance();
            int mYear = ca.get(Calendar.YEAR);
            int mMonth = ca.get(Calendar.MONTH);
            int mDay = ca.get(Calendar.DAY_OF_MONTH);
            // In year Y the picker opens on Y−20. It allows dates from Y−80 up to Y−18 on today's
            // month and day.
            DatePickerDialog builder = new DatePickerDialog(this, new BirthdayDateSetListener(this), mYear - 20, mMonth, mDay);
            Calendar minDate = Calendar.getInstance();
            minDate.set(mYear - 80, mMonth, mDay);
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(mYear - 18, mMonth, mDay);
            builder.getDatePicker().setMinDate(minDate.getTimeInMillis());
            builder.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            builder.show();
        } else if (id == R.id.btn_commit) {
            // Checks run in a fixed order. The first failure shows its toast and stops the commit,
            // so only one problem is reported at a time.
            if (EditTextUtils.isEmpty(etNickName)){
                ToastUtils.showLongToast(getString(2131820839));
                return;
            }
            if (TextUtils.isEmpty(tvBirthday.getText().toString())){
                ToastUtils.showLongToast(getString(2131821493));
                return;
            }
            if (TextUtils.isEmpty(tvHeight.getText().toString())){
                ToastUtils.showLongToast(getString(2131821543));
                return;
            }
            if (TextUtils.isEmpty(tvWeight.getText().toString())){
                ToastUtils.showLongToast(getString(2131821545));
                return;
            }
            if (EditTextUtils.isEmpty(etSign)){
                ToastUtils.showLongToast(getString(2131820843));
                return;
            }
            // A head image counts as present if either the crop URL path or the cropped file
            // exists.
            if (TextUtils.isEmpty(headImagePath)&&croppedHeadFile==null){
                ToastUtils.showLongToast(getString(2131822225));
                return;
            }
            if (TextUtils.isEmpty(photoPath)){
                ToastUtils.showLongToast(getString(2131820832));
                return;
            }
            if (TextUtils.isEmpty(grVideoPath)||TextUtils.isEmpty(fmVideoPath)){
                ToastUtils.showLongToast(getString(2131820851));
                return;
            }
            if (gridImagePaths==null||gridImagePaths.size()==0||(gridImagePaths.size()==1&&TextUtils.isEmpty((CharSequence) gridImagePaths.get(0)))){
                ToastUtils.showLongToast(getString(2131820826));
                return;
            }
            if (!drCheckBox.isChecked()){
                String format = String.format(getString(2131820849), getString(2131820846));
                ToastUtils.showLongToast(format);
                return;
            }
            // The progress indicator stays up until onFailure dismisses it.
            showProgress(getString(2131822178));
            // If the first video has no URL yet, it is uploaded here and the method returns.
            // onResult then continues with the second video and the later steps.
            if (TextUtils.isEmpty(grVideoUrl)){
                pickStep = 1;
                ArrayList<File> files = new ArrayList<>();
                files.add(new File(grVideoPath));
                uploader.uploadFiles(files);
                return;
            }
            if (TextUtils.isEmpty(fmVideoUrl)){
                pickStep = 2;
                ArrayList<File> files = new ArrayList<>();
                files.add(new File(fmVideoPath));
                uploader.uploadFiles(files);
                return;
            }
            // With both videos already uploaded, the chain starts at the first of head and photo
            // that still has no URL. If both have URLs, it starts at the grid images.
            if (TextUtils.isEmpty(headUrl)){
                pickStep = 3;
            }else if (TextUtils.isEmpty(photoUrl)){
                pickStep = 4;
            }else {
                pickStep = 5;
            }
            uploadPending();

        }

    }

    public final void initMyPicker(String title, int index, ArrayList<String> liLb, TextView textView, int type) {
        // PickerCallback receives the choices, the target TextView and the type, so the chosen
        // text can be written into that view.
        OptionPickerDialog.OptionPickerBuilder s = new OptionPickerDialog.OptionPickerBuilder(this, new PickerCallback(this, liLb, textView, type));
        s.title = title;
        s.confirmText = getString(2131821501);
        s.cancelText = getString(2131821503);
        s.topPadding = 20;
        s.defaultPos1 = 0;
        s.defaultPos2 = 0;
        s.middleLabelColor = getResources().getColor(R.color.black);
        s.showPoint = false;
        s.label1 = decode(decode(decode("")));
        s.label2 = decode(decode(decode("")));
        s.label3 = decode(decode(decode("")));
        // selectedOption is assigned after setPicker and before show, so the dialog opens at the
        // given index.
        optionsPicker = new OptionPickerDialog<String>(s);
        optionsPicker.setPicker(liLb);

        optionsPicker.selectedOption = index;
        optionsPicker.show();
    }


    /**
     * Replaces the trailing placeholder with the new path and adds a placeholder back while fewer
     * than eight entries exist. Seven paths plus null (size 8) become eight paths with no
     * placeholder, which hides the add tile.
     */
    public final void addGridImage(String imgPath) {
        if (gridImagePaths.size() > 0) {
            gridImagePaths.remove(gridImagePaths.size() - 1);
        }
        gridImagePaths.add(imgPath);
        if (gridImagePaths.size() < 8) gridImagePaths.add(null);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            // Handles the pick result. 10004 is the request code this method uses itself to start
            // the crop.
            if (requestCode == 10003) {
                Uri uri;
                if (data != null) {
                    uri = data.getData();
                    if (pickSource == 0) {//选择头像
                        // If the temporary file cannot be created, the head pick is dropped
                        // without any message.
                        tempCameraFile = UriUtils.createImageFile(this);
                        if (tempCameraFile != null) {
                            Intent cropPhotoIntent = new Intent(decode(decode(decode(""))));
                            // setFlags replaces any existing flags. The read grant lets the crop
                            // activity open the picked uri.
                            cropPhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            cropPhotoIntent.putExtra(decode(decode(decode(""))), decode(decode(decode(""))));
                            cropPhotoIntent.putExtra(decode(decode(decode(""))), 1);
                            cropPhotoIntent.putExtra(decode(decode(decode(""))), 1);
                            cropPhotoIntent.putExtra(decode(decode(decode(""))), 400);
                            cropPhotoIntent.putExtra(decode(decode(decode(""))), 400);
                            cropPhotoIntent.putExtra(decode(decode(decode(""))), true);
                            cropPhotoIntent.putExtra(decode(decode(decode(""))), false);
                            cropPhotoIntent.putExtra(decode(decode(decode(""))), Bitmap.CompressFormat.JPEG.toString());
                            cropPhotoIntent.setDataAndType(uri, decode(decode(decode(""))));
                            if (Build.VERSION.SDK_INT >= 30) {
                                cameraUri = UriUtils.contentUri;
                            } else {
                                cameraUri = Uri.fromFile(tempCameraFile);
                            }

                            cropPhotoIntent.putExtra(decode(decode(decode(""))), cameraUri);
                            startActivityForResult(cropPhotoIntent, 10004);
                        }
                    } else if (pickSource == 1) {//写真
                        if (uri == null) return;
                        String path = UriUtils.getRealPath(uri);
                        if (TextUtils.isEmpty(path)) return;
                        photoPath = path;
                        ImageLoader.getInstance().loadImage(this, ivPhoto, photoPath);
                        ivDeletePhoto.setVisibility(View.VISIBLE);
                    } else if (pickSource == 2) {//靓照
                        // Only results that carry ClipData are read here. Entries whose real path
                        // cannot be resolved are skipped.
                        if (data.getClipData() != null) {
                            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                uri = data.getClipData().getItemAt(i).getUri();
                                Logger2.debug(decode(decode(decode(""))) + uri);
                                if (uri != null) {
                                    String path = UriUtils.getRealPath(uri);
                                    if (TextUtils.isEmpty(path) == false) {
                                        addGridImage(path);
                                    }
                                }
                            }
                            // Setting the adapter again forces the grid to redraw with the added
                            // paths.
                            photoAdapter.setItems(gridImagePaths);
                            myGridView.setAdapter(photoAdapter);
                        }
                    } else if (pickSource == 3) {//个人才艺
                        if (uri == null) return;
                        String path = UriUtils.getRealPath(uri);
                        if (TextUtils.isEmpty(path)) return;
                        // Integer division truncates: a value of 15999 gives 15 and passes, while
                        // 16000 gives 16 and is refused.
                        long duration = CommonUtils.getAudioDuration(path) / 1000;
                        if (duration > 15) {
                            ToastUtils.showLongToast(getString(2131820852));
                            return;
                        }
                        grVideoPath = path;
                        ImageLoader.getInstance().loadImage(this, ivGrVideo, grVideoPath);
                        ivDeleteGrVideo.setVisibility(View.VISIBLE);
                    } else if (pickSource == 4) {//下班放松
                        if (uri == null) return;
                        String path = UriUtils.getRealPath(uri);
                        if (TextUtils.isEmpty(path)) return;
                        long duration = CommonUtils.getAudioDuration(path) / 1000;
                        // The second video has a tighter limit, so only a value of 5999 or less
                        // divides to 5 or below and passes.
                        if (duration > 5) {
                            ToastUtils.showLongToast(getString(2131820821));
                            return;
                        }
                        fmVideoPath = path;
                        ImageLoader.getInstance().loadImage(this, ivFmVideo, fmVideoPath);
                        ivDeleteFmVideo.setVisibility(View.VISIBLE);
                    }
                }
            } else if (requestCode == 10004) {
                if (data != null) {
                    Bitmap bitmapResult;
                    Uri uri = cameraUri;
                    try {
                        //读取uri所在的图片
                        bitmapResult = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        bitmapResult = (Bitmap) data.getParcelableExtra(decode(decode(decode(""))));
                    }
                    if (bitmapResult != null) {
                        try {
                            // The saved file becomes croppedHeadFile, which uploadPending then
                            // prefers over headImagePath.
                            croppedHeadFile = BitmapSaver.saveBitmap(this, bitmapResult);
                            ImageLoader.getInstance().loadFile(this, croppedHeadFile,ivHead);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                //删除临时文件
                try {
                    // This runs even when data is null. A null tempCameraFile throws here and the
                    // catch absorbs it.
                    tempCameraFile.delete();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns the file itself when it is 1 MB or smaller. Larger files are re-encoded as JPEG into
     * the public Pictures directory, and the new file is returned. A missing file is first created
     * empty, so its size is 0 and it is returned unchanged.
     */
    public final File compressImage(File out) {
        FileInputStream fis = null;
        long fileSize = 0;
        try {
            File f = out;
            if (f.isDirectory()) {
                fileSize = UriUtils.getFolderSize(f);
            } else {
                try {
                    if (f.exists()) {
                        fis = new FileInputStream(f);
                        fileSize = fis.available();
                    } else {
                        f.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fis) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        NumberFormat nf = new DecimalFormat(UriUtils.decodeString(UriUtils.decodeString(UriUtils.decodeString(""))));
        // Bytes are converted to megabytes and then rounded through the decimal format. If the
        // rounded text cannot be parsed, the result stays 0 and no compression happens.
        Double size = Double.valueOf(fileSize) / (1024 * 1024);
        Double result = 0.00;
        try {
            result = Double.valueOf(nf.format(size));
        } catch (NumberFormatException e) {
        }
        // Quality falls as size grows: above 1 MB it is 80, above 2 MB it is 60 and above 3 MB it
        // is 40. For example, 3,145,728 bytes is exactly 3.0 MB, which is not above 3, so quality
        // is 60.
        if (result > 1) {
            int quality = 80;
            if (result > 3) {
                quality = 40;
            } else if (result > 2) {
                quality = 60;
            }
            CompressHelper helper = new CompressHelper.Builder(this).compressor;
            helper.quality = quality;
            helper.compressFormat = Bitmap.CompressFormat.JPEG;
            helper.cacheDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            Uri uri = Uri.fromFile(out);
            Bitmap.CompressFormat compressFormat = helper.compressFormat;
            Bitmap.Config bitmapConfig = helper.config;
            int compressQuality = helper.quality;
            String directoryPath = helper.cacheDir;
            String extension = compressFormat.name().toLowerCase();
            File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // TextUtils.isEmpty(null) is true, so the prefix is empty and the output name is taken
            // from the source name.
            String fileNamePrefix = TextUtils.isEmpty(null) ? "" : null;
            boolean useSourceName = TextUtils.isEmpty(null);
            Context context = helper.context;
            String outputName;
            if (useSourceName) {
                StringBuilder nameBuilder = new StringBuilder(fileNamePrefix);
                // 先从内容提供者查询文件名，查不到再取路径最后一段
                String sourceName = null;
                if (uri.getScheme().equals("")) {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                sourceName = cursor.getString(cursor.getColumnIndex(""));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            sourceName = null;
                        } finally {
                            cursor.close();
                        }
                    }
                }
                // When the content query yields no name, the last segment of the uri path is used
                // instead.
                if (sourceName == null) {
                    sourceName = uri.getPath();
                    int separatorIndex = sourceName.lastIndexOf(File.separator);
                    if (separatorIndex != -1) {
                        sourceName = sourceName.substring(separatorIndex + 1);
                    }
                }
                int extensionIndex = sourceName.lastIndexOf("");
                if (extensionIndex != -1) {
                    String baseName = sourceName.substring(0, extensionIndex);
                    sourceName.substring(extensionIndex);
                    sourceName = baseName;
                }
                outputName = nameBuilder.append(sourceName).toString();
            } else {
                outputName = null;
            }
            // The extension comes from the compress format name in lower case, so a JPEG output
            // ends in jpeg.
            String outputPath = directory.getAbsolutePath() + File.separator + outputName + "" + extension;
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(outputPath);
                // The source is decoded with the helper's bitmap config and written at the chosen
                // quality. On FileNotFoundException the error is printed, and a File for the
                // output path is still returned.
                BitmapDecoder.decodeScaledBitmap(context, uri, bitmapConfig).compress(compressFormat, compressQuality, stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
            out = new File(outputPath);
        }
        return out;
    }


    /**
     * Uploads the file for the current pickStep: 3 prefers croppedHeadFile over headImagePath, 4
     * compresses the photo, and 5 takes the grid entry at uploadIndex. onResult calls this again
     * after each image upload succeeds.
     */
    public final void uploadPending() {
        ArrayList<File> files = new ArrayList<>();
        File out = null;
        if (pickStep == 3) {
            //上传头像
            if (croppedHeadFile==null) {
                if (!TextUtils.isEmpty(headImagePath)) {
                    out = new File(headImagePath);
                    files.add(out);
                }
            }else {
                files.add(croppedHeadFile);
            }
        } else if (pickStep == 4) {
            //写真
            if (!TextUtils.isEmpty(photoPath)) {
                out = new File(photoPath);
                out = compressImage(out);
                files.add(out);
            }
        } else if (pickStep == 5) {
            //靓照
            if (gridImagePaths.size() > uploadIndex) {
                if (uploadIndex == 0) {
                    uploadedUrls = new ArrayList<String>();
                }
                String jiazhaoPath = (String) gridImagePaths.get(uploadIndex);
                // Empty placeholders and paths with this prefix are not uploaded. The method steps
                // past them by recursion, which is bounded by the eight-entry grid, and submits
                // once the list runs out. For example, [A, B, null] uploads A and then B, skips
                // null and then calls submitProfile.
                if (TextUtils.isEmpty(jiazhaoPath) || jiazhaoPath.startsWith(decode(decode(decode(""))))) {
                    uploadIndex++;
                    if (gridImagePaths.size() > uploadIndex) {
                        uploadPending();
                    } else {
                        submitProfile(uploadedUrls);
                    }
                    return;
                }
                out = new File(jiazhaoPath);
                out = compressImage(out);
                files.add(out);
            }
        }

        // Every image upload sends the same single parameter pair along with its file list.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(decode(decode(decode(""))), decode(decode(decode(""))));
        uploader.uploadFilesWithParams(files, params);
    }

    @Override
    public final void onRetry() {

    }


    @Override
    public final void onFailure(String error) {
        dismissProgress();
        ToastUtils.showLongToast(error);
    }

    @Override
    public final void onResult(Object obj) {
        // Video uploads and image uploads arrive with different tags. A response without URLs
        // leaves pickStep unchanged and starts no further upload.
        if (obj != null && obj instanceof ImageListResponse) {
            ImageListResponse imageListResponse = (ImageListResponse) obj;
            if (imageListResponse.getTag().equals(decode(decode(decode("")))) == true) {
                if (imageListResponse.getUrls() != null && imageListResponse.getUrls().size() > 0) {
                    // After the first video, the second video is always uploaded next, whether or
                    // not fmVideoUrl is already set.
                    if (pickStep == 1) {
                        grVideoUrl = imageListResponse.getUrls().get(0);
                        pickStep = 2;
                        //继续上传视频
                        ArrayList<File> files = new ArrayList<>();
                        files.add(new File(fmVideoPath));
                        uploader.uploadFiles(files);
                    } else if(pickStep==2) {
                        //去头像、写真上传
                        fmVideoUrl = imageListResponse.getUrls().get(0);
                        pickStep = 3;
                        uploadPending();
                    }
                }
            } else if (imageListResponse.getTag().equals(decode(decode(decode("")))) == true) {
                if (imageListResponse.getUrls() != null && imageListResponse.getUrls().size() > 0) {
                    ArrayList<String> urls = imageListResponse.getUrls();
                    if (pickStep == 3) {//头像
                        headUrl = urls.get(0);
                        pickStep = 4;
                    } else if (pickStep == 4) {//写真
                        photoUrl = urls.get(0);
                        pickStep = 5;
                        uploadIndex = 0;
                    } else if (pickStep == 5) {//靓照
                        // Each grid upload appends its URLs and moves uploadIndex on. When the
                        // index reaches the list size, the profile is submitted and the chain
                        // ends.
                        uploadedUrls.addAll(urls);
                        uploadIndex += 1;
                        if (gridImagePaths.size() > uploadIndex) {
                        }else {
                            submitProfile(uploadedUrls);
                            return;
                        }
                    }
                    //继续上传
                    uploadPending();
                }
            }
        } else if (obj != null &&  obj instanceof UserResponse){
            UserResponse response = (UserResponse) obj;
            if (response.getTag().equals(decode(decode(decode("")))) == true) {
                if (response.getProductImgs()!= null && response.getProductImgs().size()>0 ){
                    deviceListView.setVisibility(View.VISIBLE);
                    deviceList = response.getProductImgs();
                    BaseAdapter adapter = new DrRzAdapter(this, DrRzActivity.this, deviceList);
                    HorizontalListView listView = deviceListView;
                    // The new adapter is attached to the HorizontalListView by hand. The shared
                    // observer is taken off the old adapter and put on the new one, and the view
                    // is then reset and laid out again.
                    Adapter oldAdapter = listView.listAdapter;
                    DataSetObserver dataObserver = listView.dataObserver;
                    if (oldAdapter != null) {
                        oldAdapter.unregisterDataSetObserver(dataObserver);
                    }
                    listView.listAdapter = adapter;
                    adapter.registerDataSetObserver(dataObserver);
                    synchronized (listView) {
                        listView.reset();
                        listView.removeAllViewsInLayout();
                        listView.requestLayout();
                    }
                }else {
                    deviceListView.setVisibility(View.GONE);
                }
            } else {
                // A UserResponse with another tag shows its message and closes the screen, but
                // only when a message object is present.
                if (response.getResponse() != null){
                    ToastUtils.showLongToast(response.getResponse().getMessage());
                    finish();
                }

            }
        }
    }

    /**
     * Builds the final request. Head and photo URLs are sent only when non-empty, and the grid
     * URLs are sent as the string form of a JSON array, not as a nested array.
     */
    public final void submitProfile(ArrayList<String> jiazhaoPaths) {

        //把用户信息传出去
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(headUrl)) {
                jsonObject.put(decode(decode(decode(""))), headUrl);
            }
            if (!TextUtils.isEmpty(photoUrl)) {
                jsonObject.put(decode(decode(decode(""))), photoUrl);
            }
            JSONArray object = new JSONArray();
            if (jiazhaoPaths != null && jiazhaoPaths.size() > 0) {
                for (int i = 0; i < jiazhaoPaths.size(); i++) {
                    Object e = jiazhaoPaths.get(i);
                    object.put(e);
                }
            }
            jsonObject.put(decode(decode(decode(""))), object.toString());
            jsonObject.put(decode(decode(decode(""))), etSign.getText().toString().trim());
            jsonObject.put(decode(decode(decode(""))), etNickName.getText().toString().trim());
            jsonObject.put(decode(decode(decode(""))), grVideoUrl);
            jsonObject.put(decode(decode(decode(""))), fmVideoUrl);
            // Height, weight and birthday are sent as the text shown in their views, so the picker
            // suffix is included.
            jsonObject.put(decode(decode(decode(""))), tvHeight.getText().toString());
            jsonObject.put(decode(decode(decode(""))), tvWeight.getText().toString());
            jsonObject.put(decode(decode(decode(""))), tvBirthday.getText().toString());
            OrderRemote remote = presenter;
            ApplySubmitCallback submitCallback = new ApplySubmitCallback(remote);
            ExtendedResponseParser apiClient = remote.api;
            // The submit response goes through ApplyResponseHandler to a callback built on
            // presenter.
            RequestHelper.postJson(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))), ApiUrls.SUBMIT_URL, true, jsonObject,
                    new ApplyResponseHandler(apiClient, submitCallback));
        } catch (JSONException e) {
            // If the JSON cannot be built, no request is sent and the progress indicator shown at
            // commit stays up.
            e.printStackTrace();
        }
    }
}
