/*
 * One callback class serves two screens, and which one depends on the constructor used. The
 * MainFragment device menu uses onConfirm, and the DrRzActivity option picker uses
 * onOptionsSelect. owner, data1 and data2 are stored loosely typed and cast back in each method,
 * so each method works only on an instance built by its matching constructor; otherwise the casts
 * throw ClassCastException.
 */
package app.bridge;

import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.mine.DrRzActivity;

import app.base2.ClickDispatcher;
import picker.OptionPickerDialog;

import java.io.Serializable;
import java.util.ArrayList;

public final class PickerCallback implements DialogHelper.StringCallback, OptionPickerDialog.OptionPickerListener {

    public final int type;
    public final Object owner;
    /**
     * Declared Serializable so it can hold either the menu's String or the picker's ArrayList of
     * labels, since both types implement Serializable.
     */
    public final Serializable data1;
    public final Object data2;

    // Device menu of MainFragment; type is the device position
    public PickerCallback(MainFragment owner, int type, String data1, String data2) {
        this.owner = owner;
        this.type = type;
        this.data1 = data1;
        this.data2 = data2;
    }

    // Option picker of DrRzActivity; type 1 updates defaultHeight, any other value defaultWeight
    public PickerCallback(DrRzActivity owner, ArrayList<String> data1, TextView data2, int type) {
        this.owner = owner;
        this.data1 = data1;
        this.data2 = data2;
        this.type = type;
    }

    @Override
    public final void onConfirm(String action) {
        // With the MainFragment constructor, data1 is the text that gets copied or encoded in the
        // QR code, and data2 is the text passed alongside it.
        MainFragment mainFragment = (MainFragment) owner;
        String sn = (String) data1;
        String title = (String) data2;
        int choice;

        // Action strings are matched by hash codes 49 to 52 (those of "1" to "4") and then by
        // equals against decoded text, giving choices 0 to 3. Anything else gives -1, no branch
        // runs, and the current dialog stays open.
        switch (action.hashCode()) {
            case 49:
                choice = action.equals(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText("")))) ? 0 : -1;
                break;
            case 50:
                choice = action.equals(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText("")))) ? 1 : -1;
                break;
            case 51:
                choice = action.equals(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText("")))) ? 2 : -1;
                break;
            case 52:
                choice = action.equals(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText("")))) ? 3 : -1;
                break;
            default:
                choice = -1;
                break;
        }

        int deviceIndex = type;
        switch (choice) {
            case 0:
                // Each branch dismisses dialog5 first. Rename and unbind then store their new
                // dialog in the same field, so the fragment keeps a reference to only one dialog
                // at a time.
                mainFragment.dialog5.dismiss();
                // InputCallback receives the device position, so the confirmed name is applied to
                // that device's list entry.
                mainFragment.dialog5 = DialogHelper.showInputDialog(mainFragment.getActivity(),
                        mainFragment.getString(R.string.note_rename),
                        mainFragment.getString(R.string.note_rename_tiem),
                        new InputCallback(mainFragment, deviceIndex), new ClickDispatcher(mainFragment, 17));
                break;
            case 1:
                mainFragment.dialog5.dismiss();
                CommonUtils.copyToClipboard(mainFragment.getContext(), sn);
                break;
            case 2:
                mainFragment.dialog5.dismiss();
                // The event is posted only while PrefsHelper's flag is false.
                if (!PrefsHelper.getFlag()) {
                    mainFragment.eventTracker.postAction(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))));
                }
                // The QR bitmap is built on a background thread, and the dialog appears later in
                // QrCodeDialogTask.onPostExecute. sn becomes the encoded text, and title becomes
                // the message that picks the caption.
                new QrCodeDialogTask(mainFragment, sn, title).execute(new Void[0]);
                break;
            case 3:
                mainFragment.dialog5.dismiss();
                // The confirmation text places the device's current title between two string
                // resources, and PositionClickListener carries the same position to the click
                // handler.
                mainFragment.dialog5 = DialogHelper.createSimpleDialog(mainFragment.getActivity(),
                        mainFragment.getString(R.string.dialog_unbind) +
                                ((DeviceInfo) mainFragment.devices.get(deviceIndex)).getTitle() +
                                mainFragment.getString(R.string.dialog_unbind_tiem),
                        true, new PositionClickListener(deviceIndex, 17, mainFragment));
                break;
        }
    }

    @Override
    public final void onOptionsSelect(int index1, int value, int index2) {
        DrRzActivity activity = (DrRzActivity) owner;
        ArrayList<String> items = (ArrayList<String>) data1;
        TextView textView = (TextView) data2;

        // index1 selects the label to display, and that same index, not the label, is stored. For
        // example, choosing the third item stores 2 in defaultHeight or defaultWeight.
        textView.setText(items.get(index1));

        if (this.type == 1) {
            activity.defaultHeight = index1;
        } else {
            activity.defaultWeight = index1;
        }
    }
}
