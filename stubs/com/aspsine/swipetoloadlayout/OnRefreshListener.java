package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's listener (the library is not served by the registries here).
 */
public interface OnRefreshListener {
    void onRefresh();
}
