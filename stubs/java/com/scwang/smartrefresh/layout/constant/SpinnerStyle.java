// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.constant;

/** How a footer appears while the content moves up: Scale grows it with the pull. */
public enum SpinnerStyle {
    Scale
}
