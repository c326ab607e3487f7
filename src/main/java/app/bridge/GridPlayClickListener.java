package app.bridge;

import android.view.View;

import com.lantelor.lovespouse.base.MyApplication;

import util.WindowUtils;
import text.EditTextUtils;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

public final class GridPlayClickListener implements View.OnClickListener {
    public final int index;
    public final ControlFragment fragment;

    public GridPlayClickListener(ControlFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte[] frame;
        String evt = "";
        switch (this.index) {
            case 0: {
                boolean playing = this.fragment.gifIcon4.isPlaying();
                this.fragment.pauseAllGifs();
                if (!playing) {
                    this.fragment.gifIcon4.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                            return;
                        }
                        DeviceCommands.send(new byte[]{});
                        return;
                    }
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            frame = WindowUtils.buildFrame("");
                            BleAdvertiser.getInstance().startAdvertising(2, frame);
                            return;
                        }
                        DeviceCommands.send(new byte[]{0x00, 0x00});
                        return;
                    }
                    evt = "";
                }
                EditTextUtils.sendEvent(evt, this.fragment);
                return;
            }
            case 1: {
                boolean playing = this.fragment.gifIcon8.isPlaying();
                this.fragment.pauseAllGifs();
                if (!playing) {
                    this.fragment.gifIcon8.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                            return;
                        }
                        DeviceCommands.send(new byte[]{});
                        return;
                    }
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            frame = WindowUtils.buildFrame("");
                            BleAdvertiser.getInstance().startAdvertising(2, frame);
                            return;
                        }
                        DeviceCommands.send(new byte[]{0x00, 0x00});
                        return;
                    }
                    evt = "";
                }
                EditTextUtils.sendEvent(evt, this.fragment);
                return;
            }
            case 2: {
                boolean playing = this.fragment.gifPlayer4.isPlaying();
                this.fragment.pauseAllGifs();
                if (!playing) {
                    this.fragment.gifPlayer4.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                            return;
                        }
                        DeviceCommands.send(new byte[]{});
                        return;
                    }
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            frame = WindowUtils.buildFrame("");
                            BleAdvertiser.getInstance().startAdvertising(2, frame);
                            return;
                        }
                        DeviceCommands.send(new byte[]{0x00, 0x00});
                        return;
                    }
                    evt = "";
                }
                EditTextUtils.sendEvent(evt, this.fragment);
                return;
            }
            default: {
                boolean playing = this.fragment.gifPlayer8.isPlaying();
                this.fragment.pauseAllGifs();
                if (!playing) {
                    this.fragment.gifPlayer8.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(ControlFragment.decodeText(ControlFragment.decodeText(ControlFragment.decodeText("")))));
                            return;
                        }
                        DeviceCommands.send(new byte[]{});
                        return;
                    }
                } else {
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            frame = WindowUtils.buildFrame("");
                            BleAdvertiser.getInstance().startAdvertising(2, frame);
                            return;
                        }
                        DeviceCommands.send(new byte[]{0x00, 0x00});
                        return;
                    }
                    evt = "";
                }
                EditTextUtils.sendEvent(evt, this.fragment);
                return;
            }
        }
    }
}
