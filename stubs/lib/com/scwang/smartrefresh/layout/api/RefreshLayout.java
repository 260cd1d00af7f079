/*
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout (not served by any registry): the
 * refresh layout as its listener sees it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
