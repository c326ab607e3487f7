// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), not served here: makes the default header.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
