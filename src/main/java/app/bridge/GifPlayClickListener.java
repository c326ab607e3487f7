package app.bridge;

import android.view.View;

import com.lantelor.lovespouse.base.MyApplication;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

public final class GifPlayClickListener implements View.OnClickListener {
    public final int index;

    public final GifFragment fragment;

    public GifPlayClickListener(GifFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String evt = "";
        byte[] frame;
        switch (this.index) {
            case 0: {
                boolean playing = fragment.gifView3.isPlaying();
                fragment.pauseAll();
                if (!playing) {
                    fragment.gifView3.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            frame = DeviceCommands.encode(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(""))));
                            BleAdvertiser.getInstance().startAdvertising(2, frame);
                            return;
                        }
                        DeviceCommands.send(new byte[0]);
                        return;
                    }
                    evt = "";
                } else if (!MyApplication.flagT) {
                    if (MyApplication.flagV) {
                        frame = DeviceCommands.encode(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(""))));
                        BleAdvertiser.getInstance().startAdvertising(2, frame);
                        return;
                    }
                    DeviceCommands.send(new byte[]{0x00, 0x00});
                    return;
                }
                fragment.reportEvent(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(evt))));
                return;
            }
            default: {
                boolean playing = fragment.gifView7.isPlaying();
                fragment.pauseAll();
                if (!playing) {
                    fragment.gifView7.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            frame = DeviceCommands.encode(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(""))));
                            BleAdvertiser.getInstance().startAdvertising(2, frame);
                            return;
                        }
                        DeviceCommands.send(new byte[0]);
                        return;
                    }
                    evt = "";
                } else if (!MyApplication.flagT) {
                    if (MyApplication.flagV) {
                        frame = DeviceCommands.encode(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(""))));
                        BleAdvertiser.getInstance().startAdvertising(2, frame);
                        return;
                    }
                    DeviceCommands.send(new byte[]{0x00, 0x00});
                    return;
                }
                fragment.reportEvent(GifFragment.decodeText(GifFragment.decodeText(GifFragment.decodeText(evt))));
                return;
            }
        }
    }
}
