/*
 * Runs when a dialog closes. Type 0 treats the target as an ExploreMode and starts its
 * AutoSlideTask 300 ms later on a new Timer. Any other type treats the target as the gift
 * activity, resets it to page 1 and requests the gifts again.
 */
package app.bridge;

import android.content.DialogInterface;

import com.lantelor.lovespouse.module.home.ExploreMode;
import com.lantelor.lovespouse.module.sq.GiftLwqActivity;

import java.util.Timer;

/**
 * 关闭事件监听器
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    /**
     * The target must match the type, because onDismiss casts it; a mismatch throws
     * ClassCastException.
     */
    public DismissListener(Object target, int type) {
        this.type = type;
         this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (type){
            case 0->{
                ExploreMode exploreMode = (ExploreMode) target;
                int def = ExploreMode.ZERO;
                // schedule the auto-slide task 300ms after the dialog closes
                Timer timer = new Timer();
                timer.schedule(new ExploreMode.AutoSlideTask(exploreMode), 300);
            }
            default->{
                GiftLwqActivity activity = (GiftLwqActivity) target;
                activity.page = 1;
                activity.requestGifts();
            }
        }
    }
}
