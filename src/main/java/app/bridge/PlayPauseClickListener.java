/*
 * Handles taps on two GIF buttons of a GifFragment: index 0 is bound to gifView6 and any other
 * index to gifView2. A tap records whether the bound GIF was playing, pauses all GIFs through the
 * fragment, and plays the bound one again only if it had been idle. When MyApplication.flagT is
 * false, the start or stop command is sent, by BLE advertising if flagV is set or by a direct
 * write otherwise, and the method returns. When flagT is true, the event text is passed through
 * GifFragment.decodeText three times and handed to the fragment's reportEvent.
 */
package app.bridge;

import android.view.View;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import com.lantelor.lovespouse.base.MyApplication;

/**
 * Click listeners for GifFragment: pauses every GIF, starts the clicked one if it
 * was not playing, then either sends the matching command or reports the event.
 */
public final class PlayPauseClickListener implements View.OnClickListener {

    public final int index;
    public final GifFragment owner;

    public PlayPauseClickListener(GifFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        String event = "";

        switch (index) {
            case 0: {
                // Captured before pauseAll, so the toggle decision reflects the GIF's state at the
                // time of the tap.
                boolean toggleOn = owner.gifView6.isPlaying();
                owner.pauseAll();
                if (!toggleOn) {
                    owner.gifView6.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText("")))));
                        } else {
                            DeviceCommands.write(new byte[]{});
                        }
                        return;
                    }
                    // Only the start branch reassigns event, so a stop with flagT true reports the
                    // initial value.
                    event = "";
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            // Unlike the ControlFragment listeners, this listener builds its stop
                            // advertisement with DeviceCommands.encode as well.
                            byte[] cmd = DeviceCommands.encode(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(""))));
                            BleAdvertiser.getInstance().startAdvertising(2, cmd);
                        } else {
                            DeviceCommands.write(new byte[]{0x00, 0x00});
                        }
                        return;
                    }
                }
                // Runs only when flagT is true, so no device command accompanies the report.
                owner.reportEvent(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(event))));
                break;
            }
            default: {
                // Same flow as index 0, applied to gifView2.
                boolean toggleOn = owner.gifView2.isPlaying();
                owner.pauseAll();
                if (!toggleOn) {
                    owner.gifView2.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText("")))));
                        } else {
                            DeviceCommands.write(new byte[]{});
                        }
                        return;
                    }
                    event = "";
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            byte[] cmd = DeviceCommands.encode(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(""))));
                            BleAdvertiser.getInstance().startAdvertising(2, cmd);
                        } else {
                            DeviceCommands.write(new byte[]{0x00, 0x00});
                        }
                        return;
                    }
                }
                owner.reportEvent(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(event))));
            }
        }
    }
}
