package listeners;

import android.view.View;

import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;

/**
 * Second button of the frequency list's rename dialog: closes the dialog.
 */
public final class ListClickListener implements View.OnClickListener {
    public final MyFrequencyFragment fragment;
    public final int action;

    public ListClickListener(MyFrequencyFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
