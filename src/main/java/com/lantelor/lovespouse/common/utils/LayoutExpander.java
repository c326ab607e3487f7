package com.lantelor.lovespouse.common.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.airbnb.lottie.l_2;

/**
 * {@link LayoutExpander}，本类的作用是提供LinearLayout展开和收起的动画效果。
 */
public final class LayoutExpander {

    /**
     * 动画展开或收缩LinearLayout的高度。
     *
     * @param linearLayout 欲进行高度动画展开或收缩的LinearLayout。
     * @param targetHeight 目标高度。
     */
    public static void animateHeight(LinearLayout linearLayout, int targetHeight) {
        // Starts from the current laid-out height, so a call during a running animation continues
        // from the present size. A view never laid out reports 0.
        int startHeight = linearLayout.getHeight(); // 获取LinearLayout的当前高度
        // Set visible in both directions; nothing here hides the layout when the target is 0.
        linearLayout.setVisibility(View.VISIBLE); // 展开时将LinearLayout设置为可见状态
        // 创建一个ValueAnimator，用于动画展开或收缩LinearLayout的高度
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, targetHeight);
        // 添加动画更新监听器
        animator.addUpdateListener(new l_2(linearLayout, 1));
        animator.setInterpolator(new DecelerateInterpolator()); // 设置插值器，这里使用DecelerateInterpolator
        // 600 ms with deceleration, fast at first and settling at the end.
        animator.setDuration(600); // 设置动画持续时间为600ms
        animator.start(); // 启动动画
    }

}
