/*
 * About screen that shows the app version and opens two instruction pages. The version label is
 * also a hidden switch: repeated taps open a non-cancelable dialog whose text depends on a stored
 * flag, and its button is handled by AboutUsExitListener. The two other items pass a title and
 * content string-resource pair to InstructionsActivity. Views are bound by ButterKnife in
 * initData, so initEvents can use appVer afterwards.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import app.base2.BaseActivity;
import app.mine.callbacks.AboutUsExitListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.util.Base64;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Counts taps on the version label and goes back to 0 each time the dialog opens. Taps 1 to 5
     * bring it to 5, and the sixth makes it 6 > 5, which shows the dialog.
     */
    public int tapCount = 0;
    @BindView(2131296378)
    TextView appVer;
    public Dialog dialog;

    @OnClick({2131296378, 2131298249, 2131298145})
    public void onClickView(View view) {
        switch (view.getId()) {
            case 2131296378://隐藏开关
                tapCount++;
                if (tapCount > 5) {
                    tapCount = 0;
                    String mMessage = decodeString(decodeString(decodeString("LQccBTkYNg4rPjYoLD4EGi0IGAUmCDYNPxgIKCw7VygtBwBcJi42NSs8DCYmO1cpLQYtDCAuNg4tOwAoJgMIGy1eDAEmGDY1Pi4MBS05Cy4tAzZANwgMDi0+NigoOi4aPwMcIS4pHC4nOi42JQdeLjgVNi0pORwuJz4iOS4tXgspXhwLLjkEAi4+NjkhBwRcNwU2LSsDAAIsPFoqLi4qOTgYLgsuFzouJzlfNzgWHFg4Lgc8OghSUg==")));
                    // The stored flag picks the message: true uses the inline string, false uses
                    // mMessage. setCancelable(false) below means back or an outside tap cannot
                    // dismiss it, so only the dialog's button closes it.
                    dialog = DialogHelper.showSingleButtonDialog(this, PrefsHelper.getBoolean(decodeString(decodeString(decodeString("Iz4MNjgsGCcoLl8DKRcYISUXBzw6CFJS"))), false)
                            ? decodeString(decodeString(decodeString("LQccBTkYNg4rPjYoLD4EGi0IHAstLgs3JF4EKCw7VygtBwBcJi42NSs8DCYmO1cpLQYtDCAuNg4tOwAoJgMIGy1eDAEmGDY1Pi4MBS05Cy4tFwRAKD4LNy49ACcoCDooLQcDLiMFWg0rPi0NLi1eLigsNgs+KRxdLj05DS4tXyspPi4LNz0LDSc+KTUlCCooKTs2NSFeW10uPBg5JQdfWDgWNi0pORwuJz4iOS4tXgspXhwdIF4IJjoDJlI=")))
                            : mMessage, new AboutUsExitListener(this));
                    dialog.setCancelable(false);
                }
                break;
            case 2131298249:
                // Arguments are resource ids for the title and the content, in that order.
                openInstructions(2131822262, 2131822235);
                break;
            case 2131298145:
                openInstructions(2131822003, 2131822002);
                break;
        }
    }

    /**
     * Resolves both resources to text here, so InstructionsActivity receives plain strings under
     * the two extra keys.
     */
    public void openInstructions(int titleRes, int contentRes) {
        Intent intent = new Intent(this, InstructionsActivity.class);
        intent.putExtra(decodeString(decodeString(decodeString("JC4LCSQYUlI="))), getString(titleRes));
        intent.putExtra(decodeString(decodeString(decodeString("JC0IXSs8WzYuKSZS"))), getString(contentRes));
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131492892;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setTitleText(getString(2131821146));
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initEvents() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The same flag that picks the hidden dialog's message adds a prefix to the version label.
        if (PrefsHelper.getBoolean(decodeString(decodeString(decodeString("Iz4MNjgsGCcoLl8DKRcYISUXBzw6CFJS"))), false)) {
            appVer.setText(decodeString(decodeString(decodeString("LQgcCy0uCzckXgQoJi5fLSAXBzw6CFJS"))) + getString(2131821196) + pi.versionName);
        } else {
            appVer.setText(getString(2131821196) + pi.versionName);
        }
    }

    /**
     * Same decoding as elsewhere: Base64 decode, XOR each byte with 111, then build a
     * platform-charset String.
     */
    public static String decodeString(String str) {
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        byte[] originalBytes = new byte[decodedBytes.length];
        for (int i = 0; i < decodedBytes.length; i++) {
            originalBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(originalBytes);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initOthers() {
    }

}
