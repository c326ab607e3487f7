// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), not served here: makes the default footer.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
