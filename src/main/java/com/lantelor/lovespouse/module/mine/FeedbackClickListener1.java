/*
 * Debounced click handler that hands the clicked view to UserFeedbackActivity.clickView;
 * ButterKnife's base class filters repeated clicks before doClick runs.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackClickListener1 extends DebouncingOnClickListener {
        public final UserFeedbackActivity activity;

        public FeedbackClickListener1(UserFeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View source) {
            activity.clickView(source);
        }
    }
