/*
 * Forwards a click, once Butter Knife's debouncing lets it through, to CardActivity.onClickView.
 * The binding attaches it to the first tab container.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyPropsClickListener extends DebouncingOnClickListener {
    public final CardActivity target;

    public MyPropsClickListener(CardActivity activity) {
        target = activity;
    }

    @Override
    public final void doClick(View view) {
        target.onClickView(view);
    }
}
