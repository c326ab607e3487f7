/*
 * Handles taps for five more gifs of the HomeFragment panel, chosen by the mode given at
 * construction. Modes 0, 2 and the default pick bottomGif3, topGif2 and bottomGif1, which set
 * defaultState 4, 3 and 2. Modes 1 and 3 toggle bottomGif8 and topGif6 with state 4 and 3. Each
 * branch updates the fragment's shared fields and playback first, then sends one output chosen by
 * MyApplication.flagT, then flagV, otherwise a {state, defaultState} write to DeviceCommands.
 */
package app.bridge;

import android.view.View;

import app.ble.DeviceCommands;
import com.cunoraz.gifview.library.GifView;
import com.lantelor.lovespouse.base.MyApplication;

/**
 * Click listener for further gifs of the {@link HomeFragment} panel.
 * The mode selects which gif this listener controls; tapping it plays that gif
 * and sends the matching command.
 */
public final class GifPanelSecondClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values other than 0 to 3 fall to the bottomGif1 branch.
     */
    public final int mode;
    /**
     * Shared with the other panel listeners; every change lands on its public fields.
     */
    public final HomeFragment panel;

    public GifPanelSecondClickListener(HomeFragment panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // Holds a text through three successive decodeText calls before reportEvent.
        String data;

        switch (mode) {
            case 0: {
                // bottomGif3: defaultState 4
                if (panel.bottomGif3.isPlaying()) {
                    // A second tap on a playing defaultState gif returns without sending anything.
                    break;
                }
                panel.selectedGif = panel.bottomGif3;
                // defaultState 4 with state 0 sends {0, 4}; with bottomGif8 running (state 4) it
                // sends {4, 4}.
                panel.defaultState = 4;
                // The trio includes bottomGif3, so it is paused before being played below.
                HomeFragment.pauseGifs(panel.bottomGif1, panel.bottomGif2, panel.bottomGif3);
                panel.pauseUnselectedGifs();
                panel.bottomGif3.play();
                // If not flagT: flagV sends a decoded text command, otherwise the bytes are
                // written. Under flagT an event is reported and nothing is written to the device.
                if (!MyApplication.flagT) {
                    if (MyApplication.flagV) {
                        String encodedCmd = HomeFragment.decodeText("");
                        String decodedCmd = HomeFragment.decodeText(encodedCmd);
                        String finalCmd = HomeFragment.decodeText(decodedCmd);
                        HomeFragment.sendCommand(finalCmd);
                    } else {
                        byte[] cmdBytes = new byte[]{panel.state, panel.defaultState};
                        DeviceCommands.write(cmdBytes);
                    }
                } else {
                    data = HomeFragment.decodeText("");
                    data = HomeFragment.decodeText(data);
                    data = HomeFragment.decodeText(data);
                    panel.reportEvent(data);
                }
                break;
            }
            case 1: {
                // bottomGif8: state 4, or stop when already playing
                if (panel.bottomGif8.isPlaying()) {
                    // Second tap: state becomes 0 first, so the written bytes are {0,
                    // defaultState}, for example {0, 4}.
                    panel.state = 0;
                    // These two calls pause the full lower six-gif row.
                    HomeFragment.pauseGifs(panel.bottomGif4, panel.bottomGif6, panel.bottomGif7);
                    HomeFragment.pauseGifs(panel.bottomGif8, panel.bottomGif5, panel.bottomGif9);
                    if (MyApplication.flagT) {
                        data = HomeFragment.decodeText("");
                        data = HomeFragment.decodeText(data);
                        data = HomeFragment.decodeText(data);
                        panel.reportEvent(data);
                    } else if (MyApplication.flagV) {
                        // Stopping under flagV uses HomeFragment's default command, not a decoded
                        // one.
                        HomeFragment.sendDefaultCommand();
                    } else {
                        byte[] cmdBytes = {panel.state, panel.defaultState};
                        DeviceCommands.write(cmdBytes);
                    }
                } else {
                    GifView theGif = panel.bottomGif8;
                    panel.selectedGif = theGif;
                    // state 4. Both six-gif rows share this one state field, so starting here
                    // replaces whatever another gif or the other layout had set.
                    panel.state = 4;
                    HomeFragment.pauseGifs(panel.bottomGif4, panel.bottomGif6, panel.bottomGif7);
                    HomeFragment.pauseGifs(panel.bottomGif8, panel.bottomGif5, panel.bottomGif9);
                    // selectedGif is bottomGif8 by the time this runs.
                    panel.pauseUnselectedGifs();
                    panel.bottomGif8.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            String encodedCmd = HomeFragment.decodeText("");
                            String decodedCmd = HomeFragment.decodeText(encodedCmd);
                            String finalCmd = HomeFragment.decodeText(decodedCmd);
                            HomeFragment.sendCommand(finalCmd);
                        } else {
                            byte[] cmdBytes = {panel.state, panel.defaultState};
                            DeviceCommands.write(cmdBytes);
                        }
                    } else {
                        data = HomeFragment.decodeText("");
                        data = HomeFragment.decodeText(data);
                        data = HomeFragment.decodeText(data);
                        panel.reportEvent(data);
                    }
                }
                break;
            }
            case 2: {
                // topGif2: defaultState 3
                if (panel.topGif2.isPlaying()) {
                    break;
                }
                panel.selectedGif = panel.topGif2;
                // Same defaultState value as bottomGif2 in the other layout; with state 3 the
                // bytes are {3, 3}.
                panel.defaultState = 3;
                // Pauses the upper trio, topGif2 included, before play().
                HomeFragment.pauseGifs(panel.topGif1, panel.topGif2, panel.topGif3);
                panel.pauseUnselectedGifs();
                panel.topGif2.play();
                // Here flagT is tested first, the reverse of the toggle branches' test order, with
                // the same outcome.
                if (MyApplication.flagT) {
                    data = HomeFragment.decodeText("");
                    data = HomeFragment.decodeText(data);
                    data = HomeFragment.decodeText(data);
                    panel.reportEvent(data);
                } else if (MyApplication.flagV) {
                    String encodedCmd = HomeFragment.decodeText("");
                    String decodedCmd = HomeFragment.decodeText(encodedCmd);
                    String finalCmd = HomeFragment.decodeText(decodedCmd);
                    HomeFragment.sendCommand(finalCmd);
                } else {
                    byte[] cmdBytes = {panel.state, panel.defaultState};
                    DeviceCommands.write(cmdBytes);
                }
                break;
            }
            case 3: {
                // topGif6: state 3, or stop when already playing
                if (panel.topGif6.isPlaying()) {
                    // A second tap on topGif6 stops it: state 0 and the upper six are paused, and
                    // selectedGif is not reset.
                    panel.state = 0;
                    HomeFragment.pauseGifs(panel.topGif4, panel.topGif5, panel.topGif6);
                    HomeFragment.pauseGifs(panel.topGif7, panel.topGif8, panel.topGif9);
                    if (MyApplication.flagT) {
                        data = HomeFragment.decodeText("");
                        data = HomeFragment.decodeText(data);
                        data = HomeFragment.decodeText(data);
                        panel.reportEvent(data);
                    } else if (MyApplication.flagV) {
                        HomeFragment.sendDefaultCommand();
                    } else {
                        byte[] cmdBytes = {panel.state, panel.defaultState};
                        DeviceCommands.write(cmdBytes);
                    }
                } else {
                    GifView theGif = panel.topGif6;
                    panel.selectedGif = theGif;
                    // topGif6 shares state 3 with bottomGif7, its counterpart when the layout is
                    // swapped.
                    panel.state = 3;
                    HomeFragment.pauseGifs(panel.topGif4, panel.topGif5, panel.topGif6);
                    HomeFragment.pauseGifs(panel.topGif7, panel.topGif8, panel.topGif9);
                    panel.pauseUnselectedGifs();
                    panel.topGif6.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            String encodedCmd = HomeFragment.decodeText("");
                            String decodedCmd = HomeFragment.decodeText(encodedCmd);
                            String finalCmd = HomeFragment.decodeText(decodedCmd);
                            HomeFragment.sendCommand(finalCmd);
                        } else {
                            byte[] cmdBytes = {panel.state, panel.defaultState};
                            DeviceCommands.write(cmdBytes);
                        }
                    } else {
                        data = HomeFragment.decodeText("");
                        data = HomeFragment.decodeText(data);
                        data = HomeFragment.decodeText(data);
                        panel.reportEvent(data);
                    }
                }
                break;
            }
            // Default branch: bottomGif1 with defaultState 2; after a stop, for example, the bytes
            // are {0, 2}.
            default: {
                // bottomGif1: defaultState 2
                if (panel.bottomGif1.isPlaying()) {
                    break;
                }
                panel.selectedGif = panel.bottomGif1;
                panel.defaultState = 2;
                // The lower trio is paused before bottomGif1 plays, leaving only it running among
                // the three.
                HomeFragment.pauseGifs(panel.bottomGif1, panel.bottomGif2, panel.bottomGif3);
                panel.pauseUnselectedGifs();
                panel.bottomGif1.play();
                if (MyApplication.flagT) {
                    data = HomeFragment.decodeText("");
                    data = HomeFragment.decodeText(data);
                    data = HomeFragment.decodeText(data);
                    panel.reportEvent(data);
                } else if (MyApplication.flagV) {
                    String encodedCmd = HomeFragment.decodeText("");
                    String decodedCmd = HomeFragment.decodeText(encodedCmd);
                    String finalCmd = HomeFragment.decodeText(decodedCmd);
                    HomeFragment.sendCommand(finalCmd);
                } else {
                    byte[] cmdBytes = {panel.state, panel.defaultState};
                    DeviceCommands.write(cmdBytes);
                }
                break;
            }
        }
    }
}
