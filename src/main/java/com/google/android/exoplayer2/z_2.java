package com.google.android.exoplayer2;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.lantelor.lovespouse.common.utils.SimpleAction;

import ui.SystemBarHelper;

/**
 * Small callbacks of the app, chosen by kind: 11 makes the refresh header, 12 tells the splash screen it may go,
 * 13 is the text action of the new-password box (nothing to do).
 */
public final class z_2 implements DefaultRefreshHeaderCreator, SystemBarHelper.KeepCondition, SimpleAction {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return false;
    }

    @Override
    public void execute2() {
    }
}
