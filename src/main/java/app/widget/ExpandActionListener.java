/*
 * Click listener that routes a click for an ExpandTextView by a fixed action code. Code 0 calls
 * ExpandTextView.handleActionClick, and every other code, 1 included, toggles the view's expanded
 * state.
 */
package app.widget;

import android.view.View;

import com.lantelor.lovespouse.common.view.ExpandTextView;

public final class ExpandActionListener implements View.OnClickListener {

	public final int action;

	public final ExpandTextView expandView;

	public ExpandActionListener(final ExpandTextView expandView, final int action) {
		super();
		this.action = action;
		this.expandView = expandView;
	}

	@Override
	public final void onClick(final View v) {
		switch (action) {
		case 0:
			ExpandTextView.handleActionClick(expandView);
			break;
		case 1:
			expandView.toggleExpand();
			break;
		default:
			expandView.toggleExpand();
			break;
		}
	}
}
