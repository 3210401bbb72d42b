// Stand-in for React Native's ReactHostInspectorTarget: the debugger's handle on a host.
package com.facebook.react.runtime;

public class ReactHostInspectorTarget {
}
