/*
 * Connects SettingActivity's layout to its fields and its click handling. The constructor looks up
 * each required view and casts the four rows the activity keeps as fields. It also stores every
 * row view and gives it a listener that forwards to SettingActivity.clickView. unbind reverses
 * this: it clears the target, nulls the activity's view fields, detaches each listener and drops
 * the stored views. It can run only once, because a second call finds target null and throws.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value marks the binding as already released.
     */
    public SettingActivity target;
    /**
     * Row views are kept so unbind can detach their listeners; four of them are also cast into
     * SettingActivity fields.
     */
    public View viewFeeSettings;
    public View viewBeautySettings;
    public View viewFunctionSetting;
    public View viewOperationGuide;
    public View viewLanguageSettings;
    public View viewInformationEditing;
    public View viewAccountSecurity;
    public View viewPermissionSettings;
    public View viewBlackList;
    public View viewProblem;
    public View viewAboutUs;
    public View viewClearCache;
    public View viewLogout;

    /**
     * Every lookup is required: a missing id makes ButterKnife throw IllegalStateException with
     * the description string, so no field set here ends up null.
     */
    public SettingActivity_ViewBinding(SettingActivity activity, View source) {
        this.target = activity;
        // The labels get no listener, so each is looked up and cast in one call.
        activity.tvDx = Utils.findRequiredViewAsType(source, R.id.tv_dx, decode(decode(decode(""))), TextView.class);
        activity.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, decode(decode(decode(""))), TextView.class);
        activity.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, decode(decode(decode(""))), TextView.class);
        activity.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, decode(decode(decode(""))), TextView.class);

        // Rows with a matching activity field are found first and then cast to RelativeLayout, so
        // a view of the wrong type fails in castView.
        View view = Utils.findRequiredView(source, R.id.rl_fee_settings, decode(decode(decode(""))));
        activity.rlFeeSettings = Utils.castView(view, R.id.rl_fee_settings, decode(decode(decode(""))), RelativeLayout.class);
        viewFeeSettings = view;
        view.setOnClickListener(new FeeSettingsClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_beauty_settings, decode(decode(decode(""))));
        activity.rlBeautySettings = Utils.castView(view, R.id.rl_beauty_settings, decode(decode(decode(""))), RelativeLayout.class);
        viewBeautySettings = view;
        view.setOnClickListener(new BeautySettingsClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_function_setting, decode(decode(decode(""))));
        activity.rlFunctionSetting = Utils.castView(view, R.id.rl_function_setting, decode(decode(decode(""))), RelativeLayout.class);
        viewFunctionSetting = view;
        view.setOnClickListener(new FunctionSettingClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_operation_guide, decode(decode(decode(""))));
        activity.rlOperationGuide = Utils.castView(view, R.id.rl_operation_guide, decode(decode(decode(""))), RelativeLayout.class);
        viewOperationGuide = view;
        view.setOnClickListener(new OperationGuideClickListener(activity));

        // The rows from here on have no activity field; only the View is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.rl_language_settings, decode(decode(decode(""))));
        viewLanguageSettings = view;
        view.setOnClickListener(new LanguageClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_information_editing, decode(decode(decode(""))));
        viewInformationEditing = view;
        view.setOnClickListener(new InformationEditingClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_account_security, decode(decode(decode(""))));
        viewAccountSecurity = view;
        view.setOnClickListener(new AccountSecurityClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_permission_settings, decode(decode(decode(""))));
        viewPermissionSettings = view;
        view.setOnClickListener(new PermissionSettingsClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_black_list, decode(decode(decode(""))));
        viewBlackList = view;
        view.setOnClickListener(new BlackListClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_problem, decode(decode(decode(""))));
        viewProblem = view;
        view.setOnClickListener(new ProblemClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_about_us, decode(decode(decode(""))));
        viewAboutUs = view;
        view.setOnClickListener(new AboutUsClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_clear_cache, decode(decode(decode(""))));
        viewClearCache = view;
        view.setOnClickListener(new ClearCacheClickListener(activity));

        view = Utils.findRequiredView(source, R.id.rl_logout, decode(decode(decode(""))));
        viewLogout = view;
        // Thirteen listeners are set, one per id in SettingActivity's @OnClick list, and each
        // forwards to clickView.
        view.setOnClickListener(new LogoutClickListener(activity));
    }

    /**
     * Same Base64-then-XOR-111 routine as SettingActivity.decode, so this class produces its
     * description strings without calling that one.
     */
    public static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 111;
        }

        return new String(bytes);
    }

    @Override
    public final void unbind() {
        SettingActivity activity = this.target;
        if (activity == null) {
            // A second unbind, or any call after target was cleared, fails here.
            throw new IllegalStateException(decode(decode(decode(""))));
        } else {
            // Cleared first, so the binding counts as released before the rest of the teardown
            // runs.
            this.target = null;
            // Nulls only the activity fields bound here; the static instance field is left
            // unchanged.
            activity.tvDx = null;
            activity.tvFeedback = null;
            activity.tvAboutUs = null;
            activity.tvLogout = null;
            activity.rlFeeSettings = null;
            activity.rlBeautySettings = null;
            activity.rlFunctionSetting = null;
            activity.rlOperationGuide = null;
            // Removing each listener drops its reference to the activity before the stored view is
            // released.
            this.viewFeeSettings.setOnClickListener(null);
            this.viewFeeSettings = null;
            this.viewBeautySettings.setOnClickListener(null);
            this.viewBeautySettings = null;
            this.viewFunctionSetting.setOnClickListener(null);
            this.viewFunctionSetting = null;
            this.viewOperationGuide.setOnClickListener(null);
            this.viewOperationGuide = null;
            this.viewLanguageSettings.setOnClickListener(null);
            this.viewLanguageSettings = null;
            this.viewInformationEditing.setOnClickListener(null);
            this.viewInformationEditing = null;
            this.viewAccountSecurity.setOnClickListener(null);
            this.viewAccountSecurity = null;
            this.viewPermissionSettings.setOnClickListener(null);
            this.viewPermissionSettings = null;
            this.viewBlackList.setOnClickListener(null);
            this.viewBlackList = null;
            this.viewProblem.setOnClickListener(null);
            this.viewProblem = null;
            this.viewAboutUs.setOnClickListener(null);
            this.viewAboutUs = null;
            this.viewClearCache.setOnClickListener(null);
            this.viewClearCache = null;
            this.viewLogout.setOnClickListener(null);
            this.viewLogout = null;
        }
    }
}
