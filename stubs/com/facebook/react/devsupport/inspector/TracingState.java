// Stand-in for React Native's TracingState: whether the debugger is tracing.
package com.facebook.react.devsupport.inspector;

public enum TracingState {
    DISABLED,
    ENABLED
}
