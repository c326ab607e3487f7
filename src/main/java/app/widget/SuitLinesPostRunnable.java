/*
 * Deferred task that hands a chart data holder's map and an item list to SuitLines.applyData. This
 * lets the data be applied later, for example after being posted to a view.
 */
package app.widget;

import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.ArrayList;
import java.util.List;

public final class SuitLinesPostRunnable implements Runnable {

	public final SuitLines.ChartData holder;

	public final SuitLines suitLines;

	public final List items;

	public final boolean flag;

	public SuitLinesPostRunnable(final SuitLines.ChartData holder, final SuitLines suitLines, final ArrayList items) {
		super();
		this.holder = holder;
		this.suitLines = suitLines;
		this.items = items;
		// Always false here, so every run passes false as applyData's second argument.
		this.flag = false;
	}

	@Override
	public final void run() {
		suitLines.applyData(holder.dataMap, flag, items);
	}
}
