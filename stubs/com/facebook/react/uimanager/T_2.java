// Stand-in for React Native's UIManager event tables: bubbling (a) and direct (b) event types.
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.Map;

public final class T_2 {
    public static final Map a = new HashMap();
    public static final Map b = new HashMap();

    static {
        // Only a few bubbling events are registered here, where React Native's table also lists
        // topTouchMove and topTouchCancel.
        bubbling("topChange", "onChange");
        bubbling("topSelect", "onSelect");
        bubbling("topTouchStart", "onTouchStart");
        bubbling("topTouchEnd", "onTouchEnd");
        direct("topLayout", "onLayout");
        direct("topLoadingStart", "onLoadingStart");
        direct("topLoadingFinish", "onLoadingFinish");
    }

    private T_2() {
    }

    private static void bubbling(String event, String prop) {
        Map phases = new HashMap();
        phases.put("bubbled", prop);
        phases.put("captured", prop + "Capture");
        Map entry = new HashMap();
        entry.put("phasedRegistrationNames", phases);
        a.put(event, entry);
    }

    private static void direct(String event, String prop) {
        Map entry = new HashMap();
        entry.put("registrationName", prop);
        b.put(event, entry);
    }
}
