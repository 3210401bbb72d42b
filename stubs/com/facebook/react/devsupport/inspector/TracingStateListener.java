// Stand-in for React Native's TracingStateListener: told when the tracing state changes.
package com.facebook.react.devsupport.inspector;

public interface TracingStateListener {
    void onStateChanged(TracingState state, boolean enabled);
}
