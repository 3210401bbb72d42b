// Stand-in for React Native's ReactHostImpl: records the packager flag, keeps named values and the tracing state.
package com.facebook.react.runtime;

import com.facebook.react.devsupport.inspector.TracingState;

import java.util.HashMap;
import java.util.Map;

import hostcallbacks.HostCallbackTarget;

public class ReactHostImpl {
    public final Map values = new HashMap();
    public boolean enabled;
    public TracingState tracingState;
    public boolean tracingEnabled;

    public static void l(ReactHostImpl host, HostCallbackTarget target, boolean enabled) {
        host.enabled = enabled;
    }

    public static Object f(ReactHostImpl host, String name) {
        return host.values.get(name);
    }

    public static void v(ReactHostImpl host, ReactHostInspectorTarget target, TracingState state, boolean enabled) {
        host.tracingState = state;
        host.tracingEnabled = enabled;
    }
}
