package app.bridge;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cunoraz.gifview.library.GifView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;

import java.util.Base64;

import util.WindowUtils;
import text.EditTextUtils;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

/**
 * A fragment with nine GIF slots shown in a horizontal scroll view.
 * Each slot has two GIF views and two clickable layouts.
 * This fragment extends {@link BaseFragment} and sets up the GIFs and their click listeners.
 */
public class ControlFragment extends BaseFragment {

    // ============ UI VIEW COMPONENTS ============
    /**
     * Views for the main slot layouts and their respective GIF players and icons.
     */
    public RelativeLayout slotLayout1, slotLayout2, slotLayout3, slotLayout4, slotLayout5, slotLayout6, slotLayout7, slotLayout8, slotLayout9;
    public GifView gifPlayer1, gifPlayer2, gifPlayer3, gifPlayer4, gifPlayer5, gifPlayer6, gifPlayer7, gifPlayer8, gifPlayer9;
    public GifView gifIcon1, gifIcon2, gifIcon3, gifIcon4, gifIcon5, gifIcon6, gifIcon7, gifIcon8, gifIcon9;

    /**
     * The second clickable layout of each slot.
     */
    public RelativeLayout controlLayout1, controlLayout2, controlLayout3, controlLayout4, controlLayout5, controlLayout6, controlLayout7, controlLayout8, controlLayout9;

    /**
     * UI components such as the scroll view, bottom bar, and back button.
     */
    public HorizontalScrollView scrollView;
    public LinearLayout bottomBar;
    public ImageView backButton;

    // ============ DATA/LOGIC FIELDS ============
    public boolean hasLoaded = false;
    public boolean isGrid;

    /**
     * Returns the layout ID for the ControlFragment.
     *
     * @return The layout resource ID.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_control;
    }

    /**
     * Initializes the views of the fragment.
     *
     * @param view The root view of the fragment.
     */
    @Override
    public final void initView2(View view) {
        // Initialize back button
        backButton = view.findViewById(R.id.redirect_go_back);

        // Initialize GIF players and layouts
        gifPlayer1 = view.findViewById(R.id.iv_control1);
        gifPlayer2 = view.findViewById(R.id.iv_control2);
        gifPlayer3 = view.findViewById(R.id.iv_control3);
        gifPlayer4 = view.findViewById(R.id.iv_control4);
        gifPlayer5 = view.findViewById(R.id.iv_control5);
        gifPlayer6 = view.findViewById(R.id.iv_control6);
        gifPlayer7 = view.findViewById(R.id.iv_control7);
        gifPlayer8 = view.findViewById(R.id.iv_control8);
        gifPlayer9 = view.findViewById(R.id.iv_control9);

        slotLayout1 = view.findViewById(R.id.rl_control1);
        slotLayout2 = view.findViewById(R.id.rl_control2);
        slotLayout3 = view.findViewById(R.id.rl_control3);
        slotLayout4 = view.findViewById(R.id.rl_control4);
        slotLayout5 = view.findViewById(R.id.rl_control5);
        slotLayout6 = view.findViewById(R.id.rl_control6);
        slotLayout7 = view.findViewById(R.id.rl_control7);
        slotLayout8 = view.findViewById(R.id.rl_control8);
        slotLayout9 = view.findViewById(R.id.rl_control9);

        gifIcon1 = view.findViewById(R.id.iv_control_play1);
        gifIcon2 = view.findViewById(R.id.iv_control_play2);
        gifIcon3 = view.findViewById(R.id.iv_control_play3);
        gifIcon4 = view.findViewById(R.id.iv_control_play4);
        gifIcon5 = view.findViewById(R.id.iv_control_play5);
        gifIcon6 = view.findViewById(R.id.iv_control_play6);
        gifIcon7 = view.findViewById(R.id.iv_control_play7);
        gifIcon8 = view.findViewById(R.id.iv_control_play8);
        gifIcon9 = view.findViewById(R.id.iv_control_play9);

        controlLayout1 = view.findViewById(R.id.rl_control_icon1);
        controlLayout2 = view.findViewById(R.id.rl_control_icon2);
        controlLayout3 = view.findViewById(R.id.rl_control_icon3);
        controlLayout4 = view.findViewById(R.id.rl_control_icon4);
        controlLayout5 = view.findViewById(R.id.rl_control_icon5);
        controlLayout6 = view.findViewById(R.id.rl_control_icon6);
        controlLayout7 = view.findViewById(R.id.rl_control_icon7);
        controlLayout8 = view.findViewById(R.id.rl_control_icon8);
        controlLayout9 = view.findViewById(R.id.rl_control_icon9);

        scrollView = view.findViewById(com.lihang.R.id.scrollView);
        bottomBar = view.findViewById(R.id.bottom_bar);

        // Set listeners
        backButton.setOnClickListener(new GridClickListener(this, 4));
    }

    /**
     * Initializes any data required for the fragment.
     */
    @Override
    public final void initData() {
        // No data initialization required at the moment.
    }

