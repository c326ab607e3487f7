/*
 * Shows the settings screen and routes taps on its rows to other screens, to dialogs or to logout.
 * initData binds the views and builds the presenter. initEvents reads the cached user and stored
 * preference flags to decide which rows and labels appear, and onResume asks the presenter for
 * data unless PrefsHelper.getFlag() is set. Row taps reach clickView through the listeners wired
 * by SettingActivity_ViewBinding; while getFlag() is set, only the language and logout rows act.
 * Dialogs that clickView creates are kept in the dialog field, which clearCache later dismisses.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.R2;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.im.contact.BlackListActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;

import app.presenter.OrderRemote;
import app.base2.BaseActivity;
import app.base2.ClickDispatcher;
import app.base2.DeviceInfoHelper;
import util.Logger2;
import contract.BaseView;

import java.io.File;
import java.util.Base64;

/**
 * <p>设置页面
 */

public class SettingActivity extends BaseActivity implements BaseView {

    /**
     * Assigned the current activity in initData; being static, it is shared by every instance and
     * holds whichever one ran initData last.
     */
    public static SettingActivity instance;
    /**
     * Cache-size label: initEvents fills it from Logger2.getCacheSize, and clearCache overwrites
     * it after clearing.
     */
    @BindView(R2.id.tv_dx)
    TextView tvDx;
    /**
     * Visible only when getFlag() is false and the stored boolean preference read in initEvents is
     * true.
     */
    @BindView(R2.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R2.id.tv_about_us)
    TextView tvAboutUs;
    /**
     * Relabelled with the exit_login string when PrefsHelper.getFlag() is set.
     */
    @BindView(R2.id.tv_logout)
    TextView tvLogout;
    /**
     * initEvents switches the visibility of these four rows by talent status and
     * checkAndGetFlag(); the other rows keep their layout visibility.
     */
    @BindView(R2.id.rl_fee_settings)
    RelativeLayout rlFeeSettings;
    @BindView(R2.id.rl_beauty_settings)
    RelativeLayout rlBeautySettings;
    @BindView(R2.id.rl_function_setting)
    RelativeLayout rlFunctionSetting;
    @BindView(R2.id.rl_operation_guide)
    RelativeLayout rlOperationGuide;
    /**
     * Created in initData with this activity as its BaseView; onResume calls fetchList on it.
     */
    public OrderRemote presenter;
    /**
     * The last dialog clickView built, for clear-cache or logout; clearCache dismisses it, so it
     * must be set before clearCache runs.
     */
    public Dialog dialog;

