/*
 * Routes taps from the exercise intro screen to one of two activities, picked by the index it was
 * built with: index 0 opens ControlActivity and closes the hosting activity, while any other index
 * opens CurriculumActivity and leaves the host in place.
 */
package app.exercise.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.kgl.exercise.CurriculumActivity;
import com.lantelor.lovespouse.module.home.ControlActivity;

//Click listener for exercise type navigation
public final class NavClickListener implements View.OnClickListener {
    /**
     * ExerciseIntroFragment builds one listener with 0 and one with 1, but any non-zero value
     * takes the curriculum branch.
     */
    public final int actionIndex;          // 0: Control nav, otherwise: Program nav
    public final ExerciseIntroFragment fragment;  // Reference to parent fragment

    // Handles navigation click from specified fragment
    public NavClickListener(ExerciseIntroFragment fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment host = fragment;
        switch (actionIndex) {
            case 0:
                // Navigate to ControlActivity (main control)
                if (!AppUtils.isDuplicateCall(1000, ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(""))))) {
                    Intent activityIntent = new Intent(host.getContext(), ControlActivity.class);
                    host.startActivity(activityIntent);
                    // Finishing the host means Back from ControlActivity does not return here.
                    host.getActivity().finish();  // Close current screen
                }
                break;
            default:
                // Navigate to CurriculumActivity (programs)
                if (!AppUtils.isDuplicateCall(1000, ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(ExerciseIntroFragment.decodeText(""))))) {
                    Intent curriculumIntent = new Intent(host.getContext(), CurriculumActivity.class);
                    host.startActivity(curriculumIntent);
                }
                break;
        }
    }
}
