package app.exercise.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;

import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.ClickHandler2;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.UserUtils;

import java.util.Base64;

public class ExerciseIntroFragment extends BaseFragment {

    // Constants for default values
    public static final int NO_VALUE = 0;

    // UI Components
    public LinearLayout controlLayout;
    public LinearLayout reminderLayout;
    public LinearLayout scheduleLayout;
    public ImageButton toggleButton;
    public Button startButton;
    public TextView countText;
    public TextView curriculumText;
    public ImageButton statusButton;
    public TextView titleText;
    public int points = NO_VALUE; // User's exercise points/score

    public IntentFilter statusFilter; // Filter for device status updates

    // Returns the layout resource ID for this fragment
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_exercise_intro2;
    }

    // Initializes UI components and references
    @Override
    public final void initView2(View view) {
        // Connect Java objects to XML UI components
        controlLayout = view.findViewById(R.id.ll_control); // Main control panel
        reminderLayout = view.findViewById(R.id.ll_reminder); // Exercise reminders section
        scheduleLayout = view.findViewById(R.id.ll_schedule); // Scheduling options
        toggleButton = view.findViewById(R.id.iv_switch); // On/off toggle switch
        startButton = view.findViewById(R.id.btn_start_exercise); // "Start Exercise" button
        countText = view.findViewById(R.id.curriculum_text);
        curriculumText = view.findViewById(R.id.ex_curriculum);
        statusButton = view.findViewById(R.id.back); // Connection status indicator
        titleText = view.findViewById(R.id.tv_label_type); // Exercise category label
    }


    @Override
    public final void initData() {
        statusFilter = new IntentFilter();
        statusFilter.addAction(DeviceInfoHelper.textString13);

        statusReceiver = new StatusReceiver();
        getActivity().registerReceiver(statusReceiver, statusFilter, Context.RECEIVER_NOT_EXPORTED);
        if (MyApplication.connectedDevice != null) {
            statusButton.setImageResource(R.mipmap.ic_success);
        } else {
            statusButton.setImageResource(R.mipmap.ic_connect);
        }

    }

    // Sets up all UI interaction listeners and click handlers
    @Override
    public final void initListeners() {
        // Set up the click listeners
        controlLayout.setOnClickListener(new NavClickListener(this, 0));
        reminderLayout.setOnClickListener(new ClickDispatcher(this, 7));
        scheduleLayout.setOnClickListener(new ClickHandler(this, 8));
        startButton.setOnClickListener(new ClickHandler2(this, 10));
        curriculumText.setOnClickListener(new NavClickListener(this, 1));
    }

    // Lifecycle method called when view is destroyed (cleans up resources)
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleanup if needed
        if (getActivity() != null &&
                !getActivity().isFinishing() &&
                statusReceiver != null) {
            getActivity().unregisterReceiver(statusReceiver);
        }
    }

    // Lifecycle method called when fragment becomes visible
    @Override
    public final void onResume() {
        super.onResume();
        // Read the points stored for the current action type
        var actionType = UserUtils.getInt(decodeText(decodeText(decodeText(""))), 1);
        var pointsKey = actionType + decodeText(decodeText(decodeText("")));
        points = UserUtils.getInt(pointsKey, 0);

        switch (UserUtils.getInt(decodeText(decodeText(decodeText(""))), 1)) {
            case 1:
                titleText.setText(R.string.action_type_title_1);
                countText.setText(getString(R.string.text_value_point) + points + getString(R.string.text_value_point_1));
                break;
            case 2:
                titleText.setText(R.string.action_type_title_2);
                countText.setText(getString(R.string.text_value_point) + points + getString(R.string.text_value_point_2));
                break;
            case 3:
                titleText.setText(R.string.action_type_title);
                countText.setText(getString(R.string.text_value_point) + points + getString(R.string.text_value_point_3));
                break;
        }

        // UPDATE SWITCH BUTTON STATE
        if (!UserUtils.getBoolean(decodeText(decodeText(decodeText(""))), true)) {
            toggleButton.setImageResource(R.mipmap.ic_pause);
        } else {
            toggleButton.setImageResource(R.mipmap.ic_play);
        }


    }

    // No extra events to set up
    @Override
    public final void initEvents() {
    }
    public final class StatusReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            var action = intent.getIntExtra(DeviceInfoHelper.textString13, -1);
            switch (action) {
                case 1:
                    statusButton.setImageResource(R.mipmap.ic_connect);
                    break;
                case 2:
                    statusButton.setImageResource(R.mipmap.ic_success);
                    break;
            }
        }
    }

    public StatusReceiver statusReceiver;

    // Decodes Base64-encoded strings using XOR decryption
    public static String decodeText(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 111; // Bitwise XOR decryption
        }
        return new String(bytes);
    }
}
