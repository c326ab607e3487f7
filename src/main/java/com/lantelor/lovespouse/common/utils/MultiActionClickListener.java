package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.bean.ProductInfo;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.module.home.ControlActivityListener;
import com.lantelor.lovespouse.module.msg.ConversationFragment;
import com.lantelor.lovespouse.module.msg.MessageItemView;
import app.base.ChatTarget;
import app.mine.callbacks.CallbackDispatcher;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object callback;
    public final Object extra;
    public final int mode;
    public final Object target;

    // mode
    // 1 - EditText confirm (with Dialog dismiss)
    // 0 - 按偏好设置中的开关切换图标并回调
    // 其他 - MessageItemView click (with Fragment)
    public MultiActionClickListener(EditText editText, ControlActivityListener controlActivityListener, Dialog dialog) {
        super(); this.mode = 1;
        this.target = editText;
        this.callback = controlActivityListener;
        this.extra = dialog;
    }

    public MultiActionClickListener(Object target, int mode, Object extra, Object callback) {
        super();
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1: {
                EditText editText = (EditText) target;
                DialogHelper.StringCallback lambdaCallback = (DialogHelper.StringCallback) callback;
                Dialog dialog = (Dialog) extra;
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    content = editText.getHint().toString().trim();
                }
                lambdaCallback.onTextConfirmed(content);
                dialog.dismiss();
                break;
            }
            default: {
                MessageItemView itemView = (MessageItemView) target;
                MessageItemView.ItemCallback itemCallback = (MessageItemView.ItemCallback) extra;
                MessageDraft messageDraft = (MessageDraft) callback;

                ProductInfo productInfo = itemView.info;
                ConversationFragment fragment = (ConversationFragment) ((CallbackDispatcher) itemCallback).target;
                ChatTarget chatTarget = new ChatTarget();
                chatTarget.type = 1;
                ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText("")));
                chatTarget.id = messageDraft.title;
                chatTarget.name = messageDraft.description;

                PrefsHelper.saveBoolean(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))), false);
                PrefsHelper.saveBoolean(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))), true);
                // 跳转聊天
                Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
                if (productInfo != null) {
                    // 商品信息对象
                    intent.putExtra(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))), productInfo);
                }
                // 聊天目标
                intent.putExtra(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))), chatTarget);
                fragment.startActivity(intent);
                break;
            }
            case 0: {
                String key = (String) target;
                ImageView imageView = (ImageView) extra;
                DialogHelper.StringCallback lambdaCallback = (DialogHelper.StringCallback) callback;

                if (PrefsHelper.getBoolean(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))) + key, false)) {
                    imageView.setImageResource(2131624216);
                    lambdaCallback.onTextConfirmed(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                } else {
                    lambdaCallback.onTextConfirmed(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                    imageView.setImageResource(2131624215);
                }
                break;
            }
        }
    }
}
