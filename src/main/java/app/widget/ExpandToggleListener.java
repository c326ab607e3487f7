/*
 * Click listener bound to an ExpandTextView with a fixed action code. Code 0 goes to
 * ExpandTextView.handleToggleClick, and any other code toggles the view's expanded state directly.
 */
package app.widget;

import android.view.View;

import com.lantelor.lovespouse.common.view.ExpandTextView;

public final class ExpandToggleListener implements View.OnClickListener {

	public final int action;

	public final ExpandTextView expandView;

	public ExpandToggleListener(final ExpandTextView expandView, final int action) {
		super();
		this.action = action;
		this.expandView = expandView;
	}

	@Override
	public final void onClick(final View v) {
		switch (action) {
		case 0:
			ExpandTextView.handleToggleClick(expandView);
			break;
		default:
			expandView.toggleExpand();
			break;
		}
	}
}
