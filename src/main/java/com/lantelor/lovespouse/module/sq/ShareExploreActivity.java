/*
 * Screen where the user composes a shared post from one item, a cover image and a tag. The item
 * arrives as an intent extra. The tag list and the item list are fetched in initData, and their
 * responses land in onResult, which stores them for the bottom-sheet and centred picker dialogs.
 * Submitting first uploads the cover file. onResult then receives the uploaded image URL and sends
 * the create request. A success response on that request shows the server message and closes the
 * screen. Progress is shown before the upload and dismissed in onResult or onError.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.lantelor.lovespouse.R2;
import com.lantelor.lovespouse.common.bean.CountItem;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogDismissClickListener;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ImagePickerPresenter;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.ListResultHandler;
import com.lantelor.lovespouse.http.model.OwnerResultCallback;
import com.lantelor.lovespouse.http.model.ResponseDispatcher;
import com.lantelor.lovespouse.module.home.ImagePickResultHandler;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import util.WindowUtils;

import app.adapter.ChoiceAdapter;
import app.adapter.ItemSelectAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.chat.UriUtils;
import app.listeners.DialogUtils;
import app.mine.callbacks.CallbackDispatcher;
import app.presenter.ListPresenter;
import app.presenter.ProfilePresenterCallback;
import app.presenter.ProfilePresenterCallbackB;
import app.presenter.ProfileRequester;
import app.presenter.UploadPresenter;
import app.sq.ui.ExploreClickListener;
import app.sq.ui.ExploreDismissListener;
import app.ui.ChatActionListener;

import contract.BaseView;
import player.MusicPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareExploreActivity extends BaseActivity implements BaseView {

    /**
     * Assigned in initData from n_2.M().
     */
    public MusicPlayer imagePresenter;

    /**
     * Raw list filled by onResult with the items shown in the item-picker dialog; it is replaced
     * with an empty list when the server returns none.
     */
    public ArrayList photoList = new ArrayList();
    /**
     * The item being shared. Null means none is chosen, which swaps the card for the add row,
     * blocks submit and skips the back confirmation.
     */
    public Frequency shareItem;
    public ActionSheetDialog coverActionSheet;
    /**
     * Local file path of the chosen cover. Empty or null means no cover, so tapping the cover
     * opens the source sheet and submit is refused.
     */
    public String coverImagePath;
    public Dialog backDialog;
    public UploadPresenter uploadPresenter;
    /**
     * The index fields use -1 for "nothing selected".
     */
    public int selectedPosition = -1;
    public int selectedPhotoIndex = -1;
    /**
     * Passed to the tag dialog's adapter so the current choice is highlighted; the delete-tag
     * click resets it to -1.
     */
    public int selectedTagIndex = -1;
    public ListPresenter exploreHelper;
    public ProfileRequester tagPresenter;
    /**
     * Despite its name, this holds the first URL returned by the cover upload and is sent as the
     * third field of the create request.
     */
    public String selectedTagId = null;
    public CountItem selectedTag;
    public ArrayList<CountItem> tagList = new ArrayList<>();

    /**
     * Type code given to ExploreClickListener for the back-confirmation dialog; initData passes
     * type 1 for the title-bar back button.
     */
    public static final int DEFAULT_TYPE = 0;

    @BindView(R2.id.iv_del_pt)
    ImageView ivDelPt;
    @BindView(R2.id.rl_add_pl)
    RelativeLayout rlAddPl;
    @BindView(R2.id.tv_pl_time)
    TextView tvPlTime;
    @BindView(R2.id.iv_mode_photo)
    ImageView ivModePhoto;
    @BindView(R2.id.tv_mode_name)
    TextView tvModeName;
    @BindView(R2.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R2.id.tv_fx_tp_count)
    TextView tvFxTpCount;
    @BindView(R2.id.tv_add_yy)
    TextView tvAddYy;
    @BindView(R2.id.tv_yy_name)
    TextView tvYyName;
    @BindView(R2.id.iv_delete_yy)
    ImageView ivDeleteYy;
    @BindView(R2.id.iv_bg_pt)
    RadiusImageView ivBgPt;

    @OnClick({R2.id.rl_add_pl, 2131296877,
            R2.id.iv_bg_pt, R2.id.iv_del_pt, 2131297466,
            R2.id.iv_delete_yy, R2.id.bt_submit
    })
    public void closeView(View view) {
        // Single click handler for all bound views, branching on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_del_pt:
                // Clearing the cover resets the path, so the next cover tap opens the source sheet
                // again and submit is refused until a new image is set.
                coverImagePath = decodeString(decodeString(decodeString("")));
                tvFxTpCount.setText(decodeString(decodeString(decodeString(""))));
                ivDelPt.setVisibility(View.GONE);
                ivBgPt.setImageResource(2131624122);
                break;
            case R.id.iv_delete_yy:
                tvAddYy.setVisibility(View.VISIBLE);
                tvYyName.setVisibility(View.GONE);
                ivDeleteYy.setVisibility(View.GONE);
                selectedTagIndex = -1;
                // Clearing selectedTag makes submit show the "no tag" toast until another tag is
                // picked.
                selectedTag = null;
                break;
            case R.id.rl_other:
                // With no tags loaded yet, only a toast is shown; the list is requested once in
                // initData and stored by onResult.
                if (tagList != null && tagList.size() > 0) {
                    Dialog tagDialog = new Dialog(this, 2131886381);
                    tagDialog.setContentView(2131493067);
                    Window window = tagDialog.getWindow();
                    // The window is made full width and content height, then anchored to the
                    // bottom as a sheet.
                    WindowManager.LayoutParams attr = WindowUtils.getPaddedAttributes(window, 0, 0, 0, 0);
                    attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    RecyclerView rv = (RecyclerView) DialogUtils.applyWindowAndFind(window, Gravity.BOTTOM,
                            attr, tagDialog, 2131297877);
                    RelativeLayout llContainer = tagDialog.findViewById(2131297558);
                    rv.setLayoutManager(new LinearLayoutManager(this));
                    ChoiceAdapter tagAdapter = new ChoiceAdapter(this, tagList);
                    // The adapter is seeded with the current indexes so an earlier choice stays
                    // highlighted when the dialog reopens.
                    tagAdapter.checkedPosition = selectedPhotoIndex;
                    tagAdapter.selectedPosition = selectedTagIndex;
                    tagAdapter.listener = new ShareYyPickListener(this, tagAdapter);
                    tagDialog.setOnDismissListener(new ExploreDismissListener(this));
                    // Tapping the container outside the list closes the dialog.
                    llContainer.setOnClickListener(new DialogDismissClickListener(tagDialog, 8));
                    rv.setAdapter(tagAdapter);
                    tagDialog.setCancelable(true);
                    tagDialog.show();
                } else {
                    ToastUtils.showLongToast(getString(2131821846));
                }
                break;
            case R.id.iv_bg_pt:
                // The source sheet opens only while no cover is set. Once setCoverImage has run,
                // this tap does nothing until the cover is deleted.
                if (TextUtils.isEmpty(coverImagePath)) {
                    coverActionSheet = DialogHelper
                            .showActionSheet(this, new String[]{getString(2131821581),
                                            getString(2131821190)},
                                    new CallbackDispatcher(this, 13));
                }
                break;
            case R.id.rl_add_pl:
                // If the item list is still empty, it is requested again instead of opening the
                // dialog; the user must tap again after onResult stores the new list.
                if (photoList != null && photoList.size() > 0) {
                    Dialog photoDialog = new Dialog(this, 2131886381);
                    photoDialog.setContentView(2131493076);
                    Window window = photoDialog.getWindow();
                    WindowManager.LayoutParams attr = WindowUtils.getPaddedAttributes(window, 0, 0, 0, 0);
                    attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // Same dialog setup as the tag sheet, but centred, and the returned view is
                    // the dialog's container rather than its list.
                    RelativeLayout llContainer = (RelativeLayout) DialogUtils.applyWindowAndFind(window, Gravity.CENTER,
                            attr, photoDialog, R.id.rl_item);
                    RecyclerView rv = photoDialog.findViewById(2131297877);
                    rv.setLayoutManager(new LinearLayoutManager(this));
                    ItemSelectAdapter adapter = new ItemSelectAdapter(this, photoList);
                    llContainer.setOnClickListener(new DialogDismissClickListener(photoDialog, 9));
                    adapter.listener = new ChatActionListener(this, adapter, 4);
                    rv.setAdapter(adapter);
                    photoDialog.show();
                } else {
                    exploreHelper.loadList();
                }
                break;
            case R.id.iv_delete_modo:
                shareItem = null;
                refreshItemView();
                break;
            case R.id.view:
                // Taps within 1000 ms of the previous one are ignored, so one submit cannot start
                // two uploads.
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString("")))))
                    return;
                // Checks run in a fixed order (item, tag, cover), and each failure shows its own
                // toast and returns before anything is sent.
                if (shareItem == null) {
                    ToastUtils.showLongToast(getString(2131822109));
                    return;
                } else if (selectedTag == null) {
                    ToastUtils.showLongToast(getString(2131822131));
                    return;
                } else {
                    if (!TextUtils.isEmpty(coverImagePath)) {
                        // The progress shown here stays up until onResult or onError dismisses it.
                        showProgress(decodeString(decodeString(decodeString(""))));
                        ArrayList<File> files = new ArrayList<>();
                        File f = new File(coverImagePath);
                        files.add(f);
                        HashMap<String, String> params = new HashMap<>();
                        params.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                        // Only the cover file is uploaded here. The create request is sent later
                        // from onResult once the upload returns an ImageListResponse.
                        uploadPresenter.uploadFilesWithParams(files, params);
                    } else {
                        ToastUtils.showLongToast(getString(2131822130));
                        return;
                    }

                }
                break;
        }
    }

    /**
     * Toggles between the filled item card and the "add" row. For a non-null item it fills the
     * icon from its mode, the duration formatted from seconds, and the name.
     */
    public final void refreshItemView() {
        if (shareItem != null) {
            rlItem.setVisibility(View.VISIBLE);
            rlAddPl.setVisibility(View.GONE);
            ivModePhoto.setImageResource(CommonUtils.getResForLevel(shareItem.getMode()));
            tvPlTime.setText(CommonUtils.formatSeconds(shareItem.getDuration()));
            tvModeName.setText(shareItem.getName());
        } else {
            rlItem.setVisibility(View.GONE);
            rlAddPl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131492971;
    }

    @Override
    public final void initData() {
        // Views must be bound before anything touches the @BindView fields.
        ButterKnife.bind(this);
        setTitleText(getString(2131821559));
        setBackClickListener(new ExploreClickListener(this, 1));

        ProfileRequester p = new ProfileRequester(this);
        tagPresenter = p;

        ProfilePresenterCallback callback = new ProfilePresenterCallback(p);
        // Requests the tag list; the CollectResponse it yields is handled in onResult and fills
        // tagList.
        RequestHelper.request(ResponseDispatcher.decode(ResponseDispatcher.decode(ResponseDispatcher.decode(""))),
                ApiUrls.TAG_LIST, true, null, new ListResultHandler(callback));

        imagePresenter = n_2.M();

        exploreHelper = new ListPresenter(this);
        // Starts the first item-list load; its FrequencyResponse fills photoList in onResult.
        exploreHelper.loadList();

        uploadPresenter = new UploadPresenter(this);
    }

    /** Decodes an obfuscated string: Base64, then each byte XOR 0x6f. */
    public static String decodeString(String encodedString) {
        // Invalid Base64 makes the decoder throw IllegalArgumentException. In the nested calls
        // each result is the next call's input, so every intermediate result must itself be valid
        // Base64.
        byte[] bytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        // Bytes become text using the platform default charset.
        return new String(bytes);
    }

    @Override
    public final void initEvents() {
        // Reads the preselected item from the launching intent. A missing extra leaves shareItem
        // null, so refreshItemView shows the add row.
        shareItem = (Frequency) this.getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        refreshItemView();
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initViewModel() {

    }

    /**
     * Asks for confirmation only when an item is chosen; otherwise it closes at once.
     */
    public final void handleBack() {
        if (shareItem != null) {
            backDialog = DialogHelper.createSimpleDialog(this, getString(2131822136),
                    true, new ExploreClickListener(this, DEFAULT_TYPE));

        } else {
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed so it goes through the same confirmation as the
        // title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onError(String errorMsg) {
        // The progress dialog must be dismissed here or it would stay up after a failed request.
        dismissProgress();
        ToastUtils.showLongToast(errorMsg);
    }

    @Override
    public final void onStatusChanged(int status) {
        // Status 30 opens the camera directly and status 40 opens the gallery picker; other values
        // are ignored.
        if (status == 30) {
            ImagePicker
                    .takePhoto(this,  //上下文 activity
                            null,
                            false,
                            new ImagePickListener(this,
                                    5));
        } else if (status == 40) {
            openImagePicker();
        }
    }

    /**
     * Sets the path before loading so ivBgPt shows the new file, and shows the delete icon, which
     * blocks the source sheet until the cover is cleared.
     */
    public final void setCoverImage(String path) {
        tvFxTpCount.setText(decodeString(decodeString(decodeString(""))));
        coverImagePath = path;
        ImageLoader.getInstance().loadImage(this, ivBgPt, coverImagePath);
        ivDelPt.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10003 is used. A missing intent, a null Uri
        // or an empty resolved path leaves the current cover unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10003  //返回图片
            ) {
                Uri imagePath = null;
                if (data != null) {
                    imagePath = data.getData();
                }
                if (imagePath != null) {
                    String path = UriUtils.getPath(imagePath);
                    if (!TextUtils.isEmpty(path)) {
                        setCoverImage(path);
                    }
                }
            }
        }
    }

    public final void openImagePicker() {
        // Allows at most one still image: GIFs are filtered out and no camera tile is shown. The
        // result goes to ImagePickResultHandler.
        ImagePicker.withMulti(new ImagePickerPresenter()) //指定presenter
                .setMaxCount(1) //设置选择的最大数
                .setColumnCount(3)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true) //图片长按预览
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setShieldList(null) //剔除某些文件
                .pick(this, new ImagePickResultHandler(this,
                        4));
    }

    @Override
    public final void onResult(Object result) {
        // Every result dismisses progress first, whether or not the branches below use it.
        dismissProgress();
        if (result != null && result instanceof FrequencyResponse) {
            FrequencyResponse frequencyResponse = (FrequencyResponse) result;
            if (frequencyResponse.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // Null or empty item lists become a new empty list, so photoList stays non-null
                // and the add-row tap knows to reload.
                photoList = frequencyResponse.getFrequencies() != null && frequencyResponse.getFrequencies().size() > 0 ? frequencyResponse.getFrequencies() : new ArrayList<Frequency>();
            }
        } else if (result != null && result instanceof CollectResponse) { //标签信息
            CollectResponse tagResponse = (CollectResponse) result;
            String tag = tagResponse.getTag();
            // One CollectResponse tag carries the tag list; the other is the reply to the create
            // request.
            if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                tagList = tagResponse.musics != null && tagResponse.musics.size() > 0 ? tagResponse.musics : new ArrayList<CountItem>();
            } else if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                // Creation succeeded, so the server's message is shown and the screen closes.
                ToastUtils.showLongToast(tagResponse.getResponse().getMessage());
                finish();
            }
        } else if (result != null && result instanceof ImageListResponse) {
            ImageListResponse imageResponse = (ImageListResponse) result;
            // Only an upload reply with at least one URL continues; otherwise progress is already
            // dismissed and nothing else happens.
            if (imageResponse.getTag().equals(decodeString(decodeString(decodeString("")))) && imageResponse.getUrls() != null
                    && imageResponse.getUrls().size() > 0) {
                if (imageResponse.getUrls() != null && imageResponse.getUrls().size() > 0) {
                    // Only the first URL is kept, matching the single uploaded file.
                    selectedTagId = (String) imageResponse.getUrls().get(0);
                }
                JSONObject jObj = new JSONObject();
                try {
                    // Assumes shareItem and selectedTag are still set, as checked at submit time
                    // before the upload started.
                    jObj.put(decodeString(decodeString(decodeString(""))), shareItem.getId());
                    jObj.put(decodeString(decodeString(decodeString(""))), selectedTag.getId());
                    jObj.put(decodeString(decodeString(decodeString(""))), selectedTagId);
                    ProfilePresenterCallbackB callback = new ProfilePresenterCallbackB(tagPresenter);
                    ResponseDispatcher dispatcher = tagPresenter.model;
                    // The reply arrives back in onResult as a CollectResponse, matched by its
                    // second tag.
                    RequestHelper.request(ResponseDispatcher.decode(ResponseDispatcher.decode(ResponseDispatcher.decode(""))),
                            ApiUrls.CREATE_EXPLORE, true, jObj, new OwnerResultCallback(dispatcher, callback));
                } catch (JSONException e) {
                    // A JSON failure is only printed, so no request is sent and no message is
                    // shown.
                    e.printStackTrace();
                }
            }
        }
    }
}
