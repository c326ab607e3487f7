/*
 * Finishes an indicator page switch when the old dot's leave animation ends. It gives that dot the
 * unselected bitmap and animates it back to 1, then gives the new dot the selected bitmap and
 * starts the indicator's show set. EmojiPickerFragment attaches it to the leaving animator, so the
 * two dots change one after the other.
 */
package app.emoji2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.lantelor.lovespouse.common.im.face.EmojiIndicatorView;

import java.util.Base64;

/**
 * 这个类实现Animator.AnimatorListener用于设置翻页
 */
public final class IndicatorSwitchListener implements Animator.AnimatorListener {
    public final EmojiIndicatorView indicator;
    /**
     * leftView is the dot of the page being left and rightView the new page's dot, whatever their
     * order on screen.
     */
    public final ImageView leftView;
    public final ImageView rightView;


    public IndicatorSwitchListener(EmojiIndicatorView indicator, ImageView leftView, ImageView rightView) {
        this.indicator = indicator;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /**
     * Base64-decodes, XORs every byte with 0x6f, and returns the bytes as a platform-charset
     * String.
     */
    public static String decodeString(String encoded){
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }
        return new String(decodedBytes);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        EmojiIndicatorView indicator = this.indicator;

        ImageView imageView = this.leftView;
        imageView.setImageBitmap(indicator.unselectedIcon);

        // With a single value, each animator runs from the property's current value to 1,
        // restoring the 1.0 the leave animation started from.
        ObjectAnimator restoreAnimator = ObjectAnimator.ofFloat(imageView, decodeString(decodeString(decodeString(""))), 1);

        ObjectAnimator restoreAnimator2 = ObjectAnimator.ofFloat(imageView, decodeString(decodeString(decodeString(""))), 1);

        AnimatorSet mCurrentAnimatorSet = new AnimatorSet();
        mCurrentAnimatorSet.play(restoreAnimator).with(restoreAnimator2);
        mCurrentAnimatorSet.start();

        ImageView imageView2 = this.rightView;
        imageView2.setImageBitmap(indicator.selectedIcon);
        // Uses the show set the indicator holds when this fires, which is the one most recently
        // created in onPageSelected.
        indicator.showAnimator.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
