/*
 * Does the same forwarding as MyPropsClickListener but is attached to the second tab container.
 * onClickView tells the two apart by the clicked view's id.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PropCenterClickListener extends DebouncingOnClickListener
{

    public final CardActivity target;

    public PropCenterClickListener(CardActivity cardactivity)
    {
        target = cardactivity;
    }

    @Override
    public final void doClick(View view)
    {
        target.onClickView(view);
    }
}
