/*
 * Handles taps on a second set of five toggle buttons in a ControlFragment, using the same flow as
 * the other ControlFragment listener. Each tap samples the bound GIF's playing state, stops every
 * GIF, and restarts the bound one only if it had been idle, so repeated taps alternate between
 * start and stop. With MyApplication.flagT false, the start or stop command is sent by BLE
 * advertising or a direct write, chosen by flagV, and the method ends. With flagT true, the event
 * text goes to EditTextUtils.report instead.
 */
package app.bridge;

import android.view.View;

import util.WindowUtils;
import text.EditTextUtils;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import com.lantelor.lovespouse.base.MyApplication;

/**
 * Click listeners for ControlFragment: stops every GIF, starts the clicked one if
 * it was not playing, then either sends the matching command or reports the event.
 */
public final class MediaToggleClickListener implements View.OnClickListener {

    /**
     * 0 to 3 select gifIcon1, gifIcon5, gifPlayer2 and gifPlayer3; any other value uses gifIcon9.
     */
    public final int index;
    public final ControlFragment owner;

    public MediaToggleClickListener(ControlFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Default text for the report; which branch reassigns it differs from case to case.
        String event = "";

        switch (index) {
            case 0: {
                // Sampled before stopAllGifs, so the start-or-stop decision uses the state at the
                // time of the tap.
                boolean toggleOn = owner.gifIcon1.isPlaying();
                owner.stopAllGifs();
                // Example: gifIcon1 idle, flagT false and flagV true gives: stop all, play
                // gifIcon1, advertise the encoded start command, return.
                if (!toggleOn) {
                    owner.gifIcon1.play();
                    // Only a false flagT sends anything to the device, and every sending branch
                    // returns before reaching the report.
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                        } else {
                            // Without flagV, the start command goes through DeviceCommands.write
                            // instead of being advertised.
                            DeviceCommands.write(new byte[]{});
                        }
                        return;
                    }
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            // The stop advertisement payload comes from WindowUtils.toBytes, not
                            // from DeviceCommands.encode as on the start path.
                            byte[] cmd = WindowUtils.toBytes("");
                            BleAdvertiser.getInstance().startAdvertising(2, cmd);
                        } else {
                            // The direct-write stop payload is two zero bytes.
                            DeviceCommands.write(new byte[]{0x00, 0x00});
                        }
                        return;
                    }
                    event = "";
                }
                // Reached only with flagT true; no device command has been sent on this path.
                EditTextUtils.report(event, owner);
                break;
            }
            case 1: {
                // Case 0's flow, applied to gifIcon5.
                boolean toggleOn = owner.gifIcon5.isPlaying();
                owner.stopAllGifs();
                if (!toggleOn) {
                    owner.gifIcon5.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                        } else {
                            DeviceCommands.write(new byte[]{});
                        }
                        return;
                    }
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            byte[] cmd = WindowUtils.toBytes("");
                            BleAdvertiser.getInstance().startAdvertising(2, cmd);
                        } else {
                            DeviceCommands.write(new byte[]{0x00, 0x00});
                        }
                        return;
                    }
                    event = "";
                }
                EditTextUtils.report(event, owner);
                break;
            }
            case 2: {
                // Case 0's flow, applied to gifPlayer2.
                boolean toggleOn = owner.gifPlayer2.isPlaying();
                owner.stopAllGifs();
                if (!toggleOn) {
                    owner.gifPlayer2.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                        } else {
                            DeviceCommands.write(new byte[]{});
                        }
                        return;
                    }
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            byte[] cmd = WindowUtils.toBytes("");
                            BleAdvertiser.getInstance().startAdvertising(2, cmd);
                        } else {
                            DeviceCommands.write(new byte[]{0x00, 0x00});
                        }
                        return;
                    }
                    event = "";
                }
                EditTextUtils.report(event, owner);
                break;
            }
            case 3: {
                // Case 0's flow, applied to gifPlayer3.
                boolean toggleOn = owner.gifPlayer3.isPlaying();
                owner.stopAllGifs();
                if (!toggleOn) {
                    owner.gifPlayer3.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                        } else {
                            DeviceCommands.write(new byte[]{});
                        }
                        return;
                    }
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            byte[] cmd = WindowUtils.toBytes("");
                            BleAdvertiser.getInstance().startAdvertising(2, cmd);
                        } else {
                            DeviceCommands.write(new byte[]{0x00, 0x00});
                        }
                        return;
                    }
                    event = "";
                }
                EditTextUtils.report(event, owner);
                break;
            }
            default: {
                // Any index outside 0 to 3 lands here and acts on gifIcon9; unlike cases 0 to 3,
                // event is reassigned on the start path.
                boolean toggleOn = owner.gifIcon9.isPlaying();
                owner.stopAllGifs();
                if (!toggleOn) {
                    owner.gifIcon9.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                        } else {
                            DeviceCommands.write(new byte[]{});
                        }
                        return;
                    }
                    event = "";
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            byte[] cmd = WindowUtils.toBytes("");
                            BleAdvertiser.getInstance().startAdvertising(2, cmd);
                        } else {
                            DeviceCommands.write(new byte[]{0x00, 0x00});
                        }
                        return;
                    }
                }
                EditTextUtils.report(event, owner);
            }
        }
    }
}
