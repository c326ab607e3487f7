package com.lantelor.lovespouse.common.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.widget.GiftDialogFragment;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;

public final class PlusMinusClickListener implements View.OnClickListener {
    public final Object source;
    public final Object target;
    public final ImageView icon;
    public final TextView label;
    public final int mode;

    public PlusMinusClickListener(SeekBar seekBar, TextView textView, DialogHelper.StringCallback stringCallback, ImageView imageView) {
        super();
        this.mode = 0;
        this.source = seekBar; this.label = textView; this.target = stringCallback; this.icon = imageView;
    }

    public PlusMinusClickListener(ImageView imageView, TextView textView, UserProfile3 userProfile3, GiftDialogFragment giftDialogFragment) {
        super();
        this.mode = 1;
        this.source = giftDialogFragment;
        this.icon = imageView; this.label = textView; this.target = userProfile3;
    }


    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            GiftDialogFragment fragment = (GiftDialogFragment) source;
            UserProfile3 target = (UserProfile3) this.target;
            if (fragment.selectedGift == null) {
                ToastUtils.showLongToast(fragment.activity.getString(R.string.gift_empty));
                return;
            }
            icon.setImageResource(R.mipmap.minus_1);
            int n2 = Integer.parseInt(label.getText().toString().trim()) + 1;
            if (target != null && target.getGoldCoin() < n2 * fragment.selectedGift.getGoldQty()) {
                if (fragment.callback != null) {
                    fragment.callback.onInsufficientCoins();
                }
                return;
            }
            label.setText(n2 + GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode(""))));
        } else if (mode == 0) {
            SeekBar seekBar = (SeekBar) source;
            DialogHelper.StringCallback stringCallback = (DialogHelper.StringCallback) target;
            int target2 = seekBar.getProgress() > 0 ? 0 : 50;
            if (seekBar.getProgress() > 0) {
                label.setText(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                stringCallback.onTextConfirmed(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                icon.setImageResource(2131623989);
            } else {
                label.setText(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                stringCallback.onTextConfirmed(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                icon.setImageResource(2131623990);
            }
            seekBar.setProgress(target2);
        }
    }
}
