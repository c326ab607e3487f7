/*
 * Settings screen with two groups of choices, each saved as an int in preferences under a key
 * ending in PrefsHelper.getSavedId(). The options rl_sex_bx, rl_nan, rl_nv and rl_other store 0 to
 * 3. The options rl_qq, rl_tg and ll_gjsx store 0 to 2, and 2 needs a country cached in
 * JsonCacheHelper. clickView writes the value, then refreshSexSelection or refreshSelection reads
 * it back and repaints the highlights. SettingsRepository answers in onSuccess, which fills the
 * country list for the picker dialog or saves a flag image URL under a key ending in token.
 */
package com.lantelor.lovespouse.module.sj;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AccountListResponse;
import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.utils.DismissClickListener3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import action.DialogClickListener;
import app.adapter.OptionAdapter2;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.bridge.DialogDismissListener;
import listener.CountrySelectListener;
import app.listeners.DialogUtils;
import contract.BaseView;
import app.presenter.SettingsRepository;
import util.WindowUtils;

import java.util.ArrayList;
import java.util.Base64;

public class WorldSettingActivity extends BaseActivity implements BaseView {
    public static final int defaultValue = 0;
    @BindView(2131296854)
    ImageView ivBxSelect;
    @BindView(2131296914)
    ImageView ivGjsxSelect;
    @BindView(2131296917)
    ImageView ivGq;
    @BindView(2131296985)
    ImageView ivQqSelect;
    @BindView(2131297028)
    ImageView ivTgGq;
    @BindView(2131297029)
    ImageView ivTgSelect;
    @BindView(2131297156)
    LinearLayout llGjsx;
    /**
     * Country read from JsonCacheHelper; it is re-read on each ll_gjsx click and each
     * refreshSelection, so it follows the cache rather than the picker.
     */
    public CountryInfo user;
    public SettingsRepository presenter;
    @BindView(2131297560)
    RelativeLayout rlNan;
    @BindView(2131297563)
    RelativeLayout rlNv;
    @BindView(2131297567)
    RelativeLayout rlOther;
    @BindView(2131297575)
    RelativeLayout rlQq;
    @BindView(2131297584)
    RelativeLayout rlSelectGj;
    @BindView(2131297588)
    RelativeLayout rlSexBx;
    @BindView(2131297602)
    RelativeLayout rlTg;
    @BindView(2131298024)
    TextView tvGjsxPrice;
    @BindView(2131298177)
    TextView tvSelectGj;
    @BindView(2131298219)
    TextView tvTg;
    @BindView(2131298221)
    TextView tvTgPrice;
    /**
     * Countries from the last response that carried a non-null list; kept so later clicks open the
     * picker without fetching again.
     */
    public ArrayList<CountryInfo> userList;

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onFailure(String errorMsg) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // Responses are told apart by tag: a match means a country list, otherwise a non-empty
        // flag means the flag URL is saved and shown, and anything else stores 0.
        if (obj != null && obj instanceof AccountListResponse) {
            AccountListResponse accountListResponse = (AccountListResponse) obj;
            if (accountListResponse.getTag()
                    .equals(decodeString(decodeString(decodeString(""))))) {
                // A null list keeps the earlier userList rather than clearing it.
                if (accountListResponse.getCountries() != null) {
                    this.userList = accountListResponse.getCountries();
                }
                ArrayList<CountryInfo> arrayList = this.userList;
                // An empty or missing list opens no dialog, so the click seems to do nothing.
                if (arrayList != null && arrayList.size() > 0) {
                    showSelectDialog();
                }
            } else if (!TextUtils.isEmpty(accountListResponse.flag)) {
                // From its use here, saveInt takes the value first and the key second; this stores
                // 1 under a key built from token, not from getSavedId.
                PrefsHelper.saveInt(1,
                        decodeString(decodeString(decodeString(""))) + token);
                PrefsHelper.saveString(decodeString(decodeString(decodeString(""))) + token,
                        accountListResponse.flag);
                this.ivTgGq.setVisibility(0);
                ImageLoader.getInstance().loadImage(this, this.ivTgGq, accountListResponse.flag);
            } else {
                PrefsHelper.saveInt(0,
                        decodeString(decodeString(decodeString(""))) + token);
            }
        }
    }

    @Override
    public final void initData() {
        // Binding has to come before the refresh calls, which touch bound views, and presenter has
        // to exist before refreshSelection, which may call fetchSummary.
        ButterKnife.bind(this);
        this.presenter = new SettingsRepository(this);
        setTitleText(getString(2131821562));
        setRightIcon(2131624521, new DialogClickListener(this, 1));
        refreshSexSelection();
        refreshSelection();
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only the request code is checked, so returning from request 10013 stores 2 whatever the
        // result code i2 is, then repaints.
        if (i == 10013) {
            PrefsHelper.saveInt(2, decodeString(decodeString(decodeString("")))
                    + PrefsHelper.getSavedId());
            refreshSelection();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Every time the screen is destroyed it sends a broadcast whose action is
        // DeviceInfoHelper.textString40.
        sendBroadcast(new Intent(DeviceInfoHelper.textString40));
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final int getLayoutId() {
        return 2131492990;
    }

    public final void showSelectDialog() {
        // Reads userList once, so the adapter shows the list as it is when the dialog opens.
        ArrayList<CountryInfo> arrayList = this.userList;
        Dialog dialog = new Dialog(this, 2131886381);
        dialog.setContentView(2131493051);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams buildContentLayoutParams = WindowUtils.prepareLayoutParams(window,
                0, 0, 0, 0);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, giving a full-width dialog that
        // is as tall as its content.
        buildContentLayoutParams.width = -1;
        buildContentLayoutParams.height = -2;
        RelativeLayout relativeLayout = (RelativeLayout) DialogUtils
                .applyWindowAndFind(window, 80, buildContentLayoutParams,
                        dialog, 2131297538);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(2131296554);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Clicking the relative layout found through DialogUtils dismisses the dialog through
        // DismissClickListener3.
        relativeLayout.setOnClickListener(new DismissClickListener3(dialog, 4));
        OptionAdapter2 optionAdapter2 = new OptionAdapter2(this, arrayList);
        // CountrySelectListener gets the adapter, this activity and the dialog, so a pick can
        // reach all three.
        optionAdapter2.listener = new CountrySelectListener(optionAdapter2, this, dialog);
        recyclerView.setAdapter(optionAdapter2);
        dialog.show();
        // The dismiss listener is attached after show(), so it applies to this dialog's first
        // dismissal.
        dialog.setOnDismissListener(new DialogDismissListener(this, 1));
    }

    @OnClick({2131297602, 2131297584, 2131297575, 2131297156, 2131297560, 2131297563,
            2131297567, 2131297588})
    public void clickView(View view) {
        // Cases that end with break fall through to refreshSelection below; cases that return have
        // either repainted the other group already or opened or fetched the country list.
        switch (view.getId()) {
            case R.id.ll_gjsx:
                // getInstance is called for its effect before the static getObject, which reads
                // the cached country.
                JsonCacheHelper.getInstance(this);
                this.user = (CountryInfo) JsonCacheHelper.getObject(CountryInfo.class);
                // Without a cached country nothing is stored here; the list is fetched if it is
                // empty, otherwise the picker opens.
                if (this.user == null) {
                    ArrayList<CountryInfo> arrayList = this.userList;
                    if (arrayList == null || arrayList.size() == 0) {
                        this.presenter.fetchDetails();
                        return;
                    } else {
                        showSelectDialog();
                        return;
                    }
                } else {
                    PrefsHelper.saveInt(2,
                            decodeString(decodeString(decodeString(""))) + PrefsHelper
                                    .getSavedId());
                    break;
                }
            case R.id.rl_nan:
                PrefsHelper.saveInt(1,
                        decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId());
                refreshSexSelection();
                return;
            case R.id.rl_nv:
                PrefsHelper.saveInt(2,
                        decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId());
                refreshSexSelection();
                return;
            case R.id.rl_other:
                PrefsHelper.saveInt(3,
                        decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId());
                refreshSexSelection();
                return;
            case R.id.rl_qq:
                PrefsHelper.saveInt(0,
                        decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId());
                break;
            case R.id.rl_select_gj:
                // rl_select_gj only reopens the picker or fetches the list; it never changes the
                // stored value.
                ArrayList<CountryInfo> arrayList2 = this.userList;
                if (arrayList2 == null || arrayList2.size() == 0) {
                    this.presenter.fetchDetails();
                    return;
                } else {
                    showSelectDialog();
                    return;
                }
            case R.id.rl_sex_bx:
                PrefsHelper.saveInt(0,
                        decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId());
                refreshSexSelection();
                return;
            case R.id.rl_tg:
                PrefsHelper.saveInt(1,
                        decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId());
                break;
            default:
                return;
        }
        refreshSelection();
    }

    public final void refreshSelection() {
        // All three options are reset to background 2131230853 with their check icons hidden (8 is
        // GONE), then at most one is marked with 2131230854.
        this.rlTg.setBackgroundResource(2131230853);
        this.ivTgSelect.setVisibility(8);
        this.rlQq.setBackgroundResource(2131230853);
        this.ivQqSelect.setVisibility(8);
        this.llGjsx.setBackgroundResource(2131230853);
        this.ivGjsxSelect.setVisibility(8);
        this.rlSelectGj.setVisibility(8);
        String string = PrefsHelper.getString(decodeString(decodeString(decodeString(""))) + token,
                decodeString(decodeString(decodeString(""))));
        // With no saved flag URL the flag is hidden and fetchSummary is requested; its answer
        // comes back through onSuccess, which can save and show the flag.
        if (!TextUtils.isEmpty(string)) {
            this.ivTgGq.setVisibility(0);
            ImageLoader.getInstance().loadImage(this, this.ivTgGq, string);
        } else {
            this.ivTgGq.setVisibility(8);
            this.presenter.fetchSummary();
        }
        int i = PrefsHelper.getInt(decodeString(decodeString(decodeString(""))) + PrefsHelper
                .getSavedId(), 0);
        JsonCacheHelper.getInstance(this);
        this.user = (CountryInfo) JsonCacheHelper.getObject(CountryInfo.class);
        // Stored 1 marks rl_tg. Stored 2 with a cached country marks ll_gjsx and shows the country
        // row. Any other value, including 2 after the cache has been cleared, marks rl_qq.
        if (i != 1) {
            if (i != 2 || this.user == null) {
                this.rlQq.setBackgroundResource(2131230854);
                this.ivQqSelect.setVisibility(0);
                return;
            }
            this.llGjsx.setBackgroundResource(2131230854);
            this.ivGjsxSelect.setVisibility(0);
            this.rlSelectGj.setVisibility(0);
            ImageLoader.getInstance().loadImage(this, this.ivGq, this.user.getFlag());
            this.tvSelectGj.setText(this.user.getEnglish());
            return;
        }
        this.rlTg.setBackgroundResource(2131230854);
        this.ivTgSelect.setVisibility(0);
    }

    public final void refreshSexSelection() {
        // Read first so the reset below does not depend on it; a missing key gives 0, which marks
        // rl_sex_bx.
        int i = PrefsHelper.getInt(decodeString(decodeString(decodeString(""))) + PrefsHelper
                .getSavedId(), 0);
        this.rlSexBx.setBackgroundResource(2131230853);
        this.ivBxSelect.setVisibility(8);
        this.rlNan.setBackgroundResource(2131230853);
        this.rlNv.setBackgroundResource(2131230853);
        this.rlOther.setBackgroundResource(2131230853);
        // rlNan is the starting choice so that i == 1 drops straight to the final highlight.
        RelativeLayout relativeLayout = this.rlNan;
        if (i != 1) {
            if (i == 2) {
                relativeLayout = this.rlNv;
            } else if (i == 3) {
                relativeLayout = this.rlOther;
            } else {
                this.rlSexBx.setBackgroundResource(2131230854);
                this.ivBxSelect.setVisibility(0);
                return;
            }
        }
        relativeLayout.setBackgroundResource(2131230854);
    }
}
