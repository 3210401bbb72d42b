// Stand-in for Material's SwipeDismissBehavior: which views may be swiped away, and in which direction (d).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    // 0: start to end, 1: end to start, 2: either way.
    public final int d;

    public SwipeDismissBehavior(int swipeDirection) {
        this.d = swipeDirection;
    }

    // Any view may be swiped; a subclass narrows this.
    public boolean w(View view) {
        return true;
    }
}