    /**
     * Initializes the click listeners of the slot layouts.
     */
    @Override
    public final void initListeners() {
        // Click listeners for each slot's layouts.
        slotLayout1.setOnClickListener(new MediaControlClickListener(this, 0));
        slotLayout2.setOnClickListener(new MediaToggleClickListener(this, 2));
        slotLayout3.setOnClickListener(new GridClickListener(this, 2));
        slotLayout4.setOnClickListener(new GridPlayClickListener(this, 2));
        slotLayout5.setOnClickListener(new MediaControlClickListener(this, 3));
        slotLayout6.setOnClickListener(new MediaToggleClickListener(this, 3));
        slotLayout7.setOnClickListener(new GridClickListener(this, 3));
        slotLayout8.setOnClickListener(new GridPlayClickListener(this, 3));
        slotLayout9.setOnClickListener(new MediaControlClickListener(this, 4));

        controlLayout1.setOnClickListener(new MediaToggleClickListener(this, 4));
        controlLayout2.setOnClickListener(new MediaToggleClickListener(this, 0));
        controlLayout3.setOnClickListener(new GridClickListener(this, 0));
        controlLayout4.setOnClickListener(new GridPlayClickListener(this, 0));
        controlLayout5.setOnClickListener(new MediaControlClickListener(this, 1));
        controlLayout6.setOnClickListener(new MediaToggleClickListener(this, 1));
        controlLayout7.setOnClickListener(new GridClickListener(this, 1));
        controlLayout8.setOnClickListener(new GridPlayClickListener(this, 1));
        controlLayout9.setOnClickListener(new MediaControlClickListener(this, 2));
    }

    /**
     * Initializes any events for UI elements.
     */
    @Override
    public final void initEvents() {
        // No events to initialize at the moment.
    }

    /**
     * Lifecycle method called when the view is being destroyed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        pauseAllGifs();

        if (MyApplication.flagT) {
            EditTextUtils.reportEvent("IRcHPDoIUlI=", this);
        } else if (MyApplication.flagV) {
            byte[] command30 = WindowUtils.decodeCommand("IV5aNzoIUlI=");
            BleAdvertiser.getInstance().startAdvertising(0, command30);
        } else {
            byte[] command = {0, 0};
            DeviceCommands.sendCommand(command);
        }
    }

    /**
     * Lifecycle method for handling visibility changes.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded() && !isVisibleToUser) {
            pauseAllGifs();

            if (MyApplication.flagT) {
                EditTextUtils.reportEvent("IRcHPDoIUlI=", this);
            } else if (MyApplication.flagV) {
                byte[] command30 = WindowUtils.decodeCommand("IV5aNzoIUlI=");
                BleAdvertiser.getInstance().startAdvertising(0, command30);
            } else {
                byte[] command = {0, 0};
                DeviceCommands.sendCommand(command);
            }
        }
    }

    // ============ HELPER METHODS ============

    /**
     * Decodes a Base64 string and XORs each byte with 0x6F.
     */
    public static String decodeText(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6f;
        }
        return new String(decoded);
    }

    /**
     * Pauses all GIF animations.
     */
    public final void pauseAllGifs() {
        if (gifPlayer1 != null) gifPlayer1.pause();
        if (gifPlayer2 != null) gifPlayer2.pause();
        if (gifPlayer3 != null) gifPlayer3.pause();
        if (gifPlayer4 != null) gifPlayer4.pause();
        if (gifPlayer5 != null) gifPlayer5.pause();
        if (gifPlayer6 != null) gifPlayer6.pause();
        if (gifPlayer7 != null) gifPlayer7.pause();
        if (gifPlayer8 != null) gifPlayer8.pause();
        if (gifPlayer9 != null) gifPlayer9.pause();
        if (gifIcon1 != null) gifIcon1.pause();
        if (gifIcon2 != null) gifIcon2.pause();
        if (gifIcon3 != null) gifIcon3.pause();
        if (gifIcon4 != null) gifIcon4.pause();
        if (gifIcon5 != null) gifIcon5.pause();
        if (gifIcon6 != null) gifIcon6.pause();
        if (gifIcon7 != null) gifIcon7.pause();
        if (gifIcon8 != null) gifIcon8.pause();
        if (gifIcon9 != null) gifIcon9.pause();
    }

    /**
     * Pauses all GIF animations.
     */
    public final void stopAllGifs() {
        if (gifPlayer1 != null) gifPlayer1.pause();
        if (gifPlayer2 != null) gifPlayer2.pause();
        if (gifPlayer3 != null) gifPlayer3.pause();
        if (gifPlayer4 != null) gifPlayer4.pause();
        if (gifPlayer5 != null) gifPlayer5.pause();
        if (gifPlayer6 != null) gifPlayer6.pause();
        if (gifPlayer7 != null) gifPlayer7.pause();
        if (gifPlayer8 != null) gifPlayer8.pause();
        if (gifPlayer9 != null) gifPlayer9.pause();
        if (gifIcon1 != null) gifIcon1.pause();
        if (gifIcon2 != null) gifIcon2.pause();
        if (gifIcon3 != null) gifIcon3.pause();
        if (gifIcon4 != null) gifIcon4.pause();
        if (gifIcon5 != null) gifIcon5.pause();
        if (gifIcon6 != null) gifIcon6.pause();
        if (gifIcon7 != null) gifIcon7.pause();
        if (gifIcon8 != null) gifIcon8.pause();
        if (gifIcon9 != null) gifIcon9.pause();
    }

    /**
     * Forwards a message to {@link MyApplication}.
     *
     * @param deviceMessage The message to forward.
     */
    public final void sendMessage(String deviceMessage) {
        MyApplication.sendCallInvite(deviceMessage, DeviceInfoHelper.textString25);
    }
}
