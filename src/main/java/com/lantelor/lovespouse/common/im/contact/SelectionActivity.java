/*
 * Picker screen that holds a static ResultCallback for its caller. start stores the caller's
 * callback and launches the activity with a parameter bundle. onCreate reads a type from that
 * bundle: type 1 shows a length-limited text input, type 2 shows radio buttons, and any other type
 * finishes the screen. The confirm button's ClickDispatcher gets the flag string from the bundle,
 * and onStop clears the callback.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.LocaleHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.ui.ClickHandler2;
import app.action.ClickDispatcher;

import java.util.ArrayList;
import java.util.Base64;

public class SelectionActivity extends Activity {

    public TextView confirmButton;
    public RadioGroup optionGroup;
    public EditText inputView;
    public int limit;
    /**
     * Static, so start can hand it over before the activity instance exists. Only one callback is
     * held at a time, and a second start replaces it.
     */
    public static ResultCallback callback;

    // Base64-decodes the text, then XORs every byte with 0x6f.
    public static String decodeText(String encodeText) {
        byte[] bb = Base64.getDecoder().decode(encodeText);
        for (int i = 0; i < bb.length; i++) {
            bb[i] ^= 0x6f;
        }
        return new String(bb);
    }

    @Override
    public final void attachBaseContext(Context newBase) { // apply the saved language
        // If the stored value is null or empty, a fixed default is used, so LocaleHelper always
        // receives a language.
        String language = PrefsHelper.getString(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
        if (TextUtils.isEmpty(language)) {
            language = decodeText(decodeText(decodeText("")));
        }
        Context newContext = LocaleHelper.withLocale(newBase, language);
        super.attachBaseContext(newContext);
    }


    /**
     * Writes 1 into the caller's own Bundle before sending it, so the caller sees that change.
     */
    public static void start(MyApplication context,Bundle params, ResultCallback callback) {
            params.putInt(decodeText(decodeText(decodeText(""))), 1);
            Intent intent = new Intent(context, SelectionActivity.class);
            intent.putExtra(decodeText(decodeText(decodeText(""))), params);
            // Needed because the activity is started from the application object rather than from
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            SelectionActivity.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_selection_activity);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        confirmButton = findViewById(R.id.confirm_btn);
        optionGroup = findViewById(R.id.options);
        inputView = findViewById(R.id.input_content);
        ImageButton titleBackIcon = findViewById(R.id.back_button);
        titleBackIcon.setOnClickListener(new ClickHandler2(this, 4));
        Intent intent = getIntent();
        Bundle params = intent.getBundleExtra(decodeText(decodeText(decodeText(""))));
        // A missing bundle shows an error toast and ends the screen before any listener is
        // attached.
        if (params == null) {
            ToastUtils.showLongToast(getString(R.string.parameter_invalid));
            finish();
            return;
        }
        int type = params.getInt(decodeText(decodeText(decodeText(""))));
        switch (type) {
            case 1: {
                optionGroup.setVisibility(View.GONE);
                String remark = params.getString(decodeText(decodeText(decodeText(""))));
                int maxLength = params.getInt(decodeText(decodeText(decodeText(""))));
                if (!TextUtils.isEmpty(remark)) {
                    inputView.setText(remark);
                    // The caret goes after the existing text; for example, a 5-character remark
                    // puts the selection at index 5.
                    inputView.setSelection(remark.length());
                }
                // Bundle.getInt returns 0 for a missing key, so an absent or non-positive max
                // length leaves the input unlimited.
                if (maxLength > 0) {
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
                break;
            }
            case 2: {
                inputView.setVisibility(View.GONE);
                ArrayList<String> options = params.getStringArrayList(decodeText(decodeText(decodeText(""))));
                // An empty or missing option list returns before the confirm listener is attached.
                if (options == null || options.size() == 0) {
                    return;
                }
                for (int i = 0; i < options.size(); i++) {
                    RadioButton button = new RadioButton(this);
                    button.setText(options.get(i));
                    // Each button's view id equals its index, so the checked value read below is
                    // an index. For example, options A and B with checked 1 select B.
                    button.setId(i);
                    optionGroup.addView(button, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                int checked = params.getInt(decodeText(decodeText(decodeText(""))));
                optionGroup.check(checked);
                optionGroup.invalidate();
                break;
            }
            default: {
                finish();
                return;
            }
        }
        // limit and flag are read only for types 1 and 2, since other types have already finished
        // above.
        limit = params.getInt(decodeText(decodeText(decodeText(""))));
        String flag = params.getString(decodeText(decodeText(decodeText(""))));
        confirmButton.setOnClickListener(new ClickDispatcher(this, flag, 0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing the static reference drops the caller's callback once the screen is no longer
        // visible.
        callback = null;
    }

    /**
     * Implemented by callers of start; onResult takes an untyped Object.
     */
    public interface ResultCallback {
        void onResult(Object data);
    }
}
