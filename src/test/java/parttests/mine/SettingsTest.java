package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.contact.BlackListActivity;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.mine.AboutUsActivity;
import com.lantelor.lovespouse.module.mine.AccountAndSecurityActivity;
import com.lantelor.lovespouse.module.mine.FeeSettingActivity;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.lantelor.lovespouse.module.mine.InstructionsActivity;
import com.lantelor.lovespouse.module.mine.PermissionSettingsActivity;
import com.lantelor.lovespouse.module.mine.ProblemActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;
import com.lantelor.lovespouse.module.mine.SettingLanguageActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's rows open their screens and their jobs run; a guest may only change the language or leave. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** A talent's settings: the only user who is shown the fee row. */
    @Test
    public void eachRowOpensItsScreen() {
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(
                new Gson().fromJson("{\"isTalent\":true}", UserProfile3.class));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] rows = {R.id.rl_language_settings, R.id.rl_permission_settings, R.id.rl_about_us, R.id.rl_fee_settings,
                R.id.rl_black_list, R.id.rl_function_setting, R.id.rl_problem, R.id.rl_operation_guide,
                R.id.rl_information_editing, R.id.rl_account_security};
        Class<?>[] screens = {SettingLanguageActivity.class, PermissionSettingsActivity.class, AboutUsActivity.class,
                FeeSettingActivity.class, BlackListActivity.class, FunctionSettingActivity.class, ProblemActivity.class,
                InstructionsActivity.class, InformationEditingActivity.class, AccountAndSecurityActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Nav.tap(settings, rows[i]);
            Nav.open(settings, (Class<? extends Activity>) screens[i]);
        }
    }

    @After
    public void tearDown() {
        PrefsHelper.getPrefs().edit().clear().commit();
    }

    @Test
    public void guestIsAskedToLogInAndLogoutLeadsToLogin() {
        PrefsHelper.putBoolean(PrefsHelper.KEY_FLAG, true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Nav.tap(settings, R.id.rl_about_us);
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(settings.getString(R.string.toast_please_login_first), ShadowToast.getTextOfLatestToast());

        Nav.tap(settings, R.id.rl_logout);
        Nav.open(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void functionSwitchesAreSentToTheServer() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            Nav.tap(settings, R.id.rl_function_setting);
            FunctionSettingActivity functions = Nav.open(settings, FunctionSettingActivity.class);
            ((CompoundButton) functions.findViewById(R.id.iv_hd)).toggle();
            ((CompoundButton) functions.findViewById(R.id.iv_email_search)).toggle();
            for (int i = 0; i < 500 && !(server.requests.contains("POST " + ApiUrls.SAVE_SETTING)
                    && server.requests.contains("GET " + ApiUrls.privacySetting)); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(server.requests.toString(), server.requests.contains("POST " + ApiUrls.SAVE_SETTING));
            assertTrue(server.requests.toString(), server.requests.contains("GET " + ApiUrls.privacySetting));
        } finally {
            server.stop();
        }
    }

    @Test
    public void problemListShowsTheServersArticles() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.PROBLEM_LIST, new org.json.JSONObject("{\"articleList\":[{\"ID\":1,\"Title\":\"Pairing\",\"Content\":\"Hold the button\"}]}"));
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            Nav.tap(settings, R.id.rl_problem);
            ProblemActivity problems = Nav.open(settings, ProblemActivity.class);
            for (int i = 0; i < 500 && problems.items.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            RecyclerView list = problems.findViewById(R.id.transactionList);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            assertEquals("Pairing", ((TextView) list.getChildAt(0).findViewById(2131298230)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void choosingALanguageAsksThenMakesTheScreenAnew() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Nav.tap(settings, R.id.rl_language_settings);
        ActivityController<SettingLanguageActivity> screen = Robolectric.buildActivity(SettingLanguageActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        SettingLanguageActivity language = screen.get();
        RecyclerView list = language.findViewById(R.id.transactionList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(language.getString(R.string.string_multi_listener),
                ((TextView) ask.findViewById(R.id.tv_purchase_content)).getText().toString());

        ask.findViewById(R.id.tv_btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // the languages' codes and the key they are kept under are hidden strings, blank here: that the screen is made
        // anew (reading the kept language as it is made) can be seen, not which language is kept
        assertNotSame(language, screen.get());
    }

    @Test
    public void aboutShowsVersionAndOpensTheAgreement() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Nav.tap(settings, R.id.rl_about_us);
        AboutUsActivity about = Nav.open(settings, AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.app_ver)).getText().toString().startsWith(about.getString(R.string.string_about_us_activity_2)));

        Nav.tap(about, R.id.tv_user_agreement_2);
        InstructionsActivity agreement = Nav.open(about, InstructionsActivity.class);
        Bundle extras = agreement.getIntent().getExtras();
        java.util.List<Object> values = new java.util.ArrayList<>();
        for (String key : extras.keySet()) {
            values.add(extras.get(key));
        }
        assertTrue(values.contains(about.getString(R.string.string_privacy_policy_span_2)));
    }

    @Test
    public void permissionScreenShowsWhetherEachPermissionIsGranted() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Nav.tap(settings, R.id.rl_permission_settings);
        PermissionSettingsActivity permissions = Nav.open(settings, PermissionSettingsActivity.class);
        assertEquals(settings.getString(R.string.un_open), ((TextView) permissions.findViewById(R.id.tv_camera_kg)).getText().toString());

        // the permissions' names are hidden (blank) strings
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        Nav.tap(settings, R.id.rl_permission_settings);
        permissions = Nav.open(settings, PermissionSettingsActivity.class);
        assertEquals(settings.getString(R.string.uncheck), ((TextView) permissions.findViewById(R.id.tv_camera_kg)).getText().toString());
    }

    @Test
    public void logoutForgetsTheUserAndLeadsToLogin() {
        JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication()).saveObject(new UserProfile3());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotNull(JsonCacheHelper.getObject(UserProfile3.class));
        Nav.tap(settings, R.id.rl_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel).performClick();
        assertNull(JsonCacheHelper.getObject(UserProfile3.class));
        Nav.open(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
    }
}
