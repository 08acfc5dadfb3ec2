// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.api;

/** What the listeners' callers do with the layout handed to them. */
public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
}
