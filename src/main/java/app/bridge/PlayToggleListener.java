/*
 * Click handler that starts or stops one GIF animation on a HomeFragment and tells the device
 * about the change. The position given at construction picks the GIF: 0 is topGif1, 1 is
 * bottomGif6, 2 is bottomGif9, 3 is topGif4, and any other value is topGif8. Each click reads and
 * writes the host's selectedGif, state and defaultState fields and pauses the GIF group the target
 * belongs to. It then either reports an event (MyApplication.flagT), sends a decoded command
 * (flagV) or sends the raw pair {state, defaultState} through DeviceCommands. Position 0 only
 * starts its GIF, while the other positions toggle.
 */
package app.bridge;

import android.view.View;

import com.lantelor.lovespouse.base.MyApplication;

import app.ble.DeviceCommands;

/**
 * PlayToggleListener handles play/stop logic for gif views in HomeFragment
 */
public final class PlayToggleListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; fixed at construction, so one listener instance always
     * controls the same GIF.
     */
    public final int position;
    /**
     * Shared state lives on this fragment, so several listeners attached to one HomeFragment see
     * each other's changes to state and defaultState.
     */
    public final HomeFragment host;

    public PlayToggleListener(HomeFragment parent, int toggleValue) {
        this.position = toggleValue;
        this.host = parent;
    }

    @Override
    public void onClick(View view) {
        // The isPlaying check on the target GIF decides between starting and stopping, so a
        // click's effect depends on the animation state rather than on a stored flag.
        switch (position) {
            case 0:
                if (!host.topGif1.isPlaying()) {
                    host.selectedGif = host.topGif1;
                    // Position 0 changes defaultState, the second byte of the raw command, while
                    // leaving state as it was. If state is 0, the pair sent is {0, 2}.
                    host.defaultState = 2;
                    // Pausing the whole group before play() leaves the chosen GIF as the only one
                    // running among topGif1 to topGif3.
                    HomeFragment.pauseGifs(host.topGif1, host.topGif2, host.topGif3);
                    host.pauseUnselectedGifs();
                    host.topGif1.play();
                    // The three output channels are mutually exclusive and checked with flagT
                    // first, so flagT wins even when flagV is also set.
                    if (MyApplication.flagT) {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    } else if (MyApplication.flagV) {
                        HomeFragment.sendCommand(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    } else {
                        // The array reads both fields at send time, so defaultState must be
                        // assigned above before this line.
                        byte[] command = {host.state, host.defaultState};
                        DeviceCommands.sendCommand(command);
                    }
                }
                // There is no else branch for position 0, so a click while topGif1 is already
                // playing does nothing and sends nothing.
                break;

            case 1:
                if (!host.bottomGif6.isPlaying()) {
                    host.selectedGif = host.bottomGif6;
                    // state is set before the command array is built below; if defaultState is
                    // still 2 from position 0, the raw pair becomes {2, 2}.
                    host.state = 2;
                    // The two pauseGifs calls cover bottomGif4 to bottomGif9, the six-GIF group
                    // that positions 1 and 2 share.
                    HomeFragment.pauseGifs(host.bottomGif4, host.bottomGif6, host.bottomGif7);
                    HomeFragment.pauseGifs(host.bottomGif8, host.bottomGif5, host.bottomGif9);
                    host.pauseUnselectedGifs();
                    host.bottomGif6.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            HomeFragment.sendCommand(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                        } else {
                            byte[] command = {host.state, host.defaultState};
                            DeviceCommands.sendCommand(command);
                        }
                    } else {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    }
                } else {
                    // Stopping resets state to 0 but keeps defaultState, so the raw stop command
                    // is {0, defaultState}, for example {0, 2}.
                    host.state = 0;
                    HomeFragment.pauseGifs(host.bottomGif4, host.bottomGif6, host.bottomGif7);
                    HomeFragment.pauseGifs(host.bottomGif8, host.bottomGif5, host.bottomGif9);
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            // Under flagV the stop path sends HomeFragment.sendDefaultCommand
                            // instead of a decoded string, which differs from the start path.
                            HomeFragment.sendDefaultCommand();
                        } else {
                            byte[] command = {host.state, host.defaultState};
                            DeviceCommands.sendCommand(command);
                        }
                    } else {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    }
                }
                break;

            case 2:
                if (!host.bottomGif9.isPlaying()) {
                    host.selectedGif = host.bottomGif9;
                    // Position 2 uses state 6, compared with 2 for position 1, which lets the
                    // device tell the two bottom GIFs apart in the raw command.
                    host.state = 6;
                    HomeFragment.pauseGifs(host.bottomGif4, host.bottomGif6, host.bottomGif7);
                    HomeFragment.pauseGifs(host.bottomGif8, host.bottomGif5, host.bottomGif9);
                    host.pauseUnselectedGifs();
                    host.bottomGif9.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            HomeFragment.sendCommand(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                        } else {
                            byte[] command = {host.state, host.defaultState};
                            DeviceCommands.sendCommand(command);
                        }
                    } else {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    }
                } else {
                    host.state = 0;
                    HomeFragment.pauseGifs(host.bottomGif4, host.bottomGif6, host.bottomGif7);
                    HomeFragment.pauseGifs(host.bottomGif8, host.bottomGif5, host.bottomGif9);
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            HomeFragment.sendDefaultCommand();
                        } else {
                            byte[] command = {host.state, host.defaultState};
                            DeviceCommands.sendCommand(command);
                        }
                    } else {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    }
                }
                break;

            case 3:
                if (!host.topGif4.isPlaying()) {
                    host.selectedGif = host.topGif4;
                    // Position 3 uses state 1 and pauses topGif4 to topGif9, the group it shares
                    // with the default branch.
                    host.state = 1;
                    HomeFragment.pauseGifs(host.topGif4, host.topGif5, host.topGif6);
                    HomeFragment.pauseGifs(host.topGif7, host.topGif8, host.topGif9);
                    host.pauseUnselectedGifs();

                    host.topGif4.play();
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            HomeFragment.sendCommand(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                        } else {
                            byte[] command = {host.state, host.defaultState};
                            DeviceCommands.sendCommand(command);
                        }
                    } else {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    }
                } else {
                    host.state = 0;
                    HomeFragment.pauseGifs(host.topGif4, host.topGif5, host.topGif6);
                    HomeFragment.pauseGifs(host.topGif7, host.topGif8, host.topGif9);
                    if (!MyApplication.flagT) {
                        if (MyApplication.flagV) {
                            HomeFragment.sendDefaultCommand();
                        } else {
                            byte[] command = {host.state, host.defaultState};
                            DeviceCommands.sendCommand(command);
                        }
                    } else {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    }
                }
                break;

            // Any position outside 0 to 3, such as 4 or -1, reaches this branch and controls
            // topGif8.
            default:
                if (!host.topGif8.isPlaying()) {
                    host.selectedGif = host.topGif8;
                    // State 5 distinguishes topGif8 from topGif4, which uses state 1, within the
                    // same top group.
                    host.state = 5;
                    HomeFragment.pauseGifs(host.topGif4, host.topGif5, host.topGif6);
                    HomeFragment.pauseGifs(host.topGif7, host.topGif8, host.topGif9);
                    host.pauseUnselectedGifs();

                    host.topGif8.play();
                    if (!MyApplication.flagT) {

                        if (MyApplication.flagV) {
                            HomeFragment.sendCommand(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                        } else {
                            byte[] command = {host.state, host.defaultState};
                            DeviceCommands.sendCommand(command);
                        }
                    } else {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    }
                } else {
                    // As in the other stop paths, only state is cleared, so the next start still
                    // carries whatever defaultState was last set.
                    host.state = 0;
                    HomeFragment.pauseGifs(host.topGif4, host.topGif5, host.topGif6);
                    HomeFragment.pauseGifs(host.topGif7, host.topGif8, host.topGif9);
                    if (!MyApplication.flagT) {

                        if (MyApplication.flagV) {
                            HomeFragment.sendDefaultCommand();
                        } else {
                            byte[] command = {host.state, host.defaultState};
                            DeviceCommands.sendCommand(command);
                        }
                    } else {
                        host.reportEvent(HomeFragment.decodeText(HomeFragment.decodeText(HomeFragment.decodeText(""))));
                    }
                }
                break;
        }
    }
}
