/*
 * Runs a report screen: the user picks a reason from a fixed list shown in a dialog, types a
 * description, can attach up to nine images, and submits. landTap checks the reason and text, then
 * either uploads the attached files through uploader or calls submitReport directly; after an
 * upload, onResult receives the ImageListResponse, keeps its URLs in tagIds and then calls
 * submitReport. submitReport builds one JSON body and posts it to one of three endpoints, chosen
 * by whichever of reportType, order or product arrived in the launching Intent. A
 * ReportListResponse in onResult shows a success toast and closes the screen. presenter, uploader,
 * images and reasons are created in initData, initEvents and initViewModel, so the click handlers
 * depend on those having run.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.utils.DismissClickListener3;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.OrderReportCallback;
import com.lantelor.lovespouse.http.model.ProductReportCallback;
import com.lantelor.lovespouse.http.model.ReportTypeCallback;
import com.lantelor.lovespouse.http.model.ResponseParser;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.lantelor.lovespouse.module.cp.ImagePickCompleteHandler;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import app.presenter.RelationCallback;
import app.presenter.UploadPresenter;
import app.presenter.ProfileLoadCallback;
import app.presenter.ProfileSaveCallback;
import app.presenter.SpouseRepository;

import app.adapter.SectionAdapter;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.chat.UriUtils;
import app.listeners.DialogUtils;
import app.mine.callbacks.ReportImageAdapter;

import util.WindowUtils;
import util.Logger2;
import text.EditTextUtils;
import contract.BaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;

import org.byteam.superadapter.SuperAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewReportActivity extends BaseActivity implements BaseView {
    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.myGridView)
    MyGridView myGridView;

    public ActionSheetDialog actionSheet;
    /**
     * Created in initData; its api object and the repository itself are handed to the callback
     * chosen in submitReport.
     */
    public SpouseRepository presenter;
    /**
     * Uploads attached image files; the result comes back through onResult or onFailure.
     */
    public UploadPresenter uploader;
    public DeviceReview product;
    /**
     * Dialog labels in a fixed order; the chosen label is copied into tvSelect, and tvSelect's
     * text is what gets submitted.
     */
    public ArrayList<String> reasons;
    /**
     * Grid backing list of picked file paths, followed by a trailing null entry while fewer than
     * nine paths are held; an empty selection is the list [null].
     */
    public ArrayList images;
    /**
     * URLs returned by the upload; stays null until an upload response with at least one URL
     * arrives.
     */
    public ArrayList<String> tagIds;
    public ReportImageAdapter imageAdapter;
    /**
     * Full paths matched against the attached images in pickImages to rebuild the picker's earlier
     * selection.
     */
    public final ArrayList<String> paths = new ArrayList<>();
    /**
     * Numeric string from the launching Intent; when non-empty it takes precedence over order and
     * product in submitReport.
     */
    public String reportType;
    public Frequency order;

    // Base64-decodes the input and XORs every byte with 0x6f
    public static int NONE;

    /**
     * Item-click handler for the reason dialog: closes the dialog, then shows reasons[position] in
     * tvSelect; position must lie inside the seven entries built in initViewModel.
     */
    public static void selectReason(NewReportActivity activity, Dialog dialog, int position) {
        dialog.dismiss();
        activity.tvSelect.setText(activity.reasons.get(position));
    }

    /**
     * Throws IllegalArgumentException on input that is not valid Base64; the bytes are turned into
     * text with the platform default charset.
     */
    public static String decodeString(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    /**
     * Dispatches on the response type. After an upload that returned no URLs, tagIds keeps its
     * earlier value (null on a first attempt) and the report is still sent. A null response or any
     * other type is ignored.
     */
    @Override
    public void onResult(Object data) {
        if (data != null && data instanceof ImageListResponse) {
            ImageListResponse entity = (ImageListResponse) data;
            if (entity.getUrls() != null && entity.getUrls().size() > 0) {
                tagIds = entity.getUrls();
            }
            submitReport();
        } else if (data != null && data instanceof ReportListResponse) {
            ToastUtils.showLongToast(getString(R.string.report_success));
            finish();
        }
    }

    /**
     * Hides the progress shown by landTap and shows the error; the screen stays open, so the user
     * can submit again.
     */
    @Override
    public void onFailure(String e) {
        dismissProgress();
        ToastUtils.showLongToast(e);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_new_report;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setTitleText(getString(R.string.feedback));
        presenter = new SpouseRepository(this);
    }

    /**
     * Builds a wrap-content dialog from actionsheetdialog_basesheet that lists reasons in a
     * RecyclerView; rlCancel dismisses it and tapping a row goes to selectReason.
     */
    @OnClick(R.id.tvSelect)
    public void closeView(View view) {
        if (view.getId() == R.id.tvSelect) {
            Dialog dialog = new Dialog(this, 2131886381);
            dialog.setContentView(R.layout.actionsheetdialog_basesheet);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = WindowUtils.getPaddedAttributes(window, 0, 0, 0, 0);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            View cancelView = (RelativeLayout) DialogUtils.applyWindowAndFind(window, 1, params, dialog, R.id.rlCancel);
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycleView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            SuperAdapter<Object> summaryAdapter = new SectionAdapter(this, reasons, R.layout.summary_item, 1);
            cancelView.setOnClickListener(new DismissClickListener3(dialog, 9));
            summaryAdapter.setOnItemClickListener((itemView, viewType, position) -> selectReason(this, dialog, position));
            recyclerView.setAdapter(summaryAdapter);
            dialog.show();
        }
    }

    /**
     * Starts images as [null], so the grid has one slot before any pick. Any of the three extras
     * may be absent and stay null, and which ones are set decides the endpoint in submitReport.
     */
    @Override
    public void initEvents() {
        uploader = new UploadPresenter(this);
        images = new ArrayList<>();
        images.add(null);
        imageAdapter = new ReportImageAdapter(this, this, images);
        myGridView.setAdapter(imageAdapter);
        reportType = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        order = (Frequency) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        product = (DeviceReview) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
    }

    /**
     * The counter shows the trimmed length with a constant suffix appended; for example "  hi "
     * counts as 2.
     */
    @Override
    public void initViewModel() {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(etText.getText().toString().trim().length() + decodeString(decodeString(decodeString(""))));
            }
        });
        // The order of these entries is the position mapping used by selectReason.
        reasons = new ArrayList<>();
        reasons.add(getString(R.string.spam_advert));
        reasons.add(getString(R.string.porn_garbage));
        reasons.add(getString(R.string.insulting_and_attracking));
        reasons.add(getString(R.string.misleading_and_untrue));
        reasons.add(getString(R.string.sensitive_information));
        reasons.add(getString(R.string.false_customer));
        reasons.add(getString(R.string.other_reason));
    }

    /**
     * Only successful results with request code 10003 that carry ClipData are handled; each URI
     * that resolves to a non-empty path goes through addImage, in clip order.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//是否选择，没选择就不会继续
            if (requestCode == 10003) {
                if (data != null && data.getClipData() != null) {
                    for (int j = 0; j < data.getClipData().getItemCount(); j++) {
                        Uri uri = data.getClipData().getItemAt(j).getUri();
                        Logger2.log(decodeString(decodeString(decodeString(""))) + uri);
                        if (uri != null) {
                            String path = UriUtils.getPath(uri);
                            if (!TextUtils.isEmpty(path)) {
                                addImage(path);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initOthers() {

    }

    /**
     * Code 30 opens camera capture with an ImagePickListener, code 40 opens the multi-image
     * picker; other codes are ignored.
     */
    @Override
    public void onStatusChanged(int requestCode) {
        if (requestCode == 30) {
            ImagePicker.takePhoto(this, null,false, new ImagePickListener(this, 4));
        } else if(requestCode == 40){
            pickImages();
        }
    }

    /**
     * Drops the trailing entry, appends the path, and re-adds the null entry only while the list
     * holds fewer than nine items. Example: [a, null] becomes [a, b, null]; with eight paths plus
     * null, a ninth path gives nine paths and no null. The adapter is set again so the grid
     * redraws.
     */
    public final void addImage(String path) {
        if (images.size() > 0) {
            images.remove(images.size() - 1);
        }
        images.add(path);
        if (images.size() < 9) {
            images.add(null);
        }
        imageAdapter.setItems(images);
        myGridView.setAdapter(imageAdapter);
    }

    /**
     * Checks in order: a reason must be chosen, then text must be entered; the first failure shows
     * a toast and stops. size() > 1 means at least one real path: [null] has size 1, while [a,
     * null] has size 2.
     */
    public void landTap(View view) {
        if (TextUtils.isEmpty(tvSelect.getText().toString().trim())) {
            Toast.makeText(this, R.string.select_cause, Toast.LENGTH_SHORT).show();
        } else if (EditTextUtils.isEmpty(etText)) {
            Toast.makeText(this, R.string.input_another_cause, Toast.LENGTH_SHORT).show();
        } else {
            if (images != null && images.size() > 1) {
                showProgress(decodeString(decodeString(decodeString(""))));
                ArrayList<File> arrayList = new ArrayList<>();
                // Skips the null entry so only real paths become files.
                for (String path : (ArrayList<String>) images) {
                    if (!TextUtils.isEmpty(path)) {
                        arrayList.add(new File(path));
                    }
                }
                // Completion arrives in onResult, which then submits the report, or in onFailure.
                uploader.uploadFiles(arrayList);
            } else {
                submitReport();
            }
        }
    }

    /**
     * The body carries the reason text, the URL array (empty when nothing was uploaded) and the
     * description, plus one id or type field. The target is chosen in order: reportType, then
     * order, then product; if none of them is set, nothing is posted. parseInt throws
     * NumberFormatException for a non-numeric reportType, and the JSONException handler does not
     * catch it.
     */
    public final void submitReport() {
        String baseUrl = ApiUrls.BASE_URL;
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            if (tagIds != null && tagIds.size() > 0) {
                for (String path : tagIds) {
                    jsonArray.put(path);
                }
            }
            jsonObject.put(decodeString(decodeString(decodeString(""))), tvSelect.getText().toString().trim());
            jsonObject.put(decodeString(decodeString(decodeString(""))), jsonArray);
            jsonObject.put(decodeString(decodeString(decodeString(""))), etText.getText().toString().trim());

            if (!TextUtils.isEmpty(reportType)) {
                int rType = Integer.parseInt(reportType);
                jsonObject.put(decodeString(decodeString(decodeString(""))), rType);
                RelationCallback callback = new RelationCallback(presenter);
                Object model = presenter.api;
                RequestHelper.post(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode(""))), ApiUrls.REPORT_URL, true, jsonObject,
                        new ReportTypeCallback(model, callback));
            } else if (order != null) {
                String host = ApiUrls.BASE_URL;
                jsonObject.put(decodeString(decodeString(decodeString(""))), order.getId());
                ProfileSaveCallback callback = new ProfileSaveCallback(presenter);
                Object model = presenter.api;
                RequestHelper.post(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode(""))), ApiUrls.ORDER_REPORT_URL, true, jsonObject,
                        new OrderReportCallback(model, callback));
            } else if (product != null) {
                jsonObject.put(decodeString(decodeString(decodeString(""))), product.getId());
                ProfileLoadCallback callback = new ProfileLoadCallback(presenter);
                Object model = presenter.api;
                RequestHelper.post(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode(""))), ApiUrls.PRODUCT_REPORT_URL, true, jsonObject,
                        new ProductReportCallback(model, callback));
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the earlier selection: for each attached path, it takes the first entry of paths
     * whose substring between the two lastIndexOf markers occurs in that path. It then opens a
     * multi-picker limited to nine images, with four columns, no GIFs and no camera tile, and
     * hands the result to ImagePickCompleteHandler together with that list.
     */
    public final void pickImages() {
        ArrayList lists = new ArrayList<>();
        for (String path : (ArrayList<String>) images) {
            if (!TextUtils.isEmpty(path)) {
                for (String str : this.paths) {
                    int start = str.lastIndexOf(decodeString(decodeString(decodeString(""))));
                    int end = str.lastIndexOf(decodeString(decodeString(decodeString(""))));
                    if (path.contains(str.substring(start, end))) {
                        lists.add(str);
                        break;
                    }
                }
            }
        }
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
                .setLastImageList(lists)
                .setShieldList(null)
                .pick(this, new ImagePickCompleteHandler(this, lists, 1));
    }
}
