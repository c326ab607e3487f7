package app.bridge;

import android.view.View;

import com.cunoraz.gifview.library.GifView;
import com.lantelor.lovespouse.base.MyApplication;

import util.WindowUtils;
import text.EditTextUtils;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

public final class GridClickListener implements View.OnClickListener {
    public final int index;
    public final ControlFragment fragment;

    public GridClickListener(ControlFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte[] frame;
        String evt = "";
        switch (this.index) {
            case 0: {
                boolean playing = this.fragment.gifIcon3.isPlaying();
                this.fragment.pauseAllGifs();
                if (!playing) {
                    this.fragment.gifIcon3.play();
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
                boolean playing = this.fragment.gifIcon7.isPlaying();
                this.fragment.pauseAllGifs();
                if (!playing) {
                    this.fragment.gifIcon7.play();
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
                boolean playing = this.fragment.gifPlayer3.isPlaying();
                this.fragment.pauseAllGifs();
                if (!playing) {
                    this.fragment.gifPlayer3.play();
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
            case 3: {
                boolean playing = this.fragment.gifPlayer7.isPlaying();
                this.fragment.pauseAllGifs();
                if (!playing) {
                    this.fragment.gifPlayer7.play();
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
            default:
                ControlFragment controlFragment = this.fragment;
                controlFragment.isGrid  = !controlFragment.isGrid ;
                controlFragment.backButton.setImageResource((controlFragment.isGrid ? 2131624284 : 2131624285));
                this.fragment.bottomBar.setVisibility(controlFragment.isGrid  ? View.VISIBLE : View.GONE);
                this.fragment.scrollView.setVisibility(controlFragment.isGrid  ? View.GONE : View.VISIBLE);
                GifView g1 = this.fragment.gifIcon1;
                GifView g2 = this.fragment.gifIcon2;
                GifView g3 = this.fragment.gifIcon3;
                GifView g4 = this.fragment.gifIcon4;
                GifView g5 = this.fragment.gifIcon5;
                GifView g6 = this.fragment.gifIcon6;
                GifView g7 = this.fragment.gifIcon7;
                GifView g8 = this.fragment.gifIcon8;
                GifView g9 = this.fragment.gifIcon9;
                GifView p1 = this.fragment.gifPlayer1;
                GifView p2 = this.fragment.gifPlayer2;
                GifView p3 = this.fragment.gifPlayer3;
                GifView p4 = this.fragment.gifPlayer4;
                GifView p5 = this.fragment.gifPlayer5;
                GifView p6 = this.fragment.gifPlayer6;
                GifView p7 = this.fragment.gifPlayer7;
                GifView p8 = this.fragment.gifPlayer8;
                GifView p9 = this.fragment.gifPlayer9;

                // Carry the running animation over to its counterpart in the other view mode.
                if (g1.isPlaying()) {
                    p1.play();
                    g1.pause();
                } else if (g2.isPlaying()) {
                    p2.play();
                    g2.pause();
                } else if (g3.isPlaying()) {
                    p3.play();
                    g3.pause();
                } else if (g4.isPlaying()) {
                    p4.play();
                    g4.pause();
                } else if (g5.isPlaying()) {
                    p5.play();
                    g5.pause();
                } else if (g6.isPlaying()) {
                    p6.play();
                    g6.pause();
                } else if (g7.isPlaying()) {
                    p7.play();
                    g7.pause();
                } else if (g8.isPlaying()) {
                    p8.play();
                    g8.pause();
                } else if (g9.isPlaying()) {
                    p9.play();
                    g9.pause();
                } else if (p1.isPlaying()) {
                    g1.play();
                    p1.pause();
                } else if (p2.isPlaying()) {
                    g2.play();
                    p2.pause();
                } else if (p3.isPlaying()) {
                    g3.play();
                    p3.pause();
                } else if (p4.isPlaying()) {
                    g4.play();
                    p4.pause();
                } else if (p5.isPlaying()) {
                    g5.play();
                    p5.pause();
                } else if (p6.isPlaying()) {
                    g6.play();
                    p6.pause();
                } else if (p7.isPlaying()) {
                    g7.play();
                    p7.pause();
                } else if (p8.isPlaying()) {
                    g8.play();
                    p8.pause();
                } else if (p9.isPlaying()) {
                    g9.play();
                    p9.pause();
                }
                return;
        }
    }

}
