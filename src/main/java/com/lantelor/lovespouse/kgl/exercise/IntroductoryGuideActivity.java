/*
 * Walks the user through six pages of text with previous and next buttons, and shows a progress
 * bar fed by broadcasts. initEvents registers ProgressReceiver for
 * DeviceInfoHelper.progressAction, and onDestroy unregisters it. Each broadcast carries an int
 * progress value that sets both the bar and a text label. The page field tracks which page is
 * shown; the tap handlers change it by one and call showPage with that page's title and content
 * strings.
 */
package com.lantelor.lovespouse.kgl.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.lantelor.lovespouse.R;

import java.util.Base64;

import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;

/**
 * 入门教程
 */
public class IntroductoryGuideActivity extends BaseActivity {

    public IntentFilter filter;
    public ProgressReceiver receiver;

    public Button previousButton, nextButton;
    public ProgressBar progressBar;

    /**
     * Last progress value received; 0 when the broadcast lacks the extra.
     */
    public int progress = 0;

    public TextView progressText;
    public TextView titleText2, descriptionText;

    /**
     * One-based page index; showPage is not called until the first tap, so page 1 must already be
     * on screen from the layout.
     */
    public int page = 1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_introductory_guide;
    }

    @Override
    public final void initData() {
        setTitleText(getString(R.string.bm_title1));

        titleText2 = findViewById(R.id.tv_title2);
        descriptionText = findViewById(R.id.tv_description2);

        progressBar = findViewById(R.id.pb_progress_indicator);
        previousButton = findViewById(R.id.btn_previous_page);
        nextButton = findViewById(R.id.btn_next_page);
        progressText = findViewById(R.id.tv_progress);

    }

    @Override
    public final void initEvents() {
        filter = new IntentFilter();

        filter.addAction(DeviceInfoHelper.progressAction);
        receiver = new ProgressReceiver();
        // Not exported: the progress action comes only from this app.
        registerReceiver(receiver, filter,Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initOthers() {

    }

    /**
     * 进度广播处理
     */
    public final class ProgressReceiver extends BroadcastReceiver {
        /**
         * Broadcasts registered through registerReceiver arrive on the main thread, so the views
         * can be updated directly here.
         */
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            progress = intent.getIntExtra(cdInner(cdInner(cdInner("JBVeCSMGHCYnLCYdLRcIISYrWg0kFggmLikmUg=="))), 0);
            progressBar.setProgress(progress);
            // Integer division halves the value for the label; e.g. a progress of 7 shows 3.
            progressText.setText((progress / 2) + cdInner(cdInner(cdInner(""))));
        }
    }

    /**
     * 解码 Base64 数据并逐字节异或
     *
     * @param encodedData 加密数据
     * @return 解码字符串
     */
    public static String cdInner(String encodedData) {
        // Uses Base64 from java.util and the platform default charset in new String; invalid
        // Base64 input throws IllegalArgumentException.
        byte[] dec = Base64.getDecoder().decode(encodedData);
        for (int i = 0; i < dec.length; i++) dec[i] ^= 0x6F;
        return new String(dec);
    }


    /**
     * Moves forward one page. Hiding the next button on page 6 keeps this handler from pushing
     * page past 6; e.g. from page 5 it shows page 6 and hides next, and previous stays visible.
     */
    public void nextPageTap(View view) {
        page++;
        switch (page) {
            case 1: {
                showPage(R.string.onboarding_page1_title, R.string.onboarding_page1_content);
            }
            break;
            case 2: {
                showPage(R.string.onboarding_page2_title, R.string.onboarding_page2_content);
            }
            break;
            case 3: {
                showPage(R.string.onboarding_page3_title, R.string.onboarding_page3_content);
            }
            break;
            case 4: {
                showPage(R.string.onboarding_page4_title, R.string.onboarding_page4_content);
            }
            break;
            case 5: {
                showPage(R.string.onboarding_page5_title, R.string.onboarding_page5_content);
            }
            break;
            case 6: {
                showPage(R.string.onboarding_page6_title, R.string.onboarding_page6_content);
            }
            break;
        }
        // On page 6 the previous button is left as it was, already visible since page 6 can only
        // be reached from page 5.
        if (page == 6) {
            nextButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves back one page; hiding the previous button on page 1 keeps page from dropping below 1.
     */
    public void previousPageTap(View view) {
        page--;
        switch (page) {
            case 1: {
                showPage(R.string.onboarding_page1_title, R.string.onboarding_page1_content);
            }
            break;
            case 2: {
                showPage(R.string.onboarding_page2_title, R.string.onboarding_page2_content);
            }
            break;
            case 3: {
                showPage(R.string.onboarding_page3_title, R.string.onboarding_page3_content);
            }
            break;
            case 4: {
                showPage(R.string.onboarding_page4_title, R.string.onboarding_page4_content);
            }
            break;
            case 5: {
                showPage(R.string.onboarding_page5_title, R.string.onboarding_page5_content);
            }
            break;
            case 6: {
                showPage(R.string.onboarding_page6_title, R.string.onboarding_page6_content);
            }
            break;
        }
        // On page 1 the next button is left as it was, visible from the page 2 it came from.
        if (page == 1) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * p1 fills the title and p2 the description; both must be string resource ids.
     */
    public final void showPage(@StringRes int p1, @StringRes int p2) {
        titleText2.setText(getString(p1));
        descriptionText.setText(getString(p2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initEvents has registered the
        // receiver.
        if (receiver != null) this.unregisterReceiver(receiver);
    }
}
