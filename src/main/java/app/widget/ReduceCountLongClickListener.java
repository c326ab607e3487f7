/*
 * Long-press handler for the gift dialog's minus button that lowers the shown count by ten, never
 * below 1. It always consumes the press.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.WindowUtils;

import com.lantelor.lovespouse.R;

public final class ReduceCountLongClickListener implements View.OnLongClickListener {

	public final TextView countView;

	public final ImageView imageView;

	public ReduceCountLongClickListener(final TextView countView, final ImageView imageView) {
		this.countView = countView;
		this.imageView = imageView;
	}

	@Override
	public final boolean onLongClick(final View v) {
		// The text must parse as an integer. A count of 25 becomes 15; 11, 10 or anything smaller
		// becomes 1.
		int count = Integer.parseInt(countView.getText().toString().trim()) > 10 ? Integer.parseInt(countView.getText().toString().trim()) - 10 : 1;
		countView.setText(WindowUtils.builderOf(count).append(GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode("")))).toString());
		// The minus icon is changed only when the count reaches the floor of 1.
		if (count == 1) {
			imageView.setImageResource(R.drawable.icon_minus_active_dark);
		}

		return true;
	}
}
