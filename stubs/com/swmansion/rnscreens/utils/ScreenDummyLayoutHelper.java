// Stand-in for react-native-screens' ScreenDummyLayoutHelper: holds its companion object (p).
package com.swmansion.rnscreens.utils;

import screens.LayoutHelperCompanion;

public final class ScreenDummyLayoutHelper {
    public static final LayoutHelperCompanion p = new LayoutHelperCompanion();

    private ScreenDummyLayoutHelper() {
    }
}
