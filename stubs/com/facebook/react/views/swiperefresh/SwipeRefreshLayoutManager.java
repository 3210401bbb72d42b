// Stand-in for React Native's SwipeRefreshLayoutManager: the view manager for swipe-to-refresh layouts.
package com.facebook.react.views.swiperefresh;

public class SwipeRefreshLayoutManager {
    public SwipeRefreshLayoutManager() {
    }
}
