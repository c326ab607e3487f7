package com.lantelor.lovespouse.common.utils;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
