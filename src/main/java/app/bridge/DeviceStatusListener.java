/*
 * Reacts when an item in the time-mode fragment's nested list is toggled. Selecting records the
 * choice in the host's selectedIds under a key built from the outer position and sends the item's
 * secondary command. Depending on the item's stop command, it then either schedules a
 * DelayedUiTask or starts the host's repeating send. Deselecting removes the key, then either
 * clears the sending flag or sends the primary command.
 */
package app.bridge;

import android.text.TextUtils;

import app.adapter.NestedListAdapter;
import com.lantelor.lovespouse.common.bean.ControlButton;

import util.WindowUtils;

import java.util.Base64;
import java.util.HashSet;
import java.util.Timer;

/**
 * 设备状态回调,处理设备的开关状态
 */
public final class DeviceStatusListener implements NestedListAdapter.OnNestedActionListener {
    public final TimeModeFragment host;

    public DeviceStatusListener(TimeModeFragment host) {
        this.host = host;
    }

    /**
     * Base64-decodes, XORs each byte with 0x6f and builds a String with the default charset; used
     * in nested calls of three.
     */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onItemSelected(int secondaryPosition, int primaryPosition, ControlButton item, boolean selected) {
        host.currentItem = item;

        // A fresh one-element set per event, so a group's stored selection always holds only the
        // latest primary position, replacing any earlier one.
        HashSet<Integer> indices = new HashSet<>();
        indices.add(primaryPosition);
        if (selected) {
            host.selectedIds.put(WindowUtils.builderOf(secondaryPosition).append(decode(decode(decode("")))).toString(), indices);


            // The secondary command is sent before the stop command is checked, so items with
            // either special stop command still get it first.
            TimeModeFragment.sendSecondary(host,host.currentItem);
            if (item.getStopCommand().equals(decode(decode(decode("JQUYGjoIUlI="))))) {
                // Each such selection creates its own Timer, which runs DelayedUiTask once after
                // 500 ms.
                Timer timer = new Timer();
                timer.schedule(new DelayedUiTask(this,secondaryPosition,primaryPosition), 500);
            } else if (item.getStopCommand().equals(decode(decode(decode("JQUYGjgIUlI="))))) {
                // The host's pending item and sending flag are set before message 0 is posted to
                // its handler with a 100 ms delay.
                host.pendingItem = item;
                host.sending = true;
                host.sendHandler.sendEmptyMessageDelayed(0, 100);
            }

        } else {
            host.selectedIds.remove(WindowUtils.builderOf(secondaryPosition).append(decode(decode(decode("")))).toString());
            // 停止任何进行中的持续发送
            if (item.getStopCommand().trim().equals(decode(decode(decode("JQUYGjoIUlI="))))
                    || item.getStopCommand().equals(decode(decode(decode("JQUYGjgIUlI="))))) {
                // For the two special stop commands, deselecting only clears the sending flag and
                // sends no primary command.
                host.sending = false;
            } else if(!TextUtils.isEmpty(item.getStopCommand().trim())){
                TimeModeFragment.sendPrimary(host,host.currentItem);
            }
        }
    }

    @Override
    public void onReset() {
        // no-op
    }
}
