// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), not served here: the footer type.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
