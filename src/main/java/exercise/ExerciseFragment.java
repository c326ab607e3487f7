package exercise;

import android.view.View;

import com.lantelor.lovespouse.R;

import app.base2.BaseFragment;
import app.ui.ClickHandler2;

/**
 * The exercise mode page of the control screen (ControlActivity): its start button
 * (ClickHandler2, action 9) opens the kegel exercise and closes the control screen.
 */
public class ExerciseFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_exercise_intro2;
    }

    @Override
    public final void initView2(View view) {
        view.findViewById(R.id.btn_start_exercise).setOnClickListener(new ClickHandler2(this, 9));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initEvents() {
    }
}
