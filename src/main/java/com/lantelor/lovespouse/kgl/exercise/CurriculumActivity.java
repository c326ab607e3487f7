/*
 * Lets the user pick one of three training levels and saves the choice to preferences when
 * training starts. On opening, the level saved under a fixed key is read (default 1) and its
 * button is highlighted. Each tap handler restyles all three buttons and updates the level field,
 * which stays in memory until startTrain. startTrain may reset a per-level counter, saves the
 * level, and closes the screen. Both preference keys are built at run time by ce.
 */
package com.lantelor.lovespouse.kgl.exercise;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.util.Base64;

import app.base2.BaseActivity;

public class CurriculumActivity extends BaseActivity {


    /**
     * Starts at 0 and holds 0 until initEvents or a tap handler sets it to 1, 2 or 3.
     */
    public int level;
    public TextView statusText;

    public RelativeLayout primaryLayout, intermediateLayout, advancedLayout;
    public TextView primaryLabel, intermediateLabel, advancedLabel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_curriculum;
    }

    @Override
    public final void initData() {
        primaryLayout = findViewById(R.id.rl_primary);
        primaryLabel = findViewById(R.id.tv_primary);
        intermediateLayout = findViewById(R.id.rl_intermediate);
        intermediateLabel = findViewById(R.id.tv_intermediate);
        advancedLayout = findViewById(R.id.rl_advanced);
        advancedLabel = findViewById(R.id.tv_advanced);
        statusText = findViewById(R.id.tv_status);
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Reads the same key startTrain writes; a saved value outside 1 to 3 matches no case, so
        // nothing is highlighted and level stays 0.
        int savedLevel = PrefsHelper.getInt(ce(ce(ce("JCxbIiQsHBorLjocLRg+BCMHBzw6CFJS"))), 1);
        switch (savedLevel) {
            case 1: {
                // Only the saved level is restyled here; the other two keep their layout styling.
                primaryLayout.setBackground(getResources().getDrawable(R.drawable.bg_safe_btn));
                primaryLabel.setTextColor(getResources().getColor(R.color.white));
                level = 1;
                statusText.setText(getString(R.string.curriculum_status_1));
            }
            break;
            case 2: {
                intermediateLayout.setBackground(getResources().getDrawable(R.drawable.bg_safe_btn));
                intermediateLabel.setTextColor(getResources().getColor(R.color.white));
                level = 2;
                statusText.setText(getString(R.string.curriculum_status_2));
            }
            break;
            case 3: {
                advancedLayout.setBackground(getResources().getDrawable(R.drawable.bg_safe_btn));
                advancedLabel.setTextColor(getResources().getColor(R.color.white));
                level = 3;
                statusText.setText(getString(R.string.curriculum_status_3));
            }
            break;
        }
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initOthers() {

    }

    /**
     * Closes without saving, so a level tapped on this visit is dropped.
     */
    public void closeCurriculum(View view) {
        finish();
    }

    /**
     * Every tap handler sets all three buttons, so exactly one looks selected whatever was
     * selected before.
     */
    public void primaryTap(View view) {
        primaryLayout.setBackground(getResources().getDrawable(R.drawable.bg_safe_btn));
        primaryLabel.setTextColor(getResources().getColor(R.color.white));

        intermediateLayout.setBackground(getResources().getDrawable(R.drawable.bg_progress_tabs_border));
        intermediateLabel.setTextColor(getResources().getColor(R.color.primary));

        advancedLayout.setBackground(getResources().getDrawable(R.drawable.bg_progress_tabs_border));
        advancedLabel.setTextColor(getResources().getColor(R.color.primary));

        level = 1;
        statusText.setText(getString(R.string.curriculum_status_1));
    }

    public void intermediateTap(View view) {
        primaryLayout.setBackground(getResources().getDrawable(R.drawable.bg_progress_tabs_border));
        primaryLabel.setTextColor(getResources().getColor(R.color.primary));

        intermediateLayout.setBackground(getResources().getDrawable(R.drawable.bg_safe_btn));
        intermediateLabel.setTextColor(getResources().getColor(R.color.white));

        advancedLayout.setBackground(getResources().getDrawable(R.drawable.bg_progress_tabs_border));
        advancedLabel.setTextColor(getResources().getColor(R.color.primary));

        level = 2;
        statusText.setText(getString(R.string.curriculum_status_2));
    }

    public void advancedTap(View view) {
        primaryLayout.setBackground(getResources().getDrawable(R.drawable.bg_progress_tabs_border));
        primaryLabel.setTextColor(getResources().getColor(R.color.primary));

        intermediateLayout.setBackground(getResources().getDrawable(R.drawable.bg_progress_tabs_border));
        intermediateLabel.setTextColor(getResources().getColor(R.color.primary));

        advancedLayout.setBackground(getResources().getDrawable(R.drawable.bg_safe_btn));
        advancedLabel.setTextColor(getResources().getColor(R.color.white));

        level = 3;
        statusText.setText(getString(R.string.curriculum_status_3));
    }


    public void startTrain(View view) {
        if (level == 1) {
            // Each level has its own counter key, made by prefixing the level number, so level 2
            // reads the key starting with "2". Level 1 is reset at 14 or more; e.g. a stored 14
            // becomes 0, while 13 is kept.
            if (PrefsHelper.getInt(level + ce(ce(ce("JgYcDCQsWyYuKSZS"))), 0) >= 14) {
                PrefsHelper.saveInt(0, level + ce(ce(ce("JgYcDCQsWyYuKSZS"))));
            }
        } else {
            // Levels 2 and 3 are reset at 21 or more; e.g. 21 becomes 0 and 20 is left.
            if (PrefsHelper.getInt(level + ce(ce(ce("JgYcDCQsWyYuKSZS"))), 0) >= 21) {
                PrefsHelper.saveInt(0, level + ce(ce(ce("JgYcDCQsWyYuKSZS"))));
            }
        }
        // PrefsHelper.saveInt takes the value first and the key second, as in the reset calls
        // above.
        PrefsHelper.saveInt(level, ce(ce(ce("JCxbIiQsHBorLjocLRg+BCMHBzw6CFJS"))));
        finish();
    }


    public static String ce(String encoded) {
        // Throws IllegalArgumentException if the input is not valid Base64; in nested calls each
        // inner result must itself be valid Base64.
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            // XOR with the same 0x6F byte on every position; applying it twice gives the bytes
            // back.
            decodedBytes[i] ^= 0x6F;
        }
        // Builds the string with the platform default charset.
        return new String(decodedBytes);
    }

}
