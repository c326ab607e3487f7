/*
 * Shows a three-part explanation screen. initData sets the title and finds three TextViews, then
 * initEvents sets a dark status-bar font and fills each view from a string extra of the launching
 * Intent.
 */
package com.lantelor.lovespouse.kgl.statistics;

import android.content.Intent;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;

import app.base2.BaseActivity;

public class ScoreExplainActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView tvBody;

    @Override
    public final void initData() {
        setTitleText(getString(R.string.action_score_explain));
        tvTitle = findViewById(R.id.tvTitle);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvBody = findViewById(R.id.tvBody);
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        // These calls need initData to have assigned the views first. getStringExtra returns null
        // for an extra that was not sent.
        tvTitle.setText(intent.getStringExtra(DEC(DEC(DEC("")))));
        tvSubtitle.setText(intent.getStringExtra(DEC(DEC(DEC("")))));
        tvBody.setText(intent.getStringExtra(DEC(DEC(DEC("")))));
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_score_explain;
    }

    /**
     * Base64-decodes enc, XORs every byte with 0x6F and builds the String with the platform
     * default charset. Each nested call decodes the output of the inner call again.
     */
    public static String DEC(String enc) {
        byte[] b = java.util.Base64.getDecoder().decode(enc);
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            r[i] = (byte) (b[i] ^ 0x6F);
        }
        return new String(r);
    }
}
