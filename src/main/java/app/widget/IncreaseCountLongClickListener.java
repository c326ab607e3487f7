/*
 * Long-press handler for the gift dialog's plus button that raises the count by ten at a time,
 * capped at 999. It reads the fragment's selectedGift and callback, and the user's coin balance. A
 * raise is kept only if the balance covers the selected gift's gold quantity times the new count.
 * Without a selected gift it shows a toast instead.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.WindowUtils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.ToastUtils;

public final class IncreaseCountLongClickListener implements View.OnLongClickListener {
	public final GiftDialogFragment fragment;

	public final TextView countView;

	public final UserProfile3 user;

	public final ImageView imageView;

	public IncreaseCountLongClickListener(final ImageView imageView, final TextView countView, final UserProfile3 user, GiftDialogFragment fragment) {
		this.fragment = fragment;
		this.countView = countView;
		this.user = user;
		this.imageView = imageView;
	}

	@Override
	public final boolean onLongClick(final View v) {
		boolean consume = false;
		// No gift selected: the count stays unchanged and the long press is reported as not
		// consumed.
		if (fragment.selectedGift == null) {
			consume = false;
			ToastUtils.showLongToast(fragment.activity.getString(R.string.videochat_gift_none));
		} else {
			// The count text must parse as an integer. Values below 989 gain 10 and all others
			// become 999; for example, 5 becomes 15, 988 becomes 998, and 989 or 995 becomes 999.
			int count = (Integer.parseInt(countView.getText().toString().trim()) < 999 - 10 ? Integer.parseInt(countView.getText().toString().trim()) + 10 : 999);

			// A null profile skips the check. Otherwise, a gift costing 20 at a new count of 15
			// needs a balance of at least 300.
			if (user == null || user.getGoldCoin() >= fragment.selectedGift.getGoldQty() * count) {
				countView.setText(WindowUtils.builderOf(count).append(GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode("")))).toString());
				imageView.setImageResource(R.drawable.icon_minus_active_dark);
				consume = true;
			} else {
				// When coins fall short, the count is left as it was and the callback, if any, is
				// told.
				if (fragment.callback != null) {
					fragment.callback.onInsufficientCoins();
				}
				consume = false;
			}
		}
		return consume;
	}
}
