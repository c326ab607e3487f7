/*
 * Handles taps on the home panel's gifs for one of five modes fixed at construction. Each tap
 * changes shared state on the given HomeFragment: selectedGif, state, defaultState, ready and gif
 * playback. It then picks one output from the static MyApplication flags: flagT reports an event;
 * otherwise flagV sends a text command through HomeFragment; otherwise the two bytes {state,
 * defaultState} go to DeviceCommands.write. Mode 2 instead swaps between the two layouts and moves
 * playback without sending anything.
 */
package app.bridge;

import android.view.View;

import app.ble.DeviceCommands;
import com.cunoraz.gifview.library.GifView;
import com.lantelor.lovespouse.base.MyApplication;

/**
 * Click listener for the gif panel of {@link HomeFragment}.
 * The mode selects which gif this listener controls; tapping it plays that gif
 * and sends the matching command.
 */
public final class GifPanelClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 pick a branch; any other value, negatives included, runs the default topGif9
     * branch.
     */
    public final int mode;
    /**
     * Fragment whose public fields are read and written directly on every tap; the listener keeps
     * no state of its own.
     */
    public final HomeFragment panel;

    public GifPanelClickListener(HomeFragment panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // data is reused in each flagT branch for three chained decodeText results; logEncoded is
        // used only in case 0.
        String data;
        String logEncoded;

        // Two kinds of gif are handled. bottomGif1 to 3 and topGif1 to 3 set defaultState and
        // ignore a second tap. bottomGif4 to 9 and topGif4 to 9 set state, and a second tap stops
        // them with state 0.
        switch (mode) {
            case 0: {
                // bottomGif2: defaultState 3
                if (panel.bottomGif2.isPlaying()) {
                    // Tapping the gif that is already playing is ignored: no field changes and
                    // nothing is sent.
                    break;
                }
                panel.selectedGif = panel.bottomGif2;
                panel.defaultState = 3;
                // Pausing the whole trio, the tapped gif included, must come before play(); in the
                // other order the freshly started gif would be paused again.
                HomeFragment.pauseGifs(panel.bottomGif1, panel.bottomGif2, panel.bottomGif3);
                // selectedGif is already bottomGif2 when this runs, since it was set above.
                panel.pauseUnselectedGifs();
                panel.bottomGif2.play();
                // flagT is checked before flagV; on the flagT path this tap sends nothing to
                // DeviceCommands.
                if (MyApplication.flagT) {
                    // Each text goes through decodeText three times, each output feeding the next
                    // call.
                    logEncoded = HomeFragment.decodeText("");
                    String decoded = HomeFragment.decodeText(logEncoded);
                    String finalText = HomeFragment.decodeText(decoded);
                    panel.reportEvent(finalText);
                } else if (MyApplication.flagV) {
                    String encodedCmd = HomeFragment.decodeText("");
                    String decodedCmd = HomeFragment.decodeText(encodedCmd);
                    String finalCmd = HomeFragment.decodeText(decodedCmd);
                    HomeFragment.sendCommand(finalCmd);
                } else {
                    // Example: with bottomGif7 running (state 3), this sends {3, 3}; state keeps
                    // whatever the six-gif rows last set, 0 after a stop.
                    byte[] cmdBytes = {panel.state, panel.defaultState};
                    DeviceCommands.write(cmdBytes);
                }
                break;
            }
            case 1: {
                // bottomGif7: state 3, or stop when already playing
                if (panel.bottomGif7.isPlaying()) {
                    // Stop: state becomes 0 before the command is built, so with defaultState 2
                    // the bytes are {0, 2}. selectedGif is left unchanged.
                    panel.state = 0;
                    // Together the two pauseGifs calls cover all six lower-row gifs, bottomGif4 to
                    // bottomGif9.
                    HomeFragment.pauseGifs(panel.bottomGif4, panel.bottomGif6, panel.bottomGif7);
                    HomeFragment.pauseGifs(panel.bottomGif8, panel.bottomGif5, panel.bottomGif9);
                    if (MyApplication.flagT) {
                        data = HomeFragment.decodeText("");
                        data = HomeFragment.decodeText(data);
                        data = HomeFragment.decodeText(data);
                        panel.reportEvent(data);
                    } else if (MyApplication.flagV) {
                        // A stop under flagV uses sendDefaultCommand rather than a decoded text.
                        HomeFragment.sendDefaultCommand();
                    } else {
                        byte[] cmdBytes = {panel.state, panel.defaultState};
                        DeviceCommands.write(cmdBytes);
                    }
                } else {
                    // Start: bottomGif7 becomes selected with state 3; with defaultState 4 the
                    // command is {3, 4}.
                    GifView theGif = panel.bottomGif7;
                    panel.selectedGif = theGif;
                    panel.state = 3;
                    // All six are paused before play(), because the list includes bottomGif7
                    // itself.
                    HomeFragment.pauseGifs(panel.bottomGif4, panel.bottomGif6, panel.bottomGif7);
                    HomeFragment.pauseGifs(panel.bottomGif8, panel.bottomGif5, panel.bottomGif9);
                    panel.pauseUnselectedGifs();
                    panel.bottomGif7.play();
                    // Same three-way dispatch as above with the test inverted: if not flagT, then
                    // flagV text or the byte write; otherwise report.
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
                // Toggle between the two panel layouts
                panel.ready = !panel.ready;
                // ready flips on every tap. true hides categoryScroll and shows headerLayout,
                // false does the opposite, and each side sets its own banner image resource.
                if (panel.ready) {
                    panel.categoryScroll.setVisibility(View.GONE);
                    panel.headerLayout.setVisibility(View.VISIBLE);
                    panel.bannerImage.setImageResource(2131624284);
                } else {
                    panel.categoryScroll.setVisibility(View.VISIBLE);
                    panel.headerLayout.setVisibility(View.GONE);
                    panel.bannerImage.setImageResource(2131624285);
                }
                // Move playback to the matching gif of the other layout
                if (panel.bottomGif1.isPlaying()) {
                    // The first playing gif in this chain, bottom row before top row, is moved to
                    // its counterpart in the other layout. If several are playing, only that first
                    // one moves. state and defaultState are untouched and no command is sent.
                    panel.topGif1.play();
                    panel.selectedGif = panel.topGif1;
                    // For the three defaultState gifs the old trio is paused explicitly; for the
                    // six-gif rows only pauseUnselectedGifs is called.
                    HomeFragment.pauseGifs(panel.bottomGif1, panel.bottomGif2, panel.bottomGif3);
                    panel.pauseUnselectedGifs();
                } else if (panel.bottomGif2.isPlaying()) {
                    panel.topGif2.play();
                    panel.selectedGif = panel.topGif2;
                    HomeFragment.pauseGifs(panel.bottomGif1, panel.bottomGif2, panel.bottomGif3);
                    panel.pauseUnselectedGifs();
                } else if (panel.bottomGif3.isPlaying()) {
                    panel.topGif3.play();
                    panel.selectedGif = panel.topGif3;
                    HomeFragment.pauseGifs(panel.bottomGif1, panel.bottomGif2, panel.bottomGif3);
                    panel.pauseUnselectedGifs();
                } else if (panel.bottomGif4.isPlaying()) {
                    panel.topGif4.play();
                    panel.selectedGif = panel.topGif4;
                    panel.pauseUnselectedGifs();
                } else if (panel.bottomGif6.isPlaying()) {
                    // Pairs do not follow the numbers: bottomGif6 goes to topGif5, bottomGif7 to
                    // topGif6, bottomGif8 to topGif7 and bottomGif5 to topGif8. bottomGif7 and
                    // topGif6 both use state 3, so the state byte still matches after the swap.
                    panel.topGif5.play();
                    panel.selectedGif = panel.topGif5;
                    panel.pauseUnselectedGifs();
                } else if (panel.bottomGif7.isPlaying()) {
                    panel.topGif6.play();
                    panel.selectedGif = panel.topGif6;
                    panel.pauseUnselectedGifs();
                } else if (panel.bottomGif8.isPlaying()) {
                    panel.topGif7.play();
                    panel.selectedGif = panel.topGif7;
                    panel.pauseUnselectedGifs();
                } else if (panel.bottomGif5.isPlaying()) {
                    panel.topGif8.play();
                    panel.selectedGif = panel.topGif8;
                    panel.pauseUnselectedGifs();
                } else if (panel.bottomGif9.isPlaying()) {
                    panel.topGif9.play();
                    panel.selectedGif = panel.topGif9;
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif1.isPlaying()) {
                    // The top-to-bottom direction uses the same pairing in reverse.
                    panel.bottomGif1.play();
                    panel.selectedGif = panel.bottomGif1;
                    HomeFragment.pauseGifs(panel.topGif1, panel.topGif2, panel.topGif3);
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif2.isPlaying()) {
                    panel.bottomGif2.play();
                    panel.selectedGif = panel.bottomGif2;
                    HomeFragment.pauseGifs(panel.topGif1, panel.topGif2, panel.topGif3);
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif3.isPlaying()) {
                    panel.bottomGif3.play();
                    panel.selectedGif = panel.bottomGif3;
                    HomeFragment.pauseGifs(panel.topGif1, panel.topGif2, panel.topGif3);
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif4.isPlaying()) {
                    panel.bottomGif4.play();
                    panel.selectedGif = panel.bottomGif4;
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif5.isPlaying()) {
                    panel.bottomGif6.play();
                    panel.selectedGif = panel.bottomGif6;
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif6.isPlaying()) {
                    panel.bottomGif7.play();
                    panel.selectedGif = panel.bottomGif7;
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif7.isPlaying()) {
                    panel.bottomGif8.play();
                    panel.selectedGif = panel.bottomGif8;
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif8.isPlaying()) {
                    panel.bottomGif5.play();
                    panel.selectedGif = panel.bottomGif5;
                    panel.pauseUnselectedGifs();
                } else if (panel.topGif9.isPlaying()) {
                    panel.bottomGif9.play();
                    panel.selectedGif = panel.bottomGif9;
                    panel.pauseUnselectedGifs();
                } else {
                    // When no gif is playing, only pauseUnselectedGifs runs and selectedGif stays
                    // as it was.
                    panel.pauseUnselectedGifs();
                }
                break;
            }
            case 3: {
                // topGif5: state 2, or stop when already playing
                if (panel.topGif5.isPlaying()) {
                    // Same toggle as bottomGif7 but for the upper row: a second tap sets state 0
                    // and pauses topGif4 to topGif9.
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
                    GifView theGif = panel.topGif5;
                    panel.selectedGif = theGif;
                    // topGif5 gives state 2; with defaultState 3 the bytes are {2, 3}.
                    panel.state = 2;
                    HomeFragment.pauseGifs(panel.topGif4, panel.topGif5, panel.topGif6);
                    HomeFragment.pauseGifs(panel.topGif7, panel.topGif8, panel.topGif9);
                    panel.pauseUnselectedGifs();
                    panel.topGif5.play();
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
            // Reached by mode 3's neighbours too: any mode outside 0 to 3 lands here.
            default: {
                // topGif9: state 6, or stop when already playing
                if (panel.topGif9.isPlaying()) {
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
                    panel.selectedGif = panel.topGif9;
                    // state 6; with defaultState 4 the command is {6, 4}.
                    panel.state = 6;
                    HomeFragment.pauseGifs(panel.topGif4, panel.topGif5, panel.topGif6);
                    HomeFragment.pauseGifs(panel.topGif7, panel.topGif8, panel.topGif9);
                    panel.pauseUnselectedGifs();
                    panel.topGif9.play();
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
