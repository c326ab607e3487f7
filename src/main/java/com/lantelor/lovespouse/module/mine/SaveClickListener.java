/*
 * Debounced click listener that hands the clicked view to VideoPlayActivity.onClickSave, which
 * copies the current video into shared storage.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveClickListener extends DebouncingOnClickListener {
        public final VideoPlayActivity activity;

        public SaveClickListener(VideoPlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View source) {
            activity.onClickSave(source);
        }
    }
