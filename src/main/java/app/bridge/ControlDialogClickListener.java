/*
 * Handles a button in the control screen's dialog. Action 0 only dismisses the dialog. Any other
 * action dismisses it, finishes the registered main activity if there is one, and opens the login
 * screen.
 */
package app.bridge;

import android.view.View;

import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;

import util.Logger2;

/**
 * 弹窗按钮点击：关闭弹窗，或退出到登录页
 */
public final class ControlDialogClickListener implements View.OnClickListener{
    public final int action;
    public final ControlActivity activity;

    public ControlDialogClickListener(ControlActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0->activity.dialog.dismiss();
            default->{
                activity.dialog.dismiss();
                // The static MainActivity.instance can be null, so finish is called only when it
                // is set; the login screen opens either way.
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
                Logger2.startActivity(activity, LoginActivity.class);
            }
        }
    }
}
