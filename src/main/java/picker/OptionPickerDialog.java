package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog that picks one option of a list: a bar (cancel, title, confirm) over a wheel.
 * Confirm hands the picked index to the listener.
 */
public class OptionPickerDialog<T> {

    public interface OptionPickerListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    public static class OptionPickerBuilder {
        public final Context context;
        public final OptionPickerListener listener;
        public String title;
        public String confirmText;
        public String label1;
        public String label2;
        public String label3;
        public int textSize;
        public int offsetX;
        public int offsetY;
        public int backgroundColor;
        public int confirmColor;
        public int cancelColor;
        public String cancelText;
        public int topPadding;
        public int defaultPos1;
        public int defaultPos2;
        public int middleLabelColor;
        public boolean showPoint;
        public int titleBarColor;
        public int titleColor;
        public int dividerColor;
        public boolean cyclic;

        public OptionPickerBuilder(Context context, OptionPickerListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    public final OptionPickerBuilder builder;
    public final List<T> items = new ArrayList<>();
    public int selectedOption;
    public Dialog dialog;
    public NumberPicker wheel;

    public OptionPickerDialog(OptionPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        items.clear();
        items.addAll(options);
    }

    public void applySelection() {
        if (wheel != null && !items.isEmpty()) {
            wheel.setValue(Math.max(0, Math.min(selectedOption, items.size() - 1)));
        }
    }

    public void show() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.backgroundColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBarColor);
        TextView cancel = barText(context, builder.cancelText != null ? builder.cancelText : context.getString(android.R.string.cancel), builder.cancelColor);
        TextView title = barText(context, builder.title, builder.titleColor);
        TextView confirm = barText(context, builder.confirmText, builder.confirmColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        wheel = new NumberPicker(context);
        String[] shown = new String[Math.max(1, items.size())];
        for (int i = 0; i < items.size(); i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : shown);
        wheel.setWrapSelectorWheel(builder.cyclic);
        root.addView(wheel);
        applySelection();

        dialog = new Dialog(context);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            selectedOption = wheel.getValue();
            dismiss();
            if (builder.listener != null && !items.isEmpty()) {
                builder.listener.onOptionsSelect(selectedOption, 0, 0);
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 24, 32, 24);
        if (builder.textSize > 0) {
            view.setTextSize(builder.textSize * 0.7f);
        }
        return view;
    }
}
