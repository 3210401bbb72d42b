// Stand-in for React Native's UIConstantsProviderBinding: the providers of UI constants.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.NativeMap;

public final class UIConstantsProviderBinding {
    private UIConstantsProviderBinding() {
    }

    public interface DefaultEventTypesProvider {
        NativeMap getDefaultEventTypes();
    }
}
