// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), not served here: the header type named by listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
