/*
 * Handles taps for four more panel gifs, chosen by mode. Modes 0 and 1 toggle bottomGif4 (state 1)
 * and bottomGif5 (state 5), mode 2 starts topGif3 (defaultState 4), and every other mode toggles
 * topGif7 (state 4). Each tap first updates the HomeFragment's selection, state fields and
 * playback. It then reports an event under MyApplication.flagT, sends a text command under flagV,
 * or otherwise writes {state, defaultState} through DeviceCommands.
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
public final class GifPanelThirdClickListener implements View.OnClickListener {

    /**
     * Values 0 to 2 pick a branch; anything else, negatives included, runs the topGif7 branch.
     */
    public final int mode;
    /**
     * Fragment whose public fields this listener reads and changes.
     */
    public final HomeFragment panel;

    public GifPanelThirdClickListener(HomeFragment panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // Reused for each three-step decodeText chain.
        String data;

        switch (mode) {
            case 0: {
                // bottomGif4: state 1, or stop when already playing
                if (panel.bottomGif4.isPlaying()) {
                    // Stop: state 0 is set before {0, defaultState} is built, so defaultState 3
                    // gives {0, 3}.
                    panel.state = 0;
                    // Pauses all six lower gifs, bottomGif4 itself included.
                    HomeFragment.pauseGifs(panel.bottomGif4, panel.bottomGif6, panel.bottomGif7);
                    HomeFragment.pauseGifs(panel.bottomGif8, panel.bottomGif5, panel.bottomGif9);
                    if (MyApplication.flagT) {
                        data = HomeFragment.decodeText("");
                        data = HomeFragment.decodeText(data);
                        data = HomeFragment.decodeText(data);
                        panel.reportEvent(data);
                    } else if (MyApplication.flagV) {
                        // Under flagV a stop goes through sendDefaultCommand.
                        HomeFragment.sendDefaultCommand();
                    } else {
                        byte[] cmdBytes = {panel.state, panel.defaultState};
                        DeviceCommands.write(cmdBytes);
                    }
                } else {
                    GifView theGif = panel.bottomGif4;
                    panel.selectedGif = theGif;
                    // state 1; with defaultState 2 the bytes become {1, 2}.
                    panel.state = 1;
                    // theGif is bottomGif4, so this is the same six-gif pause as in the stop
                    // branch; play() follows to restart only bottomGif4.
                    HomeFragment.pauseGifs(theGif, panel.bottomGif6, panel.bottomGif7);
                    HomeFragment.pauseGifs(panel.bottomGif8, panel.bottomGif5, panel.bottomGif9);
                    panel.pauseUnselectedGifs();
                    panel.bottomGif4.play();
                    // flagT wins over flagV; the raw byte write happens only when both are false.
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
            case 1: {
                // bottomGif5: state 5, or stop when already playing
                if (panel.bottomGif5.isPlaying()) {
                    // A second tap on bottomGif5 stops the lower row and writes state 0.
                    panel.state = 0;
                    HomeFragment.pauseGifs(panel.bottomGif4, panel.bottomGif6, panel.bottomGif7);
                    HomeFragment.pauseGifs(panel.bottomGif8, panel.bottomGif5, panel.bottomGif9);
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
                    panel.selectedGif = panel.bottomGif5;
                    // state 5; bottomGif5 pairs with topGif8 in the layout swap.
                    panel.state = 5;
                    HomeFragment.pauseGifs(panel.bottomGif4, panel.bottomGif6, panel.bottomGif7);
                    HomeFragment.pauseGifs(panel.bottomGif8, panel.bottomGif5, panel.bottomGif9);
                    panel.pauseUnselectedGifs();
                    panel.bottomGif5.play();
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
                // topGif3: defaultState 4
                if (panel.topGif3.isPlaying()) {
                    // Already playing: nothing changes and nothing is sent.
                    break;
                }
                panel.selectedGif = panel.topGif3;
                // defaultState 4, the same as bottomGif3; with state 5 running the command is {5,
                // 4}.
                panel.defaultState = 4;
                // Pauses the upper trio before topGif3 plays.
                HomeFragment.pauseGifs(panel.topGif1, panel.topGif2, panel.topGif3);
                panel.pauseUnselectedGifs();
                panel.topGif3.play();
                // The output is picked by flagT first, then flagV, then the byte write.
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
            // Default branch for topGif7, reached by mode 3 and any other value outside 0 to 2.
            default: {
                // topGif7: state 4, or stop when already playing
                if (panel.topGif7.isPlaying()) {
                    // A second tap stops it: state 0 and the upper six are paused.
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
                    GifView theGif = panel.topGif7;
                    panel.selectedGif = theGif;
                    // state 4, the same as bottomGif8, which the layout swap pairs with topGif7.
                    panel.state = 4;
                    HomeFragment.pauseGifs(panel.topGif4, panel.topGif5, panel.topGif6);
                    // theGif is topGif7; together both calls pause topGif4 to topGif9 before
                    // play().
                    HomeFragment.pauseGifs(theGif, panel.topGif8, panel.topGif9);
                    panel.pauseUnselectedGifs();
                    panel.topGif7.play();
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
        }
    }
}
