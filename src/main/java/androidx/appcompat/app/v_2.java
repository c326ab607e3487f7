package androidx.appcompat.app;

import com.lantelor.lovespouse.module.mine.ScanDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several posted actions on {@link #target} with {@link #text}, selected by {@link #taskId}.
 */
public final class v_2 implements Runnable {
    public final Object target;
    public final String text;
    public final int taskId;

    public v_2(Object target, String text, int taskId) {
        this.target = target;
        this.text = text;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 12: {
                // The store finished a purchase: its token goes to the server, as on the recharge screen.
                ScanDetailActivity activity = ((ScanDetailActivity.PurchaseListener) target).owner;
                activity.pendingId = text;
                JSONObject body = new JSONObject();
                try {
                    body.put(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(""))), text);
                    body.put(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(ScanDetailActivity.decodeString(""))), activity.cacheKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.scanTracker.clearSettings(body);
                return;
            }
            default:
        }
    }
}
