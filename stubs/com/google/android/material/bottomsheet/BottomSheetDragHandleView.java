// Stand-in for a class of a newer material library (not in material 1.4.0): only the members the app's dispatchers call.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** The drag handle of a bottom sheet; its accessibility action expands or collapses the sheet. */
public class BottomSheetDragHandleView {
    public BottomSheetBehavior<?> behavior;

    public static boolean c(BottomSheetDragHandleView handle, View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (handle.behavior == null) return false;
        handle.behavior.setState(handle.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        return true;
    }
}
