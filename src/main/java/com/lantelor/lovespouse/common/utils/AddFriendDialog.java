/*
 * Shows a dialog with a text field and cancel and confirm buttons, sized to 80% of the screen
 * width, with the soft keyboard shown when it opens. Confirm sends a Tencent IM friend request
 * through the friendship manager, using the trimmed typed text as the request wording or a string
 * resource when the field is empty. The target id comes from the listener, which must be a
 * FriendRequestHelper. Both buttons close the dialog afterwards, and the caller has to set the
 * listener before a click, or confirm sends nothing.
 */
package com.lantelor.lovespouse.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;

import app.action.FriendRequestHelper;
import util.Logger2;

public final class AddFriendDialog extends Dialog implements View.OnClickListener {
    public LinearLayout rootLayout;
    public TextView titleText;
    public EditText inputEdit;
    public Button cancelButton, confirmButton;
    /**
     * Only checked for null and then cast to FriendRequestHelper on confirm, so any other
     * implementation makes confirm throw ClassCastException.
     */
    public AddFriendCallback listener;

    /**
     * 回调接口
     */
    public interface AddFriendCallback {
    }

    public AddFriendDialog(Context context) {
        super(context, R.style.dialog);

        View content = View.inflate(context, R.layout.dialog_add_friend, null);
        setContentView(content);
        // 获取控件
        rootLayout = (LinearLayout) content.findViewById(R.id.root_layout);
        titleText = (TextView) content.findViewById(R.id.dialog_title);
        inputEdit = (EditText) content.findViewById(R.id.edit_input);
        cancelButton = (Button) content.findViewById(R.id.bt_cancel);
        confirmButton = (Button) content.findViewById(R.id.bt_confirm);

        // 重新设置RootLayout的布局参数
        LinearLayout SRContentLayout = rootLayout;
        // The context must be an Activity, because its window manager supplies the screen metrics;
        // an application context fails the cast below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a screen 1080 px wide gives a dialog 864 px wide, and the height wraps the
        // content.
        int width = (int) (displayMetrics.widthPixels * 0.8);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        SRContentLayout.setLayoutParams(params);

        // 按键监听
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 设置InputEdit可以获取焦点
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();

        // 打开软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks on views other than the two buttons return early without dismissing; both button
        // cases break out to the shared dismiss() call.
        switch (v.getId()) {
            case R.id.bt_cancel:
                if (listener != null) {
                    String hint = inputEdit.getHint().toString();
                }
                break;
            case R.id.bt_confirm:
                if (listener != null) {
                    String inputMessage = inputEdit.getText().toString().trim();
                    FriendRequestHelper helper = (FriendRequestHelper) listener;
                    // 未填写验证信息时使用默认文案
                    String wording = TextUtils.isEmpty(inputMessage)
                            ? MyApplication.instance.getResources().getString(2131820950) : inputMessage;
                    // The request is fire-and-forget: its result goes to a new Logger2 callback,
                    // and the dialog is dismissed before that result arrives.
                    V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(helper.host.friendId);
                    application.setAddWording(wording);
                    application.setAddType(2);
                    application.setAddSource(FriendRequestHelper.decodeString(
                            FriendRequestHelper.decodeString(FriendRequestHelper.decodeString(""))));
                    V2TIMManager.getFriendshipManager().addFriend(application, new Logger2());
                }
                break;
            default:
                return;
        }
        dismiss();
    }
}