    /**
     * Base64-decodes the input, XORs every byte with 111 and builds a String with the platform
     * default charset; call sites apply it three times in a row. Input that is not valid Base64
     * makes the decoder throw IllegalArgumentException.
     */
    public static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 111;
        }

        return new String(bytes);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initData() {
        // Fills the @BindView fields and wires the row listeners through
        // SettingActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
        instance = this;
        presenter = new OrderRemote(this);

    }

    @Override
    public final void initEvents() {
        // currentUser is inherited and is null when nothing is cached; the talent check below
        // allows for that.
        currentUser = (UserProfile3) JsonCacheHelper.getInstance(this).getObject(UserProfile3.class);

        // A failure while computing the cache size is only printed, so tvDx keeps its layout text.
        try {
            tvDx.setText(Logger2.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitleText(getString(R.string.btn_setting));

        // With getFlag() false, the feedback label depends on a stored boolean that defaults to
        // false; with it true, only the logout label changes.
        if (!PrefsHelper.getFlag()) {
            if (PrefsHelper.getBoolean(decode(decode(decode(""))), false)) {
                tvFeedback.setVisibility(View.VISIBLE);
            } else {
                tvFeedback.setVisibility(View.GONE);
            }
        } else {
            tvLogout.setText(getString(R.string.exit_login));
        }


        /**
         * 达人显示费用设置
         * */
        if (currentUser != null && currentUser.isTalent() && !PrefsHelper.checkAndGetFlag()) {
            // Reached only for a cached talent user when checkAndGetFlag() is false; here the
            // beauty, function and guide rows keep their layout visibility.
            rlFeeSettings.setVisibility(View.VISIBLE);
        } else {


            // Every other case hides the fee and beauty rows, and also hides the function and
            // guide rows when checkAndGetFlag() is true. For example, no cached user with the flag
            // true hides all four rows.
            if (PrefsHelper.checkAndGetFlag()) {
                rlFunctionSetting.setVisibility(View.GONE);
                rlOperationGuide.setVisibility(View.GONE);
            } else {
                rlOperationGuide.setVisibility(View.VISIBLE);
                rlFunctionSetting.setVisibility(View.VISIBLE);
            }
            /**
             * 非达人隐藏美颜设置和费用设置
             * */
            rlBeautySettings.setVisibility(View.GONE);
            rlFeeSettings.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void onResult(Object data) {
        // Only a UserResponse carrying non-null data changes state; any other result is ignored.
        if (data != null && data instanceof UserResponse) {
            UserResponse response = (UserResponse) data;
            if (response.getData() != null) {
                currentUser = response.getData();
                // Writes the new profile back to the cache, so the next initEvents reads it.
                JsonCacheHelper.getInstance(this).saveObject(currentUser);

                // Works as a one-shot flag: if set, it is cleared before ACTION_REFRESH is
                // broadcast, so later results send no broadcast until the flag is set again.
                boolean numberer = PrefsHelper.getBoolean(decode(decode(decode(""))), false);
                if (numberer) {
                    PrefsHelper.saveBoolean(decode(decode(decode(""))), false);
                    sendBroadcast(new Intent(DeviceInfoHelper.ACTION_REFRESH));
                }
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        ToastUtils.showLongToast(message);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume while getFlag() is false, so data is requested each time the screen
        // comes back; UserResponse results are handled in onResult.
        if (!PrefsHelper.getFlag()) {
            presenter.fetchList();
            reportStatus(1);
        }
    }


    /**
     * Static, so the activity is passed in. The dialog must already exist, since calling dismiss
     * on a null dialog throws NullPointerException.
     */
    public static void clearCache(SettingActivity activity) {
        activity.dialog.dismiss();
        //Clear cache directory(缓存目录)
        File cacheDir = activity.getCacheDir();
        // The internal cache directory is always cleared.
        Logger2.clearDirectory(cacheDir);

        //Clear external cache directory(外部缓存目录)
        if (Environment.getExternalStorageState().equals(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))))) {
            // The external cache is cleared only when the external storage state equals the
            // decoded reference string; otherwise only the internal cache is cleared.
            File externalCacheDir = activity.getExternalCacheDir();
            Logger2.clearDirectory(externalCacheDir);
        }


        // Sets the size label directly instead of recomputing it with getCacheSize.
        activity.tvDx.setText(decode(decode(decode(""))));

    }


    /* 点击 */
    @OnClick({R2.id.rl_beauty_settings, R2.id.rl_fee_settings,R2.id.rl_about_us, R2.id.rl_information_editing, R2.id.rl_account_security, R2.id.rl_function_setting, R2.id.rl_operation_guide, R2.id.rl_black_list
    , R2.id.rl_problem, R2.id.rl_permission_settings,R2.id.rl_language_settings, R2.id.rl_clear_cache, R2.id.rl_logout})
    public void clickView(View view) {
        // Every case that breaks out of the switch assigns it and every other path returns, so it
        // is always set at the final openActivity.
        Class<?> clsActivity;
        int id2 = view.getId();

        // Handled before the flag check, so the language screen opens whatever getFlag() returns.
        if(id2 == R.id.rl_language_settings){
            clsActivity = SettingLanguageActivity.class;
            Logger2.openActivity(this, clsActivity);
            return;
        }


        // While getFlag() is true, only logout does anything; every other row just shows a
        // please-login-first toast.
        if (PrefsHelper.getFlag()) {
            int viewId = view.getId();
            if (viewId == R.id.rl_logout) {
                // 退出登录
                Logger2.openActivity(this, LoginActivity.class);
                // MainActivity.instance is read once into a local, so the null check and finish
                // use the same value.
                Activity activity;
                if (MainActivity.instance != null){
                    activity = MainActivity.instance;
                }else {
                    activity = null;
                }
                if (activity != null){
                    activity.finish();
                }
                // Finishing both this screen and MainActivity after starting LoginActivity takes
                // them off the back stack.
                finish();
            }else{
                Toast.makeText(SettingActivity.this, R.string.toast_please_login_first, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        switch (view.getId()) {
            case R.id.rl_permission_settings:
                clsActivity = PermissionSettingsActivity.class;
                break;
            case R.id.rl_about_us:
                clsActivity = AboutUsActivity.class;
                break;
            case R.id.rl_clear_cache:
                // The dialog gets a ClickDispatcher built with this activity and code 27; the
                // method returns here, so no screen opens.
                dialog = DialogHelper.createSimpleDialog(this, getString(R.string.left_menu_6), true, new ClickDispatcher(this, 27));

                return;

            case R.id.rl_fee_settings:
                clsActivity = FeeSettingActivity.class;
                break;

            case R.id.rl_black_list:
                clsActivity = BlackListActivity.class;
                break;

            case R.id.rl_function_setting:
                clsActivity = FunctionSettingActivity.class;
                break;

            case R.id.rl_problem:
                clsActivity = ProblemActivity.class;
                break;

            case R.id.rl_operation_guide:
                // Started directly, not through openActivity, because it needs two extras: a
                // footer from DeviceInfoHelper.buildFooter and the left_menu_11 title string.
                Intent intent = new Intent(this, InstructionsActivity.class);
                intent.putExtra(decode(decode(decode(""))), DeviceInfoHelper.buildFooter());
                intent.putExtra(decode(decode(decode(""))), getString(R.string.left_menu_11));
                startActivity(intent);
                return;

            case R.id.rl_information_editing:
                clsActivity = InformationEditingActivity.class;
                break;
            case R.id.rl_account_security:
                clsActivity = AccountAndSecurityActivity.class;
                break;
            case R.id.rl_logout:
                //Logout(退出登录)
                String s = DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString("")));
                // Uses app.ui.ClickDispatcher with code 25, not the app.base2 one used for
                // clear-cache; the dialog is stored in the dialog field.
                dialog = DialogHelper.createTwoButtonDialog(SettingActivity.this, this.getString(R.string.text_logout), s, getString(R.string.log_out), getString(R.string.cancel), true, new app.ui.ClickDispatcher(this, 25), null);
                return;

            default:
                // Any id without a case returns without opening a screen.
                return;
        }
        // Shared exit for the cases that only open an activity.
        Logger2.openActivity(this, clsActivity);
    }
}
