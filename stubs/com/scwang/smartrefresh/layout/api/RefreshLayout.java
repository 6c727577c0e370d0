// Stand-in for the SmartRefreshLayout library (not served): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
