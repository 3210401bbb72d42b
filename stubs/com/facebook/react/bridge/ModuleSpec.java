// Stand-in for React Native's ModuleSpec: a module described by the provider that makes it.
package com.facebook.react.bridge;

import javax.inject.Provider;

public final class ModuleSpec {
    public final Provider provider;

    private ModuleSpec(Provider provider) {
        this.provider = provider;
    }

    public static final class Companion {
        private Companion() {
        }

        public static ModuleSpec viewManagerSpec(Provider provider) {
            return new ModuleSpec(provider);
        }
    }
}
