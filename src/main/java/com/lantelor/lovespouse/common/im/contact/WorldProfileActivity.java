/*
 * Shows a "more" screen for a ChatTarget passed in the launching intent, with a dialog button, a
 * report button and the blackSearch switch. The dialog button opens a simple dialog whose action
 * is handled by ClickDispatcher code 4, and the report button opens NewReportActivity with the
 * profile's id. The switch reports changes to MultiListener code 6. When onSuccess2 receives a
 * non-null result, the screen closes any open ChatActivity, deletes the conversation for the
 * profile and finishes.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.offline.MultiListener;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.NewReportActivity;

import app.base2.BaseActivity;
import util.Logger2;
import app.base.ChatTarget;
import contract.BaseView;
import app.ui.ClickDispatcher;

import java.util.Base64;

public class WorldProfileActivity extends BaseActivity implements BaseView  {

    public static final int NONE = 0;
    public ChatTarget profile;
    public Dialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.aty_world_profile;
    }



    @Override
    public void initData() {
        // blackSearch and the button listeners exist only after this bind, so anything that uses
        // them, including initViewModel, needs it to have run first.
        ButterKnife.bind(this);
        // Precondition: the launching intent must carry this serializable extra, because the
        // report button reads profile.id without a null check.
        profile = (ChatTarget) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        setTitleText(getString(R.string.more));
    }


    @OnClick({R.id.dialogButton, R.id.reportButton})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.dialogButton:
                // The dialog is kept in loadingDialog so that dismissDialogAndTurnOffSwitch can
                // close it later.
                loadingDialog = DialogHelper.createSimpleDialog(this, getResources().getString(R.string.zf_dialog_see_tips), true, new ClickDispatcher(this, 4));
                break;
            case R.id.reportButton:
                Intent intent = new Intent(this, NewReportActivity.class);
                intent.putExtra(decodeString(decodeString(decodeString(""))), profile.id);
                startActivity(intent);
                break;
        }
    }

    @BindView(R.id.blackSearch)
    ShSwitchView blackSearch;
    @Override
    public void initEvents() {

    }

    @Override
    public void initViewModel() {
        blackSearch.setOnSwitchStateChangeListener(new MultiListener(this, 6));
    }

    @Override
    public void initOthers() {

    }


    @Override
    public void showToast(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void onSuccess2(Object object) {
        // A null result is ignored, so the screen stays open and the conversation is kept.
        if(object!=null){
            if(ChatActivity.instance != null){
                ChatActivity.instance.finish();
            }
            String first = decodeString("");
            String second = decodeString(first);
            String decoded = decodeString(second);
            Logger2.print(decoded);
            // Deletes the conversation for the current profile id before the activity finishes.
            deleteConversation2(profile.id);
            finish();
        }
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for(int i = 0; i < bs.length; ++i) {
            bs[i] = (byte)(bs[i] ^ 111);
        }
        return new String(bs);
    }



    /**
     * Precondition: the dialog button must have created loadingDialog first; it closes the dialog
     * and then sets the switch back to off.
     */
    public static void dismissDialogAndTurnOffSwitch(WorldProfileActivity activity) {
        activity.loadingDialog.dismiss();
        activity.blackSearch.setOn(false);
    }


}
