/*
 * Applies a choice from the option picker on the profile-editing screen. It shows the chosen label
 * in the given TextView, saves the chosen index on the activity as the height, weight or age
 * default, and sends the value to the presenter. The value is a decoded prefix plus the option
 * text, with a suffix added for age.
 */
package app.mine.callbacks;

import android.widget.TextView;

import com.lantelor.lovespouse.module.mine.InformationEditingActivity;

import picker.OptionPickerDialog;

import java.util.ArrayList;

public final class OptionPickListener
        implements OptionPickerDialog.OptionPickerListener {

    public final InformationEditingActivity activity;
    /**
     * Entries must be Strings: each is cast to String for the request and to CharSequence for
     * display.
     */
    public final ArrayList options;
    public final TextView textView;
    public final int pickType;

    public OptionPickListener(InformationEditingActivity activity,
                              ArrayList options, TextView textView, int type) {
        this.activity = activity;
        this.options = options;
        this.textView = textView;
        this.pickType = type;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // Only the first column index is used; options2 and options3 are ignored.
        String expectedResults = (String) options.get(options1);
        CharSequence optionText = (CharSequence) options.get(options1);
        textView.setText(optionText);

        String decoded;
        switch (pickType) {
            case 1:
                // The index is kept in heightDefault; the request value is prefix plus text, for
                // example prefix plus "170" for an option "170".
                activity.heightDefault = options1;
                decoded = InformationEditingActivity.decode("");
                decoded = InformationEditingActivity.decode(decoded);
                decoded = InformationEditingActivity.decode(decoded);
                activity.presenter.fetchStatus(decoded + expectedResults);
                break;
            case 2:
                // Weight uses the same pattern as height, with its own default field.
                activity.weightDefault = options1;
                decoded = InformationEditingActivity.decode("");
                decoded = InformationEditingActivity.decode(decoded);
                decoded = InformationEditingActivity.decode(decoded);
                activity.presenter.fetchStatus(decoded + expectedResults);
                break;
            // Every pickType other than 1 or 2 is treated as age, and only this branch adds a
            // decoded suffix after the value.
            default:
                activity.ageDefault = options1;
                decoded = InformationEditingActivity.decode("");
                decoded = InformationEditingActivity.decode(decoded);
                decoded = InformationEditingActivity.decode(decoded);
                String suffix = InformationEditingActivity.decode("");
                suffix = InformationEditingActivity.decode(suffix);
                suffix = InformationEditingActivity.decode(suffix);
                activity.presenter.fetchStatus(decoded + expectedResults + suffix);
                break;
        }
    }
}
