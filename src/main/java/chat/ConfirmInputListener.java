package chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lantelor.lovespouse.common.utils.DialogHelper;

/**
 * A dialog button that hands the typed name on (the hint when nothing is typed); the callback
 * closes the dialog itself.
 */
public final class ConfirmInputListener implements View.OnClickListener {
    public final EditText editText;
    public final DialogHelper.StringCallback callback;
    public final int kind;

    public ConfirmInputListener(EditText editText, DialogHelper.StringCallback callback, int kind) {
        this.editText = editText;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String input = editText.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            input = editText.getHint().toString().trim();
        }
        callback.onInput(input);
    }
}
